// Stand-in for the in-app-purchase SDK (outside code that cannot be had here). It always answers
// unpaid: no products, no purchases, every purchase cancelled and every consume failed. Only a test
// in package o0 may set `paid`, which makes purchases and consumes succeed.
package o0;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Answers on the main thread, as the SDK does. */
public class BillingManager {
    private static BillingManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BillingListener listener;
    boolean paid;

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void setListener(BillingListener listener) {
        this.listener = listener;
    }

    /** json is the SDK configuration; the stand-in has no store to connect to with it. */
    public void init(String json) {
        post(() -> listener.onBillingInitialized(true));
    }

    public void queryProducts() {
        post(() -> listener.onQueryProductListSuccess(new ArrayList()));
    }

    public void queryPurchases() {
        post(() -> listener.onQueryPurchasesSuccess(new ArrayList()));
    }

    public void purchase(String id) {
        RankingEntry entry = new RankingEntry(id);
        if (paid) {
            post(() -> listener.onPurchaseSuccess(entry));
        } else {
            post(() -> listener.onPurchaseCanceled(entry));
        }
    }

    public void consume(String id) {
        RankingEntry entry = new RankingEntry(id);
        if (paid) {
            post(() -> listener.onConsumeSuccess(entry));
        } else {
            post(() -> listener.onConsumeFailure(entry, 8, "item not owned"));
        }
    }

    /** Ends the connection: no callback reaches the listener until it is set again. */
    public void release() {
        listener = null;
    }

    private void post(Runnable callback) {
        BillingListener target = listener;
        handler.post(() -> {
            if (target != null && target == listener) {
                callback.run();
            }
        });
    }
}
