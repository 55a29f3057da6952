/*
 * Row view for one shared user, built in code: a padded horizontal strip with a 50 dp avatar
 * followed by a single-line name, wrapped in a vertical layout sized for a list. bind fills both
 * parts from a user info. onDetachedFromWindow clears the row through ViewCleaner.
 */
package com.zalsabex.ui.view.buzz.post.privacy;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ViewCleaner;
import com.veltenex.ui.control.BBUserAvatarBasicControl;
import com.veltenex.util.DimensionConstants;

final class UserRowView extends LinearLayout {
	private TextView nameView;
	private BBUserAvatarBasicControl avatar;

	private static final int avatarSize;

	static {
		// Runs once when the class loads, calling DisplayUtil.init before dp; the resulting size
		// is shared by every row.
		DisplayUtil.init();
		avatarSize = DisplayUtil.dp(50);

	}

	public UserRowView(Context context) {
		super(context);
		// AbsListView layout params match the list that hosts these rows.
		setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		setGravity(Gravity.LEFT);
		setOrientation(LinearLayout.VERTICAL);
        LinearLayout horizon = new LinearLayout(context);
        horizon.setOrientation(LinearLayout.HORIZONTAL);
        horizon.setPadding(DimensionConstants.sizeFive, DimensionConstants.sizeFive, DimensionConstants.sizeFive, DimensionConstants.sizeFive);
		
		avatar = new BBUserAvatarBasicControl(context);
        avatar.setId(R.id.avatarID);
        LayoutParams avatarParams = new LayoutParams(avatarSize, avatarSize);
        avatarParams.rightMargin = DimensionConstants.sizeTen;
        horizon.addView(avatar, avatarParams);
        
        nameView = new TextView(context);
        nameView.setId(R.id.nameID);
        // Long names are cut to one line that ends in an ellipsis.
        nameView.setSingleLine();
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        nameView.setGravity(Gravity.CENTER_VERTICAL);
        nameView.setTextAppearance(context, R.style.buddyitem_title);
        horizon.addView(nameView, nameParams);

        addView(horizon);		
	}

	@Override
    protected final void onDetachedFromWindow() {
        // Cleanup runs before the superclass detach handling.
        ViewCleaner.clean(this);
        super.onDetachedFromWindow();
    }

	public final void bind(BBUserInfo buddy) {
		nameView.setText(buddy.getDisplayName());
		avatar.setUserId(buddy.getUserId());
	}

}
