package com.zalsabex.bars.ui.home.cells;

import android.view.View;

import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.veltenex.ui.base.BaseItem;

/**
 * Base class for all the {@link android.widget.ListView} with different view type during Bars
 */
public class BTBarBaseItemHost extends BaseItem<DBBarInfo> {

    /**
     * View type ids must stay distinct and below ITEM_VIEW_TYPE_COUNT, since adapters size their
     * recycling pools by that count.
     */
    protected static final int ITEM_VIEW_TYPE_BAR_ITEM = 0;
    protected static final int ITEM_VIEW_TYPE_BAR_SEPARATOR_ITEM = 1;

    public static final int ITEM_VIEW_TYPE_COUNT = 2;

    /**
     * Zero means no layout; subclasses return their own layout resource.
     */
    protected int _getViewResId() {
        return 0;
    }

    public void onBindData(View view) {
    }
}
