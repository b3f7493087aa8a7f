package jp.welbefen;

import model.ItemData;

/**
 * Posted to the UI thread when the player throws: plays the swing sound of the flight pattern.
 */
class HitUiUpdate implements Runnable
{
	final HitEffectAction hitAction;
	final ItemData card;

	HitUiUpdate(HitEffectAction hitAction, ItemData card)
	{
		this.hitAction = hitAction;
		this.card = card;
	}

	@Override
	public void run()
	{
		BattleScene scene = hitAction.battle;
		if (card.motionType == 1) {
			scene.game.applySe(scene.swingSound1);
		}
		if (card.motionType == 2) {
			scene.game.applySe(scene.swingSound2);
		}
		if (card.motionType == 3) {
			scene.game.applySe(scene.swingSound3);
		}
	}
}
