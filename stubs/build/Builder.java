// Stand-in for the game's 2D engine (not in this repository): a texture atlas builder.
package build;

import java.util.List;

import texture.Texture;

public interface Builder {
    /** Places the regions in an atlas of the given size. */
    void place(int atlasWidth, int atlasHeight, List<Texture> regions) throws ColorException;

    class ColorException extends Exception {
        public ColorException(String message) {
            super(message);
        }
    }
}
