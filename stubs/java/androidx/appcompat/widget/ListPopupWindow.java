package androidx.appcompat.widget;

import android.content.Context;

/** Stand-in for AppCompat's ListPopupWindow: the framework's. */
public class ListPopupWindow extends android.widget.ListPopupWindow {
    public ListPopupWindow(Context context) {
        super(context);
    }
}
