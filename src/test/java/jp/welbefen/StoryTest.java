/*
 * Checks two events on the menu, starting from a returning player. The first test goes to the town
 * tab, away and back, and finds no lord's hall text, storyEventState still 0 and maxStage
 * unchanged. The second backdates the saved loginTime by 86400000 ms (one day), so the first menu
 * grants a 10-jewel login bonus, and a second showGameScene grants nothing more.
 */
package jp.welbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import repository.DataRepository;

/** The events on the menu: the lord's hall, which no new game reaches, and the login bonus. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {

    @Test
    public void newGameRevisitingTheTownPlaysNoLordsHall() {
        MainActivity activity = StartTest.startInMenu();
        int stage = activity.playerData.maxStage;
        // Town tab at (465, 440), the tab at (66, 440), then town again, with 2000 ms for any
        // event to start.
        StartTest.tap(activity, 465, 440);
        StartTest.tap(activity, 66, 440);
        StartTest.tap(activity, 465, 440);
        StartTest.idle(2000);
        assertFalse(StartTest.screen(activity).contains("新領主様方"));
        assertEquals(0, activity.playerData.storyEventState);
        assertEquals(stage, activity.playerData.maxStage);
    }

    @Test
    public void theFirstMenuOfANewDayGrantsTheLoginBonusOnce() {
        MainActivity activity = StartTest.startInMenu(
                first -> first.playerData.loginTime = new Timestamp(System.currentTimeMillis() - 86400000L));
        assertTrue(StartTest.screen(activity).contains("sprite login "));
        // While the bonus is showing, no OK button is drawn at (0,0).
        assertFalse(StartTest.screen(activity).contains("btnOk at (0,0)"));
        StartTest.idle(5000);
        assertEquals(10, new DataRepository(activity.database).load().juel);
        assertTrue(StartTest.screen(activity).contains("text \"10 個\""));

        // Re-entering the menu after the bonus is saved leaves the count at 10, so the bonus is
        // paid once per day.
        activity.showGameScene();
        StartTest.idle(5000);
        assertEquals(10, new DataRepository(activity.database).load().juel);
    }
}
