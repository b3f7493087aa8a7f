/*
 * Adds one to the count kept in counterLabelB's tag and shows the result as the label's text.
 */
package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

class IncrementCounterAction implements Action
{
   final StageTickAction stageTick;

   IncrementCounterAction(StageTickAction stageTick)
   {
      this.stageTick = stageTick;
   }

   @Override
   public void run(DelayedAction timer)
   {
      this.stageTick.handler.hitAction.battle.counterLabelB.setTag(this.stageTick.handler.hitAction.battle.counterLabelB.getTag() + 1);
      // The text is read back from the tag, so it must follow the increment above.
      this.stageTick.handler.hitAction.battle.counterLabelB.setText("" + this.stageTick.handler.hitAction.battle.counterLabelB.getTag());
   }
}
