package jp.welbefen;

/**
 * Posted to the UI thread on each kill: plays the defeat sound.
 */
class BonusStepRunnable implements Runnable
{
	final StageTickAction stageTick;

	BonusStepRunnable(StageTickAction stageTick)
	{
		this.stageTick = stageTick;
	}

	@Override
	public void run()
	{
		BattleScene scene = stageTick.handler.hitAction.battle;
		scene.game.applySe(scene.defeatSound);
	}
}
