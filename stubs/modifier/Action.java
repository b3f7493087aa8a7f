// Stand-in for the game's 2D engine (not in this repository): an entity modifier, which changes an
// entity's values over its duration.
package modifier;

import ease.Easing;
import entity.Actor;

public abstract class Action implements Cloneable {
    protected final float duration;
    private final Easing easing;
    private float elapsed;
    protected boolean finished;

    protected Action(float duration, Easing easing) {
        this.duration = duration;
        this.easing = easing;
    }

    /** Advances by up to secondsElapsed on entity and returns the seconds used. */
    public float getValue(float secondsElapsed, Object entity) {
        if (finished) {
            return 0;
        }
        Actor target = (Actor) entity;
        if (elapsed == 0) {
            onStart(target);
        }
        float used = Math.min(secondsElapsed, duration - elapsed);
        elapsed += used;
        float percent;
        if (duration <= 0 || elapsed >= duration) {
            percent = 1;
        } else {
            percent = easing == null ? elapsed / duration : easing.getPercentage(elapsed, duration);
        }
        apply(target, percent);
        if (elapsed >= duration) {
            finished = true;
        }
        return used;
    }

    /** Called on the first update, before apply. */
    protected void onStart(Actor entity) {
    }

    protected abstract void apply(Actor entity, float percent);

    protected static float between(float from, float to, float percent) {
        return from + (to - from) * percent;
    }

    public boolean isFinished() {
        return finished;
    }

    public void reset() {
        elapsed = 0;
        finished = false;
    }

    public float getDuration() {
        return duration;
    }

    /** A fresh, unstarted copy of this modifier (containers copy their parts). */
    public Action copy() {
        try {
            Action copy = (Action) clone();
            copy.elapsed = 0;
            copy.finished = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
