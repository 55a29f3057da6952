/*
 * Shows the game message-center list with a clear button and a load-more footer. onViewInit
 * attaches the inner BTGameMessageListHost, whose section builds rows from ChatManager entries and
 * reuses the item host stored on each entry. The first load is sized to the unread count and
 * clears it; later footer taps load 10 more. A new game message-center chat rebinds the list. The
 * game message-center event, also fired after clearing, reloads from the manager. onDestroy drops
 * the footer and releases ChatManager.
 */
package com.zalsabex.game.ui.messagecenter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.game.R;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.event.Listener;
import com.veltenex.event.channel.BusEvent;
import com.veltenex.event.channel.BusEventListener;
import com.veltenex.event.channel.ChatEvents;
import com.veltenex.loop.EventLoop;
import com.veltenex.manager.ChatEntry;
import com.veltenex.manager.ChatManager;
import com.veltenex.manager.CounterStore;
import com.veltenex.manager.event.EventCenter;
import com.veltenex.manager.event.EventManager;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.ui.base.ListHost;
import com.veltenex.ui.base.ListHostOwner;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.control.ActionBarAction;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.util.ResourceHelper;

import java.util.List;

public class BTGameMessageListView extends BBBaseCloseActionListView implements ConfirmBoxCallback {
    public BTGameMessageListView(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_game_message_center));
        // The host must exist before attach, which adds the footer and performs the first load.
        m_host = new BTGameMessageListHost(); // need a list host
        m_host.attach(m_view, this);

        _addActionButton(new ActionBarAction() {
            @Override
            public int getDrawable() {
                return R.drawable.clear_btn_icon;
            }

            @Override
            public void doAction(View actionView) {
                ConfirmDialog dialog = new ConfirmDialog(
                        BTGameMessageListView.this.getActivity(),
                        ResourceHelper.getString(R.string.text_confirm_clear_messages));
                // The dialog reports back to onBBPopupConfirmBoxButtonClicked on this view.
                dialog.setCallback(BTGameMessageListView.this);
                dialog.showAtCenter(BTGameMessageListView.this);
            }
        });
    }

    /**
     * Set to true when the first load consumes unread messages.
     */
    boolean mHasUnreadMessage = false;

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            ChatManager.getInstance().clearMessages();
            // Clearing is followed by the message-center event, posted on EventLoop;
            // onGameCenterMessageChanged then reloads the list and hides the footer.
            EventLoop.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    EventCenter.getInstance().getGameMessageCenterEvent().fire(null);
                }
            });
        }
    }

    class BTGameMessageHostSection extends ListSection {
        BTGameMessageHostSection() {
            super();
        }

        /**
         * Rebuilds m_hostList from the manager after super.reset; an entry keeps its host, so each
         * row keeps the same host object across rebuilds.
         */
        public void reset() {
            super.reset();

            List<ChatEntry> msgList = ChatManager.getInstance().getMessageEntries();
            for (final ChatEntry entry : msgList) {
                if (entry.host != null) {
                    m_hostList.add((BTGameMessageListItemHost) entry.host);
                } else {
                    entry.chat.getMetatag();
                    // A new entry gets a host here, stored on the entry for the next reset.
                    BTGameMessageListItemHost host = new BTGameMessageListItemHost();
                    host.setData(entry.chat);
                    entry.host = host;
                    m_hostList.add(host);
                }
            }
        }

        public void add(BTGameMessageListItemHost host) {
            m_hostList.add(host);
        }
    }

    class BTGameMessageListHost extends ListHost {
        public BTGameMessageListHost() {
            m_section = new BTGameMessageHostSection();
            m_adapter = new BTGameMessageListAdapter(this);
        }

        @Override
        public void attach(ListView listView, ListHostOwner listHostOwner) {
            // The footer is created before super.attach and __initFromManager, because the first
            // load may call hide on it.
            mLoadMoreView = new BTGameMessageLoadMoreView(getContext());
            mLoadMoreView.show();
            listView.addFooterView(mLoadMoreView);
            mLoadMoreView.findViewById(R.id.game_more_message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMoreMessage();
                }
            });
            super.attach(listView, listHostOwner);
            __initFromManager();
        }

        /**
         * Requests 10 messages: a reply of 4 rebinds the list and hides the footer, while a full
         * 10 keeps the footer shown.
         */
        final void loadMoreMessage() {
            final int moreCount = 10;
            int newMessageNum = ChatManager.getInstance().loadMore(moreCount);
            if (newMessageNum > 0)
                bindData();
            if (newMessageNum < moreCount)
                mLoadMoreView.hide();
        }

        /**
         * Loads 10 by default, or the unread count when it is above 0: 25 unread loads 25, clears
         * the counter and fires the unread event. bindData runs even when nothing loads.
         */
        final void __initFromManager() {
            int moreCount = 10;
            int newCount = CounterStore.getInstance().getUnreadCount();
            if (newCount > 0) {
                moreCount = newCount;
                ChatManager.getInstance();
                ChatManager.clearUnreadCount();
                EventManager.getInstance().getUnreadCountEvent().fire(null);
                mHasUnreadMessage = true;
            }

            int diff = ChatManager.getInstance().loadMore(moreCount);
            if (diff < moreCount)
                mLoadMoreView.hide();
            bindData();
        }

        private Listener onGameCenterMessageChanged = new Listener() {
            @Override
            public void fire(Object data) {
                __initFromManager();
                // After a reload the footer is hidden, however many messages arrived.
                mLoadMoreView.hide();
            }
        };

        private BusEventListener onChatArrival = new BusEventListener() {
            @Override
            public void onEvent(BusEvent event) {
                // Only BBBuddyChat payloads are considered; the list rebinds only for game
                // message-center chats that addMessage accepts.
                if (event != null && event.data != null && event.data instanceof BBBuddyChat) {
                    BBBuddyChat chat = (BBBuddyChat) event.data;
                    if (chat.isGameMessageCenterMessage() && ChatManager.getInstance().addMessage(chat))
                        bindData();
                }
            }
        };

        @Override
        protected void installNotifications() {
            super.installNotifications();
            EventCenter.getInstance().getGameMessageCenterEvent().register(onGameCenterMessageChanged);
            register("chat_arrived", onChatArrival, ChatEvents.chatChannel);
        }

        @Override
        protected void removeNotifications() {
            super.removeNotifications();

            EventCenter.getInstance().getGameMessageCenterEvent().unregister(onGameCenterMessageChanged);
            unregister("chat_arrived", onChatArrival, ChatEvents.chatChannel);
        }
    }

    BTGameMessageLoadMoreView mLoadMoreView;

    @Override
    public void onDestroy() {
        // The footer reference is dropped before teardown, and ChatManager is released last.
        mLoadMoreView = null;
        super.onDestroy();
        ChatManager.getInstance().release();
    }
}
