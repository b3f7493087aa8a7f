// Stand-in for the game's 2D engine (not in this repository): the timer callback.
package timer;

public interface Action {
    void run(DelayedAction timer);
}
