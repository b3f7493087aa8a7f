/*
 * UI-thread task that makes the item list, the name and description text views, and the count view
 * visible. HukidashiCallback posts it last, so the list appears together with the greeting bubble
 * rather than while the shop is being built.
 */
package jp.welbefen;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import jp.welbefen.rpg.R;

class ShowDetailViewsTask implements Runnable
{
	final HukidashiCallback hukidashiCallback;

	ShowDetailViewsTask(HukidashiCallback hukidashiCallback)
	{
		this.hukidashiCallback = hukidashiCallback;
	}

	@Override
	public void run()
	{
		ListView listView = (ListView)hukidashiCallback.shopSetupTask.gameScene.activity.findViewById(R.id.listview);
		listView.setVisibility(View.VISIBLE);
		TextView nameView = (TextView)hukidashiCallback.shopSetupTask.gameScene.activity.findViewById(R.id.textview4);
		nameView.setVisibility(View.VISIBLE);
		 TextView descriptionView = (TextView)hukidashiCallback.shopSetupTask.gameScene.activity.findViewById(R.id.textview5);
		 descriptionView.setVisibility(View.VISIBLE);
		 TextView countView = (TextView)hukidashiCallback.shopSetupTask.gameScene.activity.findViewById(R.id.textview6);
		 countView.setVisibility(View.VISIBLE);
	}
}
