/*
 * Resolves a landed shot: it clears the flying group, works out damage to the player and updates
 * the HP text and bar. It also shows a floating damage number, may apply a status icon, and queues
 * follow-up actions. The shot's tag is checked first, so a shot already set to tag 0 does nothing
 * more.
 */
package jp.welbefen;

import java.util.List;

import label.TextStyle;
import layout.TextAlign;
import model.CardEntry;
import model.ItemData;
import modifier.EffectChain;
import modifier.Pulse;
import modifier.Slide;
import app.input.GameDataTables;
import sprite.Panel;
import sprite.Sprite;
import text.TextLabel;
import timer.Action;
import timer.DelayedAction;
import update.Effect;

class DamageApplier implements Action {
	final AttackSpawner spawner;
	final Panel panel;
	final ItemData item;
	final boolean silent;

	DamageApplier(AttackSpawner spawner, Panel panel, ItemData item, boolean silent) {
		this.spawner = spawner;
		this.panel = panel; this.item = item; this.silent = silent;
	}

	@Override
	public void run(DelayedAction delayedAction) {
		// A tag of 0 means the shot was resolved or cancelled before landing, so only its
		// animations are stopped.
		if (panel.getTag() == 0 || spawner.battle.autoPlay) {
			panel.clearModifiers();
			return;
		}

		panel.setTag(0);
		// Child 1 of the group is taken as the gauge. Setting its tag to 0 returns it to the pool
		// that AttackSpawner searches.
		panel.getChild(1).setTag(0);
		panel.clearModifiers();
		spawner.battle.enemyActors.remove(panel);
		spawner.battle.game.runOnUiThread(new RemoveEffectRunnable(this));

		BattleScene.EffectSprite heavyHitEffect = spawner.battle.new EffectSprite(0, 0, spawner.battle.assetLoader.getTiledRegion("effect"+item.motionType), spawner.battle.viewport);
		// The effect is built even when silent, because it is still handed to EffectRelease below.
		if (!silent) {
			if (item.motionType == 1) {
				heavyHitEffect.setRotation(-45);
			} else if (item.motionType == 3) {
				heavyHitEffect.setRotation(45);
			}
			heavyHitEffect.animate(20, false);
			heavyHitEffect.setScale(1.5f);
			heavyHitEffect.setZIndex(3);
			heavyHitEffect.setPosition(
					spawner.battle.baseSprite.getX()-spawner.battle.baseSprite.getWidth()*1.2f,
					spawner.battle.baseSprite.getY()-spawner.battle.baseSprite.getHeight());
			spawner.battle.addChild(heavyHitEffect);

			spawner.battle.sortChildren();
		}

		// Base damage uses integer arithmetic: item power times enemy power divided by defense.
		// For example, 10 * 20 / 40 = 5.
		int dmg = item.power * spawner.battle.enemy.power / spawner.battle.playerStats.defense;
		if (item.element == 2) {
			if (spawner.battle.arenaBattle) {
				// In the arena the factor is level squared / 12 + 0.5, so level 3 gives 9 / 12 +
				// 0.5 = 1.25. Defense is halved with integer division.
				dmg = (int)(item.power * spawner.battle.enemy.power *
						(spawner.battle.enemy.level*spawner.battle.enemy.level/12f+0.5f) / (spawner.battle.playerStats.defense/2));
			} else {
				// A stage level of 6 gives a factor of 6/12 + 0.5 = 1.0.
				dmg = (int)(item.power * spawner.battle.enemy.power *
						(spawner.battle.configStore.level/12f+0.5f) / (spawner.battle.playerStats.defense/2));
			}
			// Each flag halves element 2 damage, so both together leave a quarter.
			if (spawner.battle.halfDamage) dmg /= 2;
			if (spawner.battle.hasSpecialEffect) dmg /= 2;
		}
		// Damage is always kept between 1 and 99999, and HP never goes below 0.
		if (dmg > 99999) dmg = 99999;
		if (dmg < 1) dmg = 1;
		spawner.battle.playerStats.hp -= dmg;
		if (spawner.battle.playerStats.hp < 0) {spawner.battle.playerStats.hp = 0;}

		spawner.battle.playerLabel.setText(""+spawner.battle.playerStats.hp+" / "+spawner.battle.playerStats.maxHp);
		// The bar shows HP lost. For example, a bar width of 200 with 75 of 100 HP gives 50, and
		// the x keeps its right edge at barWidthB + 15, so 215 - 50 = 165.
		spawner.battle.playerHpBar.setWidth(spawner.battle.barWidthB - spawner.battle.barWidthB * ((float)spawner.battle.playerStats.hp / spawner.battle.playerStats.maxHp));
		spawner.battle.playerHpBar.setX(spawner.battle.barWidthB + 15 - spawner.battle.playerHpBar.getWidth());

		spawner.battle.baseSprite.animate(GameDataTables.threeStepTimer);

		// reuse a hidden damage label, or create a new one
		TextLabel dispLabel = null;
		for (TextLabel label: (List<TextLabel>) spawner.battle.enemyNumbers) {
			if (!label.isActive()) {
				dispLabel = label;
				label.setVisible(true);
				break;
			}
		}
		if (dispLabel == null) {
			dispLabel = new TextLabel(0,0, spawner.battle.enemyFont, "", 5, new TextStyle(TextAlign.RIGHT), spawner.battle.viewport);
			dispLabel.setScale(0.75f);
			spawner.battle.enemyNumbers.add(dispLabel);
			dispLabel.setZIndex(25);
			spawner.battle.addChild(dispLabel);
		}
		dispLabel.setPosition(spawner.battle.baseSprite.getX()-15, spawner.battle.baseSprite.getY()+25);
		dispLabel.setText(""+dmg);
		dispLabel.setScale(0.75f);
		// The number bounces up 30 px and then 10 px.
		dispLabel.addAction(spawner.battle.new FilterWrapper(new Slide(0.5f, dispLabel.getX(), dispLabel.getX(), dispLabel.getY(), dispLabel.getY(), 30), new Slide(0.3f, dispLabel.getX(), dispLabel.getX(), dispLabel.getY(), dispLabel.getY(), 10)
		));

		// Queued in turn: the label fade after 1.0 s, a refresh after 0.54 s and release of the
		// hit effect after 0.4 s.
		spawner.battle.actionQueue.add(new DelayedAction(1.0f, new DamageLabelFade(this, dispLabel)));
		spawner.battle.startEffect((Effect) spawner.battle.actionQueue.get(spawner.battle.actionQueue.size()-1));
		spawner.battle.actionQueue.add(new DelayedAction(0.54f, new RefreshAction(this)));
		spawner.battle.startEffect((Effect) spawner.battle.actionQueue.get(spawner.battle.actionQueue.size()-1));
		spawner.battle.actionQueue.add(new DelayedAction(0.4f, new EffectRelease(this, heavyHitEffect)));
		spawner.battle.startEffect((Effect) spawner.battle.actionQueue.get(spawner.battle.actionQueue.size()-1));
		// The rescue needs all of these: a choiceMode above 2, no earlier rescue, HP below 10 and
		// exactly three active sprites. The third sprite must also carry a CardEntry of level
		// above 0 with itemId 31.
		if (spawner.battle.choiceMode > 2 && !spawner.battle.rescueTriggered &&
				spawner.battle.playerStats.hp < 10 && spawner.battle.activeSprites.size() == 3) {
			CardEntry checkItem = (CardEntry)((Sprite) spawner.battle.activeSprites.get(2)).getUserData();
			if (checkItem != null && checkItem.level > 0 && checkItem.itemId == 31) {
				spawner.battle.hideSprite(spawner.battle.backLayer);
				for (Sprite sprite : (List<Sprite>) spawner.battle.activeSprites) {
					spawner.battle.hideSprite(sprite);
				}
				spawner.battle.choiceMode = 6;
				spawner.battle.helperSprite.animate(GameDataTables.mediumCycleLoop);
				// The flag stops the rescue from running again on later hits.
				spawner.battle.rescueTriggered = true;
				spawner.battle.actionQueue.add(new DelayedAction(0.6f, new HpDropMessageAction(this)));
				spawner.battle.startEffect((Effect) spawner.battle.actionQueue.get(spawner.battle.actionQueue.size()-1));
			}
		}

		// Status is tried only when baseSprite has tag 0, with no status yet. Each try resets
		// turnCount and succeeds with a 50% chance.
		if (spawner.battle.baseSprite.getTag() == 0) {
			spawner.battle.turnCount = 0;
			if (Math.random() <= 0.5) {
				Panel statusIcon = null;
				// Elements 11, 12 and 13 give statuses 1, 2 and 3, each blocked by its own
				// protection flag.
				if (spawner.item.element == 11 && !spawner.battle.hasAllResist) {
					statusIcon = spawner.battle.assetLoader.getSprite("ijo1");
					spawner.battle.baseSprite.setTag(1);
				}
				if (spawner.item.element == 12 && !spawner.battle.hasDefenseBoost) {
					statusIcon = spawner.battle.assetLoader.getSprite("ijo2");
					spawner.battle.baseSprite.setTag(2);
				}
				if (spawner.item.element == 13 && !spawner.battle.hasEvasionBoost) {
					statusIcon = spawner.battle.assetLoader.getSprite("ijo3");
					spawner.battle.baseSprite.setTag(3);
				}
				// The tag was 0 on entry, so a nonzero tag here means one branch above ran and statusIcon
				// is set.
				if (spawner.battle.baseSprite.getTag() != 0) {
					statusIcon.setZIndex(5);
					statusIcon.setPosition(-2, -25);
					statusIcon.addAction(spawner.battle.new PausableLoopModifier(
							new EffectChain(
									new Pulse(1.2f),
									new Slide(0.7f, statusIcon.getX(), statusIcon.getX(), statusIcon.getY(), statusIcon.getY(), 10))));
					spawner.battle.baseSprite.addChild(statusIcon);
				}
			}
		}

		// The result screen opens as soon as a hit brings HP to 0.
		if (spawner.battle.playerStats.hp == 0) {
			spawner.battle.showResultScreen();
		}
	}
}
