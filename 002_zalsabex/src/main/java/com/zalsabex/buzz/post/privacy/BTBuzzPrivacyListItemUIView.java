/*
 * Builds one row of the shared-with list: a padded horizontal strip holding a 50 dp avatar with a
 * single-line name label beside it. setUserInfo fills both from a user record, and detaching from
 * the window hands the view to ViewCleaner.recycle.
 */
package com.zalsabex.buzz.post.privacy;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.zalsabex.buzz.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.DimenValues;
import com.veltenex.ui.control.BBUserAvatarBasicControl;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ViewCleaner;
import com.ixtefen.android.widget.BTextView;

class BTBuzzPrivacyListItemUIView extends LinearLayout {
	protected static final int MP = LinearLayout.LayoutParams.MATCH_PARENT;
	protected static final int WC = LinearLayout.LayoutParams.WRAP_CONTENT;

	/**
	 * Converted once when the class loads and used for both the avatar's width and its height.
	 */
	private static final int dp50 = DisplayUtil.dpToPx(50);

	private BBUserAvatarBasicControl avatar;
	private BTextView nameLabel;

	public BTBuzzPrivacyListItemUIView(Context context) {
		super(context);
		__init(context);
	}

	private void __init(Context context) {
		// AbsListView params are used because the row is given to a list view directly as an item
		// view.
		setLayoutParams(new AbsListView.LayoutParams(MP, WC));
		setGravity(Gravity.LEFT);
		setOrientation(VERTICAL);

		View contentView = _createContentUIView(context);
		if (contentView != null) {
			addView(contentView);
		}
	}

	protected View _createContentUIView(Context context) {
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setPadding(DimenValues.ITEM_PADDING, DimenValues.ITEM_PADDING, DimenValues.ITEM_PADDING, DimenValues.ITEM_PADDING);

		avatar = new BBUserAvatarBasicControl(context);
		avatar.setId(R.id.avatarID);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp50, dp50);
		lp.rightMargin = DimenValues.AVATAR_MARGIN;
		ll.addView(avatar, lp);

		nameLabel = new BTextView(context);
		nameLabel.setId(R.id.nameID);
		nameLabel.setSingleLine();
		nameLabel.setEllipsize(TextUtils.TruncateAt.END);
		// The width wraps the text and the height matches the row, so vertical centering lines the
		// name up with the avatar.
		lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		nameLabel.setGravity(Gravity.CENTER_VERTICAL);
		nameLabel.setTextAppearance(context, R.style.buddyitem_title);
		ll.addView(nameLabel, lp);

		return ll;
	}

	@Override
	protected void onDetachedFromWindow() {
		ViewCleaner.recycle(this);
		super.onDetachedFromWindow();
	}

	/**
	 * Relies on the constructor having built the avatar and label; userInfo must not be null.
	 */
	public void setUserInfo(BBUserInfo userInfo) {
		nameLabel.setText(userInfo.getDisplayName());
		avatar.setUserId(userInfo.getUserId());
	}
}
