package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

/**
 * Ends the pause between two enemies: the fight goes on and the next kill gives its rewards
 * again, as the battle's opening does for the first enemy (closing, then autoPlay off).
 */
class FinishStageAction implements Action
{
	final BattleScene scene;

	FinishStageAction(StageTickAction stageTick)
	{
		scene = stageTick.handler.hitAction.battle;
	}

	FinishStageAction(StageStartAction start)
	{
		scene = start.stageTick.handler.hitAction.battle;
	}

	@Override
	public void run(DelayedAction timer)
	{
		scene.closing = true;
		scene.slowing = false;
		scene.autoPlay = false;
	}
}
