package com.zalsabex.club.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.club.ClubAPI;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.ui.base.BaseListAdapter;
import com.veltenex.ui.base.ListViewPresenter;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

import java.util.List;

/**
 * The club picker's list: the user's clubs that allow chatting. A tap hands the club id back to
 * the caller and closes the picker.
 */
class BTClubListViewHost extends ListViewPresenter {

    final BTClubListView listView;

    BTClubListViewHost(BTClubListView listView) {
        this.listView = listView;
        m_section = new ClubSection(listView);
        m_adapter = new ClubAdapter(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object data = m_section.getItem(position);
        Activity activity = listView.getActivity();
        if (data instanceof BTClubListItemHost) {
            Intent intent = new Intent();
            intent.putExtra(BTClubListSelectActivity.INTENT_KEY_CLUB_ID, ((BTClubListItemHost) data).getData().getClubId());
            intent.putExtra(BTClubListSelectActivity.INTENT_KEY_RESULT_BACK_TO_BROWSER, listView.mBackToBrowser);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        else {
            activity.setResult(Activity.RESULT_CANCELED, new Intent());
        }
        listView.finishActivity();
    }

    private static class ClubSection extends BaseListAdapter<BTClubListItemHost> {

        private final BTClubListView listView;

        ClubSection(BTClubListView listView) {
            this.listView = listView;
        }

        @Override
        public void reset() {
            super.reset();
            List<BTClubInfo> clubs = new ClubAPI().getAllMyClubs();
            if (clubs != null) {
                for (BTClubInfo club : clubs) {
                    if (club.isChattingAllowed()) {
                        BTClubListItemHost item = new BTClubListItemHost(listView);
                        item.setData(club);
                        m_hostList.add(item);
                    }
                }
            }
        }
    }

    private static class ClubAdapter extends SectionAdapter<BTClubListItemHost> {

        private final BTClubListViewHost host;

        ClubAdapter(BTClubListViewHost host) {
            this.host = host;
        }

        @Override
        protected Section<BTClubListItemHost> _getSection() {
            return host.m_section;
        }

        @Override
        protected Context _getContext() {
            return host._getHostView().getActivity();
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }
    }
}
