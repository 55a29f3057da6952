/*
 * Lays out one user row in code. A vertical container holds a horizontal row with a square avatar,
 * a gap, then a one-line name. bindUserInfo fills both from a BBUserInfo. On detach, the view goes
 * through ViewCleaner before the base detach runs.
 */
package com.zalsabex.ui.view.chat.tag.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.DimensionConstants;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ViewCleaner;

final class UserTagView 
extends
	LinearLayout {
	
	/**
	 * Avatar side length in pixels, converted once from 40dp when the class loads and shared by
	 * all rows.
	 */
	private static final int avatarSize;
	
	static {
		DisplayUtil.getInstance();
		avatarSize = DisplayUtil.dpToPx(40);
	}
	
	private TextView nameView;
    private BBUserAvatarControl avatarView;

    public UserTagView(Context context)
    {
        super(context);
        // AbsListView.LayoutParams are used because the row sits directly in a ListView.
        setLayoutParams(new AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.FILL_PARENT, android.widget.AbsListView.LayoutParams.FILL_PARENT));
        setGravity(android.view.Gravity.LEFT);
        setOrientation(android.widget.LinearLayout.VERTICAL);
        LinearLayout lr2 = new LinearLayout(context);
        lr2.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        lr2.setPadding(DimensionConstants.sizeTwo, DimensionConstants.sizeTwo, DimensionConstants.sizeTwo, DimensionConstants.sizeTwo);
        avatarView = new BBUserAvatarControl(context);
        // Kept non-clickable so a tap on the avatar reaches the list row and triggers item
        // selection.
        avatarView.setClickable(false);
        avatarView.setId(R.id.avatarID);
        
        // The avatar gets a square avatarSize box; its right margin separates it from the name.
        LayoutParams avatarParams =  new android.widget.LinearLayout.LayoutParams(avatarSize, avatarSize);
        avatarParams.rightMargin = DimensionConstants.sizeTen;
        lr2.addView(avatarView, avatarParams);
        
        nameView = new TextView(context);
        nameView.setId(R.id.nameID);
        nameView.setSingleLine();
        // Long names stay on one line and are cut with an ellipsis at the end.
        nameView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        // The name fills the row's height, so CENTER_VERTICAL lines its text up with the middle of
        // the avatar.
        LayoutParams nameParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.FILL_PARENT);
        nameView.setGravity(Gravity.CENTER_VERTICAL);
        nameView.setTextAppearance(context, R.style.usertag_title);
        lr2.addView(nameView, nameParams);

        addView(lr2);
    }
	
	@Override
    protected final void onDetachedFromWindow() {
        // The cleaner runs before super.onDetachedFromWindow.
        ViewCleaner.clean(this);
        super.onDetachedFromWindow();
    }
	
	public final void bindUserInfo(BBUserInfo m_data) {
        // m_data must be non-null; its display name and user id are read without checks.
        nameView.setText(m_data.getDisplayName());
        avatarView.setUserId(m_data.getUserId());
    }
}
