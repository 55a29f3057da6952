/*
 * Vertical index strip that holds a non-scrolling list bound to an IndexViewAdapter. While a
 * finger drags over the strip, it maps the touch height to an index entry and fires that entry's
 * list position through ContactEvents. onViewInit creates the list, and onDestroy drops the
 * adapter reference.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.veltenex.core.event.ContactEvents;
import com.veltenex.ui.base.BBBaseView;
import com.veltenex.ui.control.BBNoScrollListView;

public class BTContactIndexView extends BBBaseView
{
    private IndexViewAdapter adapter = new IndexViewAdapter(this);
    private BBNoScrollListView listView;

    public BTContactIndexView(Context context) {
        super(context);
        this.onViewInit();
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        listView = new BBNoScrollListView(getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        // bind data manager
        listView.setAdapter(adapter);
        listView.setAdapter(adapter);

        // cell action listener
        listView.setOnTouchListener(new IndexTouchListener(this));

        this.addView(listView);
    }

    @Override
    public boolean onInterceptTouchEvent (MotionEvent ev) {
        // Only drag moves select an entry, and down and up events pass straight through. The count
        // check matters because an empty index would make the clamp below produce -1.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && adapter.getCount() > 0) {
            int viewHeight = getHeight();
            int indexCount = adapter.getCount();
            // Maps Y proportionally onto the entries. For example, with a height of 520 px and 26
            // entries, a Y of 130 gives (130/520)*26 = 6.5, which truncates to 6.
            int position = (int)((ev.getY() / (float)viewHeight) * (float)indexCount);
            // Clamps to the valid range, because a drag past the bottom or top edge yields
            // indexCount or a negative value.
            if (position >= indexCount) { position = indexCount - 1; }
            if (position < 0) { position = 0; }
            IndexEntry item = ContactIndexManager.getInstance().getEntry(position);
            ContactEvents.getInstance().getIndexSelected().fire(Integer.valueOf(item.position));
        }
        // The event still goes to the base class, so selecting an entry never blocks normal
        // interception.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }
}
