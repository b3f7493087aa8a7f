/*
 * Timer callback that removes a dialog panel from the scene by detaching it from its parent once
 * the delayed timer fires.
 */
package jp.welbefen;

import sprite.Panel;
import timer.Action;
import timer.DelayedAction;

class CloseDialogAction implements Action
{
	final StageTickAction tick;
	final Panel panel;

	CloseDialogAction(StageTickAction tickAction, Panel dialog)
	{
		tick = tickAction;
		panel = dialog;
	}

	@Override
	public void run(DelayedAction timer)
	{
		panel.detachSelf();
	}
}
