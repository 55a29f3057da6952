package com.ixtefen.android.uikit.list.horizontal;

import android.view.View;

/**
 * Told which item of a GHorizontalListView was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(View item, int position);
}
