/*
 * Host for club invitation rows (view type 10); builds a BBBuzzClubInvitingView and binds the item
 * into it only when the host is dirty or the view shows another item id.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;

public class BBBuzzItemClubInvitingHost extends BBBuzzBaseItemHost {
	public static final int ITEM_VIEW_TYPE = 10;

	@Override
	protected int _getViewResId() {
		return 0;
	}

	@Override
	public long getItemId() {
		return m_data.getItemId();
	}
	@Override
	public void onBindData(View convertView) {
		// check for dirty data
		// only bind when the data is invalid, or the id doesn't match
		BBBuzzClubInvitingView ct = (BBBuzzClubInvitingView) convertView;
		if (!(isDirty || ct.getViewId() != m_data.getItemId())) {
			return;
		}

		ct.setData(m_data);
		ct.bindData();
		ct.setFromSource(fromSource);
		// Clearing the flag makes later binds of the same view skip until setDirty is called or
		// the view shows a different item.
		isDirty = false;
	}

	@Override
	public boolean isRightView(View v) {
		return (v instanceof BBBuzzClubInvitingView);
	}

	@Override
	public View createUI(Context c) {
		return new BBBuzzClubInvitingView(c, getItemViewType());
	}

	@Override
	public int getItemViewType() {
		return ITEM_VIEW_TYPE;
	}
}
