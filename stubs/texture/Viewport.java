// Stand-in for the game's 2D engine (not in this repository): a texture.
package texture;

public interface Viewport {
    int getWidth();

    int getHeight();
}
