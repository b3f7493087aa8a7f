package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

/**
 * One second before the next enemy comes in, lets the background scroll slow down again
 * (updateWeapons eases speedFactor towards 0.4 while slowing).
 */
class ChooseNextStageAction implements Action
{
	final StageTickAction stageTick;

	ChooseNextStageAction(StageTickAction stageTick)
	{
		this.stageTick = stageTick;
	}

	@Override
	public void run(DelayedAction timer)
	{
		stageTick.handler.hitAction.battle.slowing = true;
	}
}
