/*
 * Tests jewel purchases opened from the options tab; PaidStore.set(true) makes a purchase go
 * through and false makes it fail. The jewel list shows a network message and no buy buttons, so
 * the tests find the buttons by tag in the scene's Actor tree and call onSpriteClicked on them
 * directly. Results are read from purchaseInProgress, restoringPurchases, the drawn screen and a
 * fresh DataRepository load. PaidStore.set is a static call, so unpaid() sets it back to false
 * after each test and the next test starts unpaid.
 */
package jp.welbefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import entity.Actor;
import o0.PaidStore;
import repository.DataRepository;
import sprite.Sprite;

/** Buying jewels through the in-app-purchase stand-in, from the options tab. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @After
    public void unpaid() {
        PaidStore.set(false);
    }

    /** The buy button with this tag; the unpaid store lists no products, so it is never on screen. */
    static Sprite buyButton(Actor parent, int tag) {
        // The search is depth-first and runs into every child, including sprites whose tag does
        // not match, and the first match in child order wins; the result is null if nothing
        // carries the tag.
        for (int i = 0; i < parent.childCount(); i++) {
            Actor child = parent.getChild(i);
            if (child instanceof Sprite && child.getTag() == tag) {
                return (Sprite) child;
            }
            Sprite found = buyButton(child, tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static MainActivity openJewelList() {
        MainActivity activity = OptionsTest.startInOptions();
        // The tap at (450, 329) on the options tab opens the jewel list, and the 200 ms idle lets
        // the list finish opening.
        StartTest.tap(activity, 450, 329);
        StartTest.idle(200);
        return activity;
    }

    @Test
    public void jewelListAsksToCheckTheNetworkAndCloses() {
        MainActivity activity = openJewelList();
        String screen = StartTest.screen(activity);
        assertTrue(screen.contains("ネットワーク接続を確認して"));
        // The network message replaces the loading indicator instead of being drawn over it.
        assertFalse(screen.contains("nowLoading"));
        StartTest.tap(activity, 400, 286);
        assertFalse(StartTest.screen(activity).contains("ネットワーク接続を確認して"));
    }

    @Test
    public void cancelledPurchaseClosesTheOverlay() {
        MainActivity activity = openJewelList();
        GameScene scene = (GameScene) activity.getSettingsStore().getScene();
        // Tag 35 is the first buy button, and purchaseInProgress is set before onSpriteClicked
        // returns.
        scene.onSpriteClicked(buyButton(scene, 35), 0, 0);
        assertTrue(activity.purchaseInProgress);
        // With the store unpaid, the purchase ends within 700 ms: the overlay closes, the flag
        // clears and no jewels are saved.
        StartTest.idle(700);
        assertFalse(scene.overlayPanel.isActive());
        assertFalse(activity.purchaseInProgress);
        assertEquals(0, new DataRepository(activity.database).load().juel);
    }

    @Test
    public void restoringPurchasesFindsNone() {
        MainActivity activity = OptionsTest.startInOptions();
        // Returning to the options tab triggers a restore; it finds nothing, grants nothing and
        // draws no reward text.
        OptionsTest.leaveAndReturn(activity);
        assertFalse(activity.restoringPurchases);
        assertEquals(0, new DataRepository(activity.database).load().juel);
        assertFalse(StartTest.screen(activity).contains("ゲット"));
    }

    @Test
    public void paidPurchasesGrantTheirJewels() {
        MainActivity activity = openJewelList();
        GameScene scene = (GameScene) activity.getSettingsStore().getScene();
        PaidStore.set(true);
        // Tags 35 to 39 pair with these amounts in order, and the total grows with each buy, for
        // example 20 + 45 + 72 = 137 after the third.
        int[] jewels = {20, 45, 72, 130, 300};
        int total = 0;
        for (int i = 0; i < 5; i++) {
            scene.onSpriteClicked(buyButton(scene, 35 + i), 0, 0);
            StartTest.idle(200);
            total += jewels[i];
            assertEquals(total, new DataRepository(activity.database).load().juel);
            assertTrue(StartTest.screen(activity).contains("ジュエルを" + jewels[i] + "個取得！！"));
        }
        // purchaseInProgress is only checked after a further 3700 ms of idle following the last
        // grant.
        StartTest.idle(3700);
        assertFalse(activity.purchaseInProgress);
    }
}
