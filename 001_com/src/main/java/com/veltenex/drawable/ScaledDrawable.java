/*
 * Wraps a BitmapDrawable with a fixed scaled size, plus offset and alpha values kept for callers;
 * the class stores these values but does not draw or apply them itself.
 */
package com.veltenex.drawable;

import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

public final class ScaledDrawable
{
    private BitmapDrawable drawable;
    private float          offsetX = 0.0F;
    private float          offsetY = 0.0F;
    private int            alpha   = 255;

    public RectF getBounds()
    {
        return bounds;
    }

    public void setAlpha(int alpha)
    {
        this.alpha = alpha;
    }

    public int getAlpha()
    {
        return alpha;
    }

    private RectF bounds;

    public ScaledDrawable(BitmapDrawable d, float scale)
    {
        this.drawable = d;
        // Bounds start at the origin and are fixed at construction; for example, a 100 by 50
        // bitmap at scale 1.5 gives 150 by 75.
        this.bounds = new RectF(0.0F, 0.0F,
                               this.drawable.getIntrinsicWidth() * scale,
                               this.drawable.getIntrinsicHeight() * scale);
    }

    public final void setOffsetX(float x)
    {
        this.offsetX = x;
    }

    public final float getOffsetX()
    {
        return offsetX;
    }

    public final void setOffsetY(float y)
    {
        this.offsetY = y;
    }

    public final float getOffsetY()
    {
        return offsetY;
    }

    public final BitmapDrawable getDrawable()
    {
        return drawable;
    }
}
