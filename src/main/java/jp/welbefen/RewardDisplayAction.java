package jp.welbefen;

class RewardDisplayAction implements o1.a_2
{
	final StageTickAction tick;

	RewardDisplayAction(StageTickAction tickAction)
	{
		tick = tickAction;
	}

	@Override
	public void a(o1.b_2 timer)
	{
		// Same setup as WeaponTutorialAction's, with the exp and gold images added to the battle.
		tick.handler.hitEffect.battle.finished = true;
		tick.handler.hitEffect.battle.game.inputBlocked = true;
		tick.handler.hitEffect.battle.baseBar.b(0.5f);
		tick.handler.hitEffect.battle.baseBar.S0(30);
		tick.handler.hitEffect.battle.baseBar.setVisible(true);
		tick.handler.hitEffect.battle.helperSprite.setVisible(true);
		// Both images are loaded anew on each run and kept in trailA and trailB.
		tick.handler.hitEffect.battle.trailA = tick.handler.hitEffect.battle.assetLoader.load("exp");
		tick.handler.hitEffect.battle.trailA.B(378f, 178f);
		tick.handler.hitEffect.battle.trailA.S0(55);
		tick.handler.hitEffect.battle.o0(tick.handler.hitEffect.battle.trailA);
		tick.handler.hitEffect.battle.trailB = tick.handler.hitEffect.battle.assetLoader.load("gold");
		tick.handler.hitEffect.battle.trailB.B(270f, 209f);
		tick.handler.hitEffect.battle.trailB.S0(55);
		tick.handler.hitEffect.battle.o0(tick.handler.hitEffect.battle.trailB);

		tick.handler.hitEffect.battle.messages.clear();
		tick.handler.hitEffect.battle.messages.add("敵を倒すと　経験値と\n　ゴールドをもらえます。");
		tick.handler.hitEffect.battle.messages.add("また、低確率で　ジュエル、\n　宝箱を取得できます。");
		tick.handler.hitEffect.battle.choiceButton.setVisible(true);
		tick.handler.hitEffect.battle.attackIcon.setVisible(true);
		tick.handler.hitEffect.battle.dialogText.setVisible(true);
		tick.handler.hitEffect.battle.messageIndex = 0;
		tick.handler.hitEffect.battle.dialogText.u1((CharSequence) tick.handler.hitEffect.battle.messages.get(tick.handler.hitEffect.battle.messageIndex));

		String s = (String) tick.handler.hitEffect.battle.dialogText.p1();
		String[] ss;
		ss = s.split("\\n");
		// 行数に応じて縦位置を決める
		switch (ss.length) {
		// Both messages here have two lines, so the first one is placed at 175.
		case 1:
			tick.handler.hitEffect.battle.dialogText.D(191f);
			break;
		case 2:
			tick.handler.hitEffect.battle.dialogText.D(175f);
			break;
		case 3:
			tick.handler.hitEffect.battle.dialogText.D(148f);
			break;
		}
		int pl=0;
		ss = s.split("\\n");
		for( String d : ss )
		{
			if( pl < d.length() ) pl = d.length();
		}
		// For the first message the longest line is 12 chars, which shifts x left by 4.2.
		tick.handler.hitEffect.battle.dialogText.S(400-tick.handler.hitEffect.battle.dialogText.d1()/2 - pl*0.35f);
		tick.handler.hitEffect.battle.autoPlay = true;
		// Only choiceMode 5 sets endingPlayed; refreshTweens is not called here, unlike in the
		// weapon tutorial.
		if (tick.handler.hitEffect.battle.choiceMode == 5) tick.handler.hitEffect.battle.endingPlayed = true;
	}
}
