/*
 * Wraps one post that has a url attachment. createUI builds a new url item view on each call, and
 * getItemViewType tags that cell type.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;

import com.zalsabex.bars.data.BTBarPostInfo;

/**
 * ListView item that contains:
 *  1) Post with a url attachment.
 */
public class BTBarPostInfoUrlItemHost extends BTBarPostInfoBaseItemHost {

    public BTBarPostInfoUrlItemHost(BTBarPostInfo info) {
        super(info);
    }

    @Override
    public BTBarPostInfoBaseItemView createUI(Context context) {
        return new BTBarPostInfoUrlItemHost$BTBarPostInfoUrlItemView(context);
    }

    @Override
    public int getItemViewType() {
        // Returns the same type, 1, for every url post, which keeps this cell layout apart from
        // hosts that return other values.
        return 1;
    }
}
