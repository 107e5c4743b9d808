package l2;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the dialog library's dialog, called l2.f_2 here: an android.app.AlertDialog. */
public class f_2 extends AlertDialog {
    f_2(Context context) {
        super(context);
    }

    /** Told which button of which dialog was pressed. */
    public interface ButtonCallback {
        void onClick(f_2 dialog, b_2 action);
    }

    /** The dialog's builder. */
    public static class d_2 {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private ButtonCallback onPositive;
        private ButtonCallback onNegative;

        public d_2(Context context) {
            this.context = context;
        }

        /** Title. */
        public d_2 k(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Message. */
        public d_2 c(CharSequence content) {
            this.content = content;
            return this;
        }

        /** Positive button text. */
        public d_2 i(CharSequence text) {
            positiveText = text;
            return this;
        }

        /** Negative button text. */
        public d_2 f(CharSequence text) {
            negativeText = text;
            return this;
        }

        /** Called on the positive button. */
        public d_2 h(ButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        /** Called on the negative button. */
        public d_2 g(ButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        /** Builds and shows the dialog; a button press also closes it. */
        public f_2 j() {
            f_2 dialog = new f_2(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            dialog.setButton(BUTTON_POSITIVE, positiveText, (d, which) -> onPositive.onClick(dialog, b_2.POSITIVE));
            dialog.setButton(BUTTON_NEGATIVE, negativeText, (d, which) -> onNegative.onClick(dialog, b_2.NEGATIVE));
            dialog.show();
            return dialog;
        }
    }
}
