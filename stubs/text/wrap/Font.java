// Stand-in for the game's 2D engine (not in this repository): a font made from a typeface; it holds
// its settings only.
package text.wrap;

import android.graphics.Typeface;

public class Font implements TextMetrics {
    private final float size;
    private final Typeface typeface;
    private final boolean antialias;
    private final int color;
    private boolean loaded;

    public Font(float size, Typeface typeface, boolean antialias, int color) {
        this.size = size;
        this.typeface = typeface;
        this.antialias = antialias;
        this.color = color;
    }

    public void load() {
        loaded = true;
    }

    @Override
    public CharMetrics glyph(char c) {
        return CharMetrics.forSize(c, size);
    }

    @Override
    public float getLineHeight() {
        return size;
    }
}
