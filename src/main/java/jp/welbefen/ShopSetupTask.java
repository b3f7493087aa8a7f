/*
 * Builds the shop screen for one shopType, then hands off to HukidashiCallback. It fills
 * gameScene.itemList either from a skillTable query or, for types 74 and 76, from the owned cards
 * in itemTable. It creates one list row per item in that same order and keeps the rows in
 * messageQueue; ItemClickListener later indexes itemList by the tapped row. Afterwards it hides
 * the action and shop buttons, places the shopkeeper, desk and player sprites on the panel, and
 * starts the player's move-in, with the greeting scheduled 0.5 s later.
 */
package jp.welbefen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.welbefen.rpg.R;

import app.input.GameDataTables;
import modifier.Action;
import modifier.ActionSequence;
import modifier.MoveAction;
import model.CardEntry;
import model.ItemData;
import sprite.Panel;
import sprite.Sprite;
import timer.DelayedAction;
import app.widget.ItemAdapter;
import app.widget.ItemListEntry;

class ShopSetupTask implements Runnable
{
	final GameScene gameScene;
	final int shopType;
	final Sprite button;
	final Panel panel;

	ShopSetupTask(GameScene gameScene, int shopType, Sprite button, Panel panel)
	{
		this.gameScene = gameScene;
		this.shopType = shopType;
		this.button = button;
		this.panel = panel;
	}

	@Override
	public void run()
	{
		// A fresh adapter on each run drops the rows of any previous shop.
		gameScene.activity.adapter = new ItemAdapter(gameScene.activity);
        ListView listView = (ListView)gameScene.activity.findViewById(R.id.listview);
        listView.setOnItemClickListener(gameScene.activity);
        listView.setAdapter(gameScene.activity.adapter);
		String condition = "";
		// Each condition is appended after "KIND IN", so it begins with the parenthesized KIND
		// list; types 71 to 73 also keep JUEL = 0 and type 75 keeps JUEL != 0.
		switch (shopType)
		{
			case 71:
			condition = "(1,2,3) AND JUEL = 0";
			break;
			case 72:
			condition = "(5,6) AND JUEL = 0";
			break;
			case 73:
			condition = "(4) AND JUEL = 0";
			break;
			case 76:
			condition = "(1,2,3)";
			break;
			case 74:
			condition = "(1,2,3,4,5,6)";
			break;
			case 75:
			condition = "(1,2,3,4,5,6,8) AND JUEL != 0";
			break;
		}
		gameScene.itemList.clear();
		gameScene.messageQueue.clear();
		// Types 74 and 76 work on the player's own cards rather than the queried catalogue.
		if (shopType != 74 && shopType != 76)
		{
			// Only items with MISE_FLG = 1 and a STAGE no higher than the player's maxStage,
			// ordered by KIND then NUM.
			gameScene.itemList = gameScene.skillTable.query(
				"MISE_FLG = 1 AND STAGE <= " + gameScene.playerData.maxStage + " AND KIND IN " + condition + " ORDER BY KIND, NUM");
		}
		else
		{
			for (CardEntry card: (List<CardEntry>) gameScene.itemTable.getAll())
			{
				ItemData item = gameScene.skillTable.findById(card.itemId);
				// The card's own id replaces the item id, so later findById(item.id) calls
				// reach this card.
				item.id = card.id;
				// A card counts as equipped if its id sits in any of the ten equip slots.
				boolean equipped = card.id == gameScene.equipSlots.slot1
					|| card.id == gameScene.equipSlots.slot2
					|| card.id == gameScene.equipSlots.slot3
					|| card.id == gameScene.equipSlots.slot4
					|| card.id == gameScene.equipSlots.slot5
					|| card.id == gameScene.equipSlots.slot6
					|| card.id == gameScene.equipSlots.slot7
					|| card.id == gameScene.equipSlots.slot8
					|| card.id == gameScene.equipSlots.slot9
					|| card.id == gameScene.equipSlots.slot10;
				if (shopType == 74)
				{
					// Equipped cards are not offered for sale
					if (!equipped && item.category != 8)
						gameScene.itemList.add(item);
				}
				// Type 76 lists only category 1 to 3 cards, equipped or not.
				if (shopType == 76)
				{
					if (item.category == 1 || item.category == 2 || item.category == 3)
						gameScene.itemList.add(item);
				}
			}
		}
        for (ItemData item : (List<ItemData>) gameScene.itemList)
        {
            ItemListEntry entry = new ItemListEntry();
            try
            {
				String dainozuya = item.category == 8 ? "a": "";
				String dainozuya2 = GameDataTables.categoryNames[item.category];
                // The icon path is gfx/item/<category name>/<category name><imageNo>.png, with "a"
                // before .png for category 8; a missing file leaves the icon null and the row
                // still appears.
                InputStream in = gameScene.activity.getResources().getAssets().open("gfx/item/"+ dainozuya2 + "/" + dainozuya2 + item.imageNo + dainozuya + ".png");
                try
                {
                    Bitmap img = BitmapFactory.decodeStream(in);
                    entry.icon = img;
                }
                finally
                {
                    in.close();
                }
            }
            catch (IOException e)
            {
            }
            entry.name = item.name;
			// Type 73 rows get the pack suffix except item 88, and show the list price.
			if (shopType == 73)
			{
				if (item.id != 88)
					entry.name = entry.name + " 3個入";
				entry.priceText = item.price + " G";
			}
			else if (shopType == 74)
			{
				// Same selling-price formula as ItemClickListener, so the list and detail prices
				// agree.
				CardEntry card = gameScene.itemTable.findById(item.id);
				int satini = item.price / 2;
				if (item.category == 1 || item.category == 2 || item.category == 3)
				{
					entry.name += " Lv" + card.level;
					satini += (int)(satini * ((card.level - 1) / (float)5));
				}
				if (item.category == 4)
				{
					entry.name += card.level + " 個入";
					satini = (int)((satini / 3.0f) * card.level);
				}
				entry.priceText = satini + " G";
			}
			else if (shopType == 76)
			{
				// Training rows show the card level and no price; the cost appears only in the
				// detail text.
				CardEntry card = gameScene.itemTable.findById(item.id);
				entry.name += " Lv" + card.level;
				entry.priceText = "";
			}
			else if (shopType == 75)
			{
				entry.priceText = item.jewelPrice + " 個";
			}
			else entry.priceText = item.price + " G";
            gameScene.activity.adapter.add(entry);
			// messageQueue keeps the rows in itemList order.
			entry.id = item.id;
			gameScene.messageQueue.add(entry);
        }
        // Replaces the activity set as listener above, so taps reach ItemClickListener.
        listView.setOnItemClickListener(new ItemClickListener(this));
		// indexOf yields -1 when the button is not in equipItemButtons.
		gameScene.selectedIndex = gameScene.equipItemButtons.indexOf(button);
		gameScene.selectedSlot = button;
		if (gameScene.contentGroup != null)
			gameScene.contentGroup.setVisible(false);
		gameScene.registerButton(gameScene.outButton);
		gameScene.hideSprite(gameScene.buyButton);
		gameScene.hideSprite(gameScene.saleButton);
		gameScene.hideSprite(gameScene.trainButton);
		gameScene.hideSprite(gameScene.shopButton1);
		gameScene.hideSprite(gameScene.shopButton2);
		gameScene.hideSprite(gameScene.shopButton3);
		gameScene.hideSprite(gameScene.shopButton4);
		gameScene.hideSprite(gameScene.shopButton5);
		gameScene.hideSprite(gameScene.shopButton6);
		String message = "";
		switch (shopType)
		{
			case 71:
			gameScene.spriteA = gameScene.assetLoader.loadImage("tenin1");
			message = "   いらっしゃい！";
			break;
			case 72:
			gameScene.spriteA = gameScene.assetLoader.loadImage("tenin2");
			message = " いらっしゃいませ！";
			break;
			case 73:
			gameScene.spriteA = gameScene.assetLoader.loadImage("tenin3");
			message = " 道具屋へようこそ！";
			break;
			case 76:
			gameScene.spriteA = gameScene.assetLoader.loadImage("tenin6");
			message = "  いらっしゃい！\n  鍛える武器を\n  選んでくれ！";
			break;
			case 74:
			gameScene.spriteA = gameScene.assetLoader.loadImage("tenin4");
			message = "  質屋へようこそ！\n  売るアイテムを\n  選んでね！";
			break;
			case 75:
			gameScene.spriteA = gameScene.assetLoader.loadImage("tenin5");
			message = "よく来たね。\nジュエルとアイテムを\n交換してあげよう。";
			break;
		}
		gameScene.eventCode = shopType;
		gameScene.backgroundGroup.setVisible(false);
        gameScene.spriteA.setPosition(50.0f, 215.0f);
        gameScene.spriteA.animate(GameDataTables.shortCycleLoopDup);
		gameScene.spriteA.setScale(2.0f);
		panel.addChild(gameScene.spriteA);
		gameScene.deskSprite = gameScene.assetLoader.getSprite("tsukue1");
        gameScene.deskSprite.setPosition(20.0f, 235.0f);
		panel.addChild(gameScene.deskSprite);
        gameScene.mainCharacter = gameScene.assetLoader.loadImage("p" + gameScene.playerData.characterId);
        gameScene.mainCharacter.setPosition(160.0f, 327.0f);
		gameScene.mainCharacter.setFrame(19);
        gameScene.mainCharacter.animate(GameDataTables.quadLoopC);
		gameScene.mainCharacter.setScale(2.0f);
		panel.addChild(gameScene.mainCharacter);
		panel.sortChildren();
		// The character slides 50 units left and 50 up over 0.5 s, the same span as the greeting
		// delay below.
		gameScene.mainCharacter.addAction(new ActionSequence(new Action[] {new MoveAction(0.5f, gameScene.mainCharacter.getX(), gameScene.mainCharacter.getX() - 50.0f, gameScene.mainCharacter.getY(), gameScene.mainCharacter.getY() - 50.0f)}));
		// needsRefresh stays true until HukidashiCallback clears it.
		gameScene.needsRefresh = true;
		// Show the shopkeeper's greeting after the character has moved in
		HukidashiCallback callback = new HukidashiCallback(this, message);
		gameScene.startEffect(new DelayedAction(0.5f, callback));
	}

}
