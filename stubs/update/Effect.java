// Stand-in for the game's 2D engine (not in this repository): an update handler run every frame.
package update;

public interface Effect {
    void onUpdate(float secondsElapsed);

    default void reset() {
    }

    /** Picks update handlers to unregister. */
    interface Matcher {
        boolean matches(Object handler);
    }
}
