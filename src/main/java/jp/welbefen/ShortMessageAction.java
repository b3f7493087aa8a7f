/*
 * Timer callback that replaces a speech bubble's text with a fixed two-line message and sets its Y
 * by line count, so Y always lands on 25.
 */
package jp.welbefen;

import text.TextLabel;
import timer.Action;
import timer.DelayedAction;

class ShortMessageAction implements Action
{
	final ShowSpeechBubbleAction bubble;
	final TextLabel label;

	ShortMessageAction(ShowSpeechBubbleAction bubbleAction, TextLabel text)
	{
		bubble = bubbleAction;
		label = text;
	}

	@Override
	public void run(DelayedAction timer)
	{
		String s = " 私はこの空を支配する\n 力を手に入れた！";
		label.setText(s);
		String[] ss;
		ss = s.split("\\n");
		// 行数に応じて縦位置を決める
		switch (ss.length) {
		case 1:
			label.setY(37f);
			break;
		case 2:
			label.setY(25f);
			break;
		}
	}
}
