/*
 * A single-user contact row. onBindData shows the user's cached name and avatar and tags the view
 * with the user id. If the cached info is out of date, it asks UserInfoManager for new info and
 * passes a RefreshUserTask that repaints the row. That task checks the tag, so a late reply cannot
 * overwrite a recycled row. showMenu and hideMenu manage a message/profile inline menu, and picks
 * are handled by UserMenuCallback.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.item.UserItem;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.control.menu.BTInlineMenuView;
import com.veltenex.ui.control.menu.MenuCallback;
import com.veltenex.util.ResourceHelper;

public class UserContactCell extends ContactCell {

	/**
	 * One callback per cell. It reads the cell's current data when a menu item is clicked.
	 */
	private MenuCallback menuCallback = new UserMenuCallback(this);

	@Override
	public boolean isRightView(View view) {
		return view instanceof UserContactCellUI;
	}

	@Override
	public View createUI(Context context) {
		return (new UserContactCellUI(this, context));
	}

	@Override
	public int getItemViewType() {
		return 5;
	}

	@Override
	public void onBindData(View v) {
		
		UserContactCellUI view = (UserContactCellUI) v;

		/* Request the user info again if the cached one is not valid */
		BBUserInfo user = ((UserItem)getData()).getUser();
		final Integer userId = user.getUserId();

		// The tag must be set before the request below, so RefreshUserTask can tell whether the
		// view still belongs to this user when it runs.
		view.setTag(userId);
		
		if (!user.isValidVersion()) {
			// The cached values are still shown below right away; the task updates the row only if
			// the reply arrives while the tag still matches.
			UserInfoManager.getInstance().requestUserInfo(userId,
					new RefreshUserTask(this, view, userId));
		}
		
		view.nameView.setText(user.getDisplayName());
		view.avatarView.setPublicAvatarType(user.isService());
		// The avatar is read from UserInfoManager's copy, not from the item's user object.
		view.avatarView.setAvatarId(UserInfoManager.getInstance().getUserInfo(user.getUserId()).getAvatar());
	}

	@Override
	public void onReuse(View v) {
		super.onReuse(v);
		UserContactCellUI view = (UserContactCellUI) v;
		view.getMenuHost().removeAllViews();
		view.getMenuHost().setVisibility(View.GONE);
        // Resource id 0 removes any background the view had while showing its previous item.
        view.setBackgroundResource(0);
	}

	/**
	 * These values must match the case values 1 and 2 in UserMenuCallback.onItemSelected.
	 */
	final private static int POS_CHAT = 1;
	final private static int POS_INFO = 2;

	@Override
	public final void showMenu(View v, Context context) {
		RelativeLayout menuHost = ((UserContactCellUI) v)
				.getMenuHost();
		// Old menu children are cleared first, so repeated calls leave a single menu.
		menuHost.removeAllViews();

		/* Add a menu */
		BTInlineMenuView menu = new BTInlineMenuView(context);
		menu.setId(R.id.menuID);
		menu.setCallback(menuCallback);
		menu.addItem(ResourceHelper.getString(R.string.bt_message),
				R.drawable.drawer_message_icon, POS_CHAT);
		menu.addItem(ResourceHelper.getString(R.string.bt_profile),
		                 R.drawable.drawer_pa_icon,
		                 POS_INFO);
		menu.layoutItems();

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		menu.setOrientation(LinearLayout.HORIZONTAL);
		menuHost.addView(menu, layoutParams);
		menuHost.setAnimation(AnimationUtils.loadAnimation(menuHost.getContext(),
				R.anim.alpha_in));
		menuHost.setVisibility(View.VISIBLE);
	}

	@Override
	public final void hideMenu(View v) {
		RelativeLayout menuHost = ((UserContactCellUI) v)
				.getMenuHost();
		menuHost.setAnimation(AnimationUtils.loadAnimation(menuHost.getContext(),
				R.anim.alpha_out));
		menuHost.setVisibility(View.GONE);
		// The view is hidden and emptied at once. The fade-out animation stays attached until
		// ClearUserMenuAnimationTask clears it, 400 ms later.
		menuHost.removeAllViews();

		MainThread.getInstance().postDelayed(
				new ClearUserMenuAnimationTask(this, menuHost), 400);
	}
}
