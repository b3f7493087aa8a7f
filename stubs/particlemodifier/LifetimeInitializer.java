// Stand-in for the game's 2D engine (not in this repository): particle life time.
package particlemodifier;

import particle.ParticleInitializer;

public class LifetimeInitializer implements ParticleInitializer {
    private final float seconds;

    public LifetimeInitializer(float seconds) {
        this.seconds = seconds;
    }
}
