// Stand-in for the game's 2D engine (not in this repository): particle alpha over time.
package particlemodifier;

import particle.ParticleModifier;

public class AlphaFadeModifier implements ParticleModifier {
    private final float fromTime;
    private final float toTime;
    private final float fromAlpha;
    private final float toAlpha;

    public AlphaFadeModifier(float fromTime, float toTime, float fromAlpha, float toAlpha) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
