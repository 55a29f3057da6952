/*
 * Base view that always adds a notification action to its action bar and shows a badge count read
 * from CounterStore under bar.noti. The count is refreshed on each onShowView and on every
 * ack_notification_received event while the subscription made in onInstallBBNotification is
 * active. onFreeBBNotification removes that subscription.
 */
package com.zalsabex.bars.ui;

import android.content.Context;

import com.zalsabex.bars.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.manager.CounterStore;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ActionBarAction;
import com.veltenex.util.Logger;

public class BTBarBaseView extends BBBaseCloseActionView
{
    private ActionBarAction item = null;


    public BTBarBaseView (Context context) {
        super(context);
    }

    protected int _getContentViewId() {
        return 0;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();


        // Created in onViewInit, so a call to updateBadgeCount before this point finds item null
        // and does nothing.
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

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();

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
    }

    public void updateBadgeCount()
    {
        if( item!= null )
        {
            try{
                // Reads from CounterStore, where the list view uses UnreadManager; failures are
                // logged and leave the badge unchanged.
                item.setBadgeCount( CounterStore.getInstance().getCount("bar.noti") );
                m_actionBar.updateAction( item );

            }catch(Exception e)
            {
                Logger.exception(e);
            }

        }
    }

    public void onDestroy(){
        super.onDestroy();
    }
}
