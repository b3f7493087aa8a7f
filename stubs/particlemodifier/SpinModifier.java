// Stand-in for the game's 2D engine (not in this repository): particle rotation over time.
package particlemodifier;

import particle.ParticleModifier;

public class SpinModifier implements ParticleModifier {
    private final float fromTime;
    private final float toTime;
    private final float fromRotation;
    private final float toRotation;

    public SpinModifier(float fromTime, float toTime, float fromRotation, float toRotation) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.fromRotation = fromRotation;
        this.toRotation = toRotation;
    }
}
