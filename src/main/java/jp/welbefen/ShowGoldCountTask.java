/*
 * UI-thread task, posted by HukidashiCallback for every shop type but 75, that shows the gold
 * label, hides the juel image and writes the player's current gold into the count text view.
 */
package jp.welbefen;

import android.widget.TextView;

import jp.welbefen.rpg.R;

class ShowGoldCountTask implements Runnable
{
	final HukidashiCallback hukidashiCallback;

	ShowGoldCountTask(HukidashiCallback hukidashiCallback)
	{
		this.hukidashiCallback = hukidashiCallback;
	}

	@Override
	public void run()
	{
		hukidashiCallback.shopSetupTask.gameScene.goldLabel.setVisible(true);
		hukidashiCallback.shopSetupTask.gameScene.juelImage.setVisible(false);
		 TextView countView = (TextView)hukidashiCallback.shopSetupTask.gameScene.activity.findViewById(R.id.textview6);
		countView.setText("所持       " + hukidashiCallback.shopSetupTask.gameScene.playerData.gold + " G");
	}


}
