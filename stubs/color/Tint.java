// Stand-in for the game's 2D engine (not in this repository): a colour.
package color;

public class Tint {
    private final float red;
    private final float green;
    private final float blue;

    public Tint(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
