/*
 * Bus event carrying a hive view and a list of threads; the constructor keeps the given list
 * reference rather than a copy.
 */
package com.zalsabex.ui.view.hive;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.veltenex.event.bus.BusEvent;

import java.util.List;

final class ThreadListEvent extends BusEvent {
    final BTHiveView hiveView;
    List<BTBarThreadInfo> threads;
    public ThreadListEvent(BTHiveView view, List threads) {
        hiveView = view;
        this.threads = ((List<BTBarThreadInfo>)threads);
    }

}
