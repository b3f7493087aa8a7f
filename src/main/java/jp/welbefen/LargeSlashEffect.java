/*
 * Timer callback that configures a particle spawner for a wide slash burst and attaches it to a
 * panel. Unlike the small slash, particles start with velocities up to 90 in each direction and
 * accelerate by +100 on the second axis instead of -500.
 */
package jp.welbefen;

import initializer.AccelerationInitializer;
import initializer.BlendInitializer;
import initializer.VelocityInitializer;
import particle.ParticleSpawner;
import particlemodifier.AlphaFadeModifier;
import particlemodifier.LifetimeInitializer;
import particlemodifier.SpinModifier;
import sprite.Panel;
import timer.Action;
import timer.DelayedAction;

class LargeSlashEffect implements Action
{
	final HitEffectAction hitEffect;
	final ParticleSpawner target;
	final Panel panel;

	LargeSlashEffect(HitEffectAction effect, ParticleSpawner particles, Panel parent)
	{
		hitEffect = effect;
		target = particles;
		panel = parent;
	}

	@Override
	public void run(DelayedAction timer)
	{
		target.addInitializer(new BlendInitializer(770, 1));
		target.addInitializer(new VelocityInitializer(-90f, 90f, -90f, 90f));
		target.addInitializer(new AccelerationInitializer(0f, 100f));
		target.addInitializer(new LifetimeInitializer(4f));

		target.addModifier(new AlphaFadeModifier(0f, 0.9f, 1f, 0f));
		target.addModifier(new SpinModifier(0f, 0.9f, 0f, 180f));

		// The spawner is attached only after every initializer and modifier has been added.
		panel.addChild(target);
	}
}
