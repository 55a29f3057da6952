/*
 * LinearLayout that shows all of a ListDataSource's views at once, without scrolling or recycling.
 * populateViews clears all children and hides itself when the count is zero. Otherwise it adds
 * each non-null view from the adapter and shows itself.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BBNoScrollListView extends LinearLayout {

    protected ListDataSource adapter;

    public BBNoScrollListView(Context context) {
        super(context);
    }

    public BBNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListDataSource adapter) {
        this.adapter = adapter;
    }

    /**
     * setAdapter must be called first, because adapter is read here without a null check.
     */
    public final void populateViews() {
        this.removeAllViews();
        int count = adapter.getCount();
        if (count == 0) {
            this.setVisibility(GONE);
            return;
        }
        // Children without their own params get full width in a vertical layout and wrap width in
        // a horizontal one. Views that already carry params keep them.
        boolean isVerticle = this.getOrientation() != LinearLayout.HORIZONTAL;
        LayoutParams params = new LayoutParams(isVerticle ? LayoutParams.MATCH_PARENT
                : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        for (int index = 0; index < count; index++) {
            View view = adapter.getView(index);
            // Null views are skipped; if every view is null, the layout is still made visible with
            // no children.
            if(view == null){
                continue;
            }
            if (view.getLayoutParams() == null) {
                this.addView(view, params);
            } else {
                this.addView(view);
            }
        }
        this.setVisibility(VISIBLE);
    }
}
