/*
 * Tests the six shops on the town tab and the arena tab, each from a returning player on the menu.
 * openShop taps the town tab and then a shop position and waits 1000 ms. pick clicks the first
 * list entry whose name starts with the given text, and cards counts saved CardEntry rows for an
 * item, at one level or at any level. The shop tests tap buy at (284, 339) and leave at (416,
 * 339), then check the drawn message, the saved gold or jewels and the card table. The arena tests
 * check the move to BattleScene and the rewards given for a new best record.
 */
package jp.welbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.CardEntry;
import model.ItemData;
import repository.CardCatalog;
import repository.CardRepository;
import repository.DataRepository;
import app.widget.ItemListEntry;

/** The town tab's six shops and the arena tab, from the start. */
@RunWith(RobolectricTestRunner.class)
public class TownTest {

    /**
     * The 1000 ms idle lets the shop scene and its list view appear before pick reads them.
     */
    static void openShop(MainActivity activity, float x, float y) {
        StartTest.tap(activity, 465, 440);
        StartTest.tap(activity, x, y);
        StartTest.idle(1000);
    }

    static void pick(MainActivity activity, String name) {
        ListView list = activity.findViewById(jp.welbefen.rpg.R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((ItemListEntry) list.getAdapter().getItem(i)).name.startsWith(name)) {
                // The click is made with a null view, so the list's item-click listener runs with
                // only the position.
                list.performItemClick(null, i, 0);
                StartTest.idle(100);
                return;
            }
        }
        // A name that matches no entry fails the test instead of leaving the shop unchanged.
        throw new AssertionError(name + " is not listed");
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** How many saved cards of this item there are, at this level (0: any level). */
    static int cards(MainActivity activity, int itemId, int level) {
        int count = 0;
        // getAll returns a raw List, cast here to CardEntry rows; level 0 counts every level.
        for (CardEntry card : (List<CardEntry>) new CardRepository(activity.database).getAll()) {
            if (card.itemId == itemId && (level == 0 || card.level == level)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void weaponShopSaysNotEnoughGoldThenSellsAndLeaves() {
        MainActivity activity = StartTest.startInMenu();
        openShop(activity, 145, 164);
        assertTrue(StartTest.screen(activity).contains("いらっしゃい！"));
        pick(activity, "ナイフ");
        assertEquals("ナイフ", text(activity, jp.welbefen.rpg.R.id.textview4));
        // A new player's gold is too little for the knife, so the shop shows its not-enough-gold
        // message and no card is added.
        StartTest.tap(activity, 284, 339);
        assertTrue(StartTest.screen(activity).contains("ゴールドが足りません。"));
        int knives = cards(activity, 1, 0);

        // Gold is set in memory, and the purchase saves 500 − 100 = 400 and adds one level-1 knife
        // card.
        activity.playerData.gold = 500;
        pick(activity, "ナイフ");
        StartTest.tap(activity, 284, 339);
        assertTrue(StartTest.screen(activity).contains("まいど！"));
        assertEquals(400, new DataRepository(activity.database).load().gold);
        assertEquals(knives + 1, cards(activity, 1, 1));

        // Leaving hides the list and detail views and draws the town buttons again, for example
        // btnShoten6 at (594,130).
        StartTest.tap(activity, 416, 339);
        StartTest.idle(500);
        assertTrue(StartTest.screen(activity).contains("button btnShoten6 at (594,130)"));
        assertEquals(View.GONE, activity.findViewById(jp.welbefen.rpg.R.id.listview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(jp.welbefen.rpg.R.id.textview4).getVisibility());
    }

    @Test
    public void pawnShopPaysHalfThePricePlusAFifthPerLevel() {
        MainActivity activity = StartTest.startInMenu();
        CardEntry knife = new CardEntry();
        knife.itemId = 1;
        knife.level = 3;
        // A level-3 knife is added straight to the card table before the shop opens, so the pawn
        // shop lists it.
        new CardRepository(activity.database).add(knife);
        openShop(activity, 118, 301);
        assertTrue(StartTest.screen(activity).contains("質屋へようこそ！"));
        pick(activity, "ナイフ Lv3");
        // 100 / 2 = 50, plus (int) (50 * 2 / 5) for the two levels above 1.
        assertTrue(text(activity, jp.welbefen.rpg.R.id.textview5).startsWith("70 G"));
        StartTest.tap(activity, 284, 339);
        // The sale saves exactly 70 gold and removes the level-3 card.
        assertEquals(70, new DataRepository(activity.database).load().gold);
        assertEquals(0, cards(activity, 1, 3));
        // Switching tabs while in a shop also hides the list.
        MenuTest.tapTab(activity, 1);
        assertEquals(View.GONE, activity.findViewById(jp.welbefen.rpg.R.id.listview).getVisibility());
    }

    @Test
    public void smithUpgradesForPriceTimesLevelOverFour() {
        MainActivity activity = StartTest.startInMenu();
        CardEntry knife = new CardEntry();
        knife.itemId = 1;
        knife.level = 2;
        new CardRepository(activity.database).add(knife);
        // The upgrade costs 100 × 2 / 4 = 50, so 60 gold leaves 10 saved, and the card goes from
        // level 2 to level 3.
        activity.playerData.gold = 60;
        openShop(activity, 654, 154);
        pick(activity, "ナイフ Lv2");
        assertEquals("50G\nLv 2 → Lv 3", text(activity, jp.welbefen.rpg.R.id.textview5));
        StartTest.tap(activity, 284, 339);
        assertTrue(StartTest.screen(activity).contains("武器が強くなったぞ！"));
        assertEquals(1, cards(activity, 1, 3));
        assertEquals(10, new DataRepository(activity.database).load().gold);
    }

    @Test
    public void jewelShopTakesAnItemOffSaleUntilItIsSoldBack() {
        MainActivity activity = StartTest.startInMenu();
        CardCatalog items = new CardCatalog(activity.database);
        // Item 80 is read through the catalog so its name and jewel price come from the seed.
        ItemData item = items.findById(80);
        openShop(activity, 658, 262);
        assertTrue(StartTest.screen(activity).contains("ジュエルとアイテムを"));
        // The jewel purchase button shows the network message, and (400, 286) closes it before the
        // shop list is used.
        MenuTest.tapOn(activity, "btnJuel");
        assertTrue(StartTest.screen(activity).contains("ネットワーク接続を確認して"));
        StartTest.tap(activity, 400, 286);
        pick(activity, item.name);
        StartTest.tap(activity, 284, 339);
        assertTrue(StartTest.screen(activity).contains("ジュエルが足りません。"));

        // Giving exactly the price plus 5 leaves 5 saved jewels after the purchase; the item's
        // listed flag drops to 0 and one card is added.
        activity.playerData.juel = item.jewelPrice + 5;
        pick(activity, item.name);
        StartTest.tap(activity, 284, 339);
        assertEquals(5, new DataRepository(activity.database).load().juel);
        assertEquals(0, items.findById(80).listed);
        assertEquals(1, cards(activity, 80, 0));

        StartTest.tap(activity, 416, 339);
        StartTest.idle(500);
        // After leaving, the town buttons are back, so (118, 301) opens the pawn shop, where
        // selling the item sets listed back to 1 and removes the card.
        StartTest.tap(activity, 118, 301);
        StartTest.idle(1000);
        pick(activity, item.name);
        StartTest.tap(activity, 284, 339);
        assertEquals(1, items.findById(80).listed);
        assertEquals(0, cards(activity, 80, 0));
    }

    @Test
    public void shopBackgroundFollowsTheHour() {
        TimeZone saved = TimeZone.getDefault();
        String[][] hours = {{"10", "shoten1"}, {"17", "shoten2"}, {"22", "shoten3"}};
        try {
            for (String[] hour : hours) {
                // The UTC hour comes from the epoch time, and offset is how far ahead the zone
                // must be to read the target hour; for example a target of 17 with UTC 2 gives 15,
                // written as GMT-9, and 2 − 9 + 24 = 17.
                int utc = (int) (System.currentTimeMillis() / 3600000L % 24);
                int offset = (Integer.parseInt(hour[0]) - utc + 24) % 24;
                // Offsets over 12 are written as negative zones, because GMT offsets only run from
                // −12 to +14.
                TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (offset > 12 ? "-" + (24 - offset) : "+" + offset)));
                // Today's bonus is taken in this zone, else a zone on another date shows it over the menu.
                MainActivity activity = StartTest.startInMenu(a -> a.playerData.loginTime = new java.sql.Timestamp(System.currentTimeMillis()));
                StartTest.tap(activity, 465, 440);
                assertTrue(StartTest.screen(activity).contains("sprite " + hour[1] + " "));
            }
        } finally {
            // The default zone is restored even when an assertion fails, so later tests in the
            // same JVM run in the original zone.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void arenaButtonStartsTheArenaBattle() {
        MainActivity activity = StartTest.startInMenu();
        // arenaHelpShown is set to 1 before the taps; then the arena tab at (598, 440) and the
        // button at (70, 314) lock input and start the battle.
        activity.playerData.arenaHelpShown = 1;
        StartTest.tap(activity, 598, 440);
        StartTest.tap(activity, 70, 314);
        assertTrue(activity.inputLocked);
        StartTest.idle(1500);
        assertTrue(activity.getSettingsStore().getScene() instanceof BattleScene);
        // The arena battle runs with stageNumber 1.
        assertEquals(1, activity.stageNumber);
    }

    @Test
    public void arenaRunGrantsTheNewTiersOnceAndShowsThem() {
        MainActivity activity = StartTest.startInMenu();
        // A best of 3 and six wins make a new record, and the run crosses the 4-win tier.
        activity.playerData.arenaBestRecord = 3;
        // As the arena battle leaves it: six wins, result pending.
        activity.playerData.arenaWinCount = 6;
        activity.playerData.arenaResultPending = true;
        activity.showGameScene();
        StartTest.idle(500);
        String screen = StartTest.screen(activity);
        assertTrue(screen.contains("6人抜き達成です。\\n新記録です！"));
        assertTrue(screen.contains("4人抜き達成！"));
        assertEquals(6, new DataRepository(activity.database).load().arenaBestRecord);
        assertEquals(4, new DataRepository(activity.database).load().weaponSlots);
        // The product is 1 only if exactly one card of each of items 73 and 72 was granted.
        assertEquals(1, cards(activity, 73, 0) * cards(activity, 72, 0));
        // After 9000 ms the result messages have run and the pending flag has cleared.
        StartTest.idle(9000);
        assertFalse(activity.playerData.arenaResultPending);

        // Showing the result again with the best now at 6 draws no new-record text and leaves
        // weaponSlots at 4, so each tier is granted only once.
        activity.playerData.arenaResultPending = true;
        activity.showGameScene();
        StartTest.idle(500);
        assertFalse(StartTest.screen(activity).contains("新記録"));
        assertEquals(4, new DataRepository(activity.database).load().weaponSlots);
    }
}
