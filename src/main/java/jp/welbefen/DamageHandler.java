package jp.welbefen;

import java.util.Iterator;
import java.util.List;

import data.Enemy;
import s1.f_2;
import s1.g_2;
import s1.j_2;
import s1.p_2;

/**
 * Applies one card hit. It computes damage, updates the HP, heal and energy bars, shows pooled
 * number labels, and queues the follow-up actions.
 */
class DamageHandler implements o1.a_2 {

    final HitEffectAction hitAction;
    final int effectId;
    final c2.e_2 parent;
    final c2.e_2 panel;

    DamageHandler(HitEffectAction hitaction, c2.e_2 hitPanel, int id, c2.e_2 parentPanel) {
        hitAction = hitaction;
        panel = hitPanel;
        effectId = id;
        parent = parentPanel;
    }

    @Override
    public void a(o1.b_2 action) {
        game scene = hitAction.scene;
        if (panel.B0() != 0 && !scene.autoPlay) {
            panel.N(0);
            panel.M(1).N(0);
            panel.u0();
            panel.v0();
            scene.effects.remove(panel);
            // The panel leaves the effects list at once, while its removal task is posted to run
            // on the UI thread.
            scene.game.runOnUiThread(new RemoveHitEffectTask(this));
            a3.e_2 texture = scene.spriteLoader.getTexture("effect" + effectId);
            c3.e_2 glcontext = scene.viewport;
            jp.welbefen.EffectSprite effectsprite = scene.new EffectSprite(0.0F, 0.0F, texture, glcontext);
            // Direction 1 tilts the effect 45 degrees, directions 3 and 4 tilt it -45 degrees, and
            // all others leave it unrotated.
            switch (hitAction.card.direction) {
                case 1:
                    effectsprite.r(45F);
                    break;

                case 3:
                case 4:
                    effectsprite.r(-45F);
                    break;
            }
            effectsprite.u1(20L, false);
            effectsprite.O0(1.5F);
            effectsprite.n1(true);
            effectsprite.S0(20);
            // Centers the effect sprite on the panel's middle within the parent, offset by the
            // parent's f0() plus 5.
            effectsprite.B((panel.T() + parent.d1() / 2.0F) - effectsprite.d1() / 2.0F, ((panel.f0() + parent.c1() / 2.0F) - effectsprite.c1() / 2.0F) + parent.f0() + 5F);
            scene.o0(effectsprite);
            if (scene.aimTarget != null) {
                r1.a_2 actor = scene.aimTarget;
                float x1 = scene.aimTarget.T();
                float x2 = scene.aimTarget.T() - 10F;
                j_2 slide = new j_2(0.2F, x1, x2);
                float x3 = scene.aimTarget.T() - 10F;
                float x4 = scene.aimTarget.T();
                f_2 aaction[] = new f_2[2];
                aaction[0] = slide;
                aaction[1] = new j_2(0.2F, x3, x4);
                actor.z(scene.new ParallelAction(aaction));
            }
            // Above 90 the enemy is looked up by a query string. Otherwise gauge is used as an
            // index, so it must be within the juelCards range.
            if (scene.gauge > 90) {
                scene.enemy = scene.enemyFactory.findEnemy("NUM = " + scene.gauge);
            } else {
                scene.enemy = (Enemy) scene.juelCards.get(scene.gauge);
            }
            // Integer math truncates at each step, e.g. power 30, attack 50, defense 20 gives 1500
            // / 20 = 75. The enemy's defense must be nonzero, because integer division by zero
            // throws ArithmeticException.
            int i = hitAction.card.power * scene.playerStats.attack / scene.enemy.defense;
            // A card has a single element, so at most one of these three bonuses applies. Each
            // truncates back to int.
            if (scene.bonusElement1 && hitAction.card.element == 1)
                i = (int) ((float) i * 1.2F);
            if (scene.bonusElement2 && hitAction.card.element == 2)
                i = (int) ((float) i * 1.2F);
            if (scene.bonusElement3 && hitAction.card.element == 3)
                i = (int) ((float) i * 1.2F);
            // Effect 59 discards the element bonuses above and recomputes damage from baseCard.
            // For example, power 90 with multiplier 4 gives basePower 90 + 270 / 3 = 180.
            if (hitAction.effectId == 59) {
                int basePower = scene.baseCard.power + (int) (scene.baseCard.power * (scene.baseCard.multiplier - 1) / 3.0F);
                i = hitAction.card.power * basePower / scene.enemy.defense;
            }
            // Pierce is added after the effect 59 recompute, so it applies to that damage as well.
            if (hitAction.pierce)
                i += scene.enemy.defense / 2;
            // Against a type 0 enemy before the battle is over, the finisher deals exactly the
            // remaining HP. In every other case it multiplies damage by 1.5.
            if (hitAction.finisher)
                if (scene.enemy.type == 0 && !scene.battleOver)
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
            scene.playerLabel.u1(scene.enemy.hp + " / " + scene.enemy.maxHp);
            // The value passed grows from 0 at full HP to barWidth at 0 HP. For example, barWidth
            // 200 with 30 of 120 HP gives 150.
            scene.enemyBar.h1(scene.barWidth - scene.barWidth * ((float) scene.enemy.hp / (float) scene.enemy.maxHp));
            scene.enemyBar.S(scene.barWidth + 15F - scene.enemyBar.d1());
            // Caps the value at barWidth, since HP above maxHp would otherwise push it past the
            // full width.
            if (scene.enemyBar.d1() > scene.barWidth)
                scene.enemyBar.h1(scene.barWidth);
            if (scene.defaultTarget != null) {
                scene.defaultTarget.w1(q0.c_2.h);
                List list = scene.actionQueue;
                ResetEnemyAction resetenemyaction = new ResetEnemyAction(this);
                list.add(new o1.b_2(0.54F, resetenemyaction));
                scene.L0((l1.d_2) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
            // Healing is skipped entirely when gauge is 99.
            if ((hitAction.drain || scene.stageFlag) && scene.gauge != 99) {
                int j;
                // A stage-only heal is a tenth of the damage, rounded half up: 75 damage gives (75
                // + 5) / 10 = 8. A drain heals the full damage.
                if (!hitAction.drain && scene.stageFlag)
                    j = (int) (((float) i + 5F) / 10F);
                else
                    j = i;
                if (j > 99999)
                    j = 99999;
                scene.playerStats.current += j;
                // Healing never raises current HP above max.
                if (scene.playerStats.current > scene.playerStats.max)
                    scene.playerStats.current = scene.playerStats.max;
                scene.hpLabel.u1(scene.playerStats.current + " / " + scene.playerStats.max);
                scene.playerBar.h1(scene.barWidthB - scene.barWidthB * ((float) scene.playerStats.current / (float) scene.playerStats.max));
                scene.playerBar.S(scene.barWidthB + 15F - scene.playerBar.d1());
                // Small hits under a stage-only heal round to 0, so no heal label is shown for
                // them.
                if (j > 0) {
                    // Reuses the first pooled label whose E0() is false. If none is free, a new
                    // label is created and added to the pool, so the pool only grows.
                    Iterator iterator = scene.bulletPool.iterator();
                    g2.b_2 textlabel;
                    do {
                        if (!iterator.hasNext()) {
                            textlabel = null;
                            break;
                        }
                        textlabel = (g2.b_2) iterator.next();
                        if (!textlabel.E0()) {
                            textlabel.setVisible(true);
                            break;
                        }
                    } while (true);
                    if (textlabel == null) {
                        Object glyphcache = g2.b_2.K0;
                        n2.a_2 font = scene.camera;
                        i3.b_2 textalign = i3.b_2.RIGHT;
                        g2.c_2 textstyle = new g2.c_2(textalign);
                        c3.e_2 glcontext1 = scene.viewport;
                        textlabel = new g2.b_2(0F, 0F, font, "", 5, textstyle, glcontext1);
                        textlabel.O0(0.75F);
                        scene.bulletPool.add(textlabel);
                        textlabel.S0(25);
                        scene.o0(textlabel);
                    }
                    textlabel.B(scene.baseSprite.T(), scene.baseSprite.f0());
                    textlabel.u1("" + j);
                    textlabel.S0(20);
                    textlabel.setVisible(true);
                    float x1 = textlabel.T();
                    float x2 = textlabel.T();
                    float y1 = textlabel.f0();
                    float y2 = textlabel.f0();
                    g_2 moveaction = new g_2(0.5F, x1, x2, y1, y2, 30F);
                    float x3 = textlabel.T();
                    float x4 = textlabel.T();
                    float y3 = textlabel.f0();
                    float y4 = textlabel.f0();
                    f_2 aaction1[] = new f_2[2];
                    aaction1[0] = moveaction;
                    aaction1[1] = new g_2(0.3F, x3, x4, y3, y4, 10F);
                    textlabel.z(scene.new ParallelAction(aaction1));
                    scene.refreshTweens();
                    List list1 = scene.actionQueue;
                    ComboTextAction combotextaction = new ComboTextAction(this, textlabel);
                    list1.add(new o1.b_2(1.0F, combotextaction));
                    scene.L0((l1.d_2) scene.actionQueue.get(scene.actionQueue.size() - 1));
                }
            }
            if (hitAction.chargeBreak) {
                // The energy is read before it is zeroed, so the label shows the amount removed.
                int k = (int) scene.enemy.energy;
                scene.enemy.energy = 0.0F;
                scene.hitLabel.u1((int) scene.enemy.energy + " / " + scene.enemy.maxEnergy);
                scene.chargeBar.h1(scene.barWidth - scene.barWidth * (scene.enemy.energy / scene.enemy.maxEnergy));
                scene.chargeBar.S(scene.barWidth + 15F - scene.chargeBar.d1());
                Iterator iterator2 = scene.rightIcons.iterator();
                g2.b_2 textlabel3;
                do {
                    if (!iterator2.hasNext()) {
                        textlabel3 = null;
                        break;
                    }
                    textlabel3 = (g2.b_2) iterator2.next();
                    if (!textlabel3.E0()) {
                        textlabel3.setVisible(true);
                        break;
                    }
                } while (true);
                if (textlabel3 == null) {
                    Object glyphcache1 = g2.b_2.K0;
                    n2.a_2 font = scene.bpDamageFont;
                    i3.b_2 textalign = i3.b_2.RIGHT;
                    g2.c_2 textstyle = new g2.c_2(textalign);
                    c3.e_2 glcontext1 = scene.viewport;
                    textlabel3 = new g2.b_2(0F, 0F, font, "", 5, textstyle, glcontext1);
                    textlabel3.O0(0.75F);
                    scene.rightIcons.add(textlabel3);
                    textlabel3.S0(25);
                    scene.o0(textlabel3);
                }
                textlabel3.u1("" + k);
                if (scene.aimTarget != null) {
                    textlabel3.S((scene.aimTarget.T() + scene.aimTarget.d1() / 2.0F) - textlabel3.d1() / 2.0F);
                    textlabel3.D((scene.aimTarget.f0() + scene.aimTarget.c1() / 2.0F) - textlabel3.c1() / 2.0F);
                } else {
                    textlabel3.S((scene.defaultTarget.T() + scene.defaultTarget.d1() / 2.0F) - textlabel3.d1() / 2.0F);
                    textlabel3.D((scene.defaultTarget.f0() + scene.defaultTarget.c1() / 2.0F) - textlabel3.c1() / 2.0F);
                }
                textlabel3.S0(20);
                textlabel3.O0(0.75F);
                float x1 = textlabel3.T();
                float x2 = textlabel3.T();
                float y1 = textlabel3.f0();
                float y2 = textlabel3.f0();
                g_2 moveaction1 = new g_2(0.5F, x1, x2, y1, y2, 30F);
                float x3 = textlabel3.T();
                float x4 = textlabel3.T();
                float y3 = textlabel3.f0();
                float y4 = textlabel3.f0();
                f_2 aaction2[] = new f_2[2];
                aaction2[0] = moveaction1;
                aaction2[1] = new g_2(0.3F, x3, x4, y3, y4, 10F);
                textlabel3.z(scene.new ParallelAction(aaction2));
                List list3 = scene.actionQueue;
                HealTextAction healtextaction = new HealTextAction(this, textlabel3);
                list3.add(new o1.b_2(1.0F, healtextaction));
                scene.L0((l1.d_2) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
            g2.b_2 textlabel1 = null;
            Iterator iterator1 = scene.enemyNumbers.iterator();
            do {
                if (!iterator1.hasNext())
                    break;
                g2.b_2 textlabel2 = (g2.b_2) iterator1.next();
                if (!textlabel2.E0()) {
                    textlabel2.setVisible(true);
                    textlabel1 = textlabel2;
                    break;
                }
            } while (true);
            if (textlabel1 == null) {
                Object glyphcache2 = g2.b_2.K0;
                n2.a_2 font = scene.enemyFont;
                i3.b_2 textalign = i3.b_2.RIGHT;
                g2.c_2 textstyle = new g2.c_2(textalign);
                c3.e_2 glcontext1 = scene.viewport;
                textlabel1 = new g2.b_2(0F, 0F, font, "", 5, textstyle, glcontext1);
                textlabel1.O0(0.75F);
                scene.enemyNumbers.add(textlabel1);
                textlabel1.S0(25);
                scene.o0(textlabel1);
            }
            textlabel1.u1("" + i);
            textlabel1.O0(0.75F);
            // Centers the damage number on the effect sprite, so it relies on the position set for
            // that sprite above.
            textlabel1.S((effectsprite.T() + effectsprite.d1() / 2.0F) - textlabel1.d1() / 2.0F);
            textlabel1.D((effectsprite.f0() + effectsprite.c1() / 2.0F) - textlabel1.c1() / 2.0F);
            scene.showDamage();
            float x1 = textlabel1.T();
            float x2 = textlabel1.T();
            float y1 = textlabel1.f0();
            float y2 = textlabel1.f0();
            g_2 moveaction2 = new g_2(0.5F, x1, x2, y1, y2, 30F);
            float x3 = textlabel1.T();
            float x4 = textlabel1.T();
            float y3 = textlabel1.f0();
            float y4 = textlabel1.f0();
            f_2 aaction3[] = new f_2[2];
            aaction3[0] = moveaction2;
            aaction3[1] = new g_2(0.3F, x3, x4, y3, y4, 10F);
            textlabel1.z(scene.new ParallelAction(aaction3));
            List list4 = scene.actionQueue;
            DamageTextAction damagetextaction = new DamageTextAction(this, textlabel1);
            list4.add(new o1.b_2(1.0F, damagetextaction));
            scene.L0((l1.d_2) scene.actionQueue.get(scene.actionQueue.size() - 1));
            List list5 = scene.actionQueue;
            ReleaseEffectAction releaseeffectaction = new ReleaseEffectAction(this, effectsprite);
            list5.add(new o1.b_2(0.4F, releaseeffectaction));
            scene.L0((l1.d_2) scene.actionQueue.get(scene.actionQueue.size() - 1));
            // The float 0.7 widened to double gives roughly a 70% chance.
            if (hitAction.inflictStatus && Math.random() < 0.69999998807907104D) {
                c2.e_2 mark = scene.spriteLoader.createSprite("ijo1");
                mark.n1(true);
                if (scene.aimTarget != null) {
                    // The mark is created before this check and is simply dropped when the
                    // target's B0() is already nonzero.
                    if (scene.aimTarget.B0() == 0) {
                        scene.aimTarget.N(1);
                        mark.S0(5);
                        mark.B(scene.aimTarget.d1() / 2.0F - 5F, -25F);
                        f_2 aaction4[] = new f_2[2];
                        aaction4[0] = new s1.b_2(1.2F);
                        aaction4[1] = new g_2(0.7F, mark.T(), mark.T(), mark.f0(), mark.f0(), 10F);
                        p_2 effectchain = new p_2(aaction4);
                        mark.z(scene.new EffectChainAction(effectchain));
                        scene.aimTarget.o0(mark);
                    }
                } else if (scene.defaultTarget.B0() == 0) {
                    scene.defaultTarget.N(1);
                    mark.S0(5);
                    mark.B(scene.defaultTarget.d1() / 2.0F - 5F, -25F);
                    f_2 aaction5[] = new f_2[2];
                    aaction5[0] = new s1.b_2(1.2F);
                    aaction5[1] = new g_2(0.7F, mark.T(), mark.T(), mark.f0(), mark.f0(), 10F);
                    p_2 effectchain1 = new p_2(aaction5);
                    mark.z(scene.new EffectChainAction(effectchain1));
                    scene.defaultTarget.o0(mark);
                }
            }
            // In choice mode 2, the back layer and all active sprites are detached before the
            // tutorial step is queued.
            if (scene.choiceMode == 2) {
                scene.detachSprite(scene.backLayer);
                for (c2.c_2 sprite : (List<c2.c_2>) scene.activeSprites)
                    scene.detachSprite(sprite);

                List list6 = scene.actionQueue;
                TutorialAction tutorialaction = new TutorialAction(this);
                list6.add(new o1.b_2(0.4F, tutorialaction));
                scene.L0((l1.d_2) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
            // When the battle is over, the return step is queued before the stage tick, so it
            // comes first in actionQueue.
            if (scene.enemy.hp <= 0 && scene.battleOver) {
                scene.baseSprite.w1(q0.c_2.g);
                r1.a_2 actor1 = scene.defaultTarget;
                float fromX = scene.defaultTarget.T();
                float toX = scene.defaultTarget.T() - 40F;
                float fromY = scene.defaultTarget.f0();
                float toY = scene.defaultTarget.f0();
                g_2 moveaction3 = new g_2(0.5F, fromX, toX, fromY, toY, 10F);
                actor1.z(scene.new ParallelAction(moveaction3));
                List list7 = scene.actionQueue;
                ReturnPlayerAction returnplayeraction = new ReturnPlayerAction(this);
                list7.add(new o1.b_2(0.75F, returnplayeraction));
                scene.L0((l1.d_2) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
            // Every kill queues a stage tick, whether or not the battle is over.
            if (scene.enemy.hp <= 0) {
                List list8 = scene.actionQueue;
                StageTickAction stagetickaction = new StageTickAction(this);
                list8.add(new o1.b_2(0.25F, stagetickaction));
                scene.L0((l1.d_2) scene.actionQueue.get(scene.actionQueue.size() - 1));
            }
        } else {
            // If the hit branch is not taken, the panel is only released and removed, with no
            // damage and no queued actions.
            panel.v0();
            scene.effects.remove(panel);
        }
    }

}
