package jp.welbefen;

class ShortMessageAction implements o1.a_2
{
	final ShowSpeechBubbleAction bubble;
	final g2.b_2 label;

	ShortMessageAction(ShowSpeechBubbleAction bubbleAction, g2.b_2 text)
	{
		bubble = bubbleAction;
		label = text;
	}

	@Override
	public void a(o1.b_2 timer)
	{
		// This replacement text has two lines, so it is placed at 25; other line counts keep their
		// y.
		String s = " 私はこの空を支配する\n 力を手に入れた！";
		label.u1(s);
		String[] ss;
		ss = s.split("\\n");
		// 行数に応じて縦位置を決める
		switch (ss.length) {
		case 1:
			label.D(37f);
			break;
		case 2:
			label.D(25f);
			break;
		}
	}
}
