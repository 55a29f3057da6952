package com.veltenex.media;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The loaded messages of one buddy chat, oldest first: pages of older messages are loaded from the
 * database as the chat scrolls back, new ones appended, and all dropped by {@link #release()}.
 */
final class ChatSession {

	private final int userId;
	private final List<MessageHolder> items = new ArrayList<MessageHolder>();

	ChatSession(int userId) {
		this.userId = userId;
	}

	final List<MessageHolder> getItems() {
		return items;
	}

	/**
	 * Loads up to count messages older than the oldest one loaded (the newest ones at first).
	 *
	 * @return true if any were loaded
	 */
	final boolean loadOlderMessages(int count) {
		long before = items.isEmpty() ? 0L : items.get(0).info.getRecordId();
		List<BBChatMsgInfo> older = UserDatabase.getInstance().queryChatHistory(userId, before, Long.valueOf(count));
		if (older == null || older.isEmpty()) {
			return false;
		}
		// The query gives the newest first; they go in front of the loaded ones, oldest first.
		for (BBChatMsgInfo info : older) {
			MessageHolder holder = new MessageHolder(info);
			if (!items.contains(holder)) {
				items.add(0, holder);
			}
		}
		return true;
	}

	/**
	 * Stores a message under the chat's user (the stored userid and the send target), unless it
	 * names one, and appends it as the newest; one with the id of a message in the chat (the
	 * placeholder a picture shows while it is prepared) takes that message's place.
	 *
	 * @return true (the message is stored)
	 */
	final boolean addMessage(BBChatMsgInfo message) {
		MessageHolder holder = new MessageHolder(message);
		if (message.getUserInfo() == null) {
			message.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
		}
		UserDatabase.getInstance().chatDao.save(message);
		int index = items.indexOf(holder);
		if (index >= 0) {
			items.set(index, holder);
		} else {
			items.add(holder);
		}
		return true;
	}

	/** The name of the buddy, shown as the chat's caption. */
	final String getDisplayName() {
		return UserInfoManager.getInstance().getUserInfo(userId).getDisplayName();
	}

	/** Deletes every message of the chat with the given user. */
	final void clearConversation(int sessionId) {
		UserDatabase.getInstance().chatDao.deleteByUserId(sessionId);
		items.clear();
	}

	final void deleteMessage(long msgId) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).info.getMsgid() == msgId) {
				items.remove(i);
				break;
			}
		}
		try {
			UserDatabase.getInstance().dbHelper.getChatMsgDao().deleteById(msgId);
		} catch (SQLException e) {
			AppLog.logException(e);
		}
	}

	/** Drops the loaded messages; the next page loads start again from the newest. */
	final void release() {
		for (MessageHolder holder : items) {
			holder.tag = null;
			UserDatabase.getInstance().detach(holder.info);
		}
		items.clear();
	}
}
