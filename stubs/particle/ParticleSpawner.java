// Stand-in for the game's 2D engine (not in this repository): a particle system; it holds its
// settings and is drawn as one line.
package particle;

import java.util.ArrayList;
import java.util.List;

import entity.Actor;
import render.GlContext;
import source.EmitterArea;
import texture.Texture;

public class ParticleSpawner extends Actor {
    private final EmitterArea emitter;
    private final float minRate;
    private final float maxRate;
    private final int maxParticles;
    private final Texture region;
    private final List<ParticleInitializer> initializers = new ArrayList<>();
    private final List<ParticleModifier> modifiers = new ArrayList<>();

    public ParticleSpawner(EmitterArea emitter, float minRate, float maxRate, int maxParticles, Texture region, GlContext glContext) {
        this.emitter = emitter;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.maxParticles = maxParticles;
        this.region = region;
    }

    public void addInitializer(ParticleInitializer initializer) {
        initializers.add(initializer);
    }

    public void addModifier(ParticleModifier modifier) {
        modifiers.add(modifier);
    }

    @Override
    protected String textLine() {
        return "particles " + region.getName() + " from (" + num(emitter.getX()) + "," + num(emitter.getY()) + ") max " + maxParticles;
    }
}
