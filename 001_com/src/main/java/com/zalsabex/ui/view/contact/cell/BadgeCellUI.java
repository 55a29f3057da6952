/*
 * Builds the view for a BadgeCell: a RelativeLayout holding a 50 dp icon on the left, a title to
 * its right, and a badge and "new" icon on the right. createContentView runs from the base view
 * and stores each child in a package field. BadgeCell.onBindData later writes to those fields, so
 * they must be set before any bind.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.control.BBBadgeView;
import com.veltenex.util.ResourceHelper;

final class BadgeCellUI extends BTContactBaseItemUIView {
	final BadgeCell cell;
    TextView titleView;
    ImageView iconView;
    ImageView newIconView;
	BBBadgeView badgeView;
    
    BadgeCellUI(BadgeCell cell, Context context) {
        super(context);
        this.cell = cell;
    }

    @Override
    protected final View createContentView(Context context) {
    	RelativeLayout rl = new RelativeLayout(context);
    	// LinearLayout params are used, so the margins take effect only if the base view adds this
    	// content to a LinearLayout.
    	LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	rlp.setMargins(spacingLarge, spacingMedium, spacingLarge, spacingMedium);
    	rl.setLayoutParams(rlp);

    	iconView = new ImageView(context);
    	// The id lets the title's RIGHT_OF rule place the title after the icon.
    	iconView.setId(R.id.avatarID);
    	DisplayUtil.getInstance();
        int size = DisplayUtil.dpToPx(50);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.rightMargin = spacingLarge;
        rl.addView(iconView, lp);

        titleView = new TextView(context);
        titleView.setId(R.id.nameID);

        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        titleView.setTextAppearance(context, R.style.buddyitem_title);
        rl.addView(titleView, lp1);

        badgeView = new BBBadgeView(context);
        // BadgeCell already turns counts of 10 and above into "10+" text, and this limit is also
        // set on the badge control.
        badgeView.setMaxNumber(10);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp2.addRule(RelativeLayout.CENTER_VERTICAL);
        lp2.setMargins(BadgeCell.badgeMargin, 0, 0, 0);
        badgeView.setMinWidth(spacingMedium * 2);
        rl.addView(badgeView, lp2);
        
        newIconView = new ImageView(context);
        newIconView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_new_small));
        // The same lp2 instance is reused here, so the new icon sits at the same right-centered
        // spot as the badge. Any later change to lp2 moves both views. Only one of them is visible
        // after a bind, unless the count is not -1, in which case the marker is gone anyway.
        rl.addView(newIconView, lp2);
        return rl;
    }
}
