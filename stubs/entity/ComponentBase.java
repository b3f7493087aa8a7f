// Stand-in for the game's 2D engine (not in this repository): the scene.
package entity;

import java.util.ArrayList;
import java.util.List;

import input.Interactive;
import input.TouchEvent;
import update.Effect;

public class ComponentBase extends Actor {
    private final List<Effect> effects = new ArrayList<>();
    private final List<Actor> touchAreas = new ArrayList<>();
    private Interactive touchListener;
    private boolean enabled = true;

    /** Registers an update handler (timers too); it runs every frame before the entities. */
    public void startEffect(Effect effect) {
        effects.add(effect);
    }

    public boolean cancelEffect(Effect effect) {
        return effects.remove(effect);
    }

    public boolean cancelEffects(Effect.Matcher matcher) {
        boolean removed = false;
        for (Effect effect : new ArrayList<>(effects)) {
            if (matcher.matches(effect)) {
                removed |= effects.remove(effect);
            }
        }
        return removed;
    }

    /** Registers a touch area. */
    public void registerButton(Actor area) {
        touchAreas.add(area);
    }

    /** Unregisters a touch area. */
    public boolean hideSprite(Actor area) {
        return touchAreas.remove(area);
    }

    public void setTouchListener(Interactive listener) {
        this.touchListener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected void applyScale(float secondsElapsed) {
        for (Effect effect : new ArrayList<>(effects)) {
            effect.onUpdate(secondsElapsed);
        }
        super.applyScale(secondsElapsed);
    }

    /**
     * A touch goes to the registered areas containing the point, the last registered first, until
     * one takes it; otherwise to the scene touch listener.
     */
    public boolean dispatchTouch(TouchEvent event) {
        if (!enabled) {
            return false;
        }
        List<Actor> areas = new ArrayList<>(touchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            Actor area = areas.get(i);
            if (area.containsPoint(event.getX(), event.getY())
                    && area.onAreaTouched(event, event.getX() - area.sceneX(), event.getY() - area.sceneY())) {
                return true;
            }
        }
        return touchListener != null && touchListener.onSceneTouch(this, event);
    }

    @Override
    public void drawAsText(StringBuilder out, int depth) {
        out.append("scene ").append(getClass().getSimpleName()).append('\n');
        drawChildrenAsText(out, depth + 1);
    }
}
