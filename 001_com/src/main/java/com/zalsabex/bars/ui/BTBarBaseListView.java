/*
 * List-view base that can add a notification badge to the action bar, keeps its count in step with
 * UnreadManager, and tracks whether the view is shown. The badge is refreshed on every show and
 * whenever an ack_notification_received event arrives on the network bus while the view's
 * notifications are installed. Subclasses get a one-time hook on first show and can leave out the
 * badge by overriding showNotificationAction.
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
import com.veltenex.util.ResourceUtil;
import com.veltenex.media.UnreadManager;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.ui.control.Badge;

public class BTBarBaseListView extends BBBaseCloseActionListView {

    /**
     * Stays null when showNotificationAction returns false, which makes updateBadgeCount do
     * nothing.
     */
    private Badge item = null;
    private boolean mIsFirstTimeShowView = true;

    public BTBarBaseListView(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_view.setFastScrollEnabled(false);
        m_view.setSmoothScrollbarEnabled(true);
        m_view.setFooterDividersEnabled(false);
        m_view.setBackgroundColor(ResourceUtil.getColor(R.color.grey_background));
        if (showNotificationAction()) {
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
                    // Tapping the badge opens the notification activity.
                    startActivity(BTBarNotificationActivity.class);
                }
            };
            _addActionButton(item);
        }
    }
    
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        EventBus2.addSubscriber("ack_notification_received", onNotify, EventBusType.NETWORK_BUS);
    }
    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        // Removes the same subscriber instance that onInstallBBNotification added.
        EventBus2.removeSubscriber("ack_notification_received", onNotify, EventBusType.NETWORK_BUS);
    }
    
    /**
     * True from the end of onShowView until onHideView.
     */
    public boolean mShowView = false;
    
    @Override
    public void onShowView() {
        super.onShowView();
        // The badge is refreshed on every show; the first-show hook runs after it, once per
        // instance.
        updateBadgeCount();
        if(mIsFirstTimeShowView){
            onShowViewFirstTime();
            mIsFirstTimeShowView = false;
        }
        mShowView = true;
    }
    
    @Override
    public void onHideView() {
        super.onHideView();
        mShowView = false;
    }
    
    protected void onShowViewFirstTime(){}
    
    private EventSubscriber onNotify = new EventSubscriber() {
        
        @Override
        public void onEvent(BusEvent event) {
            updateBadgeCount();
        }
    };
    
    public void updateBadgeCount() {
        if(item != null){
            try{
                // The count is read for the session key UnreadManager.barNotiKey, and any
                // exception from reading it or updating the action bar is logged, not thrown.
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
    
    protected boolean showNotificationAction() {
        return true;
    }
}
