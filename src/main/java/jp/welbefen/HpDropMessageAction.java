/*
 * Shows the low-HP dialog. It marks the battle finished, locks input, dims and raises the base
 * bar, and loads two message lines. It then places the first line centered on screen and turns on
 * autoPlay.
 */
package jp.welbefen;

import timer.DelayedAction;
import timer.Action;

class HpDropMessageAction implements Action
{
    final DamageApplier applier;

    HpDropMessageAction(DamageApplier applier) {
        this.applier = applier;
    }

    @Override
    public void run(DelayedAction action) {
        BattleScene scene = applier.spawner.battle;
        scene.finished = true;
        scene.game.inputLocked = true;
        scene.baseBar.setAlpha(0.5f);
        scene.baseBar.setZIndex(30);
        scene.baseBar.setVisible(true);
        scene.helperSprite.setVisible(true);
        scene.messages.clear();
        scene.messages.add("HPが減ってきました。");
        scene.messages.add("回復アイテムを使いましょう。");
        scene.choiceButton.setVisible(true);
        scene.attackIcon.setVisible(true);
        scene.dialogText.setVisible(true);
        scene.messageIndex = 0;
        scene.dialogText.setText((CharSequence) scene.messages.get(scene.messageIndex));
        final String dialogContent = (String) scene.dialogText.getText();
        final String[] lines = dialogContent.split("\\n");
        // The vertical position depends on the line count: 1, 2 or 3 lines give y 191, 175 or 148,
        // and more lines keep the current y.
        switch (lines.length) {
            case 1:
                scene.dialogText.setY(191.0f);
                break;
            case 2:
                scene.dialogText.setY(175.0f);
                break;
            case 3:
                scene.dialogText.setY(148.0f);
                break;
        }
        int maxLen = 0;
        for (String textItem : lines) {
            if (maxLen < textItem.length()) {
                maxLen = textItem.length();
            }
        }
        // Centers the text on x 400, then shifts it left 0.35 px per character of the longest
        // line, so a 10-character line moves 3.5 px.
        final float linePaddingX = (maxLen * 0.35f);
        scene.dialogText.setX(400.0f - (scene.dialogText.getWidth() / 2) - linePaddingX);
        // With autoPlay on, BattleEffectAction.run returns at once, so no new throw effect starts
        // behind this dialog.
        scene.autoPlay = true;
        scene.sortChildren();
    }
}
