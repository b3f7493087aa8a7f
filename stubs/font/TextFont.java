// Stand-in for the game's 2D engine (not in this repository): a bitmap font from an asset; it holds
// its settings only.
package font;

import text.wrap.CharMetrics;
import text.wrap.TextMetrics;
import texture.GameCamera;

public class TextFont implements TextMetrics {
    private static final float SIZE = 24;

    private final GameCamera textureManager;
    private final String assetPath;
    private boolean loaded;

    public TextFont(GameCamera textureManager, String assetPath) {
        this.textureManager = textureManager;
        this.assetPath = assetPath;
    }

    public void load() {
        loaded = true;
    }

    @Override
    public CharMetrics glyph(char c) {
        return CharMetrics.forSize(c, SIZE);
    }

    @Override
    public float getLineHeight() {
        return SIZE;
    }
}
