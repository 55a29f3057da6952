/*
 * Connects the shared-with list to its data and events. It owns the section and the adapter, opens
 * a user's profile when a row is clicked, and listens for share-info updates so the list rebinds
 * once the item's share list arrives.
 */
package com.zalsabex.buzz.post.privacy;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import android.view.View;
import android.widget.AdapterView;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.loop.EventLoop;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.bus.BusEventListener;
import com.veltenex.ui.base.ListViewHost;

class BTBuzzPrivacyListViewHost extends ListViewHost {

	final BTBuzzPrivacyListView listView;


	/**
	 * Hold notification for shared user list arrival
	 */
	private BusEventListener onShareUserListArrival = new BusEventListener() {

		public void onEvent(BusEvent msg) {
			// The event data is unboxed as a Long item id; events for other items are ignored.
			if (msg != null && (Long) msg.data == listView.mItemId) {
				// Rebinding is posted to run 200 ms later rather than inside the event callback.
				EventLoop.getInstance().postDelayed(new Runnable() {

					@Override
					public void run() {
						BTBuzzPrivacyListViewHost.this.bindData();
					}
				}, 200);
			}
		}
	};


	public BTBuzzPrivacyListViewHost(BTBuzzPrivacyListView _listView) {
		listView = _listView;
		m_section = new BTBuzzPrivacyListHostSection(listView);
		m_adapter = new BTBuzzPrivacyListViewAdapter(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		BTBuzzPrivacyListItemHost itemHost = (BTBuzzPrivacyListItemHost) m_section.getItem(position);
		BBUserInfo info = itemHost.getData();
		BTUserInfoActivity.launch(listView.getActivity(), info.getUserId());
	}

	@Override
	protected void installNotifications() {
		super.installNotifications();
		// Paired with the unregister in removeNotifications, which uses the same name, listener
		// and type.
		listView.register("on_buzz_item_share_info_update", onShareUserListArrival, ChatEvents.DEFAULT_TYPE);
	}

	@Override
	protected void removeNotifications() {
		super.removeNotifications();
		listView.unregister("on_buzz_item_share_info_update", onShareUserListArrival, ChatEvents.DEFAULT_TYPE);
	}
}
