package jp.welbefen;

import sprite.Panel;

/**
 * Posted to the UI thread when a thrown item lands: takes its panel off the scene and plays the
 * damage sound.
 */
class RemoveEffectRunnable implements Runnable
{
	final BattleScene scene;
	final Panel panel;

	RemoveEffectRunnable(DamageApplier applier)
	{
		scene = applier.spawner.battle;
		panel = applier.panel;
	}

	RemoveEffectRunnable(HitAnimationCallback hitCallback)
	{
		scene = hitCallback.owner.scene;
		panel = hitCallback.panel;
	}

	RemoveEffectRunnable(DamageHandler handler)
	{
		scene = handler.hitAction.battle;
		panel = handler.panel;
	}

	@Override
	public void run()
	{
		panel.detachSelf();
		scene.game.applySe(scene.damageSound);
	}
}
