/*
 * Backs the feed list with the feed view's buzzData. The base adapter reads items through
 * getSource, while view types and item ids are read by position from the same buzzData.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;

import com.veltenex.ui.base.ItemSource;
import com.veltenex.ui.base.SourceArrayAdapter;

final class TimelineAdapter extends SourceArrayAdapter {
    final BuzzNewsFeedView feedView;

    public TimelineAdapter(BuzzNewsFeedView view, Context context) {
        super(context);
        this.feedView = view;
    }

    @Override // com.veltenex.ui.base.SourceArrayAdapter
    protected final ItemSource getSource() {
        return this.feedView.buzzData;
    }

    @Override
    public final int getItemViewType(int i) {
        // getItemAt must return a non-null item for every position in range, or this throws.
        return this.feedView.buzzData.getItemAt(i).getItemViewType();
    }

    @Override
    public final long getItemId(int i) {
        return this.feedView.buzzData.getItemId(i);
    }
}
