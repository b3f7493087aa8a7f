/*
 * Resolves one enemy hit when its delayed animation fires. It claims the attacking panel and may
 * show a slash sprite on the player. It then works out damage from the item, the enemy's power and
 * the player's defense, and subtracts it from player HP. Flags on the owning BattleEffectAction
 * can also restore enemy HP, drain the player's BP or attach an ailment icon. Floating numbers
 * come from per-kind label pools in the scene, and every follow-up step is appended to the scene's
 * actionQueue and started at once. All state read or written goes through owner.scene; the
 * callback keeps only its four constructor values.
 */
package jp.welbefen;

import java.util.Iterator;
import java.util.List;

import texture.Texture;
import sprite.Panel;
import render.GlContext;
import text.TextLabel;
import label.TextStyle;
import layout.TextAlign;
import update.Effect;
import timer.Action;
import timer.DelayedAction;
import app.input.GameDataTables;
import entity.Actor;
import modifier.EffectChain;
import modifier.Slide;
import modifier.Pulse;
import model.ItemData;

// Runs after a hit animation: applies the damage, updates the bars and spawns the floating numbers.
class HitAnimationCallback implements Action {
   
   /**
    * Keeps the owning effect action and the enemy panel that struck. It also keeps the item whose
    * damage, element and motionType drive the hit, and whether to skip showing the slash sprite.
    */
   HitAnimationCallback(BattleEffectAction owner, Panel panel, ItemData item, boolean skipEffect) {
      this.owner = owner;
      this.panel = panel;
      this.item = item;
      this.skipEffect = skipEffect;
   }

   /**
    * A panel tag of 0, or scene autoPlay, takes the else branch, which only clears the panel's
    * modifiers.
    */
   @Override
   public void run(DelayedAction action) {
      if(this.panel.getTag() != 0 && !this.owner.scene.autoPlay) {
         // Resetting the panel's tag and its second child's tag to 0 sends a later run for the
         // same panel to the else branch, so damage is applied once per claim.
         this.panel.setTag(0);
         this.panel.getChild(1).setTag(0);
         this.panel.clearModifiers();
         // The panel leaves enemyActors here, while its removal on screen is posted to the UI
         // thread through RemoveEffectRunnable.
         this.owner.scene.enemyActors.remove(this.panel);
         this.owner.scene.game.runOnUiThread(new RemoveEffectRunnable(this));
         BattleScene scene = this.owner.scene;
         // The sprite is built even when skipEffect is set, since it is passed to EffectRelease
         // below either way; only adding it to the scene is skipped.
         Texture effectTexture = scene.assetLoader.getTiledRegion("effect" + this.item.motionType);
         GlContext viewport = this.owner.scene.viewport;
         BattleScene.EffectSprite effect = scene.new EffectSprite(0.0F, 0.0F, effectTexture, viewport);
         if(!this.skipEffect) {
            // motionType 1 tilts the sprite to -45 degrees, and 3 or 4 tilt it to 45. Type 2 and
            // any other value leave it unrotated.
            switch(this.item.motionType) {
            case 1:
               effect.setRotation(-45.0F);
               break;
            case 2:
            default:
               break;
            case 3:
            case 4:
               effect.setRotation(45.0F);
            }

            effect.animate(20L, false);
            effect.setScale(1.5F);
            effect.setZIndex(3);
            // Places the sprite 1.2 widths left of and one height above the player's baseSprite
            // position.
            effect.setPosition(this.owner.scene.baseSprite.getX() - this.owner.scene.baseSprite.getWidth() * 1.2F,
                  this.owner.scene.baseSprite.getY() - this.owner.scene.baseSprite.getHeight());
            this.owner.scene.addChild(effect);
            this.owner.scene.sortChildren();
         }

         // Integer division, so playerStats.defense must not be 0. Example: damage 10, enemy power
         // 20, defense 8 gives 200 / 8 = 25.
         int damage = this.item.damage * this.owner.scene.enemy.power / this.owner.scene.playerStats.defense;
         // Element 2 replaces the base damage with a level-scaled value divided by half the
         // defense. halfDamage and hasSpecialEffect each halve the result again with integer
         // division.
         if(this.item.element == 2) {
            float scaled;
            int divisor;
            if(this.owner.scene.arenaBattle) {
               // Arena battles square the enemy's level instead of using configStore.level.
               // Example: level 6 gives 36 / 12 + 0.5 = 3.5, and damage 10, power 20 and defense 8
               // give 700 / 4 = 175.
               scaled = this.item.damage * this.owner.scene.enemy.power
                     * (this.owner.scene.enemy.level * this.owner.scene.enemy.level / 12.0F + 0.5F);
               divisor = this.owner.scene.playerStats.defense / 2;
            } else {
               // Example: level 6 gives 1.0. With damage 10, power 20 and defense 8, that is 200 / 4 =
               // 50, then 25 after halfDamage and 12 after the special-effect halving.
               scaled = this.item.damage * this.owner.scene.enemy.power
                     * (this.owner.scene.configStore.level / 12.0F + 0.5F);
               divisor = this.owner.scene.playerStats.defense / 2;
            }

            damage = (int)(scaled / divisor);
            if(this.owner.scene.halfDamage) {
               damage /= 2;
            }

            if(this.owner.scene.hasSpecialEffect) {
               damage /= 2;
            }
         }

         // Charge doubles the damage and the ring multiplies it by 1.5, each truncated to int.
         // With both, 25 becomes 50 and then 75.
         if(this.owner.withCharge) {
            damage = (int)(damage * 2.0F);
         }

         if(this.owner.hasRing) {
            damage = (int)(damage * 1.5F);
         }

         // gaugeGain starts at the 99999 cap, so a gain above the cap keeps this value below
         // instead of the larger number.
         int gaugeGain = 99999;
         // Damage is held to the range 1 to 99999, so every hit costs at least 1 HP.
         if(damage > 99999) {
            damage = 99999;
         }

         if(damage < 1) {
            damage = 1;
         }

         // HP is floored at 0, the value that triggers showResultScreen at the end.
         this.owner.scene.playerStats.hp -= damage;
         if(this.owner.scene.playerStats.hp < 0) {
            this.owner.scene.playerStats.hp = 0;
         }

         this.owner.scene.playerLabel.setText(this.owner.scene.playerStats.hp + " / " + this.owner.scene.playerStats.maxHp);
         // The bar's width is the share of HP already lost, and its right edge sits at barWidthB +
         // 15. Example: barWidthB 100 and hp 30 of 120 give width 75 and x 40.
         this.owner.scene.playerHpBar.setWidth(this.owner.scene.barWidthB
               - this.owner.scene.barWidthB * ((float)this.owner.scene.playerStats.hp / this.owner.scene.playerStats.maxHp));
         this.owner.scene.playerHpBar.setX(this.owner.scene.barWidthB + 15.0F - this.owner.scene.playerHpBar.getWidth());
         this.owner.scene.baseSprite.animate(GameDataTables.threeStepTimer);
         // With hasSpark, the dealt damage is added to the enemy's HP, capped at 99999 and at
         // maxHp, and shown as a floating heal number.
         boolean hasSpark = this.owner.hasSpark;
         if(hasSpark) {
            int gain;
            if(!hasSpark && this.owner.scene.hasSkillFlag) {
               gain = (int)((damage + 5.0F) / 10.0F);
            } else {
               gain = damage;
            }

            if(gain <= 99999) {
               gaugeGain = gain;
            }

            this.owner.scene.enemy.hp += gaugeGain;
            // HP never exceeds maxHp, so the label and the bar stay in range.
            if(this.owner.scene.enemy.hp > this.owner.scene.enemy.maxHp) {
               this.owner.scene.enemy.hp = this.owner.scene.enemy.maxHp;
            }

            this.owner.scene.bonusLabel.setText(this.owner.scene.enemy.hp + " / " + this.owner.scene.enemy.maxHp);
            this.owner.scene.enemyBar.setWidth(this.owner.scene.barWidthB
                  - this.owner.scene.barWidthB * ((float)this.owner.scene.enemy.hp / this.owner.scene.enemy.maxHp));
            this.owner.scene.enemyBar.setX(this.owner.scene.barWidthB + 15.0F - this.owner.scene.enemyBar.getWidth());
            if(gaugeGain > 0) {
               // Pool lookup: the first label that is not active is made visible and reused. The
               // loop leaves null when every label in the pool is busy.
               Iterator iterator = this.owner.scene.healLabels.iterator();

               TextLabel gainLabel;
               while(true) {
                  if(iterator.hasNext()) {
                     gainLabel = (TextLabel)iterator.next();
                     if(gainLabel.isActive()) {
                        continue;
                     }

                     gainLabel.setVisible(true);
                     break;
                  }

                  gainLabel = null;
                  break;
               }

               // A new label joins healLabels so later hits can reuse it. Its z-index of 25
               // applies only when it is added, since it is set to 20 just after.
               if(gainLabel == null) {
                  gainLabel = new TextLabel(0.0F, 0.0F, this.owner.scene.healFont, "", 5, new TextStyle(TextAlign.RIGHT), this.owner.scene.viewport);
                  gainLabel.setScale(0.75F);
                  this.owner.scene.healLabels.add(gainLabel);
                  gainLabel.setZIndex(25);
                  this.owner.scene.addChild(gainLabel);
               }

               gainLabel.setPosition(this.owner.scene.defaultTarget.getX(), this.owner.scene.defaultTarget.getY());
               gainLabel.setText("" + gaugeGain);
               gainLabel.setZIndex(20);
               gainLabel.setVisible(true);
               modifier.Action[] gainModifiers = {
                     new Slide(0.5F, gainLabel.getX(), gainLabel.getX(), gainLabel.getY(), gainLabel.getY(), 30.0F),
                     new Slide(0.3F, gainLabel.getX(), gainLabel.getX(), gainLabel.getY(), gainLabel.getY(), 10.0F)};
               gainLabel.addAction(this.owner.scene.new FilterWrapper(gainModifiers));
               this.owner.scene.playStageResultMessage();
               List actionQueue = this.owner.scene.actionQueue;
               // Each delayed step is appended first and then started by taking the queue's last
               // element, so the add must come before startEffect. The label fades after 1.0.
               actionQueue.add(new DelayedAction(1.0F, new DamageLabelFade(this, gainLabel)));
               this.owner.scene.startEffect((Effect)this.owner.scene.actionQueue.get(this.owner.scene.actionQueue.size() - 1));
            }
         }

         if(this.owner.hasBeam) {
            // BP is read before it is zeroed so the floating number shows the amount lost. With bp
            // at 0, the bar width works out to the full barWidth and its x to 15.
            int lostGauge = (int)this.owner.scene.playerStats.bp;
            this.owner.scene.playerStats.bp = 0.0F;
            this.owner.scene.levelLabel.setText((int)this.owner.scene.playerStats.bp + " / " + this.owner.scene.playerStats.maxBp);
            this.owner.scene.playerBpBar.setWidth(this.owner.scene.barWidth
                  - this.owner.scene.barWidth * (this.owner.scene.playerStats.bp / this.owner.scene.playerStats.maxBp));
            this.owner.scene.playerBpBar.setX(this.owner.scene.barWidth + 15.0F - this.owner.scene.playerBpBar.getWidth());
            Iterator iterator = this.owner.scene.rightIcons.iterator();

            TextLabel gaugeLabel;
            while(true) {
               if(iterator.hasNext()) {
                  gaugeLabel = (TextLabel)iterator.next();
                  if(gaugeLabel.isActive()) {
                     continue;
                  }

                  gaugeLabel.setVisible(true);
                  break;
               }

               gaugeLabel = null;
               break;
            }

            if(gaugeLabel == null) {
               gaugeLabel = new TextLabel(0.0F, 0.0F, this.owner.scene.bpDamageFont, "", 5, new TextStyle(TextAlign.RIGHT), this.owner.scene.viewport);
               gaugeLabel.setScale(0.75F);
               this.owner.scene.rightIcons.add(gaugeLabel);
               gaugeLabel.setZIndex(25);
               this.owner.scene.addChild(gaugeLabel);
            }

            gaugeLabel.setText("" + lostGauge);
            // Centers the label on baseSprite using the label's current width and height.
            gaugeLabel.setX(this.owner.scene.baseSprite.getX() + this.owner.scene.baseSprite.getWidth() / 2.0F - gaugeLabel.getWidth() / 2.0F);
            gaugeLabel.setY(this.owner.scene.baseSprite.getY() + this.owner.scene.baseSprite.getHeight() / 2.0F - gaugeLabel.getHeight() / 2.0F);
            gaugeLabel.setZIndex(20);
            gaugeLabel.setScale(0.75F);
            modifier.Action[] gaugeModifiers = {
                  new Slide(0.5F, gaugeLabel.getX(), gaugeLabel.getX(), gaugeLabel.getY(), gaugeLabel.getY(), 30.0F),
                  new Slide(0.3F, gaugeLabel.getX(), gaugeLabel.getX(), gaugeLabel.getY(), gaugeLabel.getY(), 10.0F)};
            gaugeLabel.addAction(this.owner.scene.new FilterWrapper(gaugeModifiers));
            List actionQueue = this.owner.scene.actionQueue;
            actionQueue.add(new DelayedAction(1.0F, new DamageLabelFade(this, gaugeLabel)));
            this.owner.scene.startEffect((Effect)this.owner.scene.actionQueue.get(this.owner.scene.actionQueue.size() - 1));
         }

         Iterator iterator = this.owner.scene.enemyNumbers.iterator();

         TextLabel damageLabel;
         while(true) {
            if(iterator.hasNext()) {
               damageLabel = (TextLabel)iterator.next();
               if(damageLabel.isActive()) {
                  continue;
               }

               damageLabel.setVisible(true);
               break;
            }

            damageLabel = null;
            break;
         }

         if(damageLabel == null) {
            damageLabel = new TextLabel(0.0F, 0.0F, this.owner.scene.enemyFont, "", 5, new TextStyle(TextAlign.RIGHT), this.owner.scene.viewport);
            damageLabel.setScale(0.75F);
            this.owner.scene.enemyNumbers.add(damageLabel);
            damageLabel.setZIndex(25);
            this.owner.scene.addChild(damageLabel);
         }

         // The damage number is offset by -15 in x and +25 in y from baseSprite's position.
         damageLabel.setPosition(this.owner.scene.baseSprite.getX() - 15.0F, this.owner.scene.baseSprite.getY() + 25.0F);
         damageLabel.setText("" + damage);
         damageLabel.setScale(0.75F);
         modifier.Action[] damageModifiers = {
               new Slide(0.5F, damageLabel.getX(), damageLabel.getX(), damageLabel.getY(), damageLabel.getY(), 30.0F),
               new Slide(0.3F, damageLabel.getX(), damageLabel.getX(), damageLabel.getY(), damageLabel.getY(), 10.0F)};
         damageLabel.addAction(this.owner.scene.new FilterWrapper(damageModifiers));
         List damageQueue = this.owner.scene.actionQueue;
         damageQueue.add(new DelayedAction(1.0F, new DamageLabelFade(this, damageLabel)));
         this.owner.scene.startEffect((Effect)this.owner.scene.actionQueue.get(this.owner.scene.actionQueue.size() - 1));
         List resumeQueue = this.owner.scene.actionQueue;
         // ResumeAction fires after 0.54 and EffectRelease after 0.4, both before the 1.0 label
         // fades. Each delay counts from now, since each step is started right after it is queued.
         resumeQueue.add(new DelayedAction(0.54F, new ResumeAction(this)));
         this.owner.scene.startEffect((Effect)this.owner.scene.actionQueue.get(this.owner.scene.actionQueue.size() - 1));
         List releaseQueue = this.owner.scene.actionQueue;
         releaseQueue.add(new DelayedAction(0.4F, new EffectRelease(this, effect)));
         this.owner.scene.startEffect((Effect)this.owner.scene.actionQueue.get(this.owner.scene.actionQueue.size() - 1));
         // A baseSprite tag of 0 is the state before an icon is attached here. Each such hit
         // resets turnCount. Then, with probability one half, a flash hit without hasAllResist
         // sets the tag to 1 and loads the icon.
         if(this.owner.scene.baseSprite.getTag() == 0) {
            this.owner.scene.turnCount = 0;
            if(Math.random() <= 0.5D) {
               Actor ailmentIcon = null;
               if(this.owner.hasFlash && !this.owner.scene.hasAllResist) {
                  ailmentIcon = this.owner.scene.assetLoader.getSprite("ijo1");
                  this.owner.scene.baseSprite.setTag(1);
               }

               // This check passes only when the branch above has just set the tag to 1, so
               // ailmentIcon is not null here.
               if(this.owner.scene.baseSprite.getTag() != 0) {
                  ailmentIcon.setZIndex(5);
                  ailmentIcon.setPosition(-2.0F, -25.0F);
                  modifier.Action[] iconModifiers = {
                        new Pulse(1.2F),
                        new Slide(0.7F, ailmentIcon.getX(), ailmentIcon.getX(), ailmentIcon.getY(), ailmentIcon.getY(), 10.0F)};
                  EffectChain chain = new EffectChain(iconModifiers);
                  // Pulse and Slide run as one chain inside a PausableLoopModifier. The icon is
                  // added as a child of baseSprite at offset (-2, -25).
                  ailmentIcon.addAction(this.owner.scene.new PausableLoopModifier(chain));
                  this.owner.scene.baseSprite.addChild(ailmentIcon);
               }
            }
         }

         // Checked last, after every label and delayed step for this hit has been queued.
         if(this.owner.scene.playerStats.hp == 0) {
            this.owner.scene.showResultScreen();
         }

      } else {
         // Unclaimed panel or autoPlay: no damage is applied and only the panel's modifiers are
         // dropped.
         this.panel.clearModifiers();
      }
   }

   /**
    * Final fields, each set once by the constructor.
    */
   final BattleEffectAction owner;
   final Panel panel;
   final ItemData item;
   final boolean skipEffect;

}
