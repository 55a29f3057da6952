/*
 * Shows post search results. Each page is a subList view of the shared id list and is sent in one
 * multi-thread post request. When that response arrives, the tab's subscriber requests thread info
 * for the same range and then adds the surviving post ids here. Rows render each post id with a
 * preview view that highlights the keyword.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.bar.GetPostFromMultipleThreadsRequest;

import java.util.List;

class BTBarTabContent$PostResultAdapter extends BTBarTabContent$ResultAdapter {

    final BTBarTabContent tabContent;

    public BTBarTabContent$PostResultAdapter(BTBarTabContent tabContent, Context context) {
        super(context);
        this.tabContent = tabContent;
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // subList is a view backed by ids rather than a copy, and end was just capped at
        // ids.size() by the base call.
        List<ObjectId> objectIdList = ids.subList(start, end);
        GetPostFromMultipleThreadsRequest request = new GetPostFromMultipleThreadsRequest(objectIdList);
        request.start();
        tabContent.onGetPostFromMultipleThreads.addRequestId(request.getId());
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        long item = getItem(position);
        BTBarPostInfo postInfo = new BTBarPostInfo(item);
        // The cast holds because the only row type is one BTBarPostPreviewView per position.
        BTBarPostPreviewView view = (BTBarPostPreviewView) convertView;
        if (view == null) {
            view = new BTBarPostPreviewView(getContext());
        }
        view.bindData(postInfo, keyword);
        return view;
    }

    /**
     * Scans ids in order and removes from the displayed items the post id of the first entry in
     * the given thread, then stops. Other posts from that thread stay, and ids itself is left
     * unchanged.
     */
    public void removeByThreadId(long threadId) {
        for (ObjectId id : ids) {
            long temp = id.getThreadId();
            if (temp == threadId){
                remove(id.getPostId());
                break;
            }
        }
    }
}
