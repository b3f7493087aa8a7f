package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

/**
 * Shows the result message if the turn is still the one this check was scheduled for.
 */
class TurnEndCheck implements Action {
	final BattleEffectAction effectAction;
	final int turnId;

	TurnEndCheck(BattleEffectAction effectAction, int turnId) {
		this.effectAction = effectAction;
		this.turnId = turnId;
	}

	@Override
	public void run(DelayedAction delayed) {
		// A turn change after scheduling makes this a no-op, so a stale check never shows another
		// turn's result.
		if (effectAction.scene.turnId == turnId) {
			effectAction.scene.playResultMessage(effectAction.scene.enemy);
		}
	}
}
