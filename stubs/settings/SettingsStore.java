// Stand-in for the game's 2D engine (not in this repository): the engine. It runs the update loop on
// the main Looper, dispatches touches and "draws" the scene as text.
package settings;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import entity.ComponentBase;
import input.TouchEvent;
import render.GlContext;

public class SettingsStore {
    private static final long FRAME_MS = 16;

    private final EngineConfig config;
    private final GlContext glContext = new GlContext();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::onFrame;
    private ComponentBase scene;
    private boolean running;
    private long lastFrameMs;

    public SettingsStore(EngineConfig config) {
        this.config = config;
    }

    /** Stops the update loop. */
    public void beginEdit() {
        running = false;
        handler.removeCallbacks(frame);
    }

    /** Starts the update loop. */
    public void endEdit() {
        if (running) {
            return;
        }
        running = true;
        lastFrameMs = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MS);
    }

    private void onFrame() {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float seconds = (now - lastFrameMs) / 1000f;
        lastFrameMs = now;
        if (scene != null) {
            scene.tickFrame(seconds);
        }
        if (running) {
            handler.postDelayed(frame, FRAME_MS);
        }
    }

    public GlContext getGlContext() {
        return glContext;
    }

    public void setScene(ComponentBase scene) {
        this.scene = scene;
    }

    public ComponentBase getScene() {
        return scene;
    }

    /** Sends one touch to the current scene. */
    public boolean touch(int action, float x, float y) {
        return scene != null && scene.dispatchTouch(new TouchEvent(action, x, y));
    }

    /** A finger down and up at one point. */
    public void tap(float x, float y) {
        touch(TouchEvent.ACTION_DOWN, x, y);
        touch(TouchEvent.ACTION_UP, x, y);
    }

    /** The screen as text: one line per visible entity in draw order. */
    public String drawScene() {
        StringBuilder out = new StringBuilder();
        if (scene == null) {
            out.append("no scene\n");
        } else {
            scene.drawAsText(out, 0);
        }
        return out.toString();
    }
}
