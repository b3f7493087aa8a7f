/*
 * Timer callback that hides a speech bubble panel. The panel only becomes invisible and stays
 * attached to its parent.
 */
package jp.welbefen;

import sprite.Panel;
import timer.Action;
import timer.DelayedAction;

class HideBubbleAction implements Action
{
	final ShowSpeechBubbleAction bubble;
	final Panel panel;

	HideBubbleAction(ShowSpeechBubbleAction bubbleAction, Panel bubblePanel)
	{
		bubble = bubbleAction;
		panel = bubblePanel;
	}

	@Override
	public void run(DelayedAction timer)
	{
		panel.setVisible(false);
	}
}
