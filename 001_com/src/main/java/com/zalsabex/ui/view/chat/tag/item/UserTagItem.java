/*
 * Describes one taggable user row. It builds a UserTagView in code, always reports view type 0 and
 * accepts a recycled view only if it is a UserTagView. It binds its BBUserInfo into that view.
 */
package com.zalsabex.ui.view.chat.tag.item;

import android.content.Context;
import android.view.View;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.ui.base.BaseItem;

public final class UserTagItem 
extends
	BaseItem<BBUserInfo> {

	@Override
    protected final int _getViewResId() {
        return 0;
    }

    @Override
    public final View createUI(Context context) {
        return new UserTagView(context);
    }

    @Override
    public final int getItemViewType() {
        return 0;
    }

    @Override
    public final void onBindData(View cellView) {
        // The cast holds for views made by createUI and for any view that passes isRightView.
        UserTagView tagcell = (UserTagView)cellView;
        tagcell.bindUserInfo(this.m_data);
    }

    @Override
    public final boolean isRightView(View cellView) {
        return cellView instanceof UserTagView;
    }
}
