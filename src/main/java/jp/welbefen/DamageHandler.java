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
 * Applies one card hit. It computes damage, updates the HP, heal and energy bars, shows pooled
 * number labels, and queues the follow-up actions.
 */
class DamageHandler implements Action {

    final HitEffectAction hitAction;
    final int effectId;
    final Panel parent;
    final Panel panel;

    DamageHandler(HitEffectAction hitaction, Panel hitPanel, int id, Panel parentPanel) {
        hitAction = hitaction;
        panel = hitPanel;
        effectId = id;
        parent = parentPanel;
    }

    @Override
    public void run(DelayedAction action) {
        BattleScene scene = hitAction.battle;
        if (panel.getTag() != 0 && !scene.autoPlay) {
            panel.setTag(0);
            panel.getChild(1).setTag(0);
            panel.clearModifiers();
            panel.detachSelf();
            scene.effects.remove(panel);
            // The panel leaves the effects list at once, while its removal task is posted to run
            // on the UI thread.
            scene.game.runOnUiThread(new RemoveEffectRunnable(this));
            Texture texture = scene.assetLoader.getTiledRegion("effect" + effectId);
            GlContext glcontext = scene.viewport;
            BattleScene.EffectSprite effectsprite = scene.new EffectSprite(0.0F, 0.0F, texture, glcontext);
            // Direction 1 tilts the effect 45 degrees, directions 3 and 4 tilt it -45 degrees, and
            // all others leave it unrotated.
            switch (hitAction.data.motionType) {
                case 1:
                    effectsprite.setRotation(45F);
                    break;

                case 3:
                case 4:
                    effectsprite.setRotation(-45F);
                    break;
            }
            effectsprite.animate(20L, false);
            effectsprite.setScale(1.5F);
            effectsprite.setFlipped(true);
            effectsprite.setZIndex(20);
            // Centers the effect sprite on the panel's middle within the parent, offset by the
            // parent's getY() plus 5.
            effectsprite.setPosition((panel.getX() + parent.getWidth() / 2.0F) - effectsprite.getWidth() / 2.0F, ((panel.getY() + parent.getHeight() / 2.0F) - effectsprite.getHeight() / 2.0F) + parent.getY() + 5F);
            scene.addChild(effectsprite);
            if (scene.aimTarget != null) {
                Actor actor = scene.aimTarget;
                float x1 = scene.aimTarget.getX();
                float x2 = scene.aimTarget.getX() - 10F;
                HorizontalMotion slide = new HorizontalMotion(0.2F, x1, x2);
                float x3 = scene.aimTarget.getX() - 10F;
                float x4 = scene.aimTarget.getX();
                modifier.Action aaction[] = new modifier.Action[2];
                aaction[0] = slide;
                aaction[1] = new HorizontalMotion(0.2F, x3, x4);
                actor.addAction(scene.new FilterWrapper(aaction));
            }
            // Above 90 the enemy is looked up by a query string. Otherwise stageKind is used as an
            // index, so it must be within the juelCards range.
            if (scene.stageKind > 90) {
                scene.enemy = scene.enemyDao.find("NUM = " + scene.stageKind);
            } else {
                scene.enemy = (Enemy) scene.juelCards.get(scene.stageKind);
            }
            // Integer math truncates at each step, e.g. power 30, attack 50, defense 20 gives 1500
            // / 20 = 75. The enemy's defense must be nonzero, because integer division by zero
            // throws ArithmeticException.
            int i = hitAction.data.damage * scene.playerStats.power / scene.enemy.defense;
            // A card has a single kind, so at most one of these three bonuses applies. Each
            // truncates back to int.
            if (scene.bonusElement1 && hitAction.data.category == 1)
                i = (int) ((float) i * 1.2F);
            if (scene.bonusElement2 && hitAction.data.category == 2)
                i = (int) ((float) i * 1.2F);
            if (scene.bonusElement3 && hitAction.data.category == 3)
                i = (int) ((float) i * 1.2F);
            // Effect 59 discards the kind bonuses above and recomputes damage from baseCard.
            // For example, power 90 with level 4 gives basePower 90 + 270 / 3 = 180.
            if (hitAction.index == 59) {
                int basePower = scene.baseCard.power + (int) (scene.baseCard.power * (scene.baseCard.level - 1) / 3.0F);
                i = hitAction.data.damage * basePower / scene.enemy.defense;
            }
            // Pierce is added after the effect 59 recompute, so it applies to that damage as well.
            if (hitAction.showEffect5)
                i += scene.enemy.defense / 2;
            // Against a type 0 enemy before the battle is over, the finisher deals exactly the
            // remaining HP. In every other case it multiplies damage by 1.5.
            if (hitAction.tintBase)
                if (scene.enemy.kind == 0 && !scene.battleOver)
                    i = scene.enemy.hp;
                else
                    i = (int) ((float) i * 1.5F);
            // The clamp runs after the finisher, so even an exact-HP hit is capped at 99999. Every
            // hit deals at least 1.
            if (i > 99999)
                i = 99999;
            if (i < 1)
                i = 1;
            scene.enemy.hp -= i;
            // Setting autoPlay here makes later calls skip the hit branch at the top of this
            // method and only release their panel.
            if (scene.enemy.hp <= 0) {
                scene.enemy.hp = 0;
                scene.autoPlay = true;
            }
            scene.bonusLabel.setText(scene.enemy.hp + " / " + scene.enemy.maxHp);
            // The value passed grows from 0 at full HP to barWidth at 0 HP. For example, barWidth
            // 200 with 30 of 120 HP gives 150.
            scene.enemyBar.setWidth(scene.barWidth - scene.barWidth * ((float) scene.enemy.hp / (float) scene.enemy.maxHp));
            scene.enemyBar.setX(scene.barWidth + 15F - scene.enemyBar.getWidth());
            // Caps the value at barWidth, since HP above maxHp would otherwise push it past the
            // full width.
            if (scene.enemyBar.getWidth() > scene.barWidth)
                scene.enemyBar.setWidth(scene.barWidth);
            if (scene.defaultTarget != null) {
                scene.defaultTarget.animate(GameDataTables.threeStepTimer);
                List list = scene.actionQueue;
                ResetEnemyAction resetenemyaction = new ResetEnemyAction(this);
                list.add(new DelayedAction(0.54F, resetenemyaction));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
            // Healing is skipped entirely when stageKind is 99.
            if ((hitAction.tintRed || scene.hasSkillFlag) && scene.stageKind != 99) {
                int j;
                // A stage-only heal is a tenth of the damage, rounded half up: 75 damage gives (75
                // + 5) / 10 = 8. A drain heals the full damage.
                if (!hitAction.tintRed && scene.hasSkillFlag)
                    j = (int) (((float) i + 5F) / 10F);
                else
                    j = i;
                if (j > 99999)
                    j = 99999;
                scene.playerStats.hp += j;
                // Healing never raises current HP above max.
                if (scene.playerStats.hp > scene.playerStats.maxHp)
                    scene.playerStats.hp = scene.playerStats.maxHp;
                scene.playerLabel.setText(scene.playerStats.hp + " / " + scene.playerStats.maxHp);
                scene.msgBoard.setWidth(scene.barWidthB - scene.barWidthB * ((float) scene.playerStats.hp / (float) scene.playerStats.maxHp));
                scene.msgBoard.setX(scene.barWidthB + 15F - scene.msgBoard.getWidth());
                // Small hits under a stage-only heal round to 0, so no heal label is shown for
                // them.
                if (j > 0) {
                    // Reuses the first pooled label whose isActive() is false. If none is free, a new
                    // label is created and added to the pool, so the pool only grows.
                    Iterator iterator = scene.bulletPool.iterator();
                    TextLabel textlabel;
                    do {
                        if (!iterator.hasNext()) {
                            textlabel = null;
                            break;
                        }
                        textlabel = (TextLabel) iterator.next();
                        if (!textlabel.isActive()) {
                            textlabel.setVisible(true);
                            break;
                        }
                    } while (true);
                    if (textlabel == null) {
                        Object glyphcache = TextLabel.DEFAULT_STYLE;
                        TextFont font = scene.camera;
                        TextAlign textalign = TextAlign.RIGHT;
                        TextStyle textstyle = new TextStyle(textalign);
                        GlContext glcontext1 = scene.viewport;
                        textlabel = new TextLabel(0F, 0F, font, "", 5, textstyle, glcontext1);
                        textlabel.setScale(0.75F);
                        scene.bulletPool.add(textlabel);
                        textlabel.setZIndex(25);
                        scene.addChild(textlabel);
                    }
                    textlabel.setPosition(scene.baseSprite.getX(), scene.baseSprite.getY());
                    textlabel.setText("" + j);
                    textlabel.setZIndex(20);
                    textlabel.setVisible(true);
                    float x1 = textlabel.getX();
                    float x2 = textlabel.getX();
                    float y1 = textlabel.getY();
                    float y2 = textlabel.getY();
                    Slide moveaction = new Slide(0.5F, x1, x2, y1, y2, 30F);
                    float x3 = textlabel.getX();
                    float x4 = textlabel.getX();
                    float y3 = textlabel.getY();
                    float y4 = textlabel.getY();
                    modifier.Action aaction1[] = new modifier.Action[2];
                    aaction1[0] = moveaction;
                    aaction1[1] = new Slide(0.3F, x3, x4, y3, y4, 10F);
                    textlabel.addAction(scene.new FilterWrapper(aaction1));
                    scene.sortChildren();
                    List list1 = scene.actionQueue;
                    DamageLabelFade combotextaction = new DamageLabelFade(this, textlabel);
                    list1.add(new DelayedAction(1.0F, combotextaction));
                    scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
                }
            }
            if (hitAction.tintGreen) {
                // The energy is read before it is zeroed, so the label shows the amount removed.
                int k = (int) scene.enemy.bp;
                scene.enemy.bp = 0.0F;
                scene.hpLabel.setText((int) scene.enemy.bp + " / " + scene.enemy.maxBp);
                scene.counterSprite.setWidth(scene.barWidth - scene.barWidth * (scene.enemy.bp / scene.enemy.maxBp));
                scene.counterSprite.setX(scene.barWidth + 15F - scene.counterSprite.getWidth());
                Iterator iterator2 = scene.rightIcons.iterator();
                TextLabel textlabel3;
                do {
                    if (!iterator2.hasNext()) {
                        textlabel3 = null;
                        break;
                    }
                    textlabel3 = (TextLabel) iterator2.next();
                    if (!textlabel3.isActive()) {
                        textlabel3.setVisible(true);
                        break;
                    }
                } while (true);
                if (textlabel3 == null) {
                    Object glyphcache1 = TextLabel.DEFAULT_STYLE;
                    TextFont font = scene.bpDamageFont;
                    TextAlign textalign = TextAlign.RIGHT;
                    TextStyle textstyle = new TextStyle(textalign);
                    GlContext glcontext1 = scene.viewport;
                    textlabel3 = new TextLabel(0F, 0F, font, "", 5, textstyle, glcontext1);
                    textlabel3.setScale(0.75F);
                    scene.rightIcons.add(textlabel3);
                    textlabel3.setZIndex(25);
                    scene.addChild(textlabel3);
                }
                textlabel3.setText("" + k);
                if (scene.aimTarget != null) {
                    textlabel3.setX((scene.aimTarget.getX() + scene.aimTarget.getWidth() / 2.0F) - textlabel3.getWidth() / 2.0F);
                    textlabel3.setY((scene.aimTarget.getY() + scene.aimTarget.getHeight() / 2.0F) - textlabel3.getHeight() / 2.0F);
                } else {
                    textlabel3.setX((scene.defaultTarget.getX() + scene.defaultTarget.getWidth() / 2.0F) - textlabel3.getWidth() / 2.0F);
                    textlabel3.setY((scene.defaultTarget.getY() + scene.defaultTarget.getHeight() / 2.0F) - textlabel3.getHeight() / 2.0F);
                }
                textlabel3.setZIndex(20);
                textlabel3.setScale(0.75F);
                float x1 = textlabel3.getX();
                float x2 = textlabel3.getX();
                float y1 = textlabel3.getY();
                float y2 = textlabel3.getY();
                Slide moveaction1 = new Slide(0.5F, x1, x2, y1, y2, 30F);
                float x3 = textlabel3.getX();
                float x4 = textlabel3.getX();
                float y3 = textlabel3.getY();
                float y4 = textlabel3.getY();
                modifier.Action aaction2[] = new modifier.Action[2];
                aaction2[0] = moveaction1;
                aaction2[1] = new Slide(0.3F, x3, x4, y3, y4, 10F);
                textlabel3.addAction(scene.new FilterWrapper(aaction2));
                List list3 = scene.actionQueue;
                DamageLabelFade healtextaction = new DamageLabelFade(this, textlabel3);
                list3.add(new DelayedAction(1.0F, healtextaction));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
            TextLabel textlabel1 = null;
            Iterator iterator1 = scene.enemyNumbers.iterator();
            do {
                if (!iterator1.hasNext())
                    break;
                TextLabel textlabel2 = (TextLabel) iterator1.next();
                if (!textlabel2.isActive()) {
                    textlabel2.setVisible(true);
                    textlabel1 = textlabel2;
                    break;
                }
            } while (true);
            if (textlabel1 == null) {
                Object glyphcache2 = TextLabel.DEFAULT_STYLE;
                TextFont font = scene.enemyFont;
                TextAlign textalign = TextAlign.RIGHT;
                TextStyle textstyle = new TextStyle(textalign);
                GlContext glcontext1 = scene.viewport;
                textlabel1 = new TextLabel(0F, 0F, font, "", 5, textstyle, glcontext1);
                textlabel1.setScale(0.75F);
                scene.enemyNumbers.add(textlabel1);
                textlabel1.setZIndex(25);
                scene.addChild(textlabel1);
            }
            textlabel1.setText("" + i);
            textlabel1.setScale(0.75F);
            // Centers the damage number on the effect sprite, so it relies on the position set for
            // that sprite above.
            textlabel1.setX((effectsprite.getX() + effectsprite.getWidth() / 2.0F) - textlabel1.getWidth() / 2.0F);
            textlabel1.setY((effectsprite.getY() + effectsprite.getHeight() / 2.0F) - textlabel1.getHeight() / 2.0F);
            scene.sortChildren();
            float x1 = textlabel1.getX();
            float x2 = textlabel1.getX();
            float y1 = textlabel1.getY();
            float y2 = textlabel1.getY();
            Slide moveaction2 = new Slide(0.5F, x1, x2, y1, y2, 30F);
            float x3 = textlabel1.getX();
            float x4 = textlabel1.getX();
            float y3 = textlabel1.getY();
            float y4 = textlabel1.getY();
            modifier.Action aaction3[] = new modifier.Action[2];
            aaction3[0] = moveaction2;
            aaction3[1] = new Slide(0.3F, x3, x4, y3, y4, 10F);
            textlabel1.addAction(scene.new FilterWrapper(aaction3));
            List list4 = scene.actionQueue;
            DamageLabelFade damagetextaction = new DamageLabelFade(this, textlabel1);
            list4.add(new DelayedAction(1.0F, damagetextaction));
            scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            List list5 = scene.actionQueue;
            EffectRelease releaseeffectaction = new EffectRelease(this, effectsprite);
            list5.add(new DelayedAction(0.4F, releaseeffectaction));
            scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            // The float 0.7 widened to double gives roughly a 70% chance.
            if (hitAction.tintPurple && Math.random() < 0.69999998807907104D) {
                Panel mark = scene.assetLoader.getSprite("ijo1");
                mark.setFlipped(true);
                if (scene.aimTarget != null) {
                    // The mark is created before this check and is simply dropped when the
                    // target's getTag() is already nonzero.
                    if (scene.aimTarget.getTag() == 0) {
                        scene.aimTarget.setTag(1);
                        mark.setZIndex(5);
                        mark.setPosition(scene.aimTarget.getWidth() / 2.0F - 5F, -25F);
                        modifier.Action aaction4[] = new modifier.Action[2];
                        aaction4[0] = new Pulse(1.2F);
                        aaction4[1] = new Slide(0.7F, mark.getX(), mark.getX(), mark.getY(), mark.getY(), 10F);
                        EffectChain effectchain = new EffectChain(aaction4);
                        mark.addAction(scene.new PausableLoopModifier(effectchain));
                        scene.aimTarget.addChild(mark);
                    }
                } else if (scene.defaultTarget.getTag() == 0) {
                    scene.defaultTarget.setTag(1);
                    mark.setZIndex(5);
                    mark.setPosition(scene.defaultTarget.getWidth() / 2.0F - 5F, -25F);
                    modifier.Action aaction5[] = new modifier.Action[2];
                    aaction5[0] = new Pulse(1.2F);
                    aaction5[1] = new Slide(0.7F, mark.getX(), mark.getX(), mark.getY(), mark.getY(), 10F);
                    EffectChain effectchain1 = new EffectChain(aaction5);
                    mark.addAction(scene.new PausableLoopModifier(effectchain1));
                    scene.defaultTarget.addChild(mark);
                }
            }
            // In choice mode 2, the back layer and all active sprites are detached before the
            // tutorial step is queued.
            if (scene.choiceMode == 2) {
                scene.hideSprite(scene.backLayer);
                for (Sprite sprite : (List<Sprite>) scene.activeSprites)
                    scene.hideSprite(sprite);

                List list6 = scene.actionQueue;
                WeaponTutorialAction tutorialaction = new WeaponTutorialAction(this);
                list6.add(new DelayedAction(0.4F, tutorialaction));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
            // When the battle is over, the return step is queued before the stage tick, so it
            // comes first in actionQueue.
            if (scene.enemy.hp <= 0 && scene.battleOver) {
                scene.baseSprite.animate(GameDataTables.shortCycleLoopCopy);
                Actor actor1 = scene.defaultTarget;
                float fromX = scene.defaultTarget.getX();
                float toX = scene.defaultTarget.getX() - 40F;
                float fromY = scene.defaultTarget.getY();
                float toY = scene.defaultTarget.getY();
                Slide moveaction3 = new Slide(0.5F, fromX, toX, fromY, toY, 10F);
                actor1.addAction(scene.new FilterWrapper(moveaction3));
                List list7 = scene.actionQueue;
                ReturnPlayerAction returnplayeraction = new ReturnPlayerAction(this);
                list7.add(new DelayedAction(0.75F, returnplayeraction));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
            // Every kill queues a stage tick, whether or not the battle is over.
            if (scene.enemy.hp <= 0) {
                List list8 = scene.actionQueue;
                StageTickAction stagetickaction = new StageTickAction(this);
                list8.add(new DelayedAction(0.25F, stagetickaction));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
        } else {
            // If the hit branch is not taken, the panel is only released and removed, with no
            // damage and no queued actions.
            panel.detachSelf();
            scene.effects.remove(panel);
        }
    }

}
