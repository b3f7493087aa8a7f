package jp.welbefen;

/**
 * Runs when the timer set by ShopSetupTask fires. It shows the currency line, the speech bubble
 * with the greeting, and then the list and detail views.
 */
class HukidashiCallback implements o1.a_2
{
	final ShopSetupTask shopSetupTask;
	final String message;

	HukidashiCallback(ShopSetupTask shopSetupTask, String message)
	{
		this.shopSetupTask = shopSetupTask;
		this.message = message;
    }

    @Override
    public void a(final o1.b_2 hue)
    {
		shopSetupTask.gameScene.needsRefresh = false;
		shopSetupTask.gameScene.mainCharacter.z1(19);
		// Shop 75 trades jewels, so it shows the jewel count. Every other shop shows gold.
		if (shopSetupTask.shopType == 75)
			shopSetupTask.gameScene.activity.runOnUiThread(new ShowOwnedCountTask(this));
		else shopSetupTask.gameScene.activity.runOnUiThread(new ShowGoldCountTask(this));
        shopSetupTask.gameScene.bubbleFrame = shopSetupTask.gameScene.assetLoader.loadSprite("hukidashi");
        shopSetupTask.gameScene.bubbleFrame.B(10.0f, 85.0f);
		shopSetupTask.panel.o0(shopSetupTask.gameScene.bubbleFrame);
		shopSetupTask.gameScene.messageBox = new g2.b_2(15.0f, 16.0f, shopSetupTask.gameScene.fontDark, "", 40, new g2.c_2(i3.b_2.LEFT), shopSetupTask.gameScene.renderContext);
		shopSetupTask.gameScene.messageBox.O0(0.8f);
		shopSetupTask.gameScene.bubbleFrame.o0(shopSetupTask.gameScene.messageBox);
		shopSetupTask.gameScene.messageBox.u1(message);
		shopSetupTask.gameScene.messageBox.P0(shopSetupTask.gameScene.messageBox.T());
		// Place the text vertically by its number of lines
		String[] ko = message.split("\\n");
		int kko = ko.length;
		// A message of more than three lines keeps the default vertical position.
		switch (kko)
		{
			case 1:
			shopSetupTask.gameScene.messageBox.D(33.0f);
			break;
			case 2:
			shopSetupTask.gameScene.messageBox.D(19.0f);
			break;
			case 3:
			shopSetupTask.gameScene.messageBox.D(7.0f);
			break;
		}
		shopSetupTask.gameScene.backgroundImage.setVisible(true);
		if (shopSetupTask.shopType == 75)
		{
			shopSetupTask.gameScene.durabilitySprite.setVisible(true);
		}
		// Android views must be changed on the UI thread, so this is posted to the activity.
		shopSetupTask.gameScene.activity.runOnUiThread(new ShowDetailViewsTask(this));
    }

}
