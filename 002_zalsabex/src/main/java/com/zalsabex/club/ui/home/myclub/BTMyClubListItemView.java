/*
 * Row view for one of the user's clubs, with an inline menu of message, profile and buzz actions
 * that a tap on the row shows or hides. The list adapter calls the setters to fill the title,
 * avatar, level badge, role label, member count, description and distance, and calls setId to
 * store the club id that every action uses. Rows coordinate through the event bus: opening a menu
 * posts TOGGLE_INLINE_MENU with the club id, and each row registered for it hides its own menu
 * unless the id matches, so opening one row's menu closes those of rows with other ids.
 */
package com.zalsabex.club.ui.home.myclub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.util.CLUB_CONST;
import com.zalsabex.club.ui.buzz.BTClubBuzzHomeActivity;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.data.chat.Router;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BTMyClubListItemView extends LinearLayout implements View.OnClickListener {
	private BBAvatarControl2 mAvatarView;

	/**
	 * Sent as the chat type extra when opening the club chat.
	 */
	private final static int CHAT_TYPE_CLUB = 4;
	/**
	 * The club id, not a user id, is sent under this key.
	 */
	private final static String BUNDLE_KEY_SESSION_ID = "userid";
	private final static String BUNDLE_KEY_CHAT_TYPE = "chat_type";
	private final static String BUNDLE_KEY_IS_FORWARDING = "is_forwarding";

	private View mMenu;

	private TextView mTitleView;
	private TextView mMemberTypeView;
	private TextView mMemberCount;
	private TextView mLevelBadge;
	private TextView mLocationInfo;
	private TextView mDescription;

	/**
	 * Club id set by the adapter; it keys the menu toggle broadcast and every action launch.
	 */
	int mId;

	public BTMyClubListItemView(Context context) {
		super(context);

		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.club_list_item_layout, this);

		mTitleView = (TextView) this.findViewById(R.id.club_title);
		mMemberTypeView = (TextView) this.findViewById(R.id.member_type);

		mMenu = this.findViewById(R.id.menu_panel);

		mAvatarView = (BBAvatarControl2) this.findViewById(R.id.avatar_control);

		mMemberCount = (TextView) this.findViewById(R.id.member_count);
		mLevelBadge = (TextView) this.findViewById(R.id.level_badge);
		mDescription = (TextView) this.findViewById(R.id.club_description);
		mLocationInfo = (TextView) this.findViewById(R.id.distance_info);

		ViewHelper.setOnClick(this, R.id.list_item, this);

		ViewHelper.setOnClick(this, R.id.btn_message, onMessageClick);
		ViewHelper.setOnClick(this, R.id.btn_profile, onProfileClick);
		ViewHelper.setOnClick(this, R.id.btn_buzz, onBuzzClick);

		registerEvents();
	}

	/**
	 * The context must be a BTClubBaseActivity or the cast throws; each row registers once when it
	 * is constructed, and recycling reuses that subscription.
	 */
	private void registerEvents() {
		((BTClubBaseActivity) this.getContext()).register("TOGGLE_INLINE_MENU",
				mToggleUIMenuCallback);
	}

	@Override
	public void setId(int id) {
		this.mId = id;
	}

	public void setTitle(String title) {
		this.mTitleView.setText(title);
	}

	public void setLevel(int level, int maxMemberCount) {
		// Clubs allowing more than 100 members get the star badge whatever their level: 150 gives
		// the star, while 100 uses LevelBadgeResId[level], so level must then be a valid index
		// into that array.
		if (maxMemberCount > 100) {
			mLevelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null,
					ResourceHelper.getDrawable(CLUB_CONST.LevelBageStar), null);
		} else {
			mLevelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null,
					ResourceHelper.getDrawable(CLUB_CONST.LevelBadgeResId[level]), null);
		}
	}

	public void setAvatar(long avatarId) {
		this.mAvatarView.setAvatarId(avatarId);
		this.mAvatarView.setClubAvatarType(true);
	}

	public void setTypeAdmin() {
		mMemberTypeView.setText(ResourceHelper
				.getString(R.string.label_club_role_admin));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper
				.getDrawable(R.drawable.club_admin_bg));
	}

	public void setTypeOwner() {
		mMemberTypeView.setText(ResourceHelper
				.getString(R.string.label_club_role_owner));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper
				.getDrawable(R.drawable.club_owner_bg));
	}

	public void setTypeMember() {
		mMemberTypeView.setText(ResourceHelper
				.getString(R.string.label_club_role_member));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper
				.getDrawable(R.drawable.club_member_bg));
	}
	
	public void setTypeUnderReview() {
		mMemberTypeView.setText(ResourceHelper
				.getString(R.string.label_club_under_review));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper
				.getDrawable(R.drawable.club_under_review_bg));
	}
	
	public void setTypeRejected() {
		mMemberTypeView.setText(ResourceHelper
				.getString(R.string.label_club_rejected));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper
				.getDrawable(R.drawable.club_rejected_bg));
	}

	public void setMessageOptionEnabled(boolean isEnabled) {
		// GONE rather than INVISIBLE lets the remaining buttons close up.
		ViewHelper.setVisibility(this, R.id.btn_message, isEnabled ? View.VISIBLE
				: View.GONE);
	}

	public void setBuzzOptionEnabled(boolean isEnabled) {
		ViewHelper.setVisibility(this, R.id.btn_buzz, isEnabled ? View.VISIBLE : View.GONE);
	}

	public void showMenu() {
		mMenu.setAnimation(AnimationUtils.loadAnimation(getContext(),
				R.anim.alpha_in));
		mMenu.setVisibility(View.VISIBLE);
	}

	public void setMemberCount(String mMemberCount) {
		this.mMemberCount.setText(mMemberCount);
	}

	public void setDescription(String desc) {
		mDescription.setText(desc);
	}

	public void hideMenu() {
		mMenu.setAnimation(AnimationUtils.loadAnimation(getContext(),
				R.anim.alpha_out));
		mMenu.setVisibility(View.GONE);
	}

	private OnClickListener onMessageClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Launching needs an Activity context; otherwise the tap does nothing.
			if (getContext() instanceof Activity) {
				// The chat screen class is looked up by name through Router and opened with
				// FLAG_ACTIVITY_CLEAR_TOP; unlike the buzz and profile actions, this path leaves
				// the inline menu open.
				Class<?> talkActivityClass = Router.getInstance().getActivityClass("BTClubChatActivity");

				Intent i = new Intent();
				i.setClass(getContext(), talkActivityClass);
				Bundle b = new Bundle();
				b.putLong(BUNDLE_KEY_SESSION_ID, mId);
				b.putInt(BUNDLE_KEY_CHAT_TYPE, CHAT_TYPE_CLUB);
				b.putInt(BUNDLE_KEY_IS_FORWARDING, 0);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtras(b);
				getContext().startActivity(i);
			}
		}
	};

	private OnClickListener onBuzzClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			BTClubBuzzHomeActivity.showClubBuzz(getContext(), mId);

			hideMenu();
		}
	};

	private OnClickListener onProfileClick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			BTClubProfileActivity.showProfile(getContext(), mId);

			hideMenu();
		}
	};

	private MainThreadSubscriber mToggleUIMenuCallback = new MainThreadSubscriber() {

		@Override
		public void onEvent(BusEvent event) {
			// The broadcast carries the club id of the row that just opened its menu; the boxed
			// mId is compared by value, so that row keeps its menu and every row with a different
			// id hides its own.
			if (!event.data.equals(mId)) {
				hideMenu();
			}
		}
	};

	@Override
	public void onClick(View v) {
		// Opening also broadcasts the toggle so other rows close; closing broadcasts nothing.
		if (mMenu.getVisibility() == View.VISIBLE) {
			hideMenu();
		} else {
			showMenu();
			EventBus2.getInstance().post("TOGGLE_INLINE_MENU", new BusEvent(mId));
		}
	}

	public void setDistanceInfo(String str) {
		// Null or empty text hides the field, and a non-empty value makes it visible again on a
		// recycled row.
		if (TextUtils.isEmpty(str)) {
			mLocationInfo.setVisibility(GONE);
		} else {
			mLocationInfo.setVisibility(VISIBLE);
			mLocationInfo.setText(str);
		}
	}
}
