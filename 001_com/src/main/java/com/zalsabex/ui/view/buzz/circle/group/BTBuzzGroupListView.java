/*
 * List screen titled as a group picker. Its list behaviour comes from a GroupPickerController,
 * which is attached to the inherited list view with this view as host and kept in m_host.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.util.ResourceHelper;

public class BTBuzzGroupListView extends BBBaseCloseActionListView
{
    public BTBuzzGroupListView(final Context context) {
        super(context);
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        this.m_actionBar.setTitle(ResourceHelper.getString(R.string.label_group_select));
        (this.m_host = new GroupPickerController(this)).attach(this.m_view, this);
    }
}
