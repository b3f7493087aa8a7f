package jp.welbefen;

import o1.DelayedAction;
import o1.DelayedCallback;

/**
 * Shows the result only if no attack has happened since this check was queued.
 */
class ExpiryCheckAction implements DelayedCallback
{
    final BattleScene.AttackSpawner spawner;
    final int expectedCount;

    ExpiryCheckAction(BattleScene.AttackSpawner spawner, int expectedCount) {
        this.spawner = spawner;
        this.expectedCount = expectedCount;
    }

    @Override
    public void act(DelayedAction action) {
        if (spawner.battleScene.attackCount == expectedCount) {
            spawner.battleScene.playResultMessage(spawner.battleScene.enemy);
        }
    }
}
