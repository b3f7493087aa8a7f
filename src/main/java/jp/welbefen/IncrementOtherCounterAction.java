package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

/**
 * Adds one to counterLabelB's tag and shows it, exactly as IncrementCounterAction does; both
 * update the same label.
 */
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
      this.stageTick.stageHandler.sceneHandler.scene.counterLabelB.setTag(this.stageTick.stageHandler.sceneHandler.scene.counterLabelB.getTag() + 1);
      this.stageTick.stageHandler.sceneHandler.scene.counterLabelB.setText("" + this.stageTick.stageHandler.sceneHandler.scene.counterLabelB.getTag());
   }
}
