/*
 * View base that always adds a notification badge to the action bar and opens the notification
 * activity when the badge is tapped. The count comes from UnreadManager. It is refreshed on each
 * show and on every ack_notification_received event on the network bus, which is subscribed
 * between onInstallBBNotification and onFreeBBNotification.
 */
package com.zalsabex.bars.ui;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.notification.BTBarNotificationActivity;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.util.Logger;
import com.veltenex.media.UnreadManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.Badge;

public class BTBarBaseView extends BBBaseCloseActionView{
	
	private Badge item = null;
	
    public BTBarBaseView(Context context) {
		super(context);
	}
    
    @Override
    protected int _getContentViewId() {
        // Returns 0 rather than a layout resource id.
        return 0;
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        // Created in onViewInit, so updateBadgeCount does nothing until then because item is still
        // null.
        item = new Badge() {
            @Override
            protected int getBadgeCountMax() {
                // Returns 99 as the badge's maximum count.
                return 99;
            }
            
            @Override
            public int getDrawable() {
            	 return R.drawable.nav_notif_icon;
            }
            
            @Override
            public void doAction(View v) {
                startActivity(BTBarNotificationActivity.class);
            }
        };
        _addActionButton(item);
    }
    
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        EventBus2.addSubscriber("ack_notification_received", onNotify, EventBusType.NETWORK_BUS);
    }
    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        EventBus2.removeSubscriber("ack_notification_received", onNotify, EventBusType.NETWORK_BUS);
    }
    
    @Override
    public void onShowView() {
        super.onShowView();
        updateBadgeCount();
    }
    
    /**
     * One instance is used for both adding and removing, so removeSubscriber can match it.
     */
    private EventSubscriber onNotify = new EventSubscriber() {
        
        @Override
        public void onEvent(BusEvent event) {
            updateBadgeCount();
        }
    };
    
    public void updateBadgeCount() {
        if(item != null){
            try{
                // Errors while reading the unread count or updating the action bar are logged and
                // swallowed.
                item.setBadgeCount(UnreadManager.getInstance().getCountBySession(UnreadManager.barNotiKey));
                m_actionBar.updateBadge(item);
            }catch(Exception e){
                Logger.exception(e);
            }
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
