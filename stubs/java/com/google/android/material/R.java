package com.google.android.material;

/** Stand-in for Material's R: framework resources stand in for the library's own. */
public final class R {
    /** Material's attributes. */
    public static final class attr {
        public static final int autoCompleteTextViewStyle = android.R.attr.autoCompleteTextViewStyle;
    }

    /** Material's drawables. */
    public static final class drawable {
        public static final int design_password_eye = android.R.drawable.ic_menu_view;
    }

    /** Material's strings. */
    public static final class string {
        public static final int password_toggle_content_description = android.R.string.untitled;
    }

    /** Material's styles. */
    public static final class style {
        public static final int Widget_AppCompat_AutoCompleteTextView = android.R.style.Widget_AutoCompleteTextView;
    }

    /** Material's styleables: the auto-complete field reads only the framework's inputType. */
    public static final class styleable {
        public static final int[] MaterialAutoCompleteTextView = {android.R.attr.inputType};
        public static final int MaterialAutoCompleteTextView_android_inputType = 0;
    }
}
