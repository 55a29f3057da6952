/*
 * Draws a horizontal divider along the bottom of each visible RecyclerView child, after the
 * children are drawn so it lies on top of them. Each line runs from the child's left edge, shifted
 * right by offset, to its right edge, using the color and stroke width given at construction.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemSpaceLineDecoration extends RecyclerView.ItemDecoration {

    private final int offset;
    private Paint paint;

    public ItemSpaceLineDecoration(int offset, int color, int dividerSize) {
        this.offset = offset;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(dividerSize);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding bottomMargin puts the line at the outer edge of the margin; the stroke is
            // centred on that y, half above it and half below.
            final int bottom = child.getBottom() + params.bottomMargin;
            final float left = child.getX() + offset;
            final float right = child.getX() + child.getWidth();
            c.drawLine(left, bottom, right, bottom, paint);
        }
    }
}
