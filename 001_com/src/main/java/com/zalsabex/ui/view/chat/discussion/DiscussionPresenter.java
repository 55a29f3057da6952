/*
 * Binds one ChatSession to a ListView. attachList installs the adapter, takes the session's unread
 * count, loads messages and registers listeners; clearList rebuilds every cell from the session's
 * chats, inserting date rows and an unread divider; scrollToEnd undoes the registrations and
 * releases the voice player. Helper classes in this package read and write its package-private
 * fields (unreadCount, pendingScroll, cellHelper, listView, cellAdapter), and scrolling is posted
 * to the list through ListSelectionTask.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.text.TextUtils;
import android.widget.ListView;

import com.zalsabex.contact.ChatVoicePlayer;
import com.zalsabex.ui.view.chat.ChatListHost;
import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.system.UnreadMessageCell;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.ChatSession;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.discussion.DiscussionEventHub;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.SingleSchedule;
import com.veltenex.ui.base.DelegatingAdapter;
import com.veltenex.util.TimeUtils;

import java.util.List;

public final class DiscussionPresenter implements ChatListHost {
    /**
     * Number of rows kept below the selected row when scrolling; ListSelectionRetry resets it to 0
     * after applying it.
     */
    int unreadCount = 0;
    ChatVoicePlayer cellHelper;
    ListView listView;
    /**
     * Set by refresh and ChatArrivalHandler, and consumed by the next clearList, which then posts
     * a scroll.
     */
    boolean pendingScroll = false;
    private boolean hasUnreadDivider;
    /**
     * Cleared by setUnreadEnabled; while false, clearList inserts no unread divider.
     */
    private boolean showUnreadMarker = true;
    private MainThreadSubscriber chatAckListener = new ChatAckHandler(this);
    private Listener groupEventListener = new UserChatEventListener(this);
    private Listener userListChangeListener = new UserListChangeListener(this);
    private MainThreadSubscriber chatArrivalHandler = new ChatArrivalHandler(this);
    private Listener cellUpdateListener = new CellUpdateListener(this);
    /**
     * Shared by ChatAckHandler and UserChatEventListener to run refreshTask after a delay.
     */
    SingleSchedule loopDispatcher = new SingleSchedule();
    ChatCellAdapter cellAdapter;
    Runnable refreshTask = new RefreshTask(this);
    private DelegatingAdapter adapter = new ChatCellAdapterBridge(this);
    /**
     * Holds a ListSelectionTask, which selects a row above the bottom by unreadCount rather than
     * always the last row.
     */
    private Runnable scrollToBottomTask = new ListSelectionTask(this);
    final ChatSession session;

    public DiscussionPresenter(ChatSession session) {
        this.session = session;
        this.cellAdapter = new ChatCellAdapter();
    }

    @Override
    public final void attachList(ListView list) {
        listView = list;
        listView.setAdapter(this.adapter);

        // The local variable shadows the field; the field is set only when the session has unread
        // messages.
        int unreadCount = this.session.getUnread();
        if (unreadCount > 0) {
            this.unreadCount = unreadCount;
            session.resetUnread();
        }

        // Loads at least 10 messages: unread 3 loads 10, unread 25 loads 25.
        int c = unreadCount < 10 ? 10 : unreadCount;
        this.session.loadMore(c);
        ChatEvents.getInstance().getIncomingMsgPopupClicked().addListener(this.userListChangeListener);
        ChatEvents.getInstance().getChatChanged().addListener(this.groupEventListener);
        // The same chatArrivalHandler is subscribed to two topics below; groupEventListener is
        // likewise added to two sources and tells them apart by payload type.
        EventBus2.getInstance().subscribe("grp_msg_ack", this.chatAckListener);
        EventBus2.getInstance().subscribe("grp_msg_show", this.chatArrivalHandler);
        EventBus2.getInstance().subscribe("club_msg_arrival", this.chatArrivalHandler);
        DiscussionEventHub.getInstance().getChatMsgEvent().addListener(this.groupEventListener);
        ChatEvents.getInstance().getVoiceNotePlay().addListener(this.cellUpdateListener);
    }

    @Override
    public final void clearList() {
        // Every call rebuilds the whole list, so its cost grows with the number of loaded chats.
        this.cellAdapter.clearCells();
        List<ChatMessage> chats = this.session.getChats();
        // The session's unread count is taken only when none is held, so an offset not yet used by
        // a scroll is kept.
        if (this.unreadCount == 0) {
            this.unreadCount = this.session.getUnread();
            this.session.resetUnread();
        }

        // The config for the session key is used without a null check, so one must exist.
        BBUserChatConfigInfo config = BBSettingsConfigManager.getInstance().getConfig(this.session.getKey());
        String dateLabel = "";
        boolean pendingUnread = false;
        int chatIndex = 0;
        for (ChatMessage message : chats) {
            String currentDate = TimeUtils.formatSlashDate(message.getTimestamp());
            // A date row goes in whenever the formatted date changes: messages dated A, A, B give
            // date, msg, msg, date, msg.
            if (!currentDate.equals(dateLabel)) {
                MessageCell dateCell = CellViewFactory.createCell("date", message);
                this.cellAdapter.addCell(dateCell);
                dateLabel = currentDate;
            }

            // The divider is added before the message that follows the last-read one, after any
            // date row for it; unreadCount grows by one so the scroll offset covers the extra row.
            if (pendingUnread && this.showUnreadMarker) {
                MessageCell unreadCell = CellViewFactory.createCell("unread_message", message);
                this.cellAdapter.addCell(unreadCell);
                this.hasUnreadDivider = true;
                pendingUnread = false;
                ++this.unreadCount;
            }

            MessageCell cell = CellViewFactory.createCell(message.getMetaTag(), message);
            cell.label = this.session.getKey();
            this.cellAdapter.addCell(cell);
            // Marks the next message for a divider when this one is the last read, is not the
            // final chat, the next has a non-zero user id, and a divider exists or unread count is
            // non-zero. Example: ids 10, 11, 12, last read 11, unread 1 gives 10, 11, divider, 12,
            // with unreadCount 2.
            if (config.lastReadMessageId == message.getMsgId() && chatIndex < chats.size() - 1 && chats.get(chatIndex + 1).getUserId() != 0 && (this.hasUnreadDivider || this.unreadCount != 0)) {
                pendingUnread = true;
            }


            ++chatIndex;
        }

        // With unread messages, the newest message's sub-meta-tag is announced as a keyword if it
        // is not empty.
        if (this.unreadCount > 0 && !chats.isEmpty()) {
            String latest = chats.get(chats.size() - 1).getSubMetaTag();
            if (!TextUtils.isEmpty(latest)) {
                ChatEvents.getInstance().getKeywordArrival().fire(latest);
            }
        }

        this.adapter.notifyDataSetChanged();
        // Scrolling waits until the cells are rebuilt and the adapter notified.
        if (this.pendingScroll) {
            this.pendingScroll = false;
            this.scheduleScroll();
        }

    }

    @Override
    public final void refresh() {
        // Only sets the flag; the scroll happens on the next clearList.
        this.pendingScroll = true;
    }

    @Override
    public final boolean isReady() {
        // Loads 10 more messages and rebuilds; it always returns false.
        this.session.loadMore(10);
        this.clearList();
        return false;
    }

    @Override
    public final void scrollToEnd() {
        // Removes every listener and subscription that attachList added, then releases the voice
        // player so CellUpdateListener binds a fresh one.
        this.session.clearCache();
        ChatEvents.getInstance().getChatChanged().removeListener(this.groupEventListener);
        EventBus2.getInstance().unsubscribe("grp_msg_ack", this.chatAckListener);
        EventBus2.getInstance().unsubscribe("grp_msg_show", this.chatArrivalHandler);
        EventBus2.getInstance().unsubscribe("club_msg_arrival", this.chatArrivalHandler);
        DiscussionEventHub.getInstance().getChatMsgEvent().removeListener(this.groupEventListener);
        ChatEvents.getInstance().getVoiceNotePlay().removeListener(this.cellUpdateListener);
        ChatEvents.getInstance().getIncomingMsgPopupClicked().removeListener(this.userListChangeListener);
        if (this.cellHelper != null) {
            this.cellHelper.release();
            this.cellHelper = null;
        }
    }

    @Override
    public final void onResume() {
        this.clearList();
    }

    private void scheduleScroll() {
        this.pendingScroll = false;
        if (this.listView != null) {
            // Posted rather than run directly, so it runs after the current UI work, including the
            // notifyDataSetChanged above.
            this.listView.post(this.scrollToBottomTask);
        }

    }

    @Override
    public final void setLoading(boolean isLoading) {
        // Only true schedules a scroll; false does nothing.
        if (isLoading) {
            this.scheduleScroll();
        }
    }

    @Override
    public final boolean hasPendingData() {
        // Subtracting header rows turns list positions into adapter indices: first visible 3 with
        // 1 header gives index 2.
        int first = this.listView.getFirstVisiblePosition() - this.listView.getHeaderViewsCount();
        int last = this.listView.getLastVisiblePosition() - this.listView.getHeaderViewsCount();

        // Indices are kept within 0 and count minus 1; the result is true if any visible cell
        // reports a pending whisper.
        for (int cnt = this.cellAdapter.getCount(), index = Math.max(0, first); index < cnt && index <= Math.min(last, cnt - 1); ++index) {
            if (((MessageCell) this.cellAdapter.getItem(index)).isWhisperPending()) {
                return true;
            }
        }

        return false;
    }

    protected final String getTimeLabel(int position) {
        String timeLabel = null;
        // Returns null when position is past the end or the cell is the unread divider.
        if (this.cellAdapter != null && this.cellAdapter.getCount() > position) {
            ChatMessage chat = (ChatMessage) ((MessageCell) this.cellAdapter.getItem(position)).getData();
            if (!(this.cellAdapter.getItem(position) instanceof UnreadMessageCell)) {
                timeLabel = TimeUtils.formatDateShort(chat.getTimestamp());
            }
        }


        return timeLabel;
    }

    /**
     * Clears both flags, so later rebuilds insert no unread divider.
     */
    public final void setUnreadEnabled(boolean enabled) {
        this.showUnreadMarker = false;
        this.hasUnreadDivider = false;
    }

    public final long getLastMessageId() {
        List<ChatMessage> chats = this.session.getChats();
        // Returns 0 when there are no chats or the newest message has user id 0.
        if (chats != null && chats.size() > 0) {
            ChatMessage message = chats.get(chats.size() - 1);
            if (message.getUserId() != 0) {
                return chats.get(chats.size() - 1).getMsgId();
            }
        }


        return 0L;
    }
}
