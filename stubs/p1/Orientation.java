// Stand-in for the game's 2D engine (not in this repository): screen orientation.
package p1;

public enum Orientation {
    LANDSCAPE_FIXED
}
