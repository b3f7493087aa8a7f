package jp.welbefen;

class ShowSpeechBubbleAction implements o1.a_2
{
	final StageStartAction start;

	ShowSpeechBubbleAction(StageStartAction startAction)
	{
		start = startAction;
	}

	@Override
	public void a(o1.b_2 timer)
	{
		// 吹き出しを作って
		c2.e_2 bubble;
		bubble = start.tick.handler.hitEffect.battle.assetLoader.load("hukidashi");
		bubble.B(75f, 210f);
		start.tick.handler.hitEffect.battle.o0(bubble);
		g2.b_2 bubbleText = new g2.b_2(12f, 10f, start.tick.handler.hitEffect.battle.smallFont, "", 35, new g2.c_2(i3.b_2.LEFT), start.tick.handler.hitEffect.battle.viewport);
		bubble.o0(bubbleText);

		// 吹き出しに載せるテキストを選ぶ
		String msg = "";
		float duration = 1.5f; // 吹き出し表示時間に影響
		// Codes with no case below leave msg empty, so the bubble shows blank for 1.5.
		int i = start.tick.handler.hitEffect.battle.configStore.messageCode;
		switch (i)
		{
		case 1:
			// At most one of these holds, since each tests a different enemyId; if none does, msg
			// stays empty.
			if ( start.tick.handler.hitEffect.battle.gameData.talkStateA != 2 && start.tick.handler.hitEffect.battle.enemy.enemyId == 3 ) msg = " ほう…\n 少しは楽しめそうだ！";
			if ( start.tick.handler.hitEffect.battle.gameData.talkStateB != 2 && start.tick.handler.hitEffect.battle.enemy.enemyId == 4 ) msg = "   さぁ、始めようか！";
			if ( start.tick.handler.hitEffect.battle.enemy.enemyId == 5) msg = " 最後まで遊んでくれて\n ありがとう！";
			break;
		case 15:
			msg = "   邪魔をするな！！";
			break;
		case 25:
			msg = "この私に勝てるとでも？";
			break;
		case 35:
			msg = "我に逆らうつもりか？";
			break;
		case 45:
			msg = "「飛空石」は渡さない！";
			break;
		case 55:
			msg = "私がお前達を止めよう。";
			break;
		case 61:
			msg = "あの時の俺とは違うぞ！";
			break;
		case 62:
			msg = " 今度は負けないわよ！";
			break;
		case 63:
			msg = "我が魔剣 受けてみよ！";
			break;
		case 64:
			msg = "   本気で行くわよ！";
			break;
		case 65:
			msg = " 私はもう負けられん！";
			break;
		case 66:
			// Only this three-line text gets 4 instead of 1.5, and the second text appears at half
			// of it, 2.
			duration = 4f;
			msg = "   ククク。。\n   ついにあのお方が\n   復活した。";
			break;
		case 67:
			msg = " 私が終わらせてあげる。";
			break;
		}
		bubbleText.u1(msg);

		String[] ss;
		ss = msg.split("\\n");
		// 行数に応じて縦位置を決める
		switch (ss.length) {
		case 1:
			bubbleText.D(37f);
			break;
		case 2:
			bubbleText.D(25f);
			break;
		case 3:
			bubbleText.D(15f);
			break;
		}
		if(start.tick.handler.hitEffect.battle.configStore.messageCode == 66)
		{
			// Code 66 swaps the text at duration / 2 = 2, before the bubble is hidden at 4.
			start.tick.handler.hitEffect.battle.actionQueue.add(new o1.b_2( duration / 2f, new ShortMessageAction(this, bubbleText)));
			start.tick.handler.hitEffect.battle.L0((l1.d_2) start.tick.handler.hitEffect.battle.actionQueue.get(start.tick.handler.hitEffect.battle.actionQueue.size() - 1));
		}
		start.tick.handler.hitEffect.battle.actionQueue.add(new o1.b_2( duration, new HideBubbleAction(this, bubble)));
		// The entry passed on is the one just added, the last in actionQueue.
		start.tick.handler.hitEffect.battle.L0((l1.d_2) start.tick.handler.hitEffect.battle.actionQueue.get(start.tick.handler.hitEffect.battle.actionQueue.size() - 1));
	}
}
