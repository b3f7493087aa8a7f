/*
 * Counterpart of ShowGoldCountTask for shop type 75: it shows the juel image instead of the gold
 * label and writes the player's juel count, followed by 個, into the count text view.
 */
package jp.welbefen;

import android.widget.TextView;

import jp.welbefen.rpg.R;

class ShowOwnedCountTask implements Runnable
{
    final HukidashiCallback hukidashiCallback;

	ShowOwnedCountTask(HukidashiCallback hukidashiCallback)
	{
		this.hukidashiCallback = hukidashiCallback;
	}

	@Override
	public void run()
	{
		hukidashiCallback.shopSetupTask.gameScene.goldLabel.setVisible(false);
		hukidashiCallback.shopSetupTask.gameScene.juelImage.setVisible(true);
		TextView countView = (TextView)hukidashiCallback.shopSetupTask.gameScene.activity.findViewById(R.id.textview6);
		countView.setText("所持       " + hukidashiCallback.shopSetupTask.gameScene.playerData.juel + " 個");
	}
}
