package o0;

/** Test side: lets a test make the billing stand-in answer as a paid store would. */
public class PaidStore {
    public static void set(boolean paid) {
        BillingManager.getInstance().paid = paid;
    }
}
