package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zalsabex.bars.data.ObjectId;

import java.util.List;

/**
 * Base adapter for paged search results. ids holds every hit, and items hold the rows already
 * loaded. start to end is the window being fetched; start reaches end only after a page succeeds.
 */
abstract class BTBarTabContent$ResultAdapter extends ArrayAdapter<Long> {

    protected String keyword;
    protected List<ObjectId> ids;
    protected int start = 0;
    protected int end = 0;
    protected static final int FETCH_NUMBER = 20;

    public BTBarTabContent$ResultAdapter(Context context) {
        super(context, -1);
    }

    public void setIds(List<ObjectId> ids) {
        this.ids = ids;
        // A new id list restarts paging from zero and drops earlier rows.
        this.start = this.end = 0;
        clear();
        loadMore();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    public boolean hasMore() {
        // ids must be set before this call. With 45 hits the pages are 0 to 20, 20 to 40 and 40 to
        // 45; after the third, start is 45 and this is false.
        return start < ids.size();
    }

    protected void updateCursor() {
        start = end;
    }

    protected void loadMore(){
        // The window is clamped to the list size, so the last page may be short or empty.
        end = Math.min(start + FETCH_NUMBER, ids.size());
    }

    @Override
    /**
     * @param convertView The old view to reuse, if possible. Note: You should
     *        check that this view is non-null and of an appropriate type before
     *        using. If it is not possible to convert this view to display the
     *        correct data, this method can create a new view.
     */
    public abstract View getView(int position, View convertView, ViewGroup parent);



}
