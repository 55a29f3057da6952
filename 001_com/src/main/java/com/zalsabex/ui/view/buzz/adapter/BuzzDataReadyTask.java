/*
 * Main-thread step that merges the cells built by BuzzAdapter.loadCachedItems into the adapter's
 * list and id map, then posts "on_friend_buzz_data_ready" on the EventBus.
 */
package com.zalsabex.ui.view.buzz.adapter;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.ui.base.ListItem;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class BuzzDataReadyTask implements Runnable {
    final BuzzAdapter   adapter;
    /**
     * The new cells, in the same order as the ids in itemIds that had no live cell.
     */
    final List   cells;
    final List   itemIds;
    /**
     * Passed through unchanged as the event's second value.
     */
    final int   loadedCount;

    @Override
    public final void run() {
        if (cells.size() > 0)
        {
            // In the empty state both collections are cleared before the new cells go in.
            if (adapter.empty)
            {
                adapter.itemsById.clear();
                adapter.items.clear();
                adapter.empty = false;
            }
            // i moves forward only when an id gets a mapping, so the n-th unmapped id is paired
            // with the n-th cell. This lines up because loadCachedItems builds a cell only for ids
            // without a live cell.
            int i = 0;
            Iterator iterator = itemIds.iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                Long long1 = (Long)iterator.next();
                if (adapter.itemsById.containsKey(long1))
                {
                    ListItem listItem = (ListItem)((WeakReference)adapter.itemsById.get(long1)).get();
                    if (listItem != null)
                    {
                        continue;
                    }
                    adapter.itemsById.remove(long1);
                }
                adapter.itemsById.put(long1, new WeakReference(cells.get(i)));
                i++;
            } while (true);
            // The cells are appended and the whole list is then sorted, so their final positions
            // come from BuzzItemComparator.
            adapter.items.addAll(cells);
            Collections.sort(adapter.items, new BuzzItemComparator(adapter, (byte)0));
        }
        // The payload is {number of new cells, loadedCount}, and it is posted even when no cells
        // were added.
        int array[] = {
            cells.size(), loadedCount
        };
        EventBus.getInstance().post("on_friend_buzz_data_ready", new BusEvent(array));
    }

    BuzzDataReadyTask(BuzzAdapter buzzAdapter, List list, List list1, int i) {
        adapter = buzzAdapter;
        cells = list;
        itemIds = list1;
        loadedCount = i;
    }
}
