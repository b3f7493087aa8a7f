// Stand-in for the game's 2D engine (not in this repository): changes scale around a given centre.
package motion;

import ease.Easing;
import entity.Actor;
import modifier.Flash;

public class ScaleTween extends Flash {
    private final float centerX;
    private final float centerY;

    public ScaleTween(float duration, float from, float to, float centerX, float centerY) {
        this(duration, from, to, from, to, centerX, centerY, null);
    }

    public ScaleTween(float duration, float from, float to, float centerX, float centerY, Easing easing) {
        this(duration, from, to, from, to, centerX, centerY, easing);
    }

    public ScaleTween(float duration, float fromX, float toX, float fromY, float toY, float centerX, float centerY) {
        this(duration, fromX, toX, fromY, toY, centerX, centerY, null);
    }

    public ScaleTween(float duration, float fromX, float toX, float fromY, float toY, float centerX, float centerY, Easing easing) {
        super(duration, fromX, toX, fromY, toY, easing);
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    protected void onStart(Actor entity) {
        entity.setPivotX(centerX);
        entity.setPivotY(centerY);
    }
}
