/*
 * Fills drawer rows from an array of IndexedText items and reuses recycled rows.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.data.IndexedText;

/**
 * Drawer rows: each IndexedText gives a row's icon (its iconId, a drawable id) and its label.
 */
public class DrawerAdapter extends ArrayAdapter<IndexedText> {

    /**
     * Kept so getView can inflate new rows from the same layout the adapter was built with.
     */
    public final int layoutResourceId;

    public DrawerAdapter(Context context, int layoutResourceId, IndexedText[] items) {
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root must be a TextView, or this cast fails. A recycled row is reused as it
        // is, and only its text and icon are reset.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false));
        IndexedText item = getItem(position);
        row.setText(item.label);
        // Puts the icon on the start side, which is the right side in right-to-left layouts;
        // intrinsic bounds keep the drawable's own size.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconId, 0, 0, 0);
        return row;
    }
}
