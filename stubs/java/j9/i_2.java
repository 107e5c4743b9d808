package j9;

import android.text.Editable;
import android.text.TextWatcher;

/** Stand-in for Material's text watcher adapter: every callback does nothing unless overridden. */
public class i_2 implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
