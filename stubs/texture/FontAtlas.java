// Stand-in for the game's 2D engine (not in this repository): a plain texture atlas (used for fonts).
package texture;

import texture.GameCamera;
import texture.TextureFormat;
import texture.Viewport;

public class FontAtlas implements Viewport {
    private final GameCamera textureManager;
    private final int width;
    private final int height;
    private final TextureFormat format;

    public FontAtlas(GameCamera textureManager, int width, int height, TextureFormat format) {
        this.textureManager = textureManager;
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
