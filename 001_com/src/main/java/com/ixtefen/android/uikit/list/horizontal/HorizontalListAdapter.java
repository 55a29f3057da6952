package com.ixtefen.android.uikit.list.horizontal;

import android.view.View;

/**
 * Builds the items of a GHorizontalListView. onShow fills an item when it comes near the visible
 * part of the row, onHide lets it drop what it holds when it goes out of that range.
 */
public interface HorizontalListAdapter {
    int getItemCount();

    View getView(int index);

    void onShow(View content, int position);

    void onHide(View content, int position);
}
