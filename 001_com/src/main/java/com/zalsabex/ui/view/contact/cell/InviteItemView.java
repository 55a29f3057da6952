/*
 * Row view for the invite cell: a centered, styled tell-a-friend title inside a container with 10
 * dp side margins and 8 dp top and bottom margins.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

final class InviteItemView extends BTContactBaseItemUIView {

	final InviteFriendCell owner;

	private TextView titleView;

	public InviteItemView(InviteFriendCell owner, Context context) {
		super(context);

		this.owner = owner;
	}
	
	@Override
	protected final View createContentView(Context context) {
		LinearLayout containerLayout = new LinearLayout(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);	
		layoutParams.setMargins(spacingLarge, spacingMedium, spacingLarge, spacingMedium);
		containerLayout.setLayoutParams(layoutParams);
		
		titleView = new TextView(context);
		titleView.setId(R.id.nameID);
		LinearLayout.LayoutParams usernameLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// The title adds 10 dp margins on every side inside the container, on top of the
		// container's own margins.
		usernameLayoutParams.setMargins(spacingLarge, spacingLarge, spacingLarge, spacingLarge);
		// The text is set once when the view is built; InviteFriendCell.onBindData does not change
		// it.
		titleView.setText(ResourceHelper.getString(R.string.bt_tell_a_friend));
		titleView.setTextAppearance(context, R.style.contact_share_title);
		titleView.setGravity(Gravity.CENTER);
		containerLayout.addView(titleView, usernameLayoutParams);

		return containerLayout;
	}
}
