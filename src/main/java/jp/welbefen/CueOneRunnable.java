package jp.welbefen;

/**
 * Posted to the UI thread when a boss of kind 1 comes: switches the music to its boss track.
 */
class CueOneRunnable implements Runnable
{
	final BattleScene scene;

	CueOneRunnable(StageTickAction stageTick)
	{
		scene = stageTick.handler.hitAction.battle;
	}

	CueOneRunnable(StageStartAction start)
	{
		scene = start.stageTick.handler.hitAction.battle;
	}

	@Override
	public void run()
	{
		scene.game.changeBgm(scene.bossBgm1);
	}
}
