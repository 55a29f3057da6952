/*
 * Drives the group picker list by building the section of recent and saved groups and an adapter
 * over it. When a row is tapped, it returns that group's id and member ids to the calling activity
 * as an OK result, then closes it.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.ui.base.ListViewPresenter;

import java.util.ArrayList;

final class GroupPickerController extends ListViewPresenter {
	final BTBuzzGroupListView listView;
	public GroupPickerController(BTBuzzGroupListView listView) {
		this.listView = listView;
		// The section is set before the adapter is built, because the adapter reads m_section back
		// from this controller.
		m_section = new RecentGroupSection(listView);
		m_adapter = new GroupPickerAdapter(this);
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// The position indexes the section directly, with no header offset.
		Object item = m_section.getItem(position);
		final long groupId = ((GroupListItem)item).getData().getDiscussionId();
		// Collects every member id of the tapped group; this one list goes both to DailyLifeConfig
		// and into the result intent.
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for( BBDiscussionMemberInfo i : DiscussionInfoManager.getInstance().getItem(groupId).getMembers() ) {
			ids.add(i.getMemberid());
		}
		DailyLifeConfig.getInstance().addNeighbourIds(ids);
		Intent intent = new Intent();
		intent.putIntegerArrayListExtra("member_list", ids);
		intent.putExtra("group_id", groupId);
		listView.getActivity().setResult(Activity.RESULT_OK, intent);
		listView.finishActivity();
	}

}
