/*
 * Adds 1 or 2 to the count kept in bonusLabel2's tag, then shows the new count as the label's
 * text.
 */
package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

class AddRandomCountAction implements Action
{
   final StageTickAction stageTick;

   AddRandomCountAction(StageTickAction stageTick)
   {
      this.stageTick = stageTick;
   }

   @Override
   public void run(DelayedAction timer)
   {
      int amount = 1;
      if (this.stageTick.handler.hitAction.battle.stageKind == 93) {
         // Only stage 93 draws at random: Math.random() * 2 + 1 lies in [1, 3), so the cast gives
         // 1 or 2; for example 0.7 becomes 2.4, then 2.
         amount = (int)(Math.random() * 2.0D + 1.0D);
      }

      this.stageTick.handler.hitAction.battle.bonusLabel2.setTag(this.stageTick.handler.hitAction.battle.bonusLabel2.getTag() + amount);
      this.stageTick.handler.hitAction.battle.bonusLabel2.setText("" + this.stageTick.handler.hitAction.battle.bonusLabel2.getTag());
   }
}
