// Stand-in for the game's 2D engine (not in this repository): particle blend function.
package initializer;

import particle.ParticleInitializer;

public class BlendInitializer implements ParticleInitializer {
    private final int src;
    private final int dst;

    public BlendInitializer(int src, int dst) {
        this.src = src;
        this.dst = dst;
    }
}
