/*
 * Drives MainActivity's menu the way a player would, using StartTest's start, tap and idle
 * helpers, and checks results in two places: the text dump of the drawn screen and the database
 * read back through the repositories. tapOn finds a sprite by name in the dump and taps its
 * centre, and tapTab taps a fixed point on the tab bar. Most tests first set fields of the
 * in-memory playerData or add cards, then tap, then compare the saved rows with the screen. The
 * closing tests pin down rules the menu relies on: equipment bonus percentages, a cost that
 * exactly equals the action points, and whole-minute recovery only on the stage tab.
 */
package jp.welbefen;

import static jp.welbefen.StartTest.idle;
import static jp.welbefen.StartTest.screen;
import static jp.welbefen.StartTest.startInMenu;
import static jp.welbefen.StartTest.startReturning;
import static jp.welbefen.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.sql.Timestamp;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import model.CardEntry;
import model.PlayerData;
import repository.CardRepository;
import repository.DataRepository;
import repository.EquipmentStore;
import repository.RankDatabase;
import repository.SaveStore;

/** The menu's tabs, stage select, action points, character, name and equipment, from the start. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Taps the centre of the first drawn sprite with this name, as the player sees it. */
    static void tapOn(MainActivity activity, String name) {
        // Matches a dump line of a kind word, the quoted name, an optional "disabled" and "at
        // (x,y) WxH". (?m) lets ^ match at every line start. With "button btnOk at (300,400)
        // 100x40" the tap lands at (350,420).
        Matcher m = Pattern.compile("(?m)^\\s*\\w+ " + Pattern.quote(name)
                + "(?: disabled)? at \\(([-\\d.]+),([-\\d.]+)\\) ([\\d.]+)x([\\d.]+)").matcher(screen(activity));
        // Only the first matching sprite is used, so a name drawn twice is tapped at its first
        // position.
        assertTrue(name + " is not on the screen", m.find());
        tap(activity, Float.parseFloat(m.group(1)) + Float.parseFloat(m.group(3)) / 2,
                Float.parseFloat(m.group(2)) + Float.parseFloat(m.group(4)) / 2);
    }

    static void tapTab(MainActivity activity, int tab) {
        // Tab n is tapped at x = 66 + (n-1)*133 and y 440, so tab 1 is at 66 and tab 6 at 731. The
        // 400 ms idle lets the panel switch settle.
        tap(activity, 66 + (tab - 1) * 133, 440);
        idle(400);
    }

    /**
     * A fresh DataRepository reads what was written to the database, not the in-memory playerData.
     */
    static PlayerData saved(MainActivity activity) {
        return new DataRepository(activity.database).load();
    }

    /**
     * The cast fails with ClassCastException once a battle scene has replaced the menu.
     */
    static GameScene menu(MainActivity activity) {
        return (GameScene) activity.getSettingsStore().getScene();
    }

    /** Taps an empty spot of the screen until the help bubble has gone. */
    static void closeHelp(MainActivity activity) {
        // Taps an empty spot at most 10 times, and the assertion after the loop catches a bubble
        // that never closes.
        for (int i = 0; i < 10 && screen(activity).contains("hukidashiDai2"); i++) {
            tap(activity, 300, 30);
        }
        assertFalse(screen(activity).contains("hukidashiDai2"));
    }

    @Test
    public void tabsSwitchPanelsBuildingEachOnce() throws Exception {
        MainActivity activity = startInMenu();
        // The private field named backdrop holds a SoundEffect whose play count rises by one for
        // each tab tap.
        java.lang.reflect.Field se = GameScene.class.getDeclaredField("backdrop");
        se.setAccessible(true);
        sound.SoundEffect click = (sound.SoundEffect) se.get(menu(activity));
        int clicks = click.getPlayCount();

        tapTab(activity, 6);
        // Tab 6 moves the cursor to x 665, which is 5 * 133, and takes the stage icons off the
        // screen.
        assertTrue(screen(activity).contains("sprite menuCursor at (665,410)"));
        assertFalse(screen(activity).contains("stageIcon1"));
        String options = screen(activity);
        assertEquals(clicks + 1, click.getPlayCount());

        tapTab(activity, 1);
        assertTrue(screen(activity).contains("sprite menuCursor at (0,410)"));
        assertTrue(screen(activity).contains("button stageIcon1"));
        tapTab(activity, 6);
        // The dump is identical on the second visit to tab 6, so the panel is reused rather than
        // rebuilt. The three tab taps add 3 plays.
        assertEquals(options, screen(activity));
        assertEquals(clicks + 3, click.getPlayCount());
    }

    @Test
    public void firstVisitHelpShowsOnceAndIsSaved() {
        MainActivity activity = startInMenu();
        // Each pair holds a tab number and the opening words of the help that tab shows on its
        // first visit.
        String[][] topics = {{"2", "キャラ選択画面です。"}, {"3", "装備画面です。"}, {"5", "闘技場です。"}};
        for (String[] topic : topics) {
            tapTab(activity, Integer.parseInt(topic[0]));
            idle(1000);
            assertTrue(screen(activity).contains(topic[1]));
            closeHelp(activity);
            // Input must be unlocked again once the bubble has closed.
            assertFalse(activity.inputLocked);
        }
        tapTab(activity, 2);
        // The companion help opens from the companion button, not from a tab.
        tapOn(activity, "btnOtomo");
        idle(1000);
        assertTrue(screen(activity).contains("オトモは回復や攻撃で"));
        closeHelp(activity);

        PlayerData data = saved(activity);
        assertEquals(1, data.charaHelpShown);
        assertEquals(1, data.equipHelpShown);
        assertEquals(1, data.arenaHelpShown);
        assertEquals(1, data.otomoHelpShown);
        tapTab(activity, 3);
        // Returning to tab 2 after the saved flag is set shows no bubble.
        tapTab(activity, 2);
        idle(1000);
        assertFalse(screen(activity).contains("hukidashiDai2"));
    }

    @Test
    public void stageSelectPagesPicksAndStartsARank() {
        MainActivity activity = startReturning(first -> { });
        activity.playerData.maxStage = 23;
        RankDatabase ranks = new RankDatabase(activity.database);
        model.StageRecord rank1 = ranks.find("RANK = 1 AND STAGE = 11");
        // Saving rank 1 of stage 11 as cleared leads to the expected rank panel: levels 1 and 2
        // enabled, the next level disabled and hosi2 drawn.
        rank1.cleared = 1;
        ranks.save(rank1);
        // The tap at (400,240) leaves the start screen, and the 2 s idle waits for the menu to
        // appear.
        tap(activity, 400, 240);
        idle(2000);
        assertTrue(screen(activity).contains("近郊の空"));
        tapOn(activity, "btnRight");
        assertTrue(screen(activity).contains("sprite stage2 "));
        assertTrue(screen(activity).contains("button btnLeft "));
        tapOn(activity, "btnLeft");
        assertTrue(screen(activity).contains("sprite stage1 "));

        tapOn(activity, "stageIcon1");
        idle(700);
        int cost = rank1.cost;
        // "\\n" in the Java source is a backslash followed by n, which matches the escaped newline
        // in the dump's text.
        assertTrue(screen(activity).contains("ステージ\\n   1 - 1"));
        assertTrue(screen(activity).contains("行動P " + cost + " 消費"));
        assertTrue(screen(activity).contains("button btnLevel1 "));
        assertTrue(screen(activity).contains("button btnLevel2 "));
        assertTrue(screen(activity).contains("button btnLevel disabled"));
        assertTrue(screen(activity).contains("sprite hosi2 "));

        tapOn(activity, "btnLevel1");
        idle(1000);
        assertTrue(activity.getSettingsStore().getScene() instanceof BattleScene);
        assertEquals(11, activity.stageNumber);
        assertEquals(1, activity.rank);
        idle(4000);
        // The seeded 50 action points minus the rank's cost are saved once the 4 s idle has
        // passed.
        assertEquals(50 - cost, saved(activity).actionPoints);
    }

    @Test
    public void tooFewActionPointsOffersTheRefill() {
        MainActivity activity = startInMenu();
        // Two points fall below the rank's cost, so the menu stays and shows the shortage message
        // instead of starting a battle.
        activity.playerData.actionPoints = 2;
        tapOn(activity, "stageIcon1");
        idle(700);
        tapOn(activity, "btnLevel1");
        idle(1000);
        assertTrue(activity.getSettingsStore().getScene() instanceof GameScene);
        assertTrue(screen(activity).contains("行動Pが足りません。"));
    }

    @Test
    public void refillCostsFifteenJewels() {
        MainActivity activity = startInMenu();
        activity.playerData.actionPoints = 2;
        activity.playerData.juel = 20;
        tapOn(activity, "stageIcon1");
        idle(700);
        tapOn(activity, "btnLevel1");
        tapOn(activity, "btnYes");
        PlayerData data = saved(activity);
        assertEquals(50, data.actionPoints);
        assertEquals(5, data.juel);
        assertTrue(screen(activity).contains("行動P 50 / 50"));

        activity.playerData.actionPoints = 2;
        tapOn(activity, "btnLevel1");
        tapOn(activity, "btnYes");
        assertTrue(screen(activity).contains("ジュエルが足りません。"));
        assertEquals(5, saved(activity).juel);
        assertEquals(50, saved(activity).actionPoints);
    }

    @Test
    public void healTimerAddsAPointPerFullMinute() {
        MainActivity activity = startInMenu();
        activity.playerData.actionPoints = 40;
        // 210000 ms is 3.5 minutes, giving 3 points (40 to 43). The 7 points still missing are
        // shown as 7 minutes to full.
        activity.playerData.lastRecoveryTime = new Timestamp(System.currentTimeMillis() - 210000L);
        idle(100);
        assertEquals(43, activity.playerData.actionPoints);
        assertTrue(screen(activity).contains("行動P 43 / 50"));
        assertTrue(screen(activity).contains("全回復まで後 7 分"));

        // Ten minutes would give 53, but the total is capped at 50 and 0 minutes remain.
        activity.playerData.lastRecoveryTime = new Timestamp(System.currentTimeMillis() - 600000L);
        idle(100);
        assertEquals(50, activity.playerData.actionPoints);
        assertTrue(screen(activity).contains("全回復まで後 0 分"));
    }

    @Test
    public void characterTabSwitchesCharacterAndViews() {
        MainActivity activity = startInMenu();
        // Marking the help as shown keeps the bubble from blocking the taps below.
        activity.playerData.charaHelpShown = 1;
        tapTab(activity, 2);
        assertTrue(screen(activity).contains("\\n貴族"));
        tapOn(activity, "btnRight2");
        // The right arrow moves from character 4 to character 5 and saves the choice at once.
        assertEquals(5, saved(activity).characterId);
        assertTrue(screen(activity).contains("\\nアマゾネス"));
        assertTrue(screen(activity).contains("\"       \\n30\\n14\\n10\\n4\\n5\\n6\""));
        assertTrue(screen(activity).contains("\"\\n\\n\\n\\n+3\\n\\n\""));
        tapOn(activity, "btnLeft2");
        assertEquals(4, saved(activity).characterId);

        tapOn(activity, "btnJukuren");
        assertTrue(screen(activity).contains("sprite status2 "));
        assertTrue(screen(activity).contains("JP 0 / 20"));
        tapOn(activity, "btnStatus");
        assertTrue(screen(activity).contains("sprite status "));
    }

    @Test
    public void companionOkSavesAndCancelDiscards() {
        MainActivity activity = startInMenu();
        // One fairy card (item 124) is added, and the companion list then holds 2 rows.
        CardEntry fairy = new CardEntry();
        fairy.itemId = 124;
        fairy.level = 1;
        new CardRepository(activity.database).add(fairy);
        activity.playerData.charaHelpShown = 1;
        activity.playerData.otomoHelpShown = 1;
        tapTab(activity, 2);

        tapOn(activity, "btnOtomo");
        ListView list = (ListView) activity.findViewById(jp.welbefen.rpg.R.id.listview);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // Picking row 1 and cancelling hides the list and leaves companion 5 in place. Repeating
        // the pick with OK saves the card's id.
        list.performItemClick(null, 1, 1);
        tapOn(activity, "btnCancel");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(5, new EquipmentStore(activity.database).loadAll().companionId);

        tapOn(activity, "btnOtomo");
        list.performItemClick(null, 1, 1);
        tapOn(activity, "btnOk");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(fairy.id, new EquipmentStore(activity.database).loadAll().companionId);
        assertTrue(screen(activity).contains("\\n妖精"));
    }

    @Test
    public void nameDialogSavesTheNewName() {
        MainActivity activity = startInMenu();
        activity.playerData.charaHelpShown = 1;
        // The stored max HP is kept to check that renaming changes only the name.
        int storedHp = new SaveStore(activity.database).findById(4).maxHp;
        tapTab(activity, 2);
        tapOn(activity, "btnName");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        EditText input = findEditText(dialog.getWindow().getDecorView());
        // An empty name shows a toast and keeps the old name 貴族.
        input.setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals("貴族", new SaveStore(activity.database).findById(4).name);

        tapOn(activity, "btnName");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("ユウ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("ユウ", new SaveStore(activity.database).findById(4).name);
        assertEquals(storedHp, new SaveStore(activity.database).findById(4).maxHp);
        assertTrue(screen(activity).contains("\\nユウ\""));
    }

    /**
     * Depth-first search through the view tree that returns the first EditText found, or null if
     * there is none.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void equipmentSlotsSaveOnOkAndStayOnCancel() {
        MainActivity activity = startInMenu();
        CardRepository cards = new CardRepository(activity.database);
        CardEntry dagger = new CardEntry();
        dagger.itemId = 2;
        dagger.level = 1;
        cards.add(dagger);
        CardEntry bracelet = new CardEntry();
        bracelet.itemId = 51;
        cards.add(bracelet);
        activity.playerData.equipHelpShown = 1;
        tapTab(activity, 3);
        // The item button is drawn at y 180 while slot 7 is empty and moves to y 80 once the
        // bracelet is equipped.
        assertTrue(screen(activity).contains("button btnItem at (82,180)"));

        // Tapping (142,104) opens the weapon list for slot 1. The btnKind2 filter empties it, and
        // btnKind1 restores both rows.
        tap(activity, 142, 104);
        ListView weapons = (ListView) activity.findViewById(jp.welbefen.rpg.R.id.listview2);
        assertEquals(View.VISIBLE, weapons.getVisibility());
        assertEquals(2, weapons.getAdapter().getCount());
        tapOn(activity, "btnKind2");
        assertEquals(0, weapons.getAdapter().getCount());
        tapOn(activity, "btnKind1");
        assertEquals(2, weapons.getAdapter().getCount());
        weapons.performItemClick(null, 1, 1);
        tapOn(activity, "btnOk");
        assertEquals(View.GONE, weapons.getVisibility());
        assertEquals(dagger.id, new EquipmentStore(activity.database).loadAll().slot1);
        // Slot 1 now shows the dagger, with the iron sword still in slot 2.
        assertTrue(screen(activity).contains("\"ダガー Lv1\\n鉄の剣 Lv1"));

        tap(activity, 142, 204);
        weapons.performItemClick(null, 0, 0);
        tapOn(activity, "btnCancel");
        assertEquals(View.GONE, weapons.getVisibility());
        // Cancelling the slot 2 pick keeps its saved value at 2.
        assertEquals(2, new EquipmentStore(activity.database).loadAll().slot2);

        // Tapping (545,204) opens the other list, where the bracelet is the only row.
        tap(activity, 545, 204);
        ListView others = (ListView) activity.findViewById(jp.welbefen.rpg.R.id.listview);
        assertEquals(1, others.getAdapter().getCount());
        others.performItemClick(null, 0, 0);
        tapOn(activity, "btnOk");
        assertEquals(bracelet.id, new EquipmentStore(activity.database).loadAll().slot7);
        assertTrue(screen(activity).contains("text \"銅の腕輪\""));
        assertTrue(screen(activity).contains("button btnItem at (82,80)"));
    }

    // Rules the jobs rest on.

    @Test
    public void equipmentBonusIsAPercentOfTheBaseStatPerItemPlusTheBodysDefense() {
        MainActivity activity = startReturning(first -> { });
        CardRepository cards = new CardRepository(activity.database);
        CardEntry bracelet = new CardEntry();
        bracelet.itemId = 53;
        cards.add(bracelet);
        CardEntry gloves = new CardEntry();
        gloves.itemId = 58;
        cards.add(gloves);
        // Both cards are put into slots 7 and 8 and saved before the menu opens, so the bonus
        // column is built from them.
        activity.inventory.slot7 = bracelet.id;
        activity.inventory.slot8 = gloves.id;
        new EquipmentStore(activity.database).save(activity.inventory);
        activity.playerData.charaHelpShown = 1;
        tap(activity, 400, 240);
        idle(2000);
        tapTab(activity, 2);
        // HP 22 * 30% = 6.6 -> 6, power 6 * 20% = 1.2 -> 1, the leather armour's 3 added to defense.
        assertTrue(screen(activity).contains("\"\\n+6\\n\\n+1\\n+3\\n\\n\""));
    }

    @Test
    public void actionPointsEqualToTheCostAreEnough() {
        MainActivity activity = startInMenu();
        // The cost is read from the same rank record the stage panel uses.
        int cost = new RankDatabase(activity.database).find("RANK = 1 AND STAGE = 11").cost;
        activity.playerData.actionPoints = cost;
        tapOn(activity, "stageIcon1");
        idle(700);
        tapOn(activity, "btnLevel1");
        idle(5000);
        assertTrue(activity.getSettingsStore().getScene() instanceof BattleScene);
        // Action points exactly equal to the cost start the battle and leave 0.
        assertEquals(0, saved(activity).actionPoints);
    }

    @Test
    public void recoveryCountsWholeMinutesOnTheStageTabOnly() {
        MainActivity activity = startInMenu();
        GameScene scene = menu(activity);
        PlayerData data = activity.playerData;
        long now = System.currentTimeMillis();
        data.actionPoints = 10;
        data.lastRecoveryTime = new Timestamp(now - 150000L);
        // 150000 ms is 2.5 minutes, giving 2 points (10 to 12).
        scene.updateHealTimer();
        assertEquals(12, data.actionPoints);
        // The stamp moved to now: the half minute left over is dropped.
        assertTrue(data.lastRecoveryTime.getTime() >= now);
        // A stamp in the future adds nothing.
        data.lastRecoveryTime = new Timestamp(now + 600000L);
        scene.updateHealTimer();
        assertEquals(12, data.actionPoints);

        // On tab 6 even ten minutes add nothing, because recovery is counted on the stage tab
        // only.
        tapTab(activity, 6);
        data.lastRecoveryTime = new Timestamp(now - 600000L);
        scene.updateHealTimer();
        assertEquals(12, data.actionPoints);
    }
}
