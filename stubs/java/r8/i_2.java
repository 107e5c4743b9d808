package r8;

/** Stand-in for Material's strings (R): framework resources stand in for the library's own. */
public final class i_2 {
    public static final int password_toggle_content_description = android.R.string.untitled;
}
