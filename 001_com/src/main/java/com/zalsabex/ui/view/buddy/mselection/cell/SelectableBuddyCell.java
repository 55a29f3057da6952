/*
 * Builds the row view of a selectable buddy: a checkbox, a 50 dp avatar, the name and a signature
 * bubble laid out in a RelativeLayout. Checkbox changes go to CheckedChangeListener, which reads
 * the bound SelectableBuddyItem from the view tag, and reset() toggles the checkbox so a row tap
 * acts like tapping the box.
 */
package com.zalsabex.ui.view.buddy.mselection.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.chat3.DisplayUtil;

final class SelectableBuddyCell extends BTContactBaseItemUIView {
	/**
	 * These four views are filled by SelectableBuddyItem.onBindData and AvatarRefreshTask.
	 */
	BBAvatarControl2 avatarView;
	TextView nameLabel;
	TextView signatureLabel;
	CheckBox checkBox;
	
	final SelectableBuddyItem item;
	
	SelectableBuddyCell(final SelectableBuddyItem item, final Context context) {
		super(context);
		this.item = item;
	}

	@Override
	protected final View createContentView(final Context context) {
		LinearLayout.LayoutParams params = null;
		RelativeLayout.LayoutParams relativeParams = null;

		RelativeLayout contentLayout = new RelativeLayout(context);
		params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(this.spacingLarge, this.spacingMedium, this.spacingLarge, this.spacingMedium);
		contentLayout.setLayoutParams(params);

		//check box add
		checkBox = new CheckBox(context);
		relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		relativeParams.rightMargin = spacingLarge;
		relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// The id lets the avatar be placed right of the checkbox through RIGHT_OF.
		checkBox.setId(R.id.checkboxID);
		checkBox.setButtonDrawable(R.drawable.zalsabex_checkbox_bg_style);
		// A focusable child in a ListView row keeps the row from receiving item clicks, so
		// BuddyItemClickListener would never fire.
		checkBox.setFocusable(false);
		checkBox.setFocusableInTouchMode(false);
		
		contentLayout.addView(checkBox, relativeParams);
		
		CompoundButton.OnCheckedChangeListener listener = new CheckedChangeListener(this);
		
		checkBox.setOnCheckedChangeListener(listener);
		
		avatarView = new BBAvatarControl2(context);
		avatarView.setId(R.id.avatarID);
		// 50 dp converted to pixels for the screen density.
		int iconSize = DisplayUtil.getInstance().dpToPx(50);
		relativeParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		relativeParams.addRule(RelativeLayout.RIGHT_OF, R.id.checkboxID);
		relativeParams.rightMargin = spacingLarge;
		contentLayout.addView(avatarView, relativeParams);

		nameLabel = new TextView(context);
		nameLabel.setId(R.id.nameID);
		relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		relativeParams.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
		// The name stops left of the signature label, which takes timeLabelID, so long names wrap
		// or ellipsize instead of running under it.
		relativeParams.addRule(RelativeLayout.LEFT_OF, R.id.timeLabelID);
		nameLabel.setTextAppearance(context, R.style.buddyitem_title);
		nameLabel.setMaxLines(2);
		nameLabel.setEllipsize(TextUtils.TruncateAt.END);
		relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		contentLayout.addView(nameLabel, relativeParams);

		signatureLabel = new TextView(context);
		signatureLabel.setId(R.id.timeLabelID);
		signatureLabel.setEllipsize(TextUtils.TruncateAt.END);
		signatureLabel.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.status_bubble));
		// Caps the bubble at 120 dp wide; longer text ellipsizes within its two lines.
		signatureLabel.setMaxWidth(DisplayUtil.getInstance().dpToPx(120));
		signatureLabel.setGravity(Gravity.CENTER_VERTICAL);
		signatureLabel.setTextAppearance(context, R.style.small_font_style);
		signatureLabel.setMaxLines(2);
		relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// Pinned to the right edge, so the name fills the space between avatar and bubble.
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		contentLayout.addView(signatureLabel, relativeParams);
		return contentLayout;
	}

	/**
	 * Last check state seen by the listener or set by binding; a change event posts only when the
	 * new state differs from it.
	 */
	boolean selected = false;

	
	
	public final void setChecked(boolean ischecked) {
		checkBox.setChecked(ischecked);
	}

	@Override
	public final void reset() {
		// Toggling goes through setChecked, so the change listener fires as if the user had tapped
		// the box.
		setChecked(!checkBox.isChecked());
	}
}
