// Stand-in for the game's 2D engine (not in this repository): where particles start.
package source;

public class EmitterArea {
    private final float x;
    private final float y;
    private final float radius;

    public EmitterArea(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
