// Stand-in for the game's 2D engine (not in this repository): a button sprite with normal, pressed
// and disabled regions; its click listener fires on the touch's up.
package sprite;

import input.TouchEvent;
import render.GlContext;
import texture.Texture;

public class Sprite extends Panel {
    private static final int NORMAL = 0;
    private static final int PRESSED = 1;
    private static final int DISABLED = 2;

    public interface ClickListener {
        void onSpriteClicked(Sprite sprite, float touchX, float touchY);
    }

    private final Texture[] states;
    private int frame;
    private boolean enabled = true;
    private boolean pressed;
    private ClickListener clickListener;
    private entity.Actor linkedActor;

    public Sprite(float x, float y, Texture normal, GlContext glContext) {
        this(x, y, glContext, normal);
    }

    public Sprite(float x, float y, Texture normal, Texture pressed, GlContext glContext) {
        this(x, y, glContext, normal, pressed);
    }

    public Sprite(float x, float y, Texture normal, Texture pressed, Texture disabled, GlContext glContext) {
        this(x, y, glContext, normal, pressed, disabled);
    }

    private Sprite(float x, float y, GlContext glContext, Texture... states) {
        super(x, y, states[0], glContext);
        this.states = states;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Links this button to an entity and puts it on that entity's place (GameScene's kind tabs on their images). */
    public void setLinkedActor(entity.Actor linkedActor) {
        this.linkedActor = linkedActor;
        setPosition(linkedActor.getX(), linkedActor.getY());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        showState(enabled ? NORMAL : DISABLED);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Sets the current tile (0 normal, 1 pressed, 2 disabled). */
    public void setFrame(int frame) {
        this.frame = frame;
        this.region = states[Math.min(frame, states.length - 1)];
    }

    private void showState(int state) {
        setFrame(state < states.length ? state : NORMAL);
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        if (!enabled) {
            showState(DISABLED);
        } else if (event.getAction() == TouchEvent.ACTION_DOWN) {
            pressed = true;
            showState(PRESSED);
        } else if (event.getAction() == TouchEvent.ACTION_UP && pressed) {
            pressed = false;
            showState(NORMAL);
            if (clickListener != null) {
                clickListener.onSpriteClicked(this, localX, localY);
            }
        }
        return true;
    }

    @Override
    protected String textLine() {
        return "button " + region.getName() + (enabled ? "" : " disabled");
    }
}
