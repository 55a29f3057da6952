/*
 * Floating check-in control for a club screen: a check-in button with a tick showing whether the
 * user has checked in, plus a pop-up menu of caller-registered items. Callers construct it with a
 * top margin, call setData for the tick and addMenuItem per entry; the button's default listener
 * calls showMenu, which rebuilds the item views, tints the backdrop, slides them in and hides the
 * button. While mIsShown is true, a touch on the frame calls hideMenu, which clears the backdrop
 * and fades the items out.
 */
package com.zalsabex.club.ui.widget.checkin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.util.DimenValues;
import com.veltenex.chat3.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class BTClubCheckInMenu extends FrameLayout {
	private LinearLayout mFloatingMenu;
	private ImageView mTickImage;
	View mCheckInButton;
	boolean mIsShown = false;
	/**
	 * Items become views only on the next showMenu, so adding one while the menu is open changes
	 * nothing on screen.
	 */
	private List<BTClubCheckInMenuItem> mItemList = new ArrayList<BTClubCheckInMenuItem>();
	private boolean isCheckedIn = false;
	
	public boolean isCheckedIn() {
		return isCheckedIn;
	}
	
	public BTClubCheckInMenu(Context context, int topMarging) {
		super(context);
		initView(context, topMarging);
	}

	private void initView(Context context, int topMarging) {
		inflate(context, R.layout.bt_club_checkin_floating_layout, this);
		// The cast assumes the container's layout params are FrameLayout params; its top margin
		// offsets the whole control from the top.
		LayoutParams params = (LayoutParams) findViewById(R.id.container).getLayoutParams();
		params.topMargin = topMarging;
		mCheckInButton = findViewById(R.id.check_in_btn);
		mCheckInButton.setClickable(true);
		// the check-in button opens the menu of check-ins (a caller may set another listener)
		mCheckInButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu();
			}
		});
		mTickImage = (ImageView)findViewById(R.id.tick_image);
		mFloatingMenu = (LinearLayout) findViewById(R.id.floating_menu);
	}
	
	/**
	 * Replaces the listener that opens the menu, so afterwards a tap no longer calls showMenu
	 * unless the new listener does.
	 */
	public void setCheckedInButtonOnClick(final OnClickListener listener) {
		mCheckInButton.setOnClickListener(listener);
	}

	public void setData(int clubId, boolean isCheckedIn) {
		BTClubInfo cache = new BTClubInfo(clubId);
		// The caller's flag wins; otherwise the cached club info counts only if it records a
		// check-in and marks the current user as a member, and only while
		// AppConfig.skipCachedCheckIn is off. E.g. setData(id, false) with such a cache shows the
		// tick.
		this.isCheckedIn = isCheckedIn || (!AppConfig.skipCachedCheckIn && cache.isCheckedIn() && cache.isMemberMe());
		mTickImage.setVisibility(this.isCheckedIn ? View.VISIBLE : View.GONE);
	}
	
	public void addMenuItem(BTClubCheckInMenuItem item) {
		this.mItemList.add(item);
	}

	public int getButtonBottom() {
		return mCheckInButton.getBottom();
	}
	
	public int getButtonHeight() {
		return mCheckInButton.getHeight();
	}
	
	private void buildMenu() {
		mFloatingMenu.removeAllViews();
		// Walking the list backwards and inserting each view at position 0 leaves the children in
		// list order, item 0 first; each view's tag is its list index.
		for (int i = mItemList.size() - 1; i >= 0; i--) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// low-density screens: let the items overlap a little
			if (DisplayUtil.getInstance().getDensityDpi() <= DisplayMetrics.DENSITY_LOW){
				if (i == 0){
					params.bottomMargin = -DimenValues.firstItemOffset;
				} else{
					params.bottomMargin = -DimenValues.itemOffset;
				}
			}
			mFloatingMenu.addView(buildItem(mItemList.get(i), i), 0, params);
		}
	}

	private View buildItem(BTClubCheckInMenuItem item, int index) {
		View layout = inflate(getContext(), R.layout.bt_club_floating_menu_item, null);
		layout.setTag(index);
		ImageButton button = (ImageButton) layout.findViewById(R.id.button);
		button.setImageResource(item.getIconId());
		TextView label = (TextView) layout.findViewById(R.id.label);
		label.setText(item.getLabelId());
		button.setOnClickListener(new ItemClickListener(this, item));
		return layout;
	}

	private void animateMenuShow() {
		int count = mFloatingMenu.getChildCount();
		for (int i = 0; i < count; ++i) {
			View item = mFloatingMenu.getChildAt(i);
			if (i > 0) {
				// Child 0 is not animated; child 1 starts 30 pixels up (its formula gives 0),
				// child 2 100 up, child 3 200 up, and each runs 250 + 50·i ms, so child 1 takes
				// 300 ms and child 3 takes 400 ms.
				int fromYDelta = ((i - 1) * -100) == 0 ? -30 : (i - 1) * -100;
				TranslateAnimation animation = new TranslateAnimation(0, 0, fromYDelta, 0);
				animation.setInterpolator(new OvershootInterpolator());
				animation.setRepeatMode(0);
				animation.setDuration(250 + i * 50);
				animation.setFillAfter(false);
				item.startAnimation(animation);
			}
			item.setVisibility(View.VISIBLE);
		}
	}

	private void animateMenuHide() {
		int count = mFloatingMenu.getChildCount();
		for (int i = 0; i < count; ++i) {
			// Fades run from the last child to the first, the last taking 50 ms and each earlier
			// one 50 ms longer; with three items child 2 takes 50 ms, child 1 100 ms and child 0
			// 150 ms.
			View item = mFloatingMenu.getChildAt(count - i - 1);
			AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
			animation.setInterpolator(new AccelerateInterpolator(3.0f));
			animation.setRepeatMode(0);
			animation.setDuration(50 + i * 50);
			animation.setFillAfter(false);
			item.startAnimation(animation);
			animation.setAnimationListener(new MenuHideAnimationListener(this, item));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		// While the menu is open, a touch reaching this frame closes it and is consumed; once
		// mIsShown is false, the rest of that gesture gets default FrameLayout handling.
		if (mIsShown) {
			hideMenu();
			handled = true;
		} else {
			handled = super.onTouchEvent(event);
		}
		return handled;
	}
	
	public void showMenu(){
		mIsShown = true;
		buildMenu();
		setBackgroundColor(Color.parseColor("#aaffffff"));
		animateMenuShow();
		mCheckInButton.setVisibility(View.GONE);
	}
	
	public void hideMenu(){
		mIsShown = false;
		setBackgroundColor(Color.parseColor("#00ffffff"));
		animateMenuHide();
	}
	

	/**
	 * One entry of the check-in menu: its icon, its label and what a tap on it does.
	 */
	public interface BTClubCheckInMenuItem {
		int getIconId();

		int getLabelId();

		View.OnClickListener getOnClickListener();
	}
}
