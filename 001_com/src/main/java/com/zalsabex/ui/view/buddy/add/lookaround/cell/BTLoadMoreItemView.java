/*
 * Provides the footer cell shown while more look-around items load: it inflates the load-more
 * layout straight into this FrameLayout and keeps a reference to its loading indicator.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.app.mm.R;

public class BTLoadMoreItemView extends FrameLayout
{
    private View loadingView;

    public BTLoadMoreItemView(Context context)
    {
        this(context, null);
    }

    public BTLoadMoreItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflate(context, R.layout.bt_buzz_item_loadmore, this);
        loadingView = findViewById(R.id.loading_more);
    }
}
