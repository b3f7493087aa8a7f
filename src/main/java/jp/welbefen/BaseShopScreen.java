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
import t0.CardStats;
import t0.EquipSlots;
import t0.PlayerData;
import u0.ItemAdapter;

/**
 * Shared state and audio helpers for screens backed by the encrypted database. This class is also
 * the list's click listener.
 */
public abstract class BaseShopScreen extends g3.d_2 implements AdapterView.OnItemClickListener
{
	LinearLayout container = null;
	public int screenWidth;
	public int screenHeight;
	public CardStats playerData = new CardStats();
    public GameDatabaseHelper soundPlayer;
	public PlayerData gameState = new PlayerData();
	public EquipSlots inventory = new EquipSlots();
	public e1.a_2 bgm;
	public int seVolume;
	public ItemAdapter adapter = null;
	public boolean running;
	public boolean loaded;
	public boolean fadingIn;
	public boolean fadingOut;
	public boolean touched;
	private ResourceLoader resourceManager;
	private ArrayList list;
	public Typeface typeface;
	public MainActivity activity;
	@Override
	protected void F()
	{
		// resourceManager and list are created only here, so both getters return null until F has
		// run.
		resourceManager = ResourceLoader.getInstance(this);
		list = new ArrayList();
	}

	public ResourceLoader getResourceManager()
	{
		return resourceManager;
	}

	public ArrayList getList()
	{
		return list;
	}

	protected void onEnter()
	{
	}

	public abstract void onDataReady(AbstractKeyHandler keyHandler);

	protected void pauseBgm()
	{
		if (bgm != null && !bgm.e() && bgm.n())
		{
			bgm.f();
		}
	}

	/**
	 * The old track is stopped and released only while e() is false. newBgm is adopted either way
	 * and must be non-null when bgm is on.
	 */
	protected void changeBgm(e1.a_2 newBgm)
	{
		if (bgm != null)
		{
			if (!bgm.e() && bgm.n())
			{
				bgm.a();
			}
			if (!bgm.e())
			{
				bgm.release();
				bgm = null;
			}
		}
		bgm = newBgm;

		if (gameState.bgmOn == 1)
		{
			// Level 0 is full volume and level 10 is silent. For example, level 3 gives 0.7.
			newBgm.j((10 - gameState.bgmVolumeLevel) / 10f);
			bgm.g();
		}
	}

	protected void applySe(g1.a_2 se)
	{
		if (gameState.seOn == 1)
		{
			se.p(true);
			// The same volume scale as the music applies here, so level 3 gives 0.7.
			se.j((10 - gameState.seVolumeLevel) / 10f);
			se.g();
		}
	}

	protected void applyBgmVolume()
	{
		if (bgm != null && !bgm.e())
		{
			if (gameState.bgmOn == 1)
			{
				bgm.j((10 - gameState.bgmVolumeLevel) / 10f);
				bgm.g();
			}
		}
	}

	public Cursor cursor;
	public SQLiteDatabase database;
	public String currentKey;
}
