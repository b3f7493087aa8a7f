/*
 * Sends one thrown item from an aim point toward baseSprite, picking the launch point, flight time
 * and arc from the item's data. A static sprite looked up by name is used if there is one,
 * otherwise an animated tiled sprite. Beneath it sits a gauge panel taken from a pooled list. The
 * whole group is added to enemyActors with tag 1, and a DamageApplier is queued to run when the
 * flight ends.
 */
package jp.welbefen;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import model.ItemData;
import modifier.RotateModifier;
import modifier.Slide;
import motion.HorizontalMotion;
import app.input.GameDataTables;
import shape.ActorList;
import sprite.Panel;
import timer.Action;
import timer.DelayedAction;
import update.Effect;

/**
 * Launches one thrown item at baseSprite and schedules its hit after flightTime.
 */
class AttackSpawner implements Action {
	final BattleScene battle;
	final ItemData targetItem;
	final ItemData item;

	AttackSpawner(BattleScene battle, ItemData targetItem, ItemData item) {
		this.battle = battle;
		this.targetItem = targetItem; this.item = item;
	}

	@Override
	public void run(DelayedAction delayedAction) {
		// Under autoPlay nothing is launched and no hit is queued.
		if (battle.autoPlay) {
			return;
		}
		Panel aimLayer = battle.assetLoader.getSprite("kijun");

		if (battle.aimTarget != null) {
			aimLayer.setPosition(
					battle.aimTarget.getX()+battle.aimTarget.getWidth()/2,
					battle.aimTarget.getY()+battle.aimTarget.getHeight()/2);
		} else {
			// With no aimTarget, the shot starts from defaultTarget. This branch alone numbers the
			// shot by bumping turnId and queues an ExpiryCheckAction 0.45 s later, which receives
			// that number.
			battle.defaultTarget.animate(GameDataTables.shortMixedTimer);
			aimLayer.setPosition(
					battle.defaultTarget.getX()+battle.defaultTarget.getWidth()/2,
					battle.defaultTarget.getY()+battle.defaultTarget.getHeight()/2);
			battle.turnId++;
			int shotNumber = battle.turnId;
			battle.actionQueue.add(new DelayedAction(0.45f, new ExpiryCheckAction(this, shotNumber)));
			// startEffect gets the last element of actionQueue, which is the DelayedAction added
			// on the line above.
			battle.startEffect((Effect) battle.actionQueue.get(battle.actionQueue.size()-1));
		}
		// A targetItem overrides the launch point chosen above: the enemy sprite's left edge at
		// half its height.
		if (targetItem != null) {
			aimLayer.setPosition(
					battle.enemySprite.getX(),
					battle.enemySprite.getY()+battle.enemySprite.getHeight()/2);
		}
		aimLayer.setZIndex(5);
		aimLayer.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		battle.addChild(aimLayer);

		// The sprite name is the category name followed by imageNo. A null lookup falls through to
		// the animated branch.
		Panel mainImg = battle.assetLoader.getSprite(GameDataTables.categoryNames[item.category]+item.imageNo);
		boolean silent;
		float gaugeOffsetY;
		float flightTime;
		float targetX;
		float arcHeight;
		if (mainImg != null) {
			mainImg.setPosition(0, 0);
			mainImg.setZIndex(6);
			mainImg.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			aimLayer.addChild(mainImg);
			mainImg.setScale(2.5f);
			// This uses the 2.5 scale even when the 1.8 scale below replaces it.
			gaugeOffsetY = mainImg.getHeight()*2.5f;
			mainImg.setFlipped(true);
			if (targetItem != null) {
				mainImg.setScale(1.8f);
			}
			aimLayer.setY(aimLayer.getY()-mainImg.getHeight()/2);
			float xOffset;
			if (item.motionType == 1) {
				// Flight time is 100 / moveSpeed times a factor set by motionType. For example,
				// moveSpeed 50 gives 2.4 s for type 1, 3.6 s for type 2 and 4.8 s for any other
				// type.
				flightTime = 100.0f / item.moveSpeed * 1.2f;
				mainImg.setRotation(45);
				xOffset = 0;
				// Type 1 flies straight with a fixed tilt, type 2 arcs 120 px and any other type
				// arcs 280 px. The curved types spin for the whole flight; category 7 turns only
				// 90 degrees.
				arcHeight = 0;
			} else if (item.motionType == 2) {
				flightTime = 100.0f / item.moveSpeed * 1.8f;
				if (item.category != 7) {
					mainImg.addAction(battle.new FilterWrapper(new RotateModifier(flightTime, 0, 360)));
				} else {
					mainImg.addAction(battle.new FilterWrapper(new RotateModifier(flightTime, 0, 90)));
				}
				xOffset = 6;
				arcHeight = 120;
			} else {
				flightTime = 100.0f / item.moveSpeed * 2.4f;
				mainImg.addAction(battle.new FilterWrapper(new RotateModifier(flightTime, 0, 720)));
				xOffset = 12;
				arcHeight = 280;
			}
			Panel firstChild = (Panel)aimLayer.getChild(0);
			// The landing x is left of baseSprite by the width of aimLayer's first child, pushed
			// right by 0 to 12 px depending on the motion type.
			targetX = battle.baseSprite.getX()-firstChild.getWidth()+xOffset;
			silent = false;
		} else {
			BattleScene.EffectSprite animatedImg = battle.new EffectSprite(0, 0, battle.assetLoader.getTiledRegion(GameDataTables.categoryNames[item.category]+item.imageNo), battle.viewport);
			mainImg = animatedImg;
			gaugeOffsetY = mainImg.getHeight();
			mainImg.setPosition(20, 0);
			mainImg.setZIndex(6);
			mainImg.setScale(2.0f);
			aimLayer.addChild(mainImg);
			aimLayer.setY(aimLayer.getY()-mainImg.getHeight()/2);
			if (item.motionType == 1) {
				flightTime = 100.0f / item.moveSpeed * 1.2f;
				mainImg.setRotation(-70);
				arcHeight = 0;
			} else if (item.motionType == 2) {
				flightTime = 100.0f / item.moveSpeed * 1.8f;
				mainImg.addAction(battle.new FilterWrapper(new RotateModifier(flightTime, 0, 360)));
				arcHeight = 120;
			} else {
				flightTime = 100.0f / item.moveSpeed * 2.4f;
				mainImg.addAction(battle.new FilterWrapper(new RotateModifier(flightTime, 0, 720)));
				arcHeight = 280;
			}
			// The per-frame time in ms spreads the tiles once across the flight. For example, 2.4
			// s over 8 tiles gives 300 ms per frame.
			animatedImg.animate((int)(1000.0f*flightTime/animatedImg.getFrame().getTileCount()), false);
			targetX = battle.baseSprite.getX()-mainImg.getWidth();
			// Animated items are marked silent, so DamageApplier will not show its hit effect for
			// them.
			silent = true;
		}

		float targetY = battle.baseSprite.getY()+battle.baseSprite.getHeight()/2 - mainImg.getHeight()/2;

		// per-frame step towards the target at 60 fps
		mainImg.setUserData(new float[] {(aimLayer.getX()-targetX)/flightTime/60.0f, targetY/flightTime/60.0f});

		// mainImg is a child of aimLayer, so the target y is turned into aimLayer-local
		// coordinates.
		mainImg.addAction(battle.new FilterWrapper(new Slide(flightTime, mainImg.getX(), mainImg.getX(), mainImg.getY(), targetY-aimLayer.getY(), arcHeight)));

		Panel cursor = null;
		for (Panel pooled: (List<Panel>) battle.gejiBukiSprites) {
			// Tag 0 marks a free gauge. It is claimed by setting tag 1, and DamageApplier sets its
			// tag back to 0.
			if (pooled.getTag() == 0) {
				cursor = pooled;
				pooled.detachSelf();
				pooled.setTag(1);
				pooled.setVisible(false);
				pooled.clearModifiers();
				break;
			}
		}
		if (cursor == null) {
			cursor = battle.assetLoader.getSprite("gejiBuki");
			cursor.setZIndex(5);
			cursor.setTag(1);
			// The red fill is inset 3 px on each side of the gauge frame.
			ActorList cursorFill = new ActorList(3, 3, cursor.getWidth()-6, cursor.getHeight()-6, battle.viewport);
			cursorFill.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			cursorFill.setAlpha(0.8f);
			cursorFill.setColor(1f, 0f, 0f);
			cursorFill.setZIndex(6);
			cursor.addChild(cursorFill);
			cursor.setVisible(false);
			battle.assetLoader.register(cursorFill);
			battle.gejiBukiSprites.add(cursor);
		}
		if (battle.aimTarget != null) {
			// Shakes the aim target 5 px right and back over 0.2 s.
			battle.aimTarget.addAction(battle.new FilterWrapper(
					new HorizontalMotion(0.1f, battle.aimTarget.getX(), battle.aimTarget.getX()+5),
					new HorizontalMotion(0.1f, battle.aimTarget.getX()+5, battle.aimTarget.getX())));
		}
		// gaugeOffsetY only places the gauge below the image. The fill width is reset to the 3 px
		// inset on each side.
		cursor.setPosition(9, gaugeOffsetY+2);
		((ActorList)cursor.getChild(0)).setWidth(cursor.getWidth()-6);
		aimLayer.addChild(cursor);
		// The gauge follows the same flight time, landing y and arc as the item, offset 20 px left
		// and two image heights lower.
		cursor.addAction(battle.new FilterWrapper(new Slide(flightTime, mainImg.getX()-20, mainImg.getX()-20, mainImg.getY()+mainImg.getHeight()*2,
				targetY-aimLayer.getY()+mainImg.getHeight()*2, arcHeight)));

		battle.enemyActors.add(aimLayer);
		// Tag 1 marks the shot as in flight. DamageApplier does nothing if the tag has gone back
		// to 0 before it runs.
		aimLayer.setTag(1);
		// Each shot starts with activeValue reset to the item's full durability.
		item.activeValue = item.durability;
		aimLayer.setUserData(item);
		battle.actionQueue.add(new DelayedAction(flightTime, new DamageApplier(this, aimLayer, item, silent)));
		battle.startEffect((Effect) battle.actionQueue.get(battle.actionQueue.size()-1));
	}
}
