/*
 * Timer callback that opens the post-battle reward tutorial. It marks the battle finished, locks
 * game input, dims and raises the base bar, and shows the experience and gold sprites. It then
 * loads two explanation messages into the scene's message list, shows the first one placed by its
 * line count and longest line, and turns on auto play.
 */
package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

class RewardDisplayAction implements Action
{
	final StageTickAction tick;

	RewardDisplayAction(StageTickAction tickAction)
	{
		tick = tickAction;
	}

	@Override
	public void run(DelayedAction timer)
	{
		tick.handler.hitAction.battle.finished = true;
		tick.handler.hitAction.battle.game.inputLocked = true;
		tick.handler.hitAction.battle.baseBar.setAlpha(0.5f);
		tick.handler.hitAction.battle.baseBar.setZIndex(30);
		tick.handler.hitAction.battle.baseBar.setVisible(true);
		tick.handler.hitAction.battle.helperSprite.setVisible(true);
		// Both sprites get z index 55, which puts them above the base bar's 30, and they are kept
		// in trailA and trailB on the scene.
		tick.handler.hitAction.battle.trailA = tick.handler.hitAction.battle.assetLoader.getSprite("exp");
		tick.handler.hitAction.battle.trailA.setPosition(378f, 178f);
		tick.handler.hitAction.battle.trailA.setZIndex(55);
		tick.handler.hitAction.battle.addChild(tick.handler.hitAction.battle.trailA);
		tick.handler.hitAction.battle.trailB = tick.handler.hitAction.battle.assetLoader.getSprite("gold");
		tick.handler.hitAction.battle.trailB.setPosition(270f, 209f);
		tick.handler.hitAction.battle.trailB.setZIndex(55);
		tick.handler.hitAction.battle.addChild(tick.handler.hitAction.battle.trailB);

		// Clearing first leaves exactly these two entries, so messageIndex 0 selects the first
		// one.
		tick.handler.hitAction.battle.messages.clear();
		tick.handler.hitAction.battle.messages.add("敵を倒すと　経験値と\n　ゴールドをもらえます。");
		tick.handler.hitAction.battle.messages.add("また、低確率で　ジュエル、\n　宝箱を取得できます。");
		tick.handler.hitAction.battle.choiceButton.setVisible(true);
		tick.handler.hitAction.battle.attackIcon.setVisible(true);
		tick.handler.hitAction.battle.dialogText.setVisible(true);
		tick.handler.hitAction.battle.messageIndex = 0;
		tick.handler.hitAction.battle.dialogText.setText((CharSequence) tick.handler.hitAction.battle.messages.get(tick.handler.hitAction.battle.messageIndex));

		String s = (String) tick.handler.hitAction.battle.dialogText.getText();
		String[] ss;
		ss = s.split("\\n");
		// 行数に応じて縦位置を決める
		switch (ss.length) {
		case 1:
			tick.handler.hitAction.battle.dialogText.setY(191f);
			break;
		// The first message splits into two lines, so Y becomes 175; text with four or more lines
		// matches no case and keeps its previous Y.
		case 2:
			tick.handler.hitAction.battle.dialogText.setY(175f);
			break;
		case 3:
			tick.handler.hitAction.battle.dialogText.setY(148f);
			break;
		}
		int maxLen=0;
		ss = s.split("\\n");
		for( String line : ss )
		{
			if( maxLen < line.length() ) maxLen = line.length();
		}
		// The longest line of the first message has 12 characters, so x is 400 - width/2 - 4.2.
		tick.handler.hitAction.battle.dialogText.setX(400-tick.handler.hitAction.battle.dialogText.getWidth()/2 - maxLen*0.35f);
		tick.handler.hitAction.battle.autoPlay = true;
		// Only choiceMode 5 sets endingPlayed; sortChildren is not called here, unlike in the
		// weapon tutorial.
		if (tick.handler.hitAction.battle.choiceMode == 5) tick.handler.hitAction.battle.endingPlayed = true;
	}
}
