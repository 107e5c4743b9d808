/*
 * Material icon view that refuses every request to scroll part of itself into view, so no ancestor
 * is asked to scroll.
 */
package connect.app.hdvideoplayer.customizeUI;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class M_NonScrollImageView extends MaterialIconView {

    public M_NonScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean requestRectangleOnScreen(Rect rect, boolean immediate) {
        return false;
    }
}
