package r8;

/** Stand-in for Material's attributes (R): framework resources stand in for the library's own. */
public final class b_2 {
    public static final int autoCompleteTextViewStyle = android.R.attr.autoCompleteTextViewStyle;
}
