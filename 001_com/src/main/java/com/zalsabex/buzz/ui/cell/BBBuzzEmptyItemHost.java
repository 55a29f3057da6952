/*
 * Placeholder host for an empty buzz list: it uses a fixed layout, binds nothing, reports view
 * type 0 and matches no existing view, and its createUI wires the add-friends button.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.R;
import com.veltenex.event.bus.BannerAdapter;
import com.veltenex.ui.base.BaseViewHost;

public class BBBuzzEmptyItemHost extends BaseViewHost<Integer> {

    Context mContext;

    @Override
    public void onBindData(View view) {

    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_buzz_empty;
    }

    @Override
    public boolean isRightView(View view) {
        return false;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public View createUI(Context context) {
        // The context is kept so the click listener, which runs later, can pass it to
        // openAddFriends.
        mContext = context;
        View retView = super.createUI(context);
        retView.findViewById(R.id.btn_add_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerAdapter.openAddFriends(mContext);
            }
        });
        return retView;
    }
}
