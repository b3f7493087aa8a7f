// Stand-in for the game's 2D engine (not in this repository): particle scale over time.
package w1;

import particle.ParticleModifier;

public class g_2 implements ParticleModifier {
    private final float fromTime;
    private final float toTime;
    private final float fromScale;
    private final float toScale;

    public g_2(float fromTime, float toTime, float fromScale, float toScale) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.fromScale = fromScale;
        this.toScale = toScale;
    }
}
