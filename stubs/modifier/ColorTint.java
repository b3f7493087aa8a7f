// Stand-in for the game's 2D engine (not in this repository): changes alpha.
package modifier;

import ease.Easing;
import entity.Actor;

public class ColorTint extends Action {
    private final float from;
    private final float to;

    public ColorTint(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public ColorTint(float duration, float from, float to, Easing easing) {
        super(duration, easing);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(Actor entity, float percent) {
        entity.setAlpha(between(from, to, percent));
    }
}
