package jp.welbefen;

class CloseDialogAction implements o1.a_2
{
	final StageTickAction tick;
	final c2.e_2 panel;

	CloseDialogAction(StageTickAction tickAction, c2.e_2 dialog)
	{
		tick = tickAction;
		panel = dialog;
	}

	@Override
	public void a(o1.b_2 timer)
	{
		// Acts only on the dialog panel given to the constructor.
		panel.v0();
	}
}
