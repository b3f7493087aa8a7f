// Stand-in for the game's 2D engine (not in this repository): repeats a modifier, endlessly or a given
// number of times.
package modifier;

import entity.Actor;

public class Repeat extends Action {
    public static final int LOOP_CONTINUOUSLY = -1;

    private final Action modifier;
    private final int count;
    private int done;

    public Repeat(Action modifier) {
        this(modifier, LOOP_CONTINUOUSLY);
    }

    public Repeat(Action modifier, int count) {
        super(count == LOOP_CONTINUOUSLY ? Float.POSITIVE_INFINITY : modifier.getDuration() * count, null);
        this.modifier = modifier;
        this.count = count;
    }

    @Override
    public float getValue(float secondsElapsed, Object entity) {
        float left = secondsElapsed;
        while (!finished && left > 0) {
            left -= modifier.getValue(left, entity);
            if (!modifier.isFinished()) {
                break;
            }
            done++;
            if (count != LOOP_CONTINUOUSLY && done >= count) {
                finished = true;
            } else {
                modifier.reset();
                if (modifier.getDuration() <= 0) {
                    break;
                }
            }
        }
        return secondsElapsed - left;
    }

    @Override
    protected void apply(Actor entity, float percent) {
    }

    @Override
    public void reset() {
        super.reset();
        done = 0;
        modifier.reset();
    }

    @Override
    public Repeat copy() {
        return new Repeat(modifier.copy(), count);
    }
}
