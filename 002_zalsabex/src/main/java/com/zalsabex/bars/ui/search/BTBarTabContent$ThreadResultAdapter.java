/*
 * Shows thread search results. Each page of thread ids is sent as a thread-info request. Rows use
 * a multi-image layout when a thread has at least 3 attachments and a single-image layout
 * otherwise. getItemViewType and getView apply the same threshold, so the ListView only hands a
 * recycled row to a host of the matching layout. The tab's thread-info subscriber adds the valid
 * ids and calls deleteByThreadId for ids the server reports as deleted.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadMultiImageHost;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadSingleImageHost;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadsBaseItemHost;
import com.zalsabex.bars.util.BarConst;

import java.util.ArrayList;
import java.util.List;

class BTBarTabContent$ThreadResultAdapter extends BTBarTabContent$ResultAdapter {

    final BTBarTabContent tabContent;

    public BTBarTabContent$ThreadResultAdapter(BTBarTabContent tabContent, Context context) {
        super(context);
        this.tabContent = tabContent;
    }

    @Override
    public int getViewTypeCount() {
        // Two row layouts exist, multi-image and single-image, so the ListView keeps separate
        // recycle pools for them.
        return 2;
    }
    @Override
    public int getItemViewType(int position) {
        long threadId = getItem(position);
        BTBarThreadInfo threadInfo = new BTBarThreadInfo(threadId);
        // Type 0 means multi-image and 1 means single-image. This must use the same 3-attachment
        // test as getView, or onReuse would receive a view built for the other layout.
        return threadInfo.getAttachmentsNum() >= 3 ? 0 : 1;
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Thread ids for positions start up to end, with end set just above by the base call.
        ArrayList<Long> threadIdList = new ArrayList<Long>();
        for (int i = start; i < end; i++) {
            ObjectId objectId = ids.get(i);
            threadIdList.add(objectId.getThreadId());
        }
        List<GetThreadInfoRequest.RequestObject> request = GetThreadInfoRequest.buildRequest(threadIdList);
        GetThreadInfoRequest getThreadInfoRequest = new GetThreadInfoRequest(request, true);
        // The request id tells the tab's thread-info subscriber that this response belongs to this
        // adapter's page.
        tabContent.onGetThreadInfo.addRequestId(getThreadInfoRequest.getId());
        getThreadInfoRequest.start();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        long threadId = getItem(position);
        BTBarThreadInfo threadInfo = new BTBarThreadInfo(threadId);
        BTBarThreadsBaseItemHost threadsBaseItemHost = null;
        if (threadInfo.getAttachmentsNum()>= 3) {
            threadsBaseItemHost = new BTBarThreadMultiImageHost(threadInfo, keyword);
        } else {
            threadsBaseItemHost = new BTBarThreadSingleImageHost(threadInfo, keyword, false, true);
            ((BTBarThreadSingleImageHost)threadsBaseItemHost).setDividerType(0);
        }
        // Both layouts get the same post source, so a post opened from either row type is tagged
        // identically.
        threadsBaseItemHost.setPostSource(BarConst.Source.SOURCE_SHOW_THREAD_BANNER);
        // A null convertView means nothing can be recycled and a new row is built. Otherwise the
        // recycled view already has this position's layout, because of the view-type check above.
        if (convertView == null) {
            convertView = threadsBaseItemHost.createUI(getContext());
        } else {
            threadsBaseItemHost.onReuse(convertView);
        }
        threadsBaseItemHost.onBindData(convertView);
        return convertView;
    }

    /**
     * Removes only the first entry of ids whose thread matches, and leaves the displayed items
     * alone. The int index selects remove by position. Breaking right after removal avoids reading
     * the shifted element at the same index.
     */
    public void deleteByThreadId(long threadId) {
        for (int i = 0; i < ids.size(); i++) {
            ObjectId objectId = ids.get(i);
            if (objectId.getThreadId() == threadId) {
                ids.remove(i);
                break;
            }
        }
    }
}
