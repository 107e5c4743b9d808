package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the icon library's icon view: an ImageView that shows the icon set on it as a plain
 * placeholder (MaterialDrawableBuilder). Without an icon or an image from its layout it shows a plain circle.
 */
public class MaterialIconView extends ImageView {

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            // Icon attributes in the layout go unread here, unlike the library's view, which takes
            // the icon, its colour and its size from them.
            setImageDrawable(new MaterialDrawableBuilder(null, iconSize()));
        }
    }

    public void setIcon(MaterialDrawableBuilder.IconValue icon) {
        setImageDrawable(new MaterialDrawableBuilder(icon, iconSize()));
    }

    /** The standard size of material icons, 24 dp. */
    private int iconSize() {
        return (int) (24 * getResources().getDisplayMetrics().density);
    }
}
