package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import jb.a_2;

/**
 * Stand-in for the icon library's icon view: an ImageView that shows the icon set on it as a plain
 * placeholder (jb.a_2). Without an icon or an image from its layout it shows a plain circle.
 */
public class MaterialIconView extends ImageView {

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            setImageDrawable(new a_2(null, iconSize()));
        }
    }

    public void setIcon(a_2.b_2 icon) {
        setImageDrawable(new a_2(icon, iconSize()));
    }

    /** The standard size of material icons, 24 dp. */
    private int iconSize() {
        return (int) (24 * getResources().getDisplayMetrics().density);
    }
}
