/*
 * Shows a date row in a BBDateItemUIView, built from the bound message's timestamp.
 */
package com.zalsabex.ui.view.chat.cell.buddy.notice;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.veltenex.bean.BBChatMsgInfo;

public class DateCell extends BuddyCell {
    @Override
    public void onBindData(View convertView) {
        // Binding skips super.onBindData and reads only the timestamp, which it gets through
        // getData rather than from a cell item.
        BBDateItemUIView dateView = (BBDateItemUIView) convertView;
        dateView.setDate(((BBChatMsgInfo)getData()).getTimestamp());
    }
    
    @Override
    public View createUI(Context c)  {
        return new BBDateItemUIView(c);
    }
    
    @Override
    protected int _getViewResId() {
        return 0;
    }
    
	@Override
	public boolean isRightView(View view) {
		// Only a BBDateItemUIView passes, which matches the cast in onBindData.
		return view instanceof BBDateItemUIView;
	}
	
	@Override
	public int getItemViewType(){
		return 11;
	}
}
