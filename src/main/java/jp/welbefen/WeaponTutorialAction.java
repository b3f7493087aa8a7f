package jp.welbefen;

class WeaponTutorialAction implements o1.a_2
{
	final DamageHandler handler;

	WeaponTutorialAction(DamageHandler damageHandler)
	{
		handler = damageHandler;
	}

	@Override
	public void a(o1.b_2 timer)
	{
		// Marks the battle finished and blocks game input before the tutorial messages are shown.
		handler.hitEffect.battle.finished = true;
		handler.hitEffect.battle.game.inputBlocked = true;
		handler.hitEffect.battle.baseBar.b(0.5f);
		handler.hitEffect.battle.baseBar.S0(30);
		handler.hitEffect.battle.baseBar.setVisible(true);
		handler.hitEffect.battle.helperSprite.setVisible(true);

		handler.hitEffect.battle.messages.clear();
		handler.hitEffect.battle.messages.add("武器を投げて敵を攻撃します。");
		handler.hitEffect.battle.messages.add("攻撃するとBP(バトルポイント)を\n消費します。");
		handler.hitEffect.battle.messages.add("BPは自動で回復します。\n武器の横の数値が消費BPです。");
		handler.hitEffect.battle.messages.add("次はこの武器ボタンを\n押してください。");

		handler.hitEffect.battle.choiceButton.setVisible(true);
		handler.hitEffect.battle.attackIcon.setVisible(true);
		handler.hitEffect.battle.dialogText.setVisible(true);
		// Starts from the first of the four messages just added.
		handler.hitEffect.battle.messageIndex = 0;
		handler.hitEffect.battle.dialogText.u1((CharSequence) handler.hitEffect.battle.messages.get(handler.hitEffect.battle.messageIndex));

		String s = (String) handler.hitEffect.battle.dialogText.p1();
		String[] ss;
		ss = s.split("\\n");
		// 行数に応じて縦位置を決める
		switch (ss.length) {
		// Texts of more than three lines match no case and keep their previous y.
		case 1:
			handler.hitEffect.battle.dialogText.D(191f);
			break;
		case 2:
			handler.hitEffect.battle.dialogText.D(175f);
			break;
		case 3:
			handler.hitEffect.battle.dialogText.D(148f);
			break;
		}
		int pl=0;
		ss = s.split("\\n");
		for( String d : ss )
		{
			if( pl < d.length() ) pl = d.length();
		}

		// Example: if d1() returns 300 and the longest line has 20 chars, x is 400 - 150 - 7 =
		// 243.
		handler.hitEffect.battle.dialogText.S(400-handler.hitEffect.battle.dialogText.d1()/2 - pl*0.35f);

		handler.hitEffect.battle.autoPlay = true;
		handler.hitEffect.battle.refreshTweens();
	}

}
