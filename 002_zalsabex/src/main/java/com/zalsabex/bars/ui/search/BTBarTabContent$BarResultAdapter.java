/*
 * Shows bar search results one page at a time. Each page of ids from the shared search list
 * becomes a single bar-info request, and each row is drawn from the locally stored bar record. The
 * request id is registered with the owning tab's bar-info subscriber, which adds the returned bars
 * to this adapter and advances its page cursor.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.ui.home.cells.BTBarItemHost;

import java.util.ArrayList;

class BTBarTabContent$BarResultAdapter extends BTBarTabContent$ResultAdapter {

    final BTBarTabContent tabContent;

    public BTBarTabContent$BarResultAdapter(BTBarTabContent tabContent, Context context) {
        super(context);
        this.tabContent = tabContent;
    }

    @Override
    protected void loadMore() {
        // The base call sets end to at most 20 past start, so the loop covers only the next page;
        // for example, start 20 with 45 ids gives end 40.
        super.loadMore();
        // A new list is made for each page because the tab's bar-info subscriber reads this field
        // to load exactly these bars from the database.
        tabContent.barIds = new ArrayList<>();
        for (int i = start; i < end; i++) {
            ObjectId objectId = ids.get(i);
            tabContent.barIds.add(objectId.getBarId());
        }
        GetBarInfoRequest request = new GetBarInfoRequest(tabContent.barIds);
        tabContent.onGetBarInfo.addRequestId(request.getId());
        request.start();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Long item = getItem(position);
        // The item is a bar id stored as a long; intValue narrows it to the int key the bar DAO
        // takes.
        DBBarInfo barInfo =  DatabaseManager.getInstance().getBarInfoDao().get(item.intValue());
        BTBarItemHost barItemHost = new BTBarItemHost(barInfo, false, this.keyword);
        if (convertView == null) {
            convertView = barItemHost.createUI(getContext());
        } else {
            barItemHost.onReuse(convertView);
        }
        // Binding runs for both new and recycled rows, so a reused view always shows the current
        // bar.
        barItemHost.onBindData(convertView);
        return convertView;
    }
}
