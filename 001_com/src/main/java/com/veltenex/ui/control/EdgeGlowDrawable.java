package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.EdgeEffect;

/**
 * The overscroll glow the app's lists put in place of the platform's: a soft grey instead of the
 * theme's colour.
 */
public class EdgeGlowDrawable extends EdgeEffect {

    public EdgeGlowDrawable(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setColor(Color.argb(0x66, 0x88, 0x88, 0x88));
        }
    }
}
