// Stand-in for the game's 2D engine (not in this repository): texture options.
package texture;

public enum TextureFormat {
    DEFAULT, BILINEAR, MAIN, BACKGROUND, EFFECT
}
