// Stand-in for the game's 2D engine (not in this repository): particle start velocity.
package initializer;

import particle.ParticleInitializer;

public class VelocityInitializer implements ParticleInitializer {
    private final float minX;
    private final float maxX;
    private final float minY;
    private final float maxY;

    public VelocityInitializer(float minX, float maxX, float minY, float maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }
}
