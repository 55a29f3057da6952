/*
 * Horizontal scroll view whose only child is a BBNoScrollListView, so the list scrolls sideways as
 * a whole. Data comes in through setAdapter, refreshList lays the list out again, and scrollToEnd
 * schedules a scroll.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.veltenex.chat3.DisplayUtil;
import com.veltenex.loop.MainThread;

public class BBHorizontalScrollListView extends HorizontalScrollView {

    private BBNoScrollListView listView;
    
    public BBHorizontalScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    public BBHorizontalScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public BBHorizontalScrollListView(Context context) {
        super(context);
        init(context);
    }
    
    private void init(Context context) {
        listView = new BBNoScrollListView(context);
        addView(listView);
    }
    
    public void setAdapter(ListDataSource dataSrc) {
        listView.setAdapter(dataSrc);
    }
    
    public final void refreshList() {
        listView.populateViews();
    }
    
    final public void scrollToEnd() {
        DisplayUtil.init();
        int distToScrollRight = DisplayUtil.dpToPx(100);
        // Scrolls by 100 dp in a ScrollRunnable posted to the main thread 100 ms later, rather
        // than at once.
        MainThread.getInstance().postDelayed(new ScrollRunnable(this, distToScrollRight), 100);
    }
}
