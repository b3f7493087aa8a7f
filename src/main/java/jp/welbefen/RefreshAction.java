/*
 * Timer callback that, once its delay elapses, asks the battle scene to play the stage result
 * message.
 */
package jp.welbefen;

import timer.DelayedAction;
import timer.Action;

class RefreshAction implements Action
{
    final DamageApplier applier;

    RefreshAction(DamageApplier applier) {
        this.applier = applier;
    }

    @Override
    public void run(DelayedAction action) {
        applier.spawner.battle.playStageResultMessage();
    }
}
