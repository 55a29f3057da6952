/*
 * Drives the buddy chat history ListView. attachList sets the adapter, registers listeners on chat
 * events and the event bus, requests at least ten session messages and builds the rows.
 * scrollToEnd undoes all of that and releases the voice player and the background bitmap.
 * loadMessages rebuilds chatItems with date rows, an unread divider and a not-a-friend reminder,
 * and clearList then notifies listAdapter and posts any reload flagged by refresh. The listener
 * and task classes call back into the package-private fields and methods here, so they share this
 * state.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ListView;

import com.zalsabex.ui.view.chat.ChatListHost;
import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.buddy.notice.UnreadMessageCell;
import com.zalsabex.contact.ChatVoicePlayer;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.SingleSchedule;
import com.veltenex.media.MessageHolder;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.core.event.ChatUiEvents;
import com.veltenex.ui.base.DelegatingAdapter;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.util.List;

/**
 * Hosts the buddy chat history list.
 */
public final class BuddyChatViewHost implements ChatListHost {
	ListView listView;
	int userId;
	private Bitmap background;
	private BuddyCell reminderCell;
	ChatVoicePlayer sessionManager;
	/**
	 * attachList picks the event source for each listener and scrollToEnd removes every one, so a
	 * new listener needs a line in both.
	 */
	private Listener userChatChangeListener = new ChatListChangeListener(this);
	private Listener contactListener = new PendingMessageListener(this);
	/**
	 * Set by refresh and consumed by the next clearList, which then posts reloadRunnable.
	 */
	private boolean needsReload = false;
	/**
	 * loadMessages puts the unread divider headerCount messages before the end. It grows this
	 * count for that divider and for date rows at or past that point.
	 */
	int headerCount = 0;
	int loadOffset = 0;
	BBChatMsgInfo pendingMessage = null;
	private MainThreadSubscriber localChatArrivedListener = new ChatArrivalEventHandler(
			this);
	private Listener presenceListener = new ServerAckListener(this);
	private Listener blacklistListener = new RemoteAckListener(this);
	private Listener friendListener = new UserIdChangeListener(this);
	private Listener groupListener = new UserMessageListener(this);
	private MainThreadSubscriber userInfoListener = new BuddyInfoArrivalHandler(
			this);
	private MainThreadSubscriber buddyListListener = new ChatStateEventHandler(
			this);
	private Listener dataListener = new ScrollPostListener(this);
	private Listener chatHistoryListener = new PlaybackEventListener(this);
	/**
	 * Set by attachList when unread messages exist. While it is set, loadMessages adds no unread
	 * divider, and the load that clears it fires the last message's keywords if there are any.
	 */
	private boolean loadedWithUnread = false;

	BuddyChatAdapter chatItems = new BuddyChatAdapter();
	private DelegatingAdapter listAdapter = new ChatContextProvider(this);
	SingleSchedule refreshHandler = new SingleSchedule();
	Runnable loadRunnable = new ChatRefreshTask(this);
	private Runnable reloadRunnable = new ScrollToBottomTask(this);

	// Runs the load task after a 200 ms delay.
	final void scheduleLoad() {
		refreshHandler.schedule(loadRunnable, 200);
	}

	/**
	 * Keeps one player per host. A later call keeps the existing player instead of binding it
	 * to the adapter again.
	 */
	final void startVoicePlayer() {
		// scrollToEnd releases the player and nulls this field, so a call after teardown fetches
		// and binds a player again.
		if (sessionManager == null) {
			sessionManager = ChatVoicePlayer.getInstance();
			sessionManager.bindView(chatItems);
		}
	}

	/**
	 * Call this before attachList, which reads userId for the unread count, the session messages
	 * and the cell keys.
	 */
	public final void setUserId(int userId) {
		AppLog.debug("set user id %d", userId);
		this.userId = userId;
	}

	@Override
	public final void refresh() {
		needsReload = true;
	}

	final void removeReminder() {
		// reminderCell stays set after removal, and onResume removes the old cell before
		// addReminder appends a new one.
		if (reminderCell != null) {
			chatItems.removeItem(reminderCell);
		}

	}

	final void addReminder() {

		BBUserInfo info = UserInfoManager.getInstance().getUserInfo(userId);
		// Only a non-service user who is neither a buddy nor blacklisted gets a reminder, and each
		// call appends a new cell.
		if (!info.isService()
				&& !BuddyCache.getInstance().isBuddy(userId)
				&& !BuddyCache.getInstance().isBlacklisted(userId)) {
			BBChatMsgInfo newMessage;
			newMessage = new BBChatMsgInfo();
			newMessage.setFromId(userId);
			newMessage.setUserInfo(info);
			reminderCell = ChatCellFactory.getInstance().createCell("reminder",
					newMessage);
			chatItems.addItem(reminderCell);
		}
	}

	@Override
	public final void attachList(ListView view) {
		int page = 10;
		listView = view;
		listView.setAdapter(listAdapter);

		// Register data change observers.
		ChatEvents.getInstance().getChatArrivalNotCurrent()
				.addListener(contactListener);
		ChatEvents.getInstance().getChatRemoteAck()
				.addListener(blacklistListener);
		ChatEvents.getInstance().getChatServerAck()
				.addListener(presenceListener);
		ChatEvents.getInstance().getChatHistoryLoadMore()
				.addListener(friendListener);
		ChatEvents.getInstance().getChatMsgStateChanged()
				.addListener(groupListener);
		ChatEvents.getInstance().getChatChanged()
				.addListener(userChatChangeListener);

		EventBus2.getInstance().subscribe("user_info_arrive",
				userInfoListener);
		EventBus2.getInstance().subscribe("local_chat_arrived",
				localChatArrivedListener);
		EventBus2.getInstance().subscribe("buddy_list_change",
				buddyListListener);

		ChatEvents.getInstance().getVoiceNotePlay()
				.addListener(chatHistoryListener);
		ChatEvents.getInstance().getIncomingMsgPopupClicked()
				.addListener(dataListener);

		// assign data to be loaded.
		int unreadCount = UnreadManager.getInstance().getCountForUser(userId);
		// Unread messages close the chat in the manager and announce this user's unread change.
		// They also make the first load skip the unread divider.
		if (unreadCount > 0) {
			ChatMessageManager.getInstance().closeChat(userId);
			ChatUiEvents.getInstance().getUnreadChanged().fire(userId);
			loadedWithUnread = true;
		}

		// At least one page is requested: 3 unread ask for 10 messages, and 25 unread ask for 25.
		if (unreadCount < page) {
			unreadCount = page;
		}

		ChatMessageManager.getInstance().addSessionMessageId(userId,
				unreadCount);
		loadMessages();

	}

	@Override
	public final boolean isReady() {
		// Rebuilds only when the manager reports it added ten more session messages, and reports
		// ready either way.
		if (!ChatMessageManager.getInstance().addSessionMessageId(userId, 10)) {

			AppLog.debug("No need load data.");

		} else {
			loadMessages();
		}
		return true;
	}

	public final void loadMessages() {
		chatItems.clearItems();
		List<MessageHolder> messages = ChatMessageManager.getInstance()
				.getSessionMessages(userId);

		String chatTag = "chat." + userId;

		// pos is compared with i, which counts only non-null messages. For example, 12 messages
		// and headerCount 3 give pos 9, so the divider comes before the tenth message, and
		// headerCount 0 adds no divider.
		int pos = messages.size() - headerCount;
		int i = 0;

		// Format date.
		String prevDate = "";
		String currentDate;
		BBChatMsgInfo msg;
		for (MessageHolder item : messages) {
			msg = item.info;
			if (msg == null) {
				continue;
			}

			currentDate = TimeUtils.formatSlashDate(msg.getTimestamp());

			if (pos == i++ && headerCount != 0 && !loadedWithUnread) {
				chatItems.addItem(ChatCellFactory.getInstance().createCell(
						"unread_message", new BBChatMsgInfo()));
				headerCount++;
			}

			if (!currentDate.equals(prevDate)) {
				chatItems.addItem(ChatCellFactory.getInstance().createCell("date",
						msg));
				AppLog.debug("create date item host %s", currentDate);
				prevDate = currentDate;
				// i has already been incremented, so i - 1 is this message's index.
				if (i - 1 >= pos) {
					headerCount++;
				}
			}
			// A cell cached in item.tag is reused. Otherwise a new cell is built from the metatag
			// and keyed chat.<userId>, for example chat.42.
			if (item.tag == null) {
				String itemTag = msg.getMetatag();
				BuddyCell cell = ChatCellFactory.getInstance().createCell(
						itemTag, msg);
				cell.messageKey = chatTag;
				chatItems.addItem(cell);
			} else {
				chatItems.addItem((BuddyCell) item.tag);
			}
		}
		// The reminder goes after every message row, and clearList then notifies the list.
		addReminder();
		clearList();
		// Only the first load after an unread open fires keywords, taken from the last message's
		// sub-meta tag when it is not empty.
		if (loadedWithUnread && !messages.isEmpty()
				&& messages.get(messages.size() - 1).info != null) {
			loadedWithUnread = false;
			String rawText = messages.get(messages.size() - 1).info
					.getSubMetaTag();
			if (!TextUtils.isEmpty(rawText)) {
				ChatEvents.getInstance().getKeywordArrival().fire(rawText);
			}
		}
	}

	@Override
	public final void clearList() {
		listAdapter.notifyDataSetChanged();
		if (needsReload) {
			needsReload = false;
			scheduleReload();
		}
	}

	@Override
	public final void scrollToEnd() {
		// Tears down what attachList set up, and the listener removals match its registrations one
		// for one.
		ChatMessageManager.getInstance().clearSession(userId);
		if (background != null) {
			if (listView != null) {
				listView.setBackgroundDrawable(null);
			}

			background.recycle();
			background = null;
		}

		ChatEvents.getInstance().getChatChanged()
				.removeListener(userChatChangeListener);
		EventBus2.getInstance().unsubscribe("local_chat_arrived",
				localChatArrivedListener);
		ChatEvents.getInstance().getChatArrivalNotCurrent()
				.removeListener(contactListener);
		ChatEvents.getInstance().getChatRemoteAck()
				.removeListener(blacklistListener);
		ChatEvents.getInstance().getChatServerAck()
				.removeListener(presenceListener);
		ChatEvents.getInstance().getChatHistoryLoadMore()
				.removeListener(friendListener);
		ChatEvents.getInstance().getChatMsgStateChanged()
				.removeListener(groupListener);
		EventBus2.getInstance().unsubscribe("user_info_arrive",
				userInfoListener);
		EventBus2.getInstance().unsubscribe("buddy_list_change",
				buddyListListener);
		ChatEvents.getInstance().getVoiceNotePlay()
				.removeListener(chatHistoryListener);
		ChatEvents.getInstance().getIncomingMsgPopupClicked()
				.removeListener(dataListener);
		AppLog.debug("Free the BBChatViewHost:%s", toString());

		// Cancels a reload posted by scheduleReload so that it cannot run against a detached list.
		MainThread.getInstance().cancel(reloadRunnable);

		if (listView != null) {
			listView.setAdapter(null);
			listView = null;
		}
		reminderCell = null;

		if (sessionManager != null) {
			sessionManager.release();
			sessionManager = null;
		}
	}

	@Override
	public final void onResume() {
		// Re-creates the reminder for the current buddy status, then notifies the list.
		removeReminder();
		if (!BuddyCache.getInstance().isBuddy(userId)) {
			addReminder();
		}
		clearList();

		if (pendingMessage != null) {
			// Keywords fire only for a type 0 text.r message with a non-empty sub-meta tag, and
			// the pending message is cleared in every case.
			if ("text.r".equals(pendingMessage.getMetatag())
					&& pendingMessage.getType() == 0) {
				String keywords = pendingMessage.getSubMetaTag();
				if (!TextUtils.isEmpty(keywords)) {
					ChatEvents.getInstance().getKeywordArrival()
							.fire(keywords);
				}
			}
			pendingMessage = null;
		}
	}

	void scheduleReload() {
		needsReload = false;
		MainThread.getInstance().post(reloadRunnable);
	}

	@Override
	public final void setLoading(boolean loading) {
		if (loading) {
			scheduleReload();
		}
	}

	@Override
	public final boolean hasPendingData() {
		// Needs an attached listView. Visible positions minus header views become row indices,
		// clamped to the rows that exist: first 2, last 8, one header and 5 rows scan indices 1 to
		// 4.
		int firstVisible = listView.getFirstVisiblePosition()
				- listView.getHeaderViewsCount();
		int lastVisible = listView.getLastVisiblePosition()
				- listView.getHeaderViewsCount();
		int maxIdx = chatItems.getCount() - 1;
		int i = Math.max(0, firstVisible);
		if (i <= maxIdx) {
			for (maxIdx = Math.min(lastVisible, maxIdx); i <= maxIdx; i++) {
				if (((BuddyCell) chatItems.getItem(i)).isWhisperStored()) {
					return true;
				}
			}
		}
		return false;
	}

	protected final String getTimeTitle(int index) {
		// Returns null when index is past the last row or when the row is the unread divider.
		if (chatItems != null && chatItems.getCount() > index
				&& !(chatItems.getItem(index) instanceof UnreadMessageCell)) {
			return TimeUtils
					.formatDateShort(((BBChatMsgInfo) ((BuddyCell) chatItems
							.getItem(index)).getData()).getTimestamp());
		}
		return null;
	}
}
