/*
 * Timer action that shows a shop's greeting once ShopSetupTask has built the screen. It posts the
 * count and detail updates through runOnUiThread, since those touch Android views, and adds a
 * speech-bubble sprite holding the message to the shop panel. It reads the shop type and the panel
 * from the ShopSetupTask that created it.
 */
package jp.welbefen;

import label.TextStyle;
import layout.TextAlign;
import text.TextLabel;
import timer.Action;
import timer.DelayedAction;

class HukidashiCallback implements Action
{
	final ShopSetupTask shopSetupTask;
	final String message;

	HukidashiCallback(ShopSetupTask shopSetupTask, String message)
	{
		this.shopSetupTask = shopSetupTask;
		this.message = message;
    }

    @Override
    public void run(final DelayedAction timer)
    {
		// Clears the flag ShopSetupTask set just before scheduling this action.
		shopSetupTask.gameScene.needsRefresh = false;
		shopSetupTask.gameScene.mainCharacter.setFrame(19);
		if (shopSetupTask.shopType == 75)
			shopSetupTask.gameScene.activity.runOnUiThread(new ShowOwnedCountTask(this));
		else shopSetupTask.gameScene.activity.runOnUiThread(new ShowGoldCountTask(this));
        shopSetupTask.gameScene.bubbleFrame = shopSetupTask.gameScene.assetLoader.getSprite("hukidashi");
        shopSetupTask.gameScene.bubbleFrame.setPosition(10.0f, 85.0f);
		shopSetupTask.panel.addChild(shopSetupTask.gameScene.bubbleFrame);
		shopSetupTask.gameScene.messageBox = new TextLabel(15.0f, 16.0f, shopSetupTask.gameScene.fontDark, "", 40, new TextStyle(TextAlign.LEFT), shopSetupTask.gameScene.renderContext);
		shopSetupTask.gameScene.messageBox.setScale(0.8f);
		shopSetupTask.gameScene.bubbleFrame.addChild(shopSetupTask.gameScene.messageBox);
		shopSetupTask.gameScene.messageBox.setText(message);
		shopSetupTask.gameScene.messageBox.setPivotX(shopSetupTask.gameScene.messageBox.getX());
		// Place the text vertically by its number of lines
		String[] lines = message.split("\\n");
		int lineCount = lines.length;
		// Lines are split on newline, so a three-line greeting gets Y 7 and a one-line greeting
		// gets Y 33; any other count keeps the Y of 16 given to the label at construction.
		switch (lineCount)
		{
			case 1:
			shopSetupTask.gameScene.messageBox.setY(33.0f);
			break;
			case 2:
			shopSetupTask.gameScene.messageBox.setY(19.0f);
			break;
			case 3:
			shopSetupTask.gameScene.messageBox.setY(7.0f);
			break;
		}
		shopSetupTask.gameScene.backgroundImage.setVisible(true);
		// Only type 75, which also shows the juel count, gets the juelButton.
		if (shopSetupTask.shopType == 75)
		{
			shopSetupTask.gameScene.juelButton.setVisible(true);
			shopSetupTask.gameScene.registerButton(shopSetupTask.gameScene.juelButton);
		}
		shopSetupTask.gameScene.activity.runOnUiThread(new ShowDetailViewsTask(this));
    }

}
