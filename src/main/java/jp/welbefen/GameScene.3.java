package jp.welbefen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import c2.Button;
import c2.Panel;
import c2.Sprite;
import g1.SoundEffect;
import g2.TextLabel;
import jp.welbefen.rpg.R;
import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import app.input.ResourceLoader;
import r0.CardCatalog;
import r0.CardRepository;
import r0.DataRepository;
import r0.EquipmentStore;
import r1.Actor;
import t0.CardEntry;
import t0.CardStats;
import t0.EquipSlots;
import t0.ItemData;
import t0.PlayerData;
import u0.ItemAdapter;
import u0.ItemListEntry;
import u2.ProgressTimer;
import z1.Interactive;

public class GameScene extends AbstractKeyHandler implements Button.ClickListener,
		Interactive {

	private SoundEffect soundEffect;
	private Panel onPanel;
	private Panel offPanel;
	Panel backgroundGroup;
	private Panel bottomGroup;
	private Panel contentGroup;

	private Button btnOk;
	private Button btnCancel;
	private Button btnName;
	private Button btnOtomo;
	private Button btnStatus;
	private Button btnJukuren;

	private boolean needsRefresh;
	private Button backdropButton;
	private Button cardBackButton;
	private Button cardStackButton;

	private Button btnLeft;
	private Button closeButton2;

	private Button backgroundPanel2;

	private TextLabel goalLabel;
	private TextLabel hintLabel;
	private Panel heartGroup;
	private Panel kijunPanel;
	private TextLabel levelLabel;
	private TextLabel descriptionLabel;
	private TextLabel skillText;
	private TextLabel descText;
	private TextLabel abilityText;
	private TextLabel abilityTextShadow;
	private TextLabel detailText;
	private TextLabel skillTextB;

	private List buttonList;

	private Button backgroundButton2;
	Panel cursorMarker2;
	private Panel cursorSprite2;
	private Panel arrowGroup;
	private Button bgmOffButton;
	private Panel listGroup;
	private Sprite cardSprite;
	private List bodyItemButtons;
	private int lastIndexB;
	boolean inputLocked;
	private Panel sixHeartBadge;
	private TextLabel enhanceNameText;
	private Sprite enhanceSprite;
	private Sprite previewCard;
	private Panel hosiIconBig;
	private Panel hosiIconSmall;
	private TextLabel rankTextB;
	private TextLabel countText;
	private TextLabel countTextB;
	Button detailButton;
	private TextLabel fullHealValueLabel;
	private TextLabel goldLabel2;

	PlayerData playerData;
	EquipSlots equipSlots;
	private CardStats baseStats;
	private CardStats bonusStats;

	/** bodyItemButtons 内で選択中のボタンの位置 */
	int selectedIndex;
	CardRepository itemTable;
	CardCatalog skillTable;
	private EquipmentStore equipmentStore;
	private DataRepository saveManager;
	private ProgressTimer atlasLoader;
	Button selectedCard;
	ResourceLoader assetLoader;

	Game activity;

	/**
	 * 押されたボタンのタグに応じて画面の表示を切り替える。
	 * 
	 * @param panel
	 *            スプライトを追加するグループ
	 * @param sprite
	 *            押されたボタン
	 */
	private void applyCommand(Panel panel, Button sprite) {
		// Tags 43 and 44 switch between onPanel and offPanel, giving the two buttons opposite
		// states.
		if (sprite.B0() == 43) {
			btnStatus.u1(false);
			btnStatus.r1(1);
			btnJukuren.u1(true);
			btnJukuren.r1(0);
			onPanel.setVisible(true);
			offPanel.setVisible(false);
		}
		if (sprite.B0() == 44) {
			btnStatus.u1(true);
			btnStatus.r1(0);
			btnJukuren.u1(false);
			btnJukuren.r1(1);
			onPanel.setVisible(false);
			offPanel.setVisible(true);
		}

		if (sprite.B0() == 22 || sprite.B0() == 23) {
			// キャラクター番号は 1～6 で循環する
			if (sprite.B0() == 22) {
				// Button 22 steps back and 23 steps forward: 1 goes to 6 on 22, and 6 goes to 1 on
				// 23.
				if (playerData.g == 1){
					playerData.g = 6;
				}else{
					playerData.g -= 1;

				}
			}
			if (sprite.B0() == 23) {
				if (playerData.g == 6){
					playerData.g = 1;
				}else{
					playerData.g += 1;
				}

			}
			cardSprite.v0();
			// The sprite name is "p" plus the character number, so number 3 loads "p3".
			cardSprite = assetLoader.b("p" + playerData.g);
			cardSprite.B(110, 70);
			cardSprite.w1(GameDataTables.tenFrameLoop);
			cardSprite.O0((float) 2);
			panel.o0(cardSprite);
			cardSprite.n1(true);
			saveManager.b(playerData);
			updateCharacterStats();
			// Eight full-width spaces and a newline push the value onto the second line; descText
			// copies the same text.
			levelLabel.u1("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000 \n" + baseStats.b);
			descText.u1(levelLabel.p1());
			// The first line is a spacer; the bonus text likewise starts with a blank line so both
			// columns align.
			String stats = "       \n" + baseStats.c;
			stats += "\n" + baseStats.e;
			stats += "\n" + baseStats.g;
			stats += "\n" + baseStats.h;
			stats += "\n" + baseStats.i;
			stats += "\n" + baseStats.j;
			abilityText.u1(stats);
			abilityTextShadow.u1(stats);
			computeEquipBonus();
			// Each stat always yields exactly one line, even a blank one, so the "+n" lines stay
			// beside the six stat lines in the order c, e, g, h, i, j. Zero or negative bonuses
			// leave that line empty.
			String bonusText = "";
			if (bonusStats.c > 0) {
				bonusText += "\n+" + bonusStats.c;
			} else {
				bonusText += "\n";
			}
			if (bonusStats.e > 0) {
				bonusText += "\n+" + bonusStats.e;
			} else {
				bonusText += "\n";
			}
			if (bonusStats.g > 0) {
				bonusText += "\n+" + bonusStats.g;
			} else {
				bonusText += "\n";
			}
			if (bonusStats.h > 0) {
				bonusText += "\n+" + bonusStats.h;
			} else {
				bonusText += "\n";
			}
			if (bonusStats.i > 0) {
				bonusText += "\n+" + bonusStats.i;
			} else {
				bonusText += "\n";
			}
			if (bonusStats.j > 0) {
				bonusText += "\n+" + bonusStats.j;
			} else {
				bonusText += "\n";
			}
			detailText.u1(bonusText);
			hosiIconBig.setVisible(false);
			hosiIconSmall.setVisible(false);
			// Ranks 1 to 4 show JP against 20, 30, 40 and 50; for example, k=3 and l=12 show "JP
			// 12 / 40". Rank 5 shows the master text and both star icons. Any other value leaves
			// the hint text unchanged with the icons hidden.
			switch (baseStats.k) {
			case 1:
				hintLabel.u1("JP " + baseStats.l + " / 20");
				break;
			case 2:
				hintLabel.u1("JP " + baseStats.l + " / 30");
				break;
			case 3:
				hintLabel.u1("JP " + baseStats.l + " / 40");
				break;
			case 4:
				hintLabel.u1("JP " + baseStats.l + " / 50");
				break;
			case 5:
				hosiIconBig.setVisible(true);
				hosiIconSmall.setVisible(true);
				hintLabel.u1("    マスター");
				break;
			}
			rankTextB.u1(hintLabel.p1());
			kijunPanel.u0();
			// One star per rank, stacked 57 apart: k=3 puts stars at y 0, 57 and 114.
			for (int i = 0; i < baseStats.k; i++) {
				Actor hosi = assetLoader.k("hosi");
				hosi.O0(1.2f);
				hosi.B((float) 0, (float) i * 57);
				kijunPanel.o0(hosi);
			}
			countText.u1("" + baseStats.k);
			countTextB.u1(countText.p1());
			String stringB = "";
			stringB += "" + baseStats.m;
			// n and p must be valid indices into statNames.
			stringB += "\n" + GameDataTables.statNames[baseStats.n] + "アップ";
			stringB += "\n" + baseStats.o;
			stringB += "\n" + GameDataTables.statNames[baseStats.p] + "アップ";
			stringB += "\nLV1\uff5eLV4の効果を全キャラに適用";
			skillText.u1(stringB);
			skillTextB.u1(stringB);
		}

		if (sprite.B0() == 40) {
			// 名前の変更
			showNameInputDialog();
		}

		if (sprite.B0() == 42) {
			btnOk.setVisible(false);
			arrowGroup.setVisible(false);
			f1(btnOk);
			f1(btnLeft);
			f1(backgroundPanel2);
			f1(btnName);
			f1(btnOtomo);
			f1(btnStatus);
			f1(btnJukuren);
			bottomGroup.setVisible(true);
			if (previewCard != null) {
				previewCard.setVisible(false);
			}
			// All Android view and adapter changes below run on the UI thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((TextView) activity.findViewById(R.id.textview4)).setText("");
					((TextView) activity.findViewById(R.id.textview5)).setText("");
					((TextView) activity.findViewById(R.id.textview6)).setText("");
					((TextView) activity.findViewById(R.id.textview31)).setText("");
					activity.Y = new ItemAdapter(activity);
					final ListView listView = (ListView) activity.findViewById(R.id.listview);
					listView.setOnItemClickListener(activity);
					listView.setAdapter(activity.Y);


					List itemCardList = itemTable.b();
					final List filteredRef = new ArrayList();
					CardEntry currentItem = (CardEntry) sprite.C0();
					for (Iterator iterator2 = itemCardList.iterator(); iterator2
							.hasNext();) {
						CardEntry owned = (CardEntry) iterator2.next();
						ItemData itemData = skillTable.a(owned.b);
						itemData.a = owned.a;
						boolean isEquipped = false;
						// A card counts as equipped when its id equals any of the ten slots a to
						// j.
						if (owned.a == equipSlots.a
								|| owned.a == equipSlots.b
								|| owned.a == equipSlots.c
								|| owned.a == equipSlots.d
								|| owned.a == equipSlots.e
								|| owned.a == equipSlots.f
								|| owned.a == equipSlots.g
								|| owned.a == equipSlots.h
								|| owned.a == equipSlots.i
								|| owned.a == equipSlots.j) {
							isEquipped = true;
						}
						String customname = GameDataTables.categoryNames[itemData.f];
						// Only cards whose category string is the same object as categoryNames[8]
						// are listed. A card equipped in another slot is skipped so it cannot fill
						// two slots, but the card already in this slot is kept.
						if (customname == GameDataTables.categoryNames[8]) {
							if (isEquipped == false) {
								filteredRef.add(itemData);
							} else if (currentItem != null && isEquipped == true
									&& owned.a == currentItem.a) {
								// 装備中で、そのカード自身
								filteredRef.add(itemData);
							} else {
								// 他の枠で装備中のカードは表示しない
							}
						}
					}
					// The count is always shown against a fixed 19.
					final String countResult = "取得数 " + filteredRef.size() + " / 19";
					((TextView) activity.findViewById(R.id.textview6)).setText(countResult);
					for (Iterator iterator = filteredRef.iterator(); iterator
							.hasNext();) {
						ItemData item = (ItemData) iterator.next();
						ItemListEntry row = new ItemListEntry();
						// If the icon file cannot be opened, the row is still added without an
						// icon.
						try {
							String category = GameDataTables.categoryNames[item.f];
							// For category name C and g=3 the path is "gfx/item/C/C3a.png".
							String countrypath = "gfx/item/" + category + "/"
									+ category + item.g
									+ "a.png";
							Bitmap icon = BitmapFactory.decodeStream(activity
									.getResources()
									.getAssets()
									.open(countrypath));
							row.c = icon;
						} catch (IOException e) {
						}
						CardEntry owned = itemTable.c(item.a);
						// "E" marks only the card currently set in the slot that was pressed.
						if (currentItem != null && owned.a == currentItem.a) {
							row.e = "E";
						} else {
							row.e = "";
						}
						row.d = item.h;
						row.f = "";
						activity.Y.add(row);
					}


					// listViewに項目をクリックしたときの処理
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView parent,
								View view, int index, long id) {
							btnOk.setVisible(true);
							// index matches filteredRef because the adapter rows were added in the
							// same order from that list.
							ItemData itemData = (ItemData) filteredRef
									.get(index);
							CardEntry owned = itemTable
									.c(itemData.a);
							// OK stays hidden when the tapped card already sits in one of the ten
							// slots a to j.
							if (owned.a == equipSlots.a
									|| owned.a == equipSlots.b
									|| owned.a == equipSlots.c
									|| owned.a == equipSlots.d
									|| owned.a == equipSlots.e
									|| owned.a == equipSlots.f
									|| owned.a == equipSlots.g
									|| owned.a == equipSlots.h
									|| owned.a == equipSlots.i
									|| owned.a == equipSlots.j
									) {//すでにセットされたアイテムの場合
								btnOk.setVisible(false);
								f1(btnOk);
							} else {
								btnOk.setVisible(true);
								f1(btnOk);
								c1(btnOk);
							}
							if (previewCard != null) {
								previewCard.setVisible(false);
							}
							previewCard = assetLoader.b(GameDataTables.categoryNames[itemData.f]
									+ itemData.g);
							previewCard.B(16, 70);
							previewCard.O0((float) 1.6);
							previewCard.w1(GameDataTables.tenFrameLoopB);
							bottomGroup.o0(previewCard);
							previewCard.setVisible(true);
							String stringB = itemData.i + "\n";
							heartGroup.u0();
							for (int i = 0; i < owned.c; i++) {
								Actor hosi;
								// Per index i, odd positions (1, 3, 5) draw nothing. Even
								// positions draw "heart", except that the last one draws "heart1"
								// when owned.c is odd. Example: c=3 gives heart at 0 and heart1 at
								// 2; c=4 gives heart at 0 and 2.
								if (i == 0 && owned.c == 1 || i == 2
										&& owned.c == 3 || i == 4
										&& owned.c == 5) {
									hosi = assetLoader.k("heart1");
									hosi.S(i * 13);
									hosi.O0((float) 0.9);
									heartGroup.o0(hosi);
								} else if (i == 1 || i == 3
										|| i == 5) {

								} else {
									hosi = assetLoader.k("heart");
									hosi.S(i * 13);
									hosi.O0((float) 0.9);
									heartGroup.o0(hosi);
								}
							}
							((TextView) activity.findViewById(R.id.textview4)).setText(itemData.h);
							((TextView) activity.findViewById(R.id.textview5)).setText(stringB);
							// btnOk carries the chosen card id; the 51 branch reads it back
							// through C0 and casts it to int.
							btnOk.R0(itemData.a);
						}
					});

					//カードがセットされていれば
					selectedIndex = bodyItemButtons.indexOf(sprite);
					selectedCard = sprite;
					CardEntry mycard = (CardEntry) sprite.C0();
					if (mycard != null) {
						ItemData itemData = skillTable
								.a(mycard.b);
						btnOk.R0(mycard.a);
						if (previewCard != null) {
							previewCard.setVisible(false);
						}
						previewCard = assetLoader.b(GameDataTables.categoryNames[itemData.f]
								+ itemData.g);
						previewCard.B(16, 70);
						previewCard.O0((float) 1.6);
						bottomGroup.o0(previewCard);

						String stringB = itemData.i + "\n";
						heartGroup.u0();
						for (int i = 0; i < mycard.c; i++) {
							Actor hosi;
							if (i == 0 && mycard.c == 1 || i == 2
									&& mycard.c == 3 || i == 4
									&& mycard.c == 5) {
								hosi = assetLoader.k("heart1");
								hosi.S(i * 13);
								hosi.O0((float) 0.9);
								heartGroup.o0(hosi);
							} else if (i == 1 || i == 3
									|| i == 5) {

							} else {
								hosi = assetLoader.k("heart");
								hosi.S(i * 13);
								hosi.O0((float) 0.9);
								heartGroup.o0(hosi);
							}
						}
						((TextView) activity.findViewById(R.id.textview4)).setText(itemData.h);
						((TextView) activity.findViewById(R.id.textview5)).setText(stringB);
					}
					// The list is shown and Cancel enabled unless lastIndexB is 2;
					// setVisibility(0) is View.VISIBLE.
					if (lastIndexB != 2) {
						c1(btnCancel);
						listView.setVisibility(0);
					}
					((TextView) activity.findViewById(R.id.textview4)).setVisibility(0);
					((TextView) activity.findViewById(R.id.textview5)).setVisibility(0);
					((TextView) activity.findViewById(R.id.textview6)).setVisibility(0);
					((TextView) activity.findViewById(R.id.textview31)).setVisibility(0);
				}
			});
		}

		// 51 confirms and 52 cancels. Both restore the main buttons and hide the bottom panel, but
		// only 51 changes equipment.
		if (sprite.B0() == 51 || sprite.B0() == 52) {
			assetLoader.n();
			btnOk.setVisible(false);
			f1(btnOk);
			f1(btnCancel);
			c1(btnLeft);
			c1(backgroundPanel2);
			c1(btnName);
			c1(btnOtomo);
			c1(btnStatus);
			c1(btnJukuren);
			bottomGroup.setVisible(false);
			if (sprite.B0() == 51) {
				// This cast relies on btnOk having been given a card id by R0, either on a list
				// tap or when the slot already holds a card.
				int newOstatus = (int) sprite.C0();
				CardEntry ostatus2 = itemTable
						.c(newOstatus);
				// Slot k takes the chosen card id; equipSlots goes to equipmentStore only after
				// the display has been rebuilt.
				equipSlots.k = ostatus2.a;
				ItemData itemData = skillTable
						.a(ostatus2.b);
				selectedCard.u0();
				enhanceSprite.u0();
				enhanceSprite.v0();
				enhanceSprite = assetLoader.b(GameDataTables.categoryNames[itemData.f]
						+ itemData.g);
				enhanceSprite.B(115, 231);
				enhanceSprite.w1(GameDataTables.tenFrameLoopB);
				enhanceSprite.O0((float) 2);
				panel.o0(enhanceSprite);
				enhanceNameText.u1("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000 \n" + itemData.h);
				descriptionLabel.u1("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000 \n" + itemData.h);
				selectedCard.R0(ostatus2);
				for (int i = 0; i < ostatus2.c; i++) {
					Actor hosi;
					if (i == 0 && ostatus2.c == 1 || i == 2
							&& ostatus2.c == 3 || i == 4 && ostatus2.c == 5) {
						hosi = assetLoader.k("heart1");
						// Small hearts sit at x = i*6 - 14, so i = 0, 2, 4 give -14, -2 and 10.
						hosi.B((float) (i * 6 - 14), (float) 24);
						hosi.O0((float) 0.4);
						enhanceSprite.o0(hosi);
					} else if (i == 1 || i == 3 || i == 5) {

					} else {
						hosi = assetLoader.k("heart");
						hosi.B((float) (i * 6 - 14), (float) 24);
						hosi.O0((float) 0.4);
						enhanceSprite.o0(hosi);
					}
				}
				// The badge appears only when the count is exactly 6.
				if (ostatus2.c == 6) {
					sixHeartBadge.setVisible(true);
				} else {
					sixHeartBadge.setVisible(false);
				}
				equipmentStore.b(equipSlots);
			}
		}
	}

}
