/*
 * A contact-list row that shows a title, an icon, a numeric badge and a "new" marker, with values
 * taken from getTitle, getIconResId and getBadgeCount. isRightView and createUI pair this cell
 * with a BadgeCellUI view. onBindData then fills that view's fields. The defaults here give an
 * empty title, icon id 0 and a count of 0, which hides both the badge and the marker.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.ResourceHelper;

public class BadgeCell extends ContactCell {

	@Override
	public boolean isRightView(View view) {
		return view instanceof BadgeCellUI;
	}

	@Override
	public View createUI(Context context) {
		return (new BadgeCellUI(this, context));
	}

	@Override
	public void onClick(Context context) {
		super.onClick(context);
	}

	@Override
	public int getItemViewType() {
		return 6;
	}

	public String getTitle() {
		return "";
	}

	public int getIconResId() {
		return 0;
	}

	protected int getBadgeCount() {
		return 0;
	}

	/**
	 * The badge count picks one of three states. A count above 0 shows the badge: 3 shows "3", and
	 * 12 is capped to "10+". A count of -1 hides the badge and shows the new-icon view. A count of
	 * 0 hides both. Any other negative count also hides both.
	 */
	@Override
	public void onBindData(View v) {
        BadgeCellUI view = (BadgeCellUI) v;
        view.titleView.setText(getTitle());
        view.iconView.setImageDrawable(ResourceHelper.getDrawable(getIconResId()));
        int badgeCount = getBadgeCount();
        if (badgeCount > 0) {
            view.badgeView.setVisibility(View.VISIBLE);
            view.badgeView.setText(badgeCount >= 10 ? "10+" : Integer.toString(badgeCount));
        } else {
            view.badgeView.setVisibility(View.GONE);
        }
        if (badgeCount == -1)
            view.newIconView.setVisibility(View.VISIBLE);
        else
            view.newIconView.setVisibility(View.GONE);
	}

    /**
     * Computed once when the class loads, as 5 dp converted to pixels. BadgeCellUI uses it as the
     * left margin of its badge.
     */
    protected final static int badgeMargin;
    static {
    	DisplayUtil.getInstance();
        badgeMargin = DisplayUtil.dpToPx(5);
    }
}
