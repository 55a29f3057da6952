/*
 * Drives the recent-chat ListView. When attached, it builds a RecentHostSection as the row source
 * and a RecentAdapter, and wires the item click handlers. Chat, group and profile bus events,
 * together with unread and chat-setting changes, reach it only between registerListeners and
 * unregisterListeners, which the view calls on show and hide. Search text from the action bar is
 * filtered after a 600 ms delay, and cancelling the search reloads the full list.
 */
package com.zalsabex.ui.view.recent;

import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.SingleSchedule;
import com.veltenex.media.RecentChatManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.ChatUiEvents;
import com.veltenex.ui.base.AttachedViewController;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.SearchModeListener;
import com.veltenex.ui.control.SearchQueryListener;
import com.veltenex.util.AppLog;

public final class RecentChatListController extends AttachedViewController<ListView> implements SearchQueryListener,
        SearchModeListener
{

    @Override
    public final void onHostInit()
    {
    	// hostSection and adapter exist only after this runs. filter tolerates their absence, but
    	// destroy does not.
    	hostSection = new RecentHostSection();
        adapter = new RecentAdapter(this);
        _getAttachedView().setOnItemClickListener(new ItemClickListener(this));
        _getAttachedView().setOnItemLongClickListener(new ItemLongClickListener(this));
        _getAttachedView().setAdapter(adapter);
    }

    public final void registerListeners()
    {
        EventBus2.getInstance().subscribe("recent_chat_update", updateListener);
        EventBus2.getInstance().subscribe("chat_arrived", updateListener);
        EventBus2.getInstance().subscribe("local_chat_arrived", updateListener);
        ChatUiEvents.getInstance().getUnreadChanged().addListener(chatEventListener);

        EventBus2.getInstance().subscribe("grp_msg_show", updateListener);
        EventBus2.getInstance().subscribe("grp_msg_arrival", updateListener);
        EventBus2.getInstance().subscribe("grp_info_updated", updateListener);
        EventBus2.getInstance().subscribe("grp_list_refreshed", updateListener);
        EventBus2.getInstance().subscribe("grp_me_leave", updateListener);
        EventBus2.getInstance().subscribe("my_info_changed", updateListener);
        AuthEvents.getInstance().getChatSettingsChanged().addListener(chatEventListener);
        // Reloading at once picks up changes that happened while the listeners were off.
        reloadList();
    }

    /**
     * Must remove exactly the subscriptions added in registerListeners, using the same listener
     * instances, or events would keep arriving while the view is hidden.
     */
    public final void unregisterListeners()
    {
        EventBus2.getInstance().unsubscribe("recent_chat_update", updateListener);
        EventBus2.getInstance().unsubscribe("chat_arrived", updateListener);
        EventBus2.getInstance().unsubscribe("local_chat_arrived", updateListener);
        ChatUiEvents.getInstance().getUnreadChanged().removeListener(chatEventListener);

        EventBus2.getInstance().unsubscribe("grp_msg_show", updateListener);
        EventBus2.getInstance().unsubscribe("grp_msg_arrival", updateListener);
        EventBus2.getInstance().unsubscribe("grp_info_updated", updateListener);
        EventBus2.getInstance().unsubscribe("grp_list_refreshed", updateListener);
        EventBus2.getInstance().unsubscribe("grp_me_leave", updateListener);
        EventBus2.getInstance().unsubscribe("my_info_changed", updateListener);
        AuthEvents.getInstance().getChatSettingsChanged().removeListener(chatEventListener);
    }

    /**
     * Requires onHostInit to have run, because hostSection is used without a null check.
     */
    public final void destroy()
    {
        unregisterListeners();
        hostSection.onDestroy();
    }

    RecentAdapter adapter;
    RecentHostSection hostSection ;
    MenuItemListener menuListener = new MenuClickListener(this);
    /**
     * scheduleRefresh runs refreshTask through this handler with a 1000 ms delay.
     */
    SingleSchedule refreshHandler;
    Runnable refreshTask = new ReloadRunnable(this);
	private Listener chatEventListener = new ChatEventRefresher(this);
    private final int mode = 1;
    
	private MainThreadSubscriber updateListener = new RefreshEventHandler(this);
	String filterText = "";
	
	private Runnable filterTask;
	SingleSchedule filterHandler;
    
    
    /**
     * Latest search text; set back to null when the search is cancelled.
     */
    String queryText = null;

	public RecentChatListController() 
	{
		refreshHandler = new SingleSchedule();
		filterHandler = new SingleSchedule();
		filterTask = new PendingRunnable(this);
	}
    
    
    boolean searchMode = false;

	@Override
	public final void onQueryTextChange(String newText) 
	{
		queryText = newText;
		// The new text is kept in queryText, and filterTask is scheduled 600 ms out instead of
		// filtering on each change here.
		filterHandler.schedule(filterTask, 600);
	}

	@Override
	public final void onQueryCancelled() {
		queryText = null;
		// With the query cleared, a full reload rebuilds the unfiltered rows.
		reloadList();		
	}

	public final void filter(final String text)
	{
        // Both null checks make filtering a no-op before onHostInit has created the section and
        // the adapter.
        if (hostSection != null)
        {
            hostSection.performFilter(text);
        }
        
        if (adapter != null)
        {
        	adapter.notifyDataSetChanged();
        }		
	}


	
	@Override
	public final void onSearchModeChange(int newMode) 
	{
		// Only mode 1 counts as search mode; any other value turns it off.
		searchMode = newMode == 1;		
	}

    
    final void reloadList()
    {
        // The reset is posted to the main thread rather than run inline, so it happens later on
        // that thread.
        MainThread.getInstance().post(new ResetRunnable(this));
    }

    // removes the recent entry of the given session and its stored records
    void deleteRecentChat(String sessionId, boolean confirmed)
    {
        // An unknown session is only logged. Otherwise the unread count is cleared under the
        // prefix that matches the entry's tag, and an unknown tag clears nothing but still gets
        // deleted. The confirmed flag is not read.
        BBRecentInfo info = RecentChatManager.getRecent(sessionId);
        if (info == null)
        {
            AppLog.error("recent info null when delete - impossible");
        }
        else
        {
            if (info.getMetatag().equals("chat"))
            {
                UnreadManager.getInstance().clearSession(UnreadManager.buddyPrefix + info.getNumericSessionId());
            }
            else if (info.getMetatag().equals("discussion"))
            {
                UnreadManager.getInstance().clearSession(UnreadManager.groupPrefix + info.getNumericSessionId());
            }
            else if (info.getMetatag().equals("club"))
            {
                UnreadManager.getInstance().clearSession(UnreadManager.clubPrefix + info.getNumericSessionId());
            }
            // Posted after the unread count is cleared, so that listeners see the updated value.
            ChatUiEvents.getInstance().getUnreadChanged().post(null);
            RecentChatManager.getInstance().deleteRecentByKey(sessionId);
            ToastManager.getInstance().showToastRes(R.string.label_recent_chat_deleted);
            reloadList();
        }
    }

    void scheduleRefresh()
    {
        refreshHandler.schedule(refreshTask, 1000);
    }

}
