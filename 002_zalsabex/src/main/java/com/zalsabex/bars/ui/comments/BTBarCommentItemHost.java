/*
 * Turns one BTBarCommentInfo into a list row: createUI builds a BTBarCommentItemView, and
 * onBindData casts the given view to that type and passes it the held m_data.
 */
package com.zalsabex.bars.ui.comments;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.veltenex.ui.base.BaseItem;

public class BTBarCommentItemHost extends BaseItem<BTBarCommentInfo> {

    public BTBarCommentItemHost(BTBarCommentInfo data) {
        m_data = data;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_comment_item;
    }

    @Override
    public View createUI(Context context) {
        return new BTBarCommentItemView(context);
    }

    @Override
    public void onBindData(View view) {
        ((BTBarCommentItemView)view).setData(m_data);
    }

    /**
     * Answers true for every view passed in without checking its type, while onBindData still
     * casts the view to BTBarCommentItemView.
     */
    @Override
    public boolean isRightView(View view){
        return true;
    }
}
