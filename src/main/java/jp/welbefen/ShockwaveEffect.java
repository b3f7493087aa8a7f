/*
 * Runs as a delayed action that gives the supplied particle spawner its spawn settings and then
 * adds it to the parent panel. The settings match BurstEffect except for two values: velocity
 * bounds are ±90 instead of ±50, and Y acceleration is +100 instead of −500.
 */
package jp.welbefen;

import sprite.Panel;
import initializer.AccelerationInitializer;
import initializer.BlendInitializer;
import initializer.VelocityInitializer;
import particle.ParticleSpawner;
import particlemodifier.AlphaFadeModifier;
import particlemodifier.LifetimeInitializer;
import particlemodifier.SpinModifier;
import timer.Action;
import timer.DelayedAction;

/**
 * Configures the particle spawner and attaches it to the parent.
 */
class ShockwaveEffect implements Action {
	final Panel parent;
	final ParticleSpawner emitter;
	final BattleEffectAction effectAction;

	ShockwaveEffect(BattleEffectAction effectAction, ParticleSpawner emitter, Panel parent) {
		this.effectAction = effectAction;
		this.emitter = emitter;
		this.parent = parent;
	}

	@Override
	public void run(DelayedAction delayed) {
		emitter.addInitializer(new BlendInitializer(770, 1));
		emitter.addInitializer(new VelocityInitializer(-90, 90, -90, 90));
		emitter.addInitializer(new AccelerationInitializer(0, 100));
		emitter.addInitializer(new LifetimeInitializer(4));

		emitter.addModifier(new AlphaFadeModifier(0, .9f, 1, 0));
		emitter.addModifier(new SpinModifier(0, .9f, 0, 180));

		// The spawner is attached only after all its initializers and modifiers are set, so it
		// joins the panel already fully configured.
		parent.addChild(emitter);
	}
}
