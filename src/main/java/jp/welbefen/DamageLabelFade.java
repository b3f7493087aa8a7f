package jp.welbefen;

import text.TextLabel;
import timer.Action;
import timer.DelayedAction;

/**
 * Hides a floating damage, heal or BP number once it has risen, so its pool can reuse it.
 */
class DamageLabelFade implements Action
{
	final TextLabel label;

	DamageLabelFade(DamageApplier applier, TextLabel label)
	{
		this.label = label;
	}

	DamageLabelFade(HitAnimationCallback hitCallback, TextLabel label)
	{
		this.label = label;
	}

	DamageLabelFade(DamageHandler handler, TextLabel label)
	{
		this.label = label;
	}

	@Override
	public void run(DelayedAction timer)
	{
		label.setVisible(false);
	}
}
