/*
 * Builds the title screen: queues the title images into one 2048 by 2048 atlas, places a blinking
 * start button over the background, loads the button sound and looping title music, and sets
 * sceneId to 1. The first touch release plays a sparkle burst and a sweep of 27 sprites, locks
 * input and, after short delays, opens a GameScene. Players whose introState is 0 first see six
 * story images, stepped by a repeating timer that touches can hurry, and have introState saved as
 * 1 before the game scene opens. The transitioning flag makes later touches do nothing.
 */
package jp.welbefen;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import texture.Texture;
import sprite.Panel;
import render.GlContext;
import music.MusicManager;
import sound.SoundEffect;
import sound.SoundManager;
import input.TouchEvent;
import timer.Action;
import timer.DelayedAction;
import app.input.AbstractKeyHandler;
import app.input.ResourceLoader;
import entity.Actor;
import modifier.ColorTint;
import modifier.EffectChain;
import modifier.Repeat;
import modifier.Pulse;
import motion.ScaleTween;
import texture.GameCamera;
import texture.TextureFormat;
import model.PlayerData;
import particle.ParticleSpawner;
import source.EmitterArea;
import atlas.ProgressTimer;
import initializer.BlendInitializer;
import initializer.AccelerationInitializer;
import initializer.VelocityInitializer;
import particlemodifier.AlphaFadeModifier;
import particlemodifier.SpinModifier;
import particlemodifier.LifetimeInitializer;
import build.Builder;
import build.Color;
import entity.ComponentBase;
import input.Interactive;

public class TitleScene extends AbstractKeyHandler implements Interactive {

	private Panel startButton;

	private GameCamera gameCamera;

	private GlContext gl;
	private ResourceLoader loader;

	private PlayerData playerData;

/** ゲームへの参照を保持する */
	private BaseShopScreen screen;

/** 設定ストア */
	private settings.SettingsStore settings;

	/**
	 * Setup runs between the settings store's beginEdit and endEdit, and input is unlocked at the
	 * end so the start touch can be handled.
	 */
	public TitleScene(BaseShopScreen game) {

		super(game);

		this.screen = game;

		settings = screen.getSettingsStore();

		settings.beginEdit();

		this.gameCamera = screen.getGameCamera();

		this.gl = settings.getGlContext();

		game.getSettingsStore().beginEdit();

		this.playerData = game.playerData;

		this.screen = game;
		this.loader = screen.getResourceLoader();

		loader.reset();

		gameCamera = game.getGameCamera();

		ProgressTimer atlas = new ProgressTimer(gameCamera, 2048, 2048, TextureFormat.DEFAULT);

		loader.queueImage(atlas, "gfx/top");
		loader.queueImage(atlas, "gfx/share");

		// The topInfo image is queued only for players who have not yet seen the intro.
		if (playerData.introState == 0) {

			loader.queueImage(atlas, "gfx/topInfo");

		}

		try {

			// The atlas is filled black before it is finished and registered with the loader; a
			// color failure is only printed.
			atlas.fill(new Color(0, 0, 0));

		} catch (Builder.ColorException e) {

			e.printStackTrace();

		}

		atlas.finish();

		loader.register(atlas);

		createTitleButtons();

		setTouchListener(this);

		initAudio();

		// The music change is posted to the UI thread.
		game.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				screen.changeBgm(bgm);

			}

		});

		screen.sceneId = 1;

		settings.endEdit();

		game.inputLocked = false;

	}

	/**
	 * Value waitFrames is set to on a touch once it is above 2, which lets the story advance on
	 * the very next tick.
	 */
	private final int waitReset = 15;
	/**
	 * Ticks of the 0.3 s story timer since the last image: the first image waits until the count
	 * reaches 6 and later ones until it reaches 15, about 4.5 s, unless a touch sets it to 15
	 * first.
	 */
	private int waitFrames;

	/**
	 * Index of the next story image, 0 to 5; 6 starts the fade-out and 7 makes every later tick
	 * return at once.
	 */
	private int storyIndex;

	private boolean transitioning = false;

	/**
	 * The story image on screen; it is detached when the next one is shown and faded out with the
	 * story panel at the end.
	 */
	private Panel currentCharacter;

	@Override
	public boolean onSceneTouch(ComponentBase component, TouchEvent touchEvent) {

		// A touch during the story, after more than 2 ticks of waiting, jumps the count to 15:
		// from 5 it becomes 15 and the next tick shows the next image.
		if (waitFrames > 2) {
			waitFrames = waitReset;
		}

		if (transitioning) {

			return true;

		}

		if (touchEvent.getAction() == TouchEvent.ACTION_UP) {

			float x = touchEvent.getX();
			float y = touchEvent.getY();

			// The sparkle emitter spawns at the touch point and is detached and disposed by the
			// delayed action after 1 s.
			EmitterArea position = new EmitterArea(x, y, 1.0f);
			Texture sparkleTexture = loader.loadTexture("kira");
			final ParticleSpawner particles = new ParticleSpawner(position, 100f, 100f, 10, sparkleTexture, gl);

			particles.addInitializer(new BlendInitializer(770, 1));
			particles.addInitializer(new VelocityInitializer(-90f, 90f, -90f, 90f));
			particles.addInitializer(new AccelerationInitializer(0f, 100f));
			particles.addInitializer(new LifetimeInitializer(4f));
			particles.addModifier(new AlphaFadeModifier(0f, 0.9f, 1.0f, 0.0f));
			particles.addModifier(new SpinModifier(0f, 0.9f, 0f, 180f));

			addChild(particles);

			Action releaseParticles = new Action() {

				@Override
				public void run(DelayedAction delayedAction) {

					particles.detachSelf();
					particles.dispose();
				}

			};

			DelayedAction action = new DelayedAction(1.0f, releaseParticles);

			startEffect(action);

			transitioning = true;

			screen.applySe(buttonSound);

			// The 27 sprites sit 30 px apart, covering x from 0 to 780; the third effect in each
			// chain gets i * 0.02, so sprite 26 gets 0.52, staggering them along x.
			for (int i = 0; i < 27; i++) {

				Actor actor = loader.getSprite("kuro");

				addChild(actor);

				actor.setZIndex(100);

				actor.setX(i * 30);

				modifier.Action[] effects = { new ScaleTween(0f, 0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f),
						new Pulse(0.1f), new  Pulse(i * 0.02f),
						new ScaleTween(0.2f, 0f, 1.01f, 1.0f, 1.0f, 0.0f, 0.0f) };

				actor.addAction(new EffectChain(effects));

			}

			// Input stays locked from here on, so the activity ignores back and menu keys during
			// the intro and loading.
			if (playerData.introState == 0) {

				screen.inputLocked = true;

				Action introStart = new Action() {

					@Override
					public void run(DelayedAction delayedAction) {

						Panel story = loader.getSprite("story");

						story.setPosition(0, 0);

						addChild(story);

						story.setAlpha(0);
						story.setBlendFunction(770, 771);
						story.addAction(new ColorTint(2.0f, 0.0f, 1.0f));

						List<Panel> imageList = new ArrayList<Panel>();
						imageList.add(loader.getSprite("s1"));
						imageList.add(loader.getSprite("s2"));
						imageList.add(loader.getSprite("s3"));
						imageList.add(loader.getSprite("s4"));
						imageList.add(loader.getSprite("s5"));
						imageList.add(loader.getSprite("s6"));

						storyIndex = 0;
						waitFrames = 0;

						// Repeating 0.3 s timer that steps the story.
						startEffect(new DelayedAction(0.3f, true, new Action() {

							@Override
							public void run(DelayedAction delayedAction) {

								if (storyIndex > 6) {

									return;

								}

								if ((storyIndex != 0 && waitFrames < 15) ||
									(storyIndex == 0 && waitFrames < 6)) {

									waitFrames++;

									return;

								}

								// After the sixth image, storyIndex moves to 7 so later ticks
								// return at once, and the story panel and last image fade out
								// before the loading screen appears 2 s later.
								if (storyIndex == 6) {

									storyIndex++;

									story.addAction(new ColorTint(2.0f, 1.0f, 0.0f));

									currentCharacter.setBlendFunction(770, 771);

									currentCharacter.addAction(new ColorTint(2.0f, 1.0f, 0.0f));

									startEffect(new DelayedAction(2.0f, new Action() {

										@Override
										public void run(DelayedAction delayedAction) {

											story.setVisible(false);
											currentCharacter.setVisible(false);


											Panel nowLoading = loader.getSprite("nowLoading");

											nowLoading.setPosition(30.0f, 380.0f);

											addChild(nowLoading);
											nowLoading.setAlpha(0.0f);
											nowLoading.setBlendFunction(770, 771);
											modifier.Action[] fadeIn = { new Pulse(0.2f), new ColorTint(0.65f, 0f, 1f) };
											nowLoading.addAction(new EffectChain(fadeIn));

											// One of seven images, tenin0 to tenin6, is picked at
											// random.
											sprite.Image tenin = loader.loadImage("tenin" + (int)(Math.random() * 7));
											tenin.setPosition(417.0f, 387.0f);
											tenin.setScale(2.0f);
											tenin.setAlpha(0.0f);
											addChild(tenin);
											tenin.setFrame(3);
											tenin.setBlendFunction(770, 771);

											modifier.Action[] teninFadeIn = { new Pulse(0.2f), new ColorTint(0.65f, 0f, 1f) };
											tenin.addAction(new EffectChain(teninFadeIn));

											Action openGameScene = new Action() {

												@Override
												public void run(DelayedAction delayedAction) {

													// Resources are unloaded before the GameScene is
													// built, and introState 1 is saved so the intro
													// plays only once.
													loader.unloadAll();

													playerData.introState = 1;
													new repository.DataRepository(screen.database).save(playerData);

													GameScene mapScene = new GameScene(getTarget());

													getTarget().getSettingsStore().setScene(mapScene);
													getTarget().setCurrentScene(mapScene);

												}

											};

											startEffect(new DelayedAction(0.85f, openGameScene));

										}

									}));

									return;

								}

								if (currentCharacter != null) {

									currentCharacter.detachSelf();

								}

								// The storyIndex == 6 branch above keeps this index within the
								// list's 0 to 5.
								currentCharacter = imageList.get(storyIndex);

								addChild(currentCharacter);

								// Centered on the 800 by 480 screen: a 200 px wide image gets x =
								// 400 - 100 = 300.
								currentCharacter.setPosition(400.0f - currentCharacter.getWidth() / 2,
										(240.0f - currentCharacter.getHeight() / 2));

								currentCharacter.addAction(new ColorTint(0.8f, 0.0f, 1.0f));

								storyIndex++;

								waitFrames = 0;

							}

						}));

					}

				};

				DelayedAction introDelay = new DelayedAction(0.85f, introStart);

				startEffect(introDelay);

			} else {

					// Returning players skip the story; the game scene opens 0.85 s after the
					// touch.
					screen.inputLocked = true;

					Panel nowLoading = loader.getSprite("nowLoading");

					nowLoading.setPosition(30.0f, 380.0f);

					addChild(nowLoading);
					nowLoading.setAlpha(0.0f);
					nowLoading.setBlendFunction(770, 771);
					modifier.Action[] fadeIn = { new Pulse(0.2f), new ColorTint(0.65f, 0f, 1f) };
					nowLoading.addAction(new EffectChain(fadeIn));

					sprite.Image tenin = loader.loadImage("tenin" + (int)(Math.random() * 7));
					tenin.setPosition(417.0f, 387.0f);
					tenin.setScale(2.0f);
					tenin.setAlpha(0.0f);
					addChild(tenin);
					tenin.setFrame(3);
					tenin.setBlendFunction(770, 771);

					modifier.Action[] teninFadeIn = { new Pulse(0.3f), new ColorTint(0.65f, 0f, 1f) };
					tenin.addAction(new EffectChain(teninFadeIn));

					Action openGameScene = new Action() {

						@Override
						public void run(DelayedAction delayedAction) {

							loader.unloadAll();

							GameScene mapScene = new GameScene(getTarget());

							getTarget().getSettingsStore().setScene(mapScene);
							getTarget().setCurrentScene(mapScene);
						}

					};

					startEffect(new DelayedAction(0.85f, openGameScene));

			}

			return true;

		}

		return true;

	}

	private music.BgmTrack bgm;
	private SoundEffect buttonSound;

	/**
	 * The background sits at z 1 and the start button, centered with tag 19, at z 3 above it; the
	 * button blinks through a chain of two opposite tints repeated without end.
	 */
	public void createTitleButtons() {

		/* ベース部分 */

		final Panel top = loader.getSprite("top");

		top.setPosition(0.0f, 0.0f);
		addChild(top);

		top.setZIndex(1);

		startButton = loader.getSprite("btnStart");

		startButton.setPosition(400.0f - startButton.getWidth() / 2,
				(240.0f - startButton.getHeight() / 2));
		startButton.setTag(19);

		startButton.setZIndex(3);
		addChild(startButton);

		startButton.setBlendFunction(770, 771);

		modifier.Action[] blink = { new ColorTint(1.5f, 1.0f, 0.2f), new ColorTint(1.5f, 0.2f, 1.0f) };

		startButton.addAction(new Repeat(new EffectChain(blink)));

	}

	/**
	 * Sets both base paths to folders under mfx before loading, replacing the mfx/ sound path set
	 * when the activity creates its scene.
	 */
	public void initAudio() {

		MusicManager.setBasePath("mfx/music/");
		SoundManager.setBasePath("mfx/sound/");

		buttonSound = loader.loadSound("btnEvent.ogg");

		bgm = loader.loadMusic("top.ogg");

		bgm.setLooping(true);

	}

	/**
	 * Returns false for every key; the activity itself finishes on back in sceneId 1.
	 */
	@Override
	public boolean handleKeyEvent(KeyEvent event) {

		return false;

	}

}
