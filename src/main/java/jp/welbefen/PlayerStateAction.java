/*
 * Timer callback that reaches the battle scene through the stage start action's chain and starts
 * the default target's short looping animation.
 */
package jp.welbefen;

import app.input.GameDataTables;
import timer.Action;
import timer.DelayedAction;

class PlayerStateAction implements Action
{
	final StageStartAction start;

	PlayerStateAction(StageStartAction startAction)
	{
		start = startAction;
	}

	@Override
	public void run(DelayedAction timer)
	{
		start.stageTick.handler.hitAction.battle.defaultTarget.animate( GameDataTables.shortCycleLoopCopy );
	}
}
