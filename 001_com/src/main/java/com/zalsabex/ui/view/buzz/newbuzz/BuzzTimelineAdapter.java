/*
 * Adapts the page's buzzModel to a SourceArrayAdapter: the model is the item source, and each
 * row's view type and id are looked up in it by position.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;

import com.veltenex.ui.base.ItemSource;
import com.veltenex.ui.base.SourceArrayAdapter;

final class BuzzTimelineAdapter extends SourceArrayAdapter {
    final NewBuzzPage timeline;

    public BuzzTimelineAdapter(NewBuzzPage timeline, Context context) {
        super(context);
        this.timeline = timeline;
    }

    @Override
    protected final ItemSource getSource() {
        return timeline.buzzModel;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each item reports its own view type, so rows of different kinds can share the list.
        return timeline.buzzModel.getItemAt(position).getItemViewType();
    }

    @Override
    public final long getItemId(int position) {
        return timeline.buzzModel.getItemId(position);
    }
}
