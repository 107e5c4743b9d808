/*
 * Passes every cursor call unchanged to the wrapped cursor; no method is overridden.
 */
package wrapper;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * The cursor the app's file provider answers a query with: the FileProvider's own cursor,
 * wrapped.
 */
public class ProviderCursorWrapper extends CursorWrapper {

    public ProviderCursorWrapper(Cursor cursor) {
        super(cursor);
    }
}
