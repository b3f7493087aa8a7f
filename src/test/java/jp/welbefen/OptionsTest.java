/*
 * Tests the options tab of a started MainActivity under Robolectric by tapping screen positions
 * and then reading the drawn scene, the music player and the saved PlayerData. Every test begins
 * from StartTest.startInMenu, a returning player on the menu. leaveAndReturn calls onPause and
 * then onResume, which is when a finished share is paid its reward. nextLink takes the next
 * activity Intent that Robolectric recorded, so each share tap needs one nextLink to keep the
 * queue in step. The share flags in PlayerData move from 1 when a link opens to 2, or 3 for
 * promoStatus, once the reward is paid.
 */
package jp.welbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.PlayerData;

/** The options tab, the share and app rewards, and the keys in the menu, from the start. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    /**
     * The menu is reached first, and then one tap on the bar at (730, 440) lands on the options
     * tab that every test in this class drives.
     */
    static MainActivity startInOptions() {
        MainActivity activity = StartTest.startInMenu();
        StartTest.tap(activity, 730, 440);
        return activity;
    }

    /** The player leaves for the shared link and comes back. */
    static void leaveAndReturn(MainActivity activity) {
        activity.onPause();
        activity.onResume();
        // The 300 ms idle lets the work that resume posts to the main looper run, including any
        // reward message and save.
        StartTest.idle(300);
    }

    /**
     * The 100 ms idle lets the posted startActivity run first; getNextStartedActivity removes the
     * Intent from Robolectric's queue and returns null if none was started.
     */
    static Intent nextLink() {
        StartTest.idle(100);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void musicAndSoundSwitchAndStepAtOnceAndAreSaved() {
        MainActivity activity = startInOptions();
        StartTest.tap(activity, 215, 69);
        assertFalse(activity.bgm.isPlaying());
        assertTrue(StartTest.screen(activity).contains("ＯＦＦ"));
        assertEquals(0, MenuTest.saved(activity).bgmEnabled);
        StartTest.tap(activity, 215, 69);
        assertTrue(activity.bgm.isPlaying());
        // Taps at x=244 and x=324 move a volume step in opposite directions: two taps at 244 leave
        // the step at 2 and the player at 0.8, and one tap at 324 brings it back to 1.
        StartTest.tap(activity, 244, 119);
        StartTest.tap(activity, 244, 119);
        assertEquals(0.8f, activity.bgm.getVolume(), 0.001f);
        assertEquals(2, MenuTest.saved(activity).bgmVolumeStep);
        StartTest.tap(activity, 324, 119);
        assertEquals(1, MenuTest.saved(activity).bgmVolumeStep);
        // The sound-effect row sits 120 px below the music row (y 189 and 239 against 69 and 119)
        // and saves its own fields.
        StartTest.tap(activity, 244, 239);
        assertEquals(1, MenuTest.saved(activity).seVolumeStep);
        StartTest.tap(activity, 215, 189);
        assertEquals(0, MenuTest.saved(activity).seEnabled);
    }

    @Test
    public void shareButtonsOpenTheirLinksAndSetTheirFlags() {
        MainActivity activity = startInOptions();
        // Each share button starts a VIEW Intent, read back through nextLink in the same order as
        // the taps.
        StartTest.tap(activity, 460, 64);
        Intent tweet = nextLink();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        assertTrue(tweet.getDataString().startsWith("https://twitter.com/intent/tweet"));
        StartTest.tap(activity, 460, 154);
        assertTrue(nextLink().getDataString().startsWith("http://line.me/R/msg/text/"));
        StartTest.tap(activity, 457, 241);
        assertTrue(nextLink().getDataString().endsWith("details?id=com.example.Rpg2"));
        // All three flags are already 1 just from opening the links, before any return to the app.
        PlayerData saved = MenuTest.saved(activity);
        assertEquals(1, saved.tweeted);
        assertEquals(1, saved.lineShared);
        assertEquals(1, saved.promoStatus);
    }

    @Test
    public void eachShareIsRewardedOnceOnReturn() {
        MainActivity activity = startInOptions();
        StartTest.tap(activity, 460, 64);
        leaveAndReturn(activity);
        assertTrue(StartTest.screen(activity).contains("ジュエルを10個ゲット！！"));
        assertEquals(10, MenuTest.saved(activity).juel);
        assertEquals(2, MenuTest.saved(activity).tweeted);

        // The tap at (400, 286) closes the reward message, and the share button can be tapped
        // again.
        StartTest.tap(activity, 400, 286);
        StartTest.tap(activity, 460, 64);
        leaveAndReturn(activity);
        // The jewel count stays at 10 because tweeted is already 2.
        assertEquals(10, MenuTest.saved(activity).juel);

        StartTest.tap(activity, 460, 154);
        leaveAndReturn(activity);
        // The other share has its own flag, so it still pays 10 more, for 10 + 10 = 20.
        assertEquals(20, MenuTest.saved(activity).juel);
        assertEquals(2, MenuTest.saved(activity).lineShared);
    }

    @Test
    public void appRewardNeedsTheOtherAppInstalled() {
        MainActivity activity = startInOptions();
        StartTest.tap(activity, 457, 241);
        leaveAndReturn(activity);
        assertEquals(0, MenuTest.saved(activity).juel);
        assertEquals(0, MenuTest.saved(activity).promoStatus);

        // The package is registered through ShadowPackageManager, so the activity's PackageManager
        // reports it as installed from here on.
        PackageInfo other = new PackageInfo();
        other.packageName = "jp.example.Rpg2";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(activity.getPackageManager()).installPackage(other);
        StartTest.tap(activity, 457, 241);
        leaveAndReturn(activity);
        // Once the package is installed, the same tap and return pay 25 jewels and set promoStatus
        // to 3.
        assertTrue(StartTest.screen(activity).contains("ジュエルを25個ゲット！！"));
        assertEquals(25, MenuTest.saved(activity).juel);
        assertEquals(3, MenuTest.saved(activity).promoStatus);
    }

    @Test
    public void backFinishesTheMenuUnlessInputIsLockedAndMenuDoesNothing() {
        MainActivity locked = StartTest.startInMenu();
        StartTest.tap(locked, 200, 440);
        assertTrue(locked.inputLocked);
        locked.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(locked.isFinishing());

        MainActivity activity = StartTest.startInMenu();
        Object menu = activity.getSettingsStore().getScene();
        // The menu key is consumed (dispatchKeyEvent returns true), but it leaves the same scene
        // object in place and does not finish.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertEquals(menu, activity.getSettingsStore().getScene());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Finishing happens only after the 100 ms idle, so the back key's work runs through the
        // main looper.
        StartTest.idle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pausingInTheMenuPausesTheMusic() {
        MainActivity activity = StartTest.startInMenu();
        activity.onPause();
        StartTest.idle(300);
        assertFalse(activity.bgm.isPlaying());
        assertTrue(activity.getSettingsStore().getScene() instanceof GameScene);
    }
}
