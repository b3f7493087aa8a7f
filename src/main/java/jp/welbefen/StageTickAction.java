package jp.welbefen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.input.GameDataTables;
import ease.Easing;
import ease.Timing;
import entity.Actor;
import model.ItemData;
import model.LevelInfo;
import model.StageEntry;
import modifier.Action;
import modifier.ActionSequence;
import modifier.Bounce;
import modifier.ColorTint;
import modifier.MoveAction;
import modifier.Pulse;
import modifier.Slide;
import modifier.Zoom;
import shape.ActorList;
import sprite.Image;
import sprite.Panel;
import sprite.Sprite;
import text.TextLabel;
import timer.DelayedAction;
import timer.TimerCallback;
import update.Effect;

/**
 * Timer callback for one stage step of the battle scene; every scene field it touches is reached
 * through handler.owner.scene. Each fire bumps bonusStep, and only a fire that sees closing or
 * battleOver runs the stage teardown, rewards and scheduling below.
 */
class StageTickAction implements TimerCallback {
    final DamageHandler handler;
    
    StageTickAction(DamageHandler paramDamageHandler)
    {
    	this.handler = paramDamageHandler;
    }
    
    @Override
    public void run(DelayedAction action)
    {
      this.handler.owner.scene.bonusStep++;
      this.handler.owner.scene.game.runOnUiThread(new BonusStepRunnable(this));
      
      // closing is cleared inside this block but battleOver is not, so a closing step runs once
      // per request while a finished battle repeats the block on every fire.
      if ((this.handler.owner.scene.closing) || (this.handler.owner.scene.battleOver))
      {
        this.handler.owner.scene.savedScore += 1;
        this.handler.owner.scene.closing = false;
        Iterator localIterator = this.handler.owner.scene.hintBars.iterator();
        while (localIterator.hasNext())
        {
          ActorList hintBarList = (ActorList)localIterator.next();
          hintBarList.setWidth(this.handler.owner.scene.lastWidth);
          // The panel is two parents up and may be missing, in which case the entry only gets its
          // width reset. Child 2 must be a TextLabel.
          Sprite panel = (Sprite)hintBarList.getParent().getParent();
          if (panel == null) {
            continue;
          }
          TextLabel label = (TextLabel)panel.getChild(2);
          ((Actor)label).setVisible(true);
          panel.setActive(false);
          panel.setState(1);
          ((Actor)hintBarList.getParent()).setVisible(false);
        }
        
        if (!this.handler.owner.scene.battleOver) {
          this.handler.owner.scene.baseSprite.setMotion(GameDataTables.quadLoopD);
        }
        if (this.handler.owner.scene.aimTarget != null) {
          this.handler.owner.scene.aimTarget.setVisible(false);
        }
        this.handler.owner.scene.enemyA.setVisible(false);
        this.handler.owner.scene.backdropSprite.reset();
        this.handler.owner.scene.resultSprite.setVisible(false);
        // Parks enemyA just beyond x = 0 by exactly its own width.
        this.handler.owner.scene.enemyA.setX(-this.handler.owner.scene.enemyA.getWidth());
        if ((!this.handler.owner.scene.battleOver) && (this.handler.owner.scene.defaultTarget != null)) {
          this.handler.owner.scene.defaultTarget.playAnimation(5);
        }
        Easing easing = Easing.get();
        String assetSuffix = "";
        if (this.handler.owner.scene.stageKind == 99) {
          assetSuffix = "r";
        }
        // Kind 99 loads the name panel with an "r" suffix. If no panel is found, the enemy image
        // is shown instead.
        Panel nameTag = this.handler.owner.scene.assetLoader.loadPanel(this.handler.owner.scene.enemy.spriteName + assetSuffix);
        // moveDuration times the name-tag, image and marker tweens, and also the hide delay
        // scheduled below. Type-0 enemies take half as long.
        float moveDuration = 3.0F;
        if (this.handler.owner.scene.enemy.type == 0) {
          moveDuration = 1.5F;
        }
        if (!this.handler.owner.scene.battleOver)
        {
          if (nameTag != null)
          {
            nameTag.setPosition(10.0F + nameTag.getWidth() / 2.0F, this.handler.owner.scene.enemyA.getY() - (nameTag.getHeight() + nameTag.getHeight() / 2.0F) + 30.0F);
            nameTag.setAlign(2);
            this.handler.owner.scene.addSprite(nameTag);
            nameTag.setScale(2.2F);
            nameTag.setBlend(770, 771);
            nameTag.runAction(this.handler.owner.scene.new ActionRunner(new ActionSequence(new Action[] {
                new MoveAction(moveDuration, this.handler.owner.scene.aimTarget.getX(), this.handler.owner.scene.aimTarget.getX() - 100.0F, this.handler.owner.scene.aimTarget.getY(), this.handler.owner.scene.aimTarget.getY() + 100.0F, easing), 
                new ColorTint(moveDuration, 1.0F, 0.0F) })));
          }
          else
          {
            Image enemyArt = this.handler.owner.scene.assetLoader.loadImage("" + this.handler.owner.scene.enemy.spriteName);
            enemyArt.setPosition(10.0F + enemyArt.getWidth() / 2.0F, this.handler.owner.scene.enemyA.getY() - (enemyArt.getHeight() + enemyArt.getHeight() / 2.0F) + 30.0F);
            enemyArt.setAlign(2);
            this.handler.owner.scene.addSprite(enemyArt);
            // The fallback image replaces defaultTarget on screen and tweens from its position.
            this.handler.owner.scene.defaultTarget.setVisible(false);
            enemyArt.setScale(2.2F);
            enemyArt.setBlend(770, 771);
            enemyArt.playAnimation(5);
            enemyArt.setLoop(true);
            enemyArt.runAction(this.handler.owner.scene.new ActionRunner(new ActionSequence(new Action[] {
                new MoveAction(moveDuration, this.handler.owner.scene.defaultTarget.getX(), this.handler.owner.scene.defaultTarget.getX() - 100.0F, this.handler.owner.scene.defaultTarget.getY(), this.handler.owner.scene.defaultTarget.getY() + 100.0F, easing), 
                new ColorTint(moveDuration, 1.0F, 0.0F) })));
          }
          
          this.handler.owner.scene.marker.setVisible(true);
          // Layout positions assume an 800 by 480 area, like the 400/240 centring and the 800 edge
          // used further down.
          this.handler.owner.scene.marker.setPosition(0.0F, 480.0F - this.handler.owner.scene.marker.getHeight());
          this.handler.owner.scene.marker.runAction(this.handler.owner.scene.new ActionRunner(new ActionSequence(new Action[] {
              new MoveAction(moveDuration, this.handler.owner.scene.marker.getX(), this.handler.owner.scene.marker.getX() - 100.0F, this.handler.owner.scene.marker.getY(), this.handler.owner.scene.marker.getY() + 100.0F, easing), 
              new ColorTint(moveDuration, 1.0F, 0.0F) })));
        }
        if (!this.handler.owner.scene.battleOver)
          if (this.handler.owner.scene.enemySprite.isAlive())
          {
            this.handler.owner.scene.enemySprite.clearPending();
            this.handler.owner.scene.enemySprite.setValue(2);
            // 40% of living enemies slide back into baseSprite and record playerStageData.stageId
            // in effectList. The rest slide 300 px left.
            if (Math.random() < 0.4F)
            {
              this.handler.owner.scene.enemySprite.setMotion(GameDataTables.tenFrameLoopB);
              this.handler.owner.scene.enemySprite.runAction(this.handler.owner.scene.new ActionRunner(new Action[] {
                  new Pulse(0.2F), 
                  new Slide(2.0F, this.handler.owner.scene.enemySprite.getX(), this.handler.owner.scene.baseSprite.getX() - this.handler.owner.scene.enemySprite.getWidth(), this.handler.owner.scene.enemySprite.getY(), this.handler.owner.scene.baseSprite.getY() + this.handler.owner.scene.baseSprite.getHeight() - this.handler.owner.scene.enemySprite.getHeight() / 2.0F, 200.0F), 
                  new Slide(0.8F, this.handler.owner.scene.baseSprite.getX() - this.handler.owner.scene.enemySprite.getWidth(), this.handler.owner.scene.baseSprite.getX() + 150.0F, this.handler.owner.scene.baseSprite.getY() + this.handler.owner.scene.baseSprite.getHeight() - this.handler.owner.scene.enemySprite.getHeight() / 2.0F, this.handler.owner.scene.baseSprite.getY() + this.handler.owner.scene.baseSprite.getHeight() - this.handler.owner.scene.enemySprite.getHeight(), 50.0F) }));
              
              this.handler.owner.scene.effectList.add(Integer.valueOf(this.handler.owner.scene.playerStageData.stageId));
            }
            else
            {
              this.handler.owner.scene.enemySprite.setMotion(GameDataTables.sevenFrameLoopB);
              this.handler.owner.scene.enemySprite.runAction(this.handler.owner.scene.new ActionRunner(new Action[] {
                  new Pulse(0.2F), 
                  new Slide(2.0F, this.handler.owner.scene.enemySprite.getX(), this.handler.owner.scene.enemySprite.getX() - 300.0F, this.handler.owner.scene.enemySprite.getY(), this.handler.owner.scene.enemySprite.getY(), 100.0F) }));
            }
            
            // Every delayed action follows this pattern: append to actionQueue, then start the
            // element just appended. Both calls must stay together and in this order.
            this.handler.owner.scene.actionQueue.add(new DelayedAction(3.0F, new ResetEnemyAction(this)));
            this.handler.owner.scene.startEffect((Effect)this.handler.owner.scene.actionQueue.get(this.handler.owner.scene.actionQueue.size() - 1));
          }
        // The frame panel fades out over 1.5 s and is handed to HideStageSpritesAction for
        // removal.
        Panel wakuPanel = this.handler.owner.scene.assetLoader.loadPanel("pWaku2");
        wakuPanel.attachTo(this.handler.owner.scene.backdropSprite);
        wakuPanel.setAlign(2);
        wakuPanel.setBlend(770, 771);
        this.handler.owner.scene.addSprite(wakuPanel);
        wakuPanel.runAction(this.handler.owner.scene.new ActionRunner(new ColorTint(1.5F, 1.0F, 0.0F)));
        // Each panel and its child 1 get value 0 and are hidden and reset, so no stale state is
        // left when the lists are cleared below.
        Iterator effectListIterator = this.handler.owner.scene.effects.iterator();
        while (effectListIterator.hasNext())
        {
          Panel effectPanel = (Panel)effectListIterator.next();
          effectPanel.setValue(0);
          effectPanel.getChild(1).setValue(0);
          effectPanel.setVisible(false);
          effectPanel.reset();
        }
        Iterator enemyActorIterator = this.handler.owner.scene.enemyActors.iterator();
        while (enemyActorIterator.hasNext())
        {
          Panel enemyPanel = (Panel)enemyActorIterator.next();
          enemyPanel.setValue(0);
          enemyPanel.getChild(1).setValue(0);
          enemyPanel.setVisible(false);
          enemyPanel.reset();
        }
        this.handler.owner.scene.refreshTweens();
        float targetX;
        float targetWidth;
        // Drops spawn centred on aimTarget when there is one, otherwise on defaultTarget.
        if (this.handler.owner.scene.aimTarget != null)
        {
          targetX = this.handler.owner.scene.aimTarget.getX();
          targetWidth = this.handler.owner.scene.aimTarget.getWidth();
        }
        else
        {
          targetX = this.handler.owner.scene.defaultTarget.getX();
          targetWidth = this.handler.owner.scene.defaultTarget.getWidth();
        }
        
        int exp = 0;
        
        if (!this.handler.owner.scene.battleOver)
        {
          int i;
          // particles is replaced on every step, so it holds only the drops spawned on this one.
          this.handler.owner.scene.particles = new ArrayList();
          // Exp scales with configStore.scale times (scale/20 + 1) squared. For example, scale 10
          // with expCount 4 gives 4 * 10 * 2.25 = 90. Gold uses (scale/50 + 1) squared, so
          // goldCount 5 gives 5 * 10 * 1.44 = 72.
          exp = (int)((float)this.handler.owner.scene.enemy.expCount * this.handler.owner.scene.configStore.scale * ((this.handler.owner.scene.configStore.scale / 20.0F + 1.0F) * (this.handler.owner.scene.configStore.scale / 20.0F + 1.0F)));
          int gold2 = (int)((float)this.handler.owner.scene.enemy.goldCount * this.handler.owner.scene.configStore.scale * ((this.handler.owner.scene.configStore.scale / 50.0F + 1.0F) * (this.handler.owner.scene.configStore.scale / 50.0F + 1.0F)));
          if (this.handler.owner.scene.configStore.stage > 60)
          {
            gold2 = gold2 / this.handler.owner.scene.configStore.scale * 100 / this.handler.owner.scene.configStore.scale * 100;
            exp = exp / this.handler.owner.scene.configStore.scale * 100;
          }
          if (this.handler.owner.scene.hasReflectFlag) {
            exp *= 2;
          }
          if (this.handler.owner.scene.expBoost) {
            exp = (int)(exp * 1.2F);
          }
          if (this.handler.owner.scene.cancelRequested) {
            gold2 *= 2;
          }
          if (this.handler.owner.scene.goldBoost) {
            gold2 = (int)(gold2 * 1.2F);
          }
          // goldCounter accumulates the exp value and counterLabel the gold2 value. The
          // seventh-digit check below relies on goldCounter having just grown by exp.
          this.handler.owner.scene.goldCounter.setValue(this.handler.owner.scene.goldCounter.getValue() + exp);
          this.handler.owner.scene.counterLabel.setValue(this.handler.owner.scene.counterLabel.getValue() + gold2);
          this.handler.owner.scene.actionQueue.add(
        		  new DelayedAction(1.2F, new UpdateCounterLabelsAction(this)));
          this.handler.owner.scene.startEffect((Effect)this.handler.owner.scene.actionQueue.get(this.handler.owner.scene.actionQueue.size() - 1));
          // Shift the counter left once it gains a seventh digit
          if ((this.handler.owner.scene.goldCounter.getValue() >= 1000000) && (this.handler.owner.scene.goldCounter.getValue() - exp < 1000000))
          {
            this.handler.owner.scene.goldIcon.setX(this.handler.owner.scene.goldIcon.getX() - 15.0F);
            this.handler.owner.scene.goldCounter.setX(this.handler.owner.scene.goldCounter.getX() - 15.0F);
          }
          // One particle per raw expCount, not per scaled exp, so the particle count only affects
          // visuals. The random delay of 0 to 10, divided by 30, staggers starts by up to about
          // 0.33 s. The scatter offset stays within plus or minus half the target width.
          for (i = 0; i < this.handler.owner.scene.enemy.expCount; i++)
          {
            float delay = (float)Math.random() * 10.0F;
            Panel expPanel = this.handler.owner.scene.assetLoader.loadPanel("exp");
            expPanel.setBlend(770, 771);
            this.handler.owner.scene.addSprite(expPanel);
            expPanel.setScale(1.0F);
            expPanel.setAlpha(0.8F);
            float spawnX = targetX + targetWidth / 2.0F - expPanel.getWidth() / 2.0F;
            float scatterRange = targetWidth;
            float scatterOffset = (float)Math.random() * scatterRange - scatterRange / 2.0F;
            expPanel.setPosition(spawnX, this.handler.owner.scene.enemyA.getY());
            this.handler.owner.scene.particles.add(expPanel);
            expPanel.runAction(this.handler.owner.scene.new ActionRunner(new Action[] {
                new Pulse(delay / 30.0F), 
                new ActionSequence(new Action[] {
                    new Slide(0.6F, spawnX, spawnX + scatterOffset, this.handler.owner.scene.enemyA.getY(), this.handler.owner.scene.enemyA.getY(), 40.0F) }), 
                    new ActionSequence(new Action[] {
                    new MoveAction(0.6F, spawnX + scatterOffset, this.handler.owner.scene.goldIcon.getX(), this.handler.owner.scene.enemyA.getY(), 10.0F, easing), 
                    new ColorTint(0.6F, 0.8F, 0.4F) }), 
                    new ColorTint(0.1F, 0.4F, 0.0F) }));
          }
          for (i = 0; i < this.handler.owner.scene.enemy.goldCount; i++)
          {
            float delay = (float)Math.random() * 10.0F;
            Panel goldPanel = this.handler.owner.scene.assetLoader.loadPanel("gold");
            goldPanel.setBlend(770, 771);
            this.handler.owner.scene.addSprite(goldPanel);
            goldPanel.setScale(1.0F);
            goldPanel.setAlpha(0.8F);
            float spawnX = targetX + targetWidth / 2.0F - goldPanel.getWidth() / 2.0F;
            float scatterRange = targetWidth;
            float scatterOffset = (float)Math.random() * scatterRange - scatterRange / 2.0F;
            goldPanel.setPosition(spawnX, this.handler.owner.scene.enemyA.getY());
            this.handler.owner.scene.particles.add(goldPanel);
            goldPanel.runAction(this.handler.owner.scene.new ActionRunner(new Action[] {
                new Pulse(delay / 30.0F), 
                new ActionSequence(new Action[] {
                    new Slide(0.6F, spawnX, spawnX + scatterOffset, this.handler.owner.scene.enemyA.getY(), this.handler.owner.scene.enemyA.getY(), 40.0F) }), 
                    new ActionSequence(new Action[] {
                    new MoveAction(0.6F, spawnX + scatterOffset, this.handler.owner.scene.enemyB.getX(), this.handler.owner.scene.enemyA.getY(), 10.0F, easing), 
                    new ColorTint(0.6F, 0.8F, 0.4F) }), 
                    new ColorTint(0.1F, 0.4F, 0.0F) }));
          }
          float dropRate = 3.0F;
          if (this.handler.owner.scene.juelRateBoost) {
            dropRate = 6.0F;
          }
          if (this.handler.owner.scene.dropBoost) {
            dropRate *= 1.2F;
          }
          // The roll is an integer from 0 to 99, so the drop chance is the count of integers below
          // dropRate: 3 gives 3%, 6 gives 6%, 3.6 gives 4%, and 7.2 gives 8%. Stage kind 93 always
          // drops.
          if ((int)(Math.random() * 100.0D) < dropRate || this.handler.owner.scene.stageKind == 93)
          {
            float delay = (float)Math.random() * 10.0F;
            Panel juelPanel = this.handler.owner.scene.assetLoader.loadPanel("juel");
            juelPanel.setBlend(770, 771);
            this.handler.owner.scene.addSprite(juelPanel);
            juelPanel.setScale(1.4F);
            juelPanel.setAlpha(0.8F);
            float spawnX = targetX + targetWidth / 2.0F - juelPanel.getWidth() / 2.0F;
            float scatterRange = targetWidth;
            float scatterOffset = (float)Math.random() * scatterRange - scatterRange / 2.0F;
            juelPanel.setPosition(spawnX, this.handler.owner.scene.enemyA.getY());
            this.handler.owner.scene.particles.add(juelPanel);
            juelPanel.runAction(this.handler.owner.scene.new ActionRunner(new Action[] {
                new Pulse(delay / 30.0F), 
                new ActionSequence(new Action[] {
                    new Slide(0.6F, spawnX, spawnX + scatterOffset, this.handler.owner.scene.enemyA.getY(), this.handler.owner.scene.enemyA.getY(), 40.0F) }), 
                    new ActionSequence(new Action[] {
                    new MoveAction(0.6F, spawnX + scatterOffset, this.handler.owner.scene.juelIcon.getX(), this.handler.owner.scene.enemyA.getY(), 10.0F, easing), 
                    new ColorTint(0.6F, 0.8F, 0.4F) }), 
                    new ColorTint(0.1F, 0.4F, 0.0F) }));
            this.handler.owner.scene.actionQueue.add(
            		new DelayedAction(1.2F, new AddRandomCountAction(this)));
            this.handler.owner.scene.startEffect((Effect)this.handler.owner.scene.actionQueue.get(this.handler.owner.scene.actionQueue.size() - 1));
          }
          float itemRate = this.handler.owner.scene.enemy.dropChance;
          float godRate = this.handler.owner.scene.enemy.altDropChance;
          if (this.handler.owner.scene.baseCard.cardKind == 16)
          {
            itemRate *= 2.0F;
            godRate *= 1.5F;
          }
          if (this.handler.owner.scene.rareBoost) {
            godRate *= 1.5F;
          }
          // Beyond stage 60 both drop rates drop to a tenth, except on kind 99.
          if (this.handler.owner.scene.configStore.stage > 60)
          {
            if (this.handler.owner.scene.stageKind != 99)
            {
              itemRate /= 10.0F;
              godRate /= 10.0F;
            }
          }
          // Special drop: skipped when the enemy type is 0 and chainCounter has reached 4, and for
          // stage kinds of 99 and up. The chance is int((godRate + luck*godRate/10)/1.5). For
          // example, godRate 3 with luck 5 gives (3+1.5)/1.5 = 3, so 3%.
          if (((this.handler.owner.scene.enemy.type != 0) || (this.handler.owner.scene.chainCounter.getValue() < 4)) && (this.handler.owner.scene.stageKind < 99) && ((int)(Math.random() * 100.0D) < (int)((godRate + this.handler.owner.scene.playerStats.luck * godRate / 10.0F) / 1.5F)))
          {
            this.handler.owner.scene.effectList.add(Integer.valueOf(this.handler.owner.scene.enemy.altItemId));
            float delay = (float)Math.random() * 10.0F;
            Panel godPanel = this.handler.owner.scene.assetLoader.loadPanel("takara2");
            godPanel.setScale(1.4F);
            godPanel.setBlend(770, 771);
            this.handler.owner.scene.addSprite(godPanel);
            godPanel.setAlpha(0.8F);
            float spawnX = targetX + targetWidth / 2.0F - godPanel.getWidth() / 2.0F;
            float scatterRange = targetWidth;
            float scatterOffset = (float)Math.random() * scatterRange - scatterRange / 2.0F;
            godPanel.setPosition(spawnX, this.handler.owner.scene.enemyA.getY());
            this.handler.owner.scene.particles.add(godPanel);
            godPanel.runAction(this.handler.owner.scene.new ActionRunner(new Action[] {
                new Pulse(delay / 30.0F), 
                new ActionSequence(new Action[] {
                    new Slide(0.6F, spawnX, spawnX + scatterOffset, this.handler.owner.scene.enemyA.getY(), this.handler.owner.scene.enemyA.getY(), 40.0F) }), 
                    new ActionSequence(new Action[] {
                    new MoveAction(0.6F, spawnX + scatterOffset, this.handler.owner.scene.frame.getX(), this.handler.owner.scene.enemyA.getY(), 10.0F, easing), 
                    new ColorTint(0.6F, 0.8F, 0.4F) }), 
                    new ColorTint(0.1F, 0.4F, 0.0F) }));
            this.handler.owner.scene.actionQueue.add(
            		new DelayedAction(1.2F, new IncrementCounterAction(this)));
            this.handler.owner.scene.startEffect((Effect)this.handler.owner.scene.actionQueue.get(this.handler.owner.scene.actionQueue.size() - 1));
          }
          else if (((this.handler.owner.scene.enemy.type != 0) || (this.handler.owner.scene.chainCounter.getValue() < 4)) && ((int)(Math.random() * 100.0D) < (int)((itemRate + this.handler.owner.scene.playerStats.luck * itemRate / 10.0F) / 1.5F)))
          {
            ItemData itemToDrop = null;
            if (this.handler.owner.scene.stageKind == 99)
            {
              // Kind 99 draws a random item from the registry for the current stage. The query
              // must return at least one row, because get(0) on an empty list throws.
              List itemList = this.handler.owner.scene.itemRegistry.query("STAGE <=" + this.handler.owner.scene.configStore.stage + " AND KIND != 7 AND KIND != 8 AND JUEL = 0 AND ID != 88");
              itemToDrop = (ItemData)itemList.get((int)(Math.random() * itemList.size()));
              this.handler.owner.scene.effectList.add(Integer.valueOf(itemToDrop.id));
            }
            else
            {
              this.handler.owner.scene.effectList.add(Integer.valueOf(this.handler.owner.scene.enemy.itemId));
            }
            float delay = (float)Math.random() * 10.0F;
            Panel itemPanel2;
            if (this.handler.owner.scene.stageKind == 99)
            {
              // category must be a valid index into categoryNames.
              itemPanel2 = this.handler.owner.scene.assetLoader.loadPanel(GameDataTables.categoryNames[itemToDrop.category] + itemToDrop.suffix);
              itemPanel2.setScale(1.8F);
            }
            else
            {
              itemPanel2 = this.handler.owner.scene.assetLoader.loadPanel("takara");
              itemPanel2.setScale(1.4F);
            }
            itemPanel2.setBlend(770, 771);
            this.handler.owner.scene.addSprite(itemPanel2);
            itemPanel2.setAlpha(0.8F);
            float spawnX = targetX + targetWidth / 2.0F - itemPanel2.getWidth() / 2.0F;
            float scatterRange = targetWidth;
            float scatterOffset = (float)Math.random() * scatterRange - scatterRange / 2.0F;
            itemPanel2.setPosition(spawnX, this.handler.owner.scene.enemyA.getY());
            this.handler.owner.scene.particles.add(itemPanel2);
            itemPanel2.runAction(this.handler.owner.scene.new ActionRunner(new Action[] {
                new Pulse(delay / 30.0F), 
                new ActionSequence(new Action[] {
                    new Slide(0.6F, spawnX, spawnX + scatterOffset, this.handler.owner.scene.enemyA.getY(), this.handler.owner.scene.enemyA.getY(), 40.0F) }), 
                    new ActionSequence(new Action[] {
                    new MoveAction(0.6F, spawnX + scatterOffset, this.handler.owner.scene.frame.getX(), this.handler.owner.scene.enemyA.getY(), 10.0F, easing), 
                    new ColorTint(0.6F, 0.8F, 0.4F) }), 
                    new ColorTint(0.1F, 0.4F, 0.0F) }));
            this.handler.owner.scene.actionQueue.add(
            		new DelayedAction(1.2F, new IncrementOtherCounterAction(this)));
            this.handler.owner.scene.startEffect((Effect)this.handler.owner.scene.actionQueue.get(this.handler.owner.scene.actionQueue.size() - 1));
          }
        }
        // This runs after moveDuration, when the name-tag and frame tweens have ended. nameTag may
        // be null if loadPanel returned none.
        this.handler.owner.scene.actionQueue.add(
        		new DelayedAction(moveDuration, new HideStageSpritesAction(this, nameTag, wakuPanel)));
        this.handler.owner.scene.startEffect((Effect)this.handler.owner.scene.actionQueue.get(this.handler.owner.scene.actionQueue.size() - 1));
        // Child 0 of every enemy and effect panel is reset before the lists are cleared, because
        // after clear() the scene no longer reaches these panels.
        for (Panel enemyPanel : (List<Panel>)this.handler.owner.scene.enemyActors) {
          ((Panel)enemyPanel.getChild(0)).reset();
        }
        for (Panel effectPanel : (List<Panel>)this.handler.owner.scene.effects) {
          ((Panel)effectPanel.getChild(0)).reset();
        }
        this.handler.owner.scene.enemyActors.clear();
        this.handler.owner.scene.effects.clear();
        // initialDifficulty measures how far this step advanced (1, or 2 after a skip) for the bar
        // animation below.
        int initialDifficulty = this.handler.owner.scene.difficulty;
        this.handler.owner.scene.difficulty += 1;
        float delay = 2.0F;
        // After battleOver the stage kind only advances by one. The animation plays at 0.2 s and
        // the stage finishes at 1.0 s, and difficulty scheduling is skipped.
        if (this.handler.owner.scene.battleOver)
        {
          this.handler.owner.scene.stageKind += 1;
          this.handler.owner.scene.actionQueue.add(
        		  new DelayedAction(0.2F, new PlaySpriteAnimationAction(this)));
          this.handler.owner.scene.startEffect((Effect)this.handler.owner.scene.actionQueue.get(this.handler.owner.scene.actionQueue.size() - 1));
          this.handler.owner.scene.actionQueue.add(
        		  new DelayedAction(1.0F, new FinishStageAction(this)));
          this.handler.owner.scene.startEffect((Effect)this.handler.owner.scene.actionQueue.get(this.handler.owner.scene.actionQueue.size() - 1));
          if (this.handler.owner.scene.energyRegen)
          {
            // Regeneration is 30% of the maximum, truncated and then capped. For example,
            // maxEnergy 95 gives 28.
            int regenAmount = (int)(this.handler.owner.scene.playerStats.maxEnergy * 0.3F);
            this.handler.owner.scene.playerStats.energy += regenAmount;
            if (this.handler.owner.scene.playerStats.energy > this.handler.owner.scene.playerStats.maxEnergy) {
              this.handler.owner.scene.playerStats.energy = this.handler.owner.scene.playerStats.maxEnergy;
            }
            this.handler.owner.scene.playerLabel.setText(this.handler.owner.scene.playerStats.energy + " / " + this.handler.owner.scene.playerStats.maxEnergy);
            // The bar width is the empty fraction of barWidthB, right-aligned at 15 + barWidthB.
            // For example, barWidthB 200 with energy 50 of 100 gives width 100 at x 115.
            this.handler.owner.scene.msgBoard.setWidth(this.handler.owner.scene.barWidthB - this.handler.owner.scene.barWidthB * ((float)this.handler.owner.scene.playerStats.energy / this.handler.owner.scene.playerStats.maxEnergy));
            this.handler.owner.scene.msgBoard.setX(15.0F + this.handler.owner.scene.barWidthB - this.handler.owner.scene.msgBoard.getWidth());
          }
          if (this.handler.owner.scene.expRegen)
          {
        	int regenAmount = (int)(this.handler.owner.scene.playerStats.maxExp * 0.3F);
            this.handler.owner.scene.playerStats.exp += (float)regenAmount;
            if (this.handler.owner.scene.playerStats.exp > this.handler.owner.scene.playerStats.maxExp) {
              this.handler.owner.scene.playerStats.exp = this.handler.owner.scene.playerStats.maxExp;
            }
            this.handler.owner.scene.levelLabel.setText((int)this.handler.owner.scene.playerStats.exp + " / " + this.handler.owner.scene.playerStats.maxExp);
            this.handler.owner.scene.noticeBoard.setWidth(this.handler.owner.scene.barWidthB - this.handler.owner.scene.barWidthB * ((float)(int)this.handler.owner.scene.playerStats.exp / this.handler.owner.scene.playerStats.maxExp));
            this.handler.owner.scene.noticeBoard.setX(15.0F + this.handler.owner.scene.barWidthB - this.handler.owner.scene.noticeBoard.getWidth());
          }
        }
        else
        {
          // Past the last step, stageKind becomes the card count, one past the last valid index,
          // and the next start comes after 1 s.
          if (this.handler.owner.scene.difficulty > this.handler.owner.scene.configStore.stepCount)
          {
            this.handler.owner.scene.stageKind = this.handler.owner.scene.juelCards.size();
            if (!this.handler.owner.scene.battleOver) {
              this.handler.owner.scene.coinSprite.runAction(new ColorTint(1.0F, 1.0F, 0.0F));
            }
            delay = 1.0F;
          }
          else
          {
            // On the final step the last card is used. Its cue value from 1 to 5 picks the
            // runnable posted to the UI thread, and any other value posts nothing.
            if (this.handler.owner.scene.difficulty == this.handler.owner.scene.configStore.stepCount)
            {
              this.handler.owner.scene.stageKind = (this.handler.owner.scene.juelCards.size() - 1);
              StageEntry card = (StageEntry)this.handler.owner.scene.juelCards.get(this.handler.owner.scene.stageKind);
              if (!this.handler.owner.scene.battleOver)
              {
                if (card.cue == 1) {
                  this.handler.owner.scene.game.runOnUiThread(new CueOneRunnable(this));
                }
                if (card.cue == 2) {
                  this.handler.owner.scene.game.runOnUiThread(new CueTwoRunnable(this));
                }
                if (card.cue == 3) {
                  this.handler.owner.scene.game.runOnUiThread(new CueThreeRunnable(this));
                }
                if (card.cue == 4) {
                  this.handler.owner.scene.game.runOnUiThread(new CueFourRunnable(this));
                }
                if (card.cue == 5) {
                  this.handler.owner.scene.game.runOnUiThread(new CueFiveRunnable(this));
                }
              }
              Panel warningPanel = this.handler.owner.scene.assetLoader.loadPanel("worning");
              warningPanel.setPosition(400.0F - warningPanel.getWidth() / 2.0F, 240.0F - warningPanel.getHeight() / 2.0F);
              this.handler.owner.scene.addSprite(warningPanel);
              // Four 0.5 s tints make the warning blink twice over 2 s, which is when
              // CloseDialogAction removes it. The start delay of 2.2 s then falls after that.
              warningPanel.runAction(this.handler.owner.scene.new ActionRunner(new Action[] {
                  new ColorTint(0.5F, 0.0F, 1.0F), 
                      new ColorTint(0.5F, 1.0F, 0.0F), 
                      new ColorTint(0.5F, 0.0F, 1.0F), 
                      new ColorTint(0.5F, 1.0F, 0.0F) }));

              this.handler.owner.scene.actionQueue.add(
              		new DelayedAction(2.0F, new CloseDialogAction(this, warningPanel)));
              this.handler.owner.scene.startEffect((Effect)this.handler.owner.scene.actionQueue.get(this.handler.owner.scene.actionQueue.size() - 1));
              
              delay = 2.2F;
            }
            else if (this.handler.owner.scene.difficulty == this.handler.owner.scene.configStore.stepCount - 1)
            {
              delay = 2.0F;
            }
            else
            {
              // Either 2 or 4; a long step also skips one step ahead
              delay = (int)(Math.random() * 2.0D + 1.0D) * 2.0F;
              if (delay == 4.0F) {
                this.handler.owner.scene.difficulty += 1;
              }
            }
            // After a skip of two steps difficulty can land exactly on stepCount. In that case no
            // pick happens here and stageKind keeps its current value.
            if (this.handler.owner.scene.difficulty != this.handler.owner.scene.configStore.stepCount)
            {
              // Pick the next stage, with a one-time chance of a special one
              int previousStage = this.handler.owner.scene.stageKind;
              if ((this.handler.owner.scene.chainCounter.getValue() < 4) && (this.handler.owner.scene.difficulty != this.handler.owner.scene.configStore.stepCount) && (!this.handler.owner.scene.randomSpawned))
              {
                // roll runs from 1 to 100: 1 to 12 gives kind 99 (12%), 13 to 15 gives 91, 16 to
                // 18 gives 92, 19 to 21 gives 93 (3% each), and the rest a normal card.
                // randomSpawned stops a second special kind from being chosen here while it stays
                // true.
                int roll = (int)(Math.random() * 100.0D) + 1;
                if (roll <= 12)
                {
                  this.handler.owner.scene.stageKind = 99;
                  this.handler.owner.scene.randomSpawned = true;
                }
                else if (roll <= 15)
                {
                  this.handler.owner.scene.stageKind = 91;
                  this.handler.owner.scene.randomSpawned = true;
                }
                else if (roll <= 18)
                {
                  this.handler.owner.scene.stageKind = 92;
                  this.handler.owner.scene.randomSpawned = true;
                }
                else if (roll <= 21)
                {
                  this.handler.owner.scene.stageKind = 93;
                  this.handler.owner.scene.randomSpawned = true;
                }
                else
                {
                  // Picks an index from 0 to size minus 2, so a normal pick never lands on the
                  // last card, which only the final step selects. With a single card this always
                  // yields 0.
                  this.handler.owner.scene.stageKind = (int)(Math.random() * (this.handler.owner.scene.juelCards.size() - 1));
                }
              }
              else
              {
                this.handler.owner.scene.stageKind = (int)(Math.random() * (this.handler.owner.scene.juelCards.size() - 1));
              }
              // Two rerolls make a repeat of the previous stage less likely but do not rule it
              // out, and a reroll can also replace a special kind chosen above with a normal one.
              if (previousStage == this.handler.owner.scene.stageKind) {
                this.handler.owner.scene.stageKind = (int)(Math.random() * (this.handler.owner.scene.juelCards.size() - 1));
              }
              if (previousStage == this.handler.owner.scene.stageKind) {
                this.handler.owner.scene.stageKind = (int)(Math.random() * (this.handler.owner.scene.juelCards.size() - 1));
              }
            }
            // ChooseNextStageAction fires one second before StageStartAction, whose delay is the
            // same value: 2 s gives 1 s, 4 s gives 3 s, 2.2 s gives 1.2 s. When difficulty has
            // passed stepCount this is not scheduled at all.
            this.handler.owner.scene.actionQueue.add(
          		  new DelayedAction(delay - 1.0F, new ChooseNextStageAction(this)));
            this.handler.owner.scene.startEffect((Effect)this.handler.owner.scene.actionQueue.get(this.handler.owner.scene.actionQueue.size() - 1));
            if (!this.handler.owner.scene.battleOver) {
              // Bounce lasts 2.5 s per step advanced and moves the bar 312/stepCount px per step.
              // For example, with stepCount 12 and a skip of two steps it moves 52 px over 5 s.
              this.handler.owner.scene.barSprite.runAction(this.handler.owner.scene.new ActionRunner(new Bounce((this.handler.owner.scene.difficulty - initialDifficulty) * 2.5F, this.handler.owner.scene.barSprite.getX(), this.handler.owner.scene.barSprite.getX() - (this.handler.owner.scene.difficulty - initialDifficulty) * (312.0F / this.handler.owner.scene.configStore.stepCount), Timing.get())));
            }
          }
          // Start and end coordinates are equal, so baseSprite ends where it began.
          this.handler.owner.scene.baseSprite.runAction(this.handler.owner.scene.new ActionRunner(
            new Slide(0.6F, this.handler.owner.scene.baseSprite.getX(), this.handler.owner.scene.baseSprite.getX(), this.handler.owner.scene.baseSprite.getY(), this.handler.owner.scene.baseSprite.getY(), 15.0F)));
          if (this.handler.owner.scene.energyRegen)
          {
            int regenAmount = (int)(this.handler.owner.scene.playerStats.maxEnergy * 0.3F);
            this.handler.owner.scene.playerStats.energy += regenAmount;
            if (this.handler.owner.scene.playerStats.energy > this.handler.owner.scene.playerStats.maxEnergy) {
              this.handler.owner.scene.playerStats.energy = this.handler.owner.scene.playerStats.maxEnergy;
            }
            this.handler.owner.scene.playerLabel.setText(this.handler.owner.scene.playerStats.energy + " / " + this.handler.owner.scene.playerStats.maxEnergy);
            this.handler.owner.scene.msgBoard.setWidth(this.handler.owner.scene.barWidthB - this.handler.owner.scene.barWidthB * ((float)this.handler.owner.scene.playerStats.energy / this.handler.owner.scene.playerStats.maxEnergy));
            this.handler.owner.scene.msgBoard.setX(15.0F + this.handler.owner.scene.barWidthB - this.handler.owner.scene.msgBoard.getWidth());
          }
          if (this.handler.owner.scene.expRegen)
          {
            int regenAmount = (int)(this.handler.owner.scene.playerStats.maxExp * 0.3F);
            this.handler.owner.scene.playerStats.exp += (float)regenAmount;
            if (this.handler.owner.scene.playerStats.exp > this.handler.owner.scene.playerStats.maxExp) {
              this.handler.owner.scene.playerStats.exp = this.handler.owner.scene.playerStats.maxExp;
            }
            this.handler.owner.scene.levelLabel.setText((int)this.handler.owner.scene.playerStats.exp + " / " + this.handler.owner.scene.playerStats.maxExp);
            this.handler.owner.scene.noticeBoard.setWidth(this.handler.owner.scene.barWidthB - this.handler.owner.scene.barWidthB * ((float)(int)this.handler.owner.scene.playerStats.exp / this.handler.owner.scene.playerStats.maxExp));
            this.handler.owner.scene.noticeBoard.setX(15.0F + this.handler.owner.scene.barWidthB - this.handler.owner.scene.noticeBoard.getWidth());
          }
          // exp is still 0 here when battleOver is set, so only reward steps add to gameData.exp.
          this.handler.owner.scene.gameData.exp += exp;
          boolean leveledUp = false;
          // This is a single pass over levelInfos. Each entry is matched against the current level
          // + 1, so gaining several levels in one step only works if the entries come in ascending
          // order. Levels stop rising at 999. Leftover exp carries over after each required amount
          // is subtracted.
          for (LevelInfo levelInfo : (List<LevelInfo>)this.handler.owner.scene.levelInfos) {
            if ((levelInfo.level == this.handler.owner.scene.gameData.level + 1) && (this.handler.owner.scene.gameData.level < 999) && (this.handler.owner.scene.gameData.exp >= levelInfo.expRequired))
            {
              this.handler.owner.scene.gameData.exp -= levelInfo.expRequired;
              this.handler.owner.scene.gameData.level += 1;
              this.handler.owner.scene.recalculateStats();
              this.handler.owner.scene.stageNumberLabel.setText("" + this.handler.owner.scene.gameData.level);
              this.handler.owner.scene.playerLabel.setText(this.handler.owner.scene.playerStats.energy + " / " + this.handler.owner.scene.playerStats.maxEnergy);
              this.handler.owner.scene.msgBoard.setWidth(this.handler.owner.scene.barWidthB - this.handler.owner.scene.barWidthB * ((float)this.handler.owner.scene.playerStats.energy / this.handler.owner.scene.playerStats.maxEnergy));
              this.handler.owner.scene.msgBoard.setX(15.0F + this.handler.owner.scene.barWidthB - this.handler.owner.scene.msgBoard.getWidth());
              this.handler.owner.scene.levelLabel.setText((int)this.handler.owner.scene.playerStats.exp + " / " + this.handler.owner.scene.playerStats.maxExp);
              this.handler.owner.scene.noticeBoard.setWidth(this.handler.owner.scene.barWidthB - this.handler.owner.scene.barWidthB * (this.handler.owner.scene.playerStats.exp / this.handler.owner.scene.playerStats.maxExp));
              this.handler.owner.scene.noticeBoard.setX(15.0F + this.handler.owner.scene.barWidthB - this.handler.owner.scene.noticeBoard.getWidth());
              leveledUp = true;
            }
          }
          if (leveledUp)
          {
            this.handler.owner.scene.game.runOnUiThread(new ShowLevelUpRunnable(this));
            // The level-up banner is placed against the 800 px right edge, just above baseSprite.
            Panel panel = this.handler.owner.scene.assetLoader.loadPanel("levelup");
            panel.setPosition(800.0F - panel.getWidth(), this.handler.owner.scene.baseSprite.getY() - panel.getHeight() - 5.0F);
            panel.setAlign(2);
            this.handler.owner.scene.addSprite(panel);
            panel.runAction(this.handler.owner.scene.new ActionRunner(new Action[] {
                new Zoom(1.0F, panel.getY(), panel.getY() - 20.0F), 
                new Pulse(0.5F), 
                new ColorTint(0.2F, 1.0F, 0.0F) }));

            this.handler.owner.scene.baseSprite.playAnimation(12);
            BattleScene.EffectSprite particleSprite = this.handler.owner.scene.new EffectSprite(0.0F, 0.0F, this.handler.owner.scene.assetLoader.loadTexture("effect24"), this.handler.owner.scene.viewport);
            particleSprite.setPosition(this.handler.owner.scene.baseSprite.getX() + this.handler.owner.scene.baseSprite.getWidth() / 2.0F - particleSprite.getWidth() / 2.0F, this.handler.owner.scene.baseSprite.getY() + this.handler.owner.scene.baseSprite.getHeight() / 2.0F - particleSprite.getHeight() / 2.0F - 65.0F);
            this.handler.owner.scene.addSprite(particleSprite);
            particleSprite.setScale(1.85F);
            particleSprite.play(73L, false);
            particleSprite.setAlign(1);
            this.handler.owner.scene.refreshTweens();
            // FinishBattleAction receives the effect sprite and banner so both can be handled
            // after 1.8 s.
            this.handler.owner.scene.actionQueue.add(
          		  new DelayedAction(1.8F, new FinishBattleAction(this, particleSprite, panel)));
            this.handler.owner.scene.startEffect((Effect)this.handler.owner.scene.actionQueue.get(this.handler.owner.scene.actionQueue.size() - 1));
          }
        }
        // helpShown keeps this branch to a single run: choiceMode is forced to 5, and the back
        // layer and all active sprites are hidden before RewardDisplayAction at 1.5 s.
        if ((this.handler.owner.scene.choiceMode > 2) && (!this.handler.owner.scene.helpShown))
        {
          this.handler.owner.scene.choiceMode = 5;
          this.handler.owner.scene.hideSprite(this.handler.owner.scene.backLayer);
          Iterator spriteIterator = this.handler.owner.scene.activeSprites.iterator();
          while (spriteIterator.hasNext()) {
            this.handler.owner.scene.hideSprite((Sprite)spriteIterator.next());
          }
          this.handler.owner.scene.helpShown = true;
          
          this.handler.owner.scene.actionQueue.add(
        		  new DelayedAction(1.5F, new RewardDisplayAction(this)));
          this.handler.owner.scene.startEffect((Effect)this.handler.owner.scene.actionQueue.get(this.handler.owner.scene.actionQueue.size() - 1));
        }
        // The next stage starts after delay: 2 s by default and after battleOver, 1 s past the
        // last step, 2.2 s on the final step, and 2 or 4 s otherwise.
        this.handler.owner.scene.actionQueue.add(
      		  new DelayedAction(delay, new StageStartAction(this)));
        this.handler.owner.scene.startEffect((Effect)this.handler.owner.scene.actionQueue.get(this.handler.owner.scene.actionQueue.size() - 1));
      }
    }
}
