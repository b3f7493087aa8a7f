/*
 * After its delay, plays the enemy's result message only if the battle's turnId still equals the
 * id captured when this check was queued.
 */
package jp.welbefen;

import timer.DelayedAction;
import timer.Action;

class ExpiryCheckAction implements Action
{
    final AttackSpawner spawner;
    final int expectedCount;

    ExpiryCheckAction(AttackSpawner spawner, int expectedCount) {
        this.spawner = spawner;
        this.expectedCount = expectedCount;
    }

    @Override
    public void run(DelayedAction action) {
        if (spawner.battle.turnId == expectedCount) {
            spawner.battle.playResultMessage(spawner.battle.enemy);
        }
    }
}
