/*
 * Binds one bar record to a list row: a title with optional bold search matches, activity or count
 * info, join buttons, member level, avatar, today's check-in mark and a bottom divider. createUI
 * inflates the layout and caches the child views in a holder set as the view's tag. onBindData
 * reads that holder back and recomputes each visible state from the bar data, the current user's
 * membership and ban status, and local database lookups. Calling setLevel before binding makes the
 * row act as a member row with that level.
 */
package com.zalsabex.bars.ui.home.cells;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsView;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.veltenex.app.BannerAdapter;
import com.veltenex.display.DisplayUtils;
import com.veltenex.util.DimenUtil;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.TimeUtils;
import com.ixtefen.android.widget.BTextView;

import java.util.List;

/**
 * Display a bar info
 *
 */
public class BTBarItemHost extends BTBarBaseItemHost {
	/**
	 * Divider styles for setDividerType; the field's default of 0 gives a full-width divider.
	 */
	public static final int DIVIDER_TYPE_FULL = 0;
	public static final int DIVIDER_TYPE_HALF = 1;
	public static final int DIVIDER_TYPE_LAST_ONE_HIDE = 2;
	public static final int DIVIDER_TYPE_HIDE = 3;

	private boolean mShowActiveTime = true;
	private int mMargin = DimenUtil.itemMargin;
	/**
	 * -1 means no forced level, so membership and ban status come from BTBarManager and the level
	 * comes from the member table.
	 */
	private int mForceLevel = -1;
	private int mDividerType;
	/**
	 * Null turns highlighting off; otherwise each match in the lower-cased title is bolded.
	 */
	private String mHighlightWord;

	public BTBarItemHost(DBBarInfo item, boolean showActiveTime) {
		this(item, showActiveTime, null);
	}

	public BTBarItemHost(DBBarInfo item, boolean showActiveTime,
			String highlightWord) {
		super();
		m_data = item;
		mShowActiveTime = showActiveTime;
		mHighlightWord = highlightWord;
	}

	@Override
	public int getItemViewType() {
		return ITEM_VIEW_TYPE_BAR_ITEM;
	}

	@Override
	protected int _getViewResId() {
		return R.layout.bt_bar_item;
	}

	@Override
	public View createUI(Context context) {
		View view = super.createUI(context);

		BTBarItemHost$Holder holderView = new BTBarItemHost$Holder();

		holderView.mAvatar = (BTBarAvatarView) view
				.findViewById(R.id.bar_avatar);
		holderView.mBarTitle = (TextView) view.findViewById(R.id.bar_title);
		holderView.mThreadCount = (TextView) view
				.findViewById(R.id.bar_thread_count_info);
		holderView.mMemberCount = (TextView) view
				.findViewById(R.id.bar_member_count_info);
		holderView.mBarActiveInfo = (TextView) view
				.findViewById(R.id.bars_active_info);
		holderView.mBarLevel = (TextView) view.findViewById(R.id.bars_level);
		holderView.mCheckInImage = (ImageView) view
				.findViewById(R.id.bars_home_checkin);
		holderView.mJoinButton = (BTextView) view
				.findViewById(R.id.bar_join);
		holderView.mJoinButtonDisabled = (BTextView) view
				.findViewById(R.id.bar_join_disabled);
		holderView.mBannerText = (TextView) view
				.findViewById(R.id.bar_avatar_banner_text);
		holderView.mBottomDivider = view.findViewById(R.id.bar_home_divider);
		holderView.mDescription = (BTextView) view
				.findViewById(R.id.bar_desc);

		view.setTag(holderView);
		return view;
	}

	public void setDividerType(int type) {
		mDividerType = type;
	}

	public void setLevel(int level) {
		mForceLevel = level;
	}

	@Override
	public boolean isRightView(View convertView) {
		return true;
	}

	/**
	 * Walks the lower-cased name with indexOf, bolding each non-overlapping match and jumping past
	 * it. For the name "Beer Bar" and the word "bar": a match at index 5 gets a bold span from 5
	 * to 8, the index becomes 8, which equals the length, so the loop ends.
	 */
	private void updateTitle(TextView textView, String name) {
		if (mHighlightWord != null) {
			// Resets to the default typeface so only the matched spans appear bold.
			textView.setTypeface(Typeface.DEFAULT);
			SpannableString spannableString = new SpannableString(name);
			String lowerCaseName = name.toLowerCase();
			int index = 0;
			while (index < lowerCaseName.length()) {
				index = lowerCaseName.indexOf(mHighlightWord, index);
				if (index == -1) {
					break;
				}
				StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
				spannableString.setSpan(boldSpan, index, index
						+ mHighlightWord.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				index += mHighlightWord.length();
			}
			textView.setText(spannableString);
		} else {
			textView.setText(name);
		}
	}

	@Override
	public void onBindData(final View convertView) {
		super.onBindData(convertView);
		// A forced level counts as membership without asking BTBarManager.
		boolean isBarMember = mForceLevel != -1 ||
				BTBarManager.isMember(m_data.getBarId(), BannerAdapter.currentUserId);

		BTBarItemHost$Holder holder = (BTBarItemHost$Holder) convertView.getTag();

		updateTitle(holder.mBarTitle, m_data.getName());

		// Elapsed time since the bar's last activity; it is formatted into the label even when the
		// label ends up hidden.
		int hourActive = TimeUtils.getCurrentTime() - m_data.getActiveTime();
		String hourText = TimeUtils.formatDuration(hourActive);
		String displayHourText = ResourceUtil.getString(R.string.bt_bar_last_active_time, hourText);
		holder.mBarActiveInfo.setText(displayHourText);

		// only show the last active time when it is less than one day ago
		boolean isDisplayLastActiveTime = mShowActiveTime && isBarMember && hourActive < 86400;
		// All three conditions must hold: with active time on, a member's bar last active 3600
		// seconds ago shows the label, while one at 86400 seconds or more hides it.
		holder.mBarActiveInfo.setVisibility(isDisplayLastActiveTime? View.VISIBLE : View.GONE);

		// Member and thread counts replace the active-time label and show only when active time is
		// off.
		holder.mMemberCount.setVisibility(!mShowActiveTime ? View.VISIBLE : View.GONE);
		holder.mThreadCount.setVisibility(!mShowActiveTime ? View.VISIBLE : View.GONE);

		holder.mMemberCount.setText(m_data.getMemberCountHumanReadable());
		holder.mThreadCount.setText(m_data.getThreadCountHumanReadable());

		// A forced level overrides any ban, so forced rows never show as banned.
		boolean isBanned = BTBarManager.isBannedOrKicked(m_data.getBarId(),
				BannerAdapter.currentUserId) && mForceLevel == -1;

		// INVISIBLE rather than GONE keeps the banner's space reserved for both new and old bars.
		holder.mBannerText.setVisibility(m_data.isNew() ? View.VISIBLE : View.INVISIBLE);
		// Non-members see exactly one join button, enabled or disabled by ban state; members see
		// neither.
		holder.mJoinButton.setVisibility(!isBanned && !isBarMember ? View.VISIBLE : View.GONE);
		holder.mJoinButtonDisabled.setVisibility(isBanned && !isBarMember ? View.VISIBLE : View.GONE);

		// Both join buttons share this listener, so the disabled one also opens the threads screen
		// with the third argument true.
		View.OnClickListener joinListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Context context = convertView.getContext();
				BTBarThreadsActivity.navigateToThreadActivity(context, m_data.getBarId(), true);
			}
		};

		holder.mJoinButton.setOnClickListener(joinListener);
		holder.mJoinButtonDisabled.setOnClickListener(joinListener);

		// Members see their level and non-members see the description instead.
		holder.mBarLevel.setVisibility(isBarMember ? View.VISIBLE : View.GONE);
		holder.mDescription.setVisibility(isBarMember ? View.GONE : View.VISIBLE);

		// The description text is written only when extra info exists; otherwise the view keeps
		// the text it already had.
		if (m_data.getExtraInfo() != null) {
			holder.mDescription.setText(m_data.getExtraInfo().description);
		}

		// A forced level is shown and colored directly; otherwise the current user's row in the
		// member table supplies the level, and without a row the level text is cleared.
		if (mForceLevel != -1) {
			holder.mBarLevel.setText(ResourceUtil.getString(R.string.bt_bar_level, mForceLevel));
			holder.mBarLevel.setTextColor(BTBarThreadsView
					.getProgressBarColorCode(mForceLevel));
		} else {
			DBBarMemberInfo memberInfo = DatabaseManager.getInstance()
					.getBarMemberDao()
					.get(m_data.getBarId(), BannerAdapter.currentUserId);
			if (memberInfo != null) {
				holder.mBarLevel.setText(ResourceUtil.getString(R.string.bt_bar_level, memberInfo.getLevel()));
				holder.mBarLevel.setTextColor(BTBarThreadsView
						.getProgressBarColorCode(memberInfo.getLevel()));
			} else {
				holder.mBarLevel.setText("");
			}
		}

		boolean hasIcon = false;
		if (m_data.getExtraInfo() != null) {
			List<String> iconIds = m_data.getExtraInfo().iconIds;
			if (iconIds != null && !iconIds.isEmpty()) {
				// Only the first icon is used; a null or empty list falls back to the empty
				// avatar id.
				String iconId = iconIds.get(0);
				holder.mAvatar.setAvatarId(iconId);
				hasIcon = true;
			}
		}
		if (!hasIcon) {
			holder.mAvatar.setAvatarId("");
		}

		// Row and avatar clicks open the threads activity through an explicit intent carrying the
		// name, id, member count and the thread count as a String.
		View.OnClickListener joinLongPressed = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Context ctx = v.getContext();
				Intent intent = new Intent(ctx, BTBarThreadsActivity.class);
				intent.putExtra(BTBarThreadsActivity.BAR_NAME, m_data.getName());
				intent.putExtra(BTBarThreadsActivity.BAR_ID, m_data.getBarId());
				intent.putExtra(BTBarThreadsActivity.BAR_MEMBER_COUNT, m_data.getMemberCount());
				intent.putExtra(BTBarThreadsActivity.BAR_THREAD_COUNT, Integer.toString(m_data.getThreadCount()));
				ctx.startActivity(intent);
			}
		};
		holder.mAvatar.setOnClickListener(joinLongPressed);
		convertView.setOnClickListener(joinLongPressed);

		// Check for check in today
		int barId = m_data.getBarId();
		DBBarCheckIn checkInInfo = DatabaseManager.getInstance()
				.getBarCheckInDao().get(barId);
		// The mark needs a stored check-in record, a check-in today, and membership.
		if (checkInInfo != null && checkInInfo.hasCheckedInToday()
				&& isBarMember) {
			holder.mCheckInImage.setVisibility(View.VISIBLE);
		} else {
			holder.mCheckInImage.setVisibility(View.GONE);
		}

		// Each case builds fresh 1-pixel-high, full-width params so margins from an earlier
		// binding never carry over; default shares the half case, so an unknown type gets the 82
		// dp left inset.
		switch (mDividerType) {
		case DIVIDER_TYPE_FULL:
			LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 1);
			lllp.setMargins(0, 0, 0, 0);
			holder.mBottomDivider.setLayoutParams(lllp);
			holder.mBottomDivider.setVisibility(View.VISIBLE);
			break;
		case DIVIDER_TYPE_HALF:
		default:
			LinearLayout.LayoutParams lllp1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 1);
			DisplayUtils dublicateUtils1 = DisplayUtils.getInstance();
			lllp1.setMargins(dublicateUtils1.dpToPx(82), 0, 0, 0);
			holder.mBottomDivider.setLayoutParams(lllp1);
			holder.mBottomDivider.setVisibility(View.VISIBLE);
			break;
		// INVISIBLE rather than GONE, so the 1-pixel line and its top margin still take up space.
		case DIVIDER_TYPE_LAST_ONE_HIDE:
			LinearLayout.LayoutParams lllp2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 1);
			lllp2.setMargins(0, DimenUtil.dividerMargin, 0, 0);
			holder.mBottomDivider.setLayoutParams(lllp2);
			holder.mBottomDivider.setVisibility(View.INVISIBLE);
			break;
		// Hidden but still one pixel high, with no margins.
		case DIVIDER_TYPE_HIDE:
			LinearLayout.LayoutParams lllp3 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 1);
			holder.mBottomDivider.setLayoutParams(lllp3);
			holder.mBottomDivider.setVisibility(View.INVISIBLE);
			break;
		}
	}
}
