/*
 * Club picker screen. After the base class initializes, onViewInit sets the action bar title and
 * attaches a BTClubListViewHost that manages the content in m_view.
 */
package com.zalsabex.club.ui.home;

import android.content.Context;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseCloseActionListView;

public class BTClubListView extends BBBaseCloseActionListView {

    boolean mBackToBrowser;

    public BTClubListView(Context context) {
        super(context);

    }

    public void setBackToBrowser(boolean back) {
        mBackToBrowser = back;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        m_actionBar.setTitle(ResourceHelper.getString(R.string.label_select_club));

        m_host = new BTClubListViewHost(this);
        m_host.attach(m_view, this);
    }
}
