/*
 * Robolectric tests that drive MainActivity from the menu into a battle and check how the battle
 * ends. They cover level-up from experience, rewards stored on a win, nothing kept on a loss or
 * withdrawal, the arena win count, pausing, and the tutorial guide. The helpers chain together:
 * menuAt seeds a player in the menu, enter taps a stage and rank and waits for the BattleScene,
 * defeat forces kills, and shows searches the screen dump. Results are read back through the
 * repository classes on activity.database.
 */
package jp.welbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.List;

import model.CardEntry;
import model.CardStats;
import model.LevelInfo;
import model.PlayerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import repository.CardRepository;
import repository.DataRepository;
import repository.RankDatabase;
import repository.SaveStore;

/** The end of a battle, level-up, pause and the tutorial, from MainActivity through the stage tab. */
@RunWith(RobolectricTestRunner.class)
public class BattleEndTest {

    /** A returning player whose furthest stage is {@code stage}, with {@code exp} points, in the menu. */
    static MainActivity menuAt(int stage, int exp) {
        // The lambda edits the player data before the menu is shown, so the stage and exp apply
        // from the start.
        return StartTest.startInMenu(first -> {
            first.playerData.maxStage = stage;
            first.playerData.exp = exp;
        });
    }

    /** Taps a stage icon on tab 1 and start rank 1, and waits through the battle's opening. */
    static BattleScene enter(MainActivity activity, float iconX, float iconY) {
        StartTest.tap(activity, iconX, iconY);
        // The one-second wait lets the rank panel open before the rank-1 button at (285, 95) is
        // tapped.
        StartTest.idle(1000);
        StartTest.tap(activity, 285, 95);
        // Polls every 100 ms for at most 50 tries until the scene is a BattleScene, then waits 4 s
        // more for the opening. If the battle never opened, the cast on return fails.
        for (int i = 0; i < 50 && !(activity.getSettingsStore().getScene() instanceof BattleScene); i++) {
            StartTest.idle(100);
        }
        StartTest.idle(4000);
        return (BattleScene) activity.getSettingsStore().getScene();
    }

    /** Throws the first weapon at an enemy left on 1 HP until {@code kills} enemies have fallen. */
    static void defeat(MainActivity activity, BattleScene scene, int kills) {
        // loadCount counts the enemies brought in so far, so this is the last count to keep going
        // at. Example: loadCount 1 and kills 1 give killed 1, and the loop stops once loadCount
        // reaches 2.
        int killed = scene.loadCount - 1 + kills;
        // At most 200 rounds of 500 ms; it also stops as soon as the scene is exiting.
        for (int i = 0; i < 200 && scene.loadCount <= killed && !scene.exiting; i++) {
            // Acts only while the player has control and the enemy is still alive; otherwise it
            // just waits.
            if (!scene.autoPlay && scene.enemy.hp > 0) {
                // A hit does at least 1 damage (see BattleRulesTest), so 1 HP makes the next throw
                // lethal. Refilling bp and hp keeps the throw affordable and the player alive.
                scene.enemy.hp = 1;
                scene.playerStats.bp = scene.playerStats.maxBp;
                scene.playerStats.hp = scene.playerStats.maxHp;
                StartTest.tap(activity, 270, 435);
            }
            StartTest.idle(500);
        }
    }

    static boolean shows(MainActivity activity, String text) {
        return StartTest.screen(activity).contains(text);
    }

    @Test
    public void aKillPastTheExpTableRaisesTheLevel() {
        // Exp 9 against the 10 that level 2 needs, so the first kill is enough to reach level 2.
        MainActivity activity = menuAt(12, 9);
        BattleScene scene = enter(activity, 244, 254);
        int maxHp = scene.playerStats.maxHp;
        defeat(activity, scene, 1);
        StartTest.idle(300);

        assertEquals(2, scene.gameData.level);
        assertEquals("2", scene.playerLevelText.getText().toString());
        assertTrue(scene.playerStats.maxHp > maxHp);
        assertTrue(shows(activity, "sprite levelup "));
        assertTrue(shows(activity, "animated effect24"));
    }

    @Test
    public void levelUpTakesTheRequiredExpAndRaisesStatsByLevel() {
        MainActivity activity = menuAt(12, 9);
        BattleScene scene = enter(activity, 244, 254);
        long required = 0;
        // The raw List is cast to List<LevelInfo>, and the loop keeps the requiredExp of the
        // level-2 row.
        for (LevelInfo info : (List<LevelInfo>) scene.levelInfos) {
            if (info.level == 2) {
                required = info.requiredExp;
            }
        }
        // The hero's stored stats are read before the kill, so hero.maxHp is the base value that
        // the level-up formula scales.
        CardStats hero = new SaveStore(activity.database).findById(activity.playerData.characterId);
        defeat(activity, scene, 1);
        StartTest.idle(300);

        assertEquals(10, required);
        // exp earned: expCount x stage level x (level / 20 + 1)^2
        int earned = (int) (scene.enemy.expCount * scene.configStore.level
                * (scene.configStore.level / 20.0F + 1.0F) * (scene.configStore.level / 20.0F + 1.0F));
        assertEquals(earned, scene.expCountLabel.getTag());
        // The level-up subtracts the requirement from the total, so the remainder carries over: 9
        // plus the reward minus 10.
        assertEquals(9 + earned - required, scene.gameData.exp);
        // The new maxHp is 10 plus half the base HP times (2 + 4). Example: base 40 gives 10 + 20
        // × 6 = 130.
        assertEquals(10 + (int) (hero.maxHp / 2.0F * (2 + 4)), scene.playerStats.maxHp);
        // The level-up also fills hp to the new maximum.
        assertEquals(scene.playerStats.maxHp, scene.playerStats.hp);
    }

    @Test
    public void winningSavesTheRewardsAndReturnsToTheMenu() {
        MainActivity activity = menuAt(12, 0);
        BattleScene scene = enter(activity, 244, 254);
        // Index 2 of activeSprites is the item card, and its CardEntry.level counts uses left. A
        // win must store that count one lower.
        CardEntry item = (CardEntry) ((sprite.Sprite) scene.activeSprites.get(2)).getUserData();
        int uses = item.level;
        int cards = new CardRepository(activity.database).getAll().size();
        // With hp at 1, the tap at (510, 435) plays this item, which the final assertion relies on
        // to spend one use.
        scene.playerStats.hp = 1;
        StartTest.tap(activity, 510, 435);
        StartTest.idle(500);
        // Luck is raised before the kills, and the asserts below then expect blockList to hold at
        // least one card.
        scene.playerStats.luck = 10000;
        // A count high enough that the loop ends only on the scene's exit or its 200 rounds.
        defeat(activity, scene, 99);
        // Waits up to 20 s for the btnKikan button to show.
        for (int i = 0; i < 40 && !shows(activity, "btnKikan"); i++) {
            StartTest.idle(500);
        }
        StartTest.idle(1500);
        assertTrue(shows(activity, "sprite shokaiClear "));
        assertTrue(scene.bonusLabel2.getTag() >= 3);
        assertFalse(scene.blockList.isEmpty());

        // (400, 398) leaves the result screen. The rewards are checked in the database only once
        // the menu scene is back.
        StartTest.tap(activity, 400, 398);
        StartTest.idle(1500);
        assertTrue(activity.getSettingsStore().getScene() instanceof GameScene);
        PlayerData saved = new DataRepository(activity.database).load();
        assertEquals(scene.goldCountLabel.getTag(), saved.gold);
        assertEquals(scene.bonusLabel2.getTag(), saved.juel);
        assertEquals(scene.gameData.exp, saved.exp);
        // Clearing stage 12 moves the furthest stage to 13 and flags rank 1 of stage 12 as
        // cleared.
        assertEquals(13, saved.maxStage);
        assertEquals(1, new RankDatabase(activity.database).find("STAGE = 12 AND RANK = 1").cleared);
        // Each card in blockList is added to the owned cards, and the used item keeps one use
        // less.
        assertEquals(cards + scene.blockList.size(), new CardRepository(activity.database).getAll().size());
        assertEquals(uses - 1, new CardRepository(activity.database).findById(item.id).level);
    }

    @Test
    public void losingKeepsNoItemsOrJpAndReturnsToTheMenu() {
        MainActivity activity = menuAt(12, 0);
        BattleScene scene = enter(activity, 244, 254);
        SaveStore heroes = new SaveStore(activity.database);
        // JP is the hero's EXP column read through SaveStore, and it must be unchanged after the
        // loss.
        int jp = heroes.findById(activity.playerData.characterId).exp;
        int cards = new CardRepository(activity.database).getAll().size();
        scene.playerStats.luck = 10000;
        // One kill comes first, so there are rewards that the loss must throw away.
        defeat(activity, scene, 1);
        // hp is pinned at 1 every 500 ms, for up to 60 s, so the enemy's hits end the battle until
        // btnTettai shows.
        for (int i = 0; i < 120 && !shows(activity, "btnTettai"); i++) {
            scene.playerStats.hp = 1;
            StartTest.idle(500);
        }
        assertTrue(shows(activity, "sprite lose "));
        assertTrue(shows(activity, "獲得したアイテムとJPは受け取れません。"));
        assertFalse(scene.effectList.isEmpty());

        // The back key followed by a tap at (370, 363) leaves the lose screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StartTest.idle(500);
        StartTest.tap(activity, 370, 363);
        StartTest.idle(1500);
        assertTrue(activity.getSettingsStore().getScene() instanceof GameScene);
        assertEquals(cards, new CardRepository(activity.database).getAll().size());
        assertEquals(jp, heroes.findById(activity.playerData.characterId).exp);
        // Unlike a win, maxStage stays at 12 and rank 1 stays uncleared.
        assertEquals(12, new DataRepository(activity.database).load().maxStage);
        assertEquals(0, new RankDatabase(activity.database).find("STAGE = 12 AND RANK = 1").cleared);
    }

    @Test
    public void theArenaKeepsTheWinCountAndEndsInTheMenu() {
        MainActivity activity = menuAt(13, 0);
        // (598, 440) opens the arena. While "z 51" is on screen, up to eight taps at the centre
        // move past it, and then (70, 314) starts the arena battle.
        StartTest.tap(activity, 598, 440);
        StartTest.idle(1500);
        for (int i = 0; i < 8 && shows(activity, "z 51"); i++) {
            StartTest.tap(activity, 400, 240);
            StartTest.idle(300);
        }
        StartTest.tap(activity, 70, 314);
        StartTest.idle(5500);
        BattleScene scene = (BattleScene) activity.getSettingsStore().getScene();
        assertTrue(scene.arenaBattle);
        // The same forced kills as in defeat, but counted by savedScore and stopped once two wins
        // are saved.
        for (int i = 0; i < 80 && scene.savedScore < 2; i++) {
            if (!scene.autoPlay && scene.enemy.hp > 0) {
                scene.enemy.hp = 1;
                scene.playerStats.bp = scene.playerStats.maxBp;
                scene.playerStats.hp = scene.playerStats.maxHp;
                StartTest.tap(activity, 270, 435);
            }
            StartTest.idle(500);
        }
        // Then hp is pinned at 1 so the player loses and the scene hands back to the menu, for up
        // to 40 s.
        for (int i = 0; i < 80 && activity.getSettingsStore().getScene() == scene; i++) {
            scene.playerStats.hp = 1;
            StartTest.idle(500);
        }
        StartTest.idle(1000);

        assertTrue(activity.getSettingsStore().getScene() instanceof GameScene);
        // The two wins must show up as the arena win count, the 2人抜き message and the best record
        // stored in the database.
        assertEquals(2, activity.playerData.arenaWinCount);
        assertTrue(shows(activity, "2人抜き達成です。"));
        assertEquals(2, new DataRepository(activity.database).load().arenaBestRecord);
    }

    @Test
    public void pauseStopsTheBattleAndWithdrawKeepsNoRewards() {
        MainActivity activity = menuAt(12, 0);
        BattleScene scene = enter(activity, 244, 254);

        // (758, 42) opens the pause menu, whose text says JP will not be kept.
        StartTest.tap(activity, 758, 42);
        assertTrue(shows(activity, "button btnResume "));
        assertTrue(shows(activity, "JPは受け取れません。"));
        // bp staying at 0 after a second shows that the gauge does not refill while paused.
        scene.playerStats.bp = 0;
        StartTest.idle(1000);
        assertEquals(0, (int) scene.playerStats.bp);
        // (270, 178) resumes, and a second later the gauge has refilled.
        StartTest.tap(activity, 270, 178);
        StartTest.idle(1000);
        assertFalse(shows(activity, "btnResume"));
        assertTrue(scene.playerStats.bp > 0);

        // The back key toggles the pause menu: the first press opens it and the second closes it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StartTest.idle(100);
        assertTrue(shows(activity, "button btnResume "));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StartTest.idle(100);
        assertFalse(shows(activity, "btnResume"));

        // The menu key also opens it, and (270, 178) resumes again.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        StartTest.idle(100);
        assertTrue(shows(activity, "button btnResume "));
        StartTest.tap(activity, 270, 178);

        // Sending the activity through onPause and onResume leaves the battle paused, with
        // battleSuspended set.
        activity.onPause();
        activity.onResume();
        StartTest.idle(100);
        assertTrue(shows(activity, "button btnResume "));
        assertTrue(activity.battleSuspended);

        // (270, 328) withdraws. As in a loss, maxStage and the clear flag are unchanged.
        StartTest.tap(activity, 270, 328);
        StartTest.idle(1500);
        assertTrue(activity.getSettingsStore().getScene() instanceof GameScene);
        assertEquals(12, new DataRepository(activity.database).load().maxStage);
        assertEquals(0, new RankDatabase(activity.database).find("STAGE = 12 AND RANK = 1").cleared);
    }

    @Test
    public void theTutorialGuideAdvancesByTouchAndGatesTheCards() {
        // A fresh player starts in the menu, and the stage icon at (124, 314) is entered.
        MainActivity activity = StartTest.startInMenu();
        BattleScene scene = enter(activity, 124, 314);
        assertTrue(shows(activity, "戦闘開始です！"));
        // Each tap at the centre moves the guide on by one message. After the second tap the guide
        // is gone and choiceMode is 2.
        StartTest.tap(activity, 400, 240);
        assertTrue(shows(activity, "武器ボタンを押すと\\n攻撃します。"));
        StartTest.tap(activity, 400, 240);
        assertFalse(shows(activity, "武器ボタンを押すと"));
        assertEquals(2, scene.choiceMode);

        float bp = scene.playerStats.bp;
        // A tap at (390, 435) must not lower bp, while the first weapon at (270, 435) must, so
        // only that card works at this step.
        StartTest.tap(activity, 390, 435);
        assertTrue(scene.playerStats.bp >= bp);
        StartTest.tap(activity, 270, 435);
        assertTrue(scene.playerStats.bp < bp);
        StartTest.idle(2500);
        assertTrue(shows(activity, "武器を投げて敵を攻撃します。"));
    }
}
