// Stand-in for the game's 2D engine (not in this repository): one glyph's metrics.
package text.wrap;

public class CharMetrics {
    public final int id;
    public final float offset;
    public final float width;
    public final float advance;

    public CharMetrics(int id, float offset, float width, float advance) {
        this.id = id;
        this.offset = offset;
        this.width = width;
        this.advance = advance;
    }

    /** Kerning to the next glyph; the stand-in fonts have none. */
    public float kerningTo(int nextId) {
        return 0;
    }

    /** Metrics of a font of the given size: wide (CJK, full-width) glyphs are square, others half as wide. */
    public static CharMetrics forSize(char c, float size) {
        float advance = c >= 0x2E80 ? size : size * 0.5f;
        return new CharMetrics(c, 0, advance, advance);
    }
}
