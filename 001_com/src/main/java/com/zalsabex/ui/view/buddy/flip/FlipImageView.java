/*
 * ImageView that reports no overlapping rendering, so the platform may apply its alpha directly
 * without an offscreen layer; the byte marker is ignored.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.content.Context;
import android.widget.ImageView;

final class FlipImageView extends ImageView
{
    FlipImageView(Context context, byte marker)
    {
        this(context);
    }

    private FlipImageView(Context context)
    {
        super(context);
    }

    @Override
    public final boolean hasOverlappingRendering()
    {
        return false;
    }
}
