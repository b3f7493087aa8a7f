// Stand-in for the game's 2D engine (not in this repository): keeps the width:height ratio.
package settings;

public class ResolutionPolicy {
    private final float width;
    private final float height;

    public ResolutionPolicy(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
