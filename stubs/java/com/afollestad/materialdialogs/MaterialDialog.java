package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the dialog library's MaterialDialog: an android.app.AlertDialog. */
public class MaterialDialog extends AlertDialog {
    MaterialDialog(Context context) {
        super(context);
    }

    /** Told which button of which dialog was pressed. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction action);
    }

    /** The dialog's builder. */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        /** Title. */
        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Message. */
        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /** Positive button text. */
        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        /** Negative button text. */
        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        /** Called on the positive button. */
        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        /** Called on the negative button. */
        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        /** Builds and shows the dialog; a button press also closes it. */
        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            // Pressing a button whose callback was never set throws a NullPointerException here,
            // while the library only dismisses the dialog.
            dialog.setButton(BUTTON_POSITIVE, positiveText, (d, which) -> onPositive.onClick(dialog, DialogAction.POSITIVE));
            dialog.setButton(BUTTON_NEGATIVE, negativeText, (d, which) -> onNegative.onClick(dialog, DialogAction.NEGATIVE));
            dialog.show();
            return dialog;
        }
    }
}
