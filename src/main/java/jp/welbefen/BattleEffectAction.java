/*
 * Launches one thrown-item effect. It builds a container sprite at the aim target (or the default
 * target, or the enemy when a subject is given), attaches the item's panel, and sends it along an
 * arced Slide toward the base sprite. The flight time is chosen by motion kind. The item is copied
 * into a fresh ItemData whose damage and durability depend on that kind, and the copy is stored as
 * the container's user data. Optional ring and particle layers, a glow sprite and a pooled gauge
 * bar follow with matching timing, and a HitAnimationCallback is queued for the end of the flight.
 */
package jp.welbefen;

import sprite.Panel;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import timer.DelayedAction;
import app.input.GameDataTables;
import modifier.Action;
import model.ItemData;
import modifier.Pulse;
import modifier.RotateModifier;
import modifier.Slide;
import motion.HorizontalMotion;
import particle.ParticleSpawner;
import shape.ActorList;
import source.EmitterArea;
import update.Effect;

/**
 * Timer action whose constructor only stores its arguments; all behaviour happens in run, which
 * reads the scene's shared queue, pools and sprites.
 */
class BattleEffectAction implements timer.Action
{
    final BattleScene scene;
    final ItemData subject;
    final ItemData item;
    final int hitType;
    final int hitSubType;
    /**
     * withCharge and withExtra are read only when the resolved motion kind is 3. If both are set,
     * the effect6 glow replaces effect5 as the sprite that follows the panel, while effect5 stays
     * attached.
     */
    final boolean withCharge;
    final boolean withExtra;
    /**
     * Any one of these four flags adds the same ring layer with a 10-particle emitter; the flags
     * are not told apart.
     */
    final boolean hasRing;
    final boolean hasSpark;
    final boolean hasBeam;
    final boolean hasFlash;

    BattleEffectAction(
            BattleScene scene,
            ItemData subject,
            ItemData item,
            int hitType, int hitSubType,
            boolean withCharge,
            boolean withExtra,
            boolean hasRing,
            boolean hasSpark,
            boolean hasBeam,
            boolean hasFlash) {
        this.scene = scene;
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

    @Override
    public void run(DelayedAction action) {
        // HpDropMessageAction turns autoPlay on when it shows the low-HP dialog, and from then on
        // no throw effect starts.
        if (scene.autoPlay) {
            return;
        }
        // Container for every piece of this effect; children are positioned relative to it, which
        // is why targets below subtract its y.
        Panel effectSprite = scene.assetLoader.getSprite("kijun");
        float x, y;
        // Start point is the target's center, e.g. x 100 with width 40 gives x 120.
        if (scene.aimTarget != null) {
            x = scene.aimTarget.getX();
            x += (scene.aimTarget.getWidth() / 2.0f);
            y = scene.aimTarget.getY();
            y += (scene.aimTarget.getHeight() / 2.0f);
            effectSprite.setPosition(x, y);
        } else {
            scene.defaultTarget.animate(GameDataTables.shortMixedTimer);
            x = scene.defaultTarget.getX();
            x += (scene.defaultTarget.getWidth() / 2.0f);
            y = scene.defaultTarget.getY();
            y += (scene.defaultTarget.getHeight() / 2.0f);
            effectSprite.setPosition(x, y);
            // turnId is incremented before it is captured, so the TurnEndCheck queued here carries
            // the id that is current for this launch.
            ++scene.turnId;
            scene.actionQueue.add(new DelayedAction(0.45f, new TurnEndCheck(this, scene.turnId)));
            // startEffect reads the last queue entry, which is the DelayedAction just added; each
            // add must stay directly paired with its start.
            scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
        }
        // With a subject, the start moves to the enemy sprite's left edge at half its height,
        // overriding the target position set above.
        if (subject != null) {
            x = scene.enemySprite.getX();
            y = scene.enemySprite.getY();
            y += (scene.enemySprite.getHeight() / 2.0f);
            effectSprite.setPosition(x, y);
        }
        effectSprite.setZIndex(5);
        effectSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        scene.addChild(effectSprite);
        // The copy is changed and carried to impact, so scaling damage or durability never alters the
        // original item.
        final ItemData mySubject = new ItemData();
        mySubject.id = item.id;
        mySubject.category = item.category;
        mySubject.cost = item.cost;
        mySubject.damage = item.power;
        mySubject.durability = item.durability;
        mySubject.imageNo = item.imageNo;
        mySubject.moveSpeed = item.moveSpeed;
        // effectType starts as the raw hitType; later checks for 4 and 5 still test hitType, not
        // the resolved kind.
        int effectType = hitType;
        mySubject.motionType = effectType;
        mySubject.activeValue = item.durability;
        // Type 5 picks its flight pattern from the sub-type
        switch (effectType) {
            // Sub-type 0 maps to kind 3, 1 to kind 2 and 2 to kind 1; any other sub-type keeps 5
            // and falls to the default case below.
            case 5: {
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
                mySubject.motionType = effectType;
                break;
            }
        }
        // These zeros are used only when no panel is found, and in that case the method returns
        // before reading them.
        float targetY = 0.0f;
        float targetX = 0.0f;
        float arcHeight = 0.0f;
        float gaugeOffsetY = 0.0f;
        float effTime = 0.0f;
        BattleScene.EffectSprite kiritoriPanel = null;
        // When no panel is found, this block is skipped and the effect is removed below, before
        // anything flies.
        Panel kijunPanel = scene.assetLoader.getSprite(GameDataTables.categoryNames[item.category] + item.imageNo);
        if (kijunPanel != null) {
            kijunPanel.setPosition(0.0f, 0.0f);
            kijunPanel.setZIndex(1);
            kijunPanel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            // The item panel is the container's first child; getChild(0) relies on this further
            // down.
            effectSprite.addChild(kijunPanel);
            float kpScale = 2.5f;
            kijunPanel.setScale(kpScale);
            // gaugeOffsetY uses the 2.5 scale even when a subject shrinks the panel to 1.8. It sets how
            // far the bar sits below.
            gaugeOffsetY = kijunPanel.getHeight() * kpScale;
            kijunPanel.setFlipped(true);
            if (subject != null) {
                kijunPanel.setScale(1.8f);
            }
            // Lifts the container by half the panel's height so the panel sits vertically centered
            // on the start point.
            effectSprite.setY(effectSprite.getY() - kijunPanel.getHeight() / 2.0f);
            float extraOffset;
            int effType;
            effType = mySubject.motionType;
            switch (effType) {
                case 1: {
                    // Faster items fly faster. At speed 50 this is 100 / 50 * 1.2 = 2.4 s. Kinds
                    // 2 and 3 use 1.8 and 2.4, giving 3.6 s and 4.8 s.
                    effTime = 100.0f / item.moveSpeed * 1.2f;
                    float rot = 45.0f;
                    kijunPanel.setRotation(rot);
                    // Category 3 always takes 0.8 s whatever its speed, spins 720° and deals 1.5x
                    // damage, so damage 10 becomes 15.
                    if (item.category == 3) {
                        kijunPanel.addAction(scene.new FilterWrapper(new RotateModifier(0.8f, 0.0f, 720.0f)));
                        mySubject.damage = (int) (item.power * 1.5f);
                        effTime = 0.8f;
                    }
                    // arcHeight 0 gives kind 1 no arc, unlike the 120, 280 and 560 of the other
                    // kinds.
                    extraOffset = 0.0f;
                    arcHeight = 0.0f;
                    break;
                }
                case 2: {
                    effTime = 100.0f / item.moveSpeed * 1.8f;
                    // Category 7 turns only 90° over the flight; every other category turns a full
                    // 360°.
                    if (item.category != 7) {
                        kijunPanel.addAction(scene.new FilterWrapper(new RotateModifier(effTime, 0.0f, 360.0f)));
                    } else {
                        kijunPanel.addAction(scene.new FilterWrapper(new RotateModifier(effTime, 0.0f, 90.0f)));
                    }
                    extraOffset = 6.0f;
                    arcHeight = 120.0f;
                    break;
                }
                case 3:
                    // At speed 50 this is 4.8 s, during which the panel spins 720°.
                    effTime = 100.0f / item.moveSpeed * 2.4f;
                    kijunPanel.addAction(scene.new FilterWrapper(new RotateModifier(effTime, 0.0f, 720.0f)));
                    if (withCharge) {
                        kiritoriPanel = scene.new EffectSprite(0.0f, 0.0f, scene.assetLoader.getTiledRegion("effect5"), scene.viewport);
                        kiritoriPanel.setZIndex(3);
                        effectSprite.addChild(kiritoriPanel);
                        // Centers the glow over the panel: a 64 px panel and a 32 px glow give an
                        // offset of 16.
                        x = kijunPanel.getWidth() / 2.0f - kiritoriPanel.getWidth() / 2.0f;
                        y = kijunPanel.getHeight() / 2.0f - kiritoriPanel.getHeight() / 2.0f;
                        kiritoriPanel.setPosition(x, y);
                        kiritoriPanel.animate(30L);
                        kiritoriPanel.setScale(1.2f);
                    } else {
                        kiritoriPanel = null;
                    }
                    if (withExtra) {
                        kiritoriPanel = scene.new EffectSprite(0.0f, 0.0f, scene.assetLoader.getTiledRegion("effect6"), scene.viewport);
                        kiritoriPanel.setZIndex(3);
                        effectSprite.addChild(kiritoriPanel);
                        x = kijunPanel.getWidth() / 2.0f - kiritoriPanel.getWidth() / 2.0f;
                        y = kijunPanel.getHeight() / 2.0f - kiritoriPanel.getHeight() / 2.0f;
                        kiritoriPanel.setPosition(x, y);
                        kiritoriPanel.animate(30L);
                        kiritoriPanel.setScale(1.5f);
                        // These 99s survive, because activeValue is later reset from durability.
                        mySubject.durability = 99;
                        mySubject.activeValue = 99;
                        float power = item.power;
                        mySubject.damage = (int) (power * 1.5f);
                    }
                    extraOffset = 12.0f;
                    arcHeight = 280.0f;
                    break;
                // Kind 4 and unmapped kind 5 end up here: triple damage, a fixed 3 s flight and
                // the widest arc.
                default:
                    // Triples the already copied power, so damage 10 becomes 30.
                    mySubject.damage *= 3;
                    kijunPanel.addAction(scene.new FilterWrapper(new RotateModifier(3.0f, 0.0f, 960.0f)));
                    effTime = 3.0f;
                    extraOffset = 0.0f;
                    arcHeight = 560.0f;
            }
            // targetY is the y at which the panel's center meets the base sprite's center.
            // Movement targets subtract the sprite's y because the panels are its children.
            targetY = scene.baseSprite.getY() + scene.baseSprite.getHeight() / 2.0f - kijunPanel.getHeight() / 2.0f;
            // The 50-particle burst fires 2.0 s in and its follow-up at 4.5 s; the ring pulses for
            // 0.05 s before it starts to slide.
            if (hitType == 4) {
                Panel ringPanel = scene.assetLoader.getSprite("kijun");
                ringPanel.setZIndex(3);
                effectSprite.addChild(ringPanel);
                ParticleSpawner emitter = new ParticleSpawner(new EmitterArea(0.0f, 0.0f, 1.0f), 50.0f, 50.0f, 50, scene.assetLoader.loadTexture("kira"), scene.viewport);
                scene.actionQueue.add(new DelayedAction(2.0f, new BurstEffect(this, emitter, ringPanel)));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
                scene.actionQueue.add(new DelayedAction(4.5f, new ParticleFollowUp(this, emitter)));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
                Action[] steps = new Action[2];
                steps[0] = new Pulse(0.05f);
                float speed = item.moveSpeed;
                // The ring flies for effTime * speed / 100 s. For kinds 1–3 the speed cancels out
                // to 1.2, 1.8 or 2.4 s. In the default case at speed 50 it is 3.0 * 0.5 = 1.5 s.
                steps[1] = new Slide(effTime * (speed / 100.0f), kijunPanel.getX(), kijunPanel.getX(), kijunPanel.getY(), targetY - effectSprite.getY(), arcHeight);
                ringPanel.addAction(scene.new FilterWrapper(steps));
            }
            // This runs for every type-5 launch, whatever the sub-type, with a 5-particle
            // shockwave 0.1 s in.
            if (hitType == 5) {
                Panel ringPanel = scene.assetLoader.getSprite("kijun");
                ringPanel.setZIndex(3);
                effectSprite.addChild(ringPanel);
                ParticleSpawner emitter = new ParticleSpawner(new EmitterArea(0.0f, 0.0f, 1.0f), 5.0f, 5.0f, 5, scene.assetLoader.loadTexture("kira"), scene.viewport);
                scene.actionQueue.add(new DelayedAction(0.1f, new ShockwaveEffect(this, emitter, ringPanel)));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
                scene.actionQueue.add(new DelayedAction(4.5f, new ParticleFollowUp(this, emitter)));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
                Slide move = new Slide(effTime * (item.moveSpeed / 100.0f), kijunPanel.getX(), kijunPanel.getX(), kijunPanel.getY(), targetY - effectSprite.getY(), arcHeight);
                ringPanel.addAction(scene.new FilterWrapper(move));
            }
            // The follow-up here comes at 2.4 s, earlier than the 4.5 s used for types 4 and 5.
            if (hasRing || hasSpark || hasBeam || hasFlash) {
                Panel ringPanel = scene.assetLoader.getSprite("kijun");
                ringPanel.setZIndex(3);
                effectSprite.addChild(ringPanel);
                ParticleSpawner emitter = new ParticleSpawner(new EmitterArea(0.0f, 0.0f, 1.0f), 10.0f, 10.0f, 10, scene.assetLoader.loadTexture("kira"), scene.viewport);
                scene.actionQueue.add(new DelayedAction(0.1f, new FlashEffect(this, emitter, ringPanel)));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
                scene.actionQueue.add(new DelayedAction(2.4f, new ParticleFollowUp(this, emitter)));
                scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
                float speedFactor = item.moveSpeed / 100.0f;
                Slide move = new Slide(effTime * speedFactor, kijunPanel.getX(), kijunPanel.getX(), kijunPanel.getY(), targetY - effectSprite.getY(), arcHeight);
                ringPanel.addAction(scene.new FilterWrapper(move));
            }
            // Child 0 is still the item panel, because sortChildren is not called until after the
            // gauge is added.
            Panel firstChild = (Panel) effectSprite.getChild(0);
            // targetX is the x at which the flight ends. extraOffset adds 0, 6 or 12 px by kind.
            targetX = scene.baseSprite.getX() - firstChild.getWidth() + extraOffset;
        }
        // Without a panel the container is removed and nothing flies, but a TurnEndCheck queued
        // above stays queued.
        if (kijunPanel == null) {
            effectSprite.detachSelf();
            return;
        }
        // Per-step velocities at 60 steps a second: a start x of 120 toward 548 over 2.4 s gives
        // (120 − 548) / 2.4 / 60 ≈ −2.97.
        kijunPanel.setUserData(new float[] {
                (effectSprite.getX() - targetX) / effTime / 60.0f,
                targetY / effTime / 60.0f,
        });
        Slide flight = new Slide(effTime, kijunPanel.getX(), kijunPanel.getX(), kijunPanel.getY(), targetY - effectSprite.getY(), arcHeight);
        kijunPanel.addAction(scene.new FilterWrapper(flight));
        Panel gejiBukiSprite = null;
        boolean match = false;
        // Reuses the first pooled gauge with tag 0, marks it in use with tag 1, and clears its
        // modifiers and detaches it before it is re-added.
        for (Panel pooled : (List<Panel>) scene.gejiBukiSprites) {
            if (pooled.getTag() == 0) {
                pooled.clearModifiers();
                pooled.setTag(1);
                pooled.setVisible(false);
                pooled.detachSelf();
                gejiBukiSprite = pooled;
                match = true;
                break;
            }
        }
        // No free gauge: a new one is built with a red, 80 %-alpha inner bar inset 3 px on each
        // side, and it joins the pool.
        if (!match) {
            gejiBukiSprite = scene.assetLoader.getSprite("gejiBuki");
            gejiBukiSprite.setZIndex(5);
            gejiBukiSprite.setTag(1);
            ActorList bar = new ActorList(3.0f, 3.0f, gejiBukiSprite.getWidth() - 6.0f, gejiBukiSprite.getHeight() - 6.0f, scene.viewport);
            bar.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            bar.setAlpha(0.8f);
            bar.setColor(1.0f, 0.0f, 0.0f);
            bar.setZIndex(6);
            gejiBukiSprite.addChild(bar);
            gejiBukiSprite.setVisible(false);
            scene.assetLoader.register(bar);
            scene.gejiBukiSprites.add(gejiBukiSprite);
        }
        // Shakes the aim target 5 px right and back over 0.2 s.
        if (scene.aimTarget != null) {
            Action[] shake = new Action[2];
            shake[0] = new HorizontalMotion(0.1f, scene.aimTarget.getX(), scene.aimTarget.getX() + 5.0f);
            shake[1] = new HorizontalMotion(0.1f, scene.aimTarget.getX() + 5.0f, scene.aimTarget.getX());
            scene.aimTarget.addAction(scene.new FilterWrapper(shake));
        }
        gejiBukiSprite.setPosition(9.0f, gaugeOffsetY + 2.0f);
        ((ActorList) gejiBukiSprite.getChild(0)).setWidth(gejiBukiSprite.getWidth() - 6.0f);
        gejiBukiSprite.setZIndex(2);
        effectSprite.addChild(gejiBukiSprite);
        // Applies the z-order: panel 1, gauge 2, glow and ring 3.
        effectSprite.sortChildren();
        // The gauge keeps the panel's arc and duration, offset 20 px left and two panel heights
        // lower.
        Slide barMove = new Slide(effTime,
                kijunPanel.getX() - 20.0f,
                kijunPanel.getX() - 20.0f,
                kijunPanel.getY() + kijunPanel.getHeight() * 2.0f,
                targetY - effectSprite.getY() + kijunPanel.getHeight() * 2.0f,
                arcHeight);
        gejiBukiSprite.addAction(scene.new FilterWrapper(barMove));
        if (kiritoriPanel != null) {
            // Keeps the glow centered on the panel. It uses the same duration as the panel's
            // flight.
            Slide glowMove = new Slide(effTime, kijunPanel.getX() + kijunPanel.getWidth() / 2.0f - kiritoriPanel.getWidth() / 2.0f, kijunPanel.getX() + kijunPanel.getWidth() / 2.0f - kiritoriPanel.getWidth() / 2.0f, kijunPanel.getY() + kijunPanel.getHeight() / 2.0f - kiritoriPanel.getHeight() / 2.0f, targetY - effectSprite.getY() + kijunPanel.getHeight() / 2.0f - kiritoriPanel.getHeight() / 2.0f, arcHeight);
            kiritoriPanel.addAction(scene.new FilterWrapper(glowMove));
        }
        scene.enemyActors.add(effectSprite);
        // Tag 1 is set on the container once it is listed in enemyActors.
        effectSprite.setTag(1);
        // The impact carries activeValue equal to durability, which is 99 in the withExtra case and otherwise
        // the item's durability.
        mySubject.activeValue = mySubject.durability;
        effectSprite.setUserData(mySubject);
        // The hit callback fires after effTime, when the panel's flight ends, and receives the
        // adjusted copy.
        scene.actionQueue.add(new DelayedAction(effTime, new HitAnimationCallback(this, effectSprite, mySubject, false)));
        scene.startEffect((Effect) scene.actionQueue.get(scene.actionQueue.size() - 1));
    }
}
