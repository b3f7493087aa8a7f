/*
 * Holds the helpers that every test class here uses, plus tests of the title screen. start() seeds
 * Math.random, builds MainActivity through its full setup lifecycle and idles the main looper for
 * 500 ms. tap() sends coordinates to the settings store and idles 100 ms, and screen() returns the
 * drawn scene as text for contains checks. startReturning runs the app once, marks the story as
 * seen, applies a change, saves playerData and starts a second activity that loads it. startInMenu
 * then taps the title and waits 2000 ms for the menu.
 */
package jp.welbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import repository.DataRepository;

/** The start and the title screen's jobs, from MainActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Advances the paused main looper's clock and runs every task posted up to that time, so any
     * tap or lifecycle call only takes effect after an idle.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The game's chances come from Math.random; a fixed seed makes every run take the same turns. */
    static void seedChances() {
        try {
            // The generator sits in a private static field of Math's nested holder class, so it is
            // reached by reflection and made accessible first.
            java.lang.reflect.Field generator = Class.forName("java.lang.Math$RandomNumberGeneratorHolder")
                    .getDeclaredField("randomNumberGenerator");
            generator.setAccessible(true);
            ((java.util.Random) generator.get(null)).setSeed(7);
        } catch (ReflectiveOperationException e) {
            // A missing class or field, or denied access, turns into a test failure instead of an
            // unseeded run.
            throw new AssertionError(e);
        }
    }

    static MainActivity start() {
        // The seed is set before setup, so the activity's first uses of Math.random already follow
        // it.
        seedChances();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        return activity;
    }

    static String screen(MainActivity activity) {
        return activity.getSettingsStore().drawScene();
    }

    static void tap(MainActivity activity, float x, float y) {
        activity.getSettingsStore().tap(x, y);
        idle(100);
    }

    /**
     * A returning player: the first run's story is marked as seen and the change is made to the
     * saved game, then the app starts again.
     */
    static MainActivity startReturning(Consumer<MainActivity> change) {
        MainActivity first = start();
        // introState = 1 marks the story as seen, so the second start goes from the title straight
        // to the menu.
        first.playerData.introState = 1;
        change.accept(first);
        // The change is saved through the first activity's database before the second start, which
        // loads the saved game.
        new DataRepository(first.database).save(first.playerData);
        return start();
    }

    /** A returning player, with the change made to the saved game, taps the title and reaches the menu. */
    static MainActivity startInMenu(Consumer<MainActivity> change) {
        MainActivity activity = startReturning(change);
        // (400, 240) is the middle of the screen, and tapping there on the title starts the game.
        tap(activity, 400, 240);
        idle(2000);
        return activity;
    }

    static MainActivity startInMenu() {
        // An empty change gives a plain returning player.
        return startInMenu(first -> { });
    }

    @Test
    public void startShowsTheTitleWithItsMusic() {
        // A fresh start shows scene 1 with the top.ogg music, and stageNumber is 11.
        MainActivity activity = start();
        assertTrue(activity.getSettingsStore().getScene() instanceof TitleScene);
        assertEquals(1, activity.sceneId);
        assertTrue(screen(activity).contains("btnStart"));
        assertTrue(activity.bgm.isPlaying());
        assertTrue(activity.bgm.getPath().endsWith("top.ogg"));
        assertEquals(11, activity.stageNumber);
    }

    @Test
    public void tapStartsTheGame() {
        MainActivity activity = startInMenu();
        assertTrue(activity.getSettingsStore().getScene() instanceof GameScene);
        assertEquals(4, activity.sceneId);
        assertFalse(activity.inputLocked);
        assertTrue(activity.bgm.getPath().endsWith("menu.ogg"));
    }

    @Test
    public void firstRunPlaysTheStoryAndTapsAdvanceIt() {
        MainActivity activity = start();
        tap(activity, 400, 240);
        assertTrue(screen(activity).contains("kuro"));
        assertTrue(activity.inputLocked);
        idle(3500);
        assertTrue(screen(activity).contains("sprite s1 "));
        idle(1000);
        tap(activity, 400, 240);
        idle(400);
        assertTrue(screen(activity).contains("sprite s2 "));
        assertTrue(activity.getSettingsStore().getScene() instanceof TitleScene);
        // After 40000 ms the story ends in the GameScene, and a new start with the saved intro
        // state reaches the menu in 2000 ms.
        idle(40000);
        assertTrue(activity.getSettingsStore().getScene() instanceof GameScene);

        MainActivity again = start();
        tap(again, 400, 240);
        idle(2000);
        assertTrue(again.getSettingsStore().getScene() instanceof GameScene);
    }

    @Test
    public void backFinishesUnlessInputIsLocked() {
        MainActivity locked = start();
        tap(locked, 400, 240);
        locked.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(locked.isFinishing());

        MainActivity activity = start();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenOffPausesTheMusicAndScreenOnResumesIt() {
        MainActivity activity = start();
        // The screen broadcasts are delivered to the activity's receiver during the 100 ms idle,
        // which pauses and resumes the music.
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        assertFalse(activity.bgm.isPlaying());
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(100);
        assertTrue(activity.bgm.isPlaying());
    }
}
