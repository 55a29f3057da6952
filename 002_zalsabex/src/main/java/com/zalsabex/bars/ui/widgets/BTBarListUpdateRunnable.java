/*
 * Refills a list view's adapter from a raw list of bar infos. It clears the adapter, calls _hideOp
 * on the view, then adds the entries: in one addAll call on API 11 or later, or one by one, each
 * cast to DBBarInfo, on older versions.
 */
package com.zalsabex.bars.ui.widgets;

import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.veltenex.platform.GoogleServices;

import java.util.List;

class BTBarListUpdateRunnable implements Runnable {

    BTBarListUpdateTask task;
    List barInfos;

    BTBarListUpdateRunnable(BTBarListUpdateTask task, List barInfos){
        this.task = task;
        this.barInfos = barInfos;
    }

    @Override
    public void run() {
        task.listView.adapter.clear();

        task.listView._hideOp();
        if(GoogleServices.isApi11OrLater()){
            task.listView.adapter.addAll(barInfos);
        }else {
            for (DBBarInfo dbBarInfo : (List<DBBarInfo>) barInfos) {
                task.listView.adapter.add(dbBarInfo);
            }
        }
    }
}
