package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

/**
 * Shows each counter label's tag, which holds its count, as the label's text. It then sets the
 * label's pivot X to the label's current x.
 */
class UpdateCounterLabelsAction implements Action
{
   final StageTickAction stageTick;

   UpdateCounterLabelsAction(StageTickAction stageTick)
   {
      this.stageTick = stageTick;
   }

   @Override
   public void run(DelayedAction action)
   {
      this.stageTick.handler.hitAction.battle.goldCounter.setText("" + this.stageTick.handler.hitAction.battle.goldCounter.getTag());
      this.stageTick.handler.hitAction.battle.goldCounter.setPivotX(this.stageTick.handler.hitAction.battle.goldCounter.getX());
      this.stageTick.handler.hitAction.battle.counterLabel.setText("" + this.stageTick.handler.hitAction.battle.counterLabel.getTag());
      this.stageTick.handler.hitAction.battle.counterLabel.setPivotX(this.stageTick.handler.hitAction.battle.counterLabel.getX());
   }
}
