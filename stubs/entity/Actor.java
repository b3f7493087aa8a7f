// Stand-in for the game's 2D engine (not in this repository): the entity, base of everything drawn.
package entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import input.TouchEvent;
import modifier.Action;

public class Actor implements Frame {
    protected float x;
    protected float y;
    protected float width;
    protected float height;
    protected float scaleX = 1;
    protected float scaleY = 1;
    protected float pivotX;
    protected float pivotY;
    protected float rotation;
    protected float red = 1;
    protected float green = 1;
    protected float blue = 1;
    protected float alpha = 1;
    protected boolean visible = true;
    protected boolean flipped;
    protected boolean disposed;
    protected int zIndex;
    private int tag;
    private Object userData;
    private Actor parent;
    private final List<Actor> children = new ArrayList<>();
    private final List<Action> modifiers = new ArrayList<>();

    public Actor() {
    }

    public Actor(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Takes the other entity's position. */
    public void setPosition(Actor other) {
        setPosition(other.getX(), other.getY());
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setColor(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Whether the entity is visible. */
    public boolean isActive() {
        return visible;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    /** Orders the children by z-index; equal ones keep their order. */
    public void sortChildren() {
        Collections.sort(children, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }

    public void addChild(Actor child) {
        if (child.parent != null) {
            throw new IllegalStateException("entity already has a parent");
        }
        child.parent = this;
        children.add(child);
    }

    public Actor getChild(int index) {
        return children.get(index);
    }

    public int childCount() {
        return children.size();
    }

    public Actor getParent() {
        return parent;
    }

    public boolean detachSelf() {
        if (parent == null) {
            return false;
        }
        parent.children.remove(this);
        parent = null;
        return true;
    }

    public void detachChildren() {
        for (Actor child : children) {
            child.parent = null;
        }
        children.clear();
    }

    public void addAction(Action modifier) {
        modifiers.add(modifier);
    }

    public void clearModifiers() {
        modifiers.clear();
    }

    public void dispose() {
        disposed = true;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    /** Called by the engine once per frame. */
    public final void tickFrame(float secondsElapsed) {
        applyScale(secondsElapsed);
    }

    /** Per-frame update: runs the modifiers, dropping finished ones, then updates the children. */
    protected void applyScale(float secondsElapsed) {
        for (Action modifier : new ArrayList<>(modifiers)) {
            modifier.getValue(secondsElapsed, this);
            if (modifier.isFinished()) {
                modifiers.remove(modifier);
            }
        }
        for (Actor child : new ArrayList<>(children)) {
            child.tickFrame(secondsElapsed);
        }
    }

    /** Whether the scene point lies inside the (scaled) bounds. */
    public boolean containsPoint(float sceneX, float sceneY) {
        float left = sceneX();
        float top = sceneY();
        float centerX = left + width * 0.5f;
        float centerY = top + height * 0.5f;
        float halfW = Math.abs(width * scaleX) * 0.5f;
        float halfH = Math.abs(height * scaleY) * 0.5f;
        return sceneX >= centerX - halfW && sceneX <= centerX + halfW && sceneY >= centerY - halfH && sceneY <= centerY + halfH;
    }

    /** Touch on a registered area; true when the area takes the touch. */
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        return false;
    }

    protected float sceneX() {
        return parent == null ? x : parent.sceneX() + x;
    }

    protected float sceneY() {
        return parent == null ? y : parent.sceneY() + y;
    }

    /** Kind and name shown in the text drawing. */
    protected String textLine() {
        return "entity";
    }

    /** Draws this entity and its children as text lines, in draw order (children by z-index). */
    public void drawAsText(StringBuilder out, int depth) {
        if (!visible) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(textLine()).append(" at (").append(num(sceneX())).append(',').append(num(sceneY())).append(") ")
                .append(num(width)).append('x').append(num(height));
        if (scaleX != 1 || scaleY != 1) {
            out.append(" scale ").append(scaleX == scaleY ? num(scaleX) : num(scaleX) + "/" + num(scaleY));
        }
        if (rotation != 0) {
            out.append(" rot ").append(num(rotation));
        }
        if (alpha != 1) {
            out.append(" alpha ").append(num(alpha));
        }
        if (flipped) {
            out.append(" flipped");
        }
        out.append(" z ").append(zIndex).append('\n');
        drawChildrenAsText(out, depth + 1);
    }

    protected void drawChildrenAsText(StringBuilder out, int depth) {
        List<Actor> ordered = new ArrayList<>(children);
        Collections.sort(ordered, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
        for (Actor child : ordered) {
            child.drawAsText(out, depth);
        }
    }

    protected static String num(float value) {
        float rounded = Math.round(value * 10) / 10f;
        return rounded == (int) rounded ? Integer.toString((int) rounded) : Float.toString(rounded);
    }
}
