/*
 * Turns each ItemListEntry into a list row built in code rather than inflated from a layout. A
 * recycled row is refilled in place, so the child order set when a row is first made is what the
 * refill step depends on.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows ItemListEntry rows: icon, name, equipped mark and price. */
public class ItemAdapter extends ArrayAdapter<ItemListEntry> {

    public ItemAdapter(Context context) {
        // Resource id 0 is passed because getView builds its own views and never inflates one.
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(getContext());
            row.addView(new ImageView(getContext()));
            for (int i = 0; i < 3; i++) {
                row.addView(new TextView(getContext()));
            }
        }
        // Children are read by index: 0 icon, 1 name, 2 mark, 3 price, the order they were added
        // when the row was made.
        ItemListEntry entry = getItem(position);
        ((ImageView) row.getChildAt(0)).setImageBitmap(entry.icon);
        ((TextView) row.getChildAt(1)).setText(entry.name);
        ((TextView) row.getChildAt(2)).setText(entry.mark);
        ((TextView) row.getChildAt(3)).setText(entry.priceText);
        return row;
    }
}
