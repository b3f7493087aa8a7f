/*
 * Timer callback that configures a colored slash particle burst from the hit effect's tint flags
 * and attaches it to a panel. The flags choose the particle color and the first acceleration
 * value; everything else matches the small slash except a 1.2 fade window.
 */
package jp.welbefen;

import color.Tint;
import initializer.AccelerationInitializer;
import initializer.BlendInitializer;
import initializer.ColorInitializer;
import initializer.VelocityInitializer;
import particle.ParticleSpawner;
import particlemodifier.AlphaFadeModifier;
import particlemodifier.LifetimeInitializer;
import particlemodifier.SpinModifier;
import sprite.Panel;
import timer.Action;
import timer.DelayedAction;

class TintedSlashEffect implements Action
{
	final HitEffectAction hitEffect;
	final ParticleSpawner target;
	final Panel panel;

	TintedSlashEffect(HitEffectAction effect, ParticleSpawner particles, Panel parent)
	{
		hitEffect = effect;
		target = particles;
		panel = parent;
	}

	@Override
	public void run(DelayedAction timer)
	{
		// ty stays 10 in every case, and tx stays 10 unless tintRed or tintBase is set. For
		// example, tintRed with tintGreen gives green particles with tx 500.
		float tx=10, ty=10;
		Tint color = null;
		// Later checks overwrite earlier ones, so tintBase's color and tx of 200 win over
		// tintRed's red and 500.
		if(hitEffect.tintRed)
		{
			color = new Tint(1f, 0f, 0f);
			tx=500;
		}
		if(hitEffect.tintGreen)
		{
			color = new Tint(0f, 1f, 0f);
		}
		if(hitEffect.tintPurple)
		{
			color = new Tint(1f, 0f, 1f);
		}
		if(hitEffect.tintBase)
		{
			color = new Tint(1f, 0f, 1f);
			tx=200;
		}

		target.addInitializer(new BlendInitializer(770, 1));
		target.addInitializer(new ColorInitializer(color));
		target.addInitializer(new VelocityInitializer(-50f, 50f, -50f, 50f));
		target.addInitializer(new AccelerationInitializer(tx, ty));
		target.addInitializer(new LifetimeInitializer(4f));

		target.addModifier(new AlphaFadeModifier(0f, 1.2f, 1f, 0f));
		target.addModifier(new SpinModifier(0f, 0.9f, 0f, 180f));

		panel.addChild(target);
	}

}
