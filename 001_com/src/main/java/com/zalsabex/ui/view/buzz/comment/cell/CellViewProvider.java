/*
 * Contract for a source that reports how many cells it has and builds the view for each position.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.view.View;

public interface CellViewProvider {
    public int getCount();
    public View getView(int position);
}
