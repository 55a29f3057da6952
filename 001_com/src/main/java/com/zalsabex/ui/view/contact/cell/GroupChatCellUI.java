/*
 * The view for GroupChatCell: a RelativeLayout with a 50 dp group avatar on the left and a
 * single-line name to its right. createContentView fills the avatarView and nameView fields that
 * GroupChatCell.onBindData writes to. The menu host comes from the base view, and this class
 * empties it on detach.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.control.BBGroupAvatarControl;

final class GroupChatCellUI extends BTContactBaseItemUIView {
	BBGroupAvatarControl avatarView;
	final GroupChatCell cell;
	TextView nameView;

	GroupChatCellUI(GroupChatCell cell, Context context) {
		super(context);
		this.cell = cell;
	}

	@Override
	protected final View createContentView(Context context) {
		RelativeLayout rl = new RelativeLayout(context);
		// LinearLayout params are used, so the margins apply only within a LinearLayout parent.
		LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rlp.setMargins(spacingLarge, spacingMedium, spacingLarge, spacingMedium);
		rl.setLayoutParams(rlp);

		avatarView = new BBGroupAvatarControl(context);
		// The id is the anchor for the name's RIGHT_OF rule.
		avatarView.setId(R.id.avatarID);
		DisplayUtil.getInstance();
		int size = DisplayUtil.dpToPx(50);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size,
				size);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.rightMargin = spacingLarge;
		rl.addView(avatarView, lp);

		nameView = new TextView(context);
		nameView.setSingleLine();
        // Long group titles are cut to one line and end in an ellipsis.
        nameView.setEllipsize(TextUtils.TruncateAt.END);

		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        nameView.setTextAppearance(context, R.style.buddyitem_title);
		rl.addView(nameView, lp1);
		
		return rl;
	}
	
	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clearing the menu host on detach means a view that is attached again starts with its
		// menu closed.
		getMenuHost().removeAllViews();
	    getMenuHost().setVisibility(View.GONE);
	}
}
