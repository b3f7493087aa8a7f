package jp.welbefen;

import particle.ParticleSpawner;
import timer.Action;
import timer.DelayedAction;

/**
 * Removes a thrown item's particle trail after it has burned out.
 */
class ParticleFollowUp implements Action
{
	final ParticleSpawner emitter;

	ParticleFollowUp(BattleEffectAction owner, ParticleSpawner emitter)
	{
		this.emitter = emitter;
	}

	ParticleFollowUp(HitEffectAction hitAction, ParticleSpawner emitter)
	{
		this.emitter = emitter;
	}

	@Override
	public void run(DelayedAction timer)
	{
		emitter.detachSelf();
		emitter.dispose();
	}
}
