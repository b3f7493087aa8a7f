package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

class ResetEnemyAction implements Action
{
	final DamageHandler handler;

	ResetEnemyAction(DamageHandler damageHandler)
	{
		handler = damageHandler;
	}

	@Override
	public void run(DelayedAction timer)
	{
		// Needs handler.hitAction.battle to be set by the time the timer fires.
		BattleScene scene = handler.hitAction.battle;
		scene.playResultMessage(scene.enemy);
	}
}
