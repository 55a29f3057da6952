/*
 * Clears the list view's adapter, calls _hideOp, and refills the adapter with the bar infos that
 * the task collected.
 */
package com.zalsabex.bars.ui.widgets;

import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.veltenex.device.CompatUtils;

import java.util.List;

@SuppressWarnings("unchecked")
class BarListRefreshRunnable implements Runnable {
    final BarListRefreshTask task;
    final List barInfos;

    BarListRefreshRunnable(BarListRefreshTask task, List barInfos) {
        this.task = task;
        this.barInfos = barInfos;
    }

    @Override
    public void run() {
        task.listView.adapter.clear();
        task.listView._hideOp();
        // From Honeycomb onward the whole list is added in one addAll call; older versions add one
        // item at a time through the unchecked cast.
        if (CompatUtils.hasHoneycomb()) {
            task.listView.adapter.addAll(barInfos);
        } else {
            for (DBBarInfo barInfo : (List<DBBarInfo>) barInfos) {
                task.listView.adapter.add(barInfo);
            }
        }
    }
}
