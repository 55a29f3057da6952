/*
 * Connects one club's buzz list to its data. The constructor builds a section that loads the
 * club's posts and an inner list adapter that reads its rows through that section. Besides the
 * base notifications, it listens for comment-count updates. A matching update is written into the
 * visible row's item, and the adapter is refreshed. getLastBuzzId and incrementPage support paging
 * by reading the last section entry and forwarding page growth to the section.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalsabex.buzz.event.COMMENTS_UPDATED_RESP;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.NotificationData;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.zalsabex.buzz.ui.view.BTBuzzBaseItemView;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzBaseItemHost;
import com.veltenex.util.Logger;
import com.veltenex.ui.base.FollowingAdapter;
import com.veltenex.ui.base.FollowingHotClickListener;
import com.veltenex.ui.base.FollowingLiveClickListener;

public class BTClubBuzzHost extends FollowingAdapter {

    private final int mClubId;

    public BTClubBuzzHost(int clubId) {
        super();
        mClubId = clubId;
        // m_section and m_adapter are base-class fields; the adapter below reads them back through
        // _getSection.
        m_section = new BTClubBuzzHostSection(mClubId);
        m_adapter = new BTClubBuzzListAdapter();
    }

    @Override
    protected void installNotifications() {
        super.installNotifications();
        EventBus.getInstance().register("COMMENTS_UPDATED",
                m_commentUpdate);
    }

    @Override
    protected void removeNotifications() {
        super.removeNotifications();
        EventBus.getInstance().unregister("COMMENTS_UPDATED",
                m_commentUpdate);
    }

    /**
     * Marks every visible buzz item view as dirty.
     */
    public void markAllDirty() {
        // Only children currently in the ListView are touched, not every entry held by the
        // section.
        ListView list = _getAttachedView();
        int size = list.getChildCount();
        for (int i = 0; i < size; i++) {
            View v = list.getChildAt(i);
            if (v instanceof BTBuzzBaseItemView) {
                ((BTBuzzBaseItemView) v).setDirty();
            }
        }
    }

    public long getLastBuzzId() {
        // Reads the last section entry; 0 is returned when that entry is not a buzz cell host or
        // carries no data.
        Object item = m_section.getItem(m_section.getCount() - 1);
        if (item instanceof BTClubBuzzBaseItemHost) {
            BTBuzzItem content = ((BTClubBuzzBaseItemHost) item).getData();
            if (content != null)
                return content.getPostId();
        }
        return 0L;
    }

    public void incrementPage() {
        ((BTClubBuzzHostSection) m_section).incrementPage();
    }

    private Subscriber m_commentUpdate = new Subscriber() {

        @Override
        public void onEvent(NotificationData noti) {
            // resp format:
            // { postId, commentCount}

            if (noti != null && noti.data instanceof COMMENTS_UPDATED_RESP) {
                COMMENTS_UPDATED_RESP resp = (COMMENTS_UPDATED_RESP) noti.data;
                ListView view = _getAttachedView();
                // The loop stops at the first visible row whose post id matches. That row's item
                // gets the new count and is marked dirty before the adapter is told to redraw.
                int size = view.getChildCount();
                for (int i = 0; i < size; i++) {
                    View v = view.getChildAt(i);
                    if (v instanceof BTBuzzBaseItemView) {
                        BTBuzzItem buzzItem = ((BTBuzzBaseItemView) v)
                                .getBuzzItem();
                        if (buzzItem != null
                                && resp.postId == buzzItem.getPostId()) {
                            buzzItem.setCommentCount(resp.commentCount);
                            ((BTBuzzBaseItemView) v).setDirty();
                            BTClubBuzzHost.this.getViewAdapter()
                                    .notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Logger.log("HI HI HI HI");
    }

    class BTClubBuzzListAdapter extends FollowingLiveClickListener<BTClubBuzzBaseItemHost> {
        @Override
        protected FollowingHotClickListener<BTClubBuzzBaseItemHost> _getSection() {
            return BTClubBuzzHost.this.m_section;
        }

        @Override
        protected Context _getContext() {
            // The adapter's context is the activity of the view this host is attached to.
            return (Context) BTClubBuzzHost.this._getHostView().getActivity();
        }

        @Override
        public int getViewTypeCount() {
            // Android requires getItemViewType to return values from 0 to getViewTypeCount() - 1,
            // so cell types must stay within 0 to 10.
            return 11;
        }
    }
}
