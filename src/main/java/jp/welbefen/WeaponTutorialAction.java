/*
 * Timer callback that opens the weapon tutorial. It marks the battle finished, locks game input,
 * dims and raises the base bar, then loads four explanation messages and shows the first,
 * positioned by line count and longest line. Last, it turns on auto play and re-sorts the scene's
 * children.
 */
package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

class WeaponTutorialAction implements Action
{
	final DamageHandler handler;

	WeaponTutorialAction(DamageHandler damageHandler)
	{
		handler = damageHandler;
	}

	@Override
	public void run(DelayedAction timer)
	{
		handler.hitAction.battle.finished = true;
		handler.hitAction.battle.game.inputLocked = true;
		handler.hitAction.battle.baseBar.setAlpha(0.5f);
		handler.hitAction.battle.baseBar.setZIndex(30);
		handler.hitAction.battle.baseBar.setVisible(true);
		handler.hitAction.battle.helperSprite.setVisible(true);

		// Clearing first leaves exactly these four entries, so messageIndex 0 selects the first, a
		// one-line message.
		handler.hitAction.battle.messages.clear();
		handler.hitAction.battle.messages.add("武器を投げて敵を攻撃します。");
		handler.hitAction.battle.messages.add("攻撃するとBP(バトルポイント)を\n消費します。");
		handler.hitAction.battle.messages.add("BPは自動で回復します。\n武器の横の数値が消費BPです。");
		handler.hitAction.battle.messages.add("次はこの武器ボタンを\n押してください。");

		handler.hitAction.battle.choiceButton.setVisible(true);
		handler.hitAction.battle.attackIcon.setVisible(true);
		handler.hitAction.battle.dialogText.setVisible(true);
		handler.hitAction.battle.messageIndex = 0;
		handler.hitAction.battle.dialogText.setText((CharSequence) handler.hitAction.battle.messages.get(handler.hitAction.battle.messageIndex));

		String s = (String) handler.hitAction.battle.dialogText.getText();
		String[] ss;
		ss = s.split("\\n");
		// 行数に応じて縦位置を決める
		switch (ss.length) {
		// The first message is one line, so Y becomes 191; text with four or more lines keeps its
		// previous Y.
		case 1:
			handler.hitAction.battle.dialogText.setY(191f);
			break;
		case 2:
			handler.hitAction.battle.dialogText.setY(175f);
			break;
		case 3:
			handler.hitAction.battle.dialogText.setY(148f);
			break;
		}
		int maxLen=0;
		ss = s.split("\\n");
		for( String line : ss )
		{
			if( maxLen < line.length() ) maxLen = line.length();
		}

		// Example: if getWidth() returns 300 and the longest line has 20 chars, x is 400 - 150 - 7 =
		// 243.
		handler.hitAction.battle.dialogText.setX(400-handler.hitAction.battle.dialogText.getWidth()/2 - maxLen*0.35f);

		handler.hitAction.battle.autoPlay = true;
		// This is called after setZIndex on the base bar, so the sort sees its new value of 30.
		handler.hitAction.battle.sortChildren();
	}

}
