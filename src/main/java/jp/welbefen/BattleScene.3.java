package jp.welbefen;

import java.util.Iterator;
import java.util.List;

import data.Card;
import data.CardEntry;
import data.CardStats;
import data.EquipSlots;
import data.PlayerHitPoints;
import data.StageRecord;
import entity.Actor;
import entity.Frame;
import handler.Effect;
import input.Interactive;
import motion.ActionSequence;
import motion.ColorTint;
import motion.HorizontalMotion;
import motion.Motion;
import motion.MotionBase;
import motion.Pulse;
import motion.VerticalMotion;
import music.BgmTrack;
import physics.BodyType;
import physics.GlContext;
import app.input.AbstractKeyHandler;
import app.input.ResourceLoader;
import settings.SettingsStore;
import shape.ActorList;
import sound.SoundEffect;
import sprite.Image;
import sprite.Panel;
import sprite.Sprite;
import text.TextLabel;
import texture.Texture;
import timer.Action;
import timer.DelayedAction;
import tween.Tween;
import tween.TweenGroup;
import util.AudioManager;
import util.TextFactory;

public class BattleScene extends AbstractKeyHandler implements Sprite.ClickListener, Interactive {

	int gauge;
	private Tween introTween;
	Tween hitTween;
	private Tween outroTween;
	TextLabel levelLabel;
	private Panel[] sprites;
	TextLabel hpLabel;
	boolean finished;
	BgmTrack backdrop;
	BgmTrack backgroundTexture;
	EffectSprite baseSprite;
	int choiceMode;
	private FilterWrapper leftMotion;
	Panel frame;
	EffectSprite defaultTarget;
	SoundEffect helpBox;
	private Panel barSprite;
	SoundEffect lowerBar;
	SoundEffect swingSound3;
	Panel backdropSprite;
	PlayerHitPoints enemy;
	Panel aimTarget;
	Panel attackTarget;
	private float barScale;
	private SoundEffect flashOverlay;
	Panel cursorSprite;
	private SoundEffect glow;
	private SoundEffect beam;
	ActorList counterSprite;
	private Effect effect;
	ActorList noticeBoard;
	private Sprite btnTettai;
	private ActorList gaugeBar;
	boolean autoPlay;
	private Sprite btnResume;
	float barWidth;
	private Sprite btnKikan;
	float barWidthB;
	Sprite backLayer;
	float lastWidth;
	private float critRate;
	private boolean paused;
	private float baseScale;
	private boolean finished2;
	boolean exiting;
	TweenGroup tweens;
	boolean hasAllResist;
	List activeSprites;
	List effectList;
	List cardValues;
	List cards;
	List hintBars;
	private List leftPanels;
	private List labels;
	List effects;
	List actionQueue;
	private float[] cachedValues;
	boolean battleOver;
	BaseShopScreen game;
	private SettingsStore inputHandler;
	GlContext viewport;
	ResourceLoader assetLoader;
	CardStats playerStats;
	private EquipSlots equipSlots;
	private AudioManager audioManager;
	private TextFactory questTable;
	StageRecord configStore;

	public class EffectSprite extends Image {
		public EffectSprite(final float anX, final float aY,
		                    final Texture aTexture, final GlContext aGLContext) {
			super(anX, aY, aTexture, aGLContext, BodyType.DYNAMIC);
		}

		@Override
		protected void onUpdate(final float deltaTime) {
			// While paused the sprite skips its update entirely.
			if (!paused) {
				super.onUpdate(deltaTime);
			}
		}
	}

	public void performAttack(final Card aCard) {
		// With choiceMode 3 this reads the second entry, so activeSprites must then hold at least
		// two items.
		if ((choiceMode == 2) || (choiceMode == 3 && ((Sprite) activeSprites.get(1)).isEnabled())
			|| autoPlay || gauge == 99) {
			return;
		}
		Card result = null;
		final int size = cards.size();
		final boolean doubleHit = enemy.maxBp == enemy.bp;
		// With full BP up to three passes are made to find a ready card
		final int numOfCards = doubleHit ? 3 : 1;
		if (aCard != null) {
			result = aCard;
		} else {
			for (int j = 0; j < numOfCards; ++j) {
				int i = 0;
				Iterator iterator = cards.iterator();
				while (iterator.hasNext()) {
					final Card cardValue = (Card) iterator.next();
					int n = i + 1;
					// cardValues is read in step with cards, so it must hold at least as many
					// entries as cards. A value of 1.0 or more means the card is fully charged.
					if (((Float) cardValues.get(i)).floatValue() >= 1.0f) {
						if (n != size) {
							// Cards before the last one are only picked by chance
							if ((int) ((size + 1) * Math.random()) == 0 && cardValue.cost <= enemy.bp) {
								// Picking a card resets its charge to zero.
								cardValues.set(i, 0.0f);
								result = cardValue;
								break;
							}
						} else if (cardValue.cost <= enemy.bp) {
							cardValues.set(i, 0.0f);
							result = cardValue;
							break;
						}
					}
					i = n;
				}
				if (result != null) {
					break;
				}
			}
		}
		if (result != null) {
			final Card picked = result;
			game.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (picked.attackType == 1) {
						if (picked.kind == 1) {
							game.applySe(helpBox);
						}
						if (picked.kind == 2) {
							game.applySe(lowerBar);
						}
						if (picked.kind == 3) {
							game.applySe(swingSound3);
						}
					} else {
						game.applySe(glow);
					}
				}
			});
			String tag = "";
			// BP is charged and the name label shown only for a card picked here. A card passed in
			// by the caller skips both.
			if (aCard == null) {
				enemy.bp -= result.cost;
				hpLabel.setText(((int) enemy.bp) + " / " + enemy.maxBp);
				// The counter covers the empty part of the bar and stays right-aligned at 15 +
				// barWidth. With barWidth 200 and 30 of 120 BP it is 150 wide at x 65.
				counterSprite.setWidth(barWidth - (enemy.bp / enemy.maxBp * barWidth));
				counterSprite.setX(15.0f + barWidth - counterSprite.getWidth());
				Iterator iterator2 = leftPanels.iterator();
				while (iterator2.hasNext()) {
					final Actor a = (ActorList) iterator2.next();
					if (!a.isShown()) {
						a.setZIndex(5);
					} else {
						a.setZIndex(1);
					}
				}
				// Show the card name and cost on the first free label
				for (Object o : labels) {
					final TextLabel l = (TextLabel) o;
					final ActorList ac = (ActorList) l.getParent();
					if (!ac.isShown()) {
						ac.setPosition(0.0f, 220.0f);
						ac.setAlpha(0.7f);
						ac.setZIndex(5);
						ac.setVisible(true);
						l.setText(result.name + "  " + result.cost + " BP");
						MotionBase a2 = leftMotion.copy();
						ac.addModifier(new FilterWrapper(a2));
						// The width allows 22 per name character and 11 per cost digit. A 4-letter
						// name with cost 12 gives 64 + 88 + 22 = 174.
						ac.setWidth(64 + (result.name.length() * 22) + (("" + result.cost).length() * 11));
						actionQueue.add(new DelayedAction(1.6f, new Action() {
							@Override
							public void onTimePassed(final DelayedAction aFuncEvent) {
								ac.setVisible(false);
							}
						}));
						this.registerEffect((Effect) actionQueue.get(actionQueue.size() - 1));
						break;
					}
				}
				refreshTweens();
			}
			refreshTweens();
			boolean skill1 = false;
			boolean skill2 = false;
			boolean skill3 = false;
			boolean skillA = false;
			boolean skillJ = false;
			boolean skillS = false;
			int kind = result.kind;
			int hitCount = 1;
			// 1 selects the larger effect for the rarer skills
			int effectLevel = 0;
			// Only these cards can trigger a skill
			if (result.id == 143 || result.id == 144
					|| result.id == 146 || result.id == 147
					|| result.id == 149 || result.id == 150) {
				float mod;
				// The grade scales skill chances only while the battle is not over and the enemy
				// mode is 5. Otherwise the highest factor, 1.5, applies.
				if (!battleOver && enemy.mode == 5) {
					if (configStore.grade == 1) {
						mod = 1.2f;
					} else if (configStore.grade == 2) {
						mod = 1.3f;
					} else if (configStore.grade == 3) {
						mod = 1.4f;
					} else {
						mod = 1.5f;
					}
				} else {
					mod = 1.5f;
				}
				switch (result.category) {
					case 1: {
						if ((result.variant % 2) != 1) {
							// The second roll only runs when the first one fails. With mod 1.5 the
							// first chance is 0.525 and the second is 0.3 of the rest, about 0.14
							// overall.
							if (Math.random() < 0.35 * mod) {
								tag = "  毒の刃";
								skillS = true;
							} else if (Math.random() < 0.2 * mod) {
								tag = " 一撃の刃";
								skill3 = true;
								effectLevel = 1;
							}
						} else if (Math.random() < 0.35 * mod) {
							tag = " 2連投げ";
							hitCount = 2;
						} else if (Math.random() < 0.2 * mod) {
							tag = " 3連投げ";
							effectLevel = 1;
							hitCount = 3;
						}
						break;
					}
					case 2: {
						if ((result.variant % 2) == 1) {
							if (Math.random() < 0.35 * mod) {
								tag = "ドレインソード";
								skillA = true;
							} else if (Math.random() < 0.2 * mod) {
								tag = "リセットソード";
								skillJ = true;
								effectLevel = 1;
							}
						} else if (Math.random() < 0.35 * mod) {
							tag = "  2連星";
							kind = 5;
							hitCount = 2;
						} else if (Math.random() < 0.2 * mod) {
							tag = "  3連星";
							kind = 5;
							effectLevel = 1;
							hitCount = 3;
						}
						break;
					}
					case 3: {
						if ((result.variant % 2) == 1) {
							if (Math.random() < 0.35 * mod) {
								tag = "  真空斬";
								skill1 = true;
							} else if (Math.random() < 0.2 * mod) {
								tag = "  次元斬";
								skill2 = true;
								effectLevel = 1;
							}
						} else if (Math.random() < 0.35 * mod) {
							tag = " 高速投げ";
							kind = 1;
						} else if (Math.random() < 0.2 * mod) {
							tag = " 流星投げ";
							kind = 4;
							effectLevel = 1;
						}
						break;
					}
				}
			}
			// The tag stays empty unless a skill fired. An empty tag takes the plain path: a
			// single AttackSpawner after 0.3 s.
			if (!"".equals(tag)) {
				game.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						game.applySe(beam);
					}
				});
				Iterator iterator3 = leftPanels.iterator();
				while (iterator3.hasNext()) {
					Actor a = (ActorList) iterator3.next();
					if (!a.isShown()) {
						a.setZIndex(5);
					} else {
						a.setZIndex(1);
					}
				}
				// Slide the skill name in on the first free label
				for (Object o : labels) {
					TextLabel l = (TextLabel) o;
					final ActorList ac2 = (ActorList) l.getParent();
					if (!ac2.isShown()) {
						ac2.setPosition(650.0f, 265.0f);
						ac2.setAlpha(0.7f);
						ac2.setZIndex(2);
						ac2.setVisible(true);
						l.setText(tag);
						// The leading spaces in the tags count toward this width.
						ac2.setWidth(64 + (tag.length() * 22));
						HorizontalMotion a3 = new HorizontalMotion(0.3f,
								-ac2.getWidth(), 0.0f);
						Pulse a2 = new Pulse(1.0f);
						Motion a4 = new ActionSequence(new Motion[]{new ColorTint(0.3f, 0.7f, 0.0f),
								new VerticalMotion(0.3f, ac2.getY(), ac2.getY() - 50.0f)});
						ac2.addModifier(new FilterWrapper(a3, a2, a4));
						actionQueue.add(new DelayedAction(1.6f, new Action() {
							@Override
							public void onTimePassed(final DelayedAction aFuncEvent) {
								ac2.setVisible(false);
							}
						}));
						this.registerEffect((Effect) actionQueue.get(actionQueue.size() - 1));
						break;
					}
				}
				// A larger effect uses effect23 at scale 3; otherwise effect22 at scale 2.
				final EffectSprite flash = new EffectSprite(0.0f, 0.0f, assetLoader.getTexture((effectLevel != 0 ? "effect23"
						: "effect22")), viewport);
				flash.setZIndex(1);
				flash.animate(50L, false);
				// This centers the flash on the default target, shifted by 10 on each axis.
				flash.setPosition(defaultTarget.getX() - flash.getWidth() / 2.0f + 10.0f, defaultTarget
						.getY() + defaultTarget.getHeight() / 2.0f - flash.getHeight() / 2.0f + 10.0f);
				this.attach(flash);
				if (enemy.mode == 5) {
					flash.setX(flash.getX() + 20.0f);
				}
				if (effectLevel != 0) {
					flash.setScale(3.0f);
				} else {
					flash.setScale(2.0f);
				}
				ColorTint a5 = new ColorTint(0.5f, 1.0f, 0.0f);
				flash.addModifier(new FilterWrapper(a5));
				// The flash is removed after 0.5 s, the same length as its tint motion.
				actionQueue.add(new DelayedAction(0.5f, new Action() {
					@Override
					public void onTimePassed(final DelayedAction aFuncEvent) {
						flash.detachSelf();
					}
				}));
				this.registerEffect((Effect) actionQueue.get(actionQueue.size() - 1));
				refreshTweens();
				// One delayed hit per count, 0.2 s apart
				int hitIndex = 0;
				while (hitIndex < hitCount) {
					// Hits land at 0.2, 0.4 and 0.6 s. aCard is passed on as given and may be
					// null.
					actionQueue.add(new DelayedAction(0.2f + hitIndex * 0.2f,
							new BattleEffectAction(this, aCard, result, kind, hitIndex, skill1,
									skill2, skill3, skillA, skillJ, skillS)));
					this.registerEffect((Effect) actionQueue.get(actionQueue.size() - 1));
					++hitIndex;
				}
			} else {
				actionQueue.add(new DelayedAction(0.3f, new AttackSpawner(this, aCard, result)));
				this.registerEffect((Effect) actionQueue.get(actionQueue.size() - 1));
			}
		}
	}

	// Refills BP and the player's gauge a little on every call
	public void updateGauges() {
		if (!finished) {
			// BP is not refilled once gauge reaches 99.
			if (gauge < 99) {
				if (enemy.bp < enemy.maxBp) {
					// Each call refills 1/400 of the maximum, so going from empty to full takes
					// 400 calls. The value is clamped to the maximum.
					enemy.bp += enemy.maxBp / 400.0f;
					if (enemy.bp > enemy.maxBp) {
						enemy.bp = enemy.maxBp;
					}
					hpLabel.setText(((int) enemy.bp) + " / " + enemy.maxBp);
					counterSprite.setWidth(barWidth - (enemy.bp / enemy.maxBp * barWidth));
					counterSprite.setX(15.0f + barWidth - counterSprite.getWidth());
				}
			}
			if (playerStats.current < playerStats.max) {
				playerStats.current += playerStats.max / 400.0f;
				if (playerStats.current > playerStats.max) {
					playerStats.current = playerStats.max;
				}
				levelLabel.setText(((int) playerStats.current) + " / " + playerStats.max);
				noticeBoard.setWidth(barWidthB - (playerStats.current / playerStats.max * barWidthB));
				noticeBoard.setX(15.0f + barWidthB - noticeBoard.getWidth());
			}
		}
	}

	public void updateReels() {
		if (!finished) {
			if (autoPlay) {
				// While auto-playing every card button is disabled and its charge bar hidden
				for (Object o : hintBars) {
					ActorList ac = (ActorList) o;
					// Each hint bar's grandparent is the card button. Its user data is a CardEntry
					// and its child 4 is the ready label.
					Sprite c = (Sprite) ac.getParent().getParent();
					if (c == null) {
						continue;
					}
					c.setEnabled(false);
					c.setTileIndex(1);
					ac.getParent().setVisible(false);
					ac.setWidth(lastWidth);
					ac.setVisible(false);
					if (((CardEntry) c.getUserData()).card.category == 4) {
						continue;
					}
					((TextLabel) c.getChild(4)).setVisible(true);
				}
			} else {
				Iterator iterator5 = hintBars.iterator();
				while (iterator5.hasNext()) {
					ActorList ac = (ActorList) iterator5.next();
					Sprite c = (Sprite) ac.getParent().getParent();
					if (c == null) {
						continue;
					}
					Card card = ((CardEntry) c.getUserData()).card;
					// Category 4 cards have no charge bar and are always enabled here.
					if (card.category == 4) {
						c.setEnabled(true);
						c.setTileIndex(0);
						ac.getParent().setVisible(false);
					} else {
						TextLabel l = (TextLabel) c.getChild(4);
						if (ac.getWidth() < lastWidth) {
							// Still charging: grow the bar by the card's speed
							ac.getParent().setVisible(true);
							ac.setVisible(true);
							l.setVisible(false);
							// Each call grows the bar by this share of lastWidth. For speed 40,
							// level 10 and critRate 0 that is (20 + 20) / 100 / 60, so the bar
							// fills in 150 calls.
							ac.setWidth(ac.getWidth() + lastWidth * (((card.speed / 2.0f + card.speed / 20.0f * playerStats.level + critRate) / 100.0f) / 60.0f));
							if (ac.getWidth() > lastWidth) {
								ac.setWidth(lastWidth);
							}
						} else {
							l.setVisible(true);
							if (c.isEnabled()) {
								// A full bar alone does not enable a card. Its cost must also fit
								// the player's current value.
								if (card.cost > playerStats.current) {
									c.setEnabled(false);
									c.setTileIndex(1);
									ac.getParent().setVisible(false);
									ac.setVisible(false);
								}
							} else if (card.cost <= playerStats.current) {
								c.setEnabled(true);
								c.setTileIndex(0);
								ac.getParent().setVisible(false);
							} else {
								ac.getParent().setVisible(false);
							}
						}
					}
				}
				// Tile index 2 on baseSprite disables every card except category 4, even charged,
				// affordable ones.
				if (!autoPlay && baseSprite.getTileIndex() == 2) {
					for (Object o : hintBars) {
						ActorList ac = (ActorList) o;
						Sprite c = (Sprite) ac.getParent().getParent();
						if (c != null) {
							CardEntry e = (CardEntry) c.getUserData();
							if (e.card.category != 4) {
								c.setEnabled(false);
								c.setTileIndex(1);
							}
						}
					}
				}
				// Recharge each card; the rate depends on the floor
				int index = 0;
				Iterator iterator9 = cardValues.iterator();
				while (iterator9.hasNext()) {
					final Float f1 = (Float) iterator9.next();
					if (f1.floatValue() < 1.0f) {
						final Card current = (Card) cards.get(index);
						float value;
						if (game.floor < 60) {
							// Area 12 recharges twice as fast below floor 60.
							if (enemy.area == 12) {
								value = (f1.floatValue() + current.speed / 100.0f / 30.0f);
							} else {
								value = (f1.floatValue() + current.speed / 100.0f / 60.0f);
							}
						} else {
							// From floor 60 the divisor follows the last digit of the floor: 50
							// minus twice that digit, so 50 down to 32. Floor 67 gives 36, and a
							// speed of 60 then adds 0.6 / 36, about 0.017 per call.
							value = (f1.floatValue() + current.speed / 100.0f / (50 - (game.floor % 10 * 2)));
						}
						// The value is clamped to 1.0, the level that performAttack checks for
						// readiness.
						if (value > 1.0f) {
							value = 1.0f;
						}
						cardValues.set(index, value);
					}
					++index;
				}
			}
		}
	}

	public class FilterWrapper extends MotionBase {
		public FilterWrapper(final Motion aA1) {
			super(aA1);
		}

		public FilterWrapper(final Motion... aA) {
			super(aA);
		}

		@Override
		public float getValue(final float time, final Object target) {
			return valueFor(time, (Frame) target);
		}

		// Holds the motion in place while the battle is paused
		public float valueFor(final float aFT, final Frame anAT) {
			return paused ? aFT : super.getValue(aFT, anAT);
		}
	}
}
