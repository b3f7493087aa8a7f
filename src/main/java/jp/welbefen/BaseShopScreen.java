package jp.welbefen;

import android.graphics.Typeface;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import app.input.AbstractKeyHandler;
import app.input.ResourceLoader;
import app.database.GameDatabaseHelper;
import model.CardStats;
import model.EquipSlots;
import model.PlayerData;
import app.widget.ItemAdapter;

/**
 * Shared state and audio helpers for screens backed by the encrypted database. This class is also
 * the list's click listener and the billing SDK's listener.
 */
public abstract class BaseShopScreen extends engine.BaseGameActivity implements AdapterView.OnItemClickListener, o0.BillingListener
{
	LinearLayout container = null;
	public int stageNumber;
	public int rank;
	public CardStats playerStats = new CardStats();
    public GameDatabaseHelper dbHelper;
	public PlayerData playerData = new PlayerData();
	public EquipSlots inventory = new EquipSlots();
	public music.BgmTrack bgm;
	public int sceneId;
	public ItemAdapter adapter = null;
	public boolean battleActive;
	public boolean foreground;
	public boolean inputLocked;
	public boolean battleSuspended;
	private ResourceLoader resourceManager;
	private ArrayList sceneStack;
	public Typeface typeface;
	public MainActivity activity;
	@Override
	protected void onCreateResources()
	{
		// resourceManager and sceneStack are created only here, so both getters return null until
		// onCreateResources has run.
		resourceManager = ResourceLoader.getInstance(this);
		sceneStack = new ArrayList();
	}

	public ResourceLoader getResourceLoader()
	{
		return resourceManager;
	}

	public ArrayList getSceneStack()
	{
		return sceneStack;
	}

	protected void onEnter()
	{
	}

	public abstract void setCurrentScene(AbstractKeyHandler keyHandler);

	public void pauseGame()
	{
		if (bgm != null && !bgm.isReleased() && bgm.isPlaying())
		{
			bgm.pause();
		}
	}

	/**
	 * The old track is stopped and released only while it is not released yet. newBgm is adopted
	 * either way and must be non-null when bgm is on.
	 */
	protected void changeBgm(music.BgmTrack newBgm)
	{
		if (bgm != null)
		{
			if (!bgm.isReleased() && bgm.isPlaying())
			{
				bgm.stop();
			}
			if (!bgm.isReleased())
			{
				bgm.release();
				bgm = null;
			}
		}
		bgm = newBgm;

		if (playerData.bgmEnabled == 1)
		{
			// Level 0 is full volume and level 10 is silent. For example, level 3 gives 0.7.
			newBgm.setVolume((10 - playerData.bgmVolumeStep) / 10f);
			bgm.play();
		}
	}

	protected void applySe(sound.SoundEffect se)
	{
		if (playerData.seEnabled == 1)
		{
			se.setEnabled(true);
			// The same volume scale as the music applies here, so level 3 gives 0.7.
			se.setVolume((10 - playerData.seVolumeStep) / 10f);
			se.play();
		}
	}

	public void resumeGame()
	{
		if (bgm != null && !bgm.isReleased())
		{
			if (playerData.bgmEnabled == 1)
			{
				bgm.setVolume((10 - playerData.bgmVolumeStep) / 10f);
				bgm.play();
			}
		}
	}

	public Cursor cursor;
	public SQLiteDatabase database;
	public String databaseKey;
}
