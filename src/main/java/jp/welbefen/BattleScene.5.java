package jp.welbefen;

import java.util.Iterator;
import java.util.List;

import s1.MotionBase;

import t0.CardStats;
import t0.EquipSlots;

/**
 * Battle screen. It builds the stop button and the equipped-card buttons, and on each update it
 * applies heal and damage ticks with floating numbers.
 */
public class BattleScene extends app.input.AbstractKeyHandler implements c2.Sprite.ClickListener, z1.Interactive {
    g1.SoundEffect beam;
    private g1.SoundEffect glow;
    private g1.SoundEffect flashOverlay;
    c2.Panel barSprite;
    private boolean hasLifestealFlag;
    c2.Panel backdropSprite;
    boolean autoPlay;
    private float[] cachedValues;
    private EquipSlots equipSlots;
    g2.TextLabel playerLabel;
    g2.TextLabel bonusLabel;
    private c2.Sprite backLayer;
    x1.ActorList msgBoard;
    CharacterSprite baseSprite;
    x1.ActorList baseBar;
    c2.Panel aimTarget;
    CharacterSprite defaultTarget;
    x1.ActorList enemyBar;
    private g1.SoundEffect helpBox;
    x1.ActorList counterSprite;
    ButtonPanel buttonPanel;
    CardStats playerStats;
    private c2.Panel cursorSprite;
    boolean battleOver;

    private c2.Panel[] sprites;
    private float baseScale;
    private boolean paused;
    t0.PlayerData gameData;
    c3.GlContext viewport;
    int savedScore;
    t0.PlayerHitPoints enemy;
    t0.StageRecord configStore;
    private List doomedItems;
    int turnCount;
    text.wrap.Image camera;
    text.wrap.Image enemyFont;
    float barWidth;
    app.input.ResourceLoader assetLoader;
    float barWidthB;
    private r0.CardRepository cardLookup;
    private List cardSprites;
    List activeSprites;
    private u2.SpriteAtlas atlas;
    private s2.TextureStore textureStore;
    c2.Sprite stopButton;
    c2.Panel overlaySprite;

    List hintBars;
    List enemyNumbers;
    List bulletPool;
    float lastWidth;
    List effects;
    List actionQueue;
    private float animTime;

    public class FilterWrapper extends MotionBase {

        @Override
        public float getValue(float delta, Object subject) {
            // subject must be an r1.Frame, or the cast throws ClassCastException.
            return this.valueFor(delta, (r1.Frame) subject);
        }

        // While paused the wrapped motion does not advance.
        public float valueFor(float delta, r1.Frame subject) {
            return !BattleScene.this.paused ? super.getValue(delta, subject) : delta;
        }

        public FilterWrapper(s1.Action inner) {
            super(inner);
        }

        public FilterWrapper(s1.Action... parts) {
            super(parts);
        }
    }

    /**
     * Builds the stop button and one toggle button per equipped card, lays the buttons out, then
     * packs the effect textures into one atlas.
     */
    public void setupItemButtons() {
        c2.Sprite button = this.assetLoader.createButton("btnStop");
        stopButton = button;
        // This right-aligns the stop button 10 from x = 800: a 64-wide button lands at 726.
        button.setPosition(800.0F - button.getWidth() - 10.0F, 10.0F);
        buttonPanel.addButton(stopButton);
        stopButton.setZOrder(12);
        stopButton.setFrame(29);
        registerTouchArea(stopButton);
        stopButton.setOnClickListener(this);
        int slot = 0;
        boolean hasItemCard = false;
        int buttonIndex = 0;
        // slot is raised before the switch, so it runs from 1 to slotCount. Any slot above 5 maps
        // to card id 0.
        while (slot < gameData.slotCount) {
            new t0.CardInfo();
            slot++;
            int cardId;
            switch (slot) {
                case 1:
                    cardId = equipSlots.slot1;
                    break;
                case 2:
                    cardId = equipSlots.slot2;
                    break;
                case 3:
                    cardId = equipSlots.slot3;
                    break;
                case 4:
                    cardId = equipSlots.slot4;
                    break;
                case 5:
                    cardId = equipSlots.slot5;
                    break;
                default:
                    cardId = 0;
                    break;
            }
            t0.CardEntry entry = cardLookup.findById(cardId);
            if (entry == null) {
                // An empty slot gets no button and does not advance buttonIndex, so the frames of
                // the existing buttons stay consecutive from 0.
                continue;
            }
            cardSprites.add(entry);
            t0.CardInfo info = lookupInfo(entry);
            entry.info = info;
            // The item effect textures are added to the atlas only when at least one equipped card
            // has typeIndex 4.
            if (info.typeIndex == 4) {
                hasItemCard = true;
            }
            c2.Sprite cardButton = this.assetLoader.createToggleButton("btn1", "btn2");
            cardButton.setY(390.0F);
            cardButton.setFrame(buttonIndex);
            buttonIndex++;
            cardButton.setOnClickListener(this);
            cardButton.setZOrder(3);
            addChild(cardButton);
            registerTouchArea(cardButton);
            cardButton.setBlendFunction(770, 771);
            activeSprites.add(cardButton);
            String[] prefixes = app.input.AssetNames.TYPE_PREFIXES;
            r1.Node icon = this.assetLoader.createPanel(prefixes[info.typeIndex] + info.nameSuffix);
            icon.setPosition(22.0F, 34.0F);
            icon.setZOrder(5);
            icon.setScale(1.8F);
            int id = info.id;
            // These icons sit slightly higher on the button.
            if (id == 143 || id == 144 || id == 146 || id == 147 || id == 149 || id == 150) {
                icon.setY(31.0F);
            }
            c2.Panel gauge = this.assetLoader.createPanel("gejiItem");
            gauge.setPosition(15.0F, 67.0F);
            gauge.setZOrder(5);
            gauge.setVisible(false);
            doomedItems.add(gauge);
            // The fill is inset 1.5 on each side and 1 at top and bottom: a 60×20 gauge gives a
            // 57×18 fill.
            x1.ActorList gaugeFill = new x1.ActorList(1.5F, 1.0F, gauge.getWidth() - 3.0F, gauge.getHeight() - 2.0F, viewport);
            gaugeFill.setBlendFunction(770, 771);
            gaugeFill.setAlpha(0.8F);
            gaugeFill.setColor(0.0F, 1.0F, 0.0F);
            gaugeFill.setZOrder(11);
            gauge.addChild(gaugeFill);
            this.assetLoader.trackShape(gaugeFill);
            hintBars.add(gaugeFill);
            // This is overwritten for every button, so after the loop it holds the last fill's
            // full width.
            lastWidth = gaugeFill.getWidth();
            gaugeFill.setFrame(1);
            cardButton.addChild(icon);
            cardButton.addChild(gauge);
            cardButton.setEnabled(false);
            cardButton.setMode(1);
            cardButton.setUserData(entry);
            // Item cards show only the count and an LV tag in the camera font. The continue skips
            // the level and caption labels that other types get.
            if (prefixes[info.typeIndex].equals("item")) {
                i3.TextAlign align = i3.TextAlign.RIGHT;
                r1.Node countLabel = new g2.TextLabel(57.0F, 17.0F, camera, "" + entry.level, 2, new g2.TextStyle(align), viewport);
                countLabel.setScale(0.65F);
                cardButton.addChild(countLabel);
                r1.Node levelTag = new g2.TextLabel(32.0F, 45.0F, camera, "LV", 2, new g2.TextStyle(align), viewport);
                levelTag.setScale(0.4F);
                cardButton.addChild(levelTag);
                continue;
            }
            i3.TextAlign align = i3.TextAlign.RIGHT;
            r1.Node levelTag = new g2.TextLabel(38.0F, 11.0F, enemyFont, "LV", 2, new g2.TextStyle(align), viewport);
            levelTag.setScale(0.4F);
            cardButton.addChild(levelTag);
            r1.Node levelLabel = new g2.TextLabel(73.0F, 9.0F, enemyFont, "" + entry.level, 2, new g2.TextStyle(align), viewport);
            levelLabel.setScale(0.45F);
            cardButton.addChild(levelLabel);
            // The leading line of spaces and the newline push the caption onto a second line.
            r1.Node captionLabel = new g2.TextLabel(46.0F, 11.0F, enemyFont, "            \n" + info.caption, 20, new g2.TextStyle(i3.TextAlign.CENTER), viewport);
            captionLabel.setScale(0.65F);
            cardButton.addChild(captionLabel);
        }
        // Spread the buttons horizontally depending on how many there are.
        int size = activeSprites.size();
        switch (size) {
            case 1:
                ((c2.Sprite) activeSprites.get(0)).setX(300.0F);
                break;
            case 2:
                ((c2.Sprite) activeSprites.get(0)).setX(250.0F);
                ((c2.Sprite) activeSprites.get(1)).setX(400.0F);
                break;
            case 3:
                ((c2.Sprite) activeSprites.get(0)).setX(225.0F);
                ((c2.Sprite) activeSprites.get(1)).setX(345.0F);
                ((c2.Sprite) activeSprites.get(2)).setX(465.0F);
                break;
            case 4:
                ((c2.Sprite) activeSprites.get(0)).setX(169.0F);
                ((c2.Sprite) activeSprites.get(1)).setX(287.0F);
                ((c2.Sprite) activeSprites.get(2)).setX(403.0F);
                ((c2.Sprite) activeSprites.get(3)).setX(519.0F);
                break;
            case 5:
                ((c2.Sprite) activeSprites.get(0)).setX(131.0F);
                ((c2.Sprite) activeSprites.get(1)).setX(238.0F);
                ((c2.Sprite) activeSprites.get(2)).setX(345.0F);
                ((c2.Sprite) activeSprites.get(3)).setX(452.0F);
                ((c2.Sprite) activeSprites.get(4)).setX(559.0F);
                break;
            default:
                break;
        }
        u2.SpriteAtlas itemAtlas = atlas = new u2.SpriteAtlas(textureStore, 2048, 2048, s2.TextureSettings.ATLAS_OPTIONS);
        // The level5 and level9 effects are always packed. The item effects join the same
        // 2048×2048 atlas only when an item card is equipped.
        if (hasItemCard) {
            this.assetLoader.addToAtlas(itemAtlas, "gfx/effect/item");
        }
        this.assetLoader.addToAtlas(atlas, "gfx/effect/level5");
        this.assetLoader.addToAtlas(atlas, "gfx/effect/level9");
        try {
            atlas.build(new x2.PackingBuilder(0, 0, 0));
        } catch (x2.AtlasBuilder.BuildException e) {
            e.printStackTrace();
        }
        atlas.load();
        this.assetLoader.trackAtlas(atlas);
    }

    /**
     * One battle tick. It does nothing under autoPlay. Otherwise the order is heal, then damage to
     * the enemy, then damage to the player and the state rolls.
     */
    public void updateBattle() {
        if (autoPlay) {
            return;
        }
        // This is only the display value. A hit above 99999 is still applied in full, but the
        // popup reads 99999.
        int shown = 99999;
        if (this.hasLifestealFlag) {
            CardStats stats = this.playerStats;
            int max = stats.maxValue;
            // This heals 5% of max, truncated: max 1000 heals 50 and max 19 heals 0. The amount is
            // capped at 99999, and current is clamped to max.
            int healed = (int) (max * 0.05F);
            if (healed > 99999) {
                healed = 99999;
            }
            if ((stats.current += healed) > max) {
                stats.current = max;
            }
            this.playerLabel.setText(this.playerStats.current + " / " + this.playerStats.maxValue);
            // The fill ratio is the width of the lost part: with barWidthB 200 and 150/200 HP it
            // is 50. The bar is then moved so its right edge stays at barWidthB + 15.
            this.msgBoard.setFillRatio(this.barWidthB - (float) this.playerStats.current / this.playerStats.maxValue * this.barWidthB);
            this.msgBoard.setX(this.barWidthB + 15.0F - this.msgBoard.getWidth());
            // Reuse a hidden label from the pool, or create a new one.
            g2.TextLabel label = null;
            // Heal numbers come from bulletPool in the camera font, and damage numbers from
            // enemyNumbers in enemyFont. Keeping the pools apart keeps each reused label in its
            // own font.
            Iterator iterator = this.bulletPool.iterator();
            while (iterator.hasNext()) {
                g2.TextLabel candidate = (g2.TextLabel) iterator.next();
                if (!candidate.isActive()) {
                    candidate.setVisible(true);
                    label = candidate;
                    break;
                }
            }
            if (label == null) {
                Object unusedStyle = g2.TextLabel.DEFAULT_STYLE;
                label = new g2.TextLabel(0.0F, 0.0F, this.camera, "", 5, new g2.TextStyle(i3.TextAlign.RIGHT), this.viewport);
                label.setScale(0.75F);
                this.bulletPool.add(label);
                label.setZOrder(25);
                addChild(label);
            }
            label.setPosition(this.baseSprite.getX(), this.baseSprite.getY());
            label.setText("" + healed);
            label.setVisible(true);
            label.runAction(new FilterWrapper(
                    new s1.CurveMotion(0.5F, label.getX(), label.getX(), label.getY(), label.getY(), 30.0F),
                    new s1.CurveMotion(0.3F, label.getX(), label.getX(), label.getY(), label.getY(), 10.0F)));
            refreshPlayerState();
            final g2.TextLabel shownLabel = label;
            this.actionQueue.add(new o1.DelayedAction(1.0F, new o1.DelayCallback() {
                @Override
                public void run(o1.DelayedAction action) {
                    shownLabel.setVisible(false);
                }
            }));
            // The delayed action just appended is the last element, so it is the one passed to
            // playEffect.
            playEffect((l1.Updatable) this.actionQueue.get(this.actionQueue.size() - 1));
        }
        if ((this.aimTarget != null && this.aimTarget.getState() == 1)
                || (this.defaultTarget != null && this.defaultTarget.getState() == 1)) {
            t0.PlayerHitPoints target = this.enemy;
            int damage = (int) (target.max / 10.0F);
            int current = target.current;
            // Damage is a tenth of max, truncated, and never takes the enemy below 1 HP. With max
            // 500 the hit is 50; at current 30 it becomes 29, which leaves 1.
            if (current > damage) {
                target.current = current - damage;
            } else {
                if (current <= 1) {
                    // Once the enemy is at 1 HP this returns from the whole method, so the
                    // player's damage and state rolls below are skipped for this call too.
                    return;
                }
                damage = current - 1;
                target.current = current - damage;
            }
            if (damage <= 99999) {
                shown = damage;
            }
            this.bonusLabel.setText(this.enemy.current + " / " + this.enemy.max);
            this.enemyBar.setFillRatio(this.barWidth - (float) this.enemy.current / this.enemy.max * this.barWidth);
            this.enemyBar.setX(this.barWidth + 15.0F - this.enemyBar.getWidth());
            g2.TextLabel label = null;
            Iterator iterator = this.enemyNumbers.iterator();
            while (iterator.hasNext()) {
                g2.TextLabel candidate = (g2.TextLabel) iterator.next();
                if (!candidate.isActive()) {
                    candidate.setVisible(true);
                    label = candidate;
                    break;
                }
            }
            if (label == null) {
                Object unusedStyle = g2.TextLabel.DEFAULT_STYLE;
                label = new g2.TextLabel(0.0F, 0.0F, this.enemyFont, "", 5, new g2.TextStyle(i3.TextAlign.RIGHT), this.viewport);
                label.setScale(0.75F);
                this.enemyNumbers.add(label);
                label.setZOrder(25);
                addChild(label);
            }
            if (this.aimTarget != null) {
                // aimTarget takes precedence. The popup is offset -15 in x and +25 in y from the
                // target's centre.
                label.setPosition(this.aimTarget.getX() + this.aimTarget.getWidth() / 2.0F - 15.0F, this.aimTarget.getY() + this.aimTarget.getHeight() / 2.0F + 25.0F);
            } else {
                label.setPosition(this.defaultTarget.getX() + this.defaultTarget.getWidth() / 2.0F - 15.0F, this.defaultTarget.getY() + this.defaultTarget.getHeight() / 2.0F + 25.0F);
            }
            label.setText("" + shown);
            label.setScale(0.75F);
            label.runAction(new FilterWrapper(
                    new s1.CurveMotion(0.5F, label.getX(), label.getX(), label.getY(), label.getY(), 30.0F),
                    new s1.CurveMotion(0.3F, label.getX(), label.getX(), label.getY(), label.getY(), 10.0F)));
            final g2.TextLabel shownLabel = label;
            this.actionQueue.add(new o1.DelayedAction(1.0F, new o1.DelayCallback() {
                @Override
                public void run(o1.DelayedAction action) {
                    shownLabel.setVisible(false);
                }
            }));
            playEffect((l1.Updatable) this.actionQueue.get(this.actionQueue.size() - 1));
            // The chance is 0.4 while the enemy is in phase 1 or the battle is over, and 0.2
            // otherwise.
            float chance = this.enemy.phase != 1 && !this.battleOver ? 0.2F : 0.4F;
            if (Math.random() < chance) {
                if (this.aimTarget != null) {
                    this.aimTarget.setFrame(0);
                    this.aimTarget.playAnimation();
                } else {
                    this.defaultTarget.setFrame(0);
                    this.defaultTarget.playAnimation();
                }
            }
        }
        if (this.baseSprite.getState() == 1) {
            CardStats stats = this.playerStats;
            int damage = (int) (stats.maxValue / 10.0F);
            int current = stats.current;
            // This follows the same tenth-of-max rule as the enemy. With maxValue 800 the hit is
            // 80; at current 50 it is cut to 49, which leaves the player at 1.
            if (current > damage) {
                stats.current = current - damage;
            } else {
                if (current <= 1) {
                    // Returning here at 1 HP also skips the state 2 and state 3 rolls below.
                    return;
                }
                damage = current - 1;
                stats.current = current - damage;
            }
            this.playerLabel.setText(this.playerStats.current + " / " + this.playerStats.maxValue);
            this.msgBoard.setFillRatio(this.barWidthB - (float) this.playerStats.current / this.playerStats.maxValue * this.barWidthB);
            this.msgBoard.setX(this.barWidthB + 15.0F - this.msgBoard.getWidth());
            g2.TextLabel label = null;
            Iterator iterator = this.enemyNumbers.iterator();
            while (iterator.hasNext()) {
                g2.TextLabel candidate = (g2.TextLabel) iterator.next();
                if (!candidate.isActive()) {
                    candidate.setVisible(true);
                    label = candidate;
                    break;
                }
            }
            if (label == null) {
                Object unusedStyle = g2.TextLabel.DEFAULT_STYLE;
                label = new g2.TextLabel(0.0F, 0.0F, this.enemyFont, "", 5, new g2.TextStyle(i3.TextAlign.RIGHT), this.viewport);
                label.setScale(0.75F);
                this.enemyNumbers.add(label);
                label.setZOrder(25);
                addChild(label);
            }
            label.setPosition(this.baseSprite.getX() - 15.0F, this.baseSprite.getY() + 25.0F);
            label.setText("" + damage);
            label.setScale(0.75F);
            label.runAction(new FilterWrapper(
                    new s1.CurveMotion(0.5F, label.getX(), label.getX(), label.getY(), label.getY(), 30.0F),
                    new s1.CurveMotion(0.3F, label.getX(), label.getX(), label.getY(), label.getY(), 10.0F)));
            final g2.TextLabel shownLabel = label;
            this.actionQueue.add(new o1.DelayedAction(1.0F, new o1.DelayCallback() {
                @Override
                public void run(o1.DelayedAction action) {
                    shownLabel.setVisible(false);
                }
            }));
            playEffect((l1.Updatable) this.actionQueue.get(this.actionQueue.size() - 1));
            // The longer the state lasts, the likelier it ends.
            turnCount++;
            if (Math.random() < turnCount / 10.0F) {
                this.baseSprite.setFrame(0);
                this.baseSprite.playAnimation();
                refreshPlayerState();
            }
        }
        // These are separate ifs, not else-if. If the block above changed the state, this block
        // can run in the same call and raise turnCount again.
        if (this.baseSprite.getState() == 2) {
            turnCount++;
            // The roll is certain from the fourth tick (4 / 4.0).
            if (Math.random() < turnCount / 4.0F) {
                this.baseSprite.setFrame(0);
                this.baseSprite.playAnimation();
                refreshPlayerState();
            }
        }
        if (this.baseSprite.getState() == 3) {
            turnCount++;
            // The roll is certain from the ninth tick (9 / 9.0).
            if (Math.random() < turnCount / 9.0F) {
                this.baseSprite.setFrame(0);
                this.baseSprite.playAnimation();
                refreshPlayerState();
            }
        }
    }
}
