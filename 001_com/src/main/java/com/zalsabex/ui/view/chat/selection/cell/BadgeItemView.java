/*
 * Row view for badge cells: builds a margin-inset pane with a 50dp avatar on the left, a name to
 * its right, and a badge placed right after the name, all centred vertically. The avatar, name and
 * badge views are package-visible so BadgeSelectionCell can fill them directly in onBindData.
 * createContentView runs from the base constructor, before owner is assigned, so it must not use
 * owner.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.control.BBBadgeView;

final class BadgeItemView extends BTContactBaseItemUIView
{
	final BadgeSelectionCell owner;
	/**
	 * Assigned in createContentView during the base constructor; giving these fields initializers
	 * would null them out once that constructor returns.
	 */
	ImageView avatarView;
	TextView nameView;
	BBBadgeView badgeView;
	
	BadgeItemView(BadgeSelectionCell badgeSelectionCell, Context context)
	{
		super(context);
		this.owner = badgeSelectionCell;
	}

	@Override
	protected final View createContentView(Context context)
	{
		RelativeLayout pane = new RelativeLayout(context);
		LinearLayout.LayoutParams paneParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paneParams.setMargins(spacingLarge, spacingMedium, spacingLarge, spacingMedium);
		pane.setLayoutParams(paneParams);

		avatarView = new ImageView(context);
		avatarView.setId(R.id.avatarID);
		
		DisplayUtil.getInstance();
		int avatarSize = DisplayUtil.dpToPx(50);
		RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
		avatarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		avatarParams.rightMargin = spacingLarge;
		pane.addView(avatarView, avatarParams);

		nameView = new TextView(context);
		// Needed so the badge can be placed RIGHT_OF the name.
		nameView.setId(R.id.nameID);
		RelativeLayout.LayoutParams titlePars = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titlePars.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
		titlePars.addRule(RelativeLayout.CENTER_VERTICAL);
		nameView.setTextAppearance(context, R.style.buddyitem_title);
		pane.addView(nameView, titlePars);

		badgeView = new BBBadgeView(context);
		badgeView.setMaxNumber(10);
        final RelativeLayout.LayoutParams badgePars = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        badgePars.addRule(RelativeLayout.RIGHT_OF, R.id.nameID);
        badgePars.addRule(RelativeLayout.CENTER_VERTICAL);
        badgePars.setMargins(spacingSmall, 0, 0, 0);
        // Twice the 8dp medium spacing, so the badge is at least 16dp wide.
        badgeView.setMinWidth(spacingMedium * 2);
		pane.addView(badgeView, badgePars);

		return pane;
	}
}
