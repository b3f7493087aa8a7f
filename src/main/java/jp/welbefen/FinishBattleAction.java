/*
 * Timer callback that ends a battle effect. It detaches the effect sprite and the dialog panel,
 * then restarts the base sprite's loop animation unless the battle scene is already exiting.
 */
package jp.welbefen;

import app.input.GameDataTables;
import sprite.Panel;
import timer.Action;
import timer.DelayedAction;

class FinishBattleAction implements Action
{
	final StageTickAction tick;
	final BattleScene.EffectSprite effect;
	final Panel panel;

	FinishBattleAction(StageTickAction tickAction, BattleScene.EffectSprite effectSprite, Panel dialog)
	{
		tick = tickAction;
		effect = effectSprite;
		panel = dialog;
	}

	@Override
	public void run(DelayedAction timer)
	{
		effect.detachSelf();
		panel.detachSelf();
		if(!tick.handler.hitAction.battle.exiting)
			tick.handler.hitAction.battle.baseSprite.animate(GameDataTables.quadLoopD);
	}
}
