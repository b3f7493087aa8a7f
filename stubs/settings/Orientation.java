// Stand-in for the game's 2D engine (not in this repository): screen orientation.
package settings;

public enum Orientation {
    LANDSCAPE_FIXED
}
