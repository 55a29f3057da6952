/*
 * Holds the child views of one circle row. It is stored as the row's tag so that binding and tap
 * handling can reach them directly.
 */
package com.zalsabex.ui.view.buzz.circle.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veltenex.ui.control.BBNoScrollListView;

public final class CircleItemHolder
{
    public CheckBox checkBox;
    TextView nameView;
    BBNoScrollListView memberList;
    View detailView;
}
