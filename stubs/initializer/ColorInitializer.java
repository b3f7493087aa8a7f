// Stand-in for the game's 2D engine (not in this repository): particle colour.
package initializer;

import color.Tint;
import particle.ParticleInitializer;

public class ColorInitializer implements ParticleInitializer {
    private final Tint color;

    public ColorInitializer(Tint color) {
        this.color = color;
    }
}
