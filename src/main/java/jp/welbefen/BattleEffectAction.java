package jp.welbefen;

import c2.Panel;
import o1.DelayedAction;
import o1.DelayedCallback;
import app.input.GameDataTables;
import s1.Action;
import s1.AlphaAction;
import s1.MoveAction;
import s1.Pulse;
import s1.RotateAction;
import t0.ItemData;
import t1.ParticleEmitter;
import u1.ColorValue;
import x1.ActorList;

/**
 * Launches one item's flight effect toward the base and queues its impact; the extra particle and
 * ring effects depend on the constructor flags.
 */
class BattleEffectAction implements DelayedCallback
{
    final BattleScene battleScene;
    final ItemData subject;
    final ItemData item;
    final int hitType;
    final int hitSubType;
    final boolean withCharge;
    final boolean withExtra;
    final boolean hasRing;
    final boolean hasSpark;
    final boolean hasBeam;
    final boolean hasFlash;

    BattleEffectAction(
            BattleScene battleScene,
            ItemData subject,
            ItemData item,
            int hitType, int hitSubType,
            boolean withCharge,
            boolean withExtra,
            boolean hasRing,
            boolean hasSpark,
            boolean hasBeam,
            boolean hasFlash) {
        this.battleScene = battleScene;
        this.subject = subject;
        this.item = item;
        this.hitType = hitType;
        this.hitSubType = hitSubType;
        this.withCharge = withCharge;
        this.withExtra = withExtra;
        this.hasRing = hasRing;
        this.hasSpark = hasSpark;
        this.hasBeam = hasBeam;
        this.hasFlash = hasFlash;
    }

    /**
     * Every timing in this method counts from the call. The impact is queued at effTime so that it
     * lands exactly when the main flight ends.
     */
    @Override
    public void act(DelayedAction action) {
        // HpDropMessageAction sets autoPlay while its dialog is up, so no effect spawns during it.
        if (battleScene.autoPlay) {
            return;
        }
        Panel effectSprite = battleScene.assetLoader.loadPanel("kijun");
        float x, y;
        if (battleScene.aimTarget != null) {
            x = battleScene.aimTarget.getX();
            x += (battleScene.aimTarget.getWidth() / 2.0f);
            y = battleScene.aimTarget.getY();
            y += (battleScene.aimTarget.getHeight() / 2.0f);
            effectSprite.setPosition(x, y);
        } else {
            battleScene.defaultTarget.playAnimation(GameDataTables.shortMixedTimer);
            x = battleScene.defaultTarget.getX();
            x += (battleScene.defaultTarget.getWidth() / 2.0f);
            y = battleScene.defaultTarget.getY();
            y += (battleScene.defaultTarget.getHeight() / 2.0f);
            effectSprite.setPosition(x, y);
            // TurnEndCheck receives this count, so a later attack that bumps it makes the earlier
            // check stale.
            ++battleScene.attackCount;
            battleScene.actionQueue.add(new DelayedAction(0.45f, new TurnEndCheck(this, battleScene.attackCount)));
            // Each addEffect must directly follow its add, because it registers the last queued
            // element.
            battleScene.addEffect(battleScene.actionQueue.get(battleScene.actionQueue.size() - 1));
        }
        // An attack with a subject starts at the enemy sprite's left edge and vertical center,
        // overriding the target position.
        if (subject != null) {
            x = battleScene.enemySprite.getX();
            y = battleScene.enemySprite.getY();
            y += (battleScene.enemySprite.getHeight() / 2.0f);
            effectSprite.setPosition(x, y);
        }
        effectSprite.setLayer(5);
        // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        effectSprite.setBlendFunc(770, 771);
        battleScene.addChild(effectSprite);
        // The copy is changed and carried to impact, so scaling amount or hits never alters the
        // original item.
        final ItemData mySubject = new ItemData();
        mySubject.itemId = item.itemId;
        mySubject.categoryIndex = item.categoryIndex;
        mySubject.cost = item.cost;
        mySubject.amount = item.amount;
        mySubject.hits = item.hits;
        mySubject.variant = item.variant;
        mySubject.power = item.power;
        int effectType = hitType;
        mySubject.kind = effectType;
        mySubject.hitsMax = item.hits;
        // Type 5 picks its flight pattern from the sub-type
        switch (effectType) {
            case 5: {
                // Sub-types 0, 1 and 2 map to kinds 3, 2 and 1. Any other sub-type leaves kind 5,
                // which the flight switch handles as default.
                switch (hitSubType) {
                    case 0:
                        effectType = 3;
                        break;
                    case 1:
                        effectType = 2;
                        break;
                    case 2:
                        effectType = 1;
                        break;
                }
                mySubject.kind = effectType;
                break;
            }
        }
        float softCap = 0.0f;
        float effDelay = 0.0f;
        float flyX = 0.0f;
        float offX = 0.0f;
        float effTime = 0.0f;
        BattleScene.EffectSprite kiritoriPanel = null;
        // When no panel is found, this block is skipped and effTime, softCap, flyX and effDelay
        // all stay 0.
        Panel kijunPanel = battleScene.assetLoader.loadPanel(GameDataTables.categoryNames[item.categoryIndex] + item.variant);
        if (kijunPanel != null) {
            kijunPanel.setPosition(0.0f, 0.0f);
            kijunPanel.setLayer(1);
            kijunPanel.setBlendFunc(770, 771);
            effectSprite.addChild(kijunPanel);
            float kpScale = 2.5f;
            kijunPanel.setScale(kpScale);
            // offX uses the 2.5 scale even when a subject shrinks the panel to 1.8. It sets how
            // far the bar sits below.
            offX = kijunPanel.getHeight() * kpScale;
            kijunPanel.setClipped(true);
            if (subject != null) {
                kijunPanel.setScale(1.8f);
            }
            // Raises the sprite by half the panel height so the panel's middle sits on the aim
            // point.
            effectSprite.setY(effectSprite.getY() - kijunPanel.getHeight() / 2.0f);
            float extraOffset;
            int effType;
            effType = mySubject.kind;
            switch (effType) {
                case 1: {
                    // Stronger items fly faster. At power 50 this is 100 / 50 * 1.2 = 2.4 s. Kinds
                    // 2 and 3 use 1.8 and 2.4, giving 3.6 s and 4.8 s.
                    effTime = 100.0f / item.power * 1.2f;
                    float rot = 45.0f;
                    kijunPanel.setRotation(rot);
                    // Category 3 always takes 0.8 s whatever its power, spins 720° and deals 1.5x
                    // damage, so amount 10 becomes 15.
                    if (item.categoryIndex == 3) {
                        kijunPanel.addAction(battleScene.new ActionWrapper(new RotateAction(0.8f, 0.0f, 720.0f)));
                        mySubject.amount = (int) (item.amount * 1.5f);
                        effTime = 0.8f;
                    }
                    extraOffset = 0.0f;
                    flyX = 0.0f;
                    break;
                }
                case 2: {
                    effTime = 100.0f / item.power * 1.8f;
                    if (item.categoryIndex != 7) {
                        kijunPanel.addAction(battleScene.new ActionWrapper(new RotateAction(effTime, 0.0f, 360.0f)));
                    } else {
                        kijunPanel.addAction(battleScene.new ActionWrapper(new RotateAction(effTime, 0.0f, 90.0f)));
                    }
                    extraOffset = 6.0f;
                    flyX = 120.0f;
                    break;
                }
                case 3:
                    effTime = 100.0f / item.power * 2.4f;
                    kijunPanel.addAction(battleScene.new ActionWrapper(new RotateAction(effTime, 0.0f, 720.0f)));
                    if (withCharge) {
                        kiritoriPanel = battleScene.new EffectSprite(0.0f, 0.0f, battleScene.assetLoader.loadImage("effect5"), battleScene.viewport);
                        kiritoriPanel.setLayer(3);
                        effectSprite.addChild(kiritoriPanel);
                        x = kijunPanel.getWidth() / 2.0f - kiritoriPanel.getWidth() / 2.0f;
                        y = kijunPanel.getHeight() / 2.0f - kiritoriPanel.getHeight() / 2.0f;
                        kiritoriPanel.setPosition(x, y);
                        kiritoriPanel.setDuration(30L);
                        kiritoriPanel.setScale(1.2f);
                    } else {
                        kiritoriPanel = null;
                    }
                    // The effect6 glow replaces the reference to any effect5 glow. Both stay
                    // attached, but only the last one gets glowMove.
                    if (withExtra) {
                        kiritoriPanel = battleScene.new EffectSprite(0.0f, 0.0f, battleScene.assetLoader.loadImage("effect6"), battleScene.viewport);
                        kiritoriPanel.setLayer(3);
                        effectSprite.addChild(kiritoriPanel);
                        x = kijunPanel.getWidth() / 2.0f - kiritoriPanel.getWidth() / 2.0f;
                        y = kijunPanel.getHeight() / 2.0f - kiritoriPanel.getHeight() / 2.0f;
                        kiritoriPanel.setPosition(x, y);
                        kiritoriPanel.setDuration(30L);
                        kiritoriPanel.setScale(1.5f);
                        // These 99s survive, because hitsMax is later reset from hits.
                        mySubject.hits = 99;
                        mySubject.hitsMax = 99;
                        float am = item.amount;
                        mySubject.amount = (int) (am * 1.5f);
                    }
                    extraOffset = 12.0f;
                    flyX = 280.0f;
                    break;
                // Kind 4 and unmapped kind 5 end up here: triple amount, a fixed 3 s flight and
                // the widest arc.
                default:
                    mySubject.amount *= 3;
                    kijunPanel.addAction(battleScene.new ActionWrapper(new RotateAction(3.0f, 0.0f, 960.0f)));
                    effTime = 3.0f;
                    extraOffset = 0.0f;
                    flyX = 560.0f;
            }
            // softCap is the y at which the panel's center meets the base sprite's center.
            // Movement targets subtract the sprite's y because the panels are its children.
            softCap = battleScene.baseSprite.getY() + battleScene.baseSprite.getHeight() / 2.0f - kijunPanel.getHeight() / 2.0f;
            // Kind 4 fires a 50-particle burst at 2.0 s and a follow-up at 4.5 s, measured from
            // now and not from the flight.
            if (hitType == 4) {
                Panel ringPanel = battleScene.assetLoader.loadPanel("kijun");
                ringPanel.setLayer(3);
                effectSprite.addChild(ringPanel);
                ParticleEmitter emitter = new ParticleEmitter(new ColorValue(0.0f, 0.0f, 1.0f), 50.0f, 50.0f, 50, battleScene.assetLoader.loadTexture("kira"), battleScene.viewport);
                battleScene.actionQueue.add(new DelayedAction(2.0f, new BurstEffect(this, emitter, ringPanel)));
                battleScene.addEffect(battleScene.actionQueue.get(battleScene.actionQueue.size() - 1));
                battleScene.actionQueue.add(new DelayedAction(4.5f, new ParticleFollowUp(this, emitter)));
                battleScene.addEffect(battleScene.actionQueue.get(battleScene.actionQueue.size() - 1));
                Action[] steps = new Action[2];
                steps[0] = new Pulse(0.05f);
                float power = item.power;
                // The ring flies for effTime * power / 100 s. For kinds 1–3 the power cancels out
                // to 1.2, 1.8 or 2.4 s. In the default case at power 50 it is 3.0 * 0.5 = 1.5 s.
                steps[1] = new MoveAction(effTime * (power / 100.0f), kijunPanel.getX(), kijunPanel.getX(), kijunPanel.getY(), softCap - effectSprite.getY(), flyX);
                ringPanel.addAction(battleScene.new ActionWrapper(steps));
            }
            if (hitType == 5) {
                Panel ringPanel = battleScene.assetLoader.loadPanel("kijun");
                ringPanel.setLayer(3);
                effectSprite.addChild(ringPanel);
                ParticleEmitter emitter = new ParticleEmitter(new ColorValue(0.0f, 0.0f, 1.0f), 5.0f, 5.0f, 5, battleScene.assetLoader.loadTexture("kira"), battleScene.viewport);
                battleScene.actionQueue.add(new DelayedAction(0.1f, new ShockwaveEffect(this, emitter, ringPanel)));
                battleScene.addEffect(battleScene.actionQueue.get(battleScene.actionQueue.size() - 1));
                battleScene.actionQueue.add(new DelayedAction(4.5f, new ShockwaveFollowUp(this, emitter)));
                battleScene.addEffect(battleScene.actionQueue.get(battleScene.actionQueue.size() - 1));
                MoveAction move = new MoveAction(effTime * (item.power / 100.0f), kijunPanel.getX(), kijunPanel.getX(), kijunPanel.getY(), softCap - effectSprite.getY(), flyX);
                ringPanel.addAction(battleScene.new ActionWrapper(move));
            }
            // The four flags share one 10-particle flash. Its follow-up comes at 2.4 s.
            if (hasRing || hasSpark || hasBeam || hasFlash) {
                Panel ringPanel = battleScene.assetLoader.loadPanel("kijun");
                ringPanel.setLayer(3);
                effectSprite.addChild(ringPanel);
                ParticleEmitter emitter = new ParticleEmitter(new ColorValue(0.0f, 0.0f, 1.0f), 10.0f, 10.0f, 10, battleScene.assetLoader.loadTexture("kira"), battleScene.viewport);
                battleScene.actionQueue.add(new DelayedAction(0.1f, new FlashEffect(this, emitter, ringPanel)));
                battleScene.addEffect(battleScene.actionQueue.get(battleScene.actionQueue.size() - 1));
                battleScene.actionQueue.add(new DelayedAction(2.4f, new FlashFollowUp(this, emitter)));
                battleScene.addEffect(battleScene.actionQueue.get(battleScene.actionQueue.size() - 1));
                float v3 = item.power / 100.0f;
                MoveAction move = new MoveAction(effTime * v3, kijunPanel.getX(), kijunPanel.getX(), kijunPanel.getY(), softCap - effectSprite.getY(), flyX);
                ringPanel.addAction(battleScene.new ActionWrapper(move));
            }
            Panel firstChild = (Panel) effectSprite.getChild(0);
            // effDelay is the x at which the flight ends. extraOffset adds 0, 6 or 12 px by kind.
            effDelay = battleScene.baseSprite.getX() - firstChild.getWidth() + extraOffset;
        }
        // Per-tick speed at 60 per second. For example, 240 px over 2 s gives 240 / 2 / 60 = 2.0.
        kijunPanel.setValues(new float[] {
                (effectSprite.getX() - effDelay) / effTime / 60.0f,
                softCap / effTime / 60.0f,
        });
        MoveAction flight = new MoveAction(effTime, kijunPanel.getX(), kijunPanel.getX(), kijunPanel.getY(), softCap - effectSprite.getY(), flyX);
        kijunPanel.addAction(battleScene.new ActionWrapper(flight));
        Panel child = null;
        boolean match = false;
        // Reuses the first pooled bar with tag 0. A new one is made and pooled only when none
        // qualifies.
        for (Panel e : battleScene.gejiBukiSprites) {
            if (e.getTag() == 0) {
                e.reset();
                e.setMode(1);
                e.setVisible(false);
                e.recycle();
                child = e;
                match = true;
                break;
            }
        }
        if (!match) {
            child = battleScene.assetLoader.loadPanel("gejiBuki");
            child.setLayer(5);
            child.setMode(1);
            // The fill is inset 3 px on each side, hence the minus 6 on width and height.
            ActorList bar = new ActorList(3.0f, 3.0f, child.getWidth() - 6.0f, child.getHeight() - 6.0f, battleScene.viewport);
            bar.setBlendFunc(770, 771);
            bar.setAlpha(0.8f);
            bar.setColor(1.0f, 0.0f, 0.0f);
            bar.setLayer(6);
            child.addChild(bar);
            child.setVisible(false);
            // The new bar is registered with the asset loader once; reused bars are already
            // pooled.
            battleScene.assetLoader.register(bar);
            battleScene.gejiBukiSprites.add(child);
        }
        if (battleScene.aimTarget != null) {
            Action[] shake = new Action[2];
            shake[0] = new AlphaAction(0.1f, battleScene.aimTarget.getX(), battleScene.aimTarget.getX() + 5.0f);
            shake[1] = new AlphaAction(0.1f, battleScene.aimTarget.getX() + 5.0f, battleScene.aimTarget.getX());
            battleScene.aimTarget.addAction(battleScene.new ActionWrapper(shake));
        }
        child.setPosition(9.0f, offX + 2.0f);
        ((ActorList) child.getChild(0)).setWidth(child.getWidth() - 6.0f);
        child.setLayer(2);
        effectSprite.addChild(child);
        // Layers were set after the children were added, so the children need re-sorting.
        effectSprite.sortChildren();
        // The bar follows the panel 20 px to the left and two panel heights below, for the same
        // effTime.
        MoveAction barMove = new MoveAction(effTime,
                kijunPanel.getX() - 20.0f,
                kijunPanel.getX() - 20.0f,
                kijunPanel.getY() + kijunPanel.getHeight() * 2.0f,
                softCap - effectSprite.getY() + kijunPanel.getHeight() * 2.0f,
                flyX);
        child.addAction(battleScene.new ActionWrapper(barMove));
        if (kiritoriPanel != null) {
            float powerRatio = item.power / 100.0f;
            // Keeps the glow centered on the panel. It uses the same power-scaled duration as the
            // rings.
            MoveAction glowMove = new MoveAction(effTime * powerRatio, kijunPanel.getX() + kijunPanel.getWidth() / 2.0f - kiritoriPanel.getWidth() / 2.0f, kijunPanel.getX() + kijunPanel.getWidth() / 2.0f - kiritoriPanel.getWidth() / 2.0f, kijunPanel.getY() + kijunPanel.getHeight() / 2.0f - kiritoriPanel.getHeight() / 2.0f, softCap - effectSprite.getY() + kijunPanel.getHeight() / 2.0f - kiritoriPanel.getHeight() / 2.0f, flyX);
            kiritoriPanel.addAction(battleScene.new ActionWrapper(glowMove));
        }
        battleScene.effects.add(effectSprite);
        effectSprite.setMode(1);
        // The impact reads hitsMax equal to hits, which is 99 in the withExtra case and otherwise
        // the item's hits.
        mySubject.hitsMax = mySubject.hits;
        effectSprite.setValues(mySubject);
        battleScene.actionQueue.add(new DelayedAction(effTime, new ImpactHandler(this, effectSprite, mySubject, false)));
        battleScene.addEffect(battleScene.actionQueue.get(battleScene.actionQueue.size() - 1));
    }
}
