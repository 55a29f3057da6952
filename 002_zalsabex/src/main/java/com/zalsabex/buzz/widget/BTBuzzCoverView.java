/*
 * A FrameLayout header that shows a user's name, avatar and cover image, inflated from the cover
 * layout. Every constructor ends in init, which binds the three child controls, and each other
 * method delegates to them. setInfo fills all three, while refreshCoverId changes only the cover.
 * setEditable, setCallback and registerCallback pass straight through to the cover control.
 */
package com.zalsabex.buzz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.CoverCallback;

public class BTBuzzCoverView extends FrameLayout{
	private TextView mName;
	private BBUserAvatarControl mAvatar;
	private BBCoverControl mCover;
	
	public BTBuzzCoverView(Context context) {
		super(context);
		init(context);
	}
	
	public BTBuzzCoverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public BTBuzzCoverView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context) {
		inflate(context, R.layout.bt_buzz_cover_layout, this);
		mAvatar = (BBUserAvatarControl) findViewById(R.id.dl_item_avatar);
		mName = (TextView) findViewById(R.id.dl_item_username);
		mCover = (BBCoverControl) findViewById(R.id.dl_cover);
	}
	
	/**
	 * The avatar and cover arrive as long ids that are separate from the int userId, which the
	 * avatar control also receives.
	 */
	public void setInfo(int userId, String name, long avatar, long cover) {
		mName.setText(name);
		mAvatar.setUserId(userId);
		mAvatar.setAvatarId(avatar);
		mCover.setCoverId(cover);
	}

	public void setEditable(boolean b) {
		mCover.setEditable(b);
	}

	public void setCallback(CoverCallback callback) {
		mCover.setCallback(callback);
	}

	public void refreshCoverId(long coverId) {
		mCover.setCoverId(coverId);
	}
	
	/**
	 * This calls a static method on BBCoverControl, so it does not act on this view's mCover in
	 * particular.
	 */
	public void onShowView() {
		BBCoverControl.onShow();
	}

	public void registerCallback() {
		mCover.registerCallback();
	}
}
