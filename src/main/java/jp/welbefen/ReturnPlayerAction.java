/*
 * Timer callback that sends the default target back off screen. It unflips the target, starts its
 * ten-frame loop, and adds a 0.7 horizontal motion from its current x to a point fully left of
 * zero, wrapped in the scene's FilterWrapper.
 */
package jp.welbefen;

import app.input.GameDataTables;
import motion.HorizontalMotion;
import timer.Action;
import timer.DelayedAction;

class ReturnPlayerAction implements Action
{
	final DamageHandler handler;

	ReturnPlayerAction(DamageHandler damageHandler)
	{
		handler = damageHandler;
	}

	@Override
	public void run(DelayedAction timer)
	{
		handler.hitAction.battle.defaultTarget.setFlipped(false);
		handler.hitAction.battle.defaultTarget.animate( GameDataTables.tenFrameLoop );
		// The third argument is -getWidth() - 50, so with getWidth() = 120 it is -170.
		handler.hitAction.battle.defaultTarget.addAction(handler.hitAction.battle.new FilterWrapper( new HorizontalMotion(0.7f, handler.hitAction.battle.defaultTarget.getX(), -handler.hitAction.battle.defaultTarget.getWidth() - 50f)));
	}
}
