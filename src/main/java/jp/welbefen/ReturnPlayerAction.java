package jp.welbefen;

import app.input.GameDataTables;
import s1.j_2;

class ReturnPlayerAction implements o1.a_2
{
	final DamageHandler handler;

	ReturnPlayerAction(DamageHandler damageHandler)
	{
		handler = damageHandler;
	}

	@Override
	public void a(o1.b_2 timer)
	{
		handler.hitEffect.battle.playerSprite.n1(false);
		handler.hitEffect.battle.playerSprite.w1( GameDataTables.tenFrameLoop );
		// The third argument is -d1() - 50, so with d1() = 120 it is -170.
		handler.hitEffect.battle.playerSprite.z(handler.hitEffect.battle.new SlideInAction( new j_2(0.7f, handler.hitEffect.battle.playerSprite.T(), -handler.hitEffect.battle.playerSprite.d1() - 50f)));
	}
}
