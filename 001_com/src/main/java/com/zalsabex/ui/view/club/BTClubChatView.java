/*
 * Adapts the group chat screen to a club: the session, config, event key and message sender all
 * come from club managers keyed by chatId. After init it posts OverlaySetupTask, which builds a
 * floating button and a six-item check-in menu on the parent layout and stores them in two
 * package-visible fields that the listener classes in this package read and change. Four listeners
 * made with the view are registered on two event buses in onInstallBBNotification and removed in
 * onFreeBBNotification. Membership events show or hide the controls and rebuild the action bar.
 */
package com.zalsabex.ui.view.club;

import android.content.Context;
import android.widget.FrameLayout;

import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.EventListener;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BBClubCheckInProxyManager;
import com.zalsabex.club.ui.widget.BTClubFloatingButton;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;
import com.zalsabex.club.util.BTCChatFactory;
import com.zalsabex.ui.view.chat.ChatListHost;
import com.zalsabex.ui.view.chat.discussion.BTGroupChatView;
import com.zalsabex.ui.view.chat.discussion.DiscussionPresenter;
import com.zalsabex.ui.view.chat.tag.BBClubTagOverlayListView;
import com.veltenex.chat.ChatItemSender;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.SessionManager;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;

public class BTClubChatView extends BTGroupChatView
{
    /** The open text popup holds its callback weakly: the screen keeps it until the popup ends. */
    com.veltenex.ui.control.EditTextPopupCallback popupCallback;
    
    /**
     * Each listener is created once per view, so the same instance is passed to subscribe and
     * later to unsubscribe.
     */
    private MainThreadSubscriber loseMembershipListener = new HideControlsListener(this);
    private MainThreadSubscriber membershipListener = new ShowControlsListener(this);    
    private EventListener buzzListener = new BuzzClickListener(this);
    private MainThreadSubscriber checkInListener = new CheckInRefreshListener(this);
    /**
     * Both controls stay null until OverlaySetupTask runs with a FrameLayout parent and an action
     * bar present.
     */
    BTClubFloatingButton floatingButton;
    BTClubCheckInMenu checkInMenu;
    
    public BTClubChatView(Context context, long chatId)
    {
        super(context, chatId);
    }

    @Override
    protected final ChatSession createChatSession()
    {
        // getViewHost calls this again, so the presenter and the view both get their session from
        // SessionManager by the same chatId.
        return SessionManager.getInstance().getClubSession(chatId);
    }

    
    @Override
    public void onViewInit()
    {        
        super.onViewInit();
        // Builds the floating button and the check-in menu once the view is laid out; the
        // membership listeners only show or hide them afterwards.
        onContentReady();
    }

    @Override
    protected final ChatItemSender createMessageSender()
    {
        // Combines the club session with a club item factory and both the club chat and the club
        // check-in proxy managers.
        return new ChatItemSender(chatSession, new BTCChatFactory(), BBClubChatProxyManager.getInstance(), BBClubCheckInProxyManager.getInstance());
    }

    @Override
    protected BBUserChatConfigInfo getConfig()
    {
        return BBSettingsConfigManager.getInstance().getClubConfig(chatId);
    }

    @Override
    protected final void saveConfig(BBUserChatConfigInfo config)
    {
        BBSettingsConfigManager.getInstance().saveClubConfig(chatId, config);
    }

    @Override
    protected String getEventSessionID()
    {
        return SessionManager.clubKey(chatId);
    }

    @Override
    protected ChatListHost getViewHost()
    {
        return new DiscussionPresenter(this.createChatSession());
    }
    
    /**
     * Nothing is posted without a content view; posting defers the setup to a later turn of the UI
     * thread's queue instead of running it inside this call. ShowControlsListener calls this
     * again, and the task skips controls that already exist.
     */
    protected final void onContentReady() 
    {
    	if (m_contentView != null) {
    		post(new OverlaySetupTask(this));
    	}
    }

    @Override
    protected final void updateActionBar() 
    {
    	// Only the user's own session gets the settings button; otherwise every action is removed
    	// from the bar.
    	if (this.chatSession.isMySession()) {
    		m_actionBar.addAction(new SettingsActionButton(this));
    	} else {
    		m_actionBar.clearAll();
    	}
    }
    
    @Override
    protected final void reloadOverlay()
    {
    	// The overlay list is made once per view and reattached on every reload; the offset passed
    	// is the action bar height plus 10, so a 96-pixel bar gives 106. The parent must be a
    	// FrameLayout or the cast throws.
    	if (overlayList == null) {
    		overlayList = new BBClubTagOverlayListView(getContext(), chatId);
    	}
        overlayList.attachToLayout((FrameLayout) this.getParent(), inputEditText, -1, -2, m_actionBar.getHeight() + 10, sendPanel.getHeight());
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        // Each control is refreshed only if OverlaySetupTask has already built it. The menu gets
        // false here, while CheckInRefreshListener passes true after a check-in event.
        if (floatingButton != null)
        {
            floatingButton.setData(chatSession);
        }
        if (checkInMenu != null)
        {
            checkInMenu.setData((int) chatSession.getId(), false);
        }
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        // The buzz listener goes on EventBus by register, the others on EventBus2; the check-in
        // listener uses the static form on the UI bus, so its removal must name the same bus type.
        EventBus.getInstance().register("CLUB_BUZZ_CLICKED", this.buzzListener);
        EventBus2.getInstance().subscribe("CLUB_LOSE_MEMBERSHIP", loseMembershipListener);
        EventBus2.getInstance().subscribe("CLUB_AM_MEMBERSHIP", membershipListener);
        EventBus2.subscribe("CLUB_CHECKED_IN", this.checkInListener, BusType.UI_BUS);
    }

    @Override
    public void onFreeBBNotification()
    {
        // Listeners are removed before super runs, the reverse of install, where super runs first.
        EventBus.getInstance().unregister("CLUB_BUZZ_CLICKED", this.buzzListener);
        EventBus2.getInstance().unsubscribe("CLUB_LOSE_MEMBERSHIP", loseMembershipListener);
        EventBus2.getInstance().unsubscribe("CLUB_AM_MEMBERSHIP", membershipListener);
        EventBus2.unsubscribe("CLUB_CHECKED_IN", this.checkInListener, BusType.UI_BUS);
        super.onFreeBBNotification();
    }

    @Override
    public void onHideView()
    {
        super.onHideView();
    }
}
