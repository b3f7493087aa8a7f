// Stand-in for the game's 2D engine (not in this repository): moves an entity.
package modifier;

import ease.Easing;
import entity.Actor;

public class MoveAction extends Action {
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public MoveAction(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null);
    }

    public MoveAction(float duration, float fromX, float toX, float fromY, float toY, Easing easing) {
        super(duration, easing);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    protected void apply(Actor entity, float percent) {
        entity.setPosition(between(fromX, toX, percent), between(fromY, toY, percent));
    }
}
