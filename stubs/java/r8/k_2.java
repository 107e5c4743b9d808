package r8;

/** Stand-in for Material's styleables (R): the auto-complete field reads only the framework's inputType. */
public final class k_2 {
    public static final int[] MaterialAutoCompleteTextView = {android.R.attr.inputType};
    public static final int MaterialAutoCompleteTextView_android_inputType = 0;
}
