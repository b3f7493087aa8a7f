/*
 * Resolves one delayed card hit against the current enemy, working on shared BattleScene state
 * reached through hitAction.battle. If the struck panel's tag is still nonzero and auto play is
 * off, the panel is consumed and a hit effect sprite is spawned. The aimed actor shakes, damage is
 * computed and clamped, and the enemy bars are updated; depending on the hit's flags the player is
 * healed, enemy energy is drained or a mark is attached. Floating numbers are shown and follow-up
 * DelayedActions are appended to actionQueue, each started at once through startEffect. Otherwise
 * the panel is only detached and dropped from the effects list.
 */
package jp.welbefen;

import java.util.Iterator;
import java.util.List;

import app.input.GameDataTables;
import entity.Actor;
import font.TextFont;
import label.TextStyle;
import layout.TextAlign;
import model.Enemy;
import modifier.EffectChain;
import modifier.Pulse;
import modifier.Slide;
import motion.HorizontalMotion;
import render.GlContext;
import sprite.Panel;
import sprite.Sprite;
import text.TextLabel;
import texture.Texture;
import timer.Action;
import timer.DelayedAction;
import update.Effect;

/**
 * Timer callback run once per scheduled hit. The helper actions it schedules
 * (RemoveEffectRunnable, ResetEnemyAction, DamageLabelFade, EffectRelease and others) each receive
 * this handler as their first argument.
 */
class DamageHandler implements Action {

    final HitEffectAction hitAction;
    /**
     * Appended to "effect" to name the tiled texture region used for the hit sprite.
     */
    final int effectId;
    /**
     * Its width, height and Y position are used to place the hit sprite relative to the struck
     * panel.
     */
    final Panel parent;
    /**
     * The struck panel; its tag gates the whole hit, and it is detached in both branches of run.
     */
    final Panel panel;

    DamageHandler(HitEffectAction hitEffectAction, Panel hitPanel, int id, Panel parentPanel) {
        hitAction = hitEffectAction;
        panel = hitPanel;
        effectId = id;
        parent = parentPanel;
    }

    @Override
    public void run(DelayedAction action) {
        BattleScene scene = hitAction.battle;
        // The panel tag works as a one-shot flag: it is zeroed at once, along with the tag of its
        // child at index 1, so a second run for the same panel takes the else branch. autoPlay
        // becomes true once the enemy reaches zero HP further down, and after that this branch is
        // skipped as well.
        if (panel.getTag() != 0 && !scene.autoPlay) {
            panel.setTag(0);
            panel.getChild(1).setTag(0);
            panel.clearModifiers();
            panel.detachSelf();
            scene.effects.remove(panel);
            // Removing the effect's view is posted to the UI thread through RemoveEffectRunnable
            // rather than done on this callback's thread.
            scene.game.runOnUiThread(new RemoveEffectRunnable(this));
            Texture texture = scene.assetLoader.getTiledRegion("effect" + effectId);
            GlContext viewport = scene.viewport;
            BattleScene.EffectSprite effectSprite = scene.new EffectSprite(0.0F, 0.0F, texture, viewport);
            // motionType 1 gives a 45 degree rotation, 3 and 4 give -45, and any other value keeps
            // the sprite's default rotation.
            switch (hitAction.data.motionType) {
                case 1:
                    effectSprite.setRotation(45F);
                    break;

                case 3:
                case 4:
                    effectSprite.setRotation(-45F);
                    break;
            }
            effectSprite.animate(20L, false);
            effectSprite.setScale(1.5F);
            effectSprite.setFlipped(true);
            effectSprite.setZIndex(20);
            // Centers the effect sprite on the panel's middle within the parent, offset by the
            // parent's getY() plus 5.
            effectSprite.setPosition((panel.getX() + parent.getWidth() / 2.0F) - effectSprite.getWidth() / 2.0F, ((panel.getY() + parent.getHeight() / 2.0F) - effectSprite.getHeight() / 2.0F) + parent.getY() + 5F);
            scene.addChild(effectSprite);
            // The shake reads all four x values before either motion runs, so both legs share the
            // same start: from x to x - 10 over 0.2, then from x - 10 back to x over 0.2, wrapped
            // together in one FilterWrapper.
            if (scene.aimTarget != null) {
                Actor target = scene.aimTarget;
                float x1 = scene.aimTarget.getX();
                float x2 = scene.aimTarget.getX() - 10F;
                HorizontalMotion slide = new HorizontalMotion(0.2F, x1, x2);
                float x3 = scene.aimTarget.getX() - 10F;
                float x4 = scene.aimTarget.getX();
                modifier.Action shake[] = new modifier.Action[2];
                shake[0] = slide;
                shake[1] = new HorizontalMotion(0.2F, x3, x4);
                target.addAction(scene.new FilterWrapper(shake));
            }
            // Above 90 the enemy is looked up by a query string. Otherwise stageKind is used as an
            // index, so it must be within the stageEnemies range.
            if (scene.stageKind > 90) {
                scene.enemy = scene.enemyDao.find("NUM = " + scene.stageKind);
            } else {
                scene.enemy = (Enemy) scene.stageEnemies.get(scene.stageKind);
            }
            // Integer math truncates, and defense must be nonzero because integer division by zero
            // throws. For example, card damage 30, power 100 and defense 40 give 3000 / 40 = 75; a
            // matching kind bonus then makes it (int)(75 * 1.2) = 90.
            int damage = hitAction.data.damage * scene.playerStats.power / scene.enemy.defense;
            // A card has a single kind, so at most one of these three bonuses applies. Each
            // truncates back to int.
            if (scene.bonusElement1 && hitAction.data.category == 1)
                damage = (int) ((float) damage * 1.2F);
            if (scene.bonusElement2 && hitAction.data.category == 2)
                damage = (int) ((float) damage * 1.2F);
            if (scene.bonusElement3 && hitAction.data.category == 3)
                damage = (int) ((float) damage * 1.2F);
            // Effect 59 discards the kind bonuses above and recomputes damage from baseCard.
            // For example, power 90 with level 4 gives basePower 90 + 270 / 3 = 180.
            if (hitAction.index == 59) {
                int basePower = scene.baseCard.power + (int) (scene.baseCard.power * (scene.baseCard.level - 1) / 3.0F);
                // Same formula as the base damage, with basePower in place of playerStats.power;
                // for example, card damage 30, basePower 180 and defense 40 give 135.
                damage = hitAction.data.damage * basePower / scene.enemy.defense;
            }
            // Adds half of the enemy's defense, truncated, so defense 40 adds 20.
            if (hitAction.showEffect5)
                damage += scene.enemy.defense / 2;
            // Against an enemy of kind 0 outside an arena battle, damage becomes the enemy's whole
            // remaining HP; otherwise it is multiplied by 1.5. The clamp below still applies, so
            // HP above 99999 is not cleared in one hit.
            if (hitAction.tintBase)
                if (scene.enemy.kind == 0 && !scene.arenaBattle)
                    damage = scene.enemy.hp;
                else
                    damage = (int) ((float) damage * 1.5F);
            // After these clamps every hit deals between 1 and 99999, so even a zero result from
            // truncation still removes 1 HP.
            if (damage > 99999)
                damage = 99999;
            if (damage < 1)
                damage = 1;
            // HP never goes below zero; reaching zero sets autoPlay, which makes any later run of
            // this handler skip to the else branch.
            scene.enemy.hp -= damage;
            if (scene.enemy.hp <= 0) {
                scene.enemy.hp = 0;
                scene.autoPlay = true;
            }
            scene.bonusLabel.setText(scene.enemy.hp + " / " + scene.enemy.maxHp);
            // The bar's width is the fraction of HP already lost; for example, 300 of 1200 HP with
            // barWidth 200 gives 200 - 200 * 0.25 = 150. setX keeps the bar's right edge at
            // barWidth + 15.
            scene.enemyBar.setWidth(scene.barWidth - scene.barWidth * ((float) scene.enemy.hp / (float) scene.enemy.maxHp));
            scene.enemyBar.setX(scene.barWidth + 15F - scene.enemyBar.getWidth());
            if (scene.enemyBar.getWidth() > scene.barWidth)
                scene.enemyBar.setWidth(scene.barWidth);
            // The default target plays the threeStepTimer animation, and ResetEnemyAction is
            // queued to run 0.54 later.
            if (scene.defaultTarget != null) {
                scene.defaultTarget.animate(GameDataTables.threeStepTimer);
                List resetQueue = scene.actionQueue;
                ResetEnemyAction resetEnemyAction = new ResetEnemyAction(this);
                resetQueue.add(new DelayedAction(0.54F, resetEnemyAction));
                // The action just appended is the queue's last element, so it is the one started;
                // the same pattern follows every later append.
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
            // Healing is skipped entirely when stageKind is 99.
            if ((hitAction.tintRed || scene.hasSkillFlag) && scene.stageKind != 99) {
                int heal;
                // tintRed heals the full damage. With only the skill flag, the heal is a rounded
                // tenth: damage 75 gives (75 + 5) / 10 = 8, and damage 4 gives 0.9, which
                // truncates to 0.
                if (!hitAction.tintRed && scene.hasSkillFlag)
                    heal = (int) (((float) damage + 5F) / 10F);
                else
                    heal = damage;
                if (heal > 99999)
                    heal = 99999;
                // Player HP is capped at maxHp before the label and bar are refreshed.
                scene.playerStats.hp += heal;
                if (scene.playerStats.hp > scene.playerStats.maxHp)
                    scene.playerStats.hp = scene.playerStats.maxHp;
                scene.playerLabel.setText(scene.playerStats.hp + " / " + scene.playerStats.maxHp);
                // Same lost-fraction bar formula as the enemy bar, using barWidthB.
                scene.playerHpBar.setWidth(scene.barWidthB - scene.barWidthB * ((float) scene.playerStats.hp / (float) scene.playerStats.maxHp));
                scene.playerHpBar.setX(scene.barWidthB + 15F - scene.playerHpBar.getWidth());
                // A zero heal, which happens when only the skill flag applies and damage is below
                // 5, shows no floating number.
                if (heal > 0) {
                    // Reuses the first pooled label whose isActive() is false. If none is free, a new
                    // label is created and added to the pool, so the pool only grows.
                    Iterator healIterator = scene.healLabels.iterator();
                    TextLabel healLabel;
                    do {
                        if (!healIterator.hasNext()) {
                            healLabel = null;
                            break;
                        }
                        healLabel = (TextLabel) healIterator.next();
                        if (!healLabel.isActive()) {
                            healLabel.setVisible(true);
                            break;
                        }
                    } while (true);
                    // New pool labels use healFont and a 0.75 scale, and are added to both the
                    // pool and the scene so later hits can reuse them.
                    if (healLabel == null) {
                        Object textClassInit = TextLabel.DEFAULT_STYLE;
                        TextFont font = scene.healFont;
                        TextAlign align = TextAlign.RIGHT;
                        TextStyle style = new TextStyle(align);
                        GlContext labelViewport = scene.viewport;
                        healLabel = new TextLabel(0F, 0F, font, "", 5, style, labelViewport);
                        healLabel.setScale(0.75F);
                        scene.healLabels.add(healLabel);
                        healLabel.setZIndex(25);
                        scene.addChild(healLabel);
                    }
                    // The heal number starts at the base sprite's position.
                    healLabel.setPosition(scene.baseSprite.getX(), scene.baseSprite.getY());
                    healLabel.setText("" + heal);
                    healLabel.setZIndex(20);
                    healLabel.setVisible(true);
                    float x1 = healLabel.getX();
                    float x2 = healLabel.getX();
                    float y1 = healLabel.getY();
                    float y2 = healLabel.getY();
                    // Each Slide leg starts and ends at the label's current position, so the label
                    // finishes where it began; the first leg takes 0.5 and the second 0.3.
                    Slide healHop = new Slide(0.5F, x1, x2, y1, y2, 30F);
                    float x3 = healLabel.getX();
                    float x4 = healLabel.getX();
                    float y3 = healLabel.getY();
                    float y4 = healLabel.getY();
                    modifier.Action healModifiers[] = new modifier.Action[2];
                    healModifiers[0] = healHop;
                    healModifiers[1] = new Slide(0.3F, x3, x4, y3, y4, 10F);
                    healLabel.addAction(scene.new FilterWrapper(healModifiers));
                    // Children are re-sorted after the z index change so the new order takes
                    // effect.
                    scene.sortChildren();
                    List healQueue = scene.actionQueue;
                    DamageLabelFade healFade = new DamageLabelFade(this, healLabel);
                    // DamageLabelFade is queued to run 1.0 after the hop starts, using the same
                    // handler and label.
                    healQueue.add(new DelayedAction(1.0F, healFade));
                    scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
                }
            }
            // The drain removes all of the enemy's energy. The amount shown is the previous bp
            // truncated to int, and the energy bar ends at the full barWidth because bp is now
            // zero.
            if (hitAction.tintGreen) {
                int drainedEnergy = (int) scene.enemy.bp;
                scene.enemy.bp = 0.0F;
                scene.hpLabel.setText((int) scene.enemy.bp + " / " + scene.enemy.maxBp);
                scene.enemyBpBar.setWidth(scene.barWidth - scene.barWidth * (scene.enemy.bp / scene.enemy.maxBp));
                scene.enemyBpBar.setX(scene.barWidth + 15F - scene.enemyBpBar.getWidth());
                // Same reuse-or-grow pool search as the heal labels, over rightIcons, with
                // bpDamageFont for new labels.
                Iterator energyIterator = scene.rightIcons.iterator();
                TextLabel energyLabel;
                do {
                    if (!energyIterator.hasNext()) {
                        energyLabel = null;
                        break;
                    }
                    energyLabel = (TextLabel) energyIterator.next();
                    if (!energyLabel.isActive()) {
                        energyLabel.setVisible(true);
                        break;
                    }
                } while (true);
                if (energyLabel == null) {
                    Object textClassInit = TextLabel.DEFAULT_STYLE;
                    TextFont font = scene.bpDamageFont;
                    TextAlign align = TextAlign.RIGHT;
                    TextStyle style = new TextStyle(align);
                    GlContext labelViewport = scene.viewport;
                    energyLabel = new TextLabel(0F, 0F, font, "", 5, style, labelViewport);
                    energyLabel.setScale(0.75F);
                    scene.rightIcons.add(energyLabel);
                    energyLabel.setZIndex(25);
                    scene.addChild(energyLabel);
                }
                energyLabel.setText("" + drainedEnergy);
                // The energy number is centered on the aimed actor when there is one; otherwise it
                // is centered on defaultTarget, which must then be non-null.
                if (scene.aimTarget != null) {
                    energyLabel.setX((scene.aimTarget.getX() + scene.aimTarget.getWidth() / 2.0F) - energyLabel.getWidth() / 2.0F);
                    energyLabel.setY((scene.aimTarget.getY() + scene.aimTarget.getHeight() / 2.0F) - energyLabel.getHeight() / 2.0F);
                } else {
                    energyLabel.setX((scene.defaultTarget.getX() + scene.defaultTarget.getWidth() / 2.0F) - energyLabel.getWidth() / 2.0F);
                    energyLabel.setY((scene.defaultTarget.getY() + scene.defaultTarget.getHeight() / 2.0F) - energyLabel.getHeight() / 2.0F);
                }
                energyLabel.setZIndex(20);
                energyLabel.setScale(0.75F);
                float x1 = energyLabel.getX();
                float x2 = energyLabel.getX();
                float y1 = energyLabel.getY();
                float y2 = energyLabel.getY();
                Slide energyHop = new Slide(0.5F, x1, x2, y1, y2, 30F);
                float x3 = energyLabel.getX();
                float x4 = energyLabel.getX();
                float y3 = energyLabel.getY();
                float y4 = energyLabel.getY();
                modifier.Action energyModifiers[] = new modifier.Action[2];
                energyModifiers[0] = energyHop;
                energyModifiers[1] = new Slide(0.3F, x3, x4, y3, y4, 10F);
                energyLabel.addAction(scene.new FilterWrapper(energyModifiers));
                List energyQueue = scene.actionQueue;
                DamageLabelFade energyFade = new DamageLabelFade(this, energyLabel);
                energyQueue.add(new DelayedAction(1.0F, energyFade));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
            // Pool search over enemyNumbers; unlike the two searches above, damageLabel starts as
            // null and is set only when a free label is found.
            TextLabel damageLabel = null;
            Iterator damageIterator = scene.enemyNumbers.iterator();
            do {
                if (!damageIterator.hasNext())
                    break;
                TextLabel pooledLabel = (TextLabel) damageIterator.next();
                if (!pooledLabel.isActive()) {
                    pooledLabel.setVisible(true);
                    damageLabel = pooledLabel;
                    break;
                }
            } while (true);
            if (damageLabel == null) {
                Object textClassInit = TextLabel.DEFAULT_STYLE;
                TextFont font = scene.enemyFont;
                TextAlign align = TextAlign.RIGHT;
                TextStyle style = new TextStyle(align);
                GlContext labelViewport = scene.viewport;
                damageLabel = new TextLabel(0F, 0F, font, "", 5, style, labelViewport);
                damageLabel.setScale(0.75F);
                scene.enemyNumbers.add(damageLabel);
                damageLabel.setZIndex(25);
                scene.addChild(damageLabel);
            }
            damageLabel.setText("" + damage);
            damageLabel.setScale(0.75F);
            // Centered on the hit sprite; for example, sprite x 100 and width 64 with label width
            // 20 give x = 100 + 32 - 10 = 122.
            damageLabel.setX((effectSprite.getX() + effectSprite.getWidth() / 2.0F) - damageLabel.getWidth() / 2.0F);
            damageLabel.setY((effectSprite.getY() + effectSprite.getHeight() / 2.0F) - damageLabel.getHeight() / 2.0F);
            scene.sortChildren();
            float x1 = damageLabel.getX();
            float x2 = damageLabel.getX();
            float y1 = damageLabel.getY();
            float y2 = damageLabel.getY();
            Slide damageHop = new Slide(0.5F, x1, x2, y1, y2, 30F);
            float x3 = damageLabel.getX();
            float x4 = damageLabel.getX();
            float y3 = damageLabel.getY();
            float y4 = damageLabel.getY();
            modifier.Action damageModifiers[] = new modifier.Action[2];
            damageModifiers[0] = damageHop;
            damageModifiers[1] = new Slide(0.3F, x3, x4, y3, y4, 10F);
            damageLabel.addAction(scene.new FilterWrapper(damageModifiers));
            List damageQueue = scene.actionQueue;
            DamageLabelFade damageFade = new DamageLabelFade(this, damageLabel);
            damageQueue.add(new DelayedAction(1.0F, damageFade));
            scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            // EffectRelease runs 0.4 after this point, before the damage number's fade at 1.0.
            List releaseQueue = scene.actionQueue;
            EffectRelease releaseAction = new EffectRelease(this, effectSprite);
            releaseQueue.add(new DelayedAction(0.4F, releaseAction));
            scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            // A purple hit attaches a mark with a probability of about 0.7. Setting the target's
            // tag to 1 records that it already carries a mark, so later hits do not stack another
            // on it.
            if (hitAction.tintPurple && Math.random() < 0.69999998807907104D) {
                Panel mark = scene.assetLoader.getSprite("ijo1");
                mark.setFlipped(true);
                if (scene.aimTarget != null) {
                    // The mark is created before this check and is simply dropped when the
                    // target's getTag() is already nonzero.
                    if (scene.aimTarget.getTag() == 0) {
                        scene.aimTarget.setTag(1);
                        mark.setZIndex(5);
                        // The mark is placed in the target's own coordinates: centered
                        // horizontally minus 5, and at y -25.
                        mark.setPosition(scene.aimTarget.getWidth() / 2.0F - 5F, -25F);
                        modifier.Action markModifiers[] = new modifier.Action[2];
                        markModifiers[0] = new Pulse(1.2F);
                        markModifiers[1] = new Slide(0.7F, mark.getX(), mark.getX(), mark.getY(), mark.getY(), 10F);
                        EffectChain markChain = new EffectChain(markModifiers);
                        // The chained Pulse and Slide are wrapped in a PausableLoopModifier, so
                        // the mark keeps repeating the pair.
                        mark.addAction(scene.new PausableLoopModifier(markChain));
                        scene.aimTarget.addChild(mark);
                    }
                } else if (scene.defaultTarget.getTag() == 0) {
                    scene.defaultTarget.setTag(1);
                    mark.setZIndex(5);
                    mark.setPosition(scene.defaultTarget.getWidth() / 2.0F - 5F, -25F);
                    modifier.Action markModifiers[] = new modifier.Action[2];
                    markModifiers[0] = new Pulse(1.2F);
                    markModifiers[1] = new Slide(0.7F, mark.getX(), mark.getX(), mark.getY(), mark.getY(), 10F);
                    EffectChain markChain = new EffectChain(markModifiers);
                    mark.addAction(scene.new PausableLoopModifier(markChain));
                    scene.defaultTarget.addChild(mark);
                }
            }
            // In choice mode 2 the back layer and every active sprite are hidden, and
            // WeaponTutorialAction is queued to run 0.4 later.
            if (scene.choiceMode == 2) {
                scene.hideSprite(scene.backLayer);
                for (Sprite sprite : (List<Sprite>) scene.activeSprites)
                    scene.hideSprite(sprite);

                List tutorialQueue = scene.actionQueue;
                WeaponTutorialAction tutorialAction = new WeaponTutorialAction(this);
                tutorialQueue.add(new DelayedAction(0.4F, tutorialAction));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
            // On an arena defeat, defaultTarget slides from x to x - 40 over 0.5 while the base
            // sprite plays its loop, and ReturnPlayerAction runs 0.75 later.
            if (scene.enemy.hp <= 0 && scene.arenaBattle) {
                scene.baseSprite.animate(GameDataTables.shortCycleLoopCopy);
                Actor target = scene.defaultTarget;
                float fromX = scene.defaultTarget.getX();
                float toX = scene.defaultTarget.getX() - 40F;
                float fromY = scene.defaultTarget.getY();
                float toY = scene.defaultTarget.getY();
                Slide stepBack = new Slide(0.5F, fromX, toX, fromY, toY, 10F);
                target.addAction(scene.new FilterWrapper(stepBack));
                List returnQueue = scene.actionQueue;
                ReturnPlayerAction returnPlayerAction = new ReturnPlayerAction(this);
                returnQueue.add(new DelayedAction(0.75F, returnPlayerAction));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
            // Any defeat, arena or not, also queues StageTickAction 0.25 later, so an arena defeat
            // schedules both actions.
            if (scene.enemy.hp <= 0) {
                List tickQueue = scene.actionQueue;
                StageTickAction stageTickAction = new StageTickAction(this);
                tickQueue.add(new DelayedAction(0.25F, stageTickAction));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
        } else {
            // No damage, labels or tags are touched here; the panel is only removed from the scene
            // and from the effects list.
            panel.detachSelf();
            scene.effects.remove(panel);
        }
    }

}
