package jp.welbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import repository.DataRepository;

/** The events on the menu: the lord's hall, opened from the town tab at stage 11, and the login bonus. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {

    @Test
    public void lordsHallPlaysOnTheNextTownVisitAndTouchesAdvanceIt() {
        MainActivity activity = StartTest.startInMenu();
        StartTest.tap(activity, 465, 440);
        StartTest.tap(activity, 66, 440);
        StartTest.tap(activity, 465, 440);
        StartTest.idle(2000);
        assertTrue(StartTest.screen(activity).contains("新領主様方"));
        assertEquals(2, activity.playerData.storyEventState);
        assertEquals(61, activity.playerData.maxStage);

        StartTest.tap(activity, 400, 200);
        assertTrue(StartTest.screen(activity).contains("元領主の目的はこの空を"));
        for (int i = 0; i < 4; i++) {
            StartTest.tap(activity, 400, 200);
        }
        assertFalse(StartTest.screen(activity).contains("yakata"));
        assertFalse(activity.inputLocked);
        StartTest.tap(activity, 730, 440);
        assertTrue(StartTest.screen(activity).contains("btnTweet"));
    }

    @Test
    public void theFirstMenuOfANewDayGrantsTheLoginBonusOnce() {
        MainActivity activity = StartTest.startInMenu(
                first -> first.playerData.loginTime = new Timestamp(System.currentTimeMillis() - 86400000L));
        assertTrue(StartTest.screen(activity).contains("sprite login "));
        StartTest.idle(5000);
        assertEquals(10, new DataRepository(activity.database).load().juel);
        assertTrue(StartTest.screen(activity).contains("text \"10 個\""));

        activity.showGameScene();
        StartTest.idle(5000);
        assertEquals(10, new DataRepository(activity.database).load().juel);
    }
}
