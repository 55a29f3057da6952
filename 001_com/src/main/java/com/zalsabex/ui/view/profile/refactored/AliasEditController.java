/*
 * Edits the alias the local user gives another user. showAliasEditor opens a single-line popup
 * prefilled with the current alias, and submitAlias sends a change request tagged with a fresh
 * RequestId only when the text differs from the stored alias. The constructor registers
 * AliasSavedListener on the request-ack event, and that listener matches acks against
 * pendingAliasRequest, so unregisterAliasListener has to be called when the host view is freed.
 * Footer visibility goes through a general event: false is fired when the editor opens and true
 * from restoreFooter.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.text.InputType;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.model.RequestId;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.util.ResourceHelper;

public final class AliasEditController {
	/**
	 * -1 stands for no user: submitAlias then sends nothing and shows the error toast.
	 */
	final int userId;
	/**
	 * Read by AliasSavedListener once the save is acked; an empty value is stored there as a
	 * marker string instead.
	 */
	String aliasText;

	BBBaseCloseActionView hostView;
	private com.veltenex.event.Listener aliasSavedListener = new AliasSavedListener(this);

	private AliasUpdateListener aliasCallback;

	/**
	 * Replaced on every submitAlias call, so only the ack of the latest submission is acted on.
	 */
	RequestId pendingAliasRequest;

	/**
	 * Fires true whatever the arguments are, so the profile footer is shown again.
	 */
	static void restoreFooter(AliasEditController controller, boolean visible) {
		notifyAliasEditing(true);
	}

	static void submitAlias(AliasEditController controller, String alias) {
		controller.pendingAliasRequest = new RequestId();
		UserInfoManager userInfoManager = UserInfoManager.getInstance();
		int userId = controller.userId;
		RequestId request = controller.pendingAliasRequest;
		boolean sent;
		// Each branch that skips the request leaves sent false and ends in the error toast. For
		// example, submitting the stored alias unchanged counts as a failure here.
		if (userId != -1) {
			BBUserInfo userInfo = userInfoManager.getUserInfo(userId);
			// only send when the alias differs from the stored one
			if (alias != null && (userInfo.getAliasInfo() == null || !alias.equals(userInfo.getAliasInfo().getAlias()))) {
				RequestSender.getInstance();
				sent = RequestSender.changeBuddyNickname(userId, alias, request);
			} else {
				sent = false;
			}
		} else {
			sent = false;
		}
		// The wait overlay stays up until AliasSavedListener hides it on the matching ack.
		if (sent) {
			controller.hostView._displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
		} else {
			ToastManager.getInstance().showToastRes(R.string.hud_alias_update_error);
		}
	}

	public AliasEditController(BBBaseCloseActionView host, int userId) {
		this.userId = userId;
		this.hostView = host;
		AuthEvents.getInstance().getRequestAck().addListener(this.aliasSavedListener);
	}

	public final void showAliasEditor() {
		EditTextPopup editPopup = new EditTextPopup(this.hostView.getContext());
		editPopup.setTitle(ResourceHelper.getString(R.string.bt_alias_edit));
		BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(this.userId);
		String defaultValue = "";
		// Prefill only an alias that has not been cleared and whose source is 65550, the same
		// source AliasSavedListener saves with; otherwise the popup starts empty.
		if (userInfo.getAliasInfo() != null && !userInfo.getAliasInfo().isUserSetAliasCleared() && userInfo.getAliasInfo().getSource() == 65550) {
			defaultValue = userInfo.getAliasInfo().getAlias();
		}
		editPopup.setDefault(defaultValue);
		// The callback is created once and reused by later popups.
		if (this.aliasCallback == null) {
			this.aliasCallback = new AliasUpdateListener(this);
		}
		final int DEFAULT_CHAT_MAX_CHARACTERS = 16;
		editPopup.setMaxTextLength(DEFAULT_CHAT_MAX_CHARACTERS);
		editPopup.setCallBack(this.aliasCallback);
		editPopup.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		editPopup.showAtTop(this.hostView);
		// Passing false hides the footer while the popup is open.
		AliasEditController.notifyAliasEditing(false);
	}

	static void notifyAliasEditing(boolean hideFooter) {
		GeneralEvents.getInstance().getProfileFooterChangeVisibility().fire(hideFooter);
	}

	public final void unregisterAliasListener() {
		AuthEvents.getInstance().getRequestAck().removeListener(this.aliasSavedListener);
	}
}
