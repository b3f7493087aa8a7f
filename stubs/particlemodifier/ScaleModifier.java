// Stand-in for the game's 2D engine (not in this repository): particle scale over time.
package particlemodifier;

import particle.ParticleModifier;

public class ScaleModifier implements ParticleModifier {
    private final float fromTime;
    private final float toTime;
    private final float fromScale;
    private final float toScale;

    public ScaleModifier(float fromTime, float toTime, float fromScale, float toScale) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.fromScale = fromScale;
        this.toScale = toScale;
    }
}
