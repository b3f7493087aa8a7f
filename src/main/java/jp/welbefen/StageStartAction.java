package jp.welbefen;

import app.input.GameDataTables;
import java.util.ArrayList;
import java.util.List;
import model.Enemy;
import motion.HorizontalMotion;
import timer.Action;
import timer.DelayedAction;
import update.Effect;

/**
 * Timer action that starts the next stage: it picks the enemy for stageKind, refills its hp and
 * bp, places its target sprite, and queues the follow-up actions. Sometimes it ends the run
 * with the result sequence instead.
 */
class StageStartAction implements Action
{
   final StageTickAction stageTick;

   StageStartAction(StageTickAction stageTick)
   {
      this.stageTick = stageTick;
   }

   @Override
   public void run(DelayedAction timer)
   {
      this.stageTick.handler.hitAction.battle.baseSprite.animate(GameDataTables.shortCycleLoopCopy);
      boolean hintScheduled = false;
      // aimTarget is reassigned on every start and may become null. A non-null value means the
      // previous stage used it; otherwise the previous stage built defaultTarget. Detach whichever
      // one is on screen.
      if (this.stageTick.handler.hitAction.battle.aimTarget != null) {
         this.stageTick.handler.hitAction.battle.aimTarget.detachSelf();
      } else {
         this.stageTick.handler.hitAction.battle.defaultTarget.detachSelf();
      }

      // At this point enemy still holds the previous stage's enemy, because it is replaced only
      // below. After a battle, a kind 3 or kind 4 enemy whose status is not 2 ends the run here
      // without loading a new enemy.
      if (this.stageTick.handler.hitAction.battle.arenaBattle && this.stageTick.handler.hitAction.battle.gameData.milestone35 != 2 && this.stageTick.handler.hitAction.battle.enemy.kind == 3) {
         this.stageTick.handler.hitAction.battle.startResultSequence();
      } else if (this.stageTick.handler.hitAction.battle.arenaBattle && this.stageTick.handler.hitAction.battle.gameData.milestone45 != 2 && this.stageTick.handler.hitAction.battle.enemy.kind == 4) {
         this.stageTick.handler.hitAction.battle.startResultSequence();
      } else {
         // Stages from 90 up skip the list. Below 90, a stage past the end of stageEnemies has no
         // enemy, so show the results and return; FinishStageAction is then never queued. Example:
         // with 20 entries, stages 20 to 89 end here.
         if (this.stageTick.handler.hitAction.battle.stageKind >= this.stageTick.handler.hitAction.battle.stageEnemies.size() && this.stageTick.handler.hitAction.battle.stageKind < 90) {
            this.stageTick.handler.hitAction.battle.startResultSequence();
            return;
         }

         this.stageTick.handler.hitAction.battle.enemy = null;
         // Stages from 90 up are built from a definition instead of the stage list.
         if (this.stageTick.handler.hitAction.battle.stageKind >= 90) {
            this.stageTick.handler.hitAction.battle.enemy = this.stageTick.handler.hitAction.battle.enemyDao.find("NUM = " + this.stageTick.handler.hitAction.battle.stageKind);
            // A built enemy always carries exactly one card, specialCard.
            List bossCards = new ArrayList();
            bossCards.add(this.stageTick.handler.hitAction.battle.specialCard);
            this.stageTick.handler.hitAction.battle.enemy.cards = bossCards;
         } else {
            // The check above keeps stageKind below stageEnemies.size() on this path.
            this.stageTick.handler.hitAction.battle.enemy = (Enemy)this.stageTick.handler.hitAction.battle.stageEnemies.get(this.stageTick.handler.hitAction.battle.stageKind);
         }

         // After a battle, each kind from 1 to 5 posts its own action to the UI thread. Any other
         // kind posts nothing. The checks are separate, but one kind matches at most one of them.
         if (this.stageTick.handler.hitAction.battle.arenaBattle) {
            if (this.stageTick.handler.hitAction.battle.enemy.kind == 1) {
               this.stageTick.handler.hitAction.battle.game.runOnUiThread(new CueOneRunnable(this));
            }

            if (this.stageTick.handler.hitAction.battle.enemy.kind == 2) {
               this.stageTick.handler.hitAction.battle.game.runOnUiThread(new CueTwoRunnable(this));
            }

            if (this.stageTick.handler.hitAction.battle.enemy.kind == 3) {
               this.stageTick.handler.hitAction.battle.game.runOnUiThread(new CueThreeRunnable(this));
            }

            if (this.stageTick.handler.hitAction.battle.enemy.kind == 4) {
               this.stageTick.handler.hitAction.battle.game.runOnUiThread(new CueFourRunnable(this));
            }

            if (this.stageTick.handler.hitAction.battle.enemy.kind == 5) {
               this.stageTick.handler.hitAction.battle.game.runOnUiThread(new CueFiveRunnable(this));
            }
         }

         // Every stage starts with hp and bp refilled to their maxima.
         this.stageTick.handler.hitAction.battle.enemy.hp = this.stageTick.handler.hitAction.battle.enemy.maxHp;
         this.stageTick.handler.hitAction.battle.enemy.bp = this.stageTick.handler.hitAction.battle.enemy.maxBp;
         // Cleared before the slot checks below, so no entries carry over from the last stage.
         this.stageTick.handler.hitAction.battle.cardValues.clear();
         // bp is truncated for display; maxBp is printed as it is.
         this.stageTick.handler.hitAction.battle.hpLabel.setText((int)this.stageTick.handler.hitAction.battle.enemy.bp + " / " + this.stageTick.handler.hitAction.battle.enemy.maxBp);
         this.stageTick.handler.hitAction.battle.enemyBpBar.setWidth(0.0F);
         this.stageTick.handler.hitAction.battle.bonusLabel.setText(this.stageTick.handler.hitAction.battle.enemy.hp + " / " + this.stageTick.handler.hitAction.battle.enemy.maxHp);
         this.stageTick.handler.hitAction.battle.enemyBar.setWidth(0.0F);
         // scene.cards refers to the same list as enemy.cards, so changes made through either are
         // seen by both.
         this.stageTick.handler.hitAction.battle.cards = this.stageTick.handler.hitAction.battle.enemy.cards;
         // One entry per non-zero slot, each starting at enemyCardRate. cardValues therefore ends up
         // with 0 to 5 entries, in slot order.
         if (this.stageTick.handler.hitAction.battle.enemy.slot1 != 0) {
            this.stageTick.handler.hitAction.battle.cardValues.add(this.stageTick.handler.hitAction.battle.enemyCardRate);
         }

         if (this.stageTick.handler.hitAction.battle.enemy.slot2 != 0) {
            this.stageTick.handler.hitAction.battle.cardValues.add(this.stageTick.handler.hitAction.battle.enemyCardRate);
         }

         if (this.stageTick.handler.hitAction.battle.enemy.slot3 != 0) {
            this.stageTick.handler.hitAction.battle.cardValues.add(this.stageTick.handler.hitAction.battle.enemyCardRate);
         }

         if (this.stageTick.handler.hitAction.battle.enemy.slot4 != 0) {
            this.stageTick.handler.hitAction.battle.cardValues.add(this.stageTick.handler.hitAction.battle.enemyCardRate);
         }

         if (this.stageTick.handler.hitAction.battle.enemy.slot5 != 0) {
            this.stageTick.handler.hitAction.battle.cardValues.add(this.stageTick.handler.hitAction.battle.enemyCardRate);
         }

         // The sprite is looked up by the enemy id as text. If no sprite is found, defaultTarget
         // is built from the region with the same name.
         this.stageTick.handler.hitAction.battle.aimTarget = this.stageTick.handler.hitAction.battle.assetLoader.getSprite("" + this.stageTick.handler.hitAction.battle.enemy.id);
         // x is half of cliffSprite's width minus 10, less half the target's width. y is cliffSprite's y
         // minus 1.5 target heights, plus 15. Example: widths 410 and 100 give x = 200 - 50 = 150.
         if (this.stageTick.handler.hitAction.battle.aimTarget != null) {
            // Centre the target over the enemy panel.
            this.stageTick.handler.hitAction.battle.aimTarget.setPosition((this.stageTick.handler.hitAction.battle.cliffSprite.getWidth() - 10.0F) / 2.0F - this.stageTick.handler.hitAction.battle.aimTarget.getWidth() / 2.0F, this.stageTick.handler.hitAction.battle.cliffSprite.getY() - (this.stageTick.handler.hitAction.battle.aimTarget.getHeight() + this.stageTick.handler.hitAction.battle.aimTarget.getHeight() / 2.0F) + 15.0F);
            // Stage 99 alone moves the target a further 10 units along y.
            if (this.stageTick.handler.hitAction.battle.stageKind == 99) {
               this.stageTick.handler.hitAction.battle.aimTarget.setY(this.stageTick.handler.hitAction.battle.aimTarget.getY() + 10.0F);
            }

            this.stageTick.handler.hitAction.battle.aimTarget.setZIndex(2);
            this.stageTick.handler.hitAction.battle.addChild(this.stageTick.handler.hitAction.battle.aimTarget);
            this.stageTick.handler.hitAction.battle.aimTarget.setScale(2.2F);
            // 770 and 771 are the OpenGL constants GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, which
            // give ordinary alpha blending.
            this.stageTick.handler.hitAction.battle.aimTarget.setBlendFunction(770, 771);
            // Slides in over 0.5 s, starting one cliffSprite width left of the final x.
            this.stageTick.handler.hitAction.battle.aimTarget.addAction(this.stageTick.handler.hitAction.battle.new FilterWrapper(new HorizontalMotion(0.5F, -this.stageTick.handler.hitAction.battle.cliffSprite.getWidth() + this.stageTick.handler.hitAction.battle.aimTarget.getX(), this.stageTick.handler.hitAction.battle.aimTarget.getX())));
            this.stageTick.handler.hitAction.battle.aimTarget.setVisible(true);
            this.stageTick.handler.hitAction.battle.aimTarget.setTag(0);
            // Outside a battle and off stage 99, about one start in ten also slides enemySprite
            // in. It only does so while the sprite's tag is 0; tag 1 blocks a second start.
            if (this.stageTick.handler.hitAction.battle.stageKind != 99 && !this.stageTick.handler.hitAction.battle.arenaBattle && Math.random() < 0.10000000149011612D && this.stageTick.handler.hitAction.battle.enemySprite.getTag() == 0) {
               this.stageTick.handler.hitAction.battle.enemySprite.setTag(1);
               // Uses aimTarget's x range, so both sprites arrive together.
               this.stageTick.handler.hitAction.battle.enemySprite.addAction(this.stageTick.handler.hitAction.battle.new FilterWrapper(new HorizontalMotion(0.5F, -this.stageTick.handler.hitAction.battle.cliffSprite.getWidth() + this.stageTick.handler.hitAction.battle.aimTarget.getX(), this.stageTick.handler.hitAction.battle.aimTarget.getX())));
               this.stageTick.handler.hitAction.battle.enemySprite.setVisible(true);
            }
         } else {
            this.stageTick.handler.hitAction.battle.defaultTarget = this.stageTick.handler.hitAction.battle.new EffectSprite(0.0F, 0.0F, this.stageTick.handler.hitAction.battle.assetLoader.getTiledRegion("" + this.stageTick.handler.hitAction.battle.enemy.id), this.stageTick.handler.hitAction.battle.viewport);
            // Centre the target over the enemy panel.
            this.stageTick.handler.hitAction.battle.defaultTarget.setPosition((this.stageTick.handler.hitAction.battle.cliffSprite.getWidth() - 10.0F) / 2.0F - this.stageTick.handler.hitAction.battle.defaultTarget.getWidth() / 2.0F, this.stageTick.handler.hitAction.battle.cliffSprite.getY() - (this.stageTick.handler.hitAction.battle.defaultTarget.getHeight() + this.stageTick.handler.hitAction.battle.defaultTarget.getHeight() / 2.0F) + 15.0F);
            this.stageTick.handler.hitAction.battle.defaultTarget.setZIndex(2);
            this.stageTick.handler.hitAction.battle.addChild(this.stageTick.handler.hitAction.battle.defaultTarget);
            this.stageTick.handler.hitAction.battle.defaultTarget.setScale(2.2F);
            this.stageTick.handler.hitAction.battle.defaultTarget.setBlendFunction(770, 771);
            this.stageTick.handler.hitAction.battle.defaultTarget.setTag(0);
            // After a battle, slide in from fully off the left edge over 0.7 s. PlayerStateAction
            // is queued with the same 0.7 s, so it runs as the slide ends.
            if (this.stageTick.handler.hitAction.battle.arenaBattle) {
               this.stageTick.handler.hitAction.battle.defaultTarget.setVisible(true);
               this.stageTick.handler.hitAction.battle.defaultTarget.animate(GameDataTables.tenFrameLoop);
               this.stageTick.handler.hitAction.battle.defaultTarget.setFlipped(true);
               this.stageTick.handler.hitAction.battle.defaultTarget.addAction(this.stageTick.handler.hitAction.battle.new FilterWrapper(new HorizontalMotion(0.7F, 0.0F - this.stageTick.handler.hitAction.battle.defaultTarget.getWidth(), this.stageTick.handler.hitAction.battle.defaultTarget.getX())));
               this.stageTick.handler.hitAction.battle.actionQueue.add(new DelayedAction(0.7F, new PlayerStateAction(this)));
               // startEffect takes the last element of actionQueue, so the add must come
               // first. The same holds at the two later registrations.
               this.stageTick.handler.hitAction.battle.startEffect((Effect)this.stageTick.handler.hitAction.battle.actionQueue.get(this.stageTick.handler.hitAction.battle.actionQueue.size() - 1));
            } else {
               this.stageTick.handler.hitAction.battle.defaultTarget.addAction(this.stageTick.handler.hitAction.battle.new FilterWrapper(new HorizontalMotion(0.5F, -this.stageTick.handler.hitAction.battle.cliffSprite.getWidth() + this.stageTick.handler.hitAction.battle.defaultTarget.getX(), this.stageTick.handler.hitAction.battle.defaultTarget.getX())));
               this.stageTick.handler.hitAction.battle.defaultTarget.setVisible(true);
               this.stageTick.handler.hitAction.battle.defaultTarget.setFlipped(true);
               this.stageTick.handler.hitAction.battle.defaultTarget.animate(GameDataTables.shortCycleLoopCopy);
            }

            boolean showHint;
            // The hint needs cleared 0 and rank 1. Kinds 3 and 4 get it unless a battle is over
            // with their status at 2; kind 5 always gets it.
            if (this.stageTick.handler.hitAction.battle.configStore.cleared == 0 && this.stageTick.handler.hitAction.battle.configStore.rank == 1) {
               if (this.stageTick.handler.hitAction.battle.enemy.kind == 3 && (!this.stageTick.handler.hitAction.battle.arenaBattle || this.stageTick.handler.hitAction.battle.gameData.milestone35 != 2)) {
                  showHint = true;
               } else if (this.stageTick.handler.hitAction.battle.enemy.kind == 4 && (!this.stageTick.handler.hitAction.battle.arenaBattle || this.stageTick.handler.hitAction.battle.gameData.milestone45 != 2)) {
                  showHint = true;
               } else if (this.stageTick.handler.hitAction.battle.enemy.kind == 5) {
                  showHint = true;
               } else {
                  showHint = false;
               }
            } else {
               showHint = false;
            }

            // Only this defaultTarget path can set hintScheduled; the aimTarget path never shows
            // the hint.
            if (showHint) {
               this.stageTick.handler.hitAction.battle.actionQueue.add(new DelayedAction(0.75F, new ShowSpeechBubbleAction(this)));
               this.stageTick.handler.hitAction.battle.startEffect((Effect)this.stageTick.handler.hitAction.battle.actionQueue.get(this.stageTick.handler.hitAction.battle.actionQueue.size() - 1));
               hintScheduled = true;
            }
         }

         this.stageTick.handler.hitAction.battle.sortChildren();
         // Slides cliffSprite from one width left back to x 0 over 0.5 s. It is made visible here only
         // outside a battle.
         this.stageTick.handler.hitAction.battle.cliffSprite.addAction(this.stageTick.handler.hitAction.battle.new FilterWrapper(new HorizontalMotion(0.5F, -this.stageTick.handler.hitAction.battle.cliffSprite.getWidth(), 0.0F)));
         if (!this.stageTick.handler.hitAction.battle.arenaBattle) {
            this.stageTick.handler.hitAction.battle.cliffSprite.setVisible(true);
         }

         this.stageTick.handler.hitAction.battle.footerLabel.setText(this.stageTick.handler.hitAction.battle.enemy.name);
         // Outside a battle the label shows configStore.level. After a battle it shows the enemy
         // id squared, for example 7 gives "49", except that id 12 shows "500".
         if (!this.stageTick.handler.hitAction.battle.arenaBattle) {
            this.stageTick.handler.hitAction.battle.hintLabel.setText("" + this.stageTick.handler.hitAction.battle.configStore.level);
         } else {
            if (this.stageTick.handler.hitAction.battle.enemy.kind == 4 && this.stageTick.handler.hitAction.battle.gameData.milestone45 == 2) {
               this.stageTick.handler.hitAction.battle.footerLabel.setText("\u5143\u9818\u4e3b");
            }

            if (this.stageTick.handler.hitAction.battle.enemy.id == 12) {
               this.stageTick.handler.hitAction.battle.hintLabel.setText("500");
            } else {
               this.stageTick.handler.hitAction.battle.hintLabel.setText("" + this.stageTick.handler.hitAction.battle.enemy.id * this.stageTick.handler.hitAction.battle.enemy.id);
            }
         }

         // Detached first so that backdropSprite is not still attached elsewhere when it is added
         // to buttonPanel.
         this.stageTick.handler.hitAction.battle.backdropSprite.detachSelf();
         this.stageTick.handler.hitAction.battle.buttonPanel.addChild(this.stageTick.handler.hitAction.battle.backdropSprite);
         this.stageTick.handler.hitAction.battle.enemyStatusPanel.setVisible(true);
         float delay;
         // With a hint queued at 0.75 s, finishing waits 2 s, or 5 s when stage is 66. After a
         // battle the 0.7 s delay matches the slide-in. Otherwise the delay is 0.6 s for stage
         // 67 and 0.4 s for all other stages.
         if (hintScheduled) {
            if (this.stageTick.handler.hitAction.battle.configStore.stage == 66) {
               delay = 5.0F;
            } else {
               delay = 2.0F;
            }
         } else if (this.stageTick.handler.hitAction.battle.arenaBattle) {
            delay = 0.70000005F;
         } else if (this.stageTick.handler.hitAction.battle.configStore.stage == 67) {
            delay = 0.6F;
         } else {
            delay = 0.4F;
         }

         this.stageTick.handler.hitAction.battle.actionQueue.add(new DelayedAction(delay, new FinishStageAction(this)));
         this.stageTick.handler.hitAction.battle.startEffect((Effect)this.stageTick.handler.hitAction.battle.actionQueue.get(this.stageTick.handler.hitAction.battle.actionQueue.size() - 1));
      }
   }
}
