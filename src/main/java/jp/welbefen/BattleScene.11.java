package jp.welbefen;

import java.util.List;

import align.TextAlign;

import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import app.input.ResourceLoader;

import data.CardEntry;
import data.CardStats;
import data.EquipSlots;
import data.PlayerData;
import data.StageRecord;

import ease.BounceCurve;
import ease.EaseOutCurve;

import entity.Actor;
import entity.Frame;

import text.wrap.Font;

import input.Interactive;

import motion.Action;
import motion.ColorTint;
import motion.CurveMotion;
import motion.MotionBase;
import motion.MoveAction;
import motion.Pulse;
import motion.ScaleTween;
import motion.VerticalMotion;

import music.BgmTrack;

import render.GlContext;

import repository.CardRepository;
import repository.DataRepository;
import repository.EquipmentStore;
import repository.ItemStore;
import repository.StageRepository;

import shape.ActorList;

import sound.SoundEffect;

import sprite.Image;
import sprite.Panel;
import sprite.Sprite;

import text.TextLabel;
import text.TextStyle;

import timer.DelayedAction;
import timer.TimerCallback;

import update.Effect;

import view.Camera;

public class BattleScene extends AbstractKeyHandler implements Sprite.ClickListener, Interactive {
	private CardStats activeItem;
	private boolean fastMode;
	private Font font;
	private ActorList actors;
	private Panel[] panels;
	boolean finished;
	BgmTrack battleMusic;
	BgmTrack resultMusic;
	BattlePanel baseSprite;
	BattlePanel enemyUnit;
	int choiceMode;
	private BgmTrack loseSound;
	private SoundEffect buttonSound;
	Panel aimTarget;
	SoundEffect okSound;
	private Panel cursorSprite;
	SoundEffect soonSound;
	SoundEffect cursorSound;
	Panel barSprite;
	Panel backdropSprite;
	private float fadeLevel;
	private SoundEffect tapSound;
	SoundEffect startSound;
	Panel frame;
	SoundEffect beamSound;
	private SoundEffect hitSound;
	TextLabel counterLabel;
	TextLabel bonusLabel2;
	private Sprite btnResume;
	boolean autoPlay;
	private Sprite btnTettai;
	Sprite backLayer;
	private boolean paused;
	private float stageTime;
	private boolean finished2;
	boolean exiting;
	private boolean cleared;
	private boolean doubleSpeed;
	final int maxEnergy;
	List activeSprites;
	List effects;
	int savedScore;
	int bonusStep;
	private List doomedItems;
	private List blockList;
	List actionQueue;
	private float[] alphaSteps;
	private boolean busy;
	boolean battleOver;
	Game game;
	private Camera camera;
	GlContext viewport;
	ResourceLoader assetLoader;
	PlayerData gameData;
	CardStats playerStats;
	private EquipSlots equipSlots;
	private CardStats scaledStats;
	private StageRepository stageRepository;
	private ItemStore itemStore;
	private CardRepository cardLookup;
	private EquipmentStore resultInfo;
	private DataRepository saveStore;
	StageRecord configStore;

	// Sequence that stops advancing while the scene is paused.
	public class FilterWrapper extends MotionBase {
		public FilterWrapper(Action action) {
			super(action);
		}

		public FilterWrapper(Action... actions) {
			super(actions);
		}

		@Override
		public float valueFor(float secondsElapsed, Frame entity) {
			return BattleScene.this.paused ? secondsElapsed : super.valueFor(secondsElapsed, entity);
		}
	}
	
	@SuppressWarnings("unchecked")
	public void showResultScreen() {
		// finished2 makes any later call to showRewardChoice do nothing.
		this.finished2 = true;
		this.autoPlay = true;
		// The track is started from the UI thread through runOnUiThread.
		this.game.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BattleScene.this.game.playBgm(BattleScene.this.loseSound);
			}
		});
		
		// The previous overlay is cleared and disposed before a new one replaces the field.
		// Otherwise it would be leaked.
		if (this.actors != null) {
			this.actors.clear();
			this.actors.dispose();
		}
		
		this.addSprite(this.backLayer);
		for (Sprite sprite : (List<Sprite>) this.activeSprites) {
			this.addSprite(sprite);
		}
		
		EaseOutCurve easeOutCurve = EaseOutCurve.create();
		if (this.battleOver) {
			float xPos = this.baseSprite.getX();
			float endX = 40.0F + this.baseSprite.getX();
			float yPos = this.baseSprite.getY();
			float endY = this.baseSprite.getY();

			// On victory the base sprite moves 40 to the right over 0.5 s. This motion is wrapped
			// so it holds while the scene is paused.
			CurveMotion act = new CurveMotion(0.5F, xPos, endX, yPos, endY, 10.0F);
			this.baseSprite.addAction(new FilterWrapper(act));
		} else {
			Actor actor = this.cursorSprite;
			float xPos = this.cursorSprite.getX();
			float endX = this.cursorSprite.getX() + 200.0F;
			float yPos = this.cursorSprite.getY();
			float endY = this.cursorSprite.getY() + 200.0F;

			// On defeat the cursor, base and enemy all move 200 right and 200 down over 2.5 s.
			Action act = new MoveAction(2.5F, xPos, endX, yPos, endY, easeOutCurve);
			actor.addAction(act);

			Actor baseActor = this.baseSprite;
			float baseX = baseActor.getX();
			float baseEndX = this.baseSprite.getX() + 200.0F;
			float baseY = this.baseSprite.getY();
			float baseEndY = this.baseSprite.getY() + 200.0F;

			Action baseMove = new MoveAction(2.5F, baseX, baseEndX, baseY, baseEndY, easeOutCurve);
			baseActor.addAction(baseMove);

			this.enemyUnit.reset();
			Actor enemyActor = this.enemyUnit;
			float enemyX = enemyActor.getX();
			float enemyEndX = this.enemyUnit.getX() + 200.0F;
			float enemyY = this.enemyUnit.getY();
			float enemyEndY = this.enemyUnit.getY() + 200.0F;

			Action enemyMove = new MoveAction(2.5F, enemyX, enemyEndX, enemyY, enemyEndY, easeOutCurve);
			enemyActor.addAction(enemyMove);
		}
		
		this.actors = new ActorList(0.0F, 0.0F, 800.0F, 480.0F, this.viewport);
		this.actors.setBlendMode(770, 771);
		this.actors.setColor(0.0F, 0.0F, 0.0F);
		// The overlay starts fully transparent. Its 1.5 s wait plus 1.5 s tint add up to the 3.0 s
		// delay of the callback below.
		this.actors.setAlpha(0.0F);
		this.actors.setDuration(30);
		this.assetLoader.register(this.actors);
		this.addToScene(this.actors);

		Actor target = this.actors;
		Action thenActionArray[] = {new Pulse(1.5F), new ColorTint(1.5F, 0.0F, 1.0F)};
		target.addAction(new FilterWrapper(thenActionArray));

		List queue = this.actionQueue;
		DelayedAction act2 = new DelayedAction(3.0F, new TimerCallback() {

			@Override
			public void run(DelayedAction delayedAction) {
				if (BattleScene.this.battleOver) {
					// The victory path stores the saved score and the cleared flag here too, and
					// then repeats the card cleanup in its own timer.
					BattleScene.this.gameData.score = BattleScene.this.savedScore;
					BattleScene.this.gameData.cleared = true;

					// black strips covering the screen before the scene change
					for (int i = 0; i < 27; ++i) {
						Panel strip = BattleScene.this.assetLoader.loadPanel("kuro");
						BattleScene.this.addToScene(strip);
						strip.setDuration(100);
						strip.setX(i * 30);
						Action[] stripActions = {new ScaleTween(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F), new Pulse(0.1F), new Pulse(i * 0.02F), new ScaleTween(0.2F, 0.0F, 1.01F, 1.0F, 1.0F, 0.0F, 0.0F)};
						strip.addAction(new MotionBase(stripActions));
					}

					BattleScene.this.game.transitioning = true;
					
					Panel loading = BattleScene.this.assetLoader.loadPanel("nowLoading");
					loading.setPosition(30.0F, 380.0F);
					BattleScene.this.addToScene(loading);
					loading.setAlpha(0.0F);
					loading.setBlendMode(770, 771);
					Action[] loadingActions = {new Pulse(0.2F), new ColorTint(0.65F, 0.0F, 1.0F)};
					loading.addAction(new MotionBase(loadingActions));
					Image tenin = BattleScene.this.assetLoader.loadImage("tenin" + (int) (Math.random() * 7.0));
					tenin.setPosition(417.0F, 387.0F);
					tenin.setScale(2.0F);
					tenin.setAlpha(0.0F);
					BattleScene.this.addToScene(tenin);
					tenin.setFrames(3);
					tenin.setBlendMode(770, 771);
					Action[] teninActions = {new Pulse(0.3F), new ColorTint(0.65F, 0.0F, 1.0F)};
					tenin.addAction(new MotionBase(teninActions));
					BattleScene scene = BattleScene.this;
					TimerCallback cleanup = new TimerCallback() {
						@SuppressWarnings("unchecked")
						@Override
						public void run(DelayedAction delayedAction) {
							for (CardEntry entry : (List<CardEntry>) BattleScene.this.doomedItems) {
								BattleScene.this.cardLookup.update(entry);
								if (entry.level == 0) {
									BattleScene.this.cardLookup.delete(entry.id);
									if (BattleScene.this.equipSlots.slot1 == entry.id) {
										BattleScene.this.equipSlots.slot1 = 0;
									}

									if (BattleScene.this.equipSlots.slot2 == entry.id) {
										BattleScene.this.equipSlots.slot2 = 0;
									}

									if (BattleScene.this.equipSlots.slot3 == entry.id) {
										BattleScene.this.equipSlots.slot3 = 0;
									}

									if (BattleScene.this.equipSlots.slot4 == entry.id) {
										BattleScene.this.equipSlots.slot4 = 0;
									}

									if (BattleScene.this.equipSlots.slot5 == entry.id) {
										BattleScene.this.equipSlots.slot5 = 0;
									}

									BattleScene.this.resultInfo.save(BattleScene.this.equipSlots);
								}
							}
							
							BattleScene.this.assetLoader.release();
							GameScene nextScene = new GameScene(BattleScene.this.getTarget());
							BattleScene.this.getTarget().getSceneManager().push(nextScene);
							BattleScene.this.getTarget().replace(nextScene);
						}
					};
					scene.schedule(new DelayedAction(0.85F, cleanup));
				
				} else {
					// This centres the base sprite on the 800-wide screen: x = 400 − width / 2.
					BattleScene.this.baseSprite.setX(400.0F - BattleScene.this.baseSprite.getWidth() / 2.0F);
					BattleScene.this.baseSprite.setY(220.0F);
					BattleScene.this.baseSprite.setAnimation(GameDataTables.threeStepLongTimer);
					BattleScene.this.baseSprite.setDuration(35);
					BattleScene.this.assetLoader.register(BattleScene.this.actors);
					Panel losePanel = BattleScene.this.assetLoader.loadPanel("lose");
					// The lose panel starts just above the top edge (y = −height) and bounces down
					// to y = 50 over 2 s.
					losePanel.setPosition(400.0F - losePanel.getWidth() / 2.0F, -losePanel.getHeight());
					BattleScene.this.actors.add(losePanel);
					BounceCurve bounceCurve = BounceCurve.create();
					float startY = losePanel.getY();
					Action dropAction = new VerticalMotion(2.0F, startY, 50.0F, bounceCurve);
					losePanel.addAction(dropAction);
					BattleScene scene = BattleScene.this;
					scene.schedule((Effect) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
					List pending = BattleScene.this.actionQueue;
					TimerCallback showNotice = new TimerCallback() {
						@Override
						public void run(DelayedAction delayedAction) {
							// Pausing here stops every FilterWrapper sequence while the notice and
							// button are shown.
							BattleScene.this.paused = true;
							TextLabel actor = new TextLabel(200.0F, 300.0F, BattleScene.this.font, "", 30, new TextStyle(TextAlign.RIGHT), BattleScene.this.viewport);
							actor.setDuration(30);
							BattleScene.this.actors.add(actor);
							actor.setScale(1.0F);
							actor.setText("獲得したアイテムとJPは受け取れません。");
							BattleScene.this.actors.add(BattleScene.this.btnTettai);
							BattleScene.this.addButton(BattleScene.this.btnTettai);
							BattleScene.this.btnTettai.setPosition(290.0F, 335.0F);
							// The player's six stats are copied back from scaledStats.
							BattleScene.this.playerStats.attackStat = BattleScene.this.scaledStats.attackStat;
							BattleScene.this.playerStats.defenseStat = BattleScene.this.scaledStats.defenseStat;
							BattleScene.this.playerStats.speedStat = BattleScene.this.scaledStats.speedStat;
							BattleScene.this.playerStats.hitStat = BattleScene.this.scaledStats.hitStat;
							BattleScene.this.playerStats.critStat = BattleScene.this.scaledStats.critStat;
							BattleScene.this.playerStats.evadeStat = BattleScene.this.scaledStats.evadeStat;
						}
					};
					// The notice is delayed 2 s, matching the drop of the lose panel. It is
					// appended to actionQueue so that the following line schedules it as the last
					// entry.
					pending.add(new DelayedAction(2.0F, showNotice));
					scene = BattleScene.this;
					scene.schedule((Effect) scene.actionQueue.get(BattleScene.this.actionQueue.size() - 1));
					BattleScene.this.refreshTweens();
				}

			}
		});
		queue.add(act2);

		this.schedule((Effect) this.actionQueue.get(this.actionQueue.size() - 1));
	}

	@SuppressWarnings("unchecked")
	public void showRewardChoice() {
		// Reward choice opens only while the result screen is not shown and no exit has begun.
		if (!this.finished2 && !this.exiting) {
			this.game.inputEnabled = false;
			this.resetStage();
			if (this.actors != null) {
				this.actors.clear();
				this.actors.dispose();
			}

			this.actors = new ActorList(0.0F, 0.0F, 800.0F, 480.0F, this.viewport);
			this.actors.setBlendMode(770, 771);
			this.actors.setColor(0.0F, 0.0F, 0.0F);
			// At alpha 0.7 the overlay dims the battle behind the two buttons instead of hiding
			// it.
			this.actors.setAlpha(0.7F);
			this.assetLoader.register(this.actors);
			this.actors.add(this.btnResume);
			this.actors.add(this.btnTettai);

			this.addSprite(this.backLayer);
			this.addButton(this.btnResume);
			this.addButton(this.btnTettai);

			for (Sprite sprite : (List<Sprite>) this.activeSprites) {
				this.addSprite(sprite);
			}

			this.btnResume.setPosition(190.0F, 150.0F);
			this.btnTettai.setPosition(190.0F, 300.0F);
			TextLabel notice = new TextLabel(410.0F, 317.0F, this.font, "", 30, new TextStyle(TextAlign.LEFT), this.viewport);
			notice.setDuration(30);
			this.actors.add(notice);
			notice.setScale(1.0F);
			notice.setText("獲得したアイテムと\nJPは受け取れません。");
			this.actors.setDuration(30);
			this.addToScene(this.actors);
			this.refreshTweens();
			// paused is set last, so wrapped motions stop only once the overlay is fully built.
			this.paused = true;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSpriteClicked(Sprite sprite, float touchX, float touchY) {
		if (!this.busy && !this.game.transitioning) {
			int id = sprite.getId();
			if (id == 29 || id == 21 || id == 19) {
				// busy blocks repeated clicks. For ids 21 and 29 it is released at once. For id 19
				// it stays set, because the scene is being left.
				this.busy = true;
				if (id != 19) {
					if (id == 21) {
						this.start();
					} else if (id == 29) {
						this.showRewardChoice();
					}
					this.busy = false;
					return;
				}

				this.game.pauseAll();
				this.game.playSe(this.buttonSound);
				this.game.database.beginTransaction();
				if (this.battleOver) {
					this.gameData.score = this.savedScore;
					this.gameData.cleared = true;
				} else {
					// Gold and the second counter are granted on every non-victory exit. The stage
					// rewards below need exiting as well.
					this.gameData.goldEarned += this.counterLabel.getValue();
					this.gameData.kakinEarned += this.bonusLabel2.getValue();
					if (this.exiting) {
						// rewardGiven makes the best-record update, the milestones and the stage
						// save happen only once per stage record, however often it is exited.
						if (this.configStore.rewardGiven == 0) {
							int best = this.calcBest(this.game.bestRecord);
							if (this.gameData.bestRecord < best) {
								this.gameData.bestRecord = best;
								this.game.bestRecord = best;
							}

							this.configStore.rewardGiven = 1;
							// Milestone flags are set only for a cleared stage numbered 15, 25,
							// 35, 45, 55 or 67.
							if (this.configStore.clearFlag == 1) {
								int stageNo = this.configStore.stageNo;
								if (stageNo == 15) {
									this.gameData.milestone15 = 1;
								}

								if (stageNo == 25) {
									this.gameData.milestone25 = 1;
								}

								if (stageNo == 35) {
									this.gameData.milestone35 = 1;
								}

								if (stageNo == 45) {
									this.gameData.milestone45 = 1;
								}

								if (stageNo == 55) {
									this.gameData.milestone55 = 1;
								}

								if (stageNo == 67) {
									this.gameData.milestone67 = 1;
								}
							}

							this.stageRepository.save(this.configStore);
						}

						for (CardEntry entry : (List<CardEntry>) this.blockList) {
							// Entries of kind 140 are not added to the collection.
							if (entry.kind != 140) {
								this.cardLookup.add(entry);
							}
						}
					}

					this.saveStore.save(this.gameData);
				}

				// A card whose level has dropped to 0 is deleted, and any of the five slots
				// holding its id is set to 0. The slots are saved once per deleted card.
				for (CardEntry entry : (List<CardEntry>) this.doomedItems) {
					this.cardLookup.update(entry);
					if (entry.level == 0) {
						this.cardLookup.delete(entry.id);
						EquipSlots slots = this.equipSlots;
						int cardId = entry.id;
						if (slots.slot1 == cardId) {
							slots.slot1 = 0;
						}

						if (slots.slot2 == cardId) {
							slots.slot2 = 0;
						}

						if (slots.slot3 == cardId) {
							slots.slot3 = 0;
						}

						if (slots.slot4 == cardId) {
							slots.slot4 = 0;
						}

						if (slots.slot5 == cardId) {
							slots.slot5 = 0;
						}

						this.resultInfo.save(slots);
					}
				}

				if (!this.battleOver && this.exiting) {
					CardEntry selected = this.cardLookup.findById(this.equipSlots.selectedCard);
					int level = selected.level;
					if (level < 6) {
						int expLimit = 0;
						switch (level) {
						case 1:
							expLimit = 10;
							break;
						case 2:
							expLimit = 15;
							break;
						case 3:
							expLimit = 20;
							break;
						case 4:
							expLimit = 25;
							break;
						case 5:
							expLimit = 30;
							break;
						default:
							break;
						}

						selected.exp += this.bonusStep;
						if (this.fastMode) {
							// In fast mode the gain counts as about 1.66 times bonusStep,
							// truncated to int. For example, exp 4 with bonusStep 3 gives 4 + 3 =
							// 7, then 7 + 1.98 = 8.98, stored as 8.
							selected.exp = (int) ((float) selected.exp + (float) this.bonusStep * 0.66F);
						}

						// On level-up exp resets to 0, so any excess over expLimit is dropped.
						// Only levels 1 to 5 get this far, so level 6 is the highest reachable
						// this way.
						if (selected.exp >= expLimit) {
							selected.exp = 0;
							selected.level = level + 1;
						}

						this.cardLookup.update(selected);
					}

					CardStats stats = this.activeItem;
					int phase = stats.phase;
					if (phase < 5) {
						StageRecord record = this.configStore;
						// Phase progress only counts on stages within the last 10 below maxStage,
						// or on stage 51 and above.
						if (record.progress > this.gameData.maxStage - 10 || record.stageNo >= 51) {
							int timerLimit;
							if (phase == 1) {
								timerLimit = 20;
							} else if (phase == 2) {
								timerLimit = 30;
							} else if (phase == 3) {
								timerLimit = 40;
							} else if (phase == 4) {
								timerLimit = 50;
							} else {
								timerLimit = 0;
							}

							// Phases 1 to 4 need 20, 30, 40 and 50 points. Double speed adds
							// bonusStep twice, so bonusStep 10 fills phase 1 in one battle instead
							// of two.
							stats.phaseTimer += this.bonusStep;
							if (this.doubleSpeed) {
								stats.phaseTimer += this.bonusStep;
							}

							if (stats.phaseTimer >= timerLimit) {
								stats.phaseTimer = 0;
								int nextPhase = phase + 1;
								stats.phase = nextPhase;
								int bonus;
								// The card's own bonus is applied only on reaching phase 2
								// (firstBonus) or phase 4 (secondBonus). Codes 1 to 6 each add 2
								// to one stat, and any other code adds nothing.
								if (nextPhase == 2) {
									bonus = stats.firstBonus;
								} else {
									bonus = 0;
								}

								if (nextPhase == 4) {
									bonus = stats.secondBonus;
								}

								if (bonus > 0) {
									switch (bonus) {
										case 1:
											stats.attackStat += 2;
											break;
										case 2:
											stats.defenseStat += 2;
											break;
										case 3:
											stats.speedStat += 2;
											break;
										case 4:
											stats.hitStat += 2;
											break;
										case 5:
											stats.critStat += 2;
											break;
										case 6:
											stats.evadeStat += 2;
											break;
										default:
											break;
									}
								}

								// reaching the last phase passes both bonuses on to the other cards
								if (nextPhase == 5) {
									// The loop visits card ids 1 through 6, skipping the active
									// card. Each other card gets +2 for firstBonus and +2 for
									// secondBonus and is saved on its own.
									int otherId = 0;

									while (otherId < 6) {
										++otherId;
										if (this.activeItem.cardId != otherId) {
											CardStats other = this.itemStore.findById(otherId);
											CardStats source = this.activeItem;
											
											switch (source.firstBonus) {
												case 1:
													other.attackStat += 2;
													break;
												case 2:
													other.defenseStat += 2;
													break;
												case 3:
													other.speedStat += 2;
													break;
												case 4:
													other.hitStat += 2;
													break;
												case 5:
													other.critStat += 2;
													break;
												case 6:
													other.evadeStat += 2;
													break;
												default:
													break;
											}

											switch (source.secondBonus) {
												case 1:
													other.attackStat += 2;
													break;
												case 2:
													other.defenseStat += 2;
													break;
												case 3:
													other.speedStat += 2;
													break;
												case 4:
													other.hitStat += 2;
													break;
												case 5:
													other.critStat += 2;
													break;
												case 6:
													other.evadeStat += 2;
													break;
												default:
													break;
											}

											this.itemStore.save(other);
										}
									}
								}
							}

							// The active card is saved whenever the stage gate above passes, even
							// if it did not change phase.
							this.itemStore.save(this.activeItem);
						}
					}
				}

				// Marking the batch successful before ending it keeps every reward, card and
				// equipment write above together as one unit.
				this.game.database.setTransactionSuccessful();
				this.game.database.endTransaction();

				// black strips covering the screen before the scene change
				for (int i = 0; i < 27; ++i) {
					Panel strip = this.assetLoader.loadPanel("kuro");
					this.addToScene(strip);
					strip.setDuration(100);
					strip.setX(i * 30);
					Action[] stripActions = {new ScaleTween(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F), new Pulse(0.1F), new Pulse(i * 0.02F), new ScaleTween(0.2F, 0.0F, 1.01F, 1.0F, 1.0F, 0.0F, 0.0F)};
					strip.addAction(new MotionBase(stripActions));
				}

				this.game.transitioning = true;
				Panel loading = this.assetLoader.loadPanel("nowLoading");
				loading.setPosition(30.0F, 380.0F);
				this.addToScene(loading);
				loading.setAlpha(0.0F);
				loading.setBlendMode(770, 771);
				Action[] loadingActions = {new Pulse(0.2F), new ColorTint(0.65F, 0.0F, 1.0F)};
				loading.addAction(new MotionBase(loadingActions));
				// Math.random() × 7 truncates to 0..6, so images suffixed 0 to 6 must all exist.
				Image tenin = this.assetLoader.loadImage("tenin" + (int) (Math.random() * 7.0));
				tenin.setPosition(417.0F, 387.0F);
				tenin.setScale(2.0F);
				tenin.setAlpha(0.0F);
				this.addToScene(tenin);
				tenin.setFrames(3);
				tenin.setBlendMode(770, 771);
				Action[] teninActions = {new Pulse(0.3F), new ColorTint(0.65F, 0.0F, 1.0F)};
				tenin.addAction(new MotionBase(teninActions));
				TimerCallback leaveScene = new TimerCallback() {
					@Override
					public void run(DelayedAction delayedAction) {
						// The ending flag is set at most once: best record 67 or more, no stage
						// from 11 up left uncleared, and the flag not already 2. This save runs
						// after the transaction has ended.
						if (BattleScene.this.gameData.bestRecord >= 67
							&& BattleScene.this.gameData.endingFlag != 2
							&& BattleScene.this.stageRepository
								.query("STAGE >= 11 AND CLEAR_FLG == 0")
								.size() == 0) {
							
							BattleScene.this.gameData.endingFlag = 2;
							BattleScene.this.saveStore.save(BattleScene.this.gameData);
						}

						BattleScene.this.assetLoader.release();
						GameScene nextScene = new GameScene(BattleScene.this.getTarget());
						BattleScene.this.getTarget().getSceneManager().push(nextScene);
						BattleScene.this.getTarget().replace(nextScene);
					}

				};
				this.schedule(new DelayedAction(0.85F, leaveScene));
			} else if (!this.finished) {
				int mode = this.choiceMode;
				// Mode 1 ignores every card, mode 2 accepts only id 0, mode 3 accepts only id 1,
				// and any other mode accepts all.
				if (mode != 1 && (mode != 2 || sprite.getId() == 0) && (this.choiceMode != 3 || sprite.getId() == 1)) {
					this.playCard(sprite);
				}
			}

		}
	}
}
