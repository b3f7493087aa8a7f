package jp.welbefen;

import actor.ActorList;
import action.DelayedAction;
import data.PlayerData;
import fx.Effect;
import graphics.Panel;
import graphics.Sprite;
import app.input.AbstractKeyHandler;
import app.input.ResourceLoader;
import java.util.Iterator;
import java.util.List;
import music.BgmTrack;
import music.MusicManager;
import sound.SoundEffect;
import sound.SoundManager;
import touch.Interactive;

public class BattleScene extends AbstractKeyHandler implements Sprite.ClickListener, Interactive {

	List actionQueue;

	List activeSprites;

	SoundEffect backgroundImage;

	Sprite backLayer;

	BgmTrack backdrop, backgroundTexture, bossSound3, bossSound4,
			bossSound5;

	private SoundEffect lightSound;

	private SoundEffect beam;

	SoundEffect buttonArea, buttonFrame;

	private SoundEffect buttonSound;

	private BgmTrack bgImage;

	private Panel barSprite;

	Panel cursorSprite;

	private BgmTrack clearSound;

	private BgmTrack loseSound;

	private boolean busy;

	private boolean paused;

	SoundEffect damageSound;

	private SoundEffect flashOverlay, hitEffect;

	SoundEffect helpBox, lowerBar, swingSound3;

	private Effect effect;

	List effects;

	private ActorList actors;

	Game game;

	ResourceLoader assetLoader;

	PlayerData gameData;

	public void loadAudio() {
		MusicManager
				.setBasePath("mfx/music/");
		SoundManager
				.setBasePath("mfx/sound/");
		buttonSound = assetLoader.loadSound("btn.ogg");
		hitEffect = assetLoader.loadSound("kin.ogg");
		damageSound = assetLoader.loadSound("damage.ogg");
		buttonArea = assetLoader.loadSound("taosu.ogg");
		tauntSound2 = assetLoader.loadSound("taosu2.ogg");
		helpBox = assetLoader.loadSound("swing1.ogg");
		lowerBar = assetLoader.loadSound("swing2.ogg");
		swingSound3 = assetLoader.loadSound("swing3.ogg");
		flashOverlay = assetLoader.loadSound("kaihuku.ogg");
		backgroundImage = assetLoader.loadSound("levelup.ogg");
		lightSound = assetLoader.loadSound("mahou.ogg");
		buttonFrame = assetLoader.loadSound("mahouDamage.ogg");
		beam = assetLoader.loadSound("waza.ogg");

		int stage = game.stage;
		// Rounds the stage down to its tens for choosing the track, e.g. 37 becomes 30, 66 becomes
		// 60, and 5 becomes 0, which falls to the default branch.
		stage = stage - stage % 10;
		switch (stage) {
		case 10:
			bgImage = assetLoader.loadMusic("1.ogg");
			break;
		case 20:
			bgImage = assetLoader.loadMusic("2.ogg");
			break;
		case 30:
			bgImage = assetLoader.loadMusic("3.ogg");
			break;
		case 40:
			bgImage = assetLoader.loadMusic("4.ogg");
			break;
		case 50:
			bgImage = assetLoader.loadMusic("5.ogg");
			break;
		case 60:
			// Within the sixties, stages 66 to 69 use 62.ogg and stages 60 to 65 use 6.ogg.
			if (game.stage >= 66)
				bgImage = assetLoader.loadMusic("62.ogg");
			else
				bgImage = assetLoader.loadMusic("6.ogg");
			break;
		default:
			// 10面未満と70面以降の分岐
			bgImage = assetLoader.loadMusic("togijo.ogg");
			backdrop = assetLoader.loadMusic("bosu1.ogg");
			backgroundTexture = assetLoader.loadMusic("bosu2.ogg");
			bossSound3 = assetLoader.loadMusic("bosu3.ogg");
			// The fourth and fifth boss tracks are loaded here only when their state is 2;
			// otherwise those fields keep whatever value they already had.
			if (gameData.boss4State == 2) {
				bossSound4 = assetLoader.loadMusic("bosu4.ogg");
				bossSound4.setLooping(true);
			}
			if (gameData.boss5State == 2) {
				bossSound5 = assetLoader.loadMusic("bosu5.ogg");
				bossSound5.setLooping(true);
			}
			bgImage.setLooping(true);
			backdrop.setLooping(true);
			backgroundTexture.setLooping(true);
			bossSound3.setLooping(true);
			break;
		}
		// 10面 から59面の分岐
		if (game.stage >= 10 && game.stage < 60) {
			switch ((game.stage) % 10) {
			case 1:
			case 2:
				backdrop = assetLoader.loadMusic("bosu1.ogg");
				backdrop.setLooping(true);
				break;
			case 3:
			case 4:
				backgroundTexture = assetLoader.loadMusic("bosu2.ogg");
				backgroundTexture.setLooping(true);
				break;
			case 5:
				bossSound3 = assetLoader.loadMusic("bosu3.ogg");
				bossSound3.setLooping(true);
				break;
			default:
				break;
			}
		}
		// 61面以降の分岐
		if (game.stage > 60) {
			switch ((game.stage) % 10) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				bossSound3 = assetLoader.loadMusic("bosu3.ogg");
				bossSound3.setLooping(true);
				break;
			case 6:
				bossSound4 = assetLoader.loadMusic("bosu4.ogg");
				bossSound4.setLooping(true);
				break;
			case 7:
				bossSound5 = assetLoader.loadMusic("bosu5.ogg");
				bossSound5.setLooping(true);
				break;
			default:
				break;
			}
		}
		// The lose and clear tracks are loaded for every stage, whatever branch ran above.
		loseSound = assetLoader.loadMusic("lose.ogg");
		clearSound = assetLoader.loadMusic("clear.ogg");
		bgImage.setLooping(true);
		clearSound.setLooping(true);
	}
	private Sprite btnResume;

	public void start() {
		game.post(new Runnable() {
			public void run() {
				for (int i = 0; i < actors.size(); i++) {
					if (actors.get(i) instanceof Sprite) {
						detachSprite((Sprite) actors.get(i));
					}
				}
				// The back layer is attached before the active sprites, after every sprite actor
				// has been detached.
				attachSprite(backLayer);
				Iterator iter = activeSprites.iterator();
				while (iter.hasNext()) {
					Sprite sprite = (Sprite) iter.next();
					attachSprite(sprite);
				}
				actors.refresh();
				actors.resume();
			}
		});
		game.running = true;
		addEffect(effect);
		// Every queued delayed action is added again on each start.
		Iterator iter = actionQueue.iterator();
		while (iter.hasNext()) {
			addAction((DelayedAction) iter.next());
		}
		busy = false;
		paused = false;
		game.suspended = false;
	}

	private Panel[] starSprites;

	SoundEffect tauntSound2;
}
