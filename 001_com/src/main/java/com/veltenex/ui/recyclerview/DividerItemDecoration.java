/*
 * Adds a thin divider between the items of a RecyclerView that uses a LinearLayoutManager, in
 * either direction. getItemOffsets reserves the divider's thickness before every item except
 * adapter position 0, and onDrawOver then paints a ColorDrawable over each reserved gap, after the
 * children are drawn. Both passes read the direction from the layout manager every time, so a
 * change of orientation applies on the next layout and draw.
 */
package com.veltenex.ui.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    
    private int dividerSize;
    private Drawable divider;
    private boolean drawFirstDivider = false;
    private boolean drawLastDivider = false;

    private DividerItemDecoration(int dividerSize, int color, boolean drawFirstDivider,
            boolean drawLastDivider) {
        this.dividerSize = dividerSize;
        // A ColorDrawable fills whatever bounds it is given with the single colour, so one
        // instance can be drawn again and again at each gap just by moving its bounds.
        this.divider = new ColorDrawable(color);
        this.drawFirstDivider = false;
        this.drawLastDivider = false;
    }

    /**
     * The divider is one pixel thick, and its direction comes from the layout manager at each
     * pass.
     */
    public DividerItemDecoration(int orientation, int color) {
        this(1, color, false, false);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adapter position 0 gets no offset, so a list of three items gets two gaps: above item 1
        // and above item 2 in a vertical list.
        if(this.divider != null && parent.getChildPosition(view) > 0) {
            int itemOrientation = getOrientation(parent);
            // Vertical lists reserve space above each item and horizontal lists reserve it to the
            // left.
            if(itemOrientation == LinearLayoutManager.VERTICAL) {
                outRect.top = this.dividerSize;
            } else {
                outRect.left = this.dividerSize;
            }
        }

    }

    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if(this.divider == null) {
            super.onDrawOver(canvas, parent, state);
        } else {
            int orientation = getOrientation(parent);
            int childCount = parent.getChildCount();
            int right = 0;
            int left = 0;
            int bottom = 0;
            int top = 0;
            // Only the cross-axis extent is fixed here, spanning the parent inside its padding;
            // the main-axis extent is set for each child in the loop.
            if(orientation == LinearLayoutManager.VERTICAL) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
            } else {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
            }

            // The index counts visible children, not adapter positions, so starting at 1 skips
            // whichever child is currently first on screen.
            int firstDrawPosition = drawFirstDivider?0:1;
            for(int i = firstDrawPosition; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
                if(orientation == LinearLayoutManager.VERTICAL) {
                    // The divider sits at the start of the child's margin box, in the gap that
                    // getItemOffsets reserved; for example, top 200 with topMargin 8 and size 1
                    // gives bounds 192 to 193.
                    top = child.getTop() - params.topMargin;
                    bottom = top + this.dividerSize;
                } else {
                    left = child.getLeft() - params.leftMargin;
                    right = left + this.dividerSize;
                }
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }

            // Draw last divider
            if (drawLastDivider && childCount > 0) {
                View child = parent.getChildAt(childCount-1);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
                if(orientation == LinearLayoutManager.VERTICAL) {
                    // Places one more divider just past the last visible child's end margin, in
                    // space that getItemOffsets never reserved.
                    top = child.getBottom() + params.bottomMargin;
                    bottom = top + this.dividerSize;
                } else {
                    left = child.getRight() + params.rightMargin;
                    right = left + this.dividerSize;
                }
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
        }

    }

    /**
     * A null layout manager also fails the instanceof check, so it throws IllegalStateException
     * just as any other kind of manager does.
     */
    private static int getOrientation(RecyclerView parent) {
        if(!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        } else {
            return ((LinearLayoutManager)parent.getLayoutManager()).getOrientation();
        }
    }
}
