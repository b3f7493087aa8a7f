package jp.welbefen;

class ResetEnemyAction implements o1.a_2
{
	final DamageHandler handler;

	ResetEnemyAction(DamageHandler damageHandler)
	{
		handler = damageHandler;
	}

	@Override
	public void a(o1.b_2 timer)
	{
		// Needs handler.hitEffect.battle to be set by the time the timer fires.
		BattleScene scene = handler.hitEffect.battle;
		scene.playResultMessage(scene.enemy);
	}
}
