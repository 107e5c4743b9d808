package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;

/** Stand-in for AppCompat's list popup window: the framework's, under the short names called. */
public class g0_2 extends ListPopupWindow {
    public g0_2(Context context) {
        super(context);
    }

    public void I(boolean modal) {
        setModal(modal);
    }

    public void C(View anchor) {
        setAnchorView(anchor);
    }

    public void H(int mode) {
        setInputMethodMode(mode);
    }

    public void o(ListAdapter adapter) {
        setAdapter(adapter);
    }

    public void K(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public Object u() {
        return getSelectedItem();
    }

    public View x() {
        return getSelectedView();
    }

    public int w() {
        return getSelectedItemPosition();
    }

    public long v() {
        return getSelectedItemId();
    }

    public ListView i() {
        return getListView();
    }

    public Drawable h() {
        return getBackground();
    }
}
