// Stand-in for the game's 2D engine (not in this repository): runs modifiers one after another.
package modifier;

import entity.Actor;

public class EffectChain extends Action {
    private final Action[] modifiers;
    private int current;

    public EffectChain(Action... modifiers) {
        super(totalDuration(modifiers), null);
        this.modifiers = modifiers;
    }

    private static float totalDuration(Action[] modifiers) {
        float total = 0;
        for (Action modifier : modifiers) {
            total += modifier.getDuration();
        }
        return total;
    }

    @Override
    public float getValue(float secondsElapsed, Object entity) {
        float left = secondsElapsed;
        while (!finished && current < modifiers.length) {
            left -= modifiers[current].getValue(left, entity);
            if (!modifiers[current].isFinished()) {
                break;
            }
            current++;
        }
        if (current >= modifiers.length) {
            finished = true;
        }
        return secondsElapsed - left;
    }

    @Override
    protected void apply(Actor entity, float percent) {
    }

    @Override
    public EffectChain copy() {
        Action[] copies = new Action[modifiers.length];
        for (int i = 0; i < modifiers.length; i++) {
            copies[i] = modifiers[i].copy();
        }
        return new EffectChain(copies);
    }

    @Override
    public void reset() {
        super.reset();
        current = 0;
        for (Action modifier : modifiers) {
            modifier.reset();
        }
    }
}
