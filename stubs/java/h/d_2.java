package h;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** Stand-in for the app-compat alert dialog, called h.d_2 here; hands on to android.app.AlertDialog. */
public class d_2 extends AlertDialog {
    d_2(Context context) {
        super(context);
    }

    /** Its builder. */
    public static class a_2 {
        private final Context context;
        private View view;

        public a_2(Context context) {
            this.context = context;
        }

        /** Sets the dialog's content view. */
        public a_2 i(View view) {
            this.view = view;
            return this;
        }

        /** Creates the dialog. */
        public d_2 a() {
            d_2 dialog = new d_2(context);
            if (view != null) {
                dialog.setView(view);
            }
            return dialog;
        }
    }
}
