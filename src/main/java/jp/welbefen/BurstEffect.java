/*
 * Runs as a delayed action that gives the supplied particle spawner its spawn settings (blend,
 * velocity between -50 and 50 on both axes, acceleration of -500 on Y, lifetime 4) and two
 * modifiers, an alpha fade and a spin. It then adds the spawner to the supplied parent panel.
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
class BurstEffect implements Action {
	final Panel parent;
	final ParticleSpawner emitter;
	final BattleEffectAction effectAction;

	BurstEffect(BattleEffectAction effectAction, ParticleSpawner emitter, Panel parent) {
		this.effectAction = effectAction;
		this.emitter = emitter;
		this.parent = parent;
	}

	@Override
	public void run(DelayedAction delayed) {
		emitter.addInitializer(new BlendInitializer(770, 1));
		emitter.addInitializer(new VelocityInitializer(-50, 50, -50, 50));
		emitter.addInitializer(new AccelerationInitializer(0, -500));
		emitter.addInitializer(new LifetimeInitializer(4));

		emitter.addModifier(new AlphaFadeModifier(0, .9f, 1, 0));
		emitter.addModifier(new SpinModifier(0, .9f, 0, 180));

		// Attaching comes last, after every initializer and modifier has been added, so the
		// spawner joins the panel already fully configured.
		parent.addChild(emitter);
	}
}
