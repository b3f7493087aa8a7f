package jp.welbefen;

/**
 * Posted to the UI thread when a boss of kind 2 comes: switches the music to its boss track.
 */
class CueTwoRunnable implements Runnable
{
	final BattleScene scene;

	CueTwoRunnable(StageTickAction stageTick)
	{
		scene = stageTick.handler.hitAction.battle;
	}

	CueTwoRunnable(StageStartAction start)
	{
		scene = start.stageTick.handler.hitAction.battle;
	}

	@Override
	public void run()
	{
		scene.game.changeBgm(scene.bossBgm2);
	}
}
