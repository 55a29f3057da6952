/*
 * Supplies feed items of view type 7, which show a shared game with one picture, by creating a
 * BBBuzzGameItemView. On bind it pushes the item's data into the view only when the item is marked
 * dirty or the view currently shows a different item id.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;

public class BBBuzzItemGameSinglePicHost extends BBBuzzBaseItemHost {

    public static final int ITEM_VIEW_TYPE = 7;

    protected int _getViewResId() {

        return 0;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }

    @Override
    public long getItemId() {
        return m_data.getItemId();
    }

    @Override
    public View createUI(Context context) {

        return new BBBuzzGameItemView(context, getItemViewType());
    }

    public boolean isRightView(View view) {
        return (view instanceof BBBuzzGameItemView);
    }

    public void onBindData(View view) {
        final BBBuzzGameItemView uiView = (BBBuzzGameItemView) view;
        // Skipping the rebind when the view already shows this unchanged item avoids a repeated
        // game-info request; isDirty is cleared afterwards.
        if (isDirty || (uiView.getViewId() != m_data.getItemId())) {
            uiView.setData(m_data);
            uiView.bindData();
            uiView.setFromSource(fromSource);
            isDirty = false;
        }
    }

}
