package jp.welbefen;

import java.util.Iterator;
import java.util.List;

import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import app.input.ResourceLoader;
import data.CardStats;
import data.EquipSlots;
import data.ItemData;
import data.PlayerHitPoints;
import data.StageRecord;
import s1.i_2;
import s1.j_2;
import s1.k_2;
import s1.p_2;

/**
 * Battle screen. firePlayerBullets moves enemySprite and applies playerStageData to the enemy hit
 * points. fireEnemyBullets moves enemyUnit and applies baseCard to playerStats. barWidth sizes the
 * enemy bars and barWidthB the playerStats bars.
 */
public class BattleScene extends AbstractKeyHandler implements c2.c_2.a_2, z1.b_2 {
    Game game;
    c3.e_2 glContext;
    StageRecord configStore;
    boolean autoPlay;
    private n2.a_2 altTexture;
    private c2.e_2 frame;
    c2.e_2 barSprite;
    private n2.b_2 effectTexture;
    private float baseHeight;
    private float baseWidth;
    private float baseMargin;
    private c2.c_2 backLayer;
    CharacterSprite enemySprite;
    CharacterSprite baseSprite;
    CharacterSprite enemyUnit;
    n2.a_2 camera;
    boolean battleOver;
    c2.e_2 aimTarget;
    List expLabels;
    private List expLabelsSecondary;
    List bulletPool;
    List effectList;
    CharacterSprite defaultTarget;
    PlayerHitPoints enemy;
    private EquipSlots equipSlots;
    private boolean paused;
    CardStats playerStats;
    List actionQueue;
    boolean exiting;
    boolean finished;
    private boolean finished2;
    private c2.e_2[] sprites;
    private g1.a_2 glow;
    c2.e_2 cursorSprite;
    c2.c_2 btnResume;
    private g1.a_2 beam;
    e1.a_2 bossSound5;
    private float[] cachedValues;
    x1.a_2 enemyBar;
    x1.a_2 counterSprite;
    x1.a_2 msgBoard;
    x1.a_2 noticeBoard;
    x1.a_2 baseBar;
    private x1.a_2 gaugeBar;
    g2.b_2 bonusLabel;
    g2.b_2 hpLabel;
    g2.b_2 playerLabel;
    g2.b_2 levelLabel;
    float barWidth;
    float barWidthB;
    ItemData playerStageData;
    private ItemData restartStage;
    int stageIndex;
    g1.a_2 buttonFrame;
    ItemData baseCard;
    ResourceLoader assetLoader;
    private float gaugeOffset;
    c2.e_2 iconSprite;

    /**
     * Every movement and bounce in this class is wrapped in this, so all of them stop together
     * when paused is set.
     */
    public class FilterWrapper extends p_2 {
        public FilterWrapper(s1.f_2 modifier) {
            super(modifier);
        }

        public FilterWrapper(s1.f_2... modifiers) {
            super(modifiers);
        }

        /**
         * obj is cast to r1.b_2 with no check, so any other type throws ClassCastException here.
         */
        @Override
        public float b(float secondsElapsed, Object obj) {
            return valueFor(secondsElapsed, (r1.b_2) obj);
        }

        // modifiers do not advance while the scene is paused
        public float valueFor(float secondsElapsed, r1.b_2 target) {
            return BattleScene.this.paused ? secondsElapsed : super.b(secondsElapsed, target);
        }
    }

    /**
     * Takes one random step for enemySprite. On a jump roll it also applies playerStageData to the
     * enemy stats. duration is used only by the left and right moves; the jump always lasts 0.72.
     */
    public void firePlayerBullets(float duration) {
        // Does nothing once the battle is over, under autoPlay, on stage 99, or unless E0() is
        // true and B0() == 1.
        if (battleOver || autoPlay || stageIndex == 99 || !enemySprite.E0() || enemySprite.B0() != 1) {
            return;
        }
        enemySprite.p0();
        // Math.random() is in [0, 1), so this is 1, 2 or 3 with equal odds. A 1 moves right, a 2
        // falls to the final else and moves left, and a 3 jumps.
        int random = ((int) (Math.random() * 3.0d)) + 1;
        if (random == 1) {
            // The facing changes even when the bound below blocks the step.
            enemySprite.w1(GameDataTables.RIGHT);
            // Steps are 30 units. Right is allowed only below baseMargin + 60 and left only above
            // baseMargin, so x stays under baseMargin + 90. For example, from baseMargin + 59 one
            // step right reaches baseMargin + 89.
            if (enemySprite.T() < this.baseMargin + 60.0f) {
                r1.a_2 actor = this.enemySprite;
                actor.z(new FilterWrapper(new j_2(duration, actor.T(), this.enemySprite.T() + 30.0f)));
                return;
            }
            return;
        }
        if (random != 2) {
            if (random != 3) {
                return;
            }
            enemySprite.w1(GameDataTables.JUMP);
            r1.a_2 jumper = this.enemySprite;
            // The jump starts and ends at the same point, so it never changes position.
            jumper.z(new FilterWrapper(new s1.g_2(0.72f, jumper.T(), this.enemySprite.T(), this.enemySprite.f0(), this.enemySprite.f0(), 40.0f)));
            ItemData itemData = this.playerStageData;
            int type = itemData.type;
            g2.b_2 secondLabel = null;
            if (type == 1) {
                int power = itemData.power;
                // The gain is power plus a third of power per level above 1, truncated. power 30,
                // level 4 gives 30 + 90 / 3 = 60; level 1 gives power alone. power * (level - 1)
                // is multiplied in int before the float conversion.
                int amount = ((int) (((power * (itemData.level - 1)) * 1.0f) / 3.0f)) + power;
                // The displayed gain is capped at 99999 before it is added.
                if (amount > 99999) {
                    amount = 99999;
                }
                PlayerHitPoints hitPoints = this.enemy;
                // hp is clamped to maxHp after the add; nothing here sets a lower bound.
                hitPoints.hp += amount;
                int maxHp = hitPoints.maxHp;
                if (hitPoints.hp > maxHp) {
                    hitPoints.hp = maxHp;
                }
                this.hpLabel.u1(this.enemy.hp + " / " + this.enemy.maxHp);
                x1.a_2 hpBar = this.counterSprite;
                float width = this.barWidth;
                PlayerHitPoints current = this.enemy;
                // The float cast keeps the ratio from becoming integer division. The bar gets the
                // missing share: with barWidth 200 and hp 150 of 200, it gets 50. A maxHp of 0
                // yields Infinity or NaN rather than an exception.
                hpBar.h1(width - ((float) current.hp / current.maxHp * width));
                x1.a_2 hpBarCover = this.counterSprite;
                hpBarCover.S((this.barWidth + 15.0f) - hpBarCover.d1());
                // Reuses the first pooled label whose E0() is false. Gain numbers drawn with
                // camera share bulletPool; those drawn with altTexture use expLabelsSecondary.
                Iterator it = this.bulletPool.iterator();
                g2.b_2 label;
                while (true) {
                    if (!it.hasNext()) {
                        label = null;
                        break;
                    }
                    label = (g2.b_2) it.next();
                    if (!label.E0()) {
                        label.setVisible(true);
                        break;
                    }
                }
                // The pool grows only when every label is in use. A new label is added to the pool
                // and attached once through o0, so later calls only move and refill it.
                if (label == null) {
                    n2.a_2 font = this.camera;
                    i3.b_2 textAlign = i3.b_2.RIGHT;
                    c3.e_2 vertexManager = this.glContext;
                    label = new g2.b_2(0.0f, 0.0f, font, "", 5, new g2.c_2(textAlign), vertexManager);
                    label.O0(0.75f);
                    this.bulletPool.add(label);
                    label.S0(25);
                    o0(label);
                }
                // The number appears over aimTarget when one is set, otherwise over defaultTarget.
                c2.e_2 target = this.aimTarget;
                if (target != null) {
                    label.B(target.T(), this.aimTarget.f0());
                } else {
                    label.B(this.defaultTarget.T(), this.defaultTarget.f0());
                }
                label.u1(amount + "");
                label.setVisible(true);
                // Two hops in place, 0.5 at height 30 and then 0.3 at height 10. They take 0.8 in
                // total and finish before the 1.0 hide timer below.
                s1.g_2 firstJump = new s1.g_2(0.5f, label.T(), label.T(), label.f0(), label.f0(), 30.0f);
                s1.f_2[] jumps = {firstJump, new s1.g_2(0.3f, label.T(), label.T(), label.f0(), label.f0(), 10.0f)};
                label.z(new FilterWrapper(jumps));
                List list = this.actionQueue;
                g2.b_2 shownLabel = label;
                // Hides the label after 1.0 so a later call can pick it up again.
                list.add(new o1.b_2(1.0f, new o1.a_2() {
                    @Override
                    public void a(o1.b_2 timer) {
                        shownLabel.setVisible(false);
                    }
                }));
                List queue = this.actionQueue;
                // The timer must be added to actionQueue first, because the last entry is what
                // gets registered.
                L0((l1.d_2) queue.get(queue.size() - 1));
            }
            ItemData itemData2 = this.playerStageData;
            // This check is independent of the one above, so only a type of exactly 2 reaches it.
            // The MP gain uses the same formula as the HP gain.
            if (itemData2.type == 2) {
                int power = itemData2.power;
                int amount = ((int) (((power * (itemData2.level - 1)) * 1.0f) / 3.0f)) + power;
                PlayerHitPoints hitPoints = this.enemy;
                hitPoints.mp += (float) amount;
                int maxMp = hitPoints.maxMp;
                if (hitPoints.mp > maxMp) {
                    hitPoints.mp = maxMp;
                }
                this.bonusLabel.u1(((int) this.enemy.mp) + " / " + this.enemy.maxMp);
                x1.a_2 mpBar = this.enemyBar;
                float width = this.barWidth;
                PlayerHitPoints current = this.enemy;
                // mp is a float, so no cast is needed for the ratio. The bar again gets the
                // missing share of barWidth.
                mpBar.h1(width - ((current.mp / current.maxMp) * width));
                x1.a_2 mpBarCover = this.enemyBar;
                mpBarCover.S((this.barWidth + 15.0f) - mpBarCover.d1());
                Iterator it = this.expLabelsSecondary.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    g2.b_2 candidate = (g2.b_2) it.next();
                    if (!candidate.E0()) {
                        candidate.setVisible(true);
                        secondLabel = candidate;
                        break;
                    }
                }
                if (secondLabel == null) {
                    n2.a_2 font = this.altTexture;
                    i3.b_2 textAlign = i3.b_2.RIGHT;
                    c3.e_2 vertexManager = this.glContext;
                    secondLabel = new g2.b_2(0.0f, 0.0f, font, "", 5, new g2.c_2(textAlign), vertexManager);
                    secondLabel.O0(0.75f);
                    this.expLabelsSecondary.add(secondLabel);
                    secondLabel.S0(25);
                    o0(secondLabel);
                }
                c2.e_2 target = this.aimTarget;
                if (target != null) {
                    secondLabel.B(target.T(), this.aimTarget.f0());
                } else {
                    secondLabel.B(this.defaultTarget.T(), this.defaultTarget.f0());
                }
                secondLabel.u1(amount + "");
                secondLabel.setVisible(true);
                s1.g_2 firstJump = new s1.g_2(0.5f, secondLabel.T(), secondLabel.T(), secondLabel.f0(), secondLabel.f0(), 30.0f);
                s1.f_2[] jumps = {firstJump, new s1.g_2(0.3f, secondLabel.T(), secondLabel.T(), secondLabel.f0(), secondLabel.f0(), 10.0f)};
                secondLabel.z(new FilterWrapper(jumps));
                List list = this.actionQueue;
                g2.b_2 shownLabel = secondLabel;
                list.add(new o1.b_2(1.0f, new o1.a_2() {
                    @Override
                    public void a(o1.b_2 timer) {
                        shownLabel.setVisible(false);
                    }
                }));
                List queue = this.actionQueue;
                L0((l1.d_2) queue.get(queue.size() - 1));
            }
            if (this.playerStageData.type == 3) {
                performAttack(this.restartStage);
            }
        } else {
            // The facing changes even when the bound below blocks the step.
            enemySprite.w1(GameDataTables.LEFT);
            if (enemySprite.T() > this.baseMargin) {
                r1.a_2 actor = this.enemySprite;
                actor.z(new FilterWrapper(new j_2(duration, actor.T(), this.enemySprite.T() - 30.0f)));
            }
        }
    }

    /**
     * Tries up to 10 random rolls until one moves enemyUnit, then stops. If all 10 are blocked, it
     * returns with the unit unmoved but facing the last rolled direction.
     */
    public void fireEnemyBullets(float duration) {
        // Any of exiting, finished2 or finished stops all movement.
        if (this.exiting || this.finished2 || this.finished) {
            return;
        }
        this.enemyUnit.p0();
        boolean moved = false;
        for (int attempt = 0; attempt < 10; attempt++) {
            // Rolls 1 to 9, where 1 to 8 are the compass steps and 9 goes to default.
            switch (((int) (Math.random() * 9.0d)) + 1) {
                case 1:
                    this.enemyUnit.w1(GameDataTables.UP);
                    // The up-type steps need f0() > baseHeight and the down-type steps need f0()
                    // <= baseHeight. Exactly one vertical direction is open at any y, so the unit
                    // swings in 30-unit steps across baseHeight.
                    if (this.enemyUnit.f0() > this.baseHeight) {
                        r1.a_2 actor = this.enemyUnit;
                        actor.z(new FilterWrapper(new k_2(duration, actor.f0(), this.enemyUnit.f0() - 30.0f)));
                        moved = true;
                    }
                    break;
                case 2:
                    this.enemyUnit.w1(GameDataTables.UP_RIGHT);
                    // Horizontal moves use the same 30-unit steps inside baseWidth to baseWidth +
                    // 90 as the player side does with baseMargin.
                    if (this.enemyUnit.T() < this.baseWidth + 60.0f && this.enemyUnit.f0() > this.baseHeight) {
                        r1.a_2 actor = this.enemyUnit;
                        actor.z(new FilterWrapper(new i_2(duration, actor.T(), this.enemyUnit.T() + 30.0f, this.enemyUnit.f0(), this.enemyUnit.f0() - 30.0f)));
                        moved = true;
                    }
                    break;
                case 3:
                    this.enemyUnit.w1(GameDataTables.RIGHT);
                    if (this.enemyUnit.T() < this.baseWidth + 60.0f) {
                        r1.a_2 actor = this.enemyUnit;
                        actor.z(new FilterWrapper(new j_2(duration, actor.T(), this.enemyUnit.T() + 30.0f)));
                        moved = true;
                    }
                    break;
                case 4:
                    this.enemyUnit.w1(GameDataTables.DOWN_RIGHT);
                    if (this.enemyUnit.T() < this.baseWidth + 60.0f && this.enemyUnit.f0() <= this.baseHeight) {
                        r1.a_2 actor = this.enemyUnit;
                        actor.z(new FilterWrapper(new i_2(duration, actor.T(), this.enemyUnit.T() + 30.0f, this.enemyUnit.f0(), this.enemyUnit.f0() + 30.0f)));
                        moved = true;
                    }
                    break;
                case 5:
                    this.enemyUnit.w1(GameDataTables.DOWN);
                    if (this.enemyUnit.f0() <= this.baseHeight) {
                        r1.a_2 actor = this.enemyUnit;
                        actor.z(new FilterWrapper(new k_2(duration, actor.f0(), this.enemyUnit.f0() + 30.0f)));
                        moved = true;
                    }
                    break;
                case 6:
                    this.enemyUnit.w1(GameDataTables.DOWN_LEFT);
                    if (this.enemyUnit.T() > this.baseWidth && this.enemyUnit.f0() <= this.baseHeight) {
                        r1.a_2 actor = this.enemyUnit;
                        actor.z(new FilterWrapper(new i_2(duration, actor.T(), this.enemyUnit.T() - 30.0f, this.enemyUnit.f0(), this.enemyUnit.f0() + 30.0f)));
                        moved = true;
                    }
                    break;
                case 7:
                    this.enemyUnit.w1(GameDataTables.LEFT);
                    if (this.enemyUnit.T() > this.baseWidth) {
                        r1.a_2 actor = this.enemyUnit;
                        actor.z(new FilterWrapper(new j_2(duration, actor.T(), this.enemyUnit.T() - 30.0f)));
                        moved = true;
                    }
                    break;
                case 8:
                    this.enemyUnit.w1(GameDataTables.UP_LEFT);
                    if (this.enemyUnit.T() > this.baseWidth && this.enemyUnit.f0() > this.baseHeight) {
                        r1.a_2 actor = this.enemyUnit;
                        actor.z(new FilterWrapper(new i_2(duration, actor.T(), this.enemyUnit.T() - 30.0f, this.enemyUnit.f0(), this.enemyUnit.f0() - 30.0f)));
                        moved = true;
                    }
                    break;
                // Under autoPlay or on stage 99 a roll of 9 does nothing and does not count as a
                // move, so the loop rolls again.
                default:
                    if (!this.autoPlay && this.stageIndex != 99) {
                        this.enemyUnit.w1(GameDataTables.JUMP);
                        r1.a_2 jumper = this.enemyUnit;
                        jumper.z(new FilterWrapper(new s1.g_2(0.72f, jumper.T(), this.enemyUnit.T(), this.enemyUnit.f0(), this.enemyUnit.f0(), 40.0f)));
                        ItemData itemData = this.baseCard;
                        int type = itemData.type;
                        // Holds the MP gain. It stays 99999 whenever the computed amount is
                        // larger, which applies the same cap as the HP branch.
                        int capped = 99999;
                        if (type == 1) {
                            int power = itemData.power;
                            int amount = power + ((int) (((power * (itemData.level - 1)) * 1.0f) / 3.0f));
                            if (amount > 99999) {
                                amount = 99999;
                            }
                            CardStats cardStats = this.playerStats;
                            cardStats.hp += amount;
                            int maxHp = cardStats.maxHp;
                            if (cardStats.hp > maxHp) {
                                cardStats.hp = maxHp;
                            }
                            this.playerLabel.u1(this.playerStats.hp + " / " + this.playerStats.maxHp);
                            x1.a_2 hpBar = this.msgBoard;
                            float width = this.barWidthB;
                            CardStats current = this.playerStats;
                            hpBar.h1(width - ((float) current.hp / current.maxHp * width));
                            x1.a_2 hpBarCover = this.msgBoard;
                            hpBarCover.S((this.barWidthB + 15.0f) - hpBarCover.d1());
                            Iterator it = this.bulletPool.iterator();
                            g2.b_2 label;
                            while (true) {
                                if (!it.hasNext()) {
                                    label = null;
                                    break;
                                }
                                label = (g2.b_2) it.next();
                                if (!label.E0()) {
                                    label.setVisible(true);
                                    break;
                                }
                            }
                            if (label == null) {
                                n2.a_2 font = this.camera;
                                i3.b_2 textAlign = i3.b_2.RIGHT;
                                c3.e_2 vertexManager = this.glContext;
                                label = new g2.b_2(0.0f, 0.0f, font, "", 5, new g2.c_2(textAlign), vertexManager);
                                label.O0(0.75f);
                                this.bulletPool.add(label);
                                label.S0(25);
                                o0(label);
                            }
                            // Gains on this side always appear over baseSprite, whatever aimTarget
                            // holds.
                            label.B(this.baseSprite.T(), this.baseSprite.f0());
                            label.u1(amount + "");
                            label.setVisible(true);
                            s1.g_2 firstJump = new s1.g_2(0.5f, label.T(), label.T(), label.f0(), label.f0(), 30.0f);
                            s1.f_2[] jumps = {firstJump, new s1.g_2(0.3f, label.T(), label.T(), label.f0(), label.f0(), 10.0f)};
                            label.z(new FilterWrapper(jumps));
                            // Only the HP branch calls refreshPlayerStatus; the MP branch below
                            // does not.
                            refreshPlayerStatus();
                            List list = this.actionQueue;
                            g2.b_2 shownLabel = label;
                            list.add(new o1.b_2(1.0f, new o1.a_2() {
                                @Override
                                public void a(o1.b_2 timer) {
                                    shownLabel.setVisible(false);
                                }
                            }));
                            List queue = this.actionQueue;
                            L0((l1.d_2) queue.get(queue.size() - 1));
                        }
                        ItemData itemData2 = this.baseCard;
                        if (itemData2.type == 2) {
                            int power = itemData2.power;
                            int amount = ((int) (((power * (itemData2.level - 1)) * 1.0f) / 3.0f)) + power;
                            if (amount <= 99999) {
                                capped = amount;
                            }
                            CardStats cardStats = this.playerStats;
                            cardStats.mp += (float) capped;
                            int maxMp = cardStats.maxMp;
                            if (cardStats.mp > maxMp) {
                                cardStats.mp = maxMp;
                            }
                            this.levelLabel.u1(((int) this.playerStats.mp) + " / " + this.playerStats.maxMp);
                            x1.a_2 mpBar = this.noticeBoard;
                            float width = this.barWidthB;
                            CardStats current = this.playerStats;
                            mpBar.h1(width - ((current.mp / current.maxMp) * width));
                            x1.a_2 mpBarCover = this.noticeBoard;
                            mpBarCover.S((this.barWidthB + 15.0f) - mpBarCover.d1());
                            Iterator it = this.expLabelsSecondary.iterator();
                            g2.b_2 label;
                            while (true) {
                                if (!it.hasNext()) {
                                    label = null;
                                    break;
                                }
                                label = (g2.b_2) it.next();
                                if (!label.E0()) {
                                    label.setVisible(true);
                                    break;
                                }
                            }
                            if (label == null) {
                                n2.a_2 font = this.altTexture;
                                i3.b_2 textAlign = i3.b_2.RIGHT;
                                c3.e_2 vertexManager = this.glContext;
                                label = new g2.b_2(0.0f, 0.0f, font, "", 5, new g2.c_2(textAlign), vertexManager);
                                label.O0(0.75f);
                                this.expLabelsSecondary.add(label);
                                label.S0(25);
                                o0(label);
                            }
                            label.B(this.baseSprite.T(), this.baseSprite.f0());
                            label.u1(capped + "");
                            label.setVisible(true);
                            s1.g_2 firstJump = new s1.g_2(0.5f, label.T(), label.T(), label.f0(), label.f0(), 30.0f);
                            s1.f_2[] jumps = {firstJump, new s1.g_2(0.3f, label.T(), label.T(), label.f0(), label.f0(), 10.0f)};
                            label.z(new FilterWrapper(jumps));
                            List list = this.actionQueue;
                            g2.b_2 shownLabel = label;
                            list.add(new o1.b_2(1.0f, new o1.a_2() {
                                @Override
                                public void a(o1.b_2 timer) {
                                    shownLabel.setVisible(false);
                                }
                            }));
                            List queue = this.actionQueue;
                            L0((l1.d_2) queue.get(queue.size() - 1));
                        }
                        if (this.baseCard.type == 3) {
                            c2.c_2 button = this.assetLoader.getButton("kijun");
                            button.N(59);
                            d0(button, 0.0f, 0.0f);
                        }
                        moved = true;
                    }
                    break;
            }
            // The loop ends on the first successful move, so at most one animation is queued per
            // call.
            if (moved) {
                return;
            }
        }
    }

    /**
     * Sets game.updatesStopped before calling W0. The filter passed to W0 accepts every handler.
     */
    public void resetStage() {
        this.game.updatesStopped = true;
        W0(new l1.d_2.a_2() {
            @Override
            public boolean a(Object obj) {
                return matches((l1.d_2) obj);
            }

            // Always true, so no handler is excluded.
            public boolean matches(l1.d_2 handler) {
                return true;
            }
        });
    }

}
