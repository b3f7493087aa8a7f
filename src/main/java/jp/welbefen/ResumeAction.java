/*
 * When its delay elapses, it reaches through the callback's owner to the scene and has it play the
 * stage result message.
 */
package jp.welbefen;

import timer.Action;
import timer.DelayedAction;

/**
 * Shows the stage result message.
 */
class ResumeAction implements Action {
	final HitAnimationCallback hitCallback;

	ResumeAction(HitAnimationCallback hitCallback) {
		this.hitCallback = hitCallback;
	}

	@Override
	public void run(DelayedAction delayed) {
		hitCallback.owner.scene.playStageResultMessage();
	}
}
