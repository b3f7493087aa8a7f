// Stand-in for the in-app-purchase SDK's listener (outside code that cannot be had here).
package o0;

import java.util.List;

/** Results of BillingManager calls; lists hold RankingEntry. */
public interface BillingListener {
    void onBillingInitialized(boolean success);

    void onQueryProductListSuccess(List products);

    void onQueryProductListFailure(String message);

    void onQueryPurchasesSuccess(List purchases);

    void onQueryPurchasesFailure(int code, String message);

    void onPurchaseSuccess(RankingEntry entry);

    void onPurchaseCanceled(RankingEntry entry);

    void onPurchaseFailure(RankingEntry entry, int code, String message);

    void onConsumeSuccess(RankingEntry entry);

    void onConsumeFailure(RankingEntry entry, int code, String message);
}
