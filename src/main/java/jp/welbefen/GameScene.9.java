package jp.welbefen;

import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import app.input.ResourceLoader;
import dao.CardCatalog;
import dao.CardRepository;
import dao.DataRepository;
import java.util.List;
import model.CardEntry;
import model.ItemData;
import model.PlayerData;

public class GameScene
extends AbstractKeyHandler
implements c2.c_2.a_2, z1.b_2 {

  private static final String HUKIDASHI_DAI_IMAGE = "hukidashiDai";

  private int messageIndex = 0;
  List itemList;
  c3.e_2 renderContext;
  ResourceLoader assetLoader;
  PlayerData playerData;
  CardRepository itemTable;
  CardCatalog skillTable;
  private DataRepository saveManager;
  c2.e_2 parent2;
  g2.b_2 messageBox;
  c2.a_2 spriteA;
  c2.a_2 mainCharacter;
  c2.e_2 bubbleFrame;
  c2.e_2 deskSprite;
  private c2.c_2 seOnIcon;
  private c2.c_2 cardBack;
  private c2.c_2 bgmOnIcon, bgmOffIcon;
  private c2.c_2 btnOtomo;
  private g2.b_2 countLabel2;
  private g2.b_2 bgmStatusLabel;
  private g2.b_2 bgmVolumeValue, bgmVolumeLabel;
  private g2.b_2 costLabel2;
  private g2.b_2 ownedLabel2;
  private g2.b_2 goldLabel2;
  private g2.b_2 countShadow2;
  private g2.b_2 bgmStatusValue;
  n2.b_2 fontDark;
  private n2.b_2 fontHuge;
  private g2.b_2 hintLabel;
  private c2.c_2 plusButtonB;
  private c2.c_2 minusButtonB;
  private c2.c_2 bgmDetailIconA;
  private c2.c_2 bgmDetailIconB;
  c2.c_2 attackSprite;
  c2.c_2 defenseSprite;
  private g2.b_2 itemCountA;
  private g2.b_2 itemCountB;
  private g2.b_2 itemCountC;
  private g2.b_2 itemCountD;
  private g2.b_2 juelCountLabel3;
  private g2.b_2 juelCountLabelShadow3;
  private c2.e_2 juelIcon1;
  private c2.e_2 juelIcon2;
  private c2.e_2 juelIcon3;
  private c2.c_2 noticeSprite;
  private c2.c_2 lineButton;
  private c2.c_2 backButton;
  private c2.c_2 tweetButton;
  private x1.a_2 backgroundPanel;
  private c2.c_2 backgroundSprite2;
  private List pendingItems;
  private List buttonList;
  private List kijunTags;

  /**
   * Builds the arena screen: stars, arena button, clerk, desk, player sprite and message bubble.
   * If a result is pending, it grants the rewards for newly reached win tiers and shows the
   * outcome.
   */
  private void addResultPanel(c2.e_2 parent) {
    r1.a_2 toGijo = assetLoader.getSprite("togijo");
    toGijo.B( 0, 0 );
    parent.o0(toGijo);
    // 記録の星（最大10個）
    int star = playerData.arenaBestRecord;
    int star2 = playerData.arenaWinCount;
    if ( star < star2 ) {
      star = star2;
    }
    if ( star > 10 ) {
      star = 10;
    }
    for (int i=0; i < star; i++) {
      r1.a_2 hosi = assetLoader.getSprite("hosi");
      hosi.B( 411, ( i * 36 ) + 25 );
      hosi.S0( 2 );
      parent.o0(hosi);
    }

    noticeSprite = assetLoader.getButtonSprite("btnTogijo");
    noticeSprite.N( 58 );
    noticeSprite.B( 10, 290 );
    noticeSprite.S0( 11 );
    noticeSprite.v1( this );
    registerButton(noticeSprite);
    parent.o0(noticeSprite);


    spriteA = assetLoader.getAnimatedSprite("tenin0");
    spriteA.B(300, 250);
    spriteA.w1(GameDataTables.shortCycleLoopDup);
    spriteA.O0(2);
    parent.o0(spriteA);
    spriteA.n1(true);

    deskSprite = assetLoader.getSprite("tsukue1");
    deskSprite.B(253, 271);
    parent.o0(deskSprite);
    deskSprite.n1(true);

    mainCharacter = assetLoader.getAnimatedSprite("p" + playerData.characterId);
    mainCharacter.B(250, 318);
    mainCharacter.z1(19);
    mainCharacter.O0(2);
    parent.o0(mainCharacter);
    mainCharacter.n1(true);

    bubbleFrame = assetLoader.getSprite(HUKIDASHI_DAI_IMAGE);
    bubbleFrame.B(143, 85);
    bubbleFrame.n1(true);
    parent.o0(bubbleFrame);

    (messageBox = new g2.b_2(20, 5, fontDark, "", 50, new g2.c_2(i3.b_2.LEFT), renderContext))
        .O0(0.8F);
    messageBox.Q(0, 0, 0);
    bubbleFrame.o0(messageBox);

    messageBox.u1( "闘技場へようこそ！\n"
        + "ここでは勝ち抜いた人数に\nより賞品がもらえます。\n挑戦しますか？" );
    messageBox.P0( messageBox.T() );
    parent.T0();

    // With no pending result, the welcome text set above stays in the bubble.
    if ( playerData.arenaResultPending ) {
      String mes = "";
      if ( playerData.arenaWinCount == 0 ) {
        mes = "\nまた挑戦してくださいね。";
      } else {
        mes = "\n"+ playerData.arenaWinCount +"人抜き達成です。\n";
        // Twelve or more wins replaces the win-count text, and the new-record line is then left
        // off.
        if ( playerData.arenaWinCount >= 12 ) {
          mes = "\n 闘技場制覇です！\n おめでとうございます！\n";
        }
        // Each tier pays out only when this run reached it and the old best had not. Best 3 with 6
        // wins grants tiers 4, 5 and 6, and a run that does not beat the best grants nothing.
        if ( playerData.arenaBestRecord < playerData.arenaWinCount ) {
          // 記録更新
          if ( playerData.arenaWinCount < 12 ) {
            mes += "新記録です！";
          }
          // The panel is shown only when the best record is beaten.
          backgroundPanel.setVisible( true);

          if ( playerData.arenaBestRecord < 1 && playerData.arenaWinCount >= 1 ) {
            // Each card tier queues the item and also stores a new entry for it at level 1, status
            // 0.
            ItemData item = skillTable.findById(69);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.status = 0;
            itemTable.insert(entry);
          }
          if ( playerData.arenaBestRecord < 2 && playerData.arenaWinCount >= 2 ) {
            ItemData item = skillTable.findById(70);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.status = 0;
            itemTable.insert(entry);
          }
          if ( playerData.arenaBestRecord < 3 && playerData.arenaWinCount >= 3 ) {
            ItemData item = skillTable.findById(71);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.status = 0;
            itemTable.insert(entry);
          }
          if ( playerData.arenaBestRecord < 4 && playerData.arenaWinCount >= 4 ) {
            ItemData item = skillTable.findById(73);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.status = 0;
            itemTable.insert(entry);
          }
          if ( playerData.arenaBestRecord < 5 && playerData.arenaWinCount >= 5 ) {
            ItemData item = skillTable.findById(72);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.status = 0;
            itemTable.insert(entry);
          }
          // 6人
          if ( playerData.arenaBestRecord < 6 && playerData.arenaWinCount >= 6 ) {
            ItemData item = skillTable.findById(87);
            pendingItems.add( item );
            // Tiers 6 and 9 only raise a counter on the player. They insert no card entry, but the
            // item is still queued for display.
            playerData.sixWinRewardCount += 1;
          }
          // 7人
          if ( playerData.arenaBestRecord < 7 && playerData.arenaWinCount >= 7 ) {
            ItemData item = skillTable.findById(75);
            pendingItems.add( item );

            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.status = 0;
            itemTable.insert(entry);
          }
          // 8人
          if ( playerData.arenaBestRecord < 8 && playerData.arenaWinCount >= 8 ) {
            ItemData item = skillTable.findById(74);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.status = 0;
            itemTable.insert(entry);
          }
          // 9人
          if ( playerData.arenaBestRecord < 9 && playerData.arenaWinCount >= 9 ) {
            ItemData item = skillTable.findById(86);
            pendingItems.add( item );
            playerData.nineWinRewardCount += 1;
          }
          // 10人
          if ( playerData.arenaBestRecord < 10 && playerData.arenaWinCount >= 10 ) {
            ItemData item = skillTable.findById(76);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.status = 0;
            itemTable.insert(entry);
          }
          // 11人
          if ( playerData.arenaBestRecord < 11 && playerData.arenaWinCount >= 11 ) {
            ItemData item = skillTable.findById(77);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.status = 0;
            itemTable.insert(entry);
          }
          // 12人
          if ( playerData.arenaBestRecord < 12 && playerData.arenaWinCount >= 12 ) {
            ItemData item = skillTable.findById(160);
            pendingItems.add( item );
            CardEntry entry = new CardEntry();
            entry.itemId = item.id;
            entry.level = 1;
            entry.status = 0;
            itemTable.insert(entry);
          }
          // The best is raised only after every tier is checked, so the same tiers are never
          // granted again. Moving this above the checks would make every condition false.
          playerData.arenaBestRecord = playerData.arenaWinCount;

          // The new best, and any reward counters raised above, are saved in this one update.
          saveManager.update( playerData );
        }

      }
      messageBox.u1(mes);
      messageBox.P0(messageBox.T());
      // The pending flag is cleared only when no reward was queued. With rewards waiting it stays
      // set.
      if ( pendingItems.size() == 0 ) {
        playerData.arenaResultPending = false;
      }
    }

  }

  /**
   * Builds the BGM and sound on/off and volume controls, plus the share and rabbit buttons with
   * their jewel labels.
   */
  private void addPurchaseButtons(c2.e_2 parent) {
    // Every label is made twice. The copy one pixel right and down with Q(0, 0, 0) is added first,
    // then the copy at the base position. Keep the pairs in step when changing text.
    g2.b_2 calloff = new g2.b_2( 21, 51, fontHuge, "ＢＧＭ", 3, new g2.c_2(i3.b_2.RIGHT), renderContext);
    calloff.Q(0, 0, 0);
    parent.o0(calloff);
    g2.b_2 call = new g2.b_2( 20, 50, fontHuge, "ＢＧＭ", 3, new g2.c_2(i3.b_2.RIGHT), renderContext);
    parent.o0(call);
    calloff = new g2.b_2( 21, 171, fontHuge, "サウンド", 4, new g2.c_2(i3.b_2.RIGHT), renderContext);
    calloff.Q(0, 0, 0);
    parent.o0(calloff);
    call = new g2.b_2( 20, 170, fontHuge, "サウンド", 4, new g2.c_2(i3.b_2.RIGHT), renderContext);
    parent.o0(call);

    // BGM設定
    bgmStatusValue = new g2.b_2( 231, 51, fontHuge, "ＯＮ", 3, new g2.c_2(i3.b_2.RIGHT) , renderContext);
    bgmStatusValue.Q(0, 0, 0);
    parent.o0(bgmStatusValue);
    bgmStatusLabel = new g2.b_2( 230, 50, fontHuge, "ＯＮ", 3, new g2.c_2(i3.b_2.RIGHT) , renderContext);
    parent.o0(bgmStatusLabel);
    // The shown volume is 10 minus the stored offset, so offset 3 shows 7.
    bgmVolumeValue = new g2.b_2( 276, 65, fontHuge, "     \n" + ( 10 - playerData.bgmVolumeOffset ), 3, new g2.c_2(i3.b_2.CENTER), renderContext);
    bgmVolumeValue.Q(0, 0, 0);
    parent.o0(bgmVolumeValue);
    bgmVolumeLabel = new g2.b_2( 275, 64, fontHuge, "     \n" + ( 10 - playerData.bgmVolumeOffset ), 3, new g2.c_2(i3.b_2.CENTER), renderContext);
    parent.o0(bgmVolumeLabel);
    countLabel2 = new g2.b_2( 276, 185, fontHuge, "     \n" + ( 10 - playerData.soundVolumeOffset ), 3, new g2.c_2(i3.b_2.CENTER), renderContext);
    countLabel2.Q(0, 0, 0);
    parent.o0(countLabel2);
    countShadow2 = new g2.b_2( 275, 184, fontHuge, "     \n" + ( 10 - playerData.soundVolumeOffset ), 3, new g2.c_2(i3.b_2.CENTER), renderContext);
    parent.o0(countShadow2);

    bgmDetailIconA = assetLoader.getButtonSprite("btnPlus");
    bgmDetailIconA.O0(0.7F);
    bgmDetailIconA.N( 91 );
    bgmDetailIconA.B( 300, 95 );
    bgmDetailIconA.S0( 11 );
    bgmDetailIconA.v1( this );
    registerButton(bgmDetailIconA);
    parent.o0(bgmDetailIconA);

    bgmDetailIconB = assetLoader.getButtonSprite("btnMinus");
    bgmDetailIconB.O0(0.7F);
    bgmDetailIconB.N( 92 );
    bgmDetailIconB.B( 220, 95 );
    bgmDetailIconB.S0( 11 );
    bgmDetailIconB.v1( this );
    registerButton(bgmDetailIconB);
    parent.o0(bgmDetailIconB);

    plusButtonB = assetLoader.getButtonSprite("btnPlus");
    plusButtonB.O0(0.7F);
    plusButtonB.N( 93 );
    plusButtonB.B( 300, 215 );
    plusButtonB.S0( 11 );
    plusButtonB.v1( this );
    registerButton(plusButtonB);
    parent.o0(plusButtonB);

    minusButtonB = assetLoader.getButtonSprite("btnMinus");
    minusButtonB.O0(0.7F);
    minusButtonB.N( 94 );
    minusButtonB.B( 220, 215 );
    minusButtonB.S0( 11 );
    minusButtonB.v1( this );
    registerButton(minusButtonB);
    parent.o0(minusButtonB);

    // When BGM is off, the status text becomes OFF on both copies, and the volume number and +/-
    // buttons are hidden.
    if ( playerData.bgmSetting != 1 ) {
      bgmStatusLabel.u1( "ＯＦＦ" );
      bgmStatusValue.u1( bgmStatusLabel.p1() );
      bgmVolumeLabel.setVisible( false);
      bgmVolumeValue.setVisible( false);
      bgmDetailIconA.setVisible( false);
      bgmDetailIconB.setVisible( false);
    }

    // サウンド別
    ownedLabel2 = new g2.b_2( 231, 171, fontHuge, "ＯＮ", 3, new g2.c_2(i3.b_2.RIGHT) , renderContext );
    ownedLabel2.Q(0, 0, 0);
    parent.o0(ownedLabel2);
    costLabel2 = new g2.b_2( 230, 170, fontHuge, "ＯＮ", 3, new g2.c_2(i3.b_2.RIGHT) , renderContext );
    parent.o0(costLabel2);
    if ( playerData.soundSetting != 1 ) {
      costLabel2.u1( "ＯＦＦ" );
      ownedLabel2.u1( costLabel2.p1() );
      countShadow2.setVisible( false);
      countLabel2.setVisible( false);
      plusButtonB.setVisible( false);
      minusButtonB.setVisible( false);
    }

    // Each on/off icon pair sits at the same spot with the same N value. Only the one matching the
    // current setting stays visible and is registered.
    bgmOnIcon = assetLoader.getButtonSprite("btnMusic");
    bgmOnIcon.B( 155, 45 );
    bgmOnIcon.N( 27 );
    bgmOnIcon.v1( this );
    parent.o0(bgmOnIcon);
    bgmOffIcon = assetLoader.getButtonSprite("btnMusic2");
    bgmOffIcon.B( 155, 45 );
    bgmOffIcon.N( 27 );
    bgmOffIcon.v1( this );
    parent.o0(bgmOffIcon);
    seOnIcon = assetLoader.getButtonSprite("btnSound");
    seOnIcon.B( 155, 165 );
    seOnIcon.N( 28 );
    seOnIcon.v1( this );
    parent.o0(seOnIcon);
    cardBack = assetLoader.getButtonSprite("btnSound2");
    cardBack.B( 155, 165 );
    cardBack.N( 28 );
    cardBack.v1( this );
    parent.o0(cardBack);

    if ( playerData.bgmSetting == 1 ) {
      bgmOffIcon.setVisible( false);
      registerButton(bgmOnIcon);
    } else {
      bgmOnIcon.setVisible( false);
      registerButton(bgmOffIcon);
    }
    if ( playerData.soundSetting == 1 ) {
      cardBack.setVisible( false);
      registerButton(seOnIcon);
    } else {
      seOnIcon.setVisible( false);
      registerButton(cardBack);
    }

    c2.c_2 juel = assetLoader.getButtonSprite("btnJuel");
    juel.B( 390, 305 );
    juel.N( 33 );
    juel.v1( this );
    parent.o0(juel);
    registerButton(juel);

    (tweetButton = assetLoader.getButtonSprite("btnTweet")).B(400, 40);
    tweetButton.N( 25 );
    tweetButton.v1( this );
    parent.o0(tweetButton);
    registerButton(tweetButton);
    (lineButton = assetLoader.getButtonSprite("btnLine")).B(400, 130);
    lineButton.N( 26 );
    lineButton.v1( this );
    parent.o0(lineButton);
    registerButton(lineButton);

    // The jewel reward label shows unless the state is 2. For the rabbit button the state is 3.
    if ( playerData.tweetRewardState != 2 ) {
      juelIcon1 = assetLoader.getSprite("juel2");
      // The icon's height follows the button's f0() plus 17.
      juelIcon1.B( 500, tweetButton.f0() + 17 );
      juelIcon1.O0(1.8F);
      parent.o0(juelIcon1);

      juelCountLabel3 = new g2.b_2( 551, 48, fontHuge, "× 10個", 5, new g2.c_2(i3.b_2.RIGHT) , renderContext);
      juelCountLabel3.Q(0, 0, 0);
      parent.o0(juelCountLabel3);
      itemCountA = new g2.b_2( 550, 47, fontHuge, "× 10個", 5, new g2.c_2(i3.b_2.RIGHT) , renderContext);
      parent.o0(itemCountA);
    }
    if ( playerData.lineRewardState != 2 ) {
      juelIcon2 = assetLoader.getSprite("juel2");
      juelIcon2.B( 500, lineButton.f0() + 17 );
      juelIcon2.O0(1.8F);
      parent.o0(juelIcon2);

      juelCountLabelShadow3 = new g2.b_2( 551, 138, fontHuge, "× 10個", 5, new g2.c_2(i3.b_2.RIGHT) , renderContext);
      juelCountLabelShadow3.Q(0, 0, 0);
      parent.o0(juelCountLabelShadow3);
      itemCountB = new g2.b_2( 550, 137, fontHuge, "× 10個", 5, new g2.c_2(i3.b_2.RIGHT) , renderContext);
      parent.o0(itemCountB);
    }
    if ( playerData.usagiState != 3 ) {
      backButton = assetLoader.getButtonSprite("btnUsagi");
      backButton.B(397, 217);
      backButton.N( 32 );
      backButton.v1( this );
      parent.o0(backButton);

      juelIcon3 = assetLoader.getSprite("juel2");
      juelIcon3.B( 500, backButton.f0() + 17 );
      juelIcon3.O0(1.8F);
      parent.o0(juelIcon3);

      itemCountD = new g2.b_2( 551, 228, fontHuge, "× 25個", 5, new g2.c_2(i3.b_2.RIGHT) , renderContext);
      itemCountD.Q(0, 0, 0);
      parent.o0(itemCountD);
      itemCountC = new g2.b_2( 550, 227, fontHuge, "× 25個", 5, new g2.c_2(i3.b_2.RIGHT) , renderContext);
      parent.o0(itemCountC);
    }

  }

  /**
   * Returns the special-move text for categories 1 to 3 only when kaiguai is 9 or more. Otherwise
   * it returns an empty string.
   */
  private String getSkillDescription(ItemData item, int kaiguai) {
    String text = "";
    if ( item.category == 1 ) {
      // Odd variants take the first text. In Java a negative odd variant gives -1 here and takes
      // the second.
      if ( item.variant % 2 == 1 ) {
        if ( kaiguai >= 9 ) {
          text += "秘義：3連投げ";
          text += "\n発動率 12%";
          text += "\n短剣を3連続で投げる\n";
        }
      } else {
        if ( kaiguai >= 9 ) {
          text += "秘義：一撃の刃";
          text += "\n発動率 8%  攻撃力 1.5倍";
          text += "\n一撃で倒す(ボスには無効)\n";
        }
      }
    } else if ( item.category == 2 ) {
      if ( item.variant % 2 == 1 ) {
        if ( kaiguai >= 9 ) {
          text += "秘義：リセットソード";
          text += "\n発動率 8%";
          text += "\n敵のBPを0にする\n";
        }
      } else {
        if ( kaiguai >= 9 ) {
          text += "秘義：3連星";
          text += "\n発動率 12%";
          text += "\n3つの軌道で投げる\n";
        }
      }
    } else if ( item.category == 3 ) {
      if ( item.variant % 2 == 1 ) {
        if ( kaiguai >= 9 ) {
          text += "秘義：次元斬";
          text += "\n発動率 12%  攻撃力 1.5倍";
          text += "\n耐久力99\n";
        }
      } else {
        if ( kaiguai >= 9 ) {
          text += "秘義：流星投げ";
          text += "\n発動率 10%  攻撃力 3倍";
          text += "\n空高く投げる\n";
        }
      }
    }
    return text;
  }

  // 強化レベルに応じて性能を上げる
  private ItemData upgradeSkill(CardEntry item ) {
    ItemData skillItem = skillTable.findById(item.itemId);
    if ( skillItem.category == 1 || skillItem.category == 2 || skillItem.category == 3 ) {
      // Grade: levels 2 to 5 add 1, and level 6 and up add 2.
      if ( item.level >= 6 ) {
        skillItem.grade = skillItem.grade + 2;
      } else if ( item.level >= 2 ) {
        skillItem.grade = skillItem.grade + 1;
      }
      if ( item.level >= 7 ) {
        // Interval is rounded to nearest: 17 becomes 14 at levels 3 to 6 (×0.8) and 10 at level 7
        // and up (×0.6).
        skillItem.interval = (int)( (float)skillItem.interval  * (float)0.6 +  (float)0.5  );
      } else if ( item.level >= 3 ) {
        skillItem.interval = (int)( (float)skillItem.interval  * (float)0.8 +  (float)0.5  );
      }
      if ( item.level >= 8 ) {
        // Power is truncated, not rounded: 15 becomes 19 at levels 4 to 7 (×1.3) and 24 at level 8
        // and up (×1.6).
        skillItem.power = (int)( (float)skillItem.power  * (float)1.6 );
      } else if ( item.level >= 4 ) {
        skillItem.power = (int)( (float)skillItem.power  * (float)1.3 );
      }
    }
    return skillItem;
  }

}
