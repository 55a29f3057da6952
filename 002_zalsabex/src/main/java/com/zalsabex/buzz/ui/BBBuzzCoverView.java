/*
 * Composite view that inflates the bt_buzz_cover layout and keeps references to its cover, avatar
 * and user name controls. Each public method forwards to one or more of those controls, so the
 * constructor must have run the inflation before any of them is used.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.ListViewStyle;
import com.veltenex.ui.control.CoverCallback;

public class BBBuzzCoverView extends FrameLayout {
	private BBCoverControl mCover;
	private BBUserAvatarControl mAvatar;
	private TextView mName;

	public BBBuzzCoverView(Context context) {
		this(context, null);
	}

	public BBBuzzCoverView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The layout must be inflated into this view before findViewById can locate the three
		// child controls.
		inflate(context, R.layout.bt_buzz_cover, this);
		mAvatar = (BBUserAvatarControl) this.findViewById(R.id.dl_item_avatar);
		mName = (TextView) this.findViewById(R.id.dl_item_username);
		mCover = (BBCoverControl) this.findViewById(R.id.dl_cover);
	}

	/**
	 * Sets the name text, the avatar's user id and avatar id, and the cover id in one call.
	 */
	public void setInfo(int uid, String name, long avatar, long cover) {
		mName.setText(name);
		mAvatar.setUserId(uid);
		mAvatar.setAvatarId(avatar);
		mCover.setCoverId(cover);
	}

	public void setShowMode(ListViewStyle pStyle) {
		this.mAvatar.setShowMode(pStyle);
	}

	public void setEditable(boolean pEdit) {
		mCover.setEditable(pEdit);
	}

	public void setCallback(CoverCallback pCallback) {
		mCover.setCallback(pCallback);
	}

	/**
	 * Updates only the cover id and leaves the name and avatar unchanged.
	 */
	public void refreshCoverId(long pCoverId) {
		mCover.setCoverId(pCoverId);
	}

	public void onShowView() {
		// Calls a static method on BBCoverControl rather than acting on this view's own cover
		// instance.
		BBCoverControl.onShow();
	}

	public void registerCallback() {
		mCover.registerListener();
	}
}
