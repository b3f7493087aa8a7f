/*
 * Restarts baseSprite's shortCycleLoopCopy loop, reaching the battle through the sprite action
 * that queued it.
 */
package jp.welbefen;

import app.input.GameDataTables;
import timer.Action;
import timer.DelayedAction;

class ResetSpriteAction implements Action
{
   final PlaySpriteAnimationAction spriteAction;

   ResetSpriteAction(PlaySpriteAnimationAction spriteAction)
   {
      this.spriteAction = spriteAction;
   }

   @Override
   public void run(DelayedAction timer)
   {
      this.spriteAction.stageTick.handler.hitAction.battle.baseSprite.animate(GameDataTables.shortCycleLoopCopy);
   }
}
