package jp.welbefen;

import timer.Action;
import timer.DelayedAction;
import tween.ArcTween;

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
        // Frame 24 is held for the hop and replaced when the idle loop restarts.
        this.stageTick.stageHandler.sceneHandler.scene.baseSprite.setCurrentFrame(24);
        // Hop in place, then go back to the idle loop.
        this.stageTick.stageHandler.sceneHandler.scene.baseSprite.addModifier(this.stageTick.stageHandler.sceneHandler.scene.new MoveEffect(new ArcTween(0.6F, this.stageTick.stageHandler.sceneHandler.scene.baseSprite.getX(), this.stageTick.stageHandler.sceneHandler.scene.baseSprite.getX(), this.stageTick.stageHandler.sceneHandler.scene.baseSprite.getY(), this.stageTick.stageHandler.sceneHandler.scene.baseSprite.getY(), 15.0F)));
        // Start and end points are the same, so only the 15-unit arc moves the sprite. The reset
        // uses the same 0.6 s, so the idle loop resumes as the hop lands.
        this.stageTick.stageHandler.sceneHandler.scene.actionQueue.add(new DelayedAction(0.6F, new ResetSpriteAction(this)));
    }
}
