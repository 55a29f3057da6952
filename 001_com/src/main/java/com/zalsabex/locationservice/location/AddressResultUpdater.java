package com.zalsabex.locationservice.location;

import java.util.Iterator;
import java.util.List;

/**
 * On the main thread, adds the looked-up addresses to the list and selects the first one.
 */
final class AddressResultUpdater implements Runnable {

    AddressResultUpdater(AddressLookupTask addressLookupTask, List list) {
        task = addressLookupTask;
        this.list = list;
    }

    @Override
    public void run() {
        if (list != null && task.view.resultList != null) {
            task.view._hideOp();
            if (task.view.selectedLocation != null) {
                // The first result becomes the default address. An empty, non-null list would
                // throw an exception here.
                task.view.selectedLocation.address = (String) list.get(0);
                String s;
                // Results are appended, so the caller must clear pendingItems between lookups.
                for (Iterator iterator = list.iterator(); iterator.hasNext(); task.view.pendingItems.add(s)) {
                    s = (String) iterator.next();
                }

                task.view.adapter.notifyDataSetChanged();
                task.view.resultList.setSelection(0);
            }
        }
    }

    final AddressLookupTask task;
    final List list;
}
