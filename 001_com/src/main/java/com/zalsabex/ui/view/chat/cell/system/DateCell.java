/*
 * Date separator row. createUI builds a BBDateItemUIView, onBindData passes the message timestamp
 * to it, and isRightView accepts only that view type. getItemViewType returns 12 for these rows.
 */
package com.zalsabex.ui.view.chat.cell.system;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.veltenex.chat.ChatMessage;

public class DateCell extends MessageCell {

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public void onBindData(View view) {
        ((BBDateItemUIView) view).setDate(((ChatMessage) getData()).getTimestamp());
    }

    @Override
    public View createUI(Context context) {
        return new BBDateItemUIView(context);
    }

    @Override
    public int getItemViewType() {
        return 12;
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBDateItemUIView;
    }
}
