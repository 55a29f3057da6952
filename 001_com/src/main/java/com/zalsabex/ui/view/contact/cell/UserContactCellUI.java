/*
 * The view for UserContactCell: a RelativeLayout with a 50 dp avatar on the left and a name beside
 * it. createContentView fills avatarView and nameView. UserContactCell.onBindData and
 * RefreshUserTask write to those fields, so both depend on this method having run first.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.control.BBAvatarControl2;

final class UserContactCellUI extends BTContactBaseItemUIView {
	BBAvatarControl2 avatarView;
	final UserContactCell cell;
	TextView nameView;

	UserContactCellUI(UserContactCell cell, Context context) {
		super(context);
		this.cell = cell;
	}

	@Override
	protected final View createContentView(Context context) {
		RelativeLayout rl = new RelativeLayout(context);
		LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rlp.setMargins(spacingLarge, spacingMedium, spacingLarge, spacingMedium);
		rl.setLayoutParams(rlp);
		avatarView = new BBAvatarControl2(context);
		// The id is the anchor for the name's RIGHT_OF rule.
		avatarView.setId(R.id.avatarID);
		DisplayUtil.getInstance();
		int size = DisplayUtil.dpToPx(50);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.rightMargin = spacingLarge;
		rl.addView(avatarView, lp);
		
		nameView = new TextView(context);
		nameView.setId(R.id.nameID);
	
        
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        // Unlike the group row, the name is not limited to a single line or ellipsized.
        nameView.setTextAppearance(context, R.style.buddyitem_title);
        rl.addView(nameView, lp1);
		return rl;
		
	}
}
