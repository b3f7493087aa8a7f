/*
 * Checks the damage rules of one thrown hit by building a sword ItemData by hand and running a
 * HitEffectAction on a stage-12 battle. enter fixes the inputs the formulas use: enemy defense 10,
 * player power 20, enemy kind 1 and the three bonus flags off. hit resets the enemy to enemyHp,
 * fires the action, waits until the enemy's hp moves and returns the difference. Each test changes
 * one input and compares the result with the expected arithmetic.
 */
package jp.welbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.ItemData;

/** The rules a thrown weapon's hit follows, on a stage-12 battle entered from the start. */
@RunWith(RobolectricTestRunner.class)
public class BattleRulesTest {

    private MainActivity activity;
    private BattleScene battle;

    private void enter() {
        activity = BattleTest.startBattle(12, 1);
        battle = BattleTest.battle(activity);
        battle.enemy.kind = 1;
        battle.enemy.defense = 10;
        battle.playerStats.power = 20;
        battle.bonusElement1 = battle.bonusElement2 = battle.bonusElement3 = false;
    }

    /** The player's HP just before the last hit landed. */
    private int hpBeforeHit;

    /**
     * Enemy hp and maxHp before each hit. It is large enough that no ordinary hit kills, and is
     * lowered in the finisher test to check the kill case.
     */
    private int enemyHp = 200000;

    /** Throws a sword of the given damage and element with the given specials; returns the damage. */
    private int hit(int damage, int element, boolean pierce, boolean finisher, boolean drain, boolean reset) {
        battle.enemy.hp = battle.enemy.maxHp = enemyHp;
        ItemData sword = new ItemData();
        sword.category = 2;
        sword.imageNo = 1;
        sword.motionType = 2;
        sword.moveSpeed = 100;
        sword.durability = 3;
        sword.damage = sword.power = damage;
        sword.element = element;
        new HitEffectAction(battle, sword, 1, 0, pierce, false, finisher, drain, reset, false).run(null);
        // Polls every 20 ms for up to 150 tries until the enemy hp changes. hpBeforeHit keeps the
        // player's hp from just before the hit, for the drain check.
        for (int t = 0; t < 150 && battle.enemy.hp == enemyHp; t++) {
            hpBeforeHit = battle.playerStats.hp;
            StartTest.idle(20);
        }
        return enemyHp - battle.enemy.hp;
    }

    @Test
    public void damageIsPowerTimesAttackOverDefenceWithTheWeaponKindBonus() {
        enter();
        // 7 × 20 / 10 = 14 in integer arithmetic.
        assertEquals(7 * 20 / 10, hit(7, 1, false, false, false, false));
        assertTrue(BattleTest.shown(activity, "14"));
        // The sword is kind 2, a long sword: the dagger's bonus (kind 1) does not apply to it.
        battle.bonusElement1 = true;
        assertEquals(14, hit(7, 1, false, false, false, false));
        battle.bonusElement2 = true;
        // With the second bonus on and element 2, 14 × 1.2 = 16.8, which truncates to 16.
        assertEquals((int) (14 * 1.2f), hit(7, 2, false, false, false, false));
    }

    @Test
    public void pierceAddsHalfTheDefenceAndTheFinisherAddsHalfOrEndsAWeakEnemy() {
        enter();
        // Pierce adds half the defense of 10, so 14 + 5 = 19.
        assertEquals(14 + 10 / 2, hit(7, 1, true, false, false, false));
        // A finisher against a kind-1 enemy gives 14 × 1.5 = 21.
        assertEquals((int) (14 * 1.5f), hit(7, 1, false, true, false, false));
        // Against a kind-0 enemy, the finisher takes all 500 hp and leaves it at 0.
        battle.enemy.kind = 0;
        enemyHp = 500;
        assertEquals(500, hit(7, 1, false, true, false, false));
        assertEquals(0, battle.enemy.hp);
    }

    @Test
    public void damageIsClampedBetweenOneAnd99999() {
        enter();
        // Power 1 against defense 1000 computes below 1 and is raised to 1. Power 100000 against
        // defense 1 would be 700000 and is capped at 99999.
        battle.playerStats.power = 1;
        battle.enemy.defense = 1000;
        assertEquals(1, hit(7, 1, false, false, false, false));
        battle.playerStats.power = 100000;
        battle.enemy.defense = 1;
        assertEquals(99999, hit(7, 1, false, false, false, false));
    }

    @Test
    public void drainHealsTheDamageAndResetEmptiesTheEnemyBp() {
        enter();
        battle.playerStats.maxHp = 1000;
        battle.playerStats.hp = 100;
        int damage = hit(5, 1, false, false, true, false);
        // Drain heals by the damage dealt, counted from hpBeforeHit, with maxHp at 1000 leaving
        // room.
        assertEquals(hpBeforeHit + damage, battle.playerStats.hp);
        assertTrue(BattleTest.shown(activity, battle.playerStats.hp + " / 1000"));
        battle.enemy.bp = battle.enemy.maxBp;
        // Reset empties the enemy's bp, which the screen shows as 0 / maxBp.
        hit(5, 1, false, false, false, true);
        assertEquals(0, (int) battle.enemy.bp);
        assertTrue(BattleTest.shown(activity, "0 / " + battle.enemy.maxBp));
    }
}
