// Stand-in for the game's 2D engine (not in this repository): the font factory.
package n2;

import android.graphics.Typeface;

import font.FontManager;
import text.wrap.Font;
import u2.a_2;

public class c_2 {
    private static String basePath = "";

    public static Font create(FontManager fontManager, a_2 atlas, Typeface typeface, float size, boolean antialias, int color) {
        return new Font(size, typeface, antialias, color);
    }

    public static void setBasePath(String path) {
        basePath = path;
    }
}
