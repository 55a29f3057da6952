/*
 * Shows the game message center as a list: the screen titles its action bar, attaches a list host
 * and adds a clear button whose confirm popup reports back to this view. The host adds a load-more
 * footer and builds its one section from ChatMessageManager's recent list. It then loads either
 * the unread count or a first page of 10, and hides the footer whenever a load returns fewer items
 * than it asked for. After that, message-changed events reload the list, and each arriving
 * game-center chat that the manager accepts triggers a rebind. The outer view's mLoadMoreView
 * field is shared state that the host creates, shows, hides and reads, and each MessageHolder's
 * tag caches its item host.
 */
package com.zalsabex.game.ui.messagecenter;

import com.veltenex.event.bus.BusType;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.game.R;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.core.event.ChatUiEvents;
import com.veltenex.event.BusEventCallback;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.util.ResourceUtil;
import com.veltenex.loop.LoopHandler;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.media.MessageHolder;
import com.veltenex.media.UnreadManager;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.ui.base.BasicListSection;
import com.veltenex.ui.base.ListHostOwner;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.base.ListViewHost;
import com.veltenex.ui.base.SectionListAdapter;
import com.veltenex.ui.control.ActionButton;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;

import java.util.List;

public class BTGameMessageListView extends BBBaseCloseActionListView implements ConfirmBoxCallback
{
    /**
     * Footer view; it is created in the host's attach and set to null in onDestroy, and the host's
     * callbacks dereference it without a null check.
     */
    BTGameMessageLoadMoreView mLoadMoreView;
    /**
     * Set true by __initFromManager when the game-center session has unread messages.
     */
    boolean mHasUnreadMessage = false;
    
    public BTGameMessageListView(Context context)
    {
        super(context);
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        m_actionBar.setTitle(ResourceUtil.getString(R.string.bt_game_message_center));

        // The host must exist before attach, because attach builds the footer, installs the
        // adapter and runs the first load.
        m_host = new BTGameMessageListHost(this);
        m_host.attach(m_view, this);
        
        // Clear button; the popup takes this view as its callback, so the user's answer arrives in
        // onBBPopupConfirmBoxButtonClicked.
        _addActionButton(new ActionButton()
        {
            @Override
            public int getDrawable()
            {
                return R.drawable.clear_btn_icon;
            }
            
            @Override
            public void doAction(View v)
            {
                ConfirmPopup basePopup = new ConfirmPopup(BTGameMessageListView.this.getActivity(), ResourceUtil.getString(R.string.text_confirm_clear_messages));
                basePopup.setCallback(BTGameMessageListView.this);
                basePopup.showAtCenter(BTGameMessageListView.this);
            }
        });
    }
    
    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean isPositive)
    {
        // Clearing runs when isPositive is false: the recent list and all chats are emptied, then
        // the change event is posted through LoopHandler instead of being fired inside this
        // callback.
        if (!isPositive)
        {
            ChatMessageManager.getInstance().clearRecent();
            ChatMessageManager.clearAllChats();
            LoopHandler.getInstance().post(new Runnable()
            {
                @Override
                public void run()
                {
                    // The host's onGameCenterMessageChanged listener receives this, reloads from
                    // the manager and hides the footer.
                    ChatEvents.getInstance().getGameMessageCenterMessageChanged().fire(null);
                }
            });
        }
    }
    
    @Override
    public void onDestroy()
    {
        // The footer reference is dropped before the base teardown, and the recent list is cleared
        // after it.
        mLoadMoreView = null;
        super.onDestroy();
        ChatMessageManager.getInstance().clearRecent();
    }
    
    class BTGameMessageHostSection extends BasicListSection
    {
        final BTGameMessageListView listView;
        
        BTGameMessageHostSection(BTGameMessageListView listView)
        {
            this.listView = listView;
        }
        
        /**
         * Rebuilds m_hostList from the recent list, creating at most one item host per
         * MessageHolder and caching it in the holder's tag so later resets reuse it; a non-null
         * tag must hold a BTGameMessageListItemHost or the cast fails.
         */
        @Override
        public void reset()
        {
            super.reset();
            List<MessageHolder> datalist = ChatMessageManager.getInstance().getRecentList();
            for (MessageHolder data : datalist)
            {
                if (data.tag == null)
                {
                    data.info.getMetatag();
                    
                    BTGameMessageListItemHost itemHost = new BTGameMessageListItemHost();
                    itemHost.setData(data.info);
                    data.tag = itemHost;
                    
                    m_hostList.add(itemHost);
                }
                else
                {
                    m_hostList.add((BTGameMessageListItemHost) data.tag);
                }
            }
        }
        
        /**
         * Appends an item host without touching ChatMessageManager's recent list, so the next
         * reset drops it unless the manager also holds it.
         */
        public void add(BTGameMessageListItemHost host)
        {
            m_hostList.add(host);
        }
    }
    
    class BTGameMessageListHost extends ListViewHost
    {
        public BTGameMessageListHost(final BTGameMessageListView listView)
        {
            this.listView = listView;
            this.m_section = new BTGameMessageHostSection(listView);
            this.m_adapter = new BTGameMessageListAdapter(this);
        }
        
        final BTGameMessageListView listView;
        
        @Override
        public void attach(ListView view, ListHostOwner owner)
        {
            // A new footer is created and shown on every attach, so the load-more control is
            // visible until a load hides it.
            this.listView.mLoadMoreView = new BTGameMessageLoadMoreView(this.listView.getContext());
            this.listView.mLoadMoreView.show();
            view.addFooterView(this.listView.mLoadMoreView);
            
            this.listView.mLoadMoreView.findViewById(R.id.game_more_message).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    loadMoreMessage();
                }
            });
            
            // The base attach and the first load run only after the footer exists, because
            // __initFromManager may call hide on it.
            super.attach(view, owner);
            this.__initFromManager();
        }
        
        private BusEventCallback onGameCenterMessageChanged = new BusEventCallback()
        {
            @Override
            public void fire(Object args)
            {
                __initFromManager();
                listView.mLoadMoreView.hide();
            }
        };
         
        private EventSubscriber onChatArrival = new EventSubscriber()
        {
            @Override
            public void onEvent(BusEvent event)
            {
                // Only a BBBuddyChat that is a game-center message and also a BBChatMsgInfo is
                // considered, and the list rebinds only when addRecentMessage returns true.
                if (event != null && event.data != null && event.data instanceof BBBuddyChat)
                {
                    BBBuddyChat chat = (BBBuddyChat)event.data;
                    if (chat.isGameMessageCenterMessage() && chat instanceof BBChatMsgInfo
                            && ChatMessageManager.getInstance().addRecentMessage((BBChatMsgInfo) chat))
                    {
                        bindData();
                    }
                }
            }
        };
        
        /**
         * Loads pages of 10: if 10 load, the list rebinds and the footer stays; if 4 load, it
         * rebinds and the footer hides; if 0 load, it does not rebind but still hides the footer.
         */
        final void loadMoreMessage()
        {
            int countLoaded = ChatMessageManager.getInstance().getCachedCount(10);
            if(countLoaded > 0)
            {
                bindData();
            }
            if(countLoaded < 10)
            {
                listView.mLoadMoreView.hide();
            }
        }
        final void __initFromManager()
        {
            // With 3 unread, chats are cleared, the unread-changed event fires, the flag is set
            // and 3 are requested. With 0 unread, 10 are requested, and loading only 7 hides the
            // footer.
            int countUnread = UnreadManager.getInstance().getCountBySession(UnreadManager.gameCenterKey);
            int countToLoad = countUnread;
            if(countUnread > 0)
            {
                ChatMessageManager.clearAllChats();
                ChatUiEvents.getInstance().getGameMessageCenterUnreadChanged().fire(null);
                listView.mHasUnreadMessage = true;
            }
            else
            {
                countToLoad = 10;
            }
            
            // load the unread messages, or a first page of 10 when there are none;
            // fewer than requested means there is nothing more to load
            int countLoaded = ChatMessageManager.getInstance().getCachedCount(countToLoad);
            if(countLoaded < countToLoad)
            {
                listView.mLoadMoreView.hide();
            }
            bindData();
        }
        @Override
        protected void installNotifications()
        {
            super.installNotifications();
            // Listener and bus registration here must stay paired with the removals in
            // removeNotifications, which use the same objects and event name.
            ChatEvents.getInstance().getGameMessageCenterMessageChanged().addListener(onGameCenterMessageChanged);
            this.listView.register("chat_arrived", onChatArrival, BusType.NETWORK_BUS);
        }

        @Override
        protected void removeNotifications()
        {
            super.removeNotifications();
            ChatEvents.getInstance().getGameMessageCenterMessageChanged().removeListener(onGameCenterMessageChanged);
            this.listView.unregister("chat_arrived", onChatArrival, BusType.NETWORK_BUS);
        }
        
        /**
         * Serves the host's single section using the host view's activity as context, with a
         * single view type for every row.
         */
        class BTGameMessageListAdapter extends SectionListAdapter<BTGameMessageListItemHost>
        {
            final BTGameMessageListHost host;
            
            BTGameMessageListAdapter(BTGameMessageListHost host)
            {
                this.host = host;
            }
            
            @Override
            protected ListSection<BTGameMessageListItemHost> _getSection()
            {
                return host.m_section;
            }
            
            @Override
            protected Context _getContext()
            {
                return host._getHostView().getActivity();
            }
            @Override
            public int getViewTypeCount()
            {
                return 1;
            }
        }
    }
}
