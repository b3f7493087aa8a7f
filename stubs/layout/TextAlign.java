// Stand-in for the game's 2D engine (not in this repository): horizontal text alignment.
package layout;

public enum TextAlign {
    LEFT, CENTER, RIGHT
}
