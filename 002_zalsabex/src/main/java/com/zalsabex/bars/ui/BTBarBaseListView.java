/*
 * Base list view that adds a notification action with an unread badge and keeps the badge count
 * current. The badge is refreshed when the view is shown and on each ack_notification_received
 * event while the subscription is live, from onInstallBBNotification to onFreeBBNotification. It
 * also runs a hook the first time the view is shown and tracks visibility in mShowView.
 */
package com.zalsabex.bars.ui;

import android.content.Context;

import com.zalsabex.bars.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.media.UnreadManager;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.ui.control.ActionBarAction;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;

public class BTBarBaseListView extends BBBaseCloseActionListView
{
    private ActionBarAction item = null;
    private boolean mIsFirstTimeShowView = true;

    public boolean mShowView = false;

    public BTBarBaseListView(Context context)
    {
        super(context);
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        m_view.setFastScrollEnabled(false);
        m_view.setSmoothScrollbarEnabled(true);
        m_view.setFooterDividersEnabled(false);
        m_view.setBackgroundColor(ResourceHelper.getColor(R.color.grey_background));

        // A subclass that returns false from showNotificationAction gets no action; item then
        // stays null and updateBadgeCount does nothing.
        if(showNotificationAction())
        {
            item = new ActionBarAction(AckNotificationView.class, R.drawable.zbar_badge) {

                @Override
                public void onInit() {
                    setId(R.id.bb_action_bar_notification_action);
                }

                @Override
                public void onSelected () {
                    super.onSelected();
                }
            };
            _addActionButton(item);
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();

        // Paired with the unsubscribe in onFreeBBNotification, which uses the same name,
        // subscriber and channel.
        EventBus2.subscribe("ack_notification_received", onNotify, ChatEvents.DEFAULT);
    }


    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();

        EventBus2.unsubscribe("ack_notification_received", onNotify, ChatEvents.DEFAULT);
    }

    private EventSubscriber onNotify = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent busEvent) {
            updateBadgeCount();
        }
    };

    @Override
    public void onShowView()
    {
        super.onShowView();
        updateBadgeCount();

        // The flag is cleared after the hook, so onShowViewFirstTime runs once per instance even
        // if the view is shown again.
        if(mIsFirstTimeShowView)
        {
            onShowViewFirstTime();
            mIsFirstTimeShowView = false;
        }

        mShowView = true;
    }

    @Override
    public void onHideView()
    {
        super.onHideView();
        mShowView = false;
    }

    protected void onShowViewFirstTime() {};


    protected boolean showNotificationAction() { return true; };

    public void updateBadgeCount()
    {
        if( item!= null )
        {
            try{
                // The count comes from UnreadManager under barNotiKey; any exception from reading
                // it or updating the action bar is logged, and the badge keeps its old value.
                item.setBadgeCount( UnreadManager.getInstance().getCountBySession(UnreadManager.barNotiKey) );
                m_actionBar.updateAction( item );

            }catch(Exception e)
            {
                Logger.exception(e);
            }

        }
    }

    public void onDestroy()
    {
        super.onDestroy();
    }
}
