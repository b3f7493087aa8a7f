package jp.welbefen;

import app.input.GameDataTables;
import handler.Effect;
import java.util.ArrayList;
import java.util.List;
import model.Enemy;
import timer.Action;
import timer.DelayedAction;
import tween.Tween;

/**
 * Timer action that starts the next stage: it picks the enemy for stageNumber, refills its hp and
 * bonus, places its target sprite, and queues the follow-up actions. Sometimes it ends the run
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
      this.stageTick.stageHandler.sceneHandler.scene.baseSprite.animate(GameDataTables.shortCycleLoopCopy);
      boolean hintScheduled = false;
      // aimTarget is reassigned on every start and may become null. A non-null value means the
      // previous stage used it; otherwise the previous stage built defaultTarget. Detach whichever
      // one is on screen.
      if (this.stageTick.stageHandler.sceneHandler.scene.aimTarget != null) {
         this.stageTick.stageHandler.sceneHandler.scene.aimTarget.detach();
      } else {
         this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.detach();
      }

      // At this point enemy still holds the previous stage's enemy, because it is replaced only
      // below. After a battle, a kind 3 or kind 4 enemy whose status is not 2 ends the run here
      // without loading a new enemy.
      if (this.stageTick.stageHandler.sceneHandler.scene.battleOver && this.stageTick.stageHandler.sceneHandler.scene.gameData.kindThreeStatus != 2 && this.stageTick.stageHandler.sceneHandler.scene.enemy.kind == 3) {
         this.stageTick.stageHandler.sceneHandler.scene.playResultSequence();
      } else if (this.stageTick.stageHandler.sceneHandler.scene.battleOver && this.stageTick.stageHandler.sceneHandler.scene.gameData.kindFourClearStatus != 2 && this.stageTick.stageHandler.sceneHandler.scene.enemy.kind == 4) {
         this.stageTick.stageHandler.sceneHandler.scene.playResultSequence();
      } else {
         // Stages from 90 up skip the list. Below 90, a stage past the end of juelCards has no
         // enemy, so show the results and return; FinishStageAction is then never queued. Example:
         // with 20 entries, stages 20 to 89 end here.
         if (this.stageTick.stageHandler.sceneHandler.scene.stageNumber >= this.stageTick.stageHandler.sceneHandler.scene.juelCards.size() && this.stageTick.stageHandler.sceneHandler.scene.stageNumber < 90) {
            this.stageTick.stageHandler.sceneHandler.scene.playResultSequence();
            return;
         }

         this.stageTick.stageHandler.sceneHandler.scene.enemy = null;
         // Stages from 90 up are built from a definition instead of the stage list.
         if (this.stageTick.stageHandler.sceneHandler.scene.stageNumber >= 90) {
            this.stageTick.stageHandler.sceneHandler.scene.enemy = this.stageTick.stageHandler.sceneHandler.scene.enemyFactory.parse("NUM = " + this.stageTick.stageHandler.sceneHandler.scene.stageNumber);
            // A built enemy always carries exactly one card, bossTarget.
            List bossCards = new ArrayList();
            bossCards.add(this.stageTick.stageHandler.sceneHandler.scene.bossTarget);
            this.stageTick.stageHandler.sceneHandler.scene.enemy.cards = bossCards;
         } else {
            // The check above keeps stageNumber below juelCards.size() on this path.
            this.stageTick.stageHandler.sceneHandler.scene.enemy = (Enemy)this.stageTick.stageHandler.sceneHandler.scene.juelCards.get(this.stageTick.stageHandler.sceneHandler.scene.stageNumber);
         }

         // After a battle, each kind from 1 to 5 posts its own action to the UI thread. Any other
         // kind posts nothing. The checks are separate, but one kind matches at most one of them.
         if (this.stageTick.stageHandler.sceneHandler.scene.battleOver) {
            if (this.stageTick.stageHandler.sceneHandler.scene.enemy.kind == 1) {
               this.stageTick.stageHandler.sceneHandler.scene.game.runOnUiThread(new EnemyKindOneAction(this));
            }

            if (this.stageTick.stageHandler.sceneHandler.scene.enemy.kind == 2) {
               this.stageTick.stageHandler.sceneHandler.scene.game.runOnUiThread(new EnemyKindTwoAction(this));
            }

            if (this.stageTick.stageHandler.sceneHandler.scene.enemy.kind == 3) {
               this.stageTick.stageHandler.sceneHandler.scene.game.runOnUiThread(new EnemyKindThreeAction(this));
            }

            if (this.stageTick.stageHandler.sceneHandler.scene.enemy.kind == 4) {
               this.stageTick.stageHandler.sceneHandler.scene.game.runOnUiThread(new EnemyKindFourAction(this));
            }

            if (this.stageTick.stageHandler.sceneHandler.scene.enemy.kind == 5) {
               this.stageTick.stageHandler.sceneHandler.scene.game.runOnUiThread(new EnemyKindFiveAction(this));
            }
         }

         // Every stage starts with hp and bonus refilled to their maxima.
         this.stageTick.stageHandler.sceneHandler.scene.enemy.bonus = this.stageTick.stageHandler.sceneHandler.scene.enemy.maxBonus;
         this.stageTick.stageHandler.sceneHandler.scene.enemy.hp = this.stageTick.stageHandler.sceneHandler.scene.enemy.maxHp;
         // Cleared before the slot checks below, so no entries carry over from the last stage.
         this.stageTick.stageHandler.sceneHandler.scene.cardValues.clear();
         // hp is truncated for display; maxHp is printed as it is.
         this.stageTick.stageHandler.sceneHandler.scene.hpLabel.setText((int)this.stageTick.stageHandler.sceneHandler.scene.enemy.hp + " / " + this.stageTick.stageHandler.sceneHandler.scene.enemy.maxHp);
         this.stageTick.stageHandler.sceneHandler.scene.counterSprite.setProgress(0.0F);
         this.stageTick.stageHandler.sceneHandler.scene.bonusLabel.setText(this.stageTick.stageHandler.sceneHandler.scene.enemy.bonus + " / " + this.stageTick.stageHandler.sceneHandler.scene.enemy.maxBonus);
         this.stageTick.stageHandler.sceneHandler.scene.enemyBar.setProgress(0.0F);
         // scene.cards refers to the same list as enemy.cards, so changes made through either are
         // seen by both.
         this.stageTick.stageHandler.sceneHandler.scene.cards = this.stageTick.stageHandler.sceneHandler.scene.enemy.cards;
         // One entry per non-zero slot, each starting at speedFactor. cardValues therefore ends up
         // with 0 to 5 entries, in slot order.
         if (this.stageTick.stageHandler.sceneHandler.scene.enemy.slot1 != 0) {
            this.stageTick.stageHandler.sceneHandler.scene.cardValues.add(this.stageTick.stageHandler.sceneHandler.scene.speedFactor);
         }

         if (this.stageTick.stageHandler.sceneHandler.scene.enemy.slot2 != 0) {
            this.stageTick.stageHandler.sceneHandler.scene.cardValues.add(this.stageTick.stageHandler.sceneHandler.scene.speedFactor);
         }

         if (this.stageTick.stageHandler.sceneHandler.scene.enemy.slot3 != 0) {
            this.stageTick.stageHandler.sceneHandler.scene.cardValues.add(this.stageTick.stageHandler.sceneHandler.scene.speedFactor);
         }

         if (this.stageTick.stageHandler.sceneHandler.scene.enemy.slot4 != 0) {
            this.stageTick.stageHandler.sceneHandler.scene.cardValues.add(this.stageTick.stageHandler.sceneHandler.scene.speedFactor);
         }

         if (this.stageTick.stageHandler.sceneHandler.scene.enemy.slot5 != 0) {
            this.stageTick.stageHandler.sceneHandler.scene.cardValues.add(this.stageTick.stageHandler.sceneHandler.scene.speedFactor);
         }

         // The sprite is looked up by the enemy id as text. If no sprite is found, defaultTarget
         // is built from the region with the same name.
         this.stageTick.stageHandler.sceneHandler.scene.aimTarget = this.stageTick.stageHandler.sceneHandler.scene.assetLoader.findSprite("" + this.stageTick.stageHandler.sceneHandler.scene.enemy.id);
         // x is half of enemyA's width minus 10, less half the target's width. y is enemyA's y
         // minus 1.5 target heights, plus 15. Example: widths 410 and 100 give x = 200 - 50 = 150.
         if (this.stageTick.stageHandler.sceneHandler.scene.aimTarget != null) {
            // Centre the target over the enemy panel.
            this.stageTick.stageHandler.sceneHandler.scene.aimTarget.setPosition((this.stageTick.stageHandler.sceneHandler.scene.enemyA.getWidth() - 10.0F) / 2.0F - this.stageTick.stageHandler.sceneHandler.scene.aimTarget.getWidth() / 2.0F, this.stageTick.stageHandler.sceneHandler.scene.enemyA.getY() - (this.stageTick.stageHandler.sceneHandler.scene.aimTarget.getHeight() + this.stageTick.stageHandler.sceneHandler.scene.aimTarget.getHeight() / 2.0F) + 15.0F);
            // Stage 99 alone moves the target a further 10 units along y.
            if (this.stageTick.stageHandler.sceneHandler.scene.stageNumber == 99) {
               this.stageTick.stageHandler.sceneHandler.scene.aimTarget.setY(this.stageTick.stageHandler.sceneHandler.scene.aimTarget.getY() + 10.0F);
            }

            this.stageTick.stageHandler.sceneHandler.scene.aimTarget.setZIndex(2);
            this.stageTick.stageHandler.sceneHandler.scene.attach(this.stageTick.stageHandler.sceneHandler.scene.aimTarget);
            this.stageTick.stageHandler.sceneHandler.scene.aimTarget.setScale(2.2F);
            // 770 and 771 are the OpenGL constants GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, which
            // give ordinary alpha blending.
            this.stageTick.stageHandler.sceneHandler.scene.aimTarget.setBlendFunction(770, 771);
            // Slides in over 0.5 s, starting one enemyA width left of the final x.
            this.stageTick.stageHandler.sceneHandler.scene.aimTarget.addModifier(this.stageTick.stageHandler.sceneHandler.scene.new MoveEffect(new Tween(0.5F, -this.stageTick.stageHandler.sceneHandler.scene.enemyA.getWidth() + this.stageTick.stageHandler.sceneHandler.scene.aimTarget.getX(), this.stageTick.stageHandler.sceneHandler.scene.aimTarget.getX())));
            this.stageTick.stageHandler.sceneHandler.scene.aimTarget.setVisible(true);
            this.stageTick.stageHandler.sceneHandler.scene.aimTarget.setTag(0);
            // Outside a battle and off stage 99, about one start in ten also slides enemySprite
            // in. It only does so while the sprite's tag is 0; tag 1 blocks a second start.
            if (this.stageTick.stageHandler.sceneHandler.scene.stageNumber != 99 && !this.stageTick.stageHandler.sceneHandler.scene.battleOver && Math.random() < 0.10000000149011612D && this.stageTick.stageHandler.sceneHandler.scene.enemySprite.getTag() == 0) {
               this.stageTick.stageHandler.sceneHandler.scene.enemySprite.setTag(1);
               // Uses aimTarget's x range, so both sprites arrive together.
               this.stageTick.stageHandler.sceneHandler.scene.enemySprite.addModifier(this.stageTick.stageHandler.sceneHandler.scene.new MoveEffect(new Tween(0.5F, -this.stageTick.stageHandler.sceneHandler.scene.enemyA.getWidth() + this.stageTick.stageHandler.sceneHandler.scene.aimTarget.getX(), this.stageTick.stageHandler.sceneHandler.scene.aimTarget.getX())));
               this.stageTick.stageHandler.sceneHandler.scene.enemySprite.setVisible(true);
            }
         } else {
            this.stageTick.stageHandler.sceneHandler.scene.defaultTarget = this.stageTick.stageHandler.sceneHandler.scene.new CharacterSprite(0.0F, 0.0F, this.stageTick.stageHandler.sceneHandler.scene.assetLoader.findRegion("" + this.stageTick.stageHandler.sceneHandler.scene.enemy.id), this.stageTick.stageHandler.sceneHandler.scene.viewport);
            // Centre the target over the enemy panel.
            this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.setPosition((this.stageTick.stageHandler.sceneHandler.scene.enemyA.getWidth() - 10.0F) / 2.0F - this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.getWidth() / 2.0F, this.stageTick.stageHandler.sceneHandler.scene.enemyA.getY() - (this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.getHeight() + this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.getHeight() / 2.0F) + 15.0F);
            this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.setZIndex(2);
            this.stageTick.stageHandler.sceneHandler.scene.attach(this.stageTick.stageHandler.sceneHandler.scene.defaultTarget);
            this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.setScale(2.2F);
            this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.setBlendFunction(770, 771);
            this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.setTag(0);
            // After a battle, slide in from fully off the left edge over 0.7 s. PlayerStateAction
            // is queued with the same 0.7 s, so it runs as the slide ends.
            if (this.stageTick.stageHandler.sceneHandler.scene.battleOver) {
               this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.setVisible(true);
               this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.animate(GameDataTables.tenFrameLoop);
               this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.setActive(true);
               this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.addModifier(this.stageTick.stageHandler.sceneHandler.scene.new MoveEffect(new Tween(0.7F, 0.0F - this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.getWidth(), this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.getX())));
               this.stageTick.stageHandler.sceneHandler.scene.actionQueue.add(new DelayedAction(0.7F, new PlayerStateAction(this)));
               // registerHandler takes the last element of actionQueue, so the add must come
               // first. The same holds at the two later registrations.
               this.stageTick.stageHandler.sceneHandler.scene.registerHandler((Effect)this.stageTick.stageHandler.sceneHandler.scene.actionQueue.get(this.stageTick.stageHandler.sceneHandler.scene.actionQueue.size() - 1));
            } else {
               this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.addModifier(this.stageTick.stageHandler.sceneHandler.scene.new MoveEffect(new Tween(0.5F, -this.stageTick.stageHandler.sceneHandler.scene.enemyA.getWidth() + this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.getX(), this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.getX())));
               this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.setVisible(true);
               this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.setActive(true);
               this.stageTick.stageHandler.sceneHandler.scene.defaultTarget.animate(GameDataTables.shortCycleLoopCopy);
            }

            boolean showHint;
            // The hint needs progress 0 and mode 1. Kinds 3 and 4 get it unless a battle is over
            // with their status at 2; kind 5 always gets it.
            if (this.stageTick.stageHandler.sceneHandler.scene.configStore.progress == 0 && this.stageTick.stageHandler.sceneHandler.scene.configStore.mode == 1) {
               if (this.stageTick.stageHandler.sceneHandler.scene.enemy.kind == 3 && (!this.stageTick.stageHandler.sceneHandler.scene.battleOver || this.stageTick.stageHandler.sceneHandler.scene.gameData.kindThreeStatus != 2)) {
                  showHint = true;
               } else if (this.stageTick.stageHandler.sceneHandler.scene.enemy.kind == 4 && (!this.stageTick.stageHandler.sceneHandler.scene.battleOver || this.stageTick.stageHandler.sceneHandler.scene.gameData.kindFourStatus != 2)) {
                  showHint = true;
               } else if (this.stageTick.stageHandler.sceneHandler.scene.enemy.kind == 5) {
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
               this.stageTick.stageHandler.sceneHandler.scene.actionQueue.add(new DelayedAction(0.75F, new ShowSpeechBubbleAction(this)));
               this.stageTick.stageHandler.sceneHandler.scene.registerHandler((Effect)this.stageTick.stageHandler.sceneHandler.scene.actionQueue.get(this.stageTick.stageHandler.sceneHandler.scene.actionQueue.size() - 1));
               hintScheduled = true;
            }
         }

         this.stageTick.stageHandler.sceneHandler.scene.refreshTweens();
         // Slides enemyA from one width left back to x 0 over 0.5 s. It is made visible here only
         // outside a battle.
         this.stageTick.stageHandler.sceneHandler.scene.enemyA.addModifier(this.stageTick.stageHandler.sceneHandler.scene.new MoveEffect(new Tween(0.5F, -this.stageTick.stageHandler.sceneHandler.scene.enemyA.getWidth(), 0.0F)));
         if (!this.stageTick.stageHandler.sceneHandler.scene.battleOver) {
            this.stageTick.stageHandler.sceneHandler.scene.enemyA.setVisible(true);
         }

         this.stageTick.stageHandler.sceneHandler.scene.footerLabel.setText(this.stageTick.stageHandler.sceneHandler.scene.enemy.name);
         // Outside a battle the label shows configStore.reward. After a battle it shows the enemy
         // id squared, for example 7 gives "49", except that id 12 shows "500".
         if (!this.stageTick.stageHandler.sceneHandler.scene.battleOver) {
            this.stageTick.stageHandler.sceneHandler.scene.hintLabel.setText("" + this.stageTick.stageHandler.sceneHandler.scene.configStore.reward);
         } else {
            if (this.stageTick.stageHandler.sceneHandler.scene.enemy.kind == 4 && this.stageTick.stageHandler.sceneHandler.scene.gameData.kindFourStatus == 2) {
               this.stageTick.stageHandler.sceneHandler.scene.footerLabel.setText("\u5143\u9818\u4e3b");
            }

            if (this.stageTick.stageHandler.sceneHandler.scene.enemy.id == 12) {
               this.stageTick.stageHandler.sceneHandler.scene.hintLabel.setText("500");
            } else {
               this.stageTick.stageHandler.sceneHandler.scene.hintLabel.setText("" + this.stageTick.stageHandler.sceneHandler.scene.enemy.id * this.stageTick.stageHandler.sceneHandler.scene.enemy.id);
            }
         }

         // Detached first so that backdropSprite is not still attached elsewhere when it is added
         // to buttonPanel.
         this.stageTick.stageHandler.sceneHandler.scene.backdropSprite.detach();
         this.stageTick.stageHandler.sceneHandler.scene.buttonPanel.attachChild(this.stageTick.stageHandler.sceneHandler.scene.backdropSprite);
         this.stageTick.stageHandler.sceneHandler.scene.resultSprite.setVisible(true);
         float delay;
         // With a hint queued at 0.75 s, finishing waits 2 s, or 5 s when stageCode is 66. After a
         // battle the 0.7 s delay matches the slide-in. Otherwise the delay is 0.6 s for stageCode
         // 67 and 0.4 s for all other stages.
         if (hintScheduled) {
            if (this.stageTick.stageHandler.sceneHandler.scene.configStore.stageCode == 66) {
               delay = 5.0F;
            } else {
               delay = 2.0F;
            }
         } else if (this.stageTick.stageHandler.sceneHandler.scene.battleOver) {
            delay = 0.70000005F;
         } else if (this.stageTick.stageHandler.sceneHandler.scene.configStore.stageCode == 67) {
            delay = 0.6F;
         } else {
            delay = 0.4F;
         }

         this.stageTick.stageHandler.sceneHandler.scene.actionQueue.add(new DelayedAction(delay, new FinishStageAction(this)));
         this.stageTick.stageHandler.sceneHandler.scene.registerHandler((Effect)this.stageTick.stageHandler.sceneHandler.scene.actionQueue.get(this.stageTick.stageHandler.sceneHandler.scene.actionQueue.size() - 1));
      }
   }
}
