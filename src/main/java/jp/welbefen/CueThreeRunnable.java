package jp.welbefen;

/**
 * Posted to the UI thread when a boss of kind 3 comes: switches the music to its boss track.
 */
class CueThreeRunnable implements Runnable
{
	final BattleScene scene;

	CueThreeRunnable(StageTickAction stageTick)
	{
		scene = stageTick.handler.hitAction.battle;
	}

	CueThreeRunnable(StageStartAction start)
	{
		scene = start.stageTick.handler.hitAction.battle;
	}

	@Override
	public void run()
	{
		scene.game.changeBgm(scene.bossSound3);
	}
}
