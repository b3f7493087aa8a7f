// Stand-in for the game's 2D engine (not in this repository): moves an entity in a jump arc.
package modifier;

import ease.Easing;
import entity.Actor;

public class Slide extends MoveAction {
    private final float jumpHeight;

    public Slide(float duration, float fromX, float toX, float fromY, float toY, float jumpHeight) {
        this(duration, fromX, toX, fromY, toY, jumpHeight, null);
    }

    public Slide(float duration, float fromX, float toX, float fromY, float toY, float jumpHeight, Easing easing) {
        super(duration, fromX, toX, fromY, toY, easing);
        this.jumpHeight = jumpHeight;
    }

    @Override
    protected void apply(Actor entity, float percent) {
        super.apply(entity, percent);
        entity.setY(entity.getY() - jumpHeight * (float) Math.sin(percent * Math.PI));
    }
}
