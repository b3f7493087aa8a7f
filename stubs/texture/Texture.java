// Stand-in for the game's 2D engine (not in this repository): a texture region, named by its asset
// file; a tiled region splits the image into columns x rows tiles.
package texture;

public class Texture {
    private final String name;
    private final int imageWidth;
    private final int imageHeight;
    private final int columns;
    private final int rows;
    private int atlasX;
    private int atlasY;
    private int atlasWidth = 1;
    private int atlasHeight = 1;

    public Texture(String name, int imageWidth, int imageHeight, int columns, int rows) {
        this.name = name;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.columns = columns;
        this.rows = rows;
    }

    public String getName() {
        return name;
    }

    /** Width of one tile. */
    public float getWidth() {
        return imageWidth / (float) columns;
    }

    /** Height of one tile. */
    public float getHeight() {
        return imageHeight / (float) rows;
    }

    public int getTileCount() {
        return columns * rows;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /** Records where the atlas builder put the image. */
    public void placeAt(int x, int y, int atlasWidth, int atlasHeight) {
        this.atlasX = x;
        this.atlasY = y;
        this.atlasWidth = atlasWidth;
        this.atlasHeight = atlasHeight;
    }

    public float getU() {
        return atlasX / (float) atlasWidth;
    }

    public float getV() {
        return atlasY / (float) atlasHeight;
    }

    public float getU2() {
        return (atlasX + imageWidth) / (float) atlasWidth;
    }

    public float getV2() {
        return (atlasY + imageHeight) / (float) atlasHeight;
    }
}
