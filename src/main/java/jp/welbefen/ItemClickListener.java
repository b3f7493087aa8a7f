/*
 * Fills the shop's detail area when a list row is tapped. It takes the ItemData at the same index
 * in itemList, builds the name and a price-plus-stats text, and shows the one action button that
 * matches the shop type. It then swaps the preview sprite and attaches the item to all three
 * buttons. The indexes line up because ShopSetupTask adds the adapter rows in itemList order.
 */
package jp.welbefen;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import jp.welbefen.rpg.R;

import app.input.GameDataTables;
import model.CardEntry;
import model.ItemData;

class ItemClickListener implements AdapterView.OnItemClickListener
{
	final ShopSetupTask shopSetupTask;

	ItemClickListener(ShopSetupTask shopSetupTask)
	{
		this.shopSetupTask = shopSetupTask;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		ItemData item = (ItemData)shopSetupTask.gameScene.itemList.get(position);
		String ndesuyo = item.name;
		int kzu = item.jewelPrice;
		String attackinfo;
		// A nonzero jewelPrice shows the price in jewels instead of gold.
		if (kzu == 0)
		{
			// The type 74 selling price needs the card's level; if the lookup throws, the tap is
			// ignored and the panel keeps its old content.
			if (shopSetupTask.shopType == 74)
			{
				CardEntry card;
				try
				{
					card = shopSetupTask.gameScene.itemTable.findById(item.id);
				}
				catch (Exception e)
				{
					return;
				}
				// Selling price: half the list price, scaled by level or pack size
				int satini = item.price / 2;
				if (item.category == 1 || item.category == 2 || item.category == 3)
				{
					ndesuyo += " Lv" + card.level;
					// For example, a list price of 1000 at Lv3 gives 500 + (int)(500 * 2/5f) = 700
					// G.
					satini += (int)(satini * ((card.level - 1) / (float)5));
				}
				if (item.category == 4)
				{
					ndesuyo += " " + card.level + "個入";
					// Here the level counts the items in the pack: a list price of 1000 at level 6
					// gives (int)((500 / 3f) * 6) = 1000 G.
					satini = (int)((satini / 3.0f) * card.level);
				}
				attackinfo = satini + " G\n";
			}
			else
				attackinfo = item.price + " G\n";
		}
		else
			attackinfo = item.jewelPrice + " 個\n";
		// Exactly one of the three action buttons is shown: saleButton for 74, trainButton for
		// 76, buyButton otherwise.
		if (shopSetupTask.shopType == 74)
		{
			shopSetupTask.gameScene.buyButton.setVisible(false);
			shopSetupTask.gameScene.saleButton.setVisible(true);
			shopSetupTask.gameScene.trainButton.setVisible(false);
			shopSetupTask.gameScene.registerButton(shopSetupTask.gameScene.saleButton);
		}
		else if (shopSetupTask.shopType == 76)
		{
			shopSetupTask.gameScene.buyButton.setVisible(false);
			shopSetupTask.gameScene.saleButton.setVisible(false);
			shopSetupTask.gameScene.trainButton.setVisible(true);
			shopSetupTask.gameScene.registerButton(shopSetupTask.gameScene.trainButton);
		}
		else
		{
			shopSetupTask.gameScene.buyButton.setVisible(true);
			shopSetupTask.gameScene.saleButton.setVisible(false);
			shopSetupTask.gameScene.trainButton.setVisible(false);
			shopSetupTask.gameScene.registerButton(shopSetupTask.gameScene.buyButton);
		}
		// The previous preview is only hidden, not removed, before the new one is added under
		// backgroundImage.
		if (shopSetupTask.gameScene.contentGroup != null)
			shopSetupTask.gameScene.contentGroup.setVisible(false);
		String suffix = item.category == 8 ? "a":"";
		shopSetupTask.gameScene.contentGroup = shopSetupTask.gameScene.assetLoader.getSprite(GameDataTables.categoryNames[item.category] + item.imageNo + suffix);
		shopSetupTask.gameScene.contentGroup.setPosition(16.0f, 80.0f);
		shopSetupTask.gameScene.contentGroup.setScale(1.6f);
    	shopSetupTask.gameScene.backgroundImage.addChild(shopSetupTask.gameScene.contentGroup);
		switch (item.category)
		{
			case 1:
			case 2:
			case 3:
			{
				// Training replaces the whole text: the break inside this branch drops the price
				// built above and skips the stats below.
				if (shopSetupTask.shopType == 76)
				{
					CardEntry denden = shopSetupTask.gameScene.itemTable.findById(item.id);
					int mama = denden.level;
					if (mama != 9)
					{
						int upmoney = item.price;
						if (upmoney == 10)
							upmoney = upmoney * 100;
						// The cost scales with the current level: a price of 800 at Lv2 gives 800
						// * 2 / 4 = 400 G, and a price of exactly 10 is first raised to 1000.
						upmoney = upmoney * mama / 4;
						attackinfo = upmoney + "G\n";
						attackinfo += "Lv " + denden.level + " → " + "Lv " + (denden.level + 1);
					}
					else
					{
						// Level 9 is the maximum
						shopSetupTask.gameScene.trainButton.setVisible(false);
						attackinfo = " - G\n" + "Lv 9\n※これ以上は鍛えられ\n  ません";
					}
					break;
				}
				attackinfo += "攻撃力: " + item.power + "\n";
				attackinfo += "耐久力: " + item.durability + "\n";
				attackinfo += "消費BP: " + item.cost + "\n";
				attackinfo += "準備速度: " + item.speed + "\n";
				break;
			}
			case 4:
			{
				attackinfo += item.power + "\n";
				// Keeps the name in step with the suffix ShopSetupTask adds to type 73 list rows.
				if (shopSetupTask.shopType == 73)
					if (item.id != 88)
						ndesuyo = ndesuyo + " 3個入";
				break;
			}
			case 5:
			{
				attackinfo += "守備力: " + item.power + "\n";
				break;
			}
			case 6:
			case 8:
			{
				attackinfo += item.power + "\n";
				break;
			}
			default:
				break;
		}
		TextView nameView = (TextView)shopSetupTask.gameScene.activity.findViewById(R.id.textview4);
		nameView.setText(ndesuyo);
		TextView infoView = (TextView)shopSetupTask.gameScene.activity.findViewById(R.id.textview5);
		infoView.setText(attackinfo);
		// Every button gets the item, so whichever one is visible can act on the current
		// selection.
		shopSetupTask.gameScene.buyButton.setUserData(item);
		shopSetupTask.gameScene.saleButton.setUserData(item);
		shopSetupTask.gameScene.trainButton.setUserData(item);
	}
}
