/*
 * Marker row for unread messages. createUI builds a BBUnreadMessageItemUIView, onBindData binds
 * nothing, and getItemViewType returns 19.
 */
package com.zalsabex.ui.view.chat.cell.system;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBUnreadMessageItemUIView;

public class UnreadMessageCell extends MessageCell {

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public void onBindData(View view) {
    }

    @Override
    public View createUI(Context context) {
        return new BBUnreadMessageItemUIView(context);
    }

    @Override
    public int getItemViewType() {
        return 19;
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBDateItemUIView;
    }
}
