// Stand-in for the game's 2D engine (not in this repository): a buildable texture atlas. Images are
// added by asset path, each as a region named by its file base name and sized from the image.
package atlas;

import java.util.ArrayList;
import java.util.List;

import build.Builder;
import texture.GameCamera;
import texture.Texture;
import texture.TextureFormat;
import texture.Viewport;

public class ProgressTimer implements Viewport {
    private final GameCamera textureManager;
    private final int width;
    private final int height;
    private final TextureFormat format;
    private final List<Texture> regions = new ArrayList<>();
    private boolean loaded;

    public ProgressTimer(GameCamera textureManager, int width, int height, TextureFormat format) {
        this.textureManager = textureManager;
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public Texture addImage(String assetPath) {
        return addTiledImage(assetPath, 1, 1);
    }

    public Texture addTiledImage(String assetPath, int columns, int rows) {
        int[] size = textureManager.imageSize(assetPath);
        String file = assetPath.substring(assetPath.lastIndexOf('/') + 1);
        int dot = file.lastIndexOf('.');
        Texture region = new Texture(dot > 0 ? file.substring(0, dot) : file, size[0], size[1], columns, rows);
        regions.add(region);
        return region;
    }

    /** Packs the added images. */
    public void fill(Builder builder) throws Builder.ColorException {
        builder.place(width, height, regions);
    }

    /** Loads the atlas into the texture manager. */
    public void finish() {
        loaded = true;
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
