// Stand-in for the game's 2D engine (not in this repository): the layout game activity. It builds the
// game synchronously in onCreate, as no GL surface appears under Robolectric.
package engine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import entity.ComponentBase;
import font.FontManager;
import settings.EngineConfig;
import settings.SettingsStore;
import texture.GameCamera;

public abstract class BaseGameActivity extends Activity {
    private SettingsStore engine;
    private GameCamera textureManager;
    private FontManager fontManager;
    private boolean gameCreated;
    private boolean gamePaused = true;

    protected abstract EngineConfig onCreateEngineOptions();

    protected abstract int getLayoutId();

    protected abstract int getRenderViewId();

    /** Loads resources; runs before onCreateScene. */
    protected void onCreateResources() {
    }

    protected abstract ComponentBase onCreateScene();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new SettingsStore(onCreateEngineOptions());
        textureManager = new GameCamera(getAssets());
        fontManager = new FontManager();
        setContentView(getLayoutId());
        onCreateResources();
        engine.setScene(onCreateScene());
        gameCreated = true;
        onResumeGame();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gameCreated && gamePaused) {
            onResumeGame();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!gamePaused) {
            onPauseGame();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (engine != null) {
            engine.beginEdit();
        }
    }

    /** Starts the engine. */
    public void onResumeGame() {
        engine.endEdit();
        gamePaused = false;
    }

    /** Stops the engine. */
    public void onPauseGame() {
        gamePaused = true;
        engine.beginEdit();
    }

    public SettingsStore getSettingsStore() {
        return engine;
    }

    public GameCamera getGameCamera() {
        return textureManager;
    }

    public FontManager getFontManager() {
        return fontManager;
    }

    /** Runs the task on the main thread, which here is also the update thread, after the current work. */
    public void runOnUpdateThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
