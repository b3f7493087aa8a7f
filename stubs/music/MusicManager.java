// Stand-in for the game's 2D engine (not in this repository): makes music tracks from asset files.
package music;

import android.content.Context;

public class MusicManager {
    private static String basePath = "";

    public static void setBasePath(String path) {
        basePath = path;
    }

    public static BgmTrack create(Context context, String file) {
        return new BgmTrack(basePath + file);
    }
}
