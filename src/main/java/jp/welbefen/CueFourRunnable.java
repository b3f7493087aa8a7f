package jp.welbefen;

/**
 * Posted to the UI thread when a boss of kind 4 comes: switches the music to its boss track.
 */
class CueFourRunnable implements Runnable
{
	final BattleScene scene;

	CueFourRunnable(StageTickAction stageTick)
	{
		scene = stageTick.handler.hitAction.battle;
	}

	CueFourRunnable(StageStartAction start)
	{
		scene = start.stageTick.handler.hitAction.battle;
	}

	@Override
	public void run()
	{
		scene.game.changeBgm(scene.bossSound4);
	}
}
