package r8;

/** Stand-in for Material's styles (R): framework resources stand in for the library's own. */
public final class j_2 {
    public static final int Widget_AppCompat_AutoCompleteTextView = android.R.style.Widget_AutoCompleteTextView;
}
