package jp.welbefen;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import app.input.AbstractKeyHandler;
import core.AnimationTimings;
import app.input.ResourceLoader;
import data.CardCatalog;
import data.CardRepository;
import data.DataRepository;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import jp.welbefen.rpg.R;
import model.CardEntry;
import model.EquipSlots;
import model.ItemData;
import model.PlayerData;
import ui.ItemListEntry;

public class GameScene extends AbstractKeyHandler implements c2.c_2.a_2,
		z1.b_2 {

	List itemList;
	PlayerData playerData;

	private DataRepository saveManager;
	CardRepository itemTable;

	c2.c_2 detailCard;
	c2.c_2 buyButton;
	private c2.c_2 backButton;
	c2.c_2 rewardSprite2;
	private c2.c_2 closeButton2;
	private c2.c_2 plusButtonB;
	EquipSlots equipSlots;

	private s2.e_2 actionScheduler;

	private g2.b_2 countLabel2;

	List hiddenList;
	boolean needsRefresh;
	private g2.b_2 countShadow2;

	private List kijunTags;

	private g2.b_2 bgmStatusLabel;

	private g2.b_2 bgmVolumeValue;

	private g2.b_2 bgmVolumeLabel;

	private g2.b_2 ownedLabel2;

	private g2.b_2 costLabel2;

	private g2.b_2 descriptionLabel;

	c2.e_2 bubbleFrame;

	private g2.b_2 bgmStatusValue;

	private List messageQueue;
	private g1.a_2 backdrop;

	private g2.b_2 itemCountLabel;

	BaseShopScreen activity;
	private g2.b_2 goalLabel;

	private x1.a_2 backgroundSprite;
	int eventCode;
	c2.a_2 mainCharacter;
	g2.b_2 messageBox;
	c2.c_2 durabilitySprite;
	c2.c_2 attackSprite;
	c2.c_2 defenseSprite;
	c2.c_2 frame;
	ResourceLoader assetLoader;
	c2.a_2 spriteA;
	private String[] choices;
	private int messageIndex;
	final int MAX_FRAME_RATE;
	private c2.c_2 backgroundSprite2;
	c2.e_2 contentGroup;
	c2.e_2 backgroundImage;
	c2.e_2 deskSprite;
	private c2.c_2 closeButton;
	c2.e_2 backgroundGroup;
	private c2.c_2 skipButton;
	c2.c_2 portraitSlot2;
	c2.c_2 portraitSlot3;
	c2.c_2 portraitSlot4;
	private List buttonList;
	private c2.c_2 btnLeft;
	private c2.c_2 bgmOffIcon;
	private c2.c_2 seOnIcon;
	private c2.c_2 bgmOnIcon;
	private c2.c_2 cardBack;
	c2.c_2 cursorMarker;
	private c2.c_2 bgmDetailIconA;
	private c2.c_2 bgmDetailIconB;
	private int currentStage;
	private boolean actionPending;

	CardCatalog skillTable;

	private void handleSelection(c2.e_2 grp, final c2.c_2 sp2) {

		int type = sp2.B0();
		// Types 71-76 open a shop. The selected tag moves and the other tags hide. ShopSetupTask
		// then builds the shop on the UI thread.
		if (type == 71 || type == 72 || type == 73 || type == 74 || type == 75
				|| type == 76) {

			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TextView textViewA = (TextView) activity
							.findViewById(R.id.textview4);
					textViewA.setText("");
					TextView textViewB = (TextView) activity
							.findViewById(R.id.textview5);
					textViewB.setText("");
					TextView textViewC = (TextView) activity
							.findViewById(R.id.textview6);
					textViewC.setText("");
				}
			});

			sp2.z(new s1.i_2(0.5f, sp2.T(), -10f, sp2.f0(), -7f));
			for (final Object element : kijunTags) {
				final c2.c_2 sp = (c2.c_2) element;
				if (sp != sp2)
					sp.setVisible(false);
				f1(sp);
			}

			activity.runOnUiThread(new ShopSetupTask(this, type, sp2, grp));
		}

		String addString = "";
		if (type == 51) {
			final ItemData sd;
			try {
				// If the sprite's payload is not an ItemData, the tap is ignored without feedback.
				sd = (ItemData) sp2.C0();
			} catch (Exception e) {
				return;
			}

			int price = sd.price;
			switch (eventCode) {
			case 71:
			case 74:
				addString = "\n  まいど！";
				break;
			case 72:
			case 73:
				addString = "\nありがとうございます！";
				break;
			case 75:
				addString = "\n  ありがとう。";
				break;
			case 76:
				addString = "\n武器が強くなったぞ！";
				break;
			}

			// buy with gold
			if (eventCode == 71 || eventCode == 72 || eventCode == 73) {
				messageBox.D(9f);

				// The gold check comes before any change, so a failed purchase leaves the card
				// table and the save untouched.
				if (playerData.gold < price) {
					messageBox.u1("\nゴールドが足りません。");
					messageBox.P0(messageBox.T());
					return;
				}
				messageBox.u1(addString);
				messageBox.P0(messageBox.T());

				CardEntry entry2 = new CardEntry();

				// Item 88 adds a jewel instead of a card entry.
				if (sd.id != 88) {
					entry2.itemId = sd.id;
					if (sd.category == 4)
						entry2.level = 3;
					else
						entry2.level = 1;
					entry2.exp = 0;
					itemTable.add(entry2);
				}
				else
					playerData.jewels++;

				playerData.gold -= price;
				saveManager.save(playerData);

			}

			// upgrade an owned card
			if (eventCode == 76) {

				final CardEntry entry2 = itemTable.find(sd.id);
				int updatePrice = price;
				if(updatePrice == 10){
					updatePrice *= 100;
				}
				// Upgrade cost is set by the level before the increment, with integer division:
				// price 200 at Lv3 costs 200*3/4 = 150. A base price of exactly 10 becomes 1000
				// first, so at Lv2 it costs 1000*2/4 = 500.
				updatePrice = updatePrice * entry2.level / 4;

				messageBox.D(9f);

				if (playerData.gold < updatePrice) {
					messageBox.u1("\nゴールドが足りません。");
					messageBox.P0(messageBox.T());
					return;
				}
				messageBox.u1(addString);
				messageBox.P0(messageBox.T());

				entry2.level++;

				for (final Object element : itemList) {

					final ItemListEntry listEntry = (ItemListEntry) element;
					if (listEntry.id == sd.id) {
						// Views and the adapter are touched only through runOnUiThread, as Android
						// requires for changes from another thread. The label reads entry2.level
						// after the increment above.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								listEntry.label = sd.name;
								listEntry.label += " Lv";
								listEntry.label += entry2.level;
								activity.adapter.notifyDataSetChanged();
							}
						});
						break;
					}
				}

				itemTable.update(entry2);

				playerData.gold -= updatePrice;
				saveManager.save(playerData);

				// These checks are not exclusive, so every equip slot holding this card gets its
				// new label.
				if (entry2.id == equipSlots.slot1) {
					choices[0] = sd.name;
					choices[0] += " Lv";
					choices[0] += entry2.level;
				}

				if (entry2.id == equipSlots.slot2) {
					choices[1] = sd.name;
					choices[1] += " Lv";
					choices[1] += entry2.level;
				}

				if (entry2.id == equipSlots.slot3) {
					choices[2] = sd.name;
					choices[2] += " Lv";
					choices[2] += entry2.level;
				}

				if (entry2.id == equipSlots.slot4) {
					choices[3] = sd.name;
					choices[3] += " Lv";
					choices[3] += entry2.level;
				}

				if (entry2.id == equipSlots.slot5) {
					choices[4] = sd.name;
					choices[4] += " Lv";
					choices[4] += entry2.level;
				}

			}

			// sell an owned card
			if (eventCode == 74) {

				CardEntry entry2 = itemTable.find(sd.id);

				messageBox.D(9f);
				messageBox.u1(addString);
				messageBox.P0(messageBox.T());

				// Resale is half the base price. Categories 1-3 add a fifth of that per level
				// above 1: price 300 at Lv3 gives 150 + (int)(150*0.4) = 210. Category 4 instead
				// scales by level/3: 150/3*3 = 150. Category 4 cards are bought at Lv3, so they
				// sell back at half price.
				int determinedWorth = sd.price / 2;
				if (sd.category == 1
						|| sd.category == 2 || sd.category == 3) {
					determinedWorth += (int) (determinedWorth * ((entry2.level - 1) / 5f));
				}
				
				if(sd.category == 4){
					determinedWorth = (int) (determinedWorth / 3.0f * entry2.level);
				}

				playerData.gold += determinedWorth;
				itemTable.remove(sd.id);
				saveManager.save(playerData);

				// these kinds go back on sale in the jewel shop once sold
				int itemKind = entry2.itemId;
				// Buying from the jewel shop sets listed to 0, which makes these items one-time
				// purchases. Setting it back to 1 when they are sold puts them on sale again.
				if (itemKind == 80 || itemKind == 81 || itemKind == 82
						|| itemKind == 83 || itemKind == 84 || itemKind == 85
						|| itemKind == 139 || itemKind == 169 || itemKind == 170) {

					ItemData skillItem = skillTable.get(itemKind);
					skillItem.listed = 1;
					skillTable.save(skillItem);

				}

				for (final Object element : itemList) {

					final ItemListEntry listEntry = (ItemListEntry) element;
					if (listEntry.id == sd.id) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								activity.adapter.remove(listEntry);
								activity.adapter.notifyDataSetChanged();
							}
						});
						// Keeps hiddenList in step with the adapter row removed on the UI thread.
						hiddenList.remove(sd);
						break;
					}
				}

			}

			// buy with jewels
			if (eventCode == 75) {

				messageBox.D(9f);
				// The jewel check comes before the listing is cleared, so an unaffordable item
				// stays on sale.
				if (playerData.jewels < sd.jewelPrice) {
					messageBox.u1("\nジュエルが足りません。");
					messageBox.P0(messageBox.T());
					return;
				}
				for (final Object element : itemList) {

					final ItemListEntry listEntry = (ItemListEntry) element;
					if (listEntry.id == sd.id) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								activity.adapter.remove(listEntry);
								activity.adapter.notifyDataSetChanged();
							}
						});
						hiddenList.remove(sd);
						break;
					}
				}

				sd.listed = 0;

				skillTable.save(sd);

				messageBox.u1(addString);
				messageBox.P0(messageBox.T());

				playerData.jewels -= sd.jewelPrice;
				itemCountLabel.u1(playerData.jewels + " 個");
				// These ids grant points, charges or capacity instead of adding a card: 78 gives
				// +10 points, 79 gives +20 and 141 gives +30, 86 adds a charge and 87 adds
				// capacity.
				if (sd.id != 78 && sd.id != 79 && sd.id != 86 && sd.id != 87 && sd.id != 141) {

					CardEntry entry2 = new CardEntry();
					entry2.itemId = sd.id;
					entry2.level = 1;
					entry2.exp = 0;
					itemTable.add(entry2);

				} else {
					switch (sd.id) {
					case 141:
						playerData.points += 30;
						break;
					case 78:
						playerData.points += 10;
						break;
					case 79:
						playerData.points += 20;
						break;
					case 86:
						playerData.charges++;
						break;
					case 87:
						playerData.capacity++;
					}
				}

				saveManager.save(playerData);
			}

			spriteA.z1(3);

			L0(new o1.b_2(1f, new o1.a_2() {
				@Override
				public void a(o1.b_2 delayed) {
					spriteA.w1(AnimationTimings.shortCycleLoopDup);
				}

			}));

			f1(buyButton);
			f1(rewardSprite2);
			f1(attackSprite);
			buyButton.setVisible(false);
			rewardSprite2.setVisible(false);
			attackSprite.setVisible(false);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					backgroundImage.setVisible(false);
					TextView textViewA = (TextView) activity
							.findViewById(R.id.textview4);
					textViewA.setText("");
					TextView textViewB = (TextView) activity
							.findViewById(R.id.textview5);
					textViewB.setText("");
					if (eventCode == 75) {
						TextView textViewC = (TextView) activity
								.findViewById(R.id.textview6);
						textViewC.setText("所持       " + playerData.jewels + " 個");
					} else {
						TextView textViewC = (TextView) activity
								.findViewById(R.id.textview6);
						textViewC.setText("所持       " + playerData.gold + " G");
					}

				}
			});

		}

		if (type == 52) {
			// Stays true until the delayed callback below clears it 0.5 later. Until then
			// handleMenuAction and startOpeningAnimation ignore input.
			needsRefresh = true;

			f1(buyButton);
			f1(rewardSprite2);
			f1(attackSprite);
			f1(defenseSprite);

			mainCharacter.n1(true);
			mainCharacter.w1(AnimationTimings.tenFrameLoopCopy);

			mainCharacter.z(new s1.i_2(0.5f, mainCharacter.T(),
					mainCharacter.T() + 50f, mainCharacter.f0(),
					mainCharacter.f0() + 50f));

			switch (eventCode) {
			case 76:
			case 71:
				addString = "  またどうぞ！";
				break;
			case 72:
				addString = "  また来てね！";
				break;
			case 73:
				addString = " またのお越しを\n お待ちしています！";
				break;
			case 74:
				addString = " ご利用ありがとう\n ございました！";
				break;
			case 75:
				addString = "  またおいで。";
				break;
			}

			messageBox.u1(addString);
			messageBox.P0(messageBox.T());

			// vertical offset depends on how many lines the farewell has
			int lineCount = addString.split("\\n").length;

			// addString.split gives 2 for the farewells of 73 and 74, which contain one newline,
			// and 1 for the rest, including the empty string when eventCode matches no case.
			switch (lineCount) {
			case 3:
				messageBox.D(7f);
				break;
			case 2:
				messageBox.D(19f);
				break;
			case 1:
				messageBox.D(33f);
				break;
			}

			L0(new o1.b_2(0.5f, new o1.a_2() {
				@Override
				public void a(o1.b_2 delayed) {
					needsRefresh = false;
					buyButton.setVisible(false);
					rewardSprite2.setVisible(false);
					attackSprite.setVisible(false);
					assetLoader.reset();
					f1(buyButton);
					f1(rewardSprite2);
					f1(attackSprite);
					f1(defenseSprite);

					c1(cursorMarker);
					c1(portraitSlot2);
					c1(portraitSlot3);
					c1(portraitSlot4);
					c1(frame);
					c1(detailCard);

					contentGroup.setVisible(false);
					spriteA.setVisible(false);
					backgroundGroup.setVisible(false);
					mainCharacter.setVisible(false);
					durabilitySprite.setVisible(false);
					deskSprite.setVisible(false);
					bubbleFrame.setVisible(true);

					cursorMarker.B(85f, 140f);
					portraitSlot2.B(225f, 170f);
					portraitSlot3.B(442f, 170f);
					portraitSlot4.B(58f, 277f);
					frame.B(598f, 238f);
					detailCard.B(594f, 130f);

					cursorMarker.setVisible(true);
					portraitSlot2.setVisible(true);
					portraitSlot3.setVisible(true);
					portraitSlot4.setVisible(true);
					frame.setVisible(true);
					detailCard.setVisible(true);

				}
			}));
		}

	}

	private void startOpeningAnimation(c2.e_2 grp, final c2.c_2 sp) {
		// needsRefresh is never cleared on this path, so a second tap cannot start another
		// transition.
		if (!needsRefresh) {
			needsRefresh = true;
			int id = sp.B0();

			if (id == 58) {

				// 27 black tiles covering the screen one after another
				for (int i = 0; i < 27; i++) {
					r1.a_2 sp2 = assetLoader.loadSprite("kuro");

					o0(sp2);
					sp2.S0(100);
					sp2.S(i * 30);
					sp2.z(new s1.p_2(new s1.f_2[] { new s1.n_2(0.0f,
							0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f), new s1.b_2(
							0.3f), new s1.b_2(i * 0.02f),
							new s1.n_2(0.2f, 0.0f, 1.01f, 1f, 1f, 0f,
									0f) }));

				}

				activity.fadingOut = true;

				c2.e_2 loadingSprite = assetLoader.loadSprite("nowLoading");
				loadingSprite.B(30f, 380f);
				o0(loadingSprite);
				loadingSprite.b(0f);
				loadingSprite.E(GL10.GL_SRC_ALPHA,
						GL10.GL_ONE_MINUS_SRC_ALPHA);
				loadingSprite.z(new s1.p_2(new s1.f_2[] { new s1.b_2(0.2f),
						new s1.a_2(0.65f, 0, 1) }));

				c2.a_2 sp3 = assetLoader.loadImage("tenin"
						+ (int) ((7 * Math.random())));
				sp3.B(417f, 387f);
				sp3.O0(2f);
				sp3.b(0f);

				o0(sp3);

				sp3.z1(3);
				sp3.E(GL10.GL_SRC_ALPHA,
						GL10.GL_ONE_MINUS_SRC_ALPHA);
				sp3.z(new s1.p_2(new s1.f_2[] { new s1.b_2(0.3f), new s1.a_2(
						0.65f, 0, 1) }));

				o1.a_2 second = new o1.a_2() {

					@Override
					public void a(o1.b_2 delayed) {
						activity.screenWidth = 1;
						activity.screenHeight = 1;
						assetLoader.flush();
						activity.activity.reset();
						BattleScene battle = new BattleScene(h1());
						h1().m().B(battle);
						h1().H(battle);

					}
				};

				L0(new o1.b_2(1.1f, second));
			}
		}
	}

	private void handleMenuAction(c2.e_2 grp, final c2.c_2 sp) {
		if (needsRefresh)
			return;

		needsRefresh = true;

		int id = sp.B0();
		String addString = "武器投げRPG 空島クエスト Lv" + playerData.level + " https://play.google.com/store/apps/details?id=com.example.rpg";

		switch (id) {
		case 25: // twitter
			// The flag is saved before the share screen is opened, so it stays set even if
			// startActivity throws.
			if (playerData.tweeted == 0) {
				playerData.tweeted = 1;
				saveManager.save(playerData);
			}
			{
				try {
					Intent msg = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + addString));
					activity.startActivity(msg);
				} catch (Exception e) {
					System.out.println(e.toString());
				}
			}
			break;
		case 26: // LINE
			if (playerData.lineShared == 0) {
				playerData.lineShared = 1;
				saveManager.save(playerData);
			}
			{
				try {
					Intent msg = new Intent(Intent.ACTION_VIEW, Uri.parse("http://line.me/R/msg/text/" + addString));
					activity.startActivity(msg);
				} catch (Exception e) {
					System.out.println(e.toString());
				}
			}
			break;
		case 32:
			// Only 0 or 2 is changed to 1. Other values are saved unchanged.
			if (playerData.promoStatus == 0 || playerData.promoStatus == 2) {
				playerData.promoStatus = 1;
				saveManager.save(playerData);
			}
			{
				try {
					Intent msg = new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.example.Rpg2"));
					activity.startActivity(msg);
				} catch (Exception e) {
					System.out.println(e.toString());
				}
			}
			break;
		case 27:
			// toggle BGM
			if (playerData.bgmEnabled == 1) {

				activity.bgm.stop();

				playerData.bgmEnabled = 0;

				f1(bgmOnIcon);

				c1(bgmOffIcon);
				bgmOffIcon.setVisible(true);
				bgmOnIcon.setVisible(false);
				bgmOffIcon.b(1.0f);
				bgmStatusLabel.u1("ＯＦＦ");
				bgmVolumeLabel.setVisible(false);
				bgmVolumeValue.setVisible(false);
				bgmDetailIconA.setVisible(false);
				bgmDetailIconB.setVisible(false);

			} else {

				activity.bgm.play();

				playerData.bgmEnabled = 1;

				f1(bgmOffIcon);

				c1(bgmOnIcon);
				bgmOnIcon.setVisible(true);
				bgmOffIcon.setVisible(false);
				bgmOnIcon.b(1.0f);
				bgmStatusLabel.u1("ＯＮ");
				bgmVolumeLabel.setVisible(true);
				bgmVolumeValue.setVisible(true);
				bgmDetailIconA.setVisible(true);
				bgmDetailIconB.setVisible(true);
			}

			bgmStatusValue.u1(bgmStatusLabel.p1());
			saveManager.save(playerData);
			break;
		case 28:
			// toggle sound effects
			if (playerData.seEnabled == 1) {

				playerData.seEnabled = 0;

				f1(seOnIcon);

				c1(cardBack);
				cardBack.setVisible(true);
				seOnIcon.setVisible(false);
				cardBack.b(1.0f);
				ownedLabel2.u1("ＯＦＦ");
				countShadow2.setVisible(false);
				countLabel2.setVisible(false);
				backButton.setVisible(false);
				closeButton2.setVisible(false);

			} else {

				playerData.seEnabled = 1;

				f1(cardBack);

				c1(seOnIcon);
				seOnIcon.setVisible(true);
				cardBack.setVisible(false);
				seOnIcon.b(1.0f);
				ownedLabel2.u1("ＯＮ");
				countShadow2.setVisible(true);
				countLabel2.setVisible(true);
				backButton.setVisible(true);
				closeButton2.setVisible(true);
			}
			costLabel2.u1(ownedLabel2.p1());
			saveManager.save(playerData);
			break;
		case 91:
			// the step counts down from full volume: volume = (10 - step) / 10
			if (playerData.bgmVolumeStep > 0) {
				playerData.bgmVolumeStep--;
				activity.bgm.setVolume((10 - playerData.bgmVolumeStep) / 10f);
				bgmVolumeLabel.u1("     \n" + (10 - playerData.bgmVolumeStep));
				bgmVolumeValue.u1(bgmVolumeLabel.p1());
				saveManager.save(playerData);
			}
			break;
		case 92:
			if (playerData.bgmVolumeStep < 9) {
				playerData.bgmVolumeStep++;
				activity.bgm.setVolume((10 - playerData.bgmVolumeStep) / 10f);
				bgmVolumeLabel.u1("     \n" + (10 - playerData.bgmVolumeStep));
				bgmVolumeValue.u1(bgmVolumeLabel.p1());
				saveManager.save(playerData);
			}
			break;
		case 93:
			if (playerData.seVolumeStep > 0) {
				playerData.seVolumeStep--;
				countShadow2.u1("     \n" + (10 - playerData.seVolumeStep));
				countLabel2.u1(countShadow2.p1());
				saveManager.save(playerData);
			}
			break;
		case 94:
			// Same 0..9 range and 10 - step display as the BGM steps.
			if (playerData.seVolumeStep < 9) {
				playerData.seVolumeStep++;
				countShadow2.u1("     \n" + (10 - playerData.seVolumeStep));
				countLabel2.u1(countShadow2.p1());
				saveManager.save(playerData);
			}
			break;
		}

		needsRefresh = false;
	}

}
