/*
 * Launches a thrown item at the current target. It builds a carrier panel that holds the item
 * sprite and a pooled gauge sprite. From the resolved motion type it picks the flight time, end
 * point, arc height and damage multiplier, then gives every child a Slide with the same duration
 * and arc. A copy of the item data, made before any multiplier, is posted to the UI thread and
 * stored on the carrier, while data.damage is scaled in place. Particle effects are queued by
 * motion type and tint flags, and a DamageHandler is queued to fire when the flight time ends.
 * None of this runs during auto-play.
 */
package jp.welbefen;

import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import model.ItemData;
import modifier.Pulse;
import modifier.RotateModifier;
import modifier.Slide;
import particle.ParticleSpawner;
import shape.ActorList;
import source.EmitterArea;
import sprite.Image;
import sprite.Panel;
import app.input.GameDataTables;
import texture.Texture;
import timer.Action;
import timer.DelayedAction;
import update.Effect;

/**
 * Sends an item sprite flying toward the target and schedules its follow-up effects and damage handling.
 */
class HitEffectAction implements Action {
	/**
	 * The item being thrown. run multiplies its damage in place and resets its activeValue to its
	 * durability.
	 */
	final ItemData data;
	/**
	 * Read only when data.motionType is 5. Values 0, 1 and 2 select motion types 3, 2 and 1; any
	 * other value leaves 5, which falls to the default case.
	 */
	final int hitType;
	/**
	 * Only the value 59 is special-cased: the carrier moves beside the enemy unit and the item is
	 * scaled to 1.8 instead of 2.5.
	 */
	final int index;
	/**
	 * Both glow flags matter only when the resolved motion type is 3.
	 */
	final boolean showEffect5;
	final boolean showEffect6;
	/**
	 * run checks only whether at least one of the four tint flags is set. Any one of them queues
	 * the tinted slash particles.
	 */
	final boolean tintBase;
	final boolean tintRed;
	final boolean tintGreen;
	final boolean tintPurple;
	final BattleScene battle;

	HitEffectAction(BattleScene battle, ItemData data, int index, int hitType, boolean showEffect5,
			boolean showEffect6, boolean tintBase, boolean tintRed, boolean tintGreen, boolean tintPurple) {
		this.battle = battle;
		this.data = data;
		this.index = index;
		this.hitType = hitType;
		this.showEffect5 = showEffect5;
		this.showEffect6 = showEffect6;
		this.tintBase = tintBase;
		this.tintRed = tintRed;
		this.tintGreen = tintGreen;
		this.tintPurple = tintPurple;
	}

	@Override
	public void run(DelayedAction delayed) {
		// Returning here also means no DamageHandler is queued from this method.
		if (battle.autoPlay) {
			return;
		}
		Panel effectPanel = battle.assetLoader.getSprite("kijun");
		effectPanel.setY(battle.baseSprite.getY());
		effectPanel.setX(battle.baseSprite.getX() - 20);
		effectPanel.setZIndex(20);
		effectPanel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		battle.addChild(effectPanel);

		// data.category indexes categoryNames, and imageNo is appended to form the panel name.
		final Panel itemPanel = battle.assetLoader.getSprite(GameDataTables.categoryNames[data.category] + data.imageNo);
		itemPanel.setPosition(5, 5);
		itemPanel.setZIndex(1);
		itemPanel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		effectPanel.addChild(itemPanel);
		itemPanel.setScale(2.5f);

		// Only the X set here survives, because Y is recomputed after anchoring below.
		if (index == 59) {
			effectPanel.setY(battle.enemyUnit.getY() + 20);
			effectPanel.setX(battle.enemyUnit.getX() - 20);
			itemPanel.setScale(1.8f);
		}

		battle.effects.add(effectPanel);
		effectPanel.setTag(1);
		// Centres the item vertically on the base sprite. For example, a base at Y 300 with height
		// 100 and an item 40 high puts the carrier at 300 + 50 − 20 = 330.
		effectPanel.setY(battle.baseSprite.getY() + battle.baseSprite.getHeight() / 2 - itemPanel.getHeight() / 2);
		// backup is the same object as data, not a copy, so this resets data's own activeValue.
		final ItemData backup = data;
		backup.activeValue = backup.durability;

		// dataCopy is copied before any damage multiplier below, so dataCopy.damage keeps the unscaled value
		// while data.damage is scaled in place.
		final ItemData dataCopy = new ItemData();
		dataCopy.id = data.id;
		dataCopy.category = data.category;
		dataCopy.power = data.power;
		dataCopy.damage = data.damage;
		dataCopy.motionType = data.motionType;
		dataCopy.durability = data.durability;
		dataCopy.activeValue = data.durability;
		dataCopy.imageNo = data.imageNo;
		dataCopy.moveSpeed = data.moveSpeed;
		// effect type 5 is resolved by the hit type
		int effectType = data.motionType;
		if (effectType == 5) {
			if (hitType == 0) {
				effectType = 3;
			} else if (hitType == 1) {
				effectType = 2;
			} else if (hitType == 2) {
				effectType = 1;
			}
			// Only the copy gets the resolved type. data.motionType keeps the value 5.
			dataCopy.motionType = effectType;
		}
		// The copy is posted before the switch below, so the damage multipliers do not reach
		// dataCopy.damage. The effect6 branch still sets the copy's activeValue and durability
		// after this call.
		battle.game.runOnUiThread(new HitUiUpdate(this, dataCopy));

		// reuse an idle gauge sprite if there is one
		Panel gejiBukiSprite = null;
		for (Iterator<Panel> iterator = battle.gejiBukiSprites.iterator(); iterator.hasNext();) {
			final Panel pooled = iterator.next();
			// Tag 0 marks an idle pooled gauge. The first idle one is cleared of modifiers, tagged
			// 1 as busy, hidden and detached so it can be added to this carrier.
			if (pooled.getTag() != 0) {
				continue;
			}
			gejiBukiSprite = pooled;
			gejiBukiSprite.clearModifiers();
			gejiBukiSprite.setTag(1);
			gejiBukiSprite.setVisible(false);
			gejiBukiSprite.detachSelf();
			break;
		}
		// When no gauge is idle, a new one is built with a red bar child inset 3 px on each side
		// and added to the pool.
		if (gejiBukiSprite == null) {
			gejiBukiSprite = battle.assetLoader.getSprite("gejiBuki");
			gejiBukiSprite.setZIndex(5);
			gejiBukiSprite.setTag(1);
			final ActorList gejiBukiBar = new ActorList(3, 3, gejiBukiSprite.getWidth() - 6,
					gejiBukiSprite.getHeight() - 6, battle.viewport);
			gejiBukiBar.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gejiBukiBar.setAlpha(0.8f);
			gejiBukiBar.setColor(1, 0, 0);
			gejiBukiBar.setZIndex(6);
			gejiBukiSprite.addChild(gejiBukiBar);
			gejiBukiSprite.setVisible(false);
			battle.assetLoader.register(gejiBukiBar);
			battle.gejiBukiSprites.add(gejiBukiSprite);
		}
		gejiBukiSprite.setPosition(9, 62);
		{
			// Child 0 is the bar built at creation. Its width is reset to the sprite width minus
			// 6, so a reused gauge starts with a full-width bar like a new one.
			ActorList gWaku = (ActorList) gejiBukiSprite.getChild(0);
			gWaku.setWidth(gejiBukiSprite.getWidth() - 6);
		}
		// This overrides the z-index 5 given at creation, for new and reused gauges alike.
		gejiBukiSprite.setZIndex(2);
		effectPanel.addChild(gejiBukiSprite);

		final float hoshx, hoshy, targetWidth, targetHeight;

		// aimTarget wins when set. Width feeds the X offsets and height feeds the Y offsets.
		if (battle.aimTarget != null) {
			hoshx = battle.aimTarget.getX();
			hoshy = battle.aimTarget.getY();
			targetWidth = battle.aimTarget.getWidth();
			targetHeight = battle.aimTarget.getHeight();
		} else {
			hoshx = battle.defaultTarget.getX();
			hoshy = battle.defaultTarget.getY();
			targetWidth = battle.defaultTarget.getWidth();
			targetHeight = battle.defaultTarget.getHeight();
		}
		float seconds, endY, endX, arcHeight;
		Image glowImage;

		// Flight time falls as speed rises. With speed 100, case 3 takes 2.4 s, case 2 takes
		// 1.8 s and case 1 takes 1.2 s. With speed 200, case 3 takes 1.2 s.
		switch (effectType) {
		// Any type other than 1, 2 or 3, including an unresolved 5, gets a fixed 3 s flight, a 560
		// arc, a −960 spin and triple damage.
		default:
			glowImage = null;
			seconds = 3f;
			arcHeight = 560;
			itemPanel.addAction(battle.new FilterWrapper(new RotateModifier(seconds, 0, -960)));
			// The end X is the target centre minus a sixth of its width. For a target at X 400
			// with width 120 this gives 400 + 60 − 20 = 440, while case 2 gives 480 and case 1
			// gives 490.
			endX = hoshx + targetWidth / 2 - targetWidth / 6;
			// The end Y is the target centre, less half the item height, less a quarter of the
			// target height.
			endY = hoshy + targetHeight / 2 - itemPanel.getHeight() / 2 - targetHeight / 4;
			data.damage *= 3;
			break;
		case 3:
			glowImage = null;
			seconds = (100f / data.moveSpeed) * 2.4f;
			itemPanel.addAction(battle.new FilterWrapper(new RotateModifier(seconds, 0, -2 * 360)));
			endX = hoshx + targetWidth / 2 - targetWidth / 6;
			endY = hoshy + targetHeight / 2 - itemPanel.getHeight() / 2 - targetHeight / 4;
			// If both flags are set, glowImage ends up as effect6, and only that image gets the arc
			// move. The effect5 image stays put.
			if (showEffect5) {
				glowImage = battle.assetLoader.loadImage("effect5");
				effectPanel.addChild(glowImage);
				glowImage.setPosition(itemPanel.getWidth() / 2 - glowImage.getWidth() / 2, itemPanel.getHeight() / 2 - glowImage.getHeight() / 2);
				glowImage.animate(30);
				glowImage.setScale(1.2f);
			}
			if (showEffect6) {
				glowImage = battle.assetLoader.loadImage("effect6");
				effectPanel.addChild(glowImage);
				glowImage.setPosition(itemPanel.getWidth() / 2 - glowImage.getWidth() / 2, itemPanel.getHeight() / 2 - glowImage.getHeight() / 2);
				glowImage.animate(30);
				glowImage.setScale(1.5f);
				dataCopy.activeValue = 99;
				dataCopy.durability = 99;
				// Effect6 multiplies damage by 1.5, so 40 becomes 60, and it gives the copy a
				// durability and activeValue of 99.
				data.damage *= 1.5f;
			}
			arcHeight = 280;
			break;
		case 1:
			glowImage = null;
			seconds = (100f / data.moveSpeed) * 1.2f;
			// −45 + 360 gives a fixed tilt of 315 degrees with no spin, and arcHeight 0 gives this
			// flight no arc height. The end X lies a quarter width right of the target centre.
			itemPanel.setRotation(-45 + 360);
			endX = hoshx + targetWidth / 2 + targetWidth / 4;
			endY = hoshy + targetHeight / 2 - itemPanel.getHeight() / 2;
			arcHeight = 0;
			// For category 3, the flight is fixed at 0.8 s, whatever the speed.
			if (data.category == 3) {
				itemPanel.addAction(battle.new FilterWrapper(new RotateModifier(0.8f, 0, -2 * 360)));
				data.damage *= 1.5f;
				seconds = 0.8f;
			}
			break;
		case 2:
			seconds = (100f / data.moveSpeed) * 1.8f;
			// Category 7 turns only 90 degrees over the flight; every other category turns 360
			// degrees in this case.
			if (data.category != 7) {
				itemPanel.addAction(battle.new FilterWrapper(new RotateModifier(seconds, 0, -2 * 180)));
			} else {
				itemPanel.addAction(battle.new FilterWrapper(new RotateModifier(seconds, 0, -90)));
			}
			endX = hoshx + targetWidth / 2 + targetWidth / 6;
			endY = hoshy + targetHeight / 2 - itemPanel.getHeight() / 2 - targetHeight / 4;
			arcHeight = 130;
			glowImage = null;
			break;
		}

		// The carrier holds dataCopy, not data, so a reader of its user data gets the resolved
		// type and the unscaled damage.
		effectPanel.setUserData(dataCopy);
		// These checks use the unresolved data.motionType, so the type-5 particles appear for
		// every hitType.
		if (data.motionType == 4) {
			// Type 4 adds a ring panel with a sparkle emitter. SmallSlashEffect starts after 2 s
			// and ParticleFollowUp after 4.5 s, while the ring pulses and follows the item's arc.
			final Panel ringPanel = battle.assetLoader.getSprite("kijun");
			effectPanel.addChild(ringPanel);
			final EmitterArea emitterArea = new EmitterArea(0, 0, 1);
			final Texture sparkleTexture = battle.assetLoader.loadTexture("kira");
			final ParticleSpawner emitter = new ParticleSpawner(emitterArea, 50, 50, 50, sparkleTexture, battle.viewport);
			battle.actionQueue.add(new DelayedAction(2f, new SmallSlashEffect(this, emitter, ringPanel)));
			// startEffect takes the last entry in the queue, so each add must come directly before
			// its startEffect call or a different action would start.
			battle.startEffect((Effect) battle.actionQueue.get(battle.actionQueue.size() - 1));
			battle.actionQueue.add(new DelayedAction(4.5f, new ParticleFollowUp(this, emitter)));
			battle.startEffect((Effect) battle.actionQueue.get(battle.actionQueue.size() - 1));

			ringPanel.addAction(battle.new FilterWrapper(new modifier.Action[] { new Pulse(0.05f),
					new Slide(seconds, itemPanel.getX(), itemPanel.getX(), itemPanel.getY(), endY - effectPanel.getY(), arcHeight) }));
		}

		if (data.motionType == 5) {
			// Type 5 uses a smaller emitter whose LargeSlashEffect starts after 0.1 s. The ring
			// follows the same arc but does not pulse.
			final Panel ringPanel = battle.assetLoader.getSprite("kijun");
			effectPanel.addChild(ringPanel);
			final EmitterArea emitterArea = new EmitterArea(0, 0, 1);
			final Texture sparkleTexture = battle.assetLoader.loadTexture("kira");
			final ParticleSpawner emitter = new ParticleSpawner(emitterArea, 5, 5, 5, sparkleTexture, battle.viewport);
			battle.actionQueue.add(new DelayedAction(.1f, new LargeSlashEffect(this, emitter, ringPanel)));
			battle.startEffect((Effect) battle.actionQueue.get(battle.actionQueue.size() - 1));
			battle.actionQueue.add(new DelayedAction(4.5f, new ParticleFollowUp(this, emitter)));
			battle.startEffect((Effect) battle.actionQueue.get(battle.actionQueue.size() - 1));
			ringPanel.addAction(battle.new FilterWrapper(
					new Slide(seconds, itemPanel.getX(), itemPanel.getX(), itemPanel.getY(), endY - effectPanel.getY(), arcHeight)));
		}

		if (tintBase || tintRed || tintGreen || tintPurple) {
			final Panel ringPanel = battle.assetLoader.getSprite("kijun");
			effectPanel.addChild(ringPanel);
			final EmitterArea emitterArea = new EmitterArea(0, 0, 1);
			final Texture sparkleTexture = battle.assetLoader.loadTexture("kira");
			final ParticleSpawner emitter = new ParticleSpawner(emitterArea, 10, 10, 10, sparkleTexture, battle.viewport);
			battle.actionQueue.add(new DelayedAction(.1f, new TintedSlashEffect(this, emitter, ringPanel)));
			battle.startEffect((Effect) battle.actionQueue.get(battle.actionQueue.size() - 1));
			// The tinted emitter's follow-up comes after 2.4 s, sooner than the 4.5 s used for
			// types 4 and 5.
			battle.actionQueue.add(new DelayedAction(2.4f, new ParticleFollowUp(this, emitter)));
			battle.startEffect((Effect) battle.actionQueue.get(battle.actionQueue.size() - 1));
			ringPanel.addAction(battle.new FilterWrapper(
					new Slide(seconds, itemPanel.getX(), itemPanel.getX(), itemPanel.getY(), endY - effectPanel.getY(), arcHeight)));
		}

		// This is the per-frame step at 60 frames per second. For example, a 120 px X gap over 2 s
		// gives 1 px per frame.
		itemPanel.setUserData(new float[] { (effectPanel.getX() - endX) / seconds / 60f, endY / seconds / 60f });

		// Every Slide receives the same item X for both X arguments. endX reaches the item only
		// through the per-frame step stored just above.
		itemPanel.addAction(battle.new FilterWrapper(
				new Slide(seconds, itemPanel.getX(), itemPanel.getX(), itemPanel.getY(), endY - effectPanel.getY(), arcHeight)));

		// The gauge gets the same duration and arc as the item, 20 px to its left and two item
		// heights lower at both ends.
		gejiBukiSprite.addAction(battle.new FilterWrapper(new Slide(seconds, itemPanel.getX() - 20,
				itemPanel.getX() - 20, itemPanel.getY() + itemPanel.getHeight() * 2, endY - effectPanel.getY() + itemPanel.getHeight() * 2, arcHeight)));
		if (glowImage != null) {
			// In case 3, (240 / speed) × (speed / 100) = 2.4 s, so this image always takes
			// 2.4 s whatever the speed.
			glowImage.addAction(battle.new FilterWrapper(new Slide(seconds * ((float) data.moveSpeed / 100),
					itemPanel.getX() + itemPanel.getWidth() / 2 - glowImage.getWidth() / 2, itemPanel.getX() + itemPanel.getWidth() / 2
							- glowImage.getWidth() / 2, itemPanel.getY() + itemPanel.getHeight() / 2 - glowImage.getHeight() / 2, endY
							- effectPanel.getY() + itemPanel.getHeight() / 2 - glowImage.getHeight() / 2, arcHeight)));
		}

		// Delaying by the flight time makes damage handling fire when the slides end. The handler
		// gets the resolved type, not data.motionType.
		battle.actionQueue.add(new DelayedAction(seconds, new DamageHandler(this, effectPanel, effectType, itemPanel)));
		battle.startEffect((Effect) battle.actionQueue.get(battle.actionQueue.size() - 1));
	}
}
