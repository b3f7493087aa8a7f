package jp.welbefen;

/**
 * Posted to the UI thread when the player gains a level: plays the level-up sound.
 */
class ShowLevelUpRunnable implements Runnable
{
	final StageTickAction stageTick;

	ShowLevelUpRunnable(StageTickAction stageTick)
	{
		this.stageTick = stageTick;
	}

	@Override
	public void run()
	{
		BattleScene scene = stageTick.handler.hitAction.battle;
		scene.game.applySe(scene.levelUpSound);
	}
}
