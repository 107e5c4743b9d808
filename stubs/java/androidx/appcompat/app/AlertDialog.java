package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

/** Stand-in for the app-compat alert dialog; hands on to android.app.AlertDialog. */
public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }

    /** Its builder. */
    public static class Builder {
        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        /** Sets the dialog's content view. */
        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog create() {
            // Unlike AndroidX, where create applies title, message, buttons and the rest, this
            // stub's builder carries only a view.
            AlertDialog dialog = new AlertDialog(context);
            if (view != null) {
                dialog.setView(view);
            }
            return dialog;
        }
    }
}
