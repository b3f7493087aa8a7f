package jp.welbefen;

/**
 * Posted to the UI thread when a boss of kind 5 comes: switches the music to its boss track.
 */
class CueFiveRunnable implements Runnable
{
	final BattleScene scene;

	CueFiveRunnable(StageTickAction stageTick)
	{
		scene = stageTick.handler.hitAction.battle;
	}

	CueFiveRunnable(StageStartAction start)
	{
		scene = start.stageTick.handler.hitAction.battle;
	}

	@Override
	public void run()
	{
		scene.game.changeBgm(scene.bossSound5);
	}
}
