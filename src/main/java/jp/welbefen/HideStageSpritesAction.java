/*
 * Clears the stage display: it detaches the optional panel and the target, hides the marker, and
 * detaches each panel in the particles list.
 */
package jp.welbefen;

import java.util.List;
import sprite.Panel;
import timer.Action;
import timer.DelayedAction;

class HideStageSpritesAction implements Action
{
   final Panel target;
   final Panel optionalTarget;
   final StageTickAction stageTick;

   HideStageSpritesAction(StageTickAction stageTick, Panel optionalTarget, Panel target)
   {
      this.stageTick = stageTick;
      this.optionalTarget = optionalTarget;
      this.target = target;
   }

   @Override
   public void run(DelayedAction timer)
   {
      // optionalTarget may be null, and is detached only when one was passed.
      if (this.optionalTarget != null) {
         this.optionalTarget.detachSelf();
      }

      this.stageTick.handler.hitAction.battle.marker.setVisible(false);
      this.target.detachSelf();
      // The particles list itself is left as it is; only its panels leave the scene.
      for (Panel panel : (List<Panel>)this.stageTick.handler.hitAction.battle.particles) {
         panel.detachSelf();
      }
   }
}
