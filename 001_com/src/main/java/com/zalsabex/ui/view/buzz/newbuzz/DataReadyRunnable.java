/*
 * Runnable that applies a batch of prepared cells to a NewBuzzTimeLineAdapter and then posts
 * on_nearby_buzz_data_ready. addItemsByIds builds it and posts it to the main thread.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.ui.view.buzz.cell.BuzzTimeWindowCell;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.ui.base.ListItem;

import java.lang.ref.WeakReference;
import java.util.List;

final class DataReadyRunnable implements Runnable {
    final NewBuzzTimeLineAdapter owner;
    final boolean keepExisting;
    /**
     * cells and itemIds are not parallel lists. itemIds also holds ids whose cell is still alive
     * and so were not rebuilt.
     */
    final List cells;
    final List itemIds;
    
    DataReadyRunnable(NewBuzzTimeLineAdapter owner, boolean keepExisting, List cells, List itemIds) {
        this.owner = owner;
        this.keepExisting = keepExisting;
        this.cells = cells;
        this.itemIds = itemIds;
    }
    
    
    @Override
    public final void run() {
        
        // A false keepExisting, which means a fresh first page, empties the adapter before
        // anything is added.
        if (!keepExisting) {
            owner.clear();
        }
        
        // While the adapter is marked empty, any leftover rows and index entries are dropped.
        if (owner.empty) {
            owner.itemsById.clear();
            owner.items.clear();
        }
        
        // An empty list always starts with a time window cell, indexed under the fixed key 1.
        if (owner.items.size() <= 0) {
            BuzzTimeWindowCell view = new BuzzTimeWindowCell();
            owner.itemsById.put(1L, new WeakReference(view));
            owner.items.add(view);
        }
        
        if (cells.size() > 0) {
            
            if (owner.empty) {
                owner.empty = false;
            }
            
            int i = 0;
            // i advances only when an id is mapped to a new cell. For example, with ids [5, 7]
            // where 5 still has a live cell, id 7 maps to cells[0].
            for (Long itemId : (List<Long>)itemIds) {
                if (owner.itemsById.containsKey(itemId)) {
                    WeakReference<ListItem> ref = owner.itemsById.get(itemId);
                    if (ref.get() != null) {
                        continue;
                    }
                    // A key whose referent has been collected is removed and then remapped to the
                    // next new cell.
                    owner.itemsById.remove(itemId);
                }
                owner.itemsById.put(itemId, new WeakReference((ListItem)cells.get(i)));
                i++;
            }
            // Every cell is appended in its given order, whatever happened to the index above.
            owner.items.addAll(cells);
        }
        EventBus2.getInstance().post("on_nearby_buzz_data_ready", new BusEvent());
    }
}
