package jp.welbefen;

class HideBubbleAction implements o1.a_2
{
	final ShowSpeechBubbleAction bubble;
	final c2.e_2 panel;

	HideBubbleAction(ShowSpeechBubbleAction bubbleAction, c2.e_2 bubblePanel)
	{
		bubble = bubbleAction;
		panel = bubblePanel;
	}

	@Override
	public void a(o1.b_2 timer)
	{
		// Only hides the bubble panel; nothing is removed here.
		panel.setVisible(false);
	}
}
