/*
 * List view titled as a group selector, with GroupListHost as its presenter. It carries the
 * backToBrowser flag that the host echoes back in the selection result.
 */
package com.zalsabex.ui.view.chat.create.group;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.util.ResourceHelper;

public class BTGroupListView extends BBBaseCloseActionListView {
    /**
     * Package-private so GroupListHost can read it; stays false unless the activity sets it.
     */
    boolean backToBrowser = false;

    public BTGroupListView(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(ResourceHelper.getString(R.string.label_group_select));
        m_host = new GroupListHost(this);
        m_host.attach(m_view, this);
    }

    public void setIsBackToBrowser(boolean backToBrowser) {
        this.backToBrowser = backToBrowser;
    }
}
