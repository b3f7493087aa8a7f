/*
 * Ends one stage of a battle and sets up the next. When a stage is closing, or on any fire while
 * an arena battle is set, it resets the hint bars and the enemy and effect panels and animates the
 * defeated enemy out. On a regular stage it also flies exp, gold, jewel and item pickups toward
 * their icons. It then advances loadCount, picks the next stageKind from stageEnemies or a special
 * kind, and applies regeneration and level-ups. Each follow-up is a DelayedAction added to
 * battle.actionQueue and started with startEffect, and most receive this object so they can reach
 * the same scene fields later.
 */
package jp.welbefen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.input.GameDataTables;
import ease.Easing;
import model.Enemy;
import model.ItemData;
import model.LevelInfo;
import modifier.Action;
import modifier.ActionSequence;
import modifier.ColorTint;
import modifier.MoveAction;
import modifier.Pulse;
import modifier.Slide;
import motion.HorizontalMotion;
import motion.VerticalMotion;
import shape.ActorList;
import sprite.Image;
import sprite.Panel;
import sprite.Sprite;
import text.TextLabel;
import timer.DelayedAction;
import update.Effect;

/**
 * Timer callback for one stage step of the battle scene; every scene field it touches is reached
 * through handler.hitAction.battle. Each fire bumps bonusStep, and only a fire that sees closing or
 * arenaBattle runs the stage teardown, rewards and scheduling below.
 */
class StageTickAction implements timer.Action {
    /**
     * The only state of the action. All reads and writes go through handler.hitAction.battle, so
     * the object keeps nothing of its own between fires, and ResetEnemyAction is given this
     * handler directly.
     */
    final DamageHandler handler;
    
    StageTickAction(DamageHandler damageHandler)
    {
    	this.handler = damageHandler;
    }
    
    /**
     * Called on each timer fire. No local state survives between calls: the step count, the
     * closing flag, loadCount, stageKind and the reward counters all live on the battle scene, so
     * what one fire does depends on what earlier fires and other actions left there.
     */
    @Override
    public void run(DelayedAction action)
    {
      this.handler.hitAction.battle.bonusStep++;
      // BonusStepRunnable is posted to the UI thread on every fire, before the closing test, so it
      // runs whether or not the stage ends on this fire.
      this.handler.hitAction.battle.game.runOnUiThread(new BonusStepRunnable(this));
      
      // closing is cleared inside this block but arenaBattle is not, so a closing step runs once
      // per request while a finished battle repeats the block on every fire.
      if ((this.handler.hitAction.battle.closing) || (this.handler.hitAction.battle.arenaBattle))
      {
        // savedScore grows by one for each handled closing step, and on every fire once
        // arenaBattle is set.
        this.handler.hitAction.battle.savedScore += 1;
        this.handler.hitAction.battle.closing = false;
        // Every hint bar is reset to lastWidth, even when its grandparent panel is null. When
        // there is a panel, the label at child index 2 is shown, the panel is disabled and set to
        // frame 1, and the bar's direct parent is hidden. A bar with no grandparent keeps its
        // parent visible.
        Iterator hintBarIterator = this.handler.hitAction.battle.hintBars.iterator();
        while (hintBarIterator.hasNext())
        {
          ActorList hintBarList = (ActorList)hintBarIterator.next();
          hintBarList.setWidth(this.handler.hitAction.battle.lastWidth);
          Sprite panel = (Sprite)hintBarList.getParent().getParent();
          if (panel == null) {
            continue;
          }
          TextLabel label = (TextLabel)panel.getChild(2);
          label.setVisible(true);
          panel.setEnabled(false);
          panel.setFrame(1);
          hintBarList.getParent().setVisible(false);
        }
        
        if (!this.handler.hitAction.battle.arenaBattle) {
          // Only a regular stage plays quadLoopD on baseSprite here. In arena mode baseSprite
          // keeps whatever animation it already has.
          this.handler.hitAction.battle.baseSprite.animate(GameDataTables.quadLoopD);
        }
        if (this.handler.hitAction.battle.aimTarget != null) {
          this.handler.hitAction.battle.aimTarget.setVisible(false);
        }
        this.handler.hitAction.battle.cliffSprite.setVisible(false);
        this.handler.hitAction.battle.backdropSprite.clearModifiers();
        this.handler.hitAction.battle.enemyStatusPanel.setVisible(false);
        // Parks cliffSprite just beyond x = 0 by exactly its own width.
        this.handler.hitAction.battle.cliffSprite.setX(-this.handler.hitAction.battle.cliffSprite.getWidth());
        if ((!this.handler.hitAction.battle.arenaBattle) && (this.handler.hitAction.battle.defaultTarget != null)) {
          this.handler.hitAction.battle.defaultTarget.setFrame(5);
        }
        // This one easing instance is shared by the name-tag, image, marker and pickup move tweens
        // below. The bar motion near the end makes its own.
        Easing easing = Easing.create();
        String assetSuffix = "";
        // On stageKind 99 the art is looked up under the enemy id with r appended, so enemy id 12
        // looks up "12r". Other kinds use the bare id.
        if (this.handler.hitAction.battle.stageKind == 99) {
          assetSuffix = "r";
        }
        Panel nameTag = this.handler.hitAction.battle.assetLoader.getSprite(this.handler.hitAction.battle.enemy.id + assetSuffix);
        // Kind 0 enemies fade out in 1.5 s instead of 3 s. The same moveDuration also times
        // HideStageSpritesAction further down, so that step waits exactly as long as the fade.
        float moveDuration = 3.0F;
        if (this.handler.hitAction.battle.enemy.kind == 0) {
          moveDuration = 1.5F;
        }
        if (!this.handler.hitAction.battle.arenaBattle)
        {
          if (nameTag != null)
          {
            // The tag sits 10 px plus half its width from the left, and 1.5 of its heights minus
            // 30 above cliffSprite's y: a 40 px tall tag with cliff y 300 lands at y 270. It then
            // moves from aimTarget's position by -100 on x and +100 on y while tinted from 1 to 0
            // over moveDuration.
            nameTag.setPosition(10.0F + nameTag.getWidth() / 2.0F, this.handler.hitAction.battle.cliffSprite.getY() - (nameTag.getHeight() + nameTag.getHeight() / 2.0F) + 30.0F);
            nameTag.setZIndex(2);
            this.handler.hitAction.battle.addChild(nameTag);
            nameTag.setScale(2.2F);
            nameTag.setBlendFunction(770, 771);
            nameTag.addAction(this.handler.hitAction.battle.new FilterWrapper(new ActionSequence(new Action[] {
                new MoveAction(moveDuration, this.handler.hitAction.battle.aimTarget.getX(), this.handler.hitAction.battle.aimTarget.getX() - 100.0F, this.handler.hitAction.battle.aimTarget.getY(), this.handler.hitAction.battle.aimTarget.getY() + 100.0F, easing), 
                new ColorTint(moveDuration, 1.0F, 0.0F) })));
          }
          else
          {
            // With no name-tag sprite, the plain enemy image is loaded instead. It takes the place
            // of defaultTarget, which is hidden, and is shown flipped at frame 5 while it moves
            // from defaultTarget's position by the same 100 px offsets.
            Image enemyArt = this.handler.hitAction.battle.assetLoader.loadImage("" + this.handler.hitAction.battle.enemy.id);
            enemyArt.setPosition(10.0F + enemyArt.getWidth() / 2.0F, this.handler.hitAction.battle.cliffSprite.getY() - (enemyArt.getHeight() + enemyArt.getHeight() / 2.0F) + 30.0F);
            enemyArt.setZIndex(2);
            this.handler.hitAction.battle.addChild(enemyArt);
            this.handler.hitAction.battle.defaultTarget.setVisible(false);
            enemyArt.setScale(2.2F);
            enemyArt.setBlendFunction(770, 771);
            enemyArt.setFrame(5);
            enemyArt.setFlipped(true);
            enemyArt.addAction(this.handler.hitAction.battle.new FilterWrapper(new ActionSequence(new Action[] {
                new MoveAction(moveDuration, this.handler.hitAction.battle.defaultTarget.getX(), this.handler.hitAction.battle.defaultTarget.getX() - 100.0F, this.handler.hitAction.battle.defaultTarget.getY(), this.handler.hitAction.battle.defaultTarget.getY() + 100.0F, easing), 
                new ColorTint(moveDuration, 1.0F, 0.0F) })));
          }
          
          this.handler.hitAction.battle.marker.setVisible(true);
          // The marker is placed with its bottom edge at y 480, then drifts and fades with the
          // same offsets and duration as the name tag.
          this.handler.hitAction.battle.marker.setPosition(0.0F, 480.0F - this.handler.hitAction.battle.marker.getHeight());
          this.handler.hitAction.battle.marker.addAction(this.handler.hitAction.battle.new FilterWrapper(new ActionSequence(new Action[] {
              new MoveAction(moveDuration, this.handler.hitAction.battle.marker.getX(), this.handler.hitAction.battle.marker.getX() - 100.0F, this.handler.hitAction.battle.marker.getY(), this.handler.hitAction.battle.marker.getY() + 100.0F, easing), 
              new ColorTint(moveDuration, 1.0F, 0.0F) })));
        }
        // Only an active enemy on a regular stage is animated out. Its old modifiers are cleared
        // first so the new slides are the only ones applied, and it carries tag 2 until
        // ResetEnemyAction runs three seconds later.
        if (!this.handler.hitAction.battle.arenaBattle)
          if (this.handler.hitAction.battle.enemySprite.isActive())
          {
            this.handler.hitAction.battle.enemySprite.clearModifiers();
            this.handler.hitAction.battle.enemySprite.setTag(2);
            // 40% of living enemies slide back into baseSprite and record playerStageData.id
            // in effectList. The rest slide 300 px left.
            if (Math.random() < 0.4F)
            {
              this.handler.hitAction.battle.enemySprite.animate(GameDataTables.tenFrameLoopB);
              // The first slide carries the enemy to just left of baseSprite, at baseSprite's
              // lower edge less half the enemy height. The second slide moves it to 150 px past
              // baseSprite's x, shifted by a further half of its height.
              this.handler.hitAction.battle.enemySprite.addAction(this.handler.hitAction.battle.new FilterWrapper(new Action[] {
                  new Pulse(0.2F), 
                  new Slide(2.0F, this.handler.hitAction.battle.enemySprite.getX(), this.handler.hitAction.battle.baseSprite.getX() - this.handler.hitAction.battle.enemySprite.getWidth(), this.handler.hitAction.battle.enemySprite.getY(), this.handler.hitAction.battle.baseSprite.getY() + this.handler.hitAction.battle.baseSprite.getHeight() - this.handler.hitAction.battle.enemySprite.getHeight() / 2.0F, 200.0F), 
                  new Slide(0.8F, this.handler.hitAction.battle.baseSprite.getX() - this.handler.hitAction.battle.enemySprite.getWidth(), this.handler.hitAction.battle.baseSprite.getX() + 150.0F, this.handler.hitAction.battle.baseSprite.getY() + this.handler.hitAction.battle.baseSprite.getHeight() - this.handler.hitAction.battle.enemySprite.getHeight() / 2.0F, this.handler.hitAction.battle.baseSprite.getY() + this.handler.hitAction.battle.baseSprite.getHeight() - this.handler.hitAction.battle.enemySprite.getHeight(), 50.0F) }));
              
              // This branch is the only place in the method that records playerStageData.id in
              // effectList.
              this.handler.hitAction.battle.effectList.add(Integer.valueOf(this.handler.hitAction.battle.playerStageData.id));
            }
            else
            {
              this.handler.hitAction.battle.enemySprite.animate(GameDataTables.sevenFrameLoopB);
              this.handler.hitAction.battle.enemySprite.addAction(this.handler.hitAction.battle.new FilterWrapper(new Action[] {
                  new Pulse(0.2F), 
                  new Slide(2.0F, this.handler.hitAction.battle.enemySprite.getX(), this.handler.hitAction.battle.enemySprite.getX() - 300.0F, this.handler.hitAction.battle.enemySprite.getY(), this.handler.hitAction.battle.enemySprite.getY(), 100.0F) }));
            }
            
            // Both exit branches reset the enemy through the same ResetEnemyAction after 3 s.
            this.handler.hitAction.battle.actionQueue.add(new DelayedAction(3.0F, new ResetEnemyAction(this.handler)));
            // startEffect is given the entry just added, read back as the last element of
            // actionQueue. Every delayed action in this method is queued with the same
            // add-then-start pair.
            this.handler.hitAction.battle.startEffect((Effect)this.handler.hitAction.battle.actionQueue.get(this.handler.hitAction.battle.actionQueue.size() - 1));
          }
        // The pWaku2 frame is placed at backdropSprite and tinted from 1 to 0 over 1.5 s. It is
        // later passed to HideStageSpritesAction together with the name tag.
        Panel wakuPanel = this.handler.hitAction.battle.assetLoader.getSprite("pWaku2");
        wakuPanel.setPosition(this.handler.hitAction.battle.backdropSprite);
        wakuPanel.setZIndex(2);
        wakuPanel.setBlendFunction(770, 771);
        this.handler.hitAction.battle.addChild(wakuPanel);
        wakuPanel.addAction(this.handler.hitAction.battle.new FilterWrapper(new ColorTint(1.5F, 1.0F, 0.0F)));
        // Each panel and its child 1 get tag 0 and are hidden and reset, so no stale state is
        // left when the lists are cleared below.
        Iterator effectListIterator = this.handler.hitAction.battle.effects.iterator();
        while (effectListIterator.hasNext())
        {
          Panel effectPanel = (Panel)effectListIterator.next();
          effectPanel.setTag(0);
          effectPanel.getChild(1).setTag(0);
          effectPanel.setVisible(false);
          effectPanel.clearModifiers();
        }
        Iterator enemyActorIterator = this.handler.hitAction.battle.enemyActors.iterator();
        while (enemyActorIterator.hasNext())
        {
          Panel enemyPanel = (Panel)enemyActorIterator.next();
          enemyPanel.setTag(0);
          enemyPanel.getChild(1).setTag(0);
          enemyPanel.setVisible(false);
          enemyPanel.clearModifiers();
        }
        // Re-sorts the children after the z index of 2 was set on the name tag, image and frame
        // above.
        this.handler.hitAction.battle.sortChildren();
        float targetX;
        float targetWidth;
        // Pickups start centred on aimTarget when it exists, otherwise on defaultTarget. The same
        // width also sets how far they scatter.
        if (this.handler.hitAction.battle.aimTarget != null)
        {
          targetX = this.handler.hitAction.battle.aimTarget.getX();
          targetWidth = this.handler.hitAction.battle.aimTarget.getWidth();
        }
        else
        {
          targetX = this.handler.hitAction.battle.defaultTarget.getX();
          targetWidth = this.handler.hitAction.battle.defaultTarget.getWidth();
        }
        
        // exp is declared outside the reward block because it is added to gameData.exp only after
        // all the stage scheduling below.
        int exp = 0;
        
        if (!this.handler.hitAction.battle.arenaBattle)
        {
          int i;
          // A new particles list is made on each reward step, and it collects every pickup panel
          // spawned below.
          this.handler.hitAction.battle.particles = new ArrayList();
          // Exp scales with configStore.level times (level/20 + 1) squared. For example, level 10
          // with expCount 4 gives 4 * 10 * 2.25 = 90. Gold uses (level/50 + 1) squared, so
          // goldCount 5 gives 5 * 10 * 1.44 = 72.
          exp = (int)((float)this.handler.hitAction.battle.enemy.expCount * this.handler.hitAction.battle.configStore.level * ((this.handler.hitAction.battle.configStore.level / 20.0F + 1.0F) * (this.handler.hitAction.battle.configStore.level / 20.0F + 1.0F)));
          int gold = (int)((float)this.handler.hitAction.battle.enemy.goldCount * this.handler.hitAction.battle.configStore.level * ((this.handler.hitAction.battle.configStore.level / 50.0F + 1.0F) * (this.handler.hitAction.battle.configStore.level / 50.0F + 1.0F)));
          if (this.handler.hitAction.battle.configStore.stage > 60)
          {
            // Past stage 60, each value is divided by configStore.level using integer division and
            // then multiplied by 100, which removes the level factor. For example, gold 72 at
            // level 10 becomes 72 / 10 * 100 = 700. The boosts below are applied after this step.
            gold = gold / this.handler.hitAction.battle.configStore.level * 100;
            exp = exp / this.handler.hitAction.battle.configStore.level * 100;
          }
          // Doubling comes before the 1.2 boost, and each result is truncated, so exp 90 with both
          // becomes 180 and then 216. Gold follows the same order with cancelRequested and then
          // goldBoost.
          if (this.handler.hitAction.battle.hasReflectFlag) {
            exp *= 2;
          }
          if (this.handler.hitAction.battle.expBoost) {
            exp = (int)(exp * 1.2F);
          }
          if (this.handler.hitAction.battle.cancelRequested) {
            gold *= 2;
          }
          if (this.handler.hitAction.battle.goldBoost) {
            gold = (int)(gold * 1.2F);
          }
          // expCountLabel accumulates the exp value and goldCountLabel the gold value. The
          // seventh-digit check below relies on expCountLabel having just grown by exp.
          this.handler.hitAction.battle.expCountLabel.setTag(this.handler.hitAction.battle.expCountLabel.getTag() + exp);
          this.handler.hitAction.battle.goldCountLabel.setTag(this.handler.hitAction.battle.goldCountLabel.getTag() + gold);
          // UpdateCounterLabelsAction runs 1.2 s later, by which time the tags already hold the
          // new totals.
          this.handler.hitAction.battle.actionQueue.add(
        		  new DelayedAction(1.2F, new UpdateCounterLabelsAction(this)));
          this.handler.hitAction.battle.startEffect((Effect)this.handler.hitAction.battle.actionQueue.get(this.handler.hitAction.battle.actionQueue.size() - 1));
          // Shift the counter left once it gains a seventh digit
          if ((this.handler.hitAction.battle.expCountLabel.getTag() >= 1000000) && (this.handler.hitAction.battle.expCountLabel.getTag() - exp < 1000000))
          {
            // For example, a tag of 999,950 plus exp 90 gives 1,000,040, so the icon and the label
            // each move 15 px left once. Later gains above a million leave them where they are.
            this.handler.hitAction.battle.expIcon.setX(this.handler.hitAction.battle.expIcon.getX() - 15.0F);
            this.handler.hitAction.battle.expCountLabel.setX(this.handler.hitAction.battle.expCountLabel.getX() - 15.0F);
          }
          // One exp pickup is spawned per unit of enemy.expCount, not per point of exp. So
          // expCount 4 gives four sprites whatever the multipliers.
          for (i = 0; i < this.handler.hitAction.battle.enemy.expCount; i++)
          {
            // delay lies from 0 to 10, so the opening Pulse lasts from 0 to about 0.33 s, which
            // staggers the pickups.
            float delay = (float)Math.random() * 10.0F;
            Panel expPanel = this.handler.hitAction.battle.assetLoader.getSprite("exp");
            expPanel.setBlendFunction(770, 771);
            this.handler.hitAction.battle.addChild(expPanel);
            expPanel.setScale(1.0F);
            expPanel.setAlpha(0.8F);
            // spawnX centres the pickup on the target, and scatterOffset lies from minus half the
            // target width up to just under plus half. For example, a 100 px target at x 200 with
            // a 20 px pickup gives spawnX 240 and offsets from -50 to just under 50.
            float spawnX = targetX + targetWidth / 2.0F - expPanel.getWidth() / 2.0F;
            float scatterRange = targetWidth;
            float scatterOffset = (float)Math.random() * scatterRange - scatterRange / 2.0F;
            expPanel.setPosition(spawnX, this.handler.hitAction.battle.cliffSprite.getY());
            this.handler.hitAction.battle.particles.add(expPanel);
            // The pickup slides sideways to its scattered x at cliff height. It then moves to
            // expIcon's x at y 10 while its tint goes from 0.8 to 0.4, and ends with a 0.1 s tint
            // from 0.4 to 0.
            expPanel.addAction(this.handler.hitAction.battle.new FilterWrapper(new Action[] {
                new Pulse(delay / 30.0F), 
                new ActionSequence(new Action[] {
                    new Slide(0.6F, spawnX, spawnX + scatterOffset, this.handler.hitAction.battle.cliffSprite.getY(), this.handler.hitAction.battle.cliffSprite.getY(), 40.0F) }), 
                    new ActionSequence(new Action[] {
                    new MoveAction(0.6F, spawnX + scatterOffset, this.handler.hitAction.battle.expIcon.getX(), this.handler.hitAction.battle.cliffSprite.getY(), 10.0F, easing), 
                    new ColorTint(0.6F, 0.8F, 0.4F) }), 
                    new ColorTint(0.1F, 0.4F, 0.0F) }));
          }
          // Gold pickups follow the same pattern, one per goldCount, and fly to goldIcon.
          for (i = 0; i < this.handler.hitAction.battle.enemy.goldCount; i++)
          {
            float delay = (float)Math.random() * 10.0F;
            Panel goldPanel = this.handler.hitAction.battle.assetLoader.getSprite("gold");
            goldPanel.setBlendFunction(770, 771);
            this.handler.hitAction.battle.addChild(goldPanel);
            goldPanel.setScale(1.0F);
            goldPanel.setAlpha(0.8F);
            float spawnX = targetX + targetWidth / 2.0F - goldPanel.getWidth() / 2.0F;
            float scatterRange = targetWidth;
            float scatterOffset = (float)Math.random() * scatterRange - scatterRange / 2.0F;
            goldPanel.setPosition(spawnX, this.handler.hitAction.battle.cliffSprite.getY());
            this.handler.hitAction.battle.particles.add(goldPanel);
            goldPanel.addAction(this.handler.hitAction.battle.new FilterWrapper(new Action[] {
                new Pulse(delay / 30.0F), 
                new ActionSequence(new Action[] {
                    new Slide(0.6F, spawnX, spawnX + scatterOffset, this.handler.hitAction.battle.cliffSprite.getY(), this.handler.hitAction.battle.cliffSprite.getY(), 40.0F) }), 
                    new ActionSequence(new Action[] {
                    new MoveAction(0.6F, spawnX + scatterOffset, this.handler.hitAction.battle.goldIcon.getX(), this.handler.hitAction.battle.cliffSprite.getY(), 10.0F, easing), 
                    new ColorTint(0.6F, 0.8F, 0.4F) }), 
                    new ColorTint(0.1F, 0.4F, 0.0F) }));
          }
          // The jewel test compares an int from 0 to 99 with dropRate. So 3 gives 3%, dropBoost
          // alone (3.6) lets 0 to 3 pass for 4%, and both boosts (7.2) let 0 to 7 pass for 8%.
          // stageKind 93 always drops one.
          float dropRate = 3.0F;
          if (this.handler.hitAction.battle.juelRateBoost) {
            dropRate = 6.0F;
          }
          if (this.handler.hitAction.battle.dropBoost) {
            dropRate *= 1.2F;
          }
          if ((int)(Math.random() * 100.0D) < dropRate || this.handler.hitAction.battle.stageKind == 93)
          {
            float delay = (float)Math.random() * 10.0F;
            Panel juelPanel = this.handler.hitAction.battle.assetLoader.getSprite("juel");
            juelPanel.setBlendFunction(770, 771);
            this.handler.hitAction.battle.addChild(juelPanel);
            juelPanel.setScale(1.4F);
            juelPanel.setAlpha(0.8F);
            float spawnX = targetX + targetWidth / 2.0F - juelPanel.getWidth() / 2.0F;
            float scatterRange = targetWidth;
            float scatterOffset = (float)Math.random() * scatterRange - scatterRange / 2.0F;
            juelPanel.setPosition(spawnX, this.handler.hitAction.battle.cliffSprite.getY());
            this.handler.hitAction.battle.particles.add(juelPanel);
            juelPanel.addAction(this.handler.hitAction.battle.new FilterWrapper(new Action[] {
                new Pulse(delay / 30.0F), 
                new ActionSequence(new Action[] {
                    new Slide(0.6F, spawnX, spawnX + scatterOffset, this.handler.hitAction.battle.cliffSprite.getY(), this.handler.hitAction.battle.cliffSprite.getY(), 40.0F) }), 
                    new ActionSequence(new Action[] {
                    new MoveAction(0.6F, spawnX + scatterOffset, this.handler.hitAction.battle.jewelIcon.getX(), this.handler.hitAction.battle.cliffSprite.getY(), 10.0F, easing), 
                    new ColorTint(0.6F, 0.8F, 0.4F) }), 
                    new ColorTint(0.1F, 0.4F, 0.0F) }));
            // AddRandomCountAction is queued only when a jewel drops, and runs 1.2 s later.
            this.handler.hitAction.battle.actionQueue.add(
            		new DelayedAction(1.2F, new AddRandomCountAction(this)));
            this.handler.hitAction.battle.startEffect((Effect)this.handler.hitAction.battle.actionQueue.get(this.handler.hitAction.battle.actionQueue.size() - 1));
          }
          // Both rates start from the enemy's own chances. A base card with imageNo 16 doubles the
          // item rate and multiplies the special rate by 1.5, and rareBoost multiplies the special
          // rate by 1.5 again. Past stage 60 both rates are cut to a tenth, except on stageKind
          // 99.
          float itemRate = this.handler.hitAction.battle.enemy.dropChance;
          float godRate = this.handler.hitAction.battle.enemy.altDropChance;
          if (this.handler.hitAction.battle.baseCard.imageNo == 16)
          {
            itemRate *= 2.0F;
            godRate *= 1.5F;
          }
          if (this.handler.hitAction.battle.rareBoost) {
            godRate *= 1.5F;
          }
          if (this.handler.hitAction.battle.configStore.stage > 60)
          {
            if (this.handler.hitAction.battle.stageKind != 99)
            {
              itemRate /= 10.0F;
              godRate /= 10.0F;
            }
          }
          // Special drop: skipped when the enemy type is 0 and counterLabelB has reached 4, and for
          // stage kinds of 99 and up. The chance is int((godRate + luck*godRate/10)/1.5). For
          // example, godRate 3 with luck 5 gives (3+1.5)/1.5 = 3, so 3%.
          if (((this.handler.hitAction.battle.enemy.kind != 0) || (this.handler.hitAction.battle.counterLabelB.getTag() < 4)) && (this.handler.hitAction.battle.stageKind < 99) && ((int)(Math.random() * 100.0D) < (int)((godRate + this.handler.hitAction.battle.playerStats.luck * godRate / 10.0F) / 1.5F)))
          {
            // A special drop records altItemId in effectList and sends the takara2 sprite toward
            // treasureIcon. IncrementCounterAction follows 1.2 s later.
            this.handler.hitAction.battle.effectList.add(Integer.valueOf(this.handler.hitAction.battle.enemy.altItemId));
            float delay = (float)Math.random() * 10.0F;
            Panel godPanel = this.handler.hitAction.battle.assetLoader.getSprite("takara2");
            godPanel.setScale(1.4F);
            godPanel.setBlendFunction(770, 771);
            this.handler.hitAction.battle.addChild(godPanel);
            godPanel.setAlpha(0.8F);
            float spawnX = targetX + targetWidth / 2.0F - godPanel.getWidth() / 2.0F;
            float scatterRange = targetWidth;
            float scatterOffset = (float)Math.random() * scatterRange - scatterRange / 2.0F;
            godPanel.setPosition(spawnX, this.handler.hitAction.battle.cliffSprite.getY());
            this.handler.hitAction.battle.particles.add(godPanel);
            godPanel.addAction(this.handler.hitAction.battle.new FilterWrapper(new Action[] {
                new Pulse(delay / 30.0F), 
                new ActionSequence(new Action[] {
                    new Slide(0.6F, spawnX, spawnX + scatterOffset, this.handler.hitAction.battle.cliffSprite.getY(), this.handler.hitAction.battle.cliffSprite.getY(), 40.0F) }), 
                    new ActionSequence(new Action[] {
                    new MoveAction(0.6F, spawnX + scatterOffset, this.handler.hitAction.battle.treasureIcon.getX(), this.handler.hitAction.battle.cliffSprite.getY(), 10.0F, easing), 
                    new ColorTint(0.6F, 0.8F, 0.4F) }), 
                    new ColorTint(0.1F, 0.4F, 0.0F) }));
            this.handler.hitAction.battle.actionQueue.add(
            		new DelayedAction(1.2F, new IncrementCounterAction(this)));
            this.handler.hitAction.battle.startEffect((Effect)this.handler.hitAction.battle.actionQueue.get(this.handler.hitAction.battle.actionQueue.size() - 1));
          }
          else if (((this.handler.hitAction.battle.enemy.kind != 0) || (this.handler.hitAction.battle.counterLabelB.getTag() < 4)) && ((int)(Math.random() * 100.0D) < (int)((itemRate + this.handler.hitAction.battle.playerStats.luck * itemRate / 10.0F) / 1.5F)))
          {
            ItemData itemToDrop = null;
            if (this.handler.hitAction.battle.stageKind == 99)
            {
              // On stageKind 99 a random item is taken from the query result, which is bounded by
              // the current configStore.stage. The result must not be empty, since get(0) on an
              // empty list throws. Other kinds record enemy.itemId.
              List itemList = this.handler.hitAction.battle.itemRegistry.query("STAGE <=" + this.handler.hitAction.battle.configStore.stage + " AND KIND != 7 AND KIND != 8 AND JUEL = 0 AND ID != 88");
              itemToDrop = (ItemData)itemList.get((int)(Math.random() * itemList.size()));
              this.handler.hitAction.battle.effectList.add(Integer.valueOf(itemToDrop.id));
            }
            else
            {
              this.handler.hitAction.battle.effectList.add(Integer.valueOf(this.handler.hitAction.battle.enemy.itemId));
            }
            float delay = (float)Math.random() * 10.0F;
            Panel itemPanel;
            if (this.handler.hitAction.battle.stageKind == 99)
            {
              // The stageKind 99 drop shows the chosen item's own sprite, named by its category
              // name plus imageNo and scaled to 1.8. Other kinds show the takara sprite at 1.4.
              itemPanel = this.handler.hitAction.battle.assetLoader.getSprite(GameDataTables.categoryNames[itemToDrop.category] + itemToDrop.imageNo);
              itemPanel.setScale(1.8F);
            }
            else
            {
              itemPanel = this.handler.hitAction.battle.assetLoader.getSprite("takara");
              itemPanel.setScale(1.4F);
            }
            itemPanel.setBlendFunction(770, 771);
            this.handler.hitAction.battle.addChild(itemPanel);
            itemPanel.setAlpha(0.8F);
            float spawnX = targetX + targetWidth / 2.0F - itemPanel.getWidth() / 2.0F;
            float scatterRange = targetWidth;
            float scatterOffset = (float)Math.random() * scatterRange - scatterRange / 2.0F;
            itemPanel.setPosition(spawnX, this.handler.hitAction.battle.cliffSprite.getY());
            this.handler.hitAction.battle.particles.add(itemPanel);
            itemPanel.addAction(this.handler.hitAction.battle.new FilterWrapper(new Action[] {
                new Pulse(delay / 30.0F), 
                new ActionSequence(new Action[] {
                    new Slide(0.6F, spawnX, spawnX + scatterOffset, this.handler.hitAction.battle.cliffSprite.getY(), this.handler.hitAction.battle.cliffSprite.getY(), 40.0F) }), 
                    new ActionSequence(new Action[] {
                    new MoveAction(0.6F, spawnX + scatterOffset, this.handler.hitAction.battle.treasureIcon.getX(), this.handler.hitAction.battle.cliffSprite.getY(), 10.0F, easing), 
                    new ColorTint(0.6F, 0.8F, 0.4F) }), 
                    new ColorTint(0.1F, 0.4F, 0.0F) }));
            // This action is queued 1.2 s after an item drop, just as IncrementCounterAction is
            // after a special drop.
            this.handler.hitAction.battle.actionQueue.add(
            		new DelayedAction(1.2F, new IncrementOtherCounterAction(this)));
            this.handler.hitAction.battle.startEffect((Effect)this.handler.hitAction.battle.actionQueue.get(this.handler.hitAction.battle.actionQueue.size() - 1));
          }
        }
        // This runs after moveDuration, when the name-tag and frame tweens have ended. nameTag may
        // be null if getSprite returned none.
        this.handler.hitAction.battle.actionQueue.add(
        		new DelayedAction(moveDuration, new HideStageSpritesAction(this, nameTag, wakuPanel)));
        this.handler.hitAction.battle.startEffect((Effect)this.handler.hitAction.battle.actionQueue.get(this.handler.hitAction.battle.actionQueue.size() - 1));
        // Child 0 of every enemy and effect panel loses its modifiers before both lists are
        // emptied. After clear(), those panels can no longer be reached through the lists.
        for (Panel enemyPanel : (List<Panel>)this.handler.hitAction.battle.enemyActors) {
          ((Panel)enemyPanel.getChild(0)).clearModifiers();
        }
        for (Panel effectPanel : (List<Panel>)this.handler.hitAction.battle.effects) {
          ((Panel)effectPanel.getChild(0)).clearModifiers();
        }
        this.handler.hitAction.battle.enemyActors.clear();
        this.handler.hitAction.battle.effects.clear();
        // previousLoadCount measures how far loadCount advanced on this step (1, or 2 after a skip)
        // for the bar animation below.
        int previousLoadCount = this.handler.hitAction.battle.loadCount;
        // loadCount counts the steps of the run. The comparisons with configStore.stepCount below
        // choose between a normal step, the second-last step, the final step and the end.
        this.handler.hitAction.battle.loadCount += 1;
        // delay starts at 2 s, and the branches below may replace it. The value times
        // StageStartAction, and ChooseNextStageAction one second earlier.
        float delay = 2.0F;
        // After arenaBattle the stage kind only advances by one. The animation plays at 0.2 s and
        // the stage finishes at 1.0 s, and loadCount scheduling is skipped.
        if (this.handler.hitAction.battle.arenaBattle)
        {
          // Arena mode simply moves to the next stageKind, with no random choice, no bar motion
          // and no level-up check.
          this.handler.hitAction.battle.stageKind += 1;
          this.handler.hitAction.battle.actionQueue.add(
        		  new DelayedAction(0.2F, new PlaySpriteAnimationAction(this)));
          this.handler.hitAction.battle.startEffect((Effect)this.handler.hitAction.battle.actionQueue.get(this.handler.hitAction.battle.actionQueue.size() - 1));
          this.handler.hitAction.battle.actionQueue.add(
        		  new DelayedAction(1.0F, new FinishStageAction(this)));
          this.handler.hitAction.battle.startEffect((Effect)this.handler.hitAction.battle.actionQueue.get(this.handler.hitAction.battle.actionQueue.size() - 1));
          if (this.handler.hitAction.battle.energyRegen)
          {
            // Regeneration is 30% of the maximum, truncated and then capped. For example,
            // maxHp 95 gives 28.
            int regenAmount = (int)(this.handler.hitAction.battle.playerStats.maxHp * 0.3F);
            this.handler.hitAction.battle.playerStats.hp += regenAmount;
            if (this.handler.hitAction.battle.playerStats.hp > this.handler.hitAction.battle.playerStats.maxHp) {
              this.handler.hitAction.battle.playerStats.hp = this.handler.hitAction.battle.playerStats.maxHp;
            }
            this.handler.hitAction.battle.playerLabel.setText(this.handler.hitAction.battle.playerStats.hp + " / " + this.handler.hitAction.battle.playerStats.maxHp);
            // The bar width is the empty fraction of barWidthB, right-aligned at 15 + barWidthB.
            // For example, barWidthB 200 with hp 50 of 100 gives width 100 at x 115.
            this.handler.hitAction.battle.playerHpBar.setWidth(this.handler.hitAction.battle.barWidthB - this.handler.hitAction.battle.barWidthB * ((float)this.handler.hitAction.battle.playerStats.hp / this.handler.hitAction.battle.playerStats.maxHp));
            this.handler.hitAction.battle.playerHpBar.setX(15.0F + this.handler.hitAction.battle.barWidthB - this.handler.hitAction.battle.playerHpBar.getWidth());
          }
          // BP regeneration works the same way as HP: 30% of maxBp, truncated, added to bp and
          // capped. The label shows bp truncated to an int.
          if (this.handler.hitAction.battle.expRegen)
          {
        	int regenAmount = (int)(this.handler.hitAction.battle.playerStats.maxBp * 0.3F);
            this.handler.hitAction.battle.playerStats.bp += (float)regenAmount;
            if (this.handler.hitAction.battle.playerStats.bp > this.handler.hitAction.battle.playerStats.maxBp) {
              this.handler.hitAction.battle.playerStats.bp = this.handler.hitAction.battle.playerStats.maxBp;
            }
            this.handler.hitAction.battle.levelLabel.setText((int)this.handler.hitAction.battle.playerStats.bp + " / " + this.handler.hitAction.battle.playerStats.maxBp);
            this.handler.hitAction.battle.playerBpBar.setWidth(this.handler.hitAction.battle.barWidthB - this.handler.hitAction.battle.barWidthB * ((float)(int)this.handler.hitAction.battle.playerStats.bp / this.handler.hitAction.battle.playerStats.maxBp));
            this.handler.hitAction.battle.playerBpBar.setX(15.0F + this.handler.hitAction.battle.barWidthB - this.handler.hitAction.battle.playerBpBar.getWidth());
          }
        }
        else
        {
          // Past the last step, stageKind becomes stageEnemies.size(), one beyond the last valid
          // index. The boss icon is tinted and the next stage starts after 1 s, and no next-stage
          // choice or bar motion is queued.
          if (this.handler.hitAction.battle.loadCount > this.handler.hitAction.battle.configStore.stepCount)
          {
            this.handler.hitAction.battle.stageKind = this.handler.hitAction.battle.stageEnemies.size();
            if (!this.handler.hitAction.battle.arenaBattle) {
              this.handler.hitAction.battle.bossIcon.addAction(new ColorTint(1.0F, 1.0F, 0.0F));
            }
            delay = 1.0F;
          }
          else
          {
            // On the final step the last card is used. Its kind value from 1 to 5 picks the
            // runnable posted to the UI thread, and any other value posts nothing.
            if (this.handler.hitAction.battle.loadCount == this.handler.hitAction.battle.configStore.stepCount)
            {
              // The final step uses the last entry of stageEnemies, an index the random picks
              // below do not produce because they stop at size - 2.
              this.handler.hitAction.battle.stageKind = (this.handler.hitAction.battle.stageEnemies.size() - 1);
              Enemy card = (Enemy)this.handler.hitAction.battle.stageEnemies.get(this.handler.hitAction.battle.stageKind);
              if (!this.handler.hitAction.battle.arenaBattle)
              {
                if (card.kind == 1) {
                  this.handler.hitAction.battle.game.runOnUiThread(new CueOneRunnable(this));
                }
                if (card.kind == 2) {
                  this.handler.hitAction.battle.game.runOnUiThread(new CueTwoRunnable(this));
                }
                if (card.kind == 3) {
                  this.handler.hitAction.battle.game.runOnUiThread(new CueThreeRunnable(this));
                }
                if (card.kind == 4) {
                  this.handler.hitAction.battle.game.runOnUiThread(new CueFourRunnable(this));
                }
                if (card.kind == 5) {
                  this.handler.hitAction.battle.game.runOnUiThread(new CueFiveRunnable(this));
                }
              }
              Panel warningPanel = this.handler.hitAction.battle.assetLoader.getSprite("worning");
              // The worning sprite is centred on the point 400, 240 and runs four 0.5 s tints that
              // alternate between 0 and 1, two seconds in all. This matches the 2 s
              // CloseDialogAction that receives it.
              warningPanel.setPosition(400.0F - warningPanel.getWidth() / 2.0F, 240.0F - warningPanel.getHeight() / 2.0F);
              this.handler.hitAction.battle.addChild(warningPanel);
              warningPanel.addAction(this.handler.hitAction.battle.new FilterWrapper(new Action[] {
                  new ColorTint(0.5F, 0.0F, 1.0F), 
                      new ColorTint(0.5F, 1.0F, 0.0F), 
                      new ColorTint(0.5F, 0.0F, 1.0F), 
                      new ColorTint(0.5F, 1.0F, 0.0F) }));

              this.handler.hitAction.battle.actionQueue.add(
              		new DelayedAction(2.0F, new CloseDialogAction(this, warningPanel)));
              this.handler.hitAction.battle.startEffect((Effect)this.handler.hitAction.battle.actionQueue.get(this.handler.hitAction.battle.actionQueue.size() - 1));
              
              // With 2.2 s on the final step, ChooseNextStageAction runs after 1.2 s.
              delay = 2.2F;
            }
            else if (this.handler.hitAction.battle.loadCount == this.handler.hitAction.battle.configStore.stepCount - 1)
            {
              // The second-last step uses a fixed 2 s and never skips, so the next fire lands
              // exactly on the final step.
              delay = 2.0F;
            }
            else
            {
              // Either 2 or 4; a long step also skips one step ahead
              delay = (int)(Math.random() * 2.0D + 1.0D) * 2.0F;
              if (delay == 4.0F) {
                this.handler.hitAction.battle.loadCount += 1;
              }
            }
            // After a skip of two steps loadCount can land exactly on stepCount. In that case no
            // pick happens here and stageKind keeps its current value.
            if (this.handler.hitAction.battle.loadCount != this.handler.hitAction.battle.configStore.stepCount)
            {
              // Pick the next stage, with a one-time chance of a special one
              int previousStage = this.handler.hitAction.battle.stageKind;
              if ((this.handler.hitAction.battle.counterLabelB.getTag() < 4) && (this.handler.hitAction.battle.loadCount != this.handler.hitAction.battle.configStore.stepCount) && (!this.handler.hitAction.battle.randomSpawned))
              {
                // roll runs from 1 to 100. Values 1 to 12 give stageKind 99 (12%); 13 to 15 give
                // 91, 16 to 18 give 92, and 19 to 21 give 93 (3% each); 22 to 100 pick a regular
                // enemy. Once a special kind is set, randomSpawned blocks any more, and none is
                // offered after counterLabelB reaches 4.
                int roll = (int)(Math.random() * 100.0D) + 1;
                if (roll <= 12)
                {
                  this.handler.hitAction.battle.stageKind = 99;
                  this.handler.hitAction.battle.randomSpawned = true;
                }
                else if (roll <= 15)
                {
                  this.handler.hitAction.battle.stageKind = 91;
                  this.handler.hitAction.battle.randomSpawned = true;
                }
                else if (roll <= 18)
                {
                  this.handler.hitAction.battle.stageKind = 92;
                  this.handler.hitAction.battle.randomSpawned = true;
                }
                else if (roll <= 21)
                {
                  this.handler.hitAction.battle.stageKind = 93;
                  this.handler.hitAction.battle.randomSpawned = true;
                }
                else
                {
                  // A regular pick is an index from 0 to size - 2, which holds the last enemy back
                  // for the final step. With 5 enemies, for example, it is 0 to 3.
                  this.handler.hitAction.battle.stageKind = (int)(Math.random() * (this.handler.hitAction.battle.stageEnemies.size() - 1));
                }
              }
              else
              {
                this.handler.hitAction.battle.stageKind = (int)(Math.random() * (this.handler.hitAction.battle.stageEnemies.size() - 1));
              }
              // Two rerolls lower the chance of repeating the previous stage but do not rule it
              // out. The value after the second reroll is kept even if it still matches.
              if (previousStage == this.handler.hitAction.battle.stageKind) {
                this.handler.hitAction.battle.stageKind = (int)(Math.random() * (this.handler.hitAction.battle.stageEnemies.size() - 1));
              }
              if (previousStage == this.handler.hitAction.battle.stageKind) {
                this.handler.hitAction.battle.stageKind = (int)(Math.random() * (this.handler.hitAction.battle.stageEnemies.size() - 1));
              }
            }
            // ChooseNextStageAction fires one second before StageStartAction, whose delay is the
            // same value: 2 s gives 1 s, 4 s gives 3 s, 2.2 s gives 1.2 s. When loadCount has
            // passed stepCount this is not scheduled at all.
            this.handler.hitAction.battle.actionQueue.add(
          		  new DelayedAction(delay - 1.0F, new ChooseNextStageAction(this)));
            this.handler.hitAction.battle.startEffect((Effect)this.handler.hitAction.battle.actionQueue.get(this.handler.hitAction.battle.actionQueue.size() - 1));
            if (!this.handler.hitAction.battle.arenaBattle) {
              // The bar moves left by 312 / stepCount per step advanced, taking 2.5 s per step.
              // For example, with stepCount 12 and a two-step advance, it moves 52 px over 5 s.
              this.handler.hitAction.battle.barSprite.addAction(this.handler.hitAction.battle.new FilterWrapper(new HorizontalMotion((this.handler.hitAction.battle.loadCount - previousLoadCount) * 2.5F, this.handler.hitAction.battle.barSprite.getX(), this.handler.hitAction.battle.barSprite.getX() - (this.handler.hitAction.battle.loadCount - previousLoadCount) * (312.0F / this.handler.hitAction.battle.configStore.stepCount), Easing.create())));
            }
          }
          this.handler.hitAction.battle.baseSprite.addAction(this.handler.hitAction.battle.new FilterWrapper(
            new Slide(0.6F, this.handler.hitAction.battle.baseSprite.getX(), this.handler.hitAction.battle.baseSprite.getX(), this.handler.hitAction.battle.baseSprite.getY(), this.handler.hitAction.battle.baseSprite.getY(), 15.0F)));
          // Regular stages apply the same HP and BP regeneration as the arena branch, after the
          // stage scheduling.
          if (this.handler.hitAction.battle.energyRegen)
          {
            int regenAmount = (int)(this.handler.hitAction.battle.playerStats.maxHp * 0.3F);
            this.handler.hitAction.battle.playerStats.hp += regenAmount;
            if (this.handler.hitAction.battle.playerStats.hp > this.handler.hitAction.battle.playerStats.maxHp) {
              this.handler.hitAction.battle.playerStats.hp = this.handler.hitAction.battle.playerStats.maxHp;
            }
            this.handler.hitAction.battle.playerLabel.setText(this.handler.hitAction.battle.playerStats.hp + " / " + this.handler.hitAction.battle.playerStats.maxHp);
            this.handler.hitAction.battle.playerHpBar.setWidth(this.handler.hitAction.battle.barWidthB - this.handler.hitAction.battle.barWidthB * ((float)this.handler.hitAction.battle.playerStats.hp / this.handler.hitAction.battle.playerStats.maxHp));
            this.handler.hitAction.battle.playerHpBar.setX(15.0F + this.handler.hitAction.battle.barWidthB - this.handler.hitAction.battle.playerHpBar.getWidth());
          }
          if (this.handler.hitAction.battle.expRegen)
          {
            int regenAmount = (int)(this.handler.hitAction.battle.playerStats.maxBp * 0.3F);
            this.handler.hitAction.battle.playerStats.bp += (float)regenAmount;
            if (this.handler.hitAction.battle.playerStats.bp > this.handler.hitAction.battle.playerStats.maxBp) {
              this.handler.hitAction.battle.playerStats.bp = this.handler.hitAction.battle.playerStats.maxBp;
            }
            this.handler.hitAction.battle.levelLabel.setText((int)this.handler.hitAction.battle.playerStats.bp + " / " + this.handler.hitAction.battle.playerStats.maxBp);
            this.handler.hitAction.battle.playerBpBar.setWidth(this.handler.hitAction.battle.barWidthB - this.handler.hitAction.battle.barWidthB * ((float)(int)this.handler.hitAction.battle.playerStats.bp / this.handler.hitAction.battle.playerStats.maxBp));
            this.handler.hitAction.battle.playerBpBar.setX(15.0F + this.handler.hitAction.battle.barWidthB - this.handler.hitAction.battle.playerBpBar.getWidth());
          }
          // exp is still 0 here when arenaBattle is set, so only reward steps add to gameData.exp.
          this.handler.hitAction.battle.gameData.exp += exp;
          boolean leveledUp = false;
          // Each LevelInfo for the next level grants that level when gameData.exp covers its
          // requiredExp, which is then subtracted. Because the level rises inside the loop, a
          // later entry for the following level can grant another level in the same pass, up to
          // level 999. For example, exp 250 with requirements 100 and then 120, in a list ordered
          // by level, gives two levels and leaves 30.
          for (LevelInfo levelInfo : (List<LevelInfo>)this.handler.hitAction.battle.levelInfos) {
            if ((levelInfo.level == this.handler.hitAction.battle.gameData.level + 1) && (this.handler.hitAction.battle.gameData.level < 999) && (this.handler.hitAction.battle.gameData.exp >= levelInfo.requiredExp))
            {
              this.handler.hitAction.battle.gameData.exp -= levelInfo.requiredExp;
              this.handler.hitAction.battle.gameData.level += 1;
              // recalculateStats runs before the labels and bars are refreshed, so they show the
              // new maximums.
              this.handler.hitAction.battle.recalculateStats();
              this.handler.hitAction.battle.playerLevelText.setText("" + this.handler.hitAction.battle.gameData.level);
              this.handler.hitAction.battle.playerLabel.setText(this.handler.hitAction.battle.playerStats.hp + " / " + this.handler.hitAction.battle.playerStats.maxHp);
              this.handler.hitAction.battle.playerHpBar.setWidth(this.handler.hitAction.battle.barWidthB - this.handler.hitAction.battle.barWidthB * ((float)this.handler.hitAction.battle.playerStats.hp / this.handler.hitAction.battle.playerStats.maxHp));
              this.handler.hitAction.battle.playerHpBar.setX(15.0F + this.handler.hitAction.battle.barWidthB - this.handler.hitAction.battle.playerHpBar.getWidth());
              this.handler.hitAction.battle.levelLabel.setText((int)this.handler.hitAction.battle.playerStats.bp + " / " + this.handler.hitAction.battle.playerStats.maxBp);
              this.handler.hitAction.battle.playerBpBar.setWidth(this.handler.hitAction.battle.barWidthB - this.handler.hitAction.battle.barWidthB * (this.handler.hitAction.battle.playerStats.bp / this.handler.hitAction.battle.playerStats.maxBp));
              this.handler.hitAction.battle.playerBpBar.setX(15.0F + this.handler.hitAction.battle.barWidthB - this.handler.hitAction.battle.playerBpBar.getWidth());
              leveledUp = true;
            }
          }
          // The level-up visuals run once per step, however many levels were gained.
          if (leveledUp)
          {
            this.handler.hitAction.battle.game.runOnUiThread(new ShowLevelUpRunnable(this));
            Panel panel = this.handler.hitAction.battle.assetLoader.getSprite("levelup");
            // The levelup sprite is right-aligned at x 800 and placed 5 px above baseSprite, then
            // rises 20 px over 1 s.
            panel.setPosition(800.0F - panel.getWidth(), this.handler.hitAction.battle.baseSprite.getY() - panel.getHeight() - 5.0F);
            panel.setZIndex(2);
            this.handler.hitAction.battle.addChild(panel);
            panel.addAction(this.handler.hitAction.battle.new FilterWrapper(new Action[] {
                new VerticalMotion(1.0F, panel.getY(), panel.getY() - 20.0F), 
                new Pulse(0.5F), 
                new ColorTint(0.2F, 1.0F, 0.0F) }));

            // baseSprite switches to frame 12. An effect24 sprite is centred on it, raised 65 px,
            // scaled to 1.85 and animated. FinishBattleAction receives both that sprite and the
            // levelup panel after 1.8 s.
            this.handler.hitAction.battle.baseSprite.setFrame(12);
            BattleScene.EffectSprite particleSprite = this.handler.hitAction.battle.new EffectSprite(0.0F, 0.0F, this.handler.hitAction.battle.assetLoader.getTiledRegion("effect24"), this.handler.hitAction.battle.viewport);
            particleSprite.setPosition(this.handler.hitAction.battle.baseSprite.getX() + this.handler.hitAction.battle.baseSprite.getWidth() / 2.0F - particleSprite.getWidth() / 2.0F, this.handler.hitAction.battle.baseSprite.getY() + this.handler.hitAction.battle.baseSprite.getHeight() / 2.0F - particleSprite.getHeight() / 2.0F - 65.0F);
            this.handler.hitAction.battle.addChild(particleSprite);
            particleSprite.setScale(1.85F);
            particleSprite.animate(73L, false);
            particleSprite.setZIndex(1);
            this.handler.hitAction.battle.sortChildren();
            this.handler.hitAction.battle.actionQueue.add(
          		  new DelayedAction(1.8F, new FinishBattleAction(this, particleSprite, panel)));
            this.handler.hitAction.battle.startEffect((Effect)this.handler.hitAction.battle.actionQueue.get(this.handler.hitAction.battle.actionQueue.size() - 1));
          }
        }
        // When choiceMode is above 2 and helpShown is false, choiceMode becomes 5, backLayer and
        // every active sprite are hidden, and RewardDisplayAction runs after 1.5 s. helpShown
        // limits this to one time, in both arena and regular modes.
        if ((this.handler.hitAction.battle.choiceMode > 2) && (!this.handler.hitAction.battle.helpShown))
        {
          this.handler.hitAction.battle.choiceMode = 5;
          this.handler.hitAction.battle.hideSprite(this.handler.hitAction.battle.backLayer);
          Iterator spriteIterator = this.handler.hitAction.battle.activeSprites.iterator();
          while (spriteIterator.hasNext()) {
            this.handler.hitAction.battle.hideSprite((Sprite)spriteIterator.next());
          }
          this.handler.hitAction.battle.helpShown = true;
          
          this.handler.hitAction.battle.actionQueue.add(
        		  new DelayedAction(1.5F, new RewardDisplayAction(this)));
          this.handler.hitAction.battle.startEffect((Effect)this.handler.hitAction.battle.actionQueue.get(this.handler.hitAction.battle.actionQueue.size() - 1));
        }
        // The next stage starts after delay: 2 s by default and after arenaBattle, 1 s past the
        // last step, 2.2 s on the final step, and 2 or 4 s otherwise.
        this.handler.hitAction.battle.actionQueue.add(
      		  new DelayedAction(delay, new StageStartAction(this)));
        this.handler.hitAction.battle.startEffect((Effect)this.handler.hitAction.battle.actionQueue.get(this.handler.hitAction.battle.actionQueue.size() - 1));
      }
    }
}
