/*
 * Full-screen list of the users a post item is shared with, driven by BTBuzzPrivacyListViewHost.
 */
package com.zalsabex.buzz.post.privacy;

import android.content.Context;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.veltenex.model.RequestId;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseCloseActionListView;

public class BTBuzzPrivacyListView extends BBBaseCloseActionListView {

	long mItemId;

	public BTBuzzPrivacyListView(Context context, long id) {
		super(context);
		// Set before requestSharedList, which reads it to look up the item.
		mItemId = id;
		requestSharedList();
	}

	/**
	 * Request shared user list
	 */
	private void requestSharedList() {
		BBBuzzItemInfo info = BBBuzzItemManager.getInstance().getItem(mItemId);
		// Share ids are fetched from the network only when the cached item has none; the host
		// rebinds when the update event arrives.
		if(info.getShareUserIds() == null) {
			BBBuzzNetworkAction.getInstance().requestShareUserList(new RequestId(), info.getItemId());
		}
	}

	@Override
	public void onViewInit() {
		super.onViewInit();

		m_actionBar.setTitle(ResourceHelper.getString(R.string.title_buzz_shared_to));
		// The host wires the section, the adapter and the share-update notifications to this view.
		m_host = new BTBuzzPrivacyListViewHost(this);
		m_host.attach(m_view, this);
	}
}
