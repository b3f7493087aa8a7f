// Stand-in for the game's 2D engine (not in this repository): the font factory.
package font;

import android.graphics.Typeface;

import font.FontManager;
import text.wrap.Font;
import texture.FontAtlas;

public class FontFactory {
    private static String basePath = "";

    public static Font create(FontManager fontManager, FontAtlas atlas, Typeface typeface, float size, boolean antialias, int color) {
        return new Font(size, typeface, antialias, color);
    }

    public static void setBasePath(String path) {
        basePath = path;
    }
}
