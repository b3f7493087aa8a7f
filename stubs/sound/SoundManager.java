// Stand-in for the game's 2D engine (not in this repository): makes sound effects from asset files.
package sound;

import android.content.Context;

public class SoundManager {
    private static String basePath = "";

    public static void setBasePath(String path) {
        basePath = path;
    }

    public static SoundEffect create(Context context, String file) {
        return new SoundEffect(basePath + file);
    }
}
