/*
 * Row for a single contact, service or club in the recent list, built like the discussion row:
 * createContentView creates every child once during the base constructor, and the setters fill
 * them. It shows a 50dp avatar, a name with a muted icon, a time label at the top right, and a
 * one-line signature. Under the time, an unread-count badge and a "new" icon share one spot. The
 * child fields have no initializers because they are assigned before this class's constructor body
 * runs.
 */
package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBBadgeView;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.util.ResourceHelper;

public class BTRecentNormalItemUIView extends BTRecentBaseItemUIView
{
	private BBAvatarControl2		avatar;
	private BTEmojiTextView			name;
	private BTEmojiTextView			signature;
	private TextView				timeLabel;
	private BBBadgeView				badge;
	private ImageView				mutedIcon;
	private ImageView				newIcon;

	/**
	 * Inner RelativeLayout holding the row background, padded 10dp at the sides and 8dp at the top
	 * and bottom.
	 */
	private RelativeLayout			content;

	public BTRecentNormalItemUIView(Context context)
	{
		super(context);
	}

	@Override
	protected final View createContentView(Context context)
	{
		FrameLayout fl = new FrameLayout(context);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER_VERTICAL;

		content = new RelativeLayout(context);
		content.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
		content.setPadding(PADDING_LARGE, PADDING_MEDIUM, PADDING_LARGE, PADDING_MEDIUM);
		content.setGravity(Gravity.CENTER_VERTICAL);

		RelativeLayout.LayoutParams avatarRlp;
		avatar = new BBAvatarControl2(context);
		avatar.setId(R.id.avatarID);

		DisplayUtil.getInstance();
		int avatarSize = DisplayUtil.dpToPx(50 );
		avatarRlp = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
		avatarRlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		avatarRlp.rightMargin = PADDING_LARGE;
		content.addView(avatar, avatarRlp);

		RelativeLayout linearlayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		linearlayout.setId(R.id.linearLayout);
		layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
		layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.avatarID);
		// The name row stops at the time label, which is added last; RelativeLayout looks up
		// sibling ids at layout time, so the order of addView calls does not matter.
		layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.timeLabelID);
		content.addView(linearlayout, layoutParams);

		name = new BTEmojiTextView(context);
		name.setId(R.id.nameID);
		name.setSingleLine();
		name.setEllipsize(TextUtils.TruncateAt.END);
		name.setTextAppearance(context, R.style.buddyitem_title);

		RelativeLayout.LayoutParams sizeParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sizeParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
		linearlayout.addView(name, sizeParam);

		mutedIcon = new ImageView(context);
		mutedIcon.setId(R.id.mutedIcon);

		sizeParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sizeParam.topMargin = PADDING_SMALL;
		sizeParam.leftMargin = PADDING_SMALL;
		sizeParam.addRule(RelativeLayout.RIGHT_OF, R.id.nameID);
		linearlayout.addView(mutedIcon, sizeParam);

		badge = new BBBadgeView(context);
		badge.setMaxNumber(10);
		// A hidden badge stays INVISIBLE rather than GONE, so the signature, which ends left of
		// the badge, keeps the same width whether or not a count shows.
		badge.setVisibility(View.INVISIBLE);
		badge.setId(R.id.badgeID);
		// At least 2 × 8dp = 16dp wide, even for one digit.
		badge.setMinWidth(2 * PADDING_MEDIUM);
		sizeParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sizeParam.addRule(RelativeLayout.BELOW, R.id.timeLabelID);
		sizeParam.addRule(RelativeLayout.ALIGN_RIGHT, R.id.timeLabelID);
		sizeParam.topMargin = PADDING_SMALL;
		content.addView(badge, sizeParam);

		newIcon = new ImageView(context);
		newIcon.setVisibility(View.INVISIBLE);
		newIcon.setImageResource(R.drawable.icon_new_small);

		sizeParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Same rules and margin as the badge, so the new icon is drawn in the badge's place;
		// setBadgeCount and setNewCount keep only one of the two visible.
		sizeParam.addRule(RelativeLayout.BELOW, R.id.timeLabelID);
		sizeParam.addRule(RelativeLayout.ALIGN_RIGHT, R.id.timeLabelID);
		sizeParam.topMargin = PADDING_SMALL;
		content.addView(newIcon, sizeParam);

		signature = new BTEmojiTextView(context);
		signature.setSingleLine();
		signature.setEllipsize(TextUtils.TruncateAt.END);
		signature.setTextColor(ResourceHelper.getColor(R.color.text_buddy_special));
		// The ALIGN_LEFT and LEFT_OF rules narrow this MATCH_PARENT width to the span from the
		// name row's left edge to the badge.
		sizeParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		sizeParam.addRule(RelativeLayout.BELOW, R.id.linearLayout);
		sizeParam.addRule(RelativeLayout.ALIGN_LEFT, R.id.linearLayout);
		sizeParam.addRule(RelativeLayout.LEFT_OF, R.id.badgeID);
		sizeParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		sizeParam.setMargins(0, PADDING_SMALL, PADDING_SMALL, 0);
		content.addView(signature, sizeParam);

		timeLabel = new TextView(context);
		timeLabel.setId(R.id.timeLabelID);
		timeLabel.setTextAppearance(getContext(), R.style.timestamp_font_style);
		sizeParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sizeParam.addRule(RelativeLayout.ALIGN_TOP, R.id.linearLayout);
		sizeParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		sizeParam.leftMargin = PADDING_LARGE;
		content.addView(timeLabel, sizeParam);

		fl.addView(content, lp);

		return fl;
	}

	public void setName(String s)
	{
		name.setEmojiText(s);
	}

	/**
	 * Sets the public-account type and the avatar id, and always clears the club type; a club row
	 * must call setTypeClub after this, or the flag is lost.
	 */
	public void setAvatar(long avatarId, boolean isPublicAccount)
	{
		this.avatar.setPublicAvatarType(isPublicAccount);
		this.avatar.setAvatarId(avatarId);
		this.avatar.setClubAvatarType(false);
	}

	public void setTypeClub()
	{
		this.avatar.setClubAvatarType(true);
	}

	public void setSignature(String s)
	{
		signature.setEmojiText(s);
	}

	public void setTimeLabel(String s)
	{
		timeLabel.setText(s);
	}

	/**
	 * Shows the count in the badge and hides the new icon: 4 shows "4", 10 shows "10", 11 shows
	 * "10+", and zero or less hides the badge as well.
	 */
	public void setBadgeCount(int num)
	{
		if (num > 0)
		{
			badge.setVisibility(View.VISIBLE);
			String label = null;
			if (num > 10)
			{
				label = "10+";
			}
			else
			{
				label = Integer.toString(num);
			}
			badge.setText(label);
		}
		else
		{
			badge.setVisibility(View.INVISIBLE);
		}
		newIcon.setVisibility(View.INVISIBLE);
	}

	/**
	 * Shows only the new icon for any positive count, never the number, and always hides the
	 * badge; a count of 5 looks the same as 1.
	 */
	public void setNewCount(int unreadCount)
	{
		if (unreadCount > 0)
		{
			newIcon.setVisibility(View.VISIBLE);
		}
		else
		{
			newIcon.setVisibility(View.INVISIBLE);
		}
		badge.setVisibility(View.INVISIBLE);
	}

	/**
	 * -1 hides the icon with GONE, so the name row closes up; any other value is loaded as a
	 * drawable and shown.
	 */
	public void setMutedIcon(int resId)
	{
		if(resId == -1)
		{
			mutedIcon.setVisibility(View.GONE);
		}
		else
		{
			mutedIcon.setImageDrawable(ResourceHelper.getDrawable(resId));
			mutedIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Redirected to the inner content layout; calls are ignored while content is still null,
	 * before createContentView has run.
	 */
	@Override
	public void setBackgroundDrawable(Drawable d)
	{
		if (content != null)
		{
			content.setBackgroundDrawable(d);
		}
	}
}
