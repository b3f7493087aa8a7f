// Stand-in for the game's 2D engine (not in this repository): a font's metrics.
package text.wrap;

public interface TextMetrics {
    CharMetrics glyph(char c);

    float getLineHeight();
}
