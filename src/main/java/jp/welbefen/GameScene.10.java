package jp.welbefen;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.TextView;
import java.sql.Timestamp;
import java.util.List;

import jp.welbefen.rpg.R;

import modifier.ActionSequence;
import modifier.EffectChain;
import modifier.Flash;
import modifier.MoveAction;

import model.CardStats;

public class GameScene extends core.BaseScene implements sprite.Sprite.OnClickListener, input.SceneListener {
	private sprite.Sprite bgSpriteA;
	private sprite.Sprite bgSpriteB;
	private boolean loadingShown;
	private text.wrap.Font font2;
	private sprite.Sprite bgSpriteC;
	private sprite.Sprite bgSpriteD;
	private sprite.Panel juelIcon1;
	private sprite.Sprite bgSpriteE;
	private sprite.Panel juelIcon2;
	private sprite.Sprite handleEvent;
	private sprite.Panel juelIcon3;
	private text.TextLabel itemCountA;
	private text.TextLabel itemCountB;
	private text.TextLabel itemCountC;
	private text.TextLabel itemCountD;
	sprite.Panel backgroundImage;
	private text.TextLabel juelCountLabel3;
	private text.TextLabel juelCountLabelShadow3;
	private int battleMode;
	private audio.SoundEffect backdrop;
	public shape.ActorList overlayPanel;
	private boolean actionPending;
	private boolean inputLocked;
	private sprite.Image infoLabel;
	private sprite.Panel tableLabel;
	sprite.Panel juelImage;
	private int bonusValue;
	private text.TextLabel actionInfoLabel;
	private text.TextLabel actionPointShadow;
	private text.TextLabel fullRecoverLabel;
	private text.TextLabel fullHealValueLabel;
	sprite.Image spriteA;
	sprite.Panel durabilitySprite;
	sprite.Image spriteB;
	private text.TextLabel goldLabel2;
	private text.TextLabel coinLabel;
	private shape.ActorList backgroundSprite;
	private text.TextLabel countValueLabel;
	private text.TextLabel levelLabel;
	private text.TextLabel descText;
	private sprite.Sprite skipButton;
	private int currentStage;
	private int messageIndex;
	private sprite.Sprite closeButton;
	private text.TextLabel itemCountLabel;
	private sprite.Sprite closeButton2;
	private sprite.Sprite bgmOffIcon;
	private sprite.Panel deskPanel;
	private sprite.Sprite btnLeft;
	private sprite.Sprite cardStack;
	private sprite.Sprite confirmButton;
	sprite.Sprite buyButton;
	private text.TextLabel hintLabel;
	private sprite.Sprite backgroundSprite2;
	private sprite.Sprite backgroundPanel2;
	sprite.Sprite cursorMarker1;
	private sprite.Sprite backButton;
	private sprite.Sprite menuButton;
	private long lastTickMillis;
	private List messageQueue;
	private List buttonList;
	boolean needsRefresh;
	private int lastIndexB;
	List pendingItems;
	Game activity;
	private settings.SettingsStore renderer;
	private camera.GameCamera actionScheduler;
	render.GlContext renderContext;
	app.input.ResourceLoader assetLoader;
	model.PlayerData playerData;
	private CardStats baseStats;
	private storage.SaveStore saveStore;
	private storage.DataRepository saveManager;
	private texture.AtlasLoader atlasLoader;

	private String buildSkillDescription(model.ItemData item, int level) {
		// This returns an empty string unless the category is 1, 2 or 3 and the level is at least
		// 5. Parity of variant picks one of two texts; a negative odd variant gives -1 and takes
		// the even branch.
		String desc = "";
		int i = item.category;
		if (i == 1) { int v5 = item.variant%2; if (v5 == 1) { if (level >= 5) { desc += "\u5965\u7fa9\uff1a2\u9023\u6295\u3052" + "\n" + "\u767a\u52d5\u7387 20%"; desc += "\n\u77ed\u5263\u30922\u9023\u7d9a\u3067\u6295\u3052\u308b" + "\n"; } } else if (level >= 5) { desc += "\u5965\u7fa9\uff1a\u6bd2\u306e\u5203" + "\n" + "\u767a\u52d5\u7387 20%"; desc += "\n\u6575\u3092\u6bd2\u72b6\u614b\u306b\u3059\u308b" + "\n"; } }
		else if (i == 2) { int v7 = item.variant%2; if (v7 == 1) { if (level >= 5) { desc += "\u5965\u7fa9\uff1a\u30c9\u30ec\u30a4\u30f3\u30bd\u30fc\u30c9" + "\n" + "\u767a\u52d5\u7387 16%"; desc += "\n\u4e0e\u3048\u305f\u30c0\u30e1\u30fc\u30b8\u5206\u306eHP\u56de\u5fa9" + "\n"; } } else if (level >= 5) { desc += "\u5965\u7fa9\uff1a2\u9023\u661f" + "\n" + "\u767a\u52d5\u7387 20%"; desc += "\n2\u3064\u306e\u8ecc\u9053\u3067\u6295\u3052\u308b" + "\n"; } }
		else if (i == 3) { int v9 = item.variant%2; if (v9 == 1) { if (level >= 5) { desc += "\u5965\u7fa9\uff1a\u771f\u7a7a\u65ac" + "\n" + "\u767a\u52d5\u7387 20%"; desc += "\n\u6575\u306e\u9632\u5fa1\u7121\u8996" + "\n"; } } else if (level >= 5) { desc += "\u5965\u7fa9\uff1a\u9ad8\u901f\u6295\u3052" + "\n" + "\u767a\u52d5\u7387 20%" + "  \u653b\u6483\u529b 1.5\u500d"; desc += "\n\u76f4\u7dda\u306e\u8ecc\u9053\u3067\u6295\u3052\u308b" + "\n"; } }
		return desc;
	}

	private void showNameInputDialog() {
		// 名前入力ダイアログを表示する
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new dialog.AlertDialogBuilder(getActivity(), R.string.dialog_title, R.string.dialog_message, R.string.dialog_error, R.drawable.icon,
					new callback.InputCallback() { public void onResult(Object result) { saveName((String)result); } public void saveName(String name) { try { baseStats.name = name; saveStore.update(baseStats); levelLabel.setText("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000 " + "\n"+baseStats.name); descText.setText(levelLabel.getText()); } catch (java.lang.UnsatisfiedLinkError e) { System.out.println(e.toString()); } } },
					new DialogInterface.OnCancelListener() { public void onCancel(DialogInterface dialog) { } }).create().show();
			}
		});
	}

	public void updateHealTimer() {
		// Action points are capped at baseActionPoints + (level - 1) + bonusValue, e.g. base 5,
		// level 3, bonus 2 gives 9. Recovery runs only when battleMode is 1 and the player is
		// below that cap.
		if (battleMode == 1 && playerData.actionPoints < playerData.baseActionPoints + (playerData.level - 1) + bonusValue) {
			Timestamp now = new Timestamp(System.currentTimeMillis());
			// A recovery time later than the clock would make elapsed negative, so nothing changes
			// until the clock catches up.
			if (!(playerData.lastRecoveryTime.getTime() <= now.getTime())) return;
			Timestamp elapsed = new Timestamp(now.getTime() - playerData.lastRecoveryTime.getTime());
			if (elapsed.getTime() >= 60000L) {
				// The stamp moves to now, so any part of a minute past the last full one is
				// dropped. For example, 150000 ms adds 2 points and the extra 30 s is lost.
				playerData.lastRecoveryTime = now;
				playerData.actionPoints += elapsed.getTime() / 60000L;
				// A long absence can push the sum past the cap, so it is clamped here.
				if (playerData.actionPoints > playerData.baseActionPoints + (playerData.level - 1) + bonusValue) {
					playerData.actionPoints = playerData.baseActionPoints + (playerData.level - 1) + bonusValue;
				}
				actionInfoLabel.setText("行動P " + playerData.actionPoints + " / " + (playerData.baseActionPoints + (playerData.level) - 1 + bonusValue));
				// Each shadow label copies its main label's text, so the two must be updated
				// together.
				actionPointShadow.setText(actionInfoLabel.getText());
				// The remaining time counts one minute per missing point, e.g. cap 9 with 6 points
				// shows 3.
				fullRecoverLabel.setText("全回復まで後 " + ((playerData.baseActionPoints + (playerData.level) - 1 + bonusValue) - playerData.actionPoints) + " 分");
				fullHealValueLabel.setText(fullRecoverLabel.getText());
				fullRecoverLabel.setWidth(fullRecoverLabel.getWidth());
				fullHealValueLabel.setWidth(fullHealValueLabel.getWidth());
			}
		}
	}

	public void showItemGainedScreen(int count) {
		// Most input stays locked while the reward animation plays. The 3.6 s timer below clears
		// the controller block.
		this.inputLocked = true;
		shape.ActorList actor = new shape.ActorList(0.0F, 0.0F, 800.0F, 110.0F, this.renderContext);
		actor.setZIndex(30);
		actor.setAlpha(0.0F);
		// These are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, standard alpha blending, so the
		// fading alpha takes effect.
		actor.setBlendFunction(770, 771);
		actor.setColor(0.0F, 0.0F, 0.0F);
		this.attachChild(actor);
		this.assetLoader.track(actor);
		actor.setY(185.0F);
		actor.setX(0);
		modifier.Pulse PUL = new modifier.Pulse(0.1F);
		modifier.ColorTint CT = new modifier.ColorTint(1, 0, 0.85f);
		Flash FLA = new Flash(1, 1, 1);
		ActionSequence AS = new ActionSequence(new modifier.Action[]{CT, FLA});
		modifier.Pulse PUL2 = new modifier.Pulse(1.5f);
		modifier.ColorTint CT2 = new modifier.ColorTint(0.2f, 0.85f, 0);
		EffectChain EC = new EffectChain(new modifier.Action[]{PUL, AS, PUL2, CT2});
		actor.registerModifier(EC);

		entity.Actor actor2 = new text.TextLabel(300.0F, 36.0F, this.font2, "ジュエルを" + count + "個取得！！", 30, new text.TextStyle(layout.TextAlign.LEFT), this.renderContext);
		actor2.setAlpha(0.0F);
		actor.attachChild(actor2);
		modifier.Pulse PUL3 = new modifier.Pulse(0.1F);
		modifier.ColorTint CT3 = new modifier.ColorTint(1, 0, 1);
		Flash FLA2 = new Flash(1, 1, 1);
		ActionSequence AS2 = new ActionSequence(new modifier.Action[]{CT3, FLA2});
		modifier.Pulse PUL4 = new modifier.Pulse(1.5f);
		modifier.ColorTint CT4 = new modifier.ColorTint(0.2f, 1, 0);
		EffectChain EC2 = new EffectChain(new modifier.Action[]{PUL3, AS2, PUL4, CT4});
		actor2.registerModifier(EC2);

		sprite.Panel actor3 = this.assetLoader.createSprite("juel");
		actor3.setPosition(260.0f, 227.0f);
		actor3.setScale(2.0F);
		actor3.setZIndex(30);
		actor3.setBlendFunction(770, 771);
		this.attachChild(actor3);
		modifier.Pulse PUL5 = new modifier.Pulse(0.1F);
		modifier.ColorTint CT5 = new modifier.ColorTint(1, 0, 1);
		modifier.Pulse PUL6 = new modifier.Pulse(1.5f);
		MoveAction MA = new MoveAction(1.0f, 250.0f, 477.0f, 230.0f, 400);
		modifier.ColorTint CT6 = new modifier.ColorTint(0.2f, 1, 0);
		EffectChain EC3 = new EffectChain(new modifier.Action[]{PUL5, CT5, PUL6, MA, CT6});
		actor3.registerModifier(EC3);

		// The old sprite is detached before the field is replaced; otherwise it would stay on
		// screen with no reference left to remove it.
		this.infoLabel.detachSelf();
		this.infoLabel = this.assetLoader.createAnimatedSprite("pInfo");
		this.infoLabel.setScale(1.7f);
		this.infoLabel.setFlippedHorizontal(true);
		this.infoLabel.setPosition(200.0f, 220.0f);
		this.infoLabel.animate(app.input.GameDataTables.sixFrameLoop);
		this.infoLabel.setZIndex(50);
		this.attachChild(this.infoLabel);
		// After 2.6 s the info sprite moves onto the desk panel with the table sprite at z 31, one
		// above it.
		timer.Action moveInfo = new timer.Action() {
			public void onTimePassed(timer.DelayedAction delayedAction) {
				infoLabel.detachSelf();
				infoLabel = assetLoader.createAnimatedSprite("pInfo");
				infoLabel.setScale(1.7f);
				infoLabel.setFlippedHorizontal(true);
				infoLabel.setPosition(90.0f, 19.0f);
				infoLabel.animate(app.input.GameDataTables.sixFrameLoop);
				infoLabel.setZIndex(30);
				deskPanel.attachChild(infoLabel);
				tableLabel.detachSelf();
				tableLabel = assetLoader.createSprite("tsukue1");
				tableLabel.setPosition(60.0f, 36.0f);
				tableLabel.setScale(0.8f);
				tableLabel.setZIndex(31);
				deskPanel.attachChild(tableLabel);
				sortChildren();
			}
		};
		timer.DelayedAction DA = new timer.DelayedAction(2.6f, moveInfo);
		this.registerTimer(DA);

		// This runs at 3.6 s, after the 2.6 s move, so the counts update once the animation has
		// settled.
		timer.Action refreshCount = new timer.Action() {
			public void onTimePassed(timer.DelayedAction delayedAction) {
				coinLabel.setText(playerData.juel + " 個");
				countValueLabel.setText(coinLabel.getText());
				itemCountLabel.setText(coinLabel.getText());
				if (backgroundImage.isVisible() && juelImage.isVisible()) {
					TextView tv = (TextView) activity.findViewById(R.id.textview6);
					tv.setText("所持       " + playerData.juel + " 個");
				}
				// Unregistering first keeps closeButton from being registered twice.
				unregisterTouchArea(closeButton);
				registerTouchArea(closeButton);
				registerTouchArea(bgSpriteB);
				registerTouchArea(bgSpriteC);
				registerTouchArea(bgSpriteD);
				registerTouchArea(bgSpriteE);
				registerTouchArea(handleEvent);
				activity.controller.inputBlocked = false;
			}
		};
		timer.DelayedAction DA2 = new timer.DelayedAction(3.6f, refreshCount);
		this.registerTimer(DA2);
	}

	public void hideResultScreen() {
		overlayPanel.setVisible(false);
		// The controller block lifts 0.5 s after the overlay hides, while the touch areas are
		// restored at once.
		timer.Action unlock = new timer.Action() {
			public void onTimePassed(timer.DelayedAction action) { activity.controller.inputBlocked = false; }
		};
		timer.DelayedAction da = new timer.DelayedAction(0.5f, unlock);
		this.registerTimer(da);
		unregisterTouchArea(closeButton);
		registerTouchArea(closeButton);
		registerTouchArea(bgSpriteB);
		registerTouchArea(bgSpriteC);
		registerTouchArea(bgSpriteD);
		registerTouchArea(bgSpriteE);
		registerTouchArea(handleEvent);
	}

	public void claimTargetReward() {
		// Any one of these flags ends the call with no reward, so a claim can't start while
		// another is running.
		if (this.actionPending) return;
		if (this.inputLocked) return;
		if (this.activity.controller.inputBlocked) return;
		// Pending jewels take priority over every bonus, and only one reward is granted per call.
		int targetNum = playerData.pendingJuel;
		if (targetNum > 0) {
			inputLocked = true;
			playerData.juel = playerData.juel + targetNum;
			// The counter is zeroed before saving, so a repeat call finds nothing to grant again.
			playerData.pendingJuel = 0;
			this.saveManager.save(playerData);
			String message = "ジュエルを" + targetNum + "個ゲット！！";
			this.showPrimaryMenu(message);
			coinLabel.setText(playerData.juel + " 個");
			countValueLabel.setText(coinLabel.getText());
			itemCountLabel.setText(coinLabel.getText());
			if (backgroundImage.isVisible() && juelImage.isVisible()){
				// Android views may only be touched on the UI thread.
				activity.runOnUiThread(new Runnable() { public void run() { TextView tv = (TextView) activity.findViewById(R.id.textview6); tv.setText("所持       " + playerData.juel + " 個"); }});
				return;
			}
			return;
		}
		// A shown loading state uses up exactly one call and then clears.
		if (this.loadingShown) { this.loadingShown = false; return; }
		if (this.battleMode == 1) return;
		// A state of 1 means claimable. Setting it to 2 marks it as claimed, so later calls skip
		// it.
		if (playerData.firstBonusState == 1) {
			inputLocked = true;
			juelIcon1.setVisible(false);
			itemCountA.setVisible(false);
			itemCountB.setVisible(false);
			playerData.firstBonusState = 2;
			this.showPrimaryMenu("ジュエルを10個ゲット！！");
			playerData.juel = playerData.juel + 10;
			this.saveManager.save(playerData);
			return;
		}
		if (playerData.secondBonusState == 1) {
			inputLocked = true;
			juelIcon2.setVisible(false);
			itemCountC.setVisible(false);
			itemCountD.setVisible(false);
			playerData.secondBonusState = 2;
			this.showPrimaryMenu("ジュエルを10個ゲット！！");
			playerData.juel = playerData.juel + 10;
			this.saveManager.save(playerData);
			return;
		}
		// The app bonus moves to 3 when granted. If the package is not installed, it resets to 0
		// and no reward is given.
		if (playerData.appBonusState == 1) {
			inputLocked = true;
			try {
				// 連携アプリがインストール済みかを確認する
				PackageManager pm2 = this.activity.getPackageManager();
				// This call throws NameNotFoundException when the package is absent, which skips
				// the grant below.
				pm2.getApplicationInfo("jp.example.Rpg2", PackageManager.GET_META_DATA);
				juelIcon3.setVisible(false);
				juelCountLabel3.setVisible(false);
				juelCountLabelShadow3.setVisible(false);
				backButton.setVisible(false);
				playerData.appBonusState = 3;
				this.showPrimaryMenu("ジュエルを25個ゲット！！");
				playerData.juel = playerData.juel + 25;
				this.saveManager.save(playerData);
			} catch(PackageManager.NameNotFoundException e) {
				playerData.appBonusState = 0;
				this.saveManager.save(playerData);
			}
		}
	}

}
