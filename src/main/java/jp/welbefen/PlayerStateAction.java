package jp.welbefen;

import app.input.GameDataTables;

class PlayerStateAction implements o1.a_2
{
	final StageStartAction start;

	PlayerStateAction(StageStartAction startAction)
	{
		start = startAction;
	}

	@Override
	public void a(o1.b_2 timer)
	{
		start.tick.handler.hitEffect.battle.playerSprite.w1( GameDataTables.shortCycleLoopCopy );
	}
}
