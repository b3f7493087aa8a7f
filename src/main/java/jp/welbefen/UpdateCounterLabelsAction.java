/*
 * Copies the counts kept in the tags of the exp and gold labels into their text. Each label's
 * pivot X is then set to its current x.
 */
package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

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
      // The text comes from the tag alone, so the tag must hold the final count before this runs.
      this.stageTick.handler.hitAction.battle.expCountLabel.setText("" + this.stageTick.handler.hitAction.battle.expCountLabel.getTag());
      this.stageTick.handler.hitAction.battle.expCountLabel.setPivotX(this.stageTick.handler.hitAction.battle.expCountLabel.getX());
      // The gold label goes through the same two steps as the exp label: its text first, then its
      // pivot.
      this.stageTick.handler.hitAction.battle.goldCountLabel.setText("" + this.stageTick.handler.hitAction.battle.goldCountLabel.getTag());
      this.stageTick.handler.hitAction.battle.goldCountLabel.setPivotX(this.stageTick.handler.hitAction.battle.goldCountLabel.getX());
   }
}
