package jp.welbefen;

import color.Tint;
import sprite.Panel;
import initializer.AccelerationInitializer;
import initializer.BlendInitializer;
import initializer.ColorInitializer;
import initializer.VelocityInitializer;
import particle.ParticleSpawner;
import particlemodifier.AlphaFadeModifier;
import particlemodifier.LifetimeInitializer;
import particlemodifier.SpinModifier;
import timer.Action;
import timer.DelayedAction;

/**
 * Configures the particle spawner with a tint chosen by the effect flags and attaches it to the parent Panel.
 */
class FlashEffect implements Action {
	final Panel parent;
	final ParticleSpawner emitter;
	final BattleEffectAction effectAction;

	FlashEffect(BattleEffectAction effectAction, ParticleSpawner emitter, Panel parent) {
		this.effectAction = effectAction;
		this.emitter = emitter;
		this.parent = parent;
	}

	@Override
	public void run(DelayedAction delayed) {
		float burstSize;
		Tint tint;
		burstSize = 10f;
		tint = null;
		// Later flags override earlier ones, so hasRing wins over hasFlash, hasFlash over
		// hasBeam, and hasBeam over hasSpark.
		if (effectAction.hasSpark) {
			// burstSize stays 500 only when hasSpark is set and hasRing is not. hasRing resets it
			// to 200.
			burstSize = 500;
			tint = new Tint(1, 0, 0);
		}
		if (effectAction.hasBeam) {
			tint = new Tint(0, 1, 0);
		}
		if (effectAction.hasFlash) {
			tint = new Tint(1, 0, 1);
		}
		if (effectAction.hasRing) {
			tint = new Tint(1, 0, 1);
			burstSize = 200;
		}
		emitter.addInitializer(new BlendInitializer(770, 1));
		// With no flag set, tint stays null and is passed as null.
		emitter.addInitializer(new ColorInitializer(tint));
		emitter.addInitializer(new VelocityInitializer(-50, 50, -50, 50));
		// burstSize is used as the X acceleration, so it sets how far the flash drifts sideways.
		emitter.addInitializer(new AccelerationInitializer(burstSize, 10));
		emitter.addInitializer(new LifetimeInitializer(4));

		emitter.addModifier(new AlphaFadeModifier(0, 1.2f, 1, 0));
		emitter.addModifier(new SpinModifier(0, .9f, 0, 180));

		parent.addChild(emitter);
	}
}
