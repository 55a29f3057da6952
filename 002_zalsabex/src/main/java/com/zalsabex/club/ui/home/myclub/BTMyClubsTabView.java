/*
 * Tab that lists the clubs the user belongs to. On construction it loads the clubs from a
 * BTClubList into mClubList and binds a ListView to an adapter that reads that list. Six
 * club-related bus events all trigger the same subscriber, which reloads the list, refreshes the
 * adapter and posts CLUB_LIST_UPDATE for other listeners.
 */
package com.zalsabex.club.ui.home.myclub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTClubList;
import com.zalsabex.club.data.BTPoiInfo;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.ArrayList;
import java.util.List;

// Tab content showing the list of my clubs.
public class BTMyClubsTabView extends GBaseTabContentView {

	private ListView mListView;
	MyClubsListAdapter mAdapter;
	List<BTClubInfo> mClubList;
	BTClubList mClubInfo;
	private BTClubList clubList;
	private MyClubsListAdapter adapter;
	private List<BTClubInfo> mList;
	private List<BTClubInfo> mNewClubList = new ArrayList<BTClubInfo>();

	public BTMyClubsTabView(Context context) {
		super(context);

		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.my_clubs_tab_layout, this);

		// Load all my clubs.
		mClubInfo = new BTClubList();
		// mClubList is the adapter's only data source, and each reload replaces it rather than
		// changing it in place.
		mClubList = mClubInfo.getAllMyClubs();

		mListView = (ListView) findViewById(R.id.listView);
		mAdapter = new MyClubsListAdapter();
		mListView.setAdapter(mAdapter);

		registerNotifications();
	}

	/**
	 * The context must be a BTClubBaseActivity or these casts throw.
	 */
	private void registerNotifications() {
		((BTClubBaseActivity) this.getContext()).register("CLUB_INFO_LOAD",
				mInfoUpdated);
		((BTClubBaseActivity) this.getContext()).register(
				"CLUB_INFO_UPDATE", mInfoUpdated);
		((BTClubBaseActivity) this.getContext())
				.register("CLUB_DELETED", mInfoUpdated);
		((BTClubBaseActivity) this.getContext()).register(
				"CLUB_MEMBER_UPDATE", mInfoUpdated);
		((BTClubBaseActivity) this.getContext()).register(
				"MY_CLUB_LIST_LOAD", mInfoUpdated);
		((BTClubBaseActivity) this.getContext()).register("CLUB_STATE_CHANGE",
				mInfoUpdated);
	}

	class MyClubsListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mClubList.size();
		}

		@Override
		public BTClubInfo getItem(int position) {
			return mClubList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Positions serve as ids, so ids are not stable across reloads.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BTMyClubListItemView itemView = null;
			if (convertView == null) {
				itemView = new BTMyClubListItemView(parent.getContext());
			} else {
				// Recycled rows keep their old content, so every setter below must run on each
				// bind.
				itemView = (BTMyClubListItemView) convertView;
			}

			final BTClubInfo item = getItem(position);

			// The club id passed here becomes the row's mId, which its menu actions and the menu
			// toggle broadcast use.
			itemView.setId(item.getClubId());
			itemView.setTitle(item.getName());
			itemView.setAvatar(item.getIcon());
			itemView.setLevel(item.getLevel(), item.getMaxMemberCount());
			itemView.setDescription(item.getDescription());
			itemView.setMemberCount(Integer.toString(item.getMemberCount()));
			itemView.setMessageOptionEnabled(!(item.isCreateRejected() || item
					.isCreateUnderReview()));
			itemView.setBuzzOptionEnabled(!(item.isCreateRejected() || item
					.isCreateUnderReview()));

			// Checks run in this order and the first match wins: a club under review or rejected
			// shows that state even if the user is admin or owner, and a user flagged as both
			// admin and owner is labeled admin.
			if (item.isCreateUnderReview()) {
				itemView.setTypeUnderReview();
			} else if (item.isCreateRejected()) {
				itemView.setTypeRejected();
			} else if (item.isAdminMe()) {
				itemView.setTypeAdmin();
			} else if (item.isOwnerMe()) {
				itemView.setTypeOwner();
			} else {
				itemView.setTypeMember();
			}
			
			long poiId = item.getPoiId();
			BTPoiInfo poiInfo = new BTPoiInfo(poiId);
			// A recycled view must also hide a previous club's distance.
			itemView.setDistanceInfo(poiInfo.getDistanceStr());

			return itemView;
		}
	}

	private MainThreadSubscriber mInfoUpdated = new MainThreadSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			// The list is re-read before notifyDataSetChanged so that getCount and getItem see the
			// new data; CLUB_LIST_UPDATE is posted after the refresh with an empty event.
			mClubList = mClubInfo.getAllMyClubs();
			mAdapter.notifyDataSetChanged();
			EventBus2.getInstance().post("CLUB_LIST_UPDATE", new BusEvent());
		}
	};

}
