/*
 * Supplies an item count and the view to show at a given position.
 */
package com.veltenex.ui.control;

import android.view.View;

public interface ListDataSource {
    int getCount();

    View getView(int position);
}
