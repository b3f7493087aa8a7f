// Stand-in for the in-app-purchase SDK's product/purchase record (outside code that cannot be had here).
package o0;

/** A product or purchase, named by its product id. */
public class RankingEntry {
    public String id;
    /** The price as the store displays it. */
    public String price;

    public RankingEntry(String id) {
        this.id = id;
    }
}
