/*
 * Comparator used to sort BuzzAdapter's items list. It casts both arguments to BBDLItemAdapter, so
 * it may only sort lists that hold nothing but item cells.
 */
package com.zalsabex.ui.view.buzz.adapter;

import com.zalsabex.ui.view.buzz.cell.BBDLItemAdapter;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.ui.base.ListItem;

import java.util.Comparator;

final class BuzzItemComparator implements Comparator {
    final BuzzAdapter adapter;

    private BuzzItemComparator(BuzzAdapter adapter) {
        this.adapter = adapter;
    }

    BuzzItemComparator(BuzzAdapter adapter, byte byte0) {
        this(adapter);
    }

    // pending items first (newest timestamp first), then the rest by descending item id
    @Override
    public final int compare(Object obj, Object obj1) {
        ListItem item = (ListItem) obj;
        ListItem item1 = (ListItem) obj1;
        BBDailyLifeItemInfo data = ((BBDLItemAdapter) item).getData();
        BBDailyLifeItemInfo data1 = ((BBDLItemAdapter) item1).getData();
        int i;
        if (data.getItemState() == 1) {
            // With both items pending, timestamps 100 and 200 give 200 - 100 = 100, which is
            // positive, so the item at 100 sorts after the item at 200.
            i = data1.getItemState() == 1 ? data1.getTimeStamp() - data.getTimeStamp() : -1;
        } else if (data1.getItemState() == 1) {
            i = 1;
        } else {
            // The long difference is reduced to its sign instead of being cast to int, so large
            // gaps between ids cannot flip the result.
            long l = data1.getItemId() - data.getItemId();
            i = l > 0L ? 1 : l < 0L ? -1 : 0;
        }
        return i;
    }
}
