// Stand-in for the game's 2D engine (not in this repository): particle acceleration.
package initializer;

import particle.ParticleInitializer;

public class AccelerationInitializer implements ParticleInitializer {
    private final float x;
    private final float y;

    public AccelerationInitializer(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
