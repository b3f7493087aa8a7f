/*
 * Adds one to the count kept in counterLabelB's tag, the same label IncrementCounterAction
 * updates, and shows the new count.
 */
package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

class IncrementOtherCounterAction implements Action
{
   final StageTickAction stageTick;

   IncrementOtherCounterAction(StageTickAction stageTick)
   {
      this.stageTick = stageTick;
   }

   @Override
   public void run(DelayedAction timer)
   {
      this.stageTick.handler.hitAction.battle.counterLabelB.setTag(this.stageTick.handler.hitAction.battle.counterLabelB.getTag() + 1);
      // The text is read back from the tag after the increment, so the two steps keep this order.
      this.stageTick.handler.hitAction.battle.counterLabelB.setText("" + this.stageTick.handler.hitAction.battle.counterLabelB.getTag());
   }
}
