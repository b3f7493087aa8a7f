/*
 * Hosts the game: onCreateScene loads the SQLCipher libraries, gets or creates a database key,
 * opens the encrypted database (deleting the file and opening it once more if the first open
 * fails), loads player data and inventory, then makes a TitleScene current and listens for screen
 * on/off broadcasts. Those broadcasts and the lifecycle callbacks share pendingScreenOn and
 * screenOn to decide when the game may resume. Back and menu keys go to the scene on top of the
 * stack, with sceneId choosing the follow-up. Billing runs as a callback chain: loadBillingConfig
 * starts initialization, onBillingInitialized queries products, and onQueryProductListSuccess
 * either queries past purchases or shows the ranking.
 */
package jp.welbefen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.UUID;

import net.sqlcipher.database.SQLiteDatabase;

import app.security.HashUtil;
import sound.SoundManager;
import jp.welbefen.rpg.R;
import o0.RankingEntry;
import app.input.AbstractKeyHandler;
import app.input.GameDataTables;
import repository.EquipmentStore;
import app.database.GameDatabaseHelper;
import app.security.SecurePreferences;
import entity.ComponentBase;
import camera.ViewCamera;
import settings.EngineConfig;
import settings.Orientation;
import settings.ResolutionPolicy;

public class MainActivity extends BaseShopScreen implements GameDataTables {

	@Override
	protected int getLayoutId() {

		return R.layout.activity_main;

	}

	@Override
	protected int getRenderViewId() {

		return R.id.renderview;

	}

	/**
	 * Created in onCreateScene over the opened database and later used to save playerData after
	 * purchases; it is not created when the native library fails to load.
	 */
	private repository.DataRepository dataStore;

// billing	////////////////////////

	o0.BillingManager billing = o0.BillingManager.getInstance();

	/**
	 * Set by onResume just before loadBillingConfig, so that the product-list callback goes on to
	 * query past purchases instead of showing the ranking; cleared once that query starts.
	 */
	public boolean	restoringPurchases = false;
	/**
	 * While true, onPause does not release billing and onResume does not set it up again in
	 * sceneId 4.
	 */
	public boolean	purchaseInProgress = false;

	/**
	 * Registers this activity as the listener, reads the whole sdkbox_config.json asset into one
	 * string by joining its lines (line breaks are dropped) and passes it to init; the outcome
	 * arrives in onBillingInitialized. Any exception, such as a missing asset, is only printed.
	 */
	public void loadBillingConfig() {

		try {

			billing = o0.BillingManager.getInstance();
			billing.setListener(this);
			InputStream is = getAssets().open("sdkbox_config.json");
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String line, buffer = "";
			while ((line = br.readLine()) != null) {
				buffer += line;
			}
			billing.init(buffer);

		} catch (Exception e) {

			System.out.println(e.toString());

		}

	}

	public void startPurchase(String id) {
		billing.purchase(id);
	}

	/**
	 * Starts with a product query; whether purchases follow depends on restoringPurchases in
	 * onQueryProductListSuccess.
	 */
	public void restorePurchases() {
		billing.queryProducts();
	}

	/**
	 * Filled with the raw list handed to onQueryProductListSuccess.
	 */
	public List productList;
///////////////////////////////////

	app.input.ResourceLoader resourceLoader;

	private ScreenReceiver screenReceiver = new ScreenReceiver();

	/**
	 * Lets the inner ScreenReceiver call pauseGame and resumeGame on the activity.
	 */
	private MainActivity thisActivity = this;

	private boolean forceNewKey;

	@Override
	protected ComponentBase onCreateScene() {

		foreground = true;

		forceNewKey = false;

		this.activity = this;

		SoundManager.setBasePath("mfx/");

		typeface = Typeface.createFromAsset(this.getAssets(), "font/rounded-mplus-1p-medium.ttf");

		try {

			SQLiteDatabase.loadLibs(this);

		} catch (Exception e) {

			System.out.println(e.toString());

		}

		// The key comes from secure preferences; when absent, a new one is made by hashing a
		// random UUID and stored, so later launches reuse the same key.
		databaseKey = SecurePreferences.getInstance(this).getDatabaseKey();
		if (forceNewKey) {
			databaseKey = null;
		}

		if (databaseKey == null) {

			databaseKey = HashUtil.hash(databaseKey = UUID.randomUUID().toString());
			SecurePreferences.getInstance(this).setDatabaseKey(databaseKey);

		}

		resourceLoader = getResourceLoader();

		try {

			String salt = SecurePreferences.getInstance(this).getSalt();
			// The cipher hook gets the loader's database password and the stored salt; the same
			// password opens the database below.
			CipherKeyHook cipherKeyHook = new CipherKeyHook(resourceLoader.getDatabasePassword(), salt);
			dbHelper = new GameDatabaseHelper(this, cipherKeyHook);

			try {

				SecurePreferences.getInstance(this).prepare();
				database = dbHelper.getWritableDatabase(resourceLoader.getDatabasePassword());


			} catch (SQLiteException e) {

				// If the open throws an SQLiteException, the RPG_DB file is deleted and opened
				// once more; an exception from that second open is not caught by either handler
				// here and leaves this method.
				File dbFile = getDatabasePath("RPG_DB");

				dbFile.delete();

				System.out.println("----- delete " + e.toString());

				SecurePreferences.getInstance(this).prepare();
				database = dbHelper.getWritableDatabase(resourceLoader.getDatabasePassword());

			}

			dataStore = new repository.DataRepository(database);

			playerData = dataStore.load();

			inventory = (new EquipmentStore(database)).loadAll();

			stageNumber = playerData.maxStage;

		} catch (UnsatisfiedLinkError e) {

			System.out.println(e.toString());

		}

		TitleScene rootScene = new TitleScene(this);

		setCurrentScene(rootScene);

		// Screen on/off broadcasts drive pause and resume; the receiver is unregistered in
		// onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenReceiver, filter);

		return rootScene;

	}

	/**
	 * True when a resume was wanted while the screen was off; the next ACTION_SCREEN_ON then
	 * resumes the game once. It starts true, and onPause clears it.
	 */
	private boolean pendingScreenOn = true;

	/**
	 * Last screen state seen in the broadcasts; onResumeGame resumes at once only while it is
	 * true.
	 */
	private boolean screenOn = true;

	private class ScreenReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {

				if (pendingScreenOn) {

					thisActivity.resumeGame();
					pendingScreenOn = false;

				}

				screenOn = true;

				System.out.println("screen On");

			}

			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

				System.out.println("screen Off");

				screenOn = false;
				thisActivity.pauseGame();

			}

		}

	}

	/**
	 * Replaces the top of the scene stack rather than pushing: with [A, B] and scene C the stack
	 * becomes [A, C]; an empty stack just gets C.
	 */
	@Override
	public void setCurrentScene(AbstractKeyHandler scene) {

		if (getSceneStack().size() > 0) {
			getSceneStack().remove(getSceneStack().size() - 1);
		}

		getSceneStack().add(scene);

	}

	/**
	 * Unloads every loaded resource, empties the stack and makes a new GameScene both the only
	 * stack entry and the scene held by the settings store, which the billing callbacks later cast
	 * back to GameScene.
	 */
	public void showGameScene() {

		resourceLoader.unloadAll();
		getSceneStack().clear();
		GameScene scene = new GameScene(this);
		setCurrentScene(scene);
		getSettingsStore().setScene(scene);

	}

	/**
	 * Pauses before super.onPause and clears pendingScreenOn, so a later screen-on broadcast does
	 * not resume the game by itself; onResumeGame decides that instead.
	 */
	@Override
	public void onPause() {

		pauseGame();

		super.onPause();

		pendingScreenOn = false;

		// With a battle running in sceneId 3 and input unlocked, the battle is marked suspended
		// and the reward choice is shown; the cast expects the stored scene to be a BattleScene.
		if (battleActive && sceneId == 3 && !inputLocked) {
			battleActive = false;
			battleSuspended = true;
			((BattleScene)getSettingsStore().getScene()).showRewardChoice();
		}

		// Billing is released when pausing in sceneId 4 unless a purchase is under way; onResume
		// sets it up again.
		if (!purchaseInProgress && sceneId == 4) {

			billing.release();

		}

	}

	/**
	 * Back and menu key-downs go to the scene on top of the stack, and locked input ignores them.
	 * Back in sceneId 1 or 4 then finishes the activity on the UI thread and reports the event
	 * handled; in sceneId 3 the scene alone handles it and false is returned. Menu in sceneId 2
	 * switches to the game scene.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		if ( event.getAction() == KeyEvent.ACTION_DOWN &&
				event.getKeyCode() == KeyEvent.KEYCODE_BACK ){

			if (inputLocked) {
				return false;
			}

			if (sceneId == 3) {
				((AbstractKeyHandler) getSceneStack().get(getSceneStack().size() - 1)).handleKeyEvent(event);
				return false;
			}

			((AbstractKeyHandler) getSceneStack().get(getSceneStack().size() - 1)).handleKeyEvent(event);
		
			if (sceneId == 1 || sceneId == 4) {

				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						finish();

					}

				});

				return true;

			}
		
			return false;

		}

		if (	event.getAction() == KeyEvent.ACTION_DOWN &&
				  event.getKeyCode() == KeyEvent.KEYCODE_MENU ){

			if (inputLocked) {
				return false;
			}

			if (sceneId == 2) {

				showGameScene();

			}

			if (sceneId == 3) {
				((AbstractKeyHandler) getSceneStack().get(getSceneStack().size() - 1)).handleKeyEvent(event);
				return false;
			}

			return true;

		}

		if (event.getAction() == KeyEvent.ACTION_DOWN ) {

			event.getKeyCode();

		}

		return false;

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

	}

	/**
	 * Fixed landscape with an 800 by 480 camera and resolution policy; scenes lay out in these
	 * units, centering things on 400, 240.
	 */
	@Override
	public EngineConfig onCreateEngineOptions() {

		ViewCamera coord = new ViewCamera(0f, 0f, 800f, 480f);

		EngineConfig config = new EngineConfig(true, Orientation.LANDSCAPE_FIXED, new ResolutionPolicy(800f, 480f), coord);

		config.getAudioOptions().setSoundEnabled(true);
		config.getAudioOptions().setMusicEnabled(true);
		config.getRenderOptions().setDithering(true);

		return config;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onResume() {

		super.onResume();

		foreground = true;

		// Back in sceneId 4 with no purchase running, billing is set up again in restore mode, so
		// the product query is followed by a purchase query.
		if (!purchaseInProgress && sceneId == 4) {

			Log.d("rpg", "--- onResume ");

			restoringPurchases = true;

			loadBillingConfig();

		}

	}

	/**
	 * Resumes only while the screen is on; otherwise the resume waits for the next
	 * ACTION_SCREEN_ON through pendingScreenOn.
	 */
	@Override
	public void onResumeGame() {

		super.onResumeGame();

		if (screenOn) {

			resumeGame();

		} else {

			pendingScreenOn = true;

		}

	}

	/**
	 * Unregisters the receiver, stops the music if it still plays, then closes cursor, database
	 * and helper in that order, nulling each. All cleanup after the receiver shares one try, so an
	 * exception skips the remaining steps and is only printed.
	 */
	@Override
	protected void onDestroy() {

		super.onDestroy();

		if (screenReceiver != null) {

			try {

				unregisterReceiver(screenReceiver);

			} catch (Exception e) {

				System.out.println(e.toString());

			}

		}

		try {

			if (bgm != null) {

				if (!bgm.isReleased() && bgm.isPlaying()) {

					bgm.stop();

				}

				bgm = null;

			}

			resourceLoader.unloadAll();

			if (cursor != null) {

				cursor.close();
				cursor = null;

			}
			if (database != null) {

				database.close();
				database = null;

			}
			if (dbHelper != null) {

				dbHelper.close();
				dbHelper = null;

			}

		} catch (Exception e) {

			System.out.println(e.toString());

		}

	}

	/**
	 * Sums the amount for every returned purchase and consumes each one, including ids that add
	 * nothing; one rpg_100 and one rpg_500 give 20 + 130 = 150. The total goes to pendingJuel
	 * rather than juel and is saved only when above zero.
	 */
	public void onQueryPurchasesSuccess(List purchases) {

		Log.d("rpg", "--- onQueryPurchasesSuccess " + purchases.toString());

		int oldGain = 0;

		for (RankingEntry entry : (List<RankingEntry>) purchases) {

			if (entry.id.equals("jp.welbefen.rpg_100")) {

				oldGain += 20;

			}

			if (entry.id.equals("jp.welbefen.rpg_200")) {

				oldGain += 45;

			}

			if (entry.id.equals("jp.welbefen.rpg_300")) {

				oldGain += 72;

			}

			if (entry.id.equals("jp.welbefen.rpg_500")) {

				oldGain += 130;

			}

			if (entry.id.equals("jp.welbefen.rpg_1000")) {

				oldGain += 300;

			}

			billing.consume(entry.id);

		}

		if (oldGain > 0) {

			playerData.pendingJuel += oldGain;

			dataStore.save(playerData);

		}

		// Also when nothing was restored: the call hands out the share and app bonuses too.
		((GameScene)getSettingsStore().getScene()).claimTargetReward();

	}

	/**
	 * Hides the overlay, adds the amount for the bought id straight to juel (rpg_300 gives 72, an
	 * unknown id 0), saves, consumes the purchase and shows the gained screen with that amount.
	 */
	public void onPurchaseSuccess(RankingEntry entry) {

		Log.d("rpg", "--- onPurchaseSuccess ");

		GameScene gameScene = (GameScene)getSettingsStore().getScene();

		gameScene.overlayPanel.setVisible(false);

		int oldGain = 0;
		if (entry.id.equals("jp.welbefen.rpg_100")) {
			oldGain = 20;
		}

		if (entry.id.equals("jp.welbefen.rpg_200")) {
			oldGain = 45;
		}

		if (entry.id.equals("jp.welbefen.rpg_300")) {
			oldGain = 72;
		}

		if (entry.id.equals("jp.welbefen.rpg_500")) {
			oldGain = 130;
		}

		if (entry.id.equals("jp.welbefen.rpg_1000")) {
			oldGain = 300;
		}

		playerData.juel += oldGain;

		dataStore.save(playerData);

	billing.consume(entry.id);

	((GameScene)getSettingsStore().getScene()).showItemGainedScreen(oldGain);

	}

	/**
	 * A cancelled purchase, like a failed one below, only closes the result screen.
	 */
	public void onPurchaseCanceled(RankingEntry entry) {

		Log.d("rpg", "--- onPurchaseCanceled ");

		GameScene gameScene = (GameScene)getSettingsStore().getScene();

		gameScene.hideResultScreen();

	}

	public void onPurchaseFailure(RankingEntry entry, int code, String message) {

		Log.d("rpg", "---! onPurchaseFailure " + message);

		GameScene gameScene = (GameScene)getSettingsStore().getScene();

		gameScene.hideResultScreen();

	}

	/**
	 * Only releases billing; it is set up again through loadBillingConfig, which onResume calls in
	 * sceneId 4.
	 */
	public void refreshBilling() {

		billing.release();

	}

	/**
	 * On success the chain goes on to the product query; on failure it stops here.
	 */
	public void onBillingInitialized(boolean success) {

		Log.d("rpg", "--- onInitialized " + success);

		if (success) {

			billing.queryProducts();

		}

	}

	/**
	 * With restoringPurchases set, past purchases are queried and the flag is cleared; otherwise
	 * the ranking is shown on the game scene.
	 */
	public void onQueryProductListSuccess(List products) {

		Log.d("rpg", "--- onQueryProductListSuccess ");

		productList = products;

		if (restoringPurchases) {

			billing.queryPurchases();

			restoringPurchases = false;

		} else {

			GameScene gameScene = (GameScene)getSettingsStore().getScene();

			gameScene.showRanking();

		}

	}

	/**
	 * A failed product query shows the login error on the game scene.
	 */
	public void onQueryProductListFailure(String message) {

		Log.d("rpg", "---! onQueryProductListFailure " + message);

		GameScene gameScene = (GameScene)getSettingsStore().getScene();

		gameScene.showLoginError();

	}

	public void onConsumeSuccess(RankingEntry entry) {

		Log.d("rpg", "--- onConsumeSuccess ");

	}

	public void onConsumeFailure(RankingEntry entry, int code, String message) {

		Log.d("rpg", "---! onConsumeFailure " + message);

 	}

	public void onQueryPurchasesFailure(int code, String message) {

		Log.d("rpg", "---! onQueryPurchasesFailure " + message);

	}

}
