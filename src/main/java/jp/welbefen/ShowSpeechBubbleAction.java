/*
 * Timer callback that shows an enemy speech bubble at the start of a stage. It attaches the bubble
 * sprite and a text label to the battle scene, picks the message from the configured stage number,
 * and sets the label's Y by line count. It then queues timed follow-ups: a hide action after the
 * display time and, on stage 66 only, a text change halfway through.
 */
package jp.welbefen;

import label.TextStyle;
import layout.TextAlign;
import sprite.Panel;
import text.TextLabel;
import timer.Action;
import timer.DelayedAction;
import update.Effect;

class ShowSpeechBubbleAction implements Action
{
	final StageStartAction start;

	ShowSpeechBubbleAction(StageStartAction startAction)
	{
		start = startAction;
	}

	@Override
	public void run(DelayedAction timer)
	{
		// 吹き出しを作って
		Panel bubble;
		bubble = start.stageTick.handler.hitAction.battle.assetLoader.getSprite("hukidashi");
		bubble.setPosition(75f, 210f);
		start.stageTick.handler.hitAction.battle.addChild(bubble);
		TextLabel bubbleText = new TextLabel(12f, 10f, start.stageTick.handler.hitAction.battle.blackFont, "", 35, new TextStyle(TextAlign.LEFT), start.stageTick.handler.hitAction.battle.viewport);
		bubble.addChild(bubbleText);

		// 吹き出しに載せるテキストを選ぶ
		String msg = "";
		// Only stage 66 changes this value, to 4, which keeps its three-line message on screen
		// longer.
		float duration = 1.5f; // 吹き出し表示時間に影響
		int stage = start.stageTick.handler.hitAction.battle.configStore.stage;
		// Stages not listed leave msg empty; an empty string splits into one element, so the label
		// goes to Y 37.
		switch (stage)
		{
		case 1:
			// At most one of these holds, since each tests a different kind; if none does, msg
			// stays empty.
			if ( start.stageTick.handler.hitAction.battle.gameData.milestone35 != 2 && start.stageTick.handler.hitAction.battle.enemy.kind == 3 ) msg = " ほう…\n 少しは楽しめそうだ！";
			if ( start.stageTick.handler.hitAction.battle.gameData.milestone45 != 2 && start.stageTick.handler.hitAction.battle.enemy.kind == 4 ) msg = "   さぁ、始めようか！";
			if ( start.stageTick.handler.hitAction.battle.enemy.kind == 5) msg = " 最後まで遊んでくれて\n ありがとう！";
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
			duration = 4f;
			msg = "   ククク。。\n   ついにあのお方が\n   復活した。";
			break;
		case 67:
			msg = " 私が終わらせてあげる。";
			break;
		}
		bubbleText.setText(msg);

		String[] ss;
		ss = msg.split("\\n");
		// 行数に応じて縦位置を決める
		switch (ss.length) {
		case 1:
			bubbleText.setY(37f);
			break;
		case 2:
			bubbleText.setY(25f);
			break;
		case 3:
			bubbleText.setY(15f);
			break;
		}
		if(start.stageTick.handler.hitAction.battle.configStore.stage == 66)
		{
			// With duration 4 this fires at 2, replacing the three-line text with two lines
			// halfway through the bubble's time.
			start.stageTick.handler.hitAction.battle.actionQueue.add(new DelayedAction( duration / 2f, new ShortMessageAction(this, bubbleText)));
			// The action just added is the queue's last element, so it is read back from there and
			// started.
			start.stageTick.handler.hitAction.battle.startEffect((Effect) start.stageTick.handler.hitAction.battle.actionQueue.get(start.stageTick.handler.hitAction.battle.actionQueue.size() - 1));
		}
		// Every stage queues the hide, after 1.5 or, for stage 66, after 4.
		start.stageTick.handler.hitAction.battle.actionQueue.add(new DelayedAction( duration, new HideBubbleAction(this, bubble)));
		start.stageTick.handler.hitAction.battle.startEffect((Effect) start.stageTick.handler.hitAction.battle.actionQueue.get(start.stageTick.handler.hitAction.battle.actionQueue.size() - 1));
	}
}
