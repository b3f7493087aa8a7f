/*
 * Detaches a finished hit effect when its delayed action fires. The three constructors differ only
 * in which caller builds the action, and none of them keeps that caller.
 */
package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

/**
 * Takes a hit effect off the scene once it has played.
 */
class EffectRelease implements Action
{
	final BattleScene.EffectSprite effect;

	EffectRelease(DamageApplier applier, BattleScene.EffectSprite effect)
	{
		this.effect = effect;
	}

	EffectRelease(HitAnimationCallback hitCallback, BattleScene.EffectSprite effect)
	{
		this.effect = effect;
	}

	EffectRelease(DamageHandler handler, BattleScene.EffectSprite effect)
	{
		this.effect = effect;
	}

	@Override
	public void run(DelayedAction timer)
	{
		effect.detachSelf();
	}
}
