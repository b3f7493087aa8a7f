package jp.welbefen;
import static app.input.GameDataTables.categoryNames;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import actor.Actor;
import audio.SoundEffect;
import app.input.AbstractKeyHandler;
import app.input.ResourceLoader;
import entity.Panel;
import entity.Sprite;
import input.Interactive;
import jp.welbefen.rpg.R;
import listing.ItemAdapter;
import listing.ItemListEntry;
import model.CardEntry;
import model.EquipSlots;
import model.ItemData;
import repository.CardCatalog;
import repository.CardRepository;
import repository.EquipmentStore;
import settings.SettingsStore;
import text.TextLabel;

/**
 * Handles taps on the equipment screen. Each sprite's tag decides what refreshSelection does.
 */
public class GameScene extends AbstractKeyHandler implements Sprite.ClickListener,Interactive{

	private List detailLabels;

	private TextLabel descriptionLabel;

	private int messageIndex;

	private boolean inputLocked;
	private boolean actionPending;

	private List eventQueue;

	private String[] choices;

	private TextLabel defLabel;
	private TextLabel atkLabel;

	Panel contentGroup;

	private Sprite confirmButton;
	private Sprite cancelButton;

	/**
	 * True while the body-item page is in view, with leftGroup shifted to -400. Tags 56/57 set it
	 * and the end of tags 51/52 clears it; 51/52 read it to pick which button list to re-enable
	 * and which slot set to write.
	 */
	private boolean isSwapped;

	Sprite durabilitySprite,defenseSprite,attackSprite;

	Sprite selectedCard;

	/**
	 * Index of the tapped slot in equipItemButtons or bodyItemButtons. Tag 51 writes slot
	 * selectedIndex+1, so 0..4 map to slots 1..5.
	 */
	int selectedIndex;

	private Panel leftGroup,rightGroup;

	private Panel contentPanel,arrowGroup;
	Panel backgroundGroup,cursorMarker;
	private Panel cursorSprite2,bubbleFrame;

	private Sprite backgroundSprite2;

	private Sprite equipSpriteE;

	private Sprite equipSpriteD;

	private TextLabel hintLabel;

	private List bodyItemButtons;

	private List buttonList;

	List equipItemButtons;

	private List kindButtons;

	Sprite cursorMarker2;

	private Sprite backButton;

	private SoundEffect backdrop;

	private Sprite bgmOffIcon;

	private SettingsStore renderer;

	ResourceLoader assetLoader;

	boolean needsRefresh;
	EquipSlots equipSlots;
	private EquipmentStore equipmentStore;

	CardRepository itemTable;


	BaseShopScreen activity;

	CardCatalog skillTable;

	/**
	 * 55, 61 and 62 open the equipment list (61 lists categories 1-3, 62 category 4). 56 and 57
	 * open the body list for category 5 or 6. 51 and 52 close the panel, and only 51 writes the
	 * chosen card into a slot and saves.
	 */
	private void refreshSelection(Panel panel, final Sprite item) {
		int type = item.getTag();
		if(type == 55 || type == 61 || type == 62) {
			//装備
			confirmButton.setVisible(false);
			arrowGroup.setVisible(true);

			// Slot buttons stay untouchable while the picker is open; 51/52 re-enable them because
			// isSwapped is false here.
			disableTouch(confirmButton);
			renderer.beginEdit();


			Iterator i;
			for(i=bodyItemButtons.iterator();i.hasNext();) {
				Sprite v = (Sprite)i.next();
				disableTouch(v);
			}
			if(contentGroup!=null) contentGroup.setVisible(false);

			if(type == 55) {
				// Kept for later 61/62 taps, which reuse this slot and its card rather than the
				// tapped tab.
				selectedIndex = equipItemButtons.indexOf(item);
				selectedCard = item;
				arrowGroup.setUserData(item.getUserData());


			}else{
				// Tab taps only move the arrow; the slot and its card stay from the last slot tap.
				arrowGroup.setX(item.getX());
			}

			activity.runOnUiThread(new Runnable() {
					public void run() {
						((TextView)activity.findViewById(R.id.textview1)).setText("");
						((TextView)activity.findViewById(R.id.textview2)).setText("");
						((TextView)activity.findViewById(R.id.textview31)).setText("");
						((TextView)activity.findViewById(R.id.textview32)).setText("");

						activity.adapter = new ItemAdapter(activity);

						ListView listView = ((ListView)(activity.findViewById(R.id.listview2)));
						listView.setOnItemClickListener(activity);
						listView.setAdapter(activity.adapter);

						List items = itemTable.getAll();
						final List list = new ArrayList();
						// k picks the list: 4 lists category 4, any other value lists categories
						// 1-3. Tag 61 keeps the default of 1, and so does an empty slot.
						int k = 1;
						if(type == 55) {
							//装備
							if(item.getUserData()!=null){
								CardEntry card = (CardEntry)item.getUserData();
								ItemData im = (skillTable.get(card.itemId));
								k = im.category;
							}

							if(k==1||k==2||k==3){
								arrowGroup.setX(equipSpriteD.getX());
							}else if(k==4){
								arrowGroup.setX(equipSpriteE.getX());
							}
						}else if(type == 62){
							k = 4;
						}

						// Reads the field, not the tapped sprite, so 61/62 still mark and allow
						// the card of the slot chosen earlier.
						CardEntry selectedCard = (CardEntry)(GameScene.this.selectedCard.getUserData());
						for(Iterator i2 = items.iterator();i2.hasNext();) {
							CardEntry card = (CardEntry)i2.next();
							ItemData im = (skillTable.get(card.itemId));
							// Stamps the card id onto the ItemData so a row can be mapped back to
							// its card with itemTable.get(im.id).
							im.id = card.id;

							boolean isEquipped = false;
							// A card held in any of the ten slots is left out, except the one
							// already in the selected slot, so one card cannot fill two slots.
							if(card.id==equipSlots.slot1||card.id==equipSlots.slot2||card.id==equipSlots.slot3||card.id==equipSlots.slot4
								||   card.id==equipSlots.slot5||card.id==equipSlots.subSlot1||card.id==equipSlots.subSlot2||card.id==equipSlots.subSlot3
								||   card.id==equipSlots.subSlot4||card.id==equipSlots.subSlot5){
								isEquipped = true;
							}
							if(k==4){
								if (categoryNames[im.category] == categoryNames[k] && (!isEquipped || (selectedCard!=null&&isEquipped&&card.id==selectedCard.id))) {
									list.add(im);
								}
							}else{
								if (categoryNames[im.category] == categoryNames[1] || categoryNames[im.category] == categoryNames[2] || categoryNames[im.category] == categoryNames[3]) {
									if (!isEquipped || (selectedCard!=null&&isEquipped&&card.id==selectedCard.id)) {
										list.add(im);
									}
								}
							}
						}
						for(Iterator i2 = list.iterator();i2.hasNext();) {
							ItemData im = (ItemData)i2.next();
							ItemListEntry e = new ItemListEntry();
							// A missing icon file leaves e.icon unset; the row is still added.
							try {
								InputStream is = activity.getResources().getAssets().open("gfx/item/" + categoryNames[im.category] + "/" + categoryNames[im.category] + im.imageNo + ".png");
								e.icon = BitmapFactory.decodeStream(is);
							}catch(IOException ex) {

							}
							CardEntry card = itemTable.get(im.id);
							int level = card.level;
							// Category 4 shows a count ("個入") instead of a level.
							if(im.category == 4){
								e.title = im.name + " " + level + "個入";
							}else{
								e.title = im.name + " Lv" + level;
							}

							// "E" marks the card currently in the selected slot.
							if(selectedCard!=null&&card.id==selectedCard.id) e.mark = "E";
							else e.mark = "";
							e.note = "";

							activity.adapter.add(e);
						}


						// Replaces the activity listener set above, so taps reach this handler.
						// list is final, so a position always indexes the same filtered rows.
						listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener(){
								public void onItemClick(AdapterView parent,View view,int position,long id) {
									ItemData im = ((ItemData)list.get(position));
									CardEntry card = itemTable.get(im.id);

									boolean isEquipped = false;
									if(card.id==equipSlots.slot1||card.id==equipSlots.slot2||card.id==equipSlots.slot3||card.id==equipSlots.slot4
										||  card.id==equipSlots.slot5||card.id==equipSlots.subSlot1||card.id==equipSlots.subSlot2||card.id==equipSlots.subSlot3
										||  card.id==equipSlots.subSlot4||card.id==equipSlots.subSlot5){
										isEquipped = true;
									}

									// The equipped card cannot be confirmed again, so the confirm
									// button is hidden for it.
									if (isEquipped) {
										confirmButton.setVisible(false);
										disableTouch(confirmButton);
									} else {
										confirmButton.setVisible(true);
										disableTouch(confirmButton);
										enableTouch(confirmButton);
									}
									// upgradeSkill gives next-level stats and only gains are
									// shown. For example, power 10 now and 12 after gives "攻撃力: 10
									// (+2)", and a cost going from 5 to 4 adds "(-1)".
									ItemData im2 = upgradeSkill(card);
									if(contentGroup!=null) contentGroup.setVisible(false);
									contentGroup = assetLoader.loadSprite(categoryNames[im.category] + im.imageNo);
									contentGroup.setPosition(16,32);
									contentGroup.setScale(1.6f);
									contentPanel.attachChild(contentGroup);

									if(im.category == 4){
										TextView tv = ((TextView)activity.findViewById(R.id.textview1));
										tv.setText(im.name + " " + card.level + "個入");

										((TextView)activity.findViewById(R.id.textview2)).setText(im.description);
									}else{
										String cmp = "攻撃力: " + im.power;
										if (im2.power > im.power) cmp += " (+" + (im2.power - im.power) + ")";
										String cmp2 = "\n耐久力: " + im.durability;
										if (im2.durability > im.durability) cmp2 += " (+" + (im2.durability - im.durability) + ")";
										String cmp3 = "\n消費BP: " + im.cost;
										if (im2.cost < im.cost) cmp3 += " (-" + (Math.abs(im2.cost - im.cost)) + ")";
										String cmp4 = "\n準備速度: " + im.speed;

										String descText = getDescriptionText(im2, card.level);
										String descTextStrength = getSkillDescription(im2, card.level);

										TextView tv = ((TextView)activity.findViewById(R.id.textview1));
										tv.setText(im.name + " Lv" + card.level);
										((TextView)activity.findViewById(R.id.textview2)).setText(cmp + cmp2 + cmp3 + cmp4);

										((TextView)activity.findViewById(R.id.textview31)).setText(descText);
										((TextView)activity.findViewById(R.id.textview32)).setText(descTextStrength);

									}

									// Tag 51 reads this back as an Integer card id.
									confirmButton.setUserData(im.id);
								}
							});
						// On opening, shows the slot's current card, reloaded by id for its
						// current level. It is shown only if its category fits the list: any for
						// 55, 1-3 for 61, 4 for 62.
						CardEntry card = (CardEntry)arrowGroup.getUserData();
						if(card!=null){
							card = itemTable.get(card.id);
							ItemData im = (skillTable.get(card.itemId));

							if(type == 55||(type == 61&&im.category != 4)||(type == 62&&im.category == 4)){
								ItemData im2 = upgradeSkill(card);

								confirmButton.setUserData(card.id);

								if(contentGroup!=null) contentGroup.setVisible(false);
								contentGroup = assetLoader.loadSprite(categoryNames[im.category] + im.imageNo);
								contentGroup.setPosition(16,32);
								contentGroup.setScale(1.6f);
								contentPanel.attachChild(contentGroup);
								contentGroup.setVisible(true);
								if(im.category == 4){
									TextView tv = ((TextView)activity.findViewById(R.id.textview1));
									tv.setText(im.name + " " + card.level + "個入");

									((TextView)activity.findViewById(R.id.textview2)).setText(im.description);
								}else{
									String cmp = "攻撃力: " + im.power;
									if (im2.power > im.power) cmp += " (+" + (im2.power - im.power) + ")";

									String cmp2 = "\n耐久力: " + im.durability;
									if (im2.durability > im.durability) cmp2 += " (+" + (im2.durability - im.durability) + ")";

									String cmp3 = "\n消費BP: " + im.cost;
									if (im2.cost < im.cost) cmp3 += " (-" + (Math.abs(im2.cost - im.cost)) + ")";
									String cmp4 = "\n準備速度: " + im.speed;

									String descText = getDescriptionText(im, card.level);
									String descTextStrength = getSkillDescription(im, card.level);

									TextView tv = ((TextView)activity.findViewById(R.id.textview1));
									tv.setText(im.name + " Lv" + card.level);
									((TextView)activity.findViewById(R.id.textview2)).setText(cmp + cmp2 + cmp3 + cmp4);

									((TextView)activity.findViewById(R.id.textview31)).setText(descText);
									((TextView)activity.findViewById(R.id.textview32)).setText(descTextStrength);

								}
							}


						}

						equipSpriteD.setVisible(true);
						equipSpriteE.setVisible(true);
						Iterator i4 = kindButtons.iterator();
						// Expects kindButtons to hold at least two panels; next() throws
						// otherwise.
						for (int i3 = 0;i3 < 2;i3++) {
							(((Panel)i4.next())).setVisible(true);
						}


						// Touch is enabled only when the panel first opens; switching tabs while
						// it is open leaves it as is.
						if(!contentPanel.isVisible()){
							if(type == 55){

								enableTouch(cancelButton);

								enableTouch(equipSpriteD);
								enableTouch(equipSpriteE);
							}
						}
						contentPanel.setVisible(true);
						(listView = ((ListView)(activity.findViewById(R.id.listview2)))).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview1)).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview2)).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview31)).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview32)).setVisibility(View.VISIBLE);
				}});

			renderer.endEdit();
		}else if(type == 56 ||type == 57){
			confirmButton.setVisible(false);
			arrowGroup.setVisible(false);

			disableTouch(confirmButton);
			renderer.beginEdit();

			if(contentGroup!=null) contentGroup.setVisible(false);
			// The slide happens only on the first body tap. Later taps while swapped keep the
			// layout and the already-disabled equip buttons.
			if(!isSwapped){
				leftGroup.setX(-400);
				rightGroup.setX(0);

				Iterator i = equipItemButtons.iterator();
				Sprite v;
				while(i.hasNext()) {
					v = (Sprite)i.next();
					disableTouch(v);
				}
			}
			isSwapped = true;

			activity.runOnUiThread(new Runnable() {
					public void run() {
						((TextView)activity.findViewById(R.id.textview1)).setText("");
						((TextView)activity.findViewById(R.id.textview2)).setText("");
						((TextView)activity.findViewById(R.id.textview31)).setText("");
						((TextView)activity.findViewById(R.id.textview32)).setText("");

						activity.adapter = new ItemAdapter(activity);

						ListView listView = ((ListView)(activity.findViewById(R.id.listview)));
						listView.setOnItemClickListener(activity);

						listView.setAdapter(activity.adapter);
						List items = itemTable.getAll();
						final List list = new ArrayList();
						// 56 lists category 5 and 57 lists category 6.
						int k = 0;
						if(type == 56){
							k = 5;
						}
						if(type == 57){
							k = 6;
						}

						CardEntry selectedCard = (CardEntry)(item.getUserData());
						for(Iterator i2 = items.iterator();i2.hasNext();) {
							CardEntry card = (CardEntry)i2.next();
							ItemData im = (skillTable.get(card.itemId));
							im.id = card.id;

							boolean isEquipped = false;
							if(card.id==equipSlots.slot1||card.id==equipSlots.slot2||card.id==equipSlots.slot3||card.id==equipSlots.slot4
								||card.id==equipSlots.slot5||card.id==equipSlots.subSlot1||card.id==equipSlots.subSlot2||card.id==equipSlots.subSlot3
								||card.id==equipSlots.subSlot4||card.id==equipSlots.subSlot5){
								isEquipped = true;
							}

							if (categoryNames[im.category] == categoryNames[k]) {
								if (!isEquipped || (selectedCard!=null&&isEquipped&&card.id==selectedCard.id)) {
									list.add(im);
								}
							}
						}
						for(Iterator i2 = list.iterator();i2.hasNext();) {
							ItemData im = (ItemData)i2.next();
							ItemListEntry e = new ItemListEntry();
							try {
								InputStream is = activity.getResources().getAssets().open("gfx/item/" + categoryNames[im.category] + "/" + categoryNames[im.category] + im.imageNo + ".png");
								e.icon = BitmapFactory.decodeStream(is);
							}catch(IOException ex) {

							}
							CardEntry card = itemTable.get(im.id);
							if(selectedCard!=null&&card.id==selectedCard.id) e.mark = "E";
							else e.mark = "";
							e.title = im.name;
							e.note = "";

							activity.adapter.add(e);
						}


						listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener(){
								public void onItemClick(AdapterView parent,View view,int position,long id) {
									confirmButton.setVisible(true);
									ItemData im = ((ItemData)list.get(position));
									CardEntry card = itemTable.get(im.id);


									boolean isEquipped = false;
									if(card.id==equipSlots.slot1||card.id==equipSlots.slot2||card.id==equipSlots.slot3||card.id==equipSlots.slot4
										||card.id==equipSlots.slot5||card.id==equipSlots.subSlot1||card.id==equipSlots.subSlot2||card.id==equipSlots.subSlot3
										||card.id==equipSlots.subSlot4||card.id==equipSlots.subSlot5){
										isEquipped = true;
									}

									if (isEquipped) {
										disableTouch(confirmButton);
										confirmButton.setVisible(false);
									} else {
										disableTouch(confirmButton);
										enableTouch(confirmButton);
										confirmButton.setVisible(true);
									}
									if(contentGroup!=null) contentGroup.setVisible(false);
									contentGroup = assetLoader.loadSprite(categoryNames[im.category] + im.imageNo);
									contentGroup.setPosition(16,32);
									contentGroup.setScale(1.6f);
									contentPanel.attachChild(contentGroup);
									contentGroup.setVisible(true);



									String descText = "";
									if(im.category == 5){
										// Category 5 shows its power as defense.
										descText += "守備力: " + im.power + "\n";
									}
									if (im.category == 6) {
										descText += im.description + "\n";
									}

									TextView tv = ((TextView)activity.findViewById(R.id.textview1));
									tv.setText(im.name);

									((TextView)activity.findViewById(R.id.textview2)).setText(descText);

									confirmButton.setUserData(im.id);
								}
							});
						// Set inside the runnable on the UI thread; tag 51 relies on it having run
						// before confirm is tapped.
						selectedIndex = bodyItemButtons.indexOf(item);
						GameScene.this.selectedCard = item;
						CardEntry card = (CardEntry)item.getUserData();
						if(card!=null){

							ItemData im = (skillTable.get(card.itemId));

							confirmButton.setUserData(card.id);

							if(contentGroup!=null) contentGroup.setVisible(false);
							contentGroup = assetLoader.loadSprite(categoryNames[im.category] + im.imageNo);
							contentGroup.setPosition(16,32);
							contentGroup.setScale(1.6f);
							contentPanel.attachChild(contentGroup);

							String descText = "";
							if(type == 56){
								descText += "守備力: " + im.power + "\n";
							}
							if (type == 57) {
								descText += im.description + "\n";
							}

							TextView tv = ((TextView)activity.findViewById(R.id.textview1));
							tv.setText(im.name);

							((TextView)activity.findViewById(R.id.textview2)).setText(descText);
						}

						if(!contentPanel.isVisible()){
							if(type == 56 ||type == 57){
								disableTouch(cancelButton);
								enableTouch(cancelButton);
							}
						}
						contentPanel.setVisible(true);
						(listView = ((ListView)(activity.findViewById(R.id.listview)))).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview1)).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview2)).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview31)).setVisibility(View.VISIBLE);
						((TextView)activity.findViewById(R.id.textview32)).setVisibility(View.VISIBLE);
				}});

			renderer.endEdit();
		}
		else if(type == 51 || type == 52){
			// Re-enables whichever list was disabled on open: equip buttons after the body list,
			// body buttons after the equipment list.
			if(isSwapped){
				leftGroup.setX(0);
				rightGroup.setX(400);
				Iterator i = equipItemButtons.iterator();
				Sprite v;
				while(i.hasNext()) {
					v = (Sprite)i.next();
					enableTouch(v);
				}
			}
			else{
				Iterator i = bodyItemButtons.iterator();
				Sprite v;
				while(i.hasNext()) {
					v = (Sprite)i.next();
					enableTouch(v);
				}
			}
			assetLoader.clearCache();
			Iterator i = kindButtons.iterator();
			for (int i2 = 0;i2 < 2;i2++) {
				(((Panel)i.next())).setVisible(false);
			}
			equipSpriteD.setVisible(false);
			equipSpriteE.setVisible(false);
			confirmButton.setVisible(false);
			disableTouch(confirmButton);
			disableTouch(cancelButton);
			disableTouch(equipSpriteD);
			disableTouch(equipSpriteE);
			contentPanel.setVisible(false);
			if(type == 51){
				// Unboxing throws if no card id was set on the tapped sprite.
				int id = (Integer)item.getUserData();




				CardEntry card = itemTable.get(id);
				if(!isSwapped){
					// An index outside 0..4 changes no slot, though the icon and labels below are
					// still updated.
					switch(selectedIndex + 1) {
					case 1:
						equipSlots.slot1 = card.id;
						break;
					case 2:
						equipSlots.slot2 = card.id;
						break;
					case 3:
						equipSlots.slot3 = card.id;
						break;
					case 4:
						equipSlots.slot4 = card.id;
						break;
					case 5:
						equipSlots.slot5 = card.id;
						break;
					}
					ItemData im = (skillTable.get(card.itemId));;
					// The old icon is removed first so the slot shows only the new one.
					selectedCard.detachChildren();

					Actor actorSprite = assetLoader.loadSprite(categoryNames[im.category] + im.imageNo);
					actorSprite.setPosition(35,24);
					actorSprite.setLayer(5);
					actorSprite.setScale(2f);
					// These item ids sit at y 21 instead of 24.
					if(im.id==143||im.id==144||im.id==146||im.id==147||im.id==149||im.id==150){
						actorSprite.setY(21);
					}else{
						actorSprite.setY(24);
					}

					selectedCard.attachChild(actorSprite);
					selectedCard.setUserData(card);

					if(im.category == 4){
						choices[selectedIndex]=im.name + " " + card.level + "個入";
					}else{
						choices[selectedIndex]=im.name + " Lv" + card.level;
					}

					// A null entry still adds a line so each slot keeps its line. For example, {"A
					// Lv2", null, "B"} gives "A Lv2\n\nB\n".
					String text = "";
					for(String s:choices) {
						if(s!=null) text += s + "\n";
						else text += "\n";
					}
					atkLabel.setText(text);
					defLabel.setText(text);

				}else{
					// On the body page the choice goes into subSlot1..5 instead.
					switch(selectedIndex + 1) {
					case 1:
						equipSlots.subSlot1 = card.id;
						break;
					case 2:
						equipSlots.subSlot2 = card.id;
						break;
					case 3:
						equipSlots.subSlot3 = card.id;
						break;
					case 4:
						equipSlots.subSlot4 = card.id;
						break;
					case 5:
						equipSlots.subSlot5 = card.id;
						break;
					}

					ItemData im = (skillTable.get(card.itemId));;
					selectedCard.detachChildren();

					Actor actorSprite = assetLoader.loadSprite(categoryNames[im.category] + im.imageNo);
					actorSprite.setPosition(35,24);
					actorSprite.setLayer(5);
					actorSprite.setScale(2f);

					selectedCard.attachChild(actorSprite);
					selectedCard.setUserData(card);

					((TextLabel)(eventQueue.get(selectedIndex))).setText(im.name);
					((TextLabel)(detailLabels.get(selectedIndex))).setText((im.name));

				}
				// Saved only on confirm; cancel leaves the stored slots as they were.
				equipmentStore.save(equipSlots);
			}
			// The layout is back at leftGroup 0, so the next 56/57 tap slides it again.
			isSwapped = false;
		}



	}
}
