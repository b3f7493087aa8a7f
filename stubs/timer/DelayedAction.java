// Stand-in for the game's 2D engine (not in this repository): a timer that calls back after its delay.
package timer;

import update.Effect;

public class DelayedAction implements Effect {
    private final float delay;
    private final boolean autoReset;
    private final Action callback;
    private float passed;
    private boolean fired;

    public DelayedAction(float delay, Action callback) {
        this(delay, false, callback);
    }

    public DelayedAction(float delay, boolean autoReset, Action callback) {
        this.delay = delay;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    /** A repeating timer fires once per delay passed; a one-shot timer fires once until reset. */
    @Override
    public void onUpdate(float secondsElapsed) {
        if (autoReset) {
            passed += secondsElapsed;
            while (passed >= delay) {
                passed -= delay;
                callback.run(this);
            }
        } else if (!fired) {
            passed += secondsElapsed;
            if (passed >= delay) {
                fired = true;
                callback.run(this);
            }
        }
    }

    @Override
    public void reset() {
        fired = false;
        passed = 0;
    }
}
