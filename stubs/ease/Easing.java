// Stand-in for the game's 2D engine (not in this repository): an ease function (quadratic ease-out).
package ease;

public class Easing {
    private static final Easing INSTANCE = new Easing();

    public static Easing create() {
        return INSTANCE;
    }

    /** Share of the change done after elapsed of duration seconds. */
    public float getPercentage(float elapsed, float duration) {
        float t = elapsed / duration;
        return t * (2 - t);
    }
}
