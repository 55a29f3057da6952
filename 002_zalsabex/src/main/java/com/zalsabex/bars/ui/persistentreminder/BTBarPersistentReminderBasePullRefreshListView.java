/*
 * A pull-to-refresh list screen that shows a strip of pending-send reminders above the list, plus
 * an optional bottom bar and overlay that subclasses supply. _createContentView inflates a fixed
 * layout and wires the pull gesture to the subclass's onRefresh. It styles the inner list and
 * fills the reminder strip from the sending manager's current data. After onInstallBBNotification
 * registers the subscribers, send failure, send success and resend-or-discard events rebuild the
 * strip from that data through attachReminderView. The strip is hidden while the keyboard is up
 * and shown again when it hides.
 */
package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPersistentRemindInfo;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarThreadSendingManager;
import com.zalsabex.bars.ui.BTBarBaseListView;
import com.zalsabex.bars.ui.IBTBarActivityEvents;
import com.veltenex.util.ResourceHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.control.BBPTRListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BTBarPersistentReminderBasePullRefreshListView extends BTBarBaseListView {

    /** Where the loading of a list stands, for the load-more and two-way lists built on this. */
    public enum LoadingStatus {
        NORMAL, REQUESTING, END, NETWORK_POOR
    }

    public BBPTRListView mPullRefreshListView;
    protected LinearLayout mReminderView;
    protected LinearLayout mListOverlayView;
    protected RelativeLayout mBottomLayout;

    /**
     * Handles send failure and success events, but rebuilds the strip only when the event's
     * request id value is above zero; an event with no id or an id of 0 leaves the strip as it is.
     */
    EventSubscriber mRefreshRemindView = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent eventArgs) {
            NetworkEvent networkEvent = (NetworkEvent) eventArgs;
            if (eventArgs != null && networkEvent.mRequestId != null && networkEvent.mRequestId.getValue() > 0L) {
                LinkedList<BTBarPersistentRemindInfo> newData = BTBarThreadSendingManager.getInstance().getData();
                if (newData != null) {
                    attachReminderView(newData);
                }
            }
        }
    };

    /**
     * Registered for the send-update event but takes no action, so update events never redraw the
     * strip.
     */
    EventSubscriber mThreadPostOneImageSent = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
        }
    };

    /**
     * Fired by the reminder rows' resend and discard buttons after they reload the manager from
     * the database, so the strip is rebuilt from the updated data.
     */
    EventSubscriber mThreadPostResentOrDiscard = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            LinkedList<BTBarPersistentRemindInfo> newData = BTBarThreadSendingManager.getInstance().getData();
            attachReminderView(newData);
        }
    };

    public BTBarPersistentReminderBasePullRefreshListView(Context context) {
        super(context);
    }

    protected View _createContentView(Context context) {
        int layoutId = _getContentViewId();
        View view = LayoutInflater.from(context).inflate(layoutId, null);

        mPullRefreshListView = (BBPTRListView) view.findViewById(R.id.bars_persistent_reminder_base_content_refresh_list_view);
        mPullRefreshListView.setRefreshRunnable(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
        // The inherited list field m_view is pointed at the list inside the pull-to-refresh
        // control, so inherited list code acts on that list.
        m_view = mPullRefreshListView.getListView();
        // A cache color hint of 0 (transparent) keeps the list from painting a solid color behind
        // rows while scrolling.
        m_view.setCacheColorHint(0);
        m_view.setDivider(new ColorDrawable(ResourceHelper.getColor(R.color.bar_divider)));
        m_view.setDividerHeight(1);
        m_view.setSelector(R.drawable.zalsabex_list_cell_bg);
        m_view.setFastScrollEnabled(false);

        mReminderView = (LinearLayout) view.findViewById(R.id.notification_view);
        mListOverlayView = (LinearLayout) view.findViewById(R.id.bars_notification_below_view);

        // Initial fill, so reminders already pending show at once instead of waiting for the next
        // send event.
        LinkedList<BTBarPersistentRemindInfo> persistentRemindInfos = BTBarThreadSendingManager.getInstance().getData();
        if (persistentRemindInfos != null) {
            attachReminderView(persistentRemindInfos);
        }
        // consume touches so they don't reach the list below the reminders
        mReminderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The bottom bar takes space only when the subclass returns a view; on null it is GONE.
        mBottomLayout = (RelativeLayout) view.findViewById(R.id.bars_notification_base_bottom);
        View bottomView = getBottomView(context, mBottomLayout);
        if (bottomView != null) {
            mBottomLayout.addView(bottomView);
            mBottomLayout.setVisibility(View.VISIBLE);
        } else {
            mBottomLayout.setVisibility(View.GONE);
        }

        // The default returns null, in which case the overlay container is left empty.
        View overlayView = getListOverlayView(context, mListOverlayView);

        if (overlayView != null) {
            mListOverlayView.addView(overlayView);
        }

        return view;
    }

    /**
     * Subscribes through the hosting activity, which must implement IBTBarActivityEvents or each
     * cast below throws.
     */
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        ((IBTBarActivityEvents) getActivity()).register("thread_or_post_sent_update", mThreadPostOneImageSent);
        ((IBTBarActivityEvents) getActivity()).register("thread_or_post_sent_failure", mRefreshRemindView);
        ((IBTBarActivityEvents) getActivity()).register("thread_or_post_sent_successfully", mRefreshRemindView);
        ((IBTBarActivityEvents) getActivity()).register("thread_or_post_sent_or_discard_pressed", mThreadPostResentOrDiscard);

    }

    abstract void onRefresh();

    /**
     * Final, so every subclass uses this one layout, whose view ids the lookups in
     * _createContentView rely on.
     */
    protected final int _getContentViewId() {
        return R.layout.bt_bar_persistent_reminder_base_pull_refresh_list_view;
    }

    protected abstract View getBottomView(Context context, ViewGroup parent);

    protected View getListOverlayView(Context context, ViewGroup parent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds the strip to hold one BTBarReminderView per item, in data order. Old children are
     * collected and removed, then reused in order, with new rows created once they run out. For
     * example, 3 old rows and 2 items reuse 2 and drop the third, while 1 old row and 3 items
     * reuse 1 and create 2. Every child must be a BTBarReminderView for the cast to hold.
     */
    public void attachReminderView(LinkedList<BTBarPersistentRemindInfo> data) {

        // reuse the existing reminder views where possible
        List<View> sendingViews = new ArrayList<>();
        for (int i = 0; i < mReminderView.getChildCount(); i++) {
            sendingViews.add(mReminderView.getChildAt(i));
        }
        mReminderView.removeAllViews();

        for (int i = 0; i < data.size(); i++) {
            View view = null;
            if (i < sendingViews.size()) {
                view = sendingViews.get(i);
            }
            if (view == null) {
                view = new BTBarReminderView(getContext());
            }
            ((BTBarReminderView) view).setData(data.get(i));
            mReminderView.addView(view);
        }

    }

    /**
     * Keyboard hides the reminder strip; onHideKeyboard below shows it again.
     */
    protected void onShowKeyboard() {
        mReminderView.setVisibility(View.GONE);
    }

    protected void onHideKeyboard() {
        mReminderView.setVisibility(View.VISIBLE);
    }
}
