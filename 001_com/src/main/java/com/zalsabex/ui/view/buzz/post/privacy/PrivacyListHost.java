/*
 * Presenter tying the share list together: ShareUserSection builds the rows, ShareUserAdapter
 * renders them, and ShareInfoListener rebinds them when share info for the item changes. Tapping a
 * row opens that user's timeline.
 */
package com.zalsabex.ui.view.buzz.post.privacy;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.base.ListViewPresenter;

final class PrivacyListHost extends ListViewPresenter {

    final BTBuzzPrivacyListView view;
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        ShareUserItem item = (ShareUserItem) m_section.getItem(position);
        BTBuzzTimeLineActivity.start(view.getActivity(), item.getData().getUserId());
    }

    /**
     * One instance serves both register and unregister, so removeNotifications removes exactly the
     * listener that installNotifications added.
     */
    private MainThreadSubscriber shareListener;

    public PrivacyListHost(BTBuzzPrivacyListView listView) {
        super();
        // The listener is created before view is set; it only reads host.view once an event
        // arrives.
        shareListener = new ShareInfoListener(this);
        view = listView;
        m_section = new ShareUserSection(listView, ((byte) (0)));
        m_adapter = new ShareUserAdapter(this, ((byte) (0)));
    }

    @Override
    protected final void installNotifications() {
        super.installNotifications();
        view.register("on_daily_item_share_info_update", shareListener);
    }

    @Override
    protected final void removeNotifications() {
        super.removeNotifications();
        view.unregister("on_daily_item_share_info_update", shareListener);
    }
}
