package r8;

/** Stand-in for Material's drawables (R): framework resources stand in for the library's own. */
public final class e_2 {
    public static final int design_password_eye = android.R.drawable.ic_menu_view;
}
