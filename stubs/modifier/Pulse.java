// Stand-in for the game's 2D engine (not in this repository): waits for its duration.
package modifier;

import entity.Actor;

public class Pulse extends Action {
    public Pulse(float duration) {
        super(duration, null);
    }

    @Override
    protected void apply(Actor entity, float percent) {
    }
}
