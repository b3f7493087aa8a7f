/*
 * Robolectric tests of the battle scene on stage 12, plus one at stage 61, each started from the
 * title through the menu. startBattle and openBattle seed the player through a callback and mark
 * lower ranks cleared through RankDatabase. They then tap the stage icon and rank button found in
 * the screen dump. The other helpers find buttons and texts in that dump, wait on conditions and
 * equip extra cards. Tests drive the battle by tapping cards or calling BattleScene methods, and
 * compare its fields and screen with values read through the repository classes.
 */
package jp.welbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.input.GameDataTables;
import model.CardEntry;
import model.CardStats;
import model.Enemy;
import model.EquipSlots;
import model.ItemData;
import model.StageRecord;
import repository.CardCatalog;
import repository.CardRepository;
import repository.DataRepository;
import repository.EnemyDao;
import repository.EquipmentStore;
import repository.RankDatabase;
import repository.SaveStore;
import sprite.Sprite;

/** The battle's jobs on a plain stage (12), entered from the start through the menu. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {

    static MainActivity startBattle(int stage, int rank) {
        // A callback that does nothing leaves the seeded player as it is.
        return startBattle(stage, rank, first -> { });
    }

    /**
     * From the start: a returning player who has reached the stage taps the title, the stage icon
     * on tab 1 and the rank button, and waits until the battle's intro has played.
     */
    static MainActivity startBattle(int stage, int rank, Consumer<MainActivity> change) {
        MainActivity activity = openBattle(stage, rank, change);
        // 3.6 s covers the intro, which ends at 3.4 s according to
        // noCardIsThrownBeforeTheIntroEnds.
        StartTest.idle(3600);
        return activity;
    }

    /** As startBattle, up to the moment the battle is shown, before its intro has played. */
    static MainActivity openBattle(int stage, int rank, Consumer<MainActivity> change) {
        MainActivity activity = StartTest.startInMenu(first -> {
            // maxStage is only raised, never lowered, so a stage the player has already passed
            // stays reachable.
            first.playerData.maxStage = Math.max(first.playerData.maxStage, stage);
            // The test's change runs after maxStage is set, so it can override it, and before the
            // ranks are cleared.
            change.accept(first);
            RankDatabase ranks = new RankDatabase(first.database);
            // Ranks below the requested one are flagged cleared so that its button can be pressed;
            // for rank 1 the loop runs zero times. Each rank row must exist, because find returns
            // null otherwise.
            for (int r = 1; r < rank; r++) {
                StageRecord cleared = ranks.find("RANK = " + r + " AND STAGE = " + stage);
                cleared.cleared = 1;
                ranks.save(cleared);
            }
        });
        // Icons are named by the stage's last digit, so stage 12 taps stageIcon2 and stage 61 taps
        // stageIcon1.
        tapButton(activity, "stageIcon" + (stage % 10));
        StartTest.idle(1000);
        tapButton(activity, "btnLevel" + rank);
        // Waits up to 3 s. If no BattleScene appears, callers fail later on the cast in battle.
        waitFor(3000, () -> activity.getSettingsStore().getScene() instanceof BattleScene);
        return activity;
    }

    static BattleScene battle(MainActivity activity) {
        return (BattleScene) activity.getSettingsStore().getScene();
    }

    /** Taps the middle of a button as the screen shows it. */
    static void tapButton(MainActivity activity, String name) {
        // The dump lists each button with its top-left corner and size, and the tap goes to the
        // corner plus half the size. Example: at (100,50) 80x40 gives a tap at (140, 70).
        Matcher m = Pattern.compile("button " + name + " at \\(([\\d.]+),([\\d.]+)\\) (\\d+)x(\\d+)")
                .matcher(StartTest.screen(activity));
        // Fails with the button's name if the screen does not list it.
        assertTrue(name + " on screen", m.find());
        StartTest.tap(activity, Float.parseFloat(m.group(1)) + Float.parseFloat(m.group(3)) / 2,
                Float.parseFloat(m.group(2)) + Float.parseFloat(m.group(4)) / 2);
    }

    static void waitFor(long maxMs, BooleanSupplier done) {
        // Polls every 50 ms until done or maxMs. On timeout it returns quietly, so callers assert
        // the condition afterwards.
        for (long t = 0; t < maxMs && !done.getAsBoolean(); t += 50) {
            StartTest.idle(50);
        }
    }

    static Sprite card(BattleScene battle, int index) {
        return (Sprite) battle.activeSprites.get(index);
    }

    /** Waits until the card is charged and affordable, then taps it. */
    static void playCard(MainActivity activity, int index) {
        Sprite card = card(battle(activity), index);
        // Waits up to 15 s for isEnabled, then asserts it, so a card that never becomes playable
        // fails with its index.
        waitFor(15000, card::isEnabled);
        assertTrue("card " + index + " charged", card.isEnabled());
        StartTest.tap(activity, card.getX() + card.getWidth() / 2, card.getY() + card.getHeight() / 2);
    }

    /** Equips an owned copy of the item in weapon slot 4 (or the first accessory slot). */
    static void equip(MainActivity activity, String where, int level, int exp, boolean accessory) {
        if (!accessory) {
            // weaponSlots is set to 4 before the card goes into slot4.
            activity.playerData.weaponSlots = 4;
        }
        // Takes the first catalog item matching the WHERE fragment, so the fragment must match at
        // least one row.
        ItemData item = (ItemData) new CardCatalog(activity.database).query(where).get(0);
        CardEntry owned = new CardEntry();
        owned.itemId = item.id;
        owned.level = level;
        owned.exp = exp;
        // The slot stores owned.id after add, so add must fill in the new row's id.
        new CardRepository(activity.database).add(owned);
        EquipmentStore store = new EquipmentStore(activity.database);
        // The row is loaded, changed in one slot and saved back whole, because save writes every
        // column.
        EquipSlots slots = store.loadAll();
        if (accessory) {
            // slot7 is the first accessory slot and slot4 a weapon slot; either assignment
            // replaces what was there.
            slots.slot7 = owned.id;
        } else {
            slots.slot4 = owned.id;
        }
        store.save(slots);
    }

    /** The texts the screen shows. */
    static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        // Collects each quoted text in the dump. A text containing a double quote would be cut
        // short by the [^"]* pattern.
        Matcher m = Pattern.compile("text \"([^\"]*)\"").matcher(StartTest.screen(activity));
        while (m.find()) {
            texts.add(m.group(1));
        }
        return texts;
    }

    static boolean shown(MainActivity activity, String text) {
        // The whole quoted text must match, so "14" does not match a text of "140".
        return StartTest.screen(activity).contains("text \"" + text + "\"");
    }

    @Test
    public void startLoadsTheStageAndTakesItsCost() {
        MainActivity activity = startBattle(12, 1);
        BattleScene battle = battle(activity);
        // The cost of stage 12 rank 1, which entering the battle takes from actionPoints.
        int cost = new RankDatabase(activity.database).find("RANK = 1 AND STAGE = 12").cost;

        List<String> enemies = new ArrayList<>();
        // The enemy on screen must be one of stage 12's MON rows.
        for (Object o : new EnemyDao(activity.database).findAll("STAGE = 12")) {
            enemies.add(((Enemy) o).name);
        }
        assertTrue(enemies.contains(battle.enemy.name));
        assertTrue(shown(activity, battle.enemy.name));
        assertTrue(shown(activity, battle.enemy.hp + " / " + battle.enemy.maxHp));
        CardStats hero = new SaveStore(activity.database).findById(activity.playerData.characterId);
        assertTrue(shown(activity, hero.name));

        CardRepository owned = new CardRepository(activity.database);
        CardCatalog catalog = new CardCatalog(activity.database);
        EquipSlots slots = new EquipmentStore(activity.database).loadAll();
        // companionId is an owned-card id. It is mapped through CardRepository to its item, whose
        // imageNo names the otomo animation.
        ItemData companion = catalog.findById(owned.findById(slots.companionId).itemId);
        assertTrue(StartTest.screen(activity).contains("animated otomo" + companion.imageNo + "#"));
        int weapons = 0;
        // Each non-zero weapon slot must be drawn with its category name and image number, and the
        // card buttons must equal the number of filled slots.
        for (int slot : new int[] {slots.slot1, slots.slot2, slots.slot3, slots.slot4, slots.slot5}) {
            if (slot != 0) {
                ItemData item = catalog.findById(owned.findById(slot).itemId);
                assertTrue(StartTest.screen(activity).contains(
                        "sprite " + GameDataTables.categoryNames[item.category] + item.imageNo + " "));
                weapons++;
            }
        }
        assertEquals(weapons, battle.activeSprites.size());

        // Entering costs the rank's cost, and the new value is already saved in the database.
        assertEquals(activity.playerData.baseActionPoints - cost, activity.playerData.actionPoints);
        assertEquals(activity.playerData.actionPoints, new DataRepository(activity.database).load().actionPoints);
        assertFalse(battle.autoPlay);
        assertTrue(activity.battleActive);
        assertEquals(3, activity.sceneId);
        assertTrue(StartTest.screen(activity).contains("quad haikei1 "));
        assertTrue(StartTest.screen(activity).contains("quad kanpan "));
        assertTrue(StartTest.screen(activity).contains("sprite pWaku at (10,10) "));
    }

    @Test
    public void noCardIsThrownBeforeTheIntroEnds() {
        // openBattle, not startBattle, so the taps fall inside the intro.
        MainActivity activity = openBattle(12, 1, first -> { });
        BattleScene battle = battle(activity);
        Sprite button = card(battle, 1);
        CardEntry sword = (CardEntry) button.getUserData();
        int exp = sword.exp;
        // The intro ends 3.4 s in; the sword is tapped every 0.1 s for the first 3 s.
        for (int t = 0; t < 30; t++) {
            StartTest.tap(activity, button.getX() + button.getWidth() / 2, button.getY() + button.getHeight() / 2);
        }
        // A throw raises sword.exp by one, so an unchanged exp shows none happened. After the
        // intro, one played card adds exactly one.
        assertEquals(exp, sword.exp);
        playCard(activity, 1);
        assertEquals(exp + 1, sword.exp);
    }

    @Test
    public void afterAKillEachButtonPlaysItsOwnCard() {
        MainActivity activity = startBattle(12, 1);
        BattleScene battle = battle(activity);
        // After a kill, the test waits for control to come back, then plays each card in turn with
        // bp refilled.
        BattleEndTest.defeat(activity, battle, 1);
        waitFor(10000, () -> !battle.autoPlay);
        for (int i = 0; i < battle.activeSprites.size(); i++) {
            CardEntry entry = (CardEntry) card(battle, i).getUserData();
            int exp = entry.exp;
            int level = entry.level;
            battle.playerStats.bp = battle.playerStats.maxBp;
            playCard(activity, i);
            // A weapon counts the throw (or levels up); an item uses one up.
            assertTrue("button " + i, entry.exp != exp || entry.level != level);
        }
    }

    @Test
    public void gaugesReelsAndSidekicksRunOnTheirTimers() {
        MainActivity activity = startBattle(12, 1);
        BattleScene battle = battle(activity);
        playCard(activity, 1);
        // bp just after the throw; the gauge must refill above this within 8 s.
        float spent = battle.playerStats.bp;
        Sprite sword = card(battle, 1);
        assertFalse(sword.isEnabled());
        // Index 0 of cardValues is read as the enemy's charge. It must change, or the enemy must
        // have spent bp.
        float enemyCharge = (Float) battle.cardValues.get(0);
        float companionX = battle.enemyUnit.getX();
        float companionY = battle.enemyUnit.getY();
        // The enemy-side helper comes in on one intro in ten; here it has come in.
        battle.enemySprite.setTag(1);
        battle.enemySprite.setVisible(true);
        float helperX = battle.enemySprite.getX();
        float helperY = battle.enemySprite.getY();
        boolean companionMoved = false;
        boolean helperMoved = false;
        // Checks every 100 ms for 8 s whether either sprite has moved from where it started.
        for (int t = 0; t < 80; t++) {
            StartTest.idle(100);
            companionMoved |= battle.enemyUnit.getX() != companionX || battle.enemyUnit.getY() != companionY;
            helperMoved |= battle.enemySprite.getX() != helperX || battle.enemySprite.getY() != helperY;
        }
        assertTrue(battle.playerStats.bp > spent);
        assertTrue(shown(activity, (int) battle.playerStats.bp + " / " + battle.playerStats.maxBp));
        assertTrue(sword.isEnabled());
        assertTrue((Float) battle.cardValues.get(0) != enemyCharge || battle.enemy.bp < battle.enemy.maxBp);
        assertTrue(companionMoved);
        assertTrue(helperMoved);
    }

    @Test
    public void tappingAChargedCardThrowsItAndLevelsItUp() {
        // The sword has been thrown 5 times; level 2 takes (int) (8 * 0.85) = 6 throws.
        MainActivity activity = startBattle(12, 1, a -> {
            // The sword in slot2 gets exp 5 before the battle loads it.
            CardRepository owned = new CardRepository(a.database);
            EquipSlots slots = new EquipmentStore(a.database).loadAll();
            CardEntry sword = owned.findById(slots.slot2);
            sword.exp = 5;
            owned.update(sword);
        });
        BattleScene battle = battle(activity);
        Sprite sword = card(battle, 1);
        ItemData thrown = ((CardEntry) sword.getUserData()).baseItem;
        int hp = battle.enemy.hp;
        playCard(activity, 1);
        Enemy target = battle.enemy;
        float bpAfterThrow = battle.playerStats.bp;
        // This throw is the sixth, so the card is level 2 at once and the levelup sprite shows.
        assertEquals(2, ((CardEntry) sword.getUserData()).level);
        assertTrue(StartTest.screen(activity).contains("sprite levelup "));
        waitFor(3000, () -> target.hp < hp);
        // The seeded hero, 貴族, throws long swords (kind 2) for 1.2x.
        int damage = (int) (thrown.power * battle.playerStats.power / target.defense * 1.2F);
        // Example: power 7, hero power 20 and defense 10 give 7 × 20 / 10 = 14, and 14 × 1.2 =
        // 16.8, shown as 16. The enemy's hp never goes below 0.
        assertEquals(Math.max(0, hp - damage), target.hp);
        assertTrue(texts(activity).contains("" + damage));
        assertTrue(bpAfterThrow < battle.playerStats.maxBp);
    }

    @Test
    public void levelFiveAndNineCardsRollTheirSpecials() {
        // A level-9 sword: its level-5 roll is the drain sword, its level-9 roll the reset sword.
        MainActivity activity = startBattle(12, 1, a -> equip(a, "KIND = 2 AND NUM = 1", 9, 0, false));
        BattleScene battle = battle(activity);
        // The equipped sword is taken to be the last button, and it must be level 9.
        int index = battle.activeSprites.size() - 1;
        assertEquals(9, ((CardEntry) card(battle, index).getUserData()).level);
        boolean special = false;
        // Up to 40 plays with bp refilled, 50 ms apart, until either special's name shows.
        for (int play = 0; play < 40 && !special; play++) {
            battle.playerStats.bp = battle.playerStats.maxBp;
            // The scene's playCard is called directly, without the helper's wait for the card to
            // charge.
            battle.playCard(card(battle, index));
            StartTest.idle(50);
            special = shown(activity, "ドレインソード") || shown(activity, "リセットソード");
        }
        assertTrue(special);
    }

    @Test
    public void itemHealsAndUsesOneUp() {
        MainActivity activity = startBattle(12, 1);
        BattleScene battle = battle(activity);
        int item = 2;
        CardEntry potion = (CardEntry) card(battle, item).getUserData();
        // Button 2 must be an item card, and its level counts the uses left.
        assertEquals("item", GameDataTables.categoryNames[potion.item.category]);
        int uses = potion.level;
        // Waits up to 20 s for the enemy to hurt the player, so the heal has room to work.
        waitFor(20000, () -> battle.playerStats.hp < battle.playerStats.maxHp);
        int hp = battle.playerStats.hp;
        assertTrue(hp < battle.playerStats.maxHp);
        playCard(activity, item);
        // Heals by the item's power, capped at maxHp. Example: hp 80, power 50 and maxHp 100 give
        // 100.
        assertEquals(Math.min(battle.playerStats.maxHp, hp + potion.item.power), battle.playerStats.hp);
        assertTrue(shown(activity, battle.playerStats.hp + " / " + battle.playerStats.maxHp));
        assertTrue(texts(activity).contains("" + potion.item.power));
        assertEquals(uses - 1, potion.level);
        assertTrue(shown(activity, "" + (uses - 1)));
    }

    @Test
    public void antidoteCuresPoison() {
        // The card from KIND = 4 AND NUM = 7 is equipped at level 2, so one use is left after it
        // cures.
        MainActivity activity = startBattle(12, 1, a -> equip(a, "KIND = 4 AND NUM = 7", 2, 0, false));
        BattleScene battle = battle(activity);
        // Catalog row 94 is thrown through performAttack, which the later tests show lowering the
        // player's hp.
        ItemData poisonArrow = (ItemData) new CardCatalog(activity.database).query("ID = 94").get(0);
        // Poison is a chance per hit; the hero is healed between hits so that the battle goes on.
        for (int hit = 0; hit < 40 && battle.baseSprite.getTag() == 0; hit++) {
            battle.playerStats.hp = battle.playerStats.maxHp;
            battle.performAttack(poisonArrow);
            StartTest.idle(400);
            // Waits until enemyActors is empty before the next throw.
            waitFor(4000, battle.enemyActors::isEmpty);
        }
        // baseSprite's tag holds the poison state: 1 while ijo1 shows, and 0 once the last button
        // has been played.
        assertEquals(1, battle.baseSprite.getTag());
        assertTrue(StartTest.screen(activity).contains("sprite ijo1 "));
        playCard(activity, battle.activeSprites.size() - 1);
        assertEquals(0, battle.baseSprite.getTag());
        assertFalse(StartTest.screen(activity).contains("sprite ijo1 "));
        assertEquals(1, ((CardEntry) card(battle, battle.activeSprites.size() - 1).getUserData()).level);
    }

    @Test
    public void enemyPlaysItsChargedCardsAndHurtsThePlayer() {
        MainActivity activity = startBattle(12, 1);
        BattleScene battle = battle(activity);
        // A thrown card can be lost in a clash on the way, so wait for the first one that lands.
        int hp = battle.playerStats.hp;
        boolean[] banner = new boolean[1];
        waitFor(30000, () -> {
            for (Object o : battle.cards) {
                ItemData c = (ItemData) o;
                banner[0] |= shown(activity, c.name + "  " + c.cost + " BP");
            }
            return banner[0] && battle.playerStats.hp < hp;
        });
        assertTrue(banner[0]);
        assertTrue(battle.playerStats.hp < hp);
        assertTrue(shown(activity, battle.playerStats.hp + " / " + battle.playerStats.maxHp));
    }

    @Test
    public void enemySpecialCardsRollTheirTechniques() {
        // 瞬速の短剣 (id 144) is one of the cards with techniques: 毒の刃, else 一撃の刃.
        MainActivity activity = startBattle(12, 1);
        BattleScene battle = battle(activity);
        ItemData dagger = new CardCatalog(activity.database).findById(144);
        int hp = battle.playerStats.hp;
        boolean special = false;
        for (int play = 0; play < 60 && !special; play++) {
            battle.performAttack(dagger);
            StartTest.idle(50);
            special = shown(activity, "  毒の刃") || shown(activity, " 一撃の刃");
        }
        assertTrue(special);
        assertTrue(StartTest.screen(activity).matches("(?s).*animated effect2[23]#.*"));
        waitFor(5000, () -> battle.playerStats.hp < hp);
        assertTrue(battle.playerStats.hp < hp);
    }

    @Test
    public void poisonIsResistedWithTheRing() {
        MainActivity activity = startBattle(12, 1, a -> equip(a, "KIND = 6 AND NUM = 16", 1, 0, true));
        BattleScene battle = battle(activity);
        // The ring sets hasAllResist. Hits must then still hurt while the tag stays at 0.
        assertTrue(battle.hasAllResist);
        ItemData poisonArrow = (ItemData) new CardCatalog(activity.database).query("ID = 94").get(0);
        int hp = battle.playerStats.hp;
        // Stops after 12 hits or once hp falls to 5, so the player is not killed.
        for (int hit = 0; hit < 12 && battle.playerStats.hp > 5; hit++) {
            battle.performAttack(poisonArrow);
            StartTest.idle(400);
            waitFor(4000, battle.enemyActors::isEmpty);
        }
        assertTrue(battle.playerStats.hp < hp);
        assertEquals(0, battle.baseSprite.getTag());
    }

    @Test
    public void killsGiveRewardsAndBringInTheNextEnemyAndTheBoss() {
        // A level-60 hero throws fast and kills with one hit.
        MainActivity activity = startBattle(12, 1, a -> a.playerData.level = 60);
        BattleScene battle = battle(activity);
        Enemy first = battle.enemy;
        // A kill before the opening has finished brings no next enemy, so let it finish first.
        StartTest.idle(2000);
        playCard(activity, 1);
        waitFor(3000, () -> first.hp == 0);
        assertEquals(0, first.hp);
        StartTest.idle(500);
        int level = battle.configStore.level;
        // Exp is expCount × level × (level / 20 + 1)², and gold uses level / 50. Example:
        // goldCount 10 at level 12 gives 10 × 12 × 1.24 × 1.24 ≈ 184.5, which becomes 184.
        int exp = (int) ((float) first.expCount * level * ((level / 20.0F + 1.0F) * (level / 20.0F + 1.0F)));
        int gold = (int) ((float) first.goldCount * level * ((level / 50.0F + 1.0F) * (level / 50.0F + 1.0F)));
        assertEquals(exp, battle.expCountLabel.getTag());
        assertEquals(gold, battle.goldCountLabel.getTag());
        StartTest.idle(1500);
        assertTrue(shown(activity, "" + exp));
        assertTrue(shown(activity, "" + gold));
        waitFor(10000, () -> battle.enemy != first && !battle.autoPlay);
        assertNotEquals(first, battle.enemy);
        assertTrue(shown(activity, battle.enemy.hp + " / " + battle.enemy.maxHp));

        boolean warned = false;
        // Up to 8 more kills, checking for 3 s after each for the worning sprite. The test then
        // expects the boss to be the current enemy.
        for (int kill = 0; kill < 8 && !warned; kill++) {
            Enemy next = battle.enemy;
            playCard(activity, 1);
            waitFor(3000, () -> next.hp == 0);
            for (int t = 0; t < 30 && !warned; t++) {
                StartTest.idle(100);
                warned = StartTest.screen(activity).contains("sprite worning ");
            }
            waitFor(10000, () -> battle.enemy != next && !battle.autoPlay);
        }
        assertTrue(warned);
        // By the time the warning shows, loadCount equals the stage's stepCount.
        assertEquals(battle.configStore.stepCount, battle.loadCount);
        // Treasure drops go to the list of rewards and are counted on the treasure counter.
        int drops = 0;
        for (Object id : battle.effectList) {
            // Entries equal to playerStageData.id are skipped, and every other entry counts as a
            // treasure drop.
            drops += id.equals(battle.playerStageData.id) ? 0 : 1;
        }
        assertEquals(drops, battle.counterLabelB.getTag());
        assertEquals("" + drops, battle.counterLabelB.getText().toString());
        // The boss is taken as the last entry of stageEnemies.
        Enemy boss = (Enemy) battle.stageEnemies.get(battle.stageEnemies.size() - 1);
        assertEquals(boss.name, battle.enemy.name);
        assertTrue(shown(activity, boss.name));
    }

    @Test
    public void killsBeyondStageSixtyScaleGoldAndExpOnceByLevel() {
        // Stage 61 at rank 2, so openBattle marks rank 1 cleared first.
        MainActivity activity = startBattle(61, 2, a -> a.playerData.level = 300);
        BattleScene battle = battle(activity);
        Enemy first = battle.enemy;
        // The dragon dies at the first hit.
        first.hp = 1;
        playCard(activity, 1);
        waitFor(8000, () -> first.hp == 0);
        StartTest.idle(500);
        // Above stage 60 both rewards drop the linear factor of the enemy level (120 here).
        int level = battle.configStore.level;
        int exp = (int) ((float) first.expCount * level * ((level / 20.0F + 1.0F) * (level / 20.0F + 1.0F)));
        int gold = (int) ((float) first.goldCount * level * ((level / 50.0F + 1.0F) * (level / 50.0F + 1.0F)));
        // The reward is divided by level and multiplied by 100 in integer arithmetic. Example: exp
        // 50000 at level 120 gives 416, then 41600.
        assertEquals(exp / level * 100, battle.expCountLabel.getTag());
        assertEquals(gold / level * 100, battle.goldCountLabel.getTag());
    }
}
