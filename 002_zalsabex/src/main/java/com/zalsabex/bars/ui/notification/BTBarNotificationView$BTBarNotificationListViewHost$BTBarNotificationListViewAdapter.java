/*
 * Adapter that takes its rows from the owning host's section and its context from the activity of
 * the host's view.
 */
package com.zalsabex.bars.ui.notification;

import android.content.Context;

import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

class BTBarNotificationView$BTBarNotificationListViewHost$BTBarNotificationListViewAdapter extends SectionAdapter<BTBarNotificationItemHost>
{
    final BTBarNotificationView$BTBarNotificationListViewHost host;

    BTBarNotificationView$BTBarNotificationListViewHost$BTBarNotificationListViewAdapter(BTBarNotificationView$BTBarNotificationListViewHost host)
    {
        this.host = host;
    }

    protected Section<BTBarNotificationItemHost> _getSection()
    {
        // The section is read from the host on each call, so the adapter follows whatever section
        // the host holds at that moment.
        return host.m_section;
    }

    protected Context _getContext()
    {
        return host._getHostView().getActivity();
    }
}
