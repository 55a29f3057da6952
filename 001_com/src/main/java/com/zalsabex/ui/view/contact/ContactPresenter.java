/*
 * Controls a contact ListView and keeps the selection and refresh state that its helper listeners
 * read and write. onHostInit wires click handlers and the adapter, reads buddy ids from
 * BuddyCache, sends a location query for them, and then calls registerListeners. registerListeners
 * subscribes the helper listeners to EventBus2 topics and event sources, then calls loadContacts.
 * loadContacts builds the list on a background thread and finishes on the UI thread. Search
 * callbacks filter through searchFilter and redraw through the adapter. release tears all of this
 * down, and the presenter must not be reused afterwards.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.ui.base.PopupController;

import bolts.Task;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.contact.item.GroupItem;
import com.zalsabex.ui.view.profile.BTGroupInfoActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.call.ExpiringTimestamps;
import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.SingleSchedule;
import com.veltenex.model.RequestId;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.ui.base.AttachedViewController;
import com.veltenex.ui.control.SearchModeListener;
import com.veltenex.ui.control.SearchQueryListener;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public final class ContactPresenter extends AttachedViewController<ListView> implements SearchQueryListener, SearchModeListener
{
    /**
     * This is true only while the search mode is 1. While it is true, loadContacts does nothing.
     */
    private boolean searchMode = false;
    int pendingCount = 0;
    int retryCount = 0;
    /**
     * ContactActionListener creates this lazily and posts it with a delay. release cancels it if
     * it exists.
     */
    ContactNetworkErrorTask loadTask;
    /**
     * Cleared and refilled from BuddyCache each time onHostInit or loadBuddies runs.
     */
    List<Integer> buddyIds = new ArrayList<Integer>();
    /**
     * A fresh RequestId is made for each location query.
     */
    private RequestId buddyCallback;
    /**
     * release sets this to null, so every use of it checks for null first.
     */
    ContactList searchFilter = new ContactList();
    ContactSectionAdapter adapter = new ContactSectionAdapter(this);
    /**
     * ContactActionListener sets this to the pressed buddy's id, or to 0 when a group is pressed.
     */
    int selectedUserId;
    /**
     * scheduleRefresh and DelayedRefreshListener both schedule the same refreshTask on this
     * handler with a 500 ms delay.
     */
    SingleSchedule handler = new SingleSchedule();
    Runnable refreshTask = new ContactRestorePositionTask(this);
    int lastPosition = 0;
    /**
     * Set together with selectedUserId: it holds a group only when a group was pressed, and is
     * null after a buddy press.
     */
    GroupItem selectedGroup;
    
    void openChat(Integer userId)
    {
        // Service accounts open a public-account chat; every other user opens a buddy chat. The
        // int id is widened to long for both calls. A null userId throws when it is unboxed.
        if (UserInfoManager.getInstance().getUserInfo(userId.intValue()).isService())
        {
            BTChatActivity.startPublicAccountChat((Context) _getHostView().getActivity(), (long) userId.intValue());
        }
        else
        {
            BTChatActivity.startBuddyChat((Context) _getHostView().getActivity(), (long) userId.intValue());
        }
    }
    
    void openGroupChat(Long groupId)
    {
        BTChatActivity.openDiscussionChat((Context) _getHostView().getActivity(), groupId.longValue());
    }
    
    void showVoiceCallInvitePopup(int userId)
    {
        // With a null root the attach flag has no effect, so the inflated layout root itself is
        // returned and cast to ViewGroup.
        ViewGroup popupView = (ViewGroup) _getHostView().getInflater()
                .inflate(R.layout.bt_chat_voice_call_invite_popup, null, true);
        PopupController popup = new PopupController(popupView);
        ViewHelper.setText2(popupView, R.id.user_name, UserInfoManager.getInstance().getUserInfo(userId).getDisplayName());
        // The invite and cancel listeners receive the popup so they can act on it when clicked.
        ViewHelper.setOnClick(popupView, R.id.invite_btn, new VoiceCallInviteClickListener(this, userId, popup));
        ViewHelper.setOnClick(popupView, R.id.cancel_btn, new ContactDialogCancelListener(this, popup));
        popup.show(_getAttachedView());
    }
    
    void openUserInfo(Integer userId)
    {
        BTUserInfoActivity.launch((Context) _getHostView().getActivity(), userId.intValue());
    }
    
    void openGroupInfo(Long groupId)
    {
        BTGroupInfoActivity.launch(_getHostView().getActivity(), groupId);
    }
    
    void scheduleRefresh()
    {
        handler.schedule(refreshTask, 500);
    }
    
    void sendVoiceCallInvitation(int userId)
    {
        // Each invitation gets a new message id. The text is the localized invitation string, sent
        // to userId as a plain text message.
        Long msgId = MessageIdGenerator.getInstance().nextId();
        AppLog.d("send message:%s", msgId.toString());
        BBChatMsgInfo info = MessageCodec.createTextMsg(msgId, ResourceHelper.getString(R.string.text_voice_call_invitation));
        ChatMessageDispatcher.getInstance().dispatchMessage(userId, info);
        // remember when this buddy was last invited
        ExpiringTimestamps.getInstance().putLastTime(userId, TimeUtils.currentTime());
    }
    
    void showInviteSentHud()
    {
        HudToast.show(ResourceHelper.getString(R.string.hud_invite_sent));
    }
    
    @Override
    public final void onHostInit()
    {
        // Click handlers and the adapter are attached before any data is loaded. Later loads then
        // fill an adapter that is already showing.
        _getAttachedView().setOnItemClickListener(new ContactItemClickListener(this));
        _getAttachedView().setOnItemLongClickListener(new ContactItemLongClickListener(this));
        _getAttachedView().setAdapter(adapter);
        
        List<BBBuddyIdInfo> list = new ArrayList<BBBuddyIdInfo>();
        ArrayList<Integer> uids = new ArrayList<Integer>();
        // BuddyCache fills the list, and the user ids are copied out. Those ids both replace
        // buddyIds and become the location query sent below.
        BuddyCache.getInstance().fillBuddies(list);
        for(BBBuddyIdInfo i : list)
            uids.add(i.getUserId());
        buddyIds.clear();
        buddyIds.addAll(uids);

        buddyCallback = new RequestId();
        RequestSender.getInstance().sendLocationQuery(uids, buddyCallback);

        // Registration comes last, and it also triggers the first loadContacts.
        registerListeners();
    }
    
    /**
     * Repeats the buddy id collection and location query from onHostInit, without touching the
     * view or the listeners.
     */
    public final void loadBuddies()
    {
        List<BBBuddyIdInfo> list = new ArrayList<BBBuddyIdInfo>();
        ArrayList<Integer> uids = new ArrayList<Integer>();
        BuddyCache.getInstance().fillBuddies(list);
        for(BBBuddyIdInfo i : list)
            uids.add(i.getUserId());
        buddyIds.clear();
        buddyIds.addAll(uids);

        buddyCallback = new RequestId();
        RequestSender.getInstance().sendLocationQuery(uids, buddyCallback);
    }
    
    /**
     * The fields from here through presenceListener are set at construction, before any method
     * runs. registerListeners can therefore use presenceListener even though it is declared
     * further down.
     */
    private Listener refreshListener = new DelayedRefreshListener(this);
    private MainThreadSubscriber contractUpdateListener = new ContactRefreshEventListener(this);
    Listener statusListener = new ContactChangeListener(this);
    private MainThreadSubscriber groupEventListener = new ContactUpdateEventListener(this);
    private Listener clubListener = new ContactIntegerEventListener(this);
    private Listener groupListener = new ContactCountEventListener(this);
    private Listener memberListener = new ContactLongEventListener(this);
    private Listener inviteListener = new ContactUserEventListener(this);    
    private Listener onlineListener = new ContactMenuActionListener(this);
    private Listener profileListener = new ContactActionListener(this);
    private MainThreadSubscriber buddyListListener = new ContactDeleteEventListener(this);
    private Listener blockListener = new ContactGroupRemovedListener(this);
    private Listener userInfoListener = new ContactItemSelectListener(this);
    private Listener chatNotifyListener = new ContactSelectionListener(this);

    private boolean registered = false;
    
    public final void registerListeners()
    {
        // The flag stops a second call from subscribing every listener again and starting another
        // load.
        if (registered) return;
        
        // groupEventListener is shared by three topics and contractUpdateListener by three others.
        // Each shared listener must handle every payload it is subscribed to.
        EventBus2.getInstance().subscribe("grp_list_refreshed", groupEventListener);
        EventBus2.getInstance().subscribe("grp_me_leave", groupEventListener);
        EventBus2.getInstance().subscribe("contract_upadte", contractUpdateListener);
        
        ContactEvents.getInstance().getBuddyChat().addListener(clubListener);
        ContactEvents.getInstance().getGroupChat().addListener(memberListener);
        ContactEvents.getInstance().getGroupInfo().addListener(inviteListener);
        ContactEvents.getInstance().getBuddyInfo().addListener(groupListener);
        ContactEvents.getInstance().getIndexSelectedRepeat().addListener(onlineListener);
        ContactEvents.getInstance().getLongPressMenuItemSelected().addListener(profileListener);

        EventBus2.getInstance().subscribe("remote_user_accept", groupEventListener);
        EventBus2.getInstance().subscribe("buddy_list_change", buddyListListener);
        
        GeneralEvents.getInstance().getAliasEdited().addListener(statusListener);
        
        EventBus2.getInstance().subscribe("remote_invitation_received", contractUpdateListener);
        EventBus2.getInstance().subscribe("nonbody_chat_arrived", contractUpdateListener);
        AuthEvents.getInstance().getRequestAck().addListener(blockListener);
        
        BuzzEvents.getInstance().getClubNotification().addListener(refreshListener);
        
        EventBus2.getInstance().subscribe("buddy_online_list", presenceListener);
        EventBus2.getInstance().subscribe("user_info_arrive", presenceListener);
        
        AuthEvents.getInstance().getBuddySendTalkInvitation().addListener(userInfoListener);

        AuthEvents.getInstance().locationEvents.getAuth().register(chatNotifyListener);
        
        // Contacts load only on the first registration, or again after unregisterListeners has
        // reset the flag.
        loadContacts();
        registered = true;
    }
    
    /**
     * Every subscription made in registerListeners is undone here in a matching call. Anything
     * added there must also be removed here.
     */
    public final void unregisterListeners()
    {
        EventBus2.getInstance().unsubscribe("grp_list_refreshed", groupEventListener);
        EventBus2.getInstance().unsubscribe("grp_me_leave", groupEventListener);
        EventBus2.getInstance().unsubscribe("contract_upadte", contractUpdateListener);
        
        ContactEvents.getInstance().getBuddyChat().removeListener(clubListener);
        ContactEvents.getInstance().getGroupChat().removeListener(memberListener);
        ContactEvents.getInstance().getGroupInfo().removeListener(inviteListener);
        ContactEvents.getInstance().getBuddyInfo().removeListener(groupListener);
        ContactEvents.getInstance().getIndexSelectedRepeat().removeListener(onlineListener);
        ContactEvents.getInstance().getLongPressMenuItemSelected().removeListener(profileListener);

        EventBus2.getInstance().unsubscribe("remote_user_accept", groupEventListener);
        EventBus2.getInstance().unsubscribe("buddy_list_change", buddyListListener);
        
        GeneralEvents.getInstance().getAliasEdited().removeListener(statusListener);
        
        BuzzEvents.getInstance().getClubNotification().removeListener(refreshListener);
        
        EventBus2.getInstance().unsubscribe("remote_invitation_received", contractUpdateListener);
        EventBus2.getInstance().unsubscribe("nonbody_chat_arrived", contractUpdateListener);
        AuthEvents.getInstance().getRequestAck().removeListener(blockListener);

        AuthEvents.getInstance().getBuddySendTalkInvitation().removeListener(userInfoListener);
        
        AuthEvents.getInstance().locationEvents.getAuth().unregister(chatNotifyListener);
        
        EventBus2.getInstance().unsubscribe("buddy_online_list", presenceListener);
        EventBus2.getInstance().unsubscribe("user_info_arrive", presenceListener);

        // Resetting the flag lets a later registerListeners subscribe again and reload.
        registered = false;
    }
    
    public final void release()
    {
        // Both searchFilter and adapter are nulled, so applyFilter skips them once release has
        // run.
        if (this.searchFilter != null)
        {
            this.searchFilter.onDestroy();
            this.searchFilter = null;
        }
        this.adapter = null;
        // loadTask exists only if a long-press action 1 has happened, hence the null check.
        if (loadTask != null)
            MainThread.getInstance().cancel(loadTask);

        unregisterListeners();
    }    
    
    private Subscriber presenceListener = new ContactListPositionListener(this);
    
    public final void loadContacts()
    {
        if (!this.searchMode)
        {
            // ContactLoadTask runs on a bolts background thread. ContactLoadCompleteCallback then
            // runs on the UI thread, where the ListView can be changed.
            Task.callInBackground(new ContactLoadTask(this)).continueWith(new ContactLoadCompleteCallback(this), Task.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public final void onQueryTextChange(String query)
    {
        this.applyFilter(query);
    }

    @Override
    public final void onQueryCancelled()
    {
        // This reloads the list only if search mode is already off; otherwise loadContacts does
        // nothing.
        this.loadContacts();
    }
    
    private void applyFilter(String query)
    {
        if (this.searchFilter != null)
        {
            this.searchFilter.performFilter(query);
        }
       
        if (this.adapter != null)
        {    
            this.adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public final void onSearchModeChange(int mode)
    {
        // Only mode 1 turns search on; every other value turns it off. For example, mode 1 sets
        // searchMode to true and then filters with an empty query. The filter is reset whenever
        // the mode changes.
        this.searchMode = (mode == 1);
        this.applyFilter("");
    }
}
