/*
 * Presenter for the group picker: owns the section and the adapter. On a tap it returns the tapped
 * group's id plus the view's backToBrowser flag to the launching activity as an OK result, then
 * closes the view.
 */
package com.zalsabex.ui.view.chat.create.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.buzz.circle.group.GroupListItem;
import com.veltenex.ui.base.ListViewPresenter;

final class GroupListHost extends ListViewPresenter {
    final BTGroupListView view;

    public GroupListHost(BTGroupListView view) {
        super();
        this.view = view;
        m_section = new GroupListSection(view, (byte) 0);
        m_adapter = new GroupListAdapter(this, (byte) 0);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View mainView, int position, long id) {
        // GroupListSection.reset builds its rows only as GroupListItem, so the position indexes
        // the section directly.
        GroupListItem item = (GroupListItem) m_section.getItem(position);
        long groupId = item.getData().getId();

        Intent intent = new Intent();
        intent.putExtra("group_id", groupId);
        intent.putExtra("result_back_to_browser", view.backToBrowser);
        view.getActivity().setResult(Activity.RESULT_OK, intent);
        view.finishActivity();
    }
}
