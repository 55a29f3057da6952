/*
 * List screen on top of the action-view base. The content view is a styled ListView, and an
 * optional ListViewPresenter in m_host binds data and installs notifications when the view shows,
 * removes them when it hides, and releases itself on destroy.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.DrawableIds;
import com.veltenex.util.ResourceHelper;

public class BBBaseActionListView extends BBBaseActionView {

    protected ListView m_view;
    protected ListViewPresenter m_host;
    
    public BBBaseActionListView(Context context) {
        super(context);
    }

    @Override
    protected View _createContentView(Context context) {
        m_view = new ListView(context);
        // list view use specified style
        m_view.setCacheColorHint(0);
        m_view.setDivider(ResourceHelper.getDrawable(DrawableIds.zalsabex_list_item_divider));
        m_view.setDividerHeight(1);
        m_view.setSelector(DrawableIds.zalsabex_list_cell_bg);
        m_view.setFastScrollEnabled(true);

        return m_view;
    }

    @Override
    protected int _getContentViewId() {
        // Not used for inflation, because _createContentView is overridden here; 0 means no layout
        // id.
        return 0;
    }

    @Override
    public void onShowView() {
        super.onShowView();

        // install notification
        if (m_host != null) {
            m_host.bindData();
            m_host.installNotifications();
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();

        if (m_host != null) {
            m_host.removeNotifications();
        }
    }

    @Override
    public void onDestroy() {
        
        if (m_host != null) {
            m_host.onHostFree();
            m_host = null;
        }
        m_view = null;
        super.onDestroy();
    }

}
