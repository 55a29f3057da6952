/*
 * Shows the club owner row with a label, a value text and an avatar, each filled through a setter
 * after onCreate has looked up its view.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceUtil;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;
import com.ixtefen.android.widget.BTextView;

public class BTClubProfileOwnerItemView extends BBProfileSingleLineItemView implements View.OnClickListener
{

	private BTextView mLabelView;
	
	private BTextView mValueView;
	
	private BBAvatarControl2 mAvatarView;

	public BTClubProfileOwnerItemView(Context context)
	{
		super(context);
		// The row is its own click listener, but onClick has an empty body, so taps have no
		// effect.
		this.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Context context)
	{
		LayoutParams params = initLayoutParams();
		View view = inflate(context, R.layout.bt_club_profile_owner_item_view, null);
		addView(view, params);
		mLabelView = (BTextView) findViewById(R.id.label);
		mValueView = (BTextView) findViewById(R.id.value);
		mAvatarView = (BBAvatarControl2) findViewById(R.id.avatar_control);
	}

	@Override
	public void setLabel(int resID)
	{
		mLabelView.setText(ResourceUtil.getString(resID));
	}

	@Override
	public void setValue(String value)
	{
		mValueView.setText(value);
	}
	
	/**
	 * Passes the id straight to the avatar control, which onCreate must already have looked up.
	 */
	public void setAvatarId(long avatarId) {
		mAvatarView.setAvatarId(avatarId);
	}

	@Override
	public void onClick(View view) {
		
	}

}
