package app.widget;

import android.graphics.Bitmap;

/** One row of the item list view. */
public class ItemListEntry {
    public int id;             // ITEM.ID or MOTIMONO.ID of the row's item
    public Bitmap icon;        // null when the icon file is missing
    public String name;
    public String mark;        // "E" for the equipped item
    public String priceText;
}
