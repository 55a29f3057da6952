/*
 * An edge effect whose draw paints nothing and returns false, so a view using it shows no
 * overscroll glow and asks for no further redraw.
 */
package com.veltenex.ui.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.widget.EdgeEffect;

@TargetApi (Build.VERSION_CODES.ICE_CREAM_SANDWICH)
final class NoDrawEdgeEffect extends EdgeEffect {

    NoDrawEdgeEffect (final Context context) {
        super(context);
    }

    @Override
    public final boolean draw (final Canvas canvas) {
        return false;
    }
}
