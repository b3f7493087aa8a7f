package jp.welbefen;

import o1.DelayedAction;
import o1.DelayedCallback;

class RefreshAction implements DelayedCallback
{
    final BattleScene.AttackSpawner.DamageApplier applier;

    RefreshAction(BattleScene.AttackSpawner.DamageApplier applier) {
        this.applier = applier;
    }

    @Override
    public void act(DelayedAction action) {
        // Deferred through the queue so the stage result appears only after its delay.
        applier.spawner.battleScene.playStageResultMessage();
    }
}
