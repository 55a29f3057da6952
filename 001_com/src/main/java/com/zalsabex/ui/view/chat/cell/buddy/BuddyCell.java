/*
 * Base for chat rows drawn with the local user's avatar and id. The row keeps a BBChatMsgInfo in
 * the inherited m_data and a ChatItem that createCellData builds from it; the base createCellData
 * returns null and subclasses override it. onBindData fills a BBBaseItemUIView with the time, the
 * send-state icon, the whisper state and the local user's avatar and id, then setupLongClick
 * attaches a ChatMenuHandler and a long-press listener. The listener classes in this package share
 * the menuView and menuCallback fields. This means setupLongClick must have run before any click
 * handler reads menuView. Subclasses add entries through addMenuItems and react to choices through
 * onMenuItemSelected.
 */
package com.zalsabex.ui.view.chat.cell.buddy;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.view.BBBaseItemUIView;
import com.zalsabex.ui.view.chat.cell.view.menu.ChatMenuHandler;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.media.MsgStateIcons;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.TimerManager;
import com.veltenex.ui.base.BaseItem;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

public abstract class BuddyCell extends BaseItem {

	public String messageKey;
	public ChatItem cellData;

	public BuddyCell() {
	}

	@Override
	public void setData(Object data) {
		this.bindMessage((BBChatMsgInfo) data);
	}

	public final ChatItem getCellData() {
		return this.cellData;
	}

	/**
	 * Stores the message through the parent setData, then rebuilds cellData so that it matches the
	 * new message. It stays null unless a subclass overrides createCellData.
	 */
	public final void bindMessage(BBChatMsgInfo message) {
		super.setData(message);
		this.cellData = createCellData();
	}

	protected void addMenuItems(PopupMenu menu) {
	}

	protected void onMenuItemSelected(Object data) {
	}

	protected boolean isLongClickEnabled() {
		return true;
	}

	/**
	 * Returns early when clickableView is null, and in that case menuView is not set. The handler
	 * is rebuilt on every call with the current cellData. The long-press listener is attached only
	 * when isLongClickEnabled returns true, which is the default.
	 */
	protected final void setupLongClick(View clickableView,
			final View uiView) {
		if (clickableView == null) {
			return;
		}

		this.menuView = new ChatMenuHandler(clickableView.getContext(),
				this.cellData);
		if (this.isLongClickEnabled()) {
			clickableView.setOnLongClickListener(new LongPressListener(
					this, uiView));
		}
	}

	protected ChatItem createCellData() {
		return null;
	}

	@Override
	public void onBindData(View view) {
		BBBaseItemUIView uiView = (BBBaseItemUIView) view;
		// cellData can still be null here if createCellData returned null during bindMessage.
		// Building it again keeps the view tag and the menu handler in step with the message.
		if (this.cellData == null) {
			this.cellData = this.createCellData();
		}
		// The second argument is true only when the sub meta tag is exactly "gif".
		uiView.setTimeStamp(TimeUtils.formatTimeOnly(((BBChatMsgInfo) this.m_data).getTimestamp()), "gif".equals(((BBChatMsgInfo) this.m_data).getSubMetaTag()));
		uiView.setSendingStatus(MsgStateIcons.getInstance().getIconRes(
				((BBChatMsgInfo) this.m_data).getState()));
		uiView.setTag(this.cellData);
		// Whisper state is cleared first because views are reused, and it is set again only for
		// type 1 messages.
		uiView.clearWhisper();
		if (((BBChatMsgInfo) this.m_data).getType() == 1) {
			uiView.setMessageKey(this.getWhisperMessageKey2());
			// For a type 1 message, the whisper flag is true only when the message state is 2.
			uiView.setWhisper2(((BBChatMsgInfo) this.m_data).getState() == 2);
		}

		// In states 3 and 4 the send-status icon becomes clickable and opens the popup menu
		// through ClickListener. Every other state passes a null listener instead, so a reused
		// view does not keep a handler set for an earlier state.
		if (((BBChatMsgInfo) this.m_data).getState() == 3
				|| ((BBChatMsgInfo) this.m_data).getState() == 4) {
			ViewHelper.setOnClick(view, R.id.sendStatusID, new ClickListener(
					this));
		} else {
			ViewHelper.setOnClick(view, R.id.sendStatusID, (View.OnClickListener) null);
		}

		uiView.setAvatar(MyUserInfoManager.getInstance().getCover());
		uiView.setUserId(MyUserInfoManager.getInstance()
				.getUserId());
		this.setupLongClick(uiView.getClickableView(), view);
	}

	/**
	 * True while TimerManager reports a remaining time of zero or more for this message's whisper
	 * key.
	 */
	public final boolean isWhisperStored() {
		return TimerManager.getInstance().getRemainingTime(
				this.getWhisperMessageKey2()) >= 0;
	}

	public String getWhisperMessageKey2() {
		return ((BBChatMsgInfo) this.m_data).getWhisperMessageKey();
	}

	protected ChatMenuHandler menuView;
	MenuCallback menuCallback;
}
