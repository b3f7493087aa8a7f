// Stand-in for the game's 2D engine (not in this repository): moves an entity along x.
package motion;

import ease.Easing;
import entity.Actor;
import modifier.Action;

public class HorizontalMotion extends Action {
    private final float from;
    private final float to;

    public HorizontalMotion(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public HorizontalMotion(float duration, float from, float to, Easing easing) {
        super(duration, easing);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(Actor entity, float percent) {
        entity.setX(between(from, to, percent));
    }
}
