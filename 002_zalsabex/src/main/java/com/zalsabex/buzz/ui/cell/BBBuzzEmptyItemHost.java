/*
 * Placeholder row for an empty buzz feed, with a button that opens the add-friends screen. It
 * binds no data, uses view type 0, and isRightView matches no view.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.R;
import com.veltenex.manager.navigation.ProfileNavigator;
import com.veltenex.ui.base.BaseItemHost;

public class BBBuzzEmptyItemHost extends BaseItemHost<Integer> {

    Context mContext;

    @Override
    protected int _getViewResId() {
        return R.layout.bt_buzz_empty;
    }

    @Override
    public void onBindData(View convertView) {
    }

    @Override
    public boolean isRightView(View v) {
        return false;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public View createUI(final Context c) {
        // The context is kept in a field because the click listener reads it when the button is
        // tapped, not when the view is built.
        mContext = c;
        View v = super.createUI(c);
        View addFriendsBtn = v.findViewById(R.id.btn_add_friends);
        addFriendsBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ProfileNavigator.navigateToAddFriends(mContext);

            }
        });
        return v;
    }
}
