/*
 * Close-action list view that titles its action bar from a string resource, then creates a
 * DiscussionListPresenter on itself and attaches it. It also stores the back-to-browser flag that
 * the hosting activity sets.
 */
package com.zalsabex.ui.view.chat.create.discussion;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.helper.ResourceUtil;
import com.veltenex.ui.base.BBBaseCloseActionListView;

public class BTDiscussionListView extends BBBaseCloseActionListView
{

    boolean backToBrowser = false;
    public BTDiscussionListView(Context context)
    {
        super(context);
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        m_actionBar.setTitle(ResourceUtil.getString(R.string.label_group_select));
        // The presenter is created after super.onViewInit(), and attach() receives m_view and this
        // view.
        m_host = new DiscussionListPresenter(this);
        m_host.attach(m_view, this);
    }

    public void setIsBackToBrowser(boolean isBackToBrowser)
    {
        backToBrowser = isBackToBrowser;
    }
}
