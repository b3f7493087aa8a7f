/*
 * Shows baseSprite on frame 24 and runs a 0.6 s Slide that starts and ends at its current
 * position. A ResetSpriteAction queued for the same 0.6 s then brings back the looping animation.
 */
package jp.welbefen;

import timer.Action;
import timer.DelayedAction;
import modifier.Slide;
import update.Effect;

class PlaySpriteAnimationAction implements Action
{
    final StageTickAction stageTick;

    PlaySpriteAnimationAction(StageTickAction stageTick)
    {
        this.stageTick = stageTick;
    }

    @Override
    public void run(DelayedAction timer)
    {
        this.stageTick.handler.hitAction.battle.baseSprite.setFrame(24);
        // Hop in place, then go back to the idle loop.
        this.stageTick.handler.hitAction.battle.baseSprite.addAction(this.stageTick.handler.hitAction.battle.new FilterWrapper(new Slide(0.6F, this.stageTick.handler.hitAction.battle.baseSprite.getX(), this.stageTick.handler.hitAction.battle.baseSprite.getX(), this.stageTick.handler.hitAction.battle.baseSprite.getY(), this.stageTick.handler.hitAction.battle.baseSprite.getY(), 15.0F)));
        // The 0.6 s delay equals the Slide's duration, so the loop resumes only when the motion is
        // done.
        this.stageTick.handler.hitAction.battle.actionQueue.add(new DelayedAction(0.6F, new ResetSpriteAction(this)));
        // startEffect takes the last element of actionQueue, so the add above must come first.
        this.stageTick.handler.hitAction.battle.startEffect((Effect)this.stageTick.handler.hitAction.battle.actionQueue.get(this.stageTick.handler.hitAction.battle.actionQueue.size() - 1));
    }
}
