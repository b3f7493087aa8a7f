// Stand-in for the game's 2D engine (not in this repository): the camera.
package camera;

public class ViewCamera {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public ViewCamera(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
