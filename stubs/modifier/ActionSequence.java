// Stand-in for the game's 2D engine (not in this repository): runs modifiers at the same time.
package modifier;

import entity.Actor;

public class ActionSequence extends Action {
    private final Action[] modifiers;

    public ActionSequence(Action... modifiers) {
        super(longestDuration(modifiers), null);
        this.modifiers = modifiers;
    }

    private static float longestDuration(Action[] modifiers) {
        float longest = 0;
        for (Action modifier : modifiers) {
            longest = Math.max(longest, modifier.getDuration());
        }
        return longest;
    }

    @Override
    public float getValue(float secondsElapsed, Object entity) {
        if (finished) {
            return 0;
        }
        float used = 0;
        boolean allDone = true;
        for (Action modifier : modifiers) {
            used = Math.max(used, modifier.getValue(secondsElapsed, entity));
            allDone &= modifier.isFinished();
        }
        finished = allDone;
        return used;
    }

    @Override
    protected void apply(Actor entity, float percent) {
    }

    @Override
    public ActionSequence copy() {
        Action[] copies = new Action[modifiers.length];
        for (int i = 0; i < modifiers.length; i++) {
            copies[i] = modifiers[i].copy();
        }
        return new ActionSequence(copies);
    }

    @Override
    public void reset() {
        super.reset();
        for (Action modifier : modifiers) {
            modifier.reset();
        }
    }
}
