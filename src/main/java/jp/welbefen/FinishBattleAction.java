package jp.welbefen;

import app.input.GameDataTables;

class FinishBattleAction implements o1.a_2
{
	final StageTickAction tick;
	final BattleScene.EffectSprite effect;
	final c2.e_2 panel;

	FinishBattleAction(StageTickAction tickAction, BattleScene.EffectSprite effectSprite, c2.e_2 dialog)
	{
		tick = tickAction;
		effect = effectSprite;
		panel = dialog;
	}

	@Override
	public void a(o1.b_2 timer)
	{
		effect.v0();
		panel.v0();
		// When the battle is exiting, the base sprite's loop is not restarted; effect and panel
		// are handled either way.
		if(!tick.handler.hitEffect.battle.exiting)
			tick.handler.hitEffect.battle.baseSprite.w1(GameDataTables.quadLoopD);
	}
}
