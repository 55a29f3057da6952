/*
 * Base list screen that places a pull-to-refresh list beside a strip of reminder rows built from
 * the sending manager's queued items. _createContentView inflates the layout, wires
 * pull-to-refresh to onRefresh, styles the inner list, and fills the reminder strip once. Activity
 * events for send success, failure and resend or discard later rebuild that strip through
 * attachReminderView. Subclasses provide the refresh action, a required bottom view hook and an
 * optional overlay view.
 */
package com.zalsabex.bars.ui.persistentreminder;

import android.content.Context;
import android.graphics.Color;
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
import com.veltenex.helper.ResourceHelper;
import com.veltenex.notification.event.BaseEvent;
import com.veltenex.notification.event.EventHandler;
import com.veltenex.ui.control.BBPTRListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BTBarPersistentReminderBasePullRefreshListView extends BTBarBaseListView
{
    protected LinearLayout mReminderView;
    protected LinearLayout mListOverlayView;
    protected RelativeLayout mBottomLayout;
    public BBPTRListView mPullRefreshListView;

    /**
     * Handles both the success and the failure events. It rebuilds only when the event carries a
     * request id greater than zero.
     */
    EventHandler mRefreshRemindView = new EventHandler()
    {
        @Override
        public void onEvent(BaseEvent event)
        {
            // Casting a null event does not throw, so the null check on the next line still guards
            // it.
            NetworkEvent evt = (NetworkEvent) event;
            if (event != null && evt.mRequestId != null && evt.mRequestId.getId() > 0)
            {
                LinkedList<BTBarPersistentRemindInfo> list = BTBarThreadSendingManager.getInstance().getData();
                if (list != null)
                    attachReminderView(list);
            }
        }
    };

    EventHandler mThreadPostOneImageSent = new EventHandler()
    {
        @Override
        public void onEvent(BaseEvent event)
        {
        }
    };

    /**
     * Rebuilds the strip unconditionally whenever a resend or discard is pressed.
     */
    EventHandler mThreadPostResentOrDiscard = new EventHandler()
    {
        @Override
        public void onEvent(BaseEvent event)
        {
            LinkedList<BTBarPersistentRemindInfo> list = BTBarThreadSendingManager.getInstance().getData();
            if (list != null)
                attachReminderView(list);
        }
    };

    public BTBarPersistentReminderBasePullRefreshListView(Context context)
    {
        super(context);
    }

    @Override
    protected final int _getContentViewId()
    {
        return R.layout.bt_bar_persistent_reminder_base_pull_refresh_list_view;
    }

    @Override
    protected View _createContentView(final Context context)
    {
        int contentViewId = _getContentViewId();
        View retView = LayoutInflater.from(context).inflate(contentViewId, null);

        mPullRefreshListView = (BBPTRListView) retView.findViewById(R.id.bars_persistent_reminder_base_content_refresh_list_view);
        // Pull gestures are routed to the abstract onRefresh, which the subclass turns into a
        // reload.
        mPullRefreshListView.setRefreshRunnable(new Runnable()
        {
            @Override
            public void run()
            {
                onRefresh();
            }
        });
        // m_view becomes the list inside the pull-to-refresh control, so headers, footers and the
        // scroll listener added by subclasses go on that inner list.
        m_view = mPullRefreshListView.getListView();
        m_view.setCacheColorHint(Color.TRANSPARENT);
        m_view.setDivider(new ColorDrawable(ResourceHelper.getColor(R.color.bar_divider)));
        m_view.setDividerHeight(1);
        m_view.setSelector(R.drawable.zalsabex_list_cell_bg);
        m_view.setFastScrollEnabled(false);

        mReminderView = (LinearLayout) retView.findViewById(R.id.notification_view);
        mListOverlayView = (LinearLayout) retView.findViewById(R.id.bars_notification_below_view);

        // The strip is filled from whatever the sending manager already holds; a null list leaves
        // it empty until an event arrives.
        LinkedList<BTBarPersistentRemindInfo> list = BTBarThreadSendingManager.getInstance().getData();
        if (list != null)
            attachReminderView(list);
        // Returning false does not consume touches, so they reach other listeners.
        mReminderView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });

        mBottomLayout = (RelativeLayout) retView.findViewById(R.id.bars_notification_base_bottom);
        // The bottom layout is shown only when the subclass returns a view, and it is hidden
        // otherwise.
        View bootomView = getBottomView(context, mBottomLayout);
        if (bootomView != null)
        {
            mBottomLayout.addView(bootomView);
            mBottomLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            mBottomLayout.setVisibility(View.GONE);
        }

        // The overlay container stays as inflated; a view is added only if the subclass provides
        // one.
        View listOverLayView = getListOverlayView(context, mListOverlayView);
        if (listOverLayView != null)
        {
            mListOverlayView.addView(listOverLayView);
        }

        return retView;
    }

    @Override
    public void onInstallBBNotification()
    {
        // Registration casts the activity, so the hosting activity must implement
        // IBTBarActivityEvents or a ClassCastException follows.
        super.onInstallBBNotification();
        ((IBTBarActivityEvents) getActivity()).register("thread_or_post_sent_update", mThreadPostOneImageSent);
        ((IBTBarActivityEvents) getActivity()).register("thread_or_post_sent_failure", mRefreshRemindView);
        ((IBTBarActivityEvents) getActivity()).register("thread_or_post_sent_successfully", mRefreshRemindView);
        ((IBTBarActivityEvents) getActivity()).register("thread_or_post_sent_or_discard_pressed", mThreadPostResentOrDiscard);
    }

    abstract void onRefresh();

    protected View getListOverlayView(Context context, ViewGroup notificationView)
    {
        return null;
    }

    protected abstract View getBottomView(Context context, ViewGroup rootView);

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * resent must not be null, since its size is read directly; callers check for null first.
     */
    public void attachReminderView(LinkedList<BTBarPersistentRemindInfo> resent)
    {
        // reuse existing reminder views: remove all of them and re-add from the beginning
        List<View> list = new ArrayList<View>();
        // Existing rows are saved before removal so they can be reused by index. Example: with 3
        // old rows and 2 items, rows 0 and 1 are reused and row 2 is dropped; with 1 old row and 3
        // items, one is reused and two are created.
        for (int i = 0; i < mReminderView.getChildCount(); i++)
        {
            list.add(mReminderView.getChildAt(i));
        }
        mReminderView.removeAllViews();

        for (int i = 0; i < resent.size(); i++)
        {
            View btBarReminderView = null;
            if (i < list.size())
            {
                btBarReminderView = list.get(i);
            }
            if (btBarReminderView == null)
            {
                btBarReminderView = new BTBarReminderView(getContext());
            }
            ((BTBarReminderView) btBarReminderView).setData(resent.get(i));

            mReminderView.addView(btBarReminderView);
        }
    }

    /**
     * The reminder strip is hidden while the keyboard is up and shown again by onHideKeyboard.
     */
    protected void onShowKeyboard()
    {
        mReminderView.setVisibility(View.GONE);
    }

    protected void onHideKeyboard()
    {
        mReminderView.setVisibility(View.VISIBLE);
    }
}
