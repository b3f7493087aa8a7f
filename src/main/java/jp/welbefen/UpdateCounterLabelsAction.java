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
      this.stageTick.stageHandler.sceneHandler.scene.counterLabelA.setText("" + this.stageTick.stageHandler.sceneHandler.scene.counterLabelA.getTag());
      this.stageTick.stageHandler.sceneHandler.scene.counterLabelA.setPivotX(this.stageTick.stageHandler.sceneHandler.scene.counterLabelA.getX());
      this.stageTick.stageHandler.sceneHandler.scene.counterLabel.setText("" + this.stageTick.stageHandler.sceneHandler.scene.counterLabel.getTag());
      this.stageTick.stageHandler.sceneHandler.scene.counterLabel.setPivotX(this.stageTick.stageHandler.sceneHandler.scene.counterLabel.getX());
   }
}
