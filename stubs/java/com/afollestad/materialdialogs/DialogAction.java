package com.afollestad.materialdialogs;

/** Stand-in for the dialog library's DialogAction: which button was pressed. */
public enum DialogAction {
    /**
     * There is no NEUTRAL action, which the library has.
     */
    POSITIVE,
    NEGATIVE
}
