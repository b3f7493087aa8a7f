package jp.welbefen;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import a3.Texture;
import c2.Panel;
import c3.GlContext;
import e1.MusicLoader;
import g1.SoundEffect;
import g1.SoundLoader;
import l2.TouchEvent;
import o1.Action;
import o1.DelayedAction;
import app.input.AbstractKeyHandler;
import app.input.ResourceLoader;
import r1.Actor;
import s1.ColorTint;
import s1.Effect;
import s1.EffectChain;
import s1.Loop;
import s1.Pulse;
import s1.Transform;
import s2.GameCamera;
import s2.TextureSettings;
import t0.PlayerData;
import t1.Particles;
import u1.Position;
import u2.ImageCombiner;
import v1.Blend;
import v1.Move;
import v1.Spin;
import w1.Fade;
import w1.Rotate;
import w1.Shake;
import x2.AtlasBuilder;
import x2.Color;
import z1.Component;
import z1.Interactive;

public class TitleScene extends AbstractKeyHandler implements Interactive {

	private Panel startButton;

	private GameCamera gameCamera;

	private GlContext gl;
	private ResourceLoader r;

	private PlayerData playerData;

/** ゲームへの参照を保持する */
	private Game g;

/** 設定ストア */
	private i1.SettingsStore settings;

	public TitleScene(Game game) {

		super(game);

		this.g = game;

		settings = g.getSettingsStore();

		settings.stop();

		this.gameCamera = g.getGameCamera();

		this.gl = settings.getGlContext();

		game.getSettingsStore().stop();

		this.playerData = game.playerData;

		this.g = game;
		this.r = g.getResourceLoader();

		r.reset();

		gameCamera = game.getGameCamera();

		ImageCombiner ic = new ImageCombiner(gameCamera, 2048, 2048, TextureSettings.DEFAULT);

		r.loadImages(ic, "gfx/top");
		r.loadImages(ic, "gfx/share");

		if (playerData.introState == 0) {

			r.loadImages(ic, "gfx/topInfo");

		}

		try {

			ic.build(new Color(0, 0, 0));

		} catch (AtlasBuilder.GlException e) {

			e.printStackTrace();

		}

		ic.load();

		r.registerAtlas(ic);

		createTitleButtons();

		setTouchListener(this);

		initAudio();

		game.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				g.playMusic(bgm);

			}

		});

		g.sceneId = 1;

		settings.start();

		game.inputLocked = false;

	}

	private final int waitReset = 15;
	private int waitFrames;

	private int storyIndex;

	private boolean transitioning = false;

	private Panel currentCharacter;

	@Override
	public boolean onSceneTouch(Component component, TouchEvent touchEvent) {

		if (waitFrames > 2) {
			waitFrames = waitReset;
		}

		if (transitioning) {

			return true;

		}

		if (touchEvent.getAction() == 1) {

			float x = touchEvent.getX();
			float y = touchEvent.getY();

			Position position = new Position(x, y, 1.0f);
			Texture kai = r.getTexture("kira");
			final Particles particles = new Particles(position, 100f, 100f, 10, kai, gl);

			particles.addInitializer(new Blend(770, 1));
			particles.addInitializer(new Spin(-90f, 90f, -90f, 90f));
			particles.addInitializer(new Move(0f, 100f));
			particles.addInitializer(new Shake(4f));
			particles.addModifier(new Fade(0f, 0.9f, 1.0f, 0.0f));
			particles.addModifier(new Rotate(0f, 0.9f, 0f, 180f));

			attach(particles);

			Action releaseParticles = new Action() {

				@Override
				public void onTimer(DelayedAction delayedAction) {

					particles.detach();
					particles.dispose();
				}

			};

			DelayedAction action = new DelayedAction(1.0f, releaseParticles);

			registerTimer(action);

			transitioning = true;

			g.playSound(buttonSound);

			for (int i = 0; i < 27; i++) {

				Actor actor = r.createPanel("kuro");

				attach(actor);

				actor.setZIndex(100);

				actor.setRotation(i * 30);

				Effect[] effects = { new Transform(0f, 0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f),
						new Pulse(0.1f), new  Pulse(i * 0.02f),
						new Transform(0.2f, 0f, 1.01f, 1.0f, 1.0f, 0.0f, 0.0f) };

				actor.addEffect(new EffectChain(effects));

			}

			if (playerData.introState == 0) {

				g.inputLocked = true;

				Action introStart = new Action() {

					@Override
					public void onTimer(DelayedAction delayedAction) {

						Panel story = (Panel)r.createPanel("story");

						story.setPosition(0, 0);

						attach(story);

						story.setAlpha(0);
						story.setBlendFunction(770, 771);
						story.addEffect(new ColorTint(2.0f, 0.0f, 1.0f));

						List<Panel> imageList = new ArrayList<Panel>();
						imageList.add(r.createPanel("s1"));
						imageList.add(r.createPanel("s2"));
						imageList.add(r.createPanel("s3"));
						imageList.add(r.createPanel("s4"));
						imageList.add(r.createPanel("s5"));
						imageList.add(r.createPanel("s6"));

						storyIndex = 0;
						waitFrames = 0;

						registerTimer(new DelayedAction(0.3f, true, new Action() {

							@Override
							public void onTimer(DelayedAction delayedAction) {

								if (storyIndex > 6) {

									return;

								}

								if ((storyIndex != 0 && waitFrames < 15) ||
									(storyIndex == 0 && waitFrames < 6)) {

									waitFrames++;

									return;

								}

								if (storyIndex == 6) {

									storyIndex++;

									story.addEffect(new ColorTint(2.0f, 1.0f, 0.0f));

									currentCharacter.setBlendFunction(770, 771);

									currentCharacter.addEffect(new ColorTint(2.0f, 1.0f, 0.0f));

									registerTimer(new DelayedAction(2.0f, new Action() {

										@Override
										public void onTimer(DelayedAction delayedAction) {

											story.setVisible(false);
											currentCharacter.setVisible(false);


											Panel nowLoading = (Panel)r.createPanel("nowLoading");

											nowLoading.setPosition(30.0f, 380.0f);

											attach(nowLoading);
											nowLoading.setAlpha(0.0f);
											nowLoading.setBlendFunction(770, 771);
											Effect[] briSat = { new Pulse(0.2f), new ColorTint(0.65f, 0f, 1f) };
											nowLoading.addEffect(new EffectChain(briSat));

											c2.Image tenin = r.createImage("tenin" + (int)(Math.random() * 7));
											tenin.setPosition(417.0f, 387.0f);
											tenin.setScale(2.0f);
											tenin.setAlpha(0.0f);
											attach(tenin);
											tenin.animate(3);
											tenin.setBlendFunction(770, 771);

											Effect[] briSat2 = { new Pulse(0.2f), new ColorTint(0.65f, 0f, 1f) };
											tenin.addEffect(new EffectChain(briSat2));

											Action e1 = new Action() {

												@Override
												public void onTimer(DelayedAction delayedAction) {

													r.unloadAll();

													GameScene mapScene = new GameScene(getTarget());

													getTarget().getSettingsStore().setScene(mapScene);
													getTarget().setCurrentScene(mapScene);

												}

											};

											registerTimer(new DelayedAction(0.85f, e1));

										}

									}));

									return;

								}

								if (currentCharacter != null) {

									currentCharacter.detach();

								}

								currentCharacter = imageList.get(storyIndex);

								attach(currentCharacter);

								currentCharacter.setPosition(400.0f - currentCharacter.getWidth() / 2,
										(240.0f - currentCharacter.getHeight() / 2));

								currentCharacter.addEffect(new ColorTint(0.8f, 0.0f, 1.0f));

								storyIndex++;

								waitFrames = 0;

							}

						}));

					}

				};

				DelayedAction action2 = new DelayedAction(0.85f, introStart);

				registerTimer(action2);

			} else {

					g.inputLocked = true;

					Panel nowLoading = (Panel)r.createPanel("nowLoading");

					nowLoading.setPosition(30.0f, 380.0f);

					attach(nowLoading);
					nowLoading.setAlpha(0.0f);
					nowLoading.setBlendFunction(770, 771);
					Effect[] briSat = { new Pulse(0.2f), new ColorTint(0.65f, 0f, 1f) };
					nowLoading.addEffect(new EffectChain(briSat));

					c2.Image tenin = r.createImage("tenin" + (int)(Math.random() * 7));
					tenin.setPosition(417.0f, 387.0f);
					tenin.setScale(2.0f);
					tenin.setAlpha(0.0f);
					attach(tenin);
					tenin.animate(3);
					tenin.setBlendFunction(770, 771);

					Effect[] briSat2 = { new Pulse(0.3f), new ColorTint(0.65f, 0f, 1f) };
					tenin.addEffect(new EffectChain(briSat2));

					Action e1 = new Action() {

						@Override
						public void onTimer(DelayedAction delayedAction) {

							r.unloadAll();

							GameScene mapScene = new GameScene(getTarget());

							getTarget().getSettingsStore().setScene(mapScene);
							getTarget().setCurrentScene(mapScene);
						}

					};

					registerTimer(new DelayedAction(0.85f, e1));

			}

			return true;

		}

		return true;

	}

	private e1.BgmTrack bgm;
	private SoundEffect buttonSound;

	public void createTitleButtons() {

		/* ベース部分 */

		final Panel top = (Panel)r.createPanel("top");

		top.setPosition(0.0f, 0.0f);
		attach(top);

		top.setZIndex(1);

		startButton = (Panel)r.createPanel("btnStart");

		startButton.setPosition(400.0f - startButton.getWidth() / 2,
				(240.0f - startButton.getHeight() / 2));
		startButton.setDrawFlags(19);

		startButton.setZIndex(3);
		attach(startButton);

		startButton.setBlendFunction(770, 771);

		Effect[] satur2 = { new ColorTint(1.5f, 1.0f, 0.2f), new ColorTint(1.5f, 0.2f, 1.0f) };

		startButton.addEffect(new Loop(new EffectChain(satur2)));

	}

	public void initAudio() {

		MusicLoader.setBasePath("mfx/music/");
		SoundLoader.setBasePath("mfx/sound/");

		buttonSound = r.loadSoundEffect("btnEvent.ogg");

		bgm = r.loadBgm("top.ogg");

		bgm.setLooping(true);

	}

	@Override
	public boolean handleKeyEvent(KeyEvent event) {

		return false;

	}

}
