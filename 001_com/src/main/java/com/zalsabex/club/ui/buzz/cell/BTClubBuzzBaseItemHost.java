/*
 * Base for club buzz feed cell hosts: it binds its BTBuzzItem into a BTBuzzBaseItemView and leaves
 * view creation, view matching and view-type reporting to subclasses.
 */
package com.zalsabex.club.ui.buzz.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.zalsabex.buzz.ui.view.BTBuzzBaseItemView;
import com.veltenex.ui.base.BaseViewHost;

public abstract class BTClubBuzzBaseItemHost extends BaseViewHost<BTBuzzItem> {

    @Override
    public void onBindData(View view) {
        // A view of any other type gets neither data nor the user-click setting.
        if(!(view instanceof BTBuzzBaseItemView)) {
            return;
        }
        BTBuzzBaseItemView itemView = (BTBuzzBaseItemView) view;
        itemView.setClickToUser(true);
        itemView.setData(this.getData());
    }


    @Override
    protected int _getViewResId() {
        // Returns 0 because subclasses build their views in code through createUI.
        return 0;
    }

    @Override
    public abstract View createUI(Context context);

    @Override
    public abstract boolean isRightView(View v);

    @Override
    public abstract int getItemViewType();
}
