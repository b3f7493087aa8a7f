package jp.welbefen;

import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import app.input.ResourceLoader;
import card.CardCatalog;
import card.CardRepository;
import data.CardEntry;
import data.EquipSlots;
import data.ItemData;
import data.PlayerData;
import java.util.Calendar;
import java.util.List;
import label.TextLabel;
import label.TextStyle;
import layout.TextAlign;
import render.GlContext;
import scene.Image;
import scene.Panel;
import scene.Sprite;
import stage.Actor;
import text.wrap.Font;
import touch.Interactive;

/**
 * 装備画面と店舗画面のUIを構築するシーン。
 *
 * Sprite.ClickListener を実装しているので、
 * シーン上に配置したボタン（Sprite）のクリックはこのクラスに通知される。
 */
public class GameScene extends AbstractKeyHandler implements Sprite.ClickListener, Interactive {
   /** レンダリング・コンテキスト */
   GlContext renderContext;
   /** 画像・ボタンを読み込むためのローダー */
   ResourceLoader assetLoader;

   /** プレイヤーデータ */
   PlayerData playerData;
   /** 装備中の武器・防具 */
   EquipSlots equipSlots;
   /** 装備中の品物の参照先 */
   CardRepository cardRepository;
   /** 品物の定義の参照先 */
   CardCatalog cardCatalog;

   /** 品名ラベル用フォント */
   private Font fontMedium;
   /** 番号ラベル用フォント */
   private Font fontHuge;

   //------------ 装備画面用 -----------------

   /**  装備画面のリスト背景 */
   private Panel contentPanel;
   /**  店舗画面のリスト背景 */
   Panel backgroundImage;
   Panel contentGroup;
   /**  店舗の背景画像 */
   Panel backgroundGroup;

   /**  武器枠 */
   private Panel leftGroup;
   /**  防具枠 */
   private Panel rightGroup;

   /**  OKボタン */
   private Sprite confirmButton;
   /**  キャンセルボタン */
   private Sprite cancelButton;
   /**  種別1ボタン */
   private Sprite equipSpriteD;
   private Sprite equipSpriteE;
   private Sprite backgroundSprite2;
   /**  購入ボタン */
   Sprite buyButton;
   /**  売却ボタン */
   Sprite rewardSprite2;
   /**  鍛えるボタン */
   Sprite attackSprite;
   /**  退出ボタン */
   Sprite defenseSprite;
   /**  ジュエルボタン */
   Sprite durabilitySprite;
   /**  武器ボタン達 */
   List equipItemButtons;
   /**  体・アクセサリーボタン達 */
   private List bodyItemButtons;
   /**  種別ボタンの画像達 */
   private List kindButtons;
   /**  武器ごとの表示文字列 */
   private String[] choices;
   /**  アクセサリー枠の画像達 */
   private List akuseImages;
   /**  武器番号ラベル達 */
   private List levelLabels;
   /**  武器番号ラベルの影達 */
   private List levelShadows;
   /**  体・アクセサリーの番号ラベル達 */
   private List bodyLabels;
   /**  体・アクセサリーの番号ラベルの影達 */
   private List buttonList;
   /**  防具の品名ラベル達 */
   private List eventQueue;
   /**  防具の品名ラベルの影達 */
   private List detailLabels;
   /**  店舗ボタン達 */
   private List kijunTags;

   //-------------- ショップ用 ------------------

   /**  館の画像 */
   private Panel dialogRoot;
   /**  種別選択の画像 */
   private Panel arrowGroup;
   private Panel infoSprite;
   private Image effectSprite;
   /**  所持金のゴールド表示 */
   Panel goldLabel;
   /**  所持金のジュエル表示 */
   Panel juelImage;

   /**  店舗ボタン1 */
   Sprite cursorMarker;
   /**  店舗ボタン2 */
   Sprite portraitSlot2;
   /**  店舗ボタン3 */
   Sprite portraitSlot3;
   /**  店舗ボタン4 */
   Sprite portraitSlot4;
   /**  店舗ボタン5 */
   Sprite frame;
   /**  店舗ボタン6 */
   Sprite detailCard;

   /**  武器の品名ラベル */
   private TextLabel descriptionLabel;
   /**  武器の品名ラベルの影 */
   private TextLabel atkLabel;
   private TextLabel defLabel;
   /**  武器番号ラベル */
   private TextLabel hitLabel;
   /**  武器番号ラベルの影 */
   private TextLabel dodgeLabel;
   /**  種別2ボタン */
   private Sprite backButton;

   /**
    * 装備画面の武器枠・防具枠とリスト背景を構築して、
    * 引数parentに配置するメソッド。
    *
    * @param parent 武器枠・防具枠を配置するパネル
    */
   private void buildEquipPanel(Panel parent) {
      // 武器枠
      leftGroup = assetLoader.loadPanel("bukiWaku");
      leftGroup.setPosition(0f, 0f);
      parent.addChild(leftGroup);

      // 防具枠
      rightGroup = assetLoader.loadPanel("bouguWaku");
      rightGroup.setPosition(400f, 0f);
      parent.addChild(rightGroup);

      // リスト背景
      contentPanel = assetLoader.loadPanel("listBack");
      // The list background is added to the scene, not to parent, with z-index 10 so it sits above
      // the frames. It starts hidden.
      contentPanel.setPosition(216f, 0f);
      contentPanel.setZIndex(10);
      addToScene(contentPanel);
      contentPanel.setVisible(false);

      // 武器の品名ラベル（影と本体）
      atkLabel = new TextLabel(175, 31, fontMedium, "", 80,
                               new TextStyle(TextAlign.LEFT), renderContext);
      atkLabel.setColor(0, 0, 0);
      leftGroup.addChild(atkLabel);

      descriptionLabel = new TextLabel(174, 30, fontMedium, "", 80,
                                       new TextStyle(TextAlign.LEFT), renderContext);
      leftGroup.addChild(descriptionLabel);

      // 武器番号ラベル（影と本体）
      dodgeLabel = new TextLabel(41, 0, fontHuge, "", 20,
                                 new TextStyle(TextAlign.LEFT), renderContext);
      dodgeLabel.setColor(0, 0, 0);
      leftGroup.addChild(dodgeLabel);
      levelShadows.add(dodgeLabel);

      hitLabel = new TextLabel(40, 0, fontHuge, "", 20,
                               new TextStyle(TextAlign.LEFT), renderContext);
      leftGroup.addChild(hitLabel);
      levelLabels.add(hitLabel);

      Sprite sprite;
      CardEntry card1 = null;

      // This always builds five weapon buttons, whatever weaponSlotCount is. choices must hold at
      // least five entries. An empty slot leaves choices[i] as it already was.
      for (int i = 0; i < 5; i++) {
         // 武器ボタン配置
         sprite = assetLoader.loadSprite("btnItem");
         sprite.setX(82);
         sprite.setTag(55);
         sprite.setClickListener(this);
         sprite.setZIndex(3);
         leftGroup.addChild(sprite);
         registerButton(sprite);
         // 770 and 771 are the OpenGL constants GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, so the
         // button blends with the frame by its own alpha. The same pair is used for the body
         // buttons and the hall image.
         sprite.setBlendFunc(770, 771);
         equipItemButtons.add(sprite);

         // 装備中の武器
         switch (i + 1) {
            case 1:
               card1 = cardRepository.findEntry(equipSlots.weapon1);
               break;
            case 2:
               card1 = cardRepository.findEntry(equipSlots.weapon2);
               break;
            case 3:
               card1 = cardRepository.findEntry(equipSlots.weapon3);
               break;
            case 4:
               card1 = cardRepository.findEntry(equipSlots.weapon4);
               break;
            case 5:
               card1 = cardRepository.findEntry(equipSlots.weapon5);
               break;
            default:
               card1 = null;
               break;
         }
         if (card1 != null) {
            // 品物の画像をボタンに載せる
            ItemData itemData = cardCatalog.findItem(card1.itemId);
            // The panel name joins the category table entry with the image number. The category
            // must be a valid index into categoryNames.
            Actor equipSprite = assetLoader.loadPanel(GameDataTables.categoryNames[itemData.category] + itemData.imageNo);
            equipSprite.setPosition(35, 24);
            // These six item ids sit 3 px higher on the button than every other item. The else
            // branch repeats the 24 already set by setPosition.
            if (itemData.id == 143 || itemData.id == 144 || itemData.id == 146 || itemData.id == 147  || itemData.id == 149|| itemData.id == 150) {
               equipSprite.setY(21);
            } else {
               equipSprite.setY(24);
            }

            equipSprite.setZIndex(5);
            equipSprite.setScale(2f);
            sprite.addChild(equipSprite);

            // userData is set only for a filled slot, so it holds the equipped CardEntry or
            // nothing. All five weapon buttons share tag 55, so the tag alone does not tell slots
            // apart.
            sprite.setUserData(card1);
            if (itemData.category == 4) {// 個数で表示する種別
               // Category 4 shows a quantity with a count suffix in place of "Lv". For example,
               // level 3 is shown as the name followed by "3" and that suffix.
               choices[i] = itemData.name + " " + card1.level + "\u500b\u5165";
            } else {
               choices[i] = itemData.name + " Lv" + card1.level;
            }
         }
      }

      // 武器番号と品名の一覧をラベルに設定
      String goldUpdate = "";
      // The numbers follow weaponSlotCount, but the names below follow the length of choices. For
      // example, a count of 3 gives "1\n2\n3\n".
      for (int s = 0; s < playerData.weaponSlotCount; s++) {
         goldUpdate += (s + 1) + "\n";
      }
      hitLabel.setText(goldUpdate);
      dodgeLabel.setText(goldUpdate);
      goldUpdate = "";
      for (String stX : choices) {
         goldUpdate += stX + "\n";
      }
      descriptionLabel.setText(goldUpdate);
      atkLabel.setText(goldUpdate);

      TextLabel level = null;
      TextLabel level2 = null;
      Panel akuseSprite;
      String body;

      // 体・アクセサリーボタン配置
      for (int i = 0; i < 5; i++) {
         // The initial text "" + i stays as the row number for accessories 1 to 4. Row 0 is
         // replaced just below.
         level = new TextLabel(41, 0, fontHuge, "" + i, 3,
                               new TextStyle(TextAlign.LEFT), renderContext);
         level.setColor(0, 0, 0);
         rightGroup.addChild(level);
         buttonList.add(level);

         level2 = new TextLabel(40, 0, fontHuge, "" + i, 3,
                                new TextStyle(TextAlign.LEFT), renderContext);
         rightGroup.addChild(level2);
         bodyLabels.add(level2);

         // Row 0 is the body. It gets a fixed text and no accessory frame, so akuseImages ends
         // with four entries, not five.
         if (i == 0) {
            body = "\u4f53";
            level2.setText(body);
            level2.setX(34);
            level.setText(body);
            level.setX(35);
         } else {
            akuseSprite = assetLoader.loadPanel("akuse");
            akuseSprite.setX(10);
            rightGroup.addChild(akuseSprite);
            akuseImages.add(akuseSprite);
         }

         sprite = assetLoader.loadSprite("btnItem");
         sprite.setX(85);
         if (i == 0) {
            // Tag 56 marks the body button and 57 marks every accessory button, so accessory rows
            // share one tag.
            sprite.setTag(56);
         } else {
            sprite.setTag(57);
         }
         sprite.setClickListener(this);
         sprite.setZIndex(3);
         rightGroup.addChild(sprite);
         registerButton(sprite);
         sprite.setBlendFunc(770, 771);
         bodyItemButtons.add(sprite);

         // 装備中の体・アクセサリー
         switch (i + 1) {
            case 1:
               card1 = cardRepository.findEntry(equipSlots.body);
               break;
            case 2:
               card1 = cardRepository.findEntry(equipSlots.accessory1);
               break;
            case 3:
               card1 = cardRepository.findEntry(equipSlots.accessory2);
               break;
            case 4:
               card1 = cardRepository.findEntry(equipSlots.accessory3);
               break;
            case 5:
               card1 = cardRepository.findEntry(equipSlots.accessory4);
               break;
            default:
               card1 = null;
               break;
         }

         // 品名ラベル（影と本体）
         level2 = new TextLabel(181, 31, fontMedium, "", 15,
                                new TextStyle(TextAlign.LEFT), renderContext);
         level2.setColor(0, 0, 0);
         rightGroup.addChild(level2);
         detailLabels.add(level2);

         level = new TextLabel(180, 30, fontMedium, "", 15,
                               new TextStyle(TextAlign.LEFT), renderContext);
         rightGroup.addChild(level);
         eventQueue.add(level);

         if (card1 != null) {
            ItemData itemData = cardCatalog.findItem(card1.itemId);
            Actor equipSprite = assetLoader.loadPanel(GameDataTables.categoryNames[itemData.category] + itemData.imageNo);
            equipSprite.setPosition(35, 24);

            equipSprite.setZIndex(5);
            equipSprite.setScale(2f);
            sprite.addChild(equipSprite);

            sprite.setUserData(card1);

            level.setText(itemData.name);
            // The shadow copies the body text, so the two stay equal. An empty slot leaves both
            // blank.
            level2.setText(level.getText());
         }
      }

      // アクセサリー枠の数に応じてボタンを並べる
      int stateSumple = playerData.accessorySlotCount;
      // Only counts 2, 3 and 4 are handled. Any other value leaves all five buttons at their
      // loaded Y and visibility. Button 0 is the body and buttons 1 to n are the accessories. The
      // spacing shrinks as slots grow: 100 px for 2 slots, 80 px for 3, and 69 px for 4.
      switch (stateSumple) {
         case 4:
            ((Sprite) bodyItemButtons.get(0)).setY(55);
            ((Sprite) bodyItemButtons.get(1)).setY(124);
            ((Sprite) bodyItemButtons.get(2)).setY(193);
            ((Sprite) bodyItemButtons.get(3)).setY(262);
            ((Sprite) bodyItemButtons.get(4)).setY(331);
            ((Sprite) bodyItemButtons.get(3)).setVisible(true);
            ((Sprite) bodyItemButtons.get(4)).setVisible(true);
            break;
         case 3:
            ((Sprite) bodyItemButtons.get(0)).setY(70);
            ((Sprite) bodyItemButtons.get(1)).setY(150);
            ((Sprite) bodyItemButtons.get(2)).setY(230);
            ((Sprite) bodyItemButtons.get(3)).setY(310);
            ((Sprite) bodyItemButtons.get(3)).setVisible(true);
            ((Sprite) bodyItemButtons.get(4)).setVisible(false);
            break;
         case 2:
            ((Sprite) bodyItemButtons.get(0)).setY(80);
            ((Sprite) bodyItemButtons.get(1)).setY(180);
            ((Sprite) bodyItemButtons.get(2)).setY(280);
            ((Sprite) bodyItemButtons.get(3)).setVisible(false);
            ((Sprite) bodyItemButtons.get(4)).setVisible(false);
            break;
      }

      // ラベルと画像をボタンの高さに合わせる
      for (int i = 0; i < 0 + 5; i++) {
         Sprite childSprite = (Sprite) bodyItemButtons.get(i);

         if (i == 0) {
            ((TextLabel) bodyLabels.get(i)).setY(childSprite.getY() + 10f);
            ((TextLabel) buttonList.get(i)).setY(childSprite.getY() + 11f);
         } else {
            // アクセサリーの場合
            ((TextLabel) bodyLabels.get(i)).setY(childSprite.getY() + 24f);
            ((TextLabel) buttonList.get(i)).setY(childSprite.getY() + 25f);

            ((Panel) akuseImages.get(i - 1)).setY(((childSprite.getY() + 8f)));
            // akuseImages has no entry for the body, hence i - 1. With 3 slots, rows 1 to 3 are
            // shown and row 4 is hidden.
            if (i - 1 < playerData.accessorySlotCount) {
               ((TextLabel) bodyLabels.get(i)).setVisible(true);
               ((TextLabel) buttonList.get(i)).setVisible(true);
               ((Panel) akuseImages.get(i - 1)).setVisible(true);
            } else {
               ((TextLabel) bodyLabels.get(i)).setVisible(false);
               ((TextLabel) buttonList.get(i)).setVisible(false);
               ((Panel) akuseImages.get(i - 1)).setVisible(false);
            }
         }
         ((TextLabel) eventQueue.get(i)).setY(childSprite.getY() + 18f);
         ((TextLabel) detailLabels.get(i)).setY(childSprite.getY() + 19f);
      }

      // Okボタン
      confirmButton = assetLoader.loadSprite("btnOk");
      confirmButton.setPosition(8f, 324f);
      confirmButton.setTag(51);
      confirmButton.setClickListener(this);
      contentPanel.addChild(confirmButton);
      // The OK button starts hidden while Cancel stays visible, all inside a list panel that is
      // itself hidden.
      confirmButton.setVisible(false);

      // Cancelボタン
      cancelButton = assetLoader.loadSprite("btnCancel");
      cancelButton.setPosition(140f, 324f);
      cancelButton.setTag(52);
      cancelButton.setClickListener(this);
      contentPanel.addChild(cancelButton);

      // 種別選択の画像
      arrowGroup = assetLoader.loadPanel("btnKindSelect");
      arrowGroup.setPosition(100f, 4f);
      arrowGroup.setZIndex(2);
      contentPanel.addChild(arrowGroup);

      // 種別ボタン
      for (int i = 0; i < 3 - 1; i++) {
         Actor kindImage = assetLoader.loadPanel("btnKind");
         // Two iterations place the kind images at x = 285 and x = 420. Each kind sprite is linked
         // to its image, and both start hidden.
         kindImage.setPosition(150 + (i + 1) * 135, 4f);
         kindImage.setZIndex(1);
         contentPanel.addChild(kindImage);
         kindImage.setVisible(false);
         kindButtons.add(kindImage);

         switch (i + 1) {
            case 1:
               equipSpriteD = assetLoader.loadSprite("btnKind1");
               equipSpriteD.setTag(61);
               equipSpriteD.setZIndex(3);
               equipSpriteD.setLinkedActor(kindImage);
               equipSpriteD.setClickListener(this);
               equipSpriteD.setVisible(false);
               contentPanel.addChild(equipSpriteD);
               break;
            case 2:

               backButton = assetLoader.loadSprite("btnKind2");
               backButton.setTag(62);
               backButton.setZIndex(3);
               backButton.setLinkedActor(kindImage);
               backButton.setClickListener(this);
               backButton.setVisible(false);
               contentPanel.addChild(backButton);
               break;
         }
      }

      // Children were added out of z-index order (2, then 1, then 3), so the sort is done once
      // after all of them are added.
      contentPanel.sortChildren();
   }

   // ----------- ショップ用-----------

   /**
    * 店舗画面のUIを構築するメソッド。
    * 店舗ボタン、購入ボタン、売却ボタン等を配置する。
    *
    * @param parent 店舗画面を配置するパネル
    */
   private void buildShopPanel(Panel parent) {
      // 時間帯で背景画像を切り替える
      Calendar cal = Calendar.getInstance();
      // Calendar.getInstance uses the device's default time zone. The image is picked once at
      // build time and does not change while the scene stays open.
      int hour = cal.get(Calendar.HOUR_OF_DAY);
      String shopImage = "";

      // Hours 6 to 15 use shoten1, hours 16 to 19 use shoten2, and hours 20 to 5 use shoten3.
      if (hour >= 6 && hour < 16) {
         shopImage = "shoten1";
      } else if (hour >= 16 && hour <= 19) {
         shopImage = "shoten2";
      } else {
         shopImage = "shoten3";
      }

      backgroundImage = assetLoader.loadPanel("listBack");
      backgroundImage.setPosition(216f, 0f);
      backgroundImage.setZIndex(10);
      addToScene(backgroundImage);
      backgroundImage.setVisible(false);

      // 時間帯に応じた店舗の背景画像
      backgroundGroup = assetLoader.loadPanel(shopImage);
      backgroundGroup.setPosition(0f, 0f);
      parent.addChild(backgroundGroup);
      backgroundGroup.setZIndex(1);

      // 館の画像を画面中央に配置
      dialogRoot = assetLoader.loadPanel("yakata");
      // Centering on (400, 240) uses the unscaled size, and the 1.3 scale is applied afterward.
      dialogRoot.setPosition(400f - dialogRoot.getWidth() / 2f,
          240f - dialogRoot.getHeight() / 2f);
      dialogRoot.setZIndex(21);
      dialogRoot.setScale(1.3f);
      addToScene(dialogRoot);
      dialogRoot.setVisible(false);
      dialogRoot.setBlendFunc(770, 771);
      // The hall image starts hidden and fully transparent.
      dialogRoot.setAlpha(0);

      // 店舗ボタン
      cursorMarker = assetLoader.loadSprite("btnShoten1");
      cursorMarker.setZIndex(2);
      cursorMarker.setTag(71);
      cursorMarker.setClickListener(this);
      registerButton(cursorMarker);
      parent.addChild(cursorMarker);
      kijunTags.add(cursorMarker);

      portraitSlot2 = assetLoader.loadSprite("btnShoten2");
      portraitSlot2.setZIndex(2);
      portraitSlot2.setTag(72);
      portraitSlot2.setClickListener(this);
      registerButton(portraitSlot2);
      parent.addChild(portraitSlot2);
      kijunTags.add(portraitSlot2);

      portraitSlot3 = assetLoader.loadSprite("btnShoten3");
      portraitSlot3.setZIndex(2);
      portraitSlot3.setTag(73);
      portraitSlot3.setClickListener(this);
      registerButton(portraitSlot3);
      parent.addChild(portraitSlot3);
      kijunTags.add(portraitSlot3);


      portraitSlot4 = assetLoader.loadSprite("btnShoten4");
      portraitSlot4.setZIndex(2);
      portraitSlot4.setTag(74);
      portraitSlot4.setClickListener(this);
      registerButton(portraitSlot4);
      parent.addChild(portraitSlot4);
      kijunTags.add(portraitSlot4);

      frame = assetLoader.loadSprite("btnShoten5");
      frame.setZIndex(2);
      frame.setTag(75);
      frame.setClickListener(this);
      registerButton(frame);
      parent.addChild(frame);
      kijunTags.add(frame);

      detailCard = assetLoader.loadSprite("btnShoten6");
      detailCard.setZIndex(2);
      detailCard.setTag(76);
      detailCard.setClickListener(this);
      registerButton(detailCard);
      parent.addChild(detailCard);
      kijunTags.add(detailCard);

      // The six shop buttons are positioned only after all of them are registered and added.
      cursorMarker.setPosition(85f, 140f);
      portraitSlot2.setPosition(225f, 170f);
      portraitSlot3.setPosition(442f, 170f);
      portraitSlot4.setPosition(58f, 277f);
      frame.setPosition(598f, 238f);
      detailCard.setPosition(594f, 130f);

      // 購入ボタン
      buyButton = assetLoader.loadSprite("btnBuy");
      buyButton.setPosition(8f, 315f);
      buyButton.setTag(51);
      buyButton.setClickListener(this);
      backgroundImage.addChild(buyButton);
      buyButton.setVisible(false);

      // 売却ボタン
      rewardSprite2 = assetLoader.loadSprite("btnSale");
      rewardSprite2.setPosition(8f, 315f);
      rewardSprite2.setTag(51);
      rewardSprite2.setClickListener(this);
      backgroundImage.addChild(rewardSprite2);
      rewardSprite2.setVisible(false);

      // 鍛えるボタン
      attackSprite = assetLoader.loadSprite("btnKitaeru");
      attackSprite.setPosition(8f, 315f);
      attackSprite.setTag(51);
      attackSprite.setClickListener(this);
      backgroundImage.addChild(attackSprite);
      attackSprite.setVisible(false);


      // 退出ボタン
      defenseSprite = assetLoader.loadSprite("btnOut");
      // Exit shares tag 52 with the equip screen's Cancel button.
      defenseSprite.setPosition(140f, 315f);
      defenseSprite.setTag(52);
      defenseSprite.setClickListener(this);
      backgroundImage.addChild(defenseSprite);

      // ジュエルボタン
      durabilitySprite = assetLoader.loadSprite("btnJuel");
      durabilitySprite.setZIndex(2);
      durabilitySprite.setPosition(9f, 326f);
      // Tag 33 is used only by the jewel button, which is added to parent and not to the list
      // background.
      durabilitySprite.setTag(33);
      durabilitySprite.setClickListener(this);
      parent.addChild(durabilitySprite);
      durabilitySprite.setVisible(false);

      // 所持金表示用のゴールドとジュエル
      goldLabel = assetLoader.loadPanel("gold");
      goldLabel.setPosition(70f, 26f);
      goldLabel.setScale(1.2f);
      backgroundImage.addChild(goldLabel);
      goldLabel.setVisible(false);

      juelImage = assetLoader.loadPanel("juel");
      juelImage.setPosition(70f, 26f);
      juelImage.setScale(1.4f);
      backgroundImage.addChild(juelImage);
      juelImage.setVisible(false);
   }
}
