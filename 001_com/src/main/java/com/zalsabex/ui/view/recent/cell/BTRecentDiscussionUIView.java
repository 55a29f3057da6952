/*
 * Row for a group discussion in the recent list. createContentView builds the whole tree once,
 * during the base constructor, and keeps each child in a field; the setters then only push data
 * into those children. The row shows a 50dp group avatar on the left, a name row with a muted icon
 * beside it, a bracketed member count, a time label pinned to the top right, an unread badge under
 * the time, and a one-line signature along the bottom.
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
import com.veltenex.ui.control.BBBadgeView;
import com.veltenex.ui.control.BBGroupAvatarControl;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.util.ResourceHelper;

public class BTRecentDiscussionUIView extends BTRecentBaseItemUIView
{
	/**
	 * Pixel padding for the 10dp sides, the avatar's right margin, and the left margins of the
	 * member count and time label.
	 */
	private static int PADDING;

	static
	{
		DisplayUtil.getInstance();
		PADDING = DisplayUtil.dpToPx(10);
	}

	private BBGroupAvatarControl	avatar;
	private BTEmojiTextView			name;
	private BTEmojiTextView			signature;
	private TextView				timeLabel;
	private BBBadgeView				badge;
	private TextView				memberNumber;
	private ImageView				mutedIcon;
	/**
	 * Inner RelativeLayout carrying the row background; setBackgroundDrawable is redirected to it.
	 */
	private RelativeLayout			content;

	public BTRecentDiscussionUIView(Context context) 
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
		content.setPadding(PADDING, PADDING_MEDIUM, PADDING, PADDING_MEDIUM);

		RelativeLayout.LayoutParams avatarRlp;
		avatar = new BBGroupAvatarControl(context);
		avatar.setId(R.id.avatarID);

		DisplayUtil.getInstance();
		int avatarSize = DisplayUtil.dpToPx(50);
		avatarRlp = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
		avatarRlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		avatarRlp.rightMargin = PADDING;
		content.addView(avatar, avatarRlp);

		RelativeLayout linearlayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		linearlayout.setId(R.id.linearLayout);
		// The name row lies right of the avatar, top-aligned with it, and stops at the time label;
		// RelativeLayout resolves sibling ids at layout time, so timeLabelID may be added later.
		layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
		layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.avatarID);
		layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.timeLabelID);
		content.addView(linearlayout, layoutParams);

		name = new BTEmojiTextView(context);
		name.setId(R.id.nameID);
		name.setSingleLine();
		name.setEllipsize(TextUtils.TruncateAt.END);
		name.setTextAppearance(context, R.style.buddyitem_title);
		// Caps the name at half the screen width, e.g. 540px on a 1080px screen; longer names end
		// in an ellipsis.
		name.setMaxWidth(ResourceHelper.getScreenWidth() / 2);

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

		memberNumber = new TextView(context);
		memberNumber.setId(R.id.memberNumber);
		memberNumber.setGravity(Gravity.LEFT);
		memberNumber.setSingleLine();
		sizeParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The member count sits after the name row and before the time label, top-aligned with the
		// avatar.
		sizeParam.addRule(RelativeLayout.LEFT_OF, R.id.timeLabelID);
		sizeParam.addRule(RelativeLayout.RIGHT_OF, R.id.linearLayout);
		sizeParam.addRule(RelativeLayout.ALIGN_TOP, R.id.avatarID);

		memberNumber.setTextAppearance(context, R.style.buddynumber);
		sizeParam.leftMargin = PADDING;
		content.addView(memberNumber, sizeParam);

		badge = new BBBadgeView(context);
		badge.setMaxNumber(10);
		// The badge starts INVISIBLE, not GONE, so it keeps its space and the signature, which
		// ends left of it, does not change width when a count appears.
		badge.setVisibility(View.INVISIBLE);
		// At least 2 × 8dp = 16dp wide, even for a single digit.
		badge.setMinWidth(2 * PADDING_MEDIUM);
		badge.setId(R.id.badgeID);
		sizeParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sizeParam.addRule(RelativeLayout.BELOW, R.id.timeLabelID);
		sizeParam.addRule(RelativeLayout.ALIGN_RIGHT, R.id.timeLabelID);
		sizeParam.topMargin = PADDING_SMALL;
		content.addView(badge, sizeParam);

		signature = new BTEmojiTextView(context);
		signature.setSingleLine();
		signature.setEllipsize(TextUtils.TruncateAt.END);
		signature.setTextColor(ResourceHelper.getColor(R.color.text_buddy_special));
		sizeParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sizeParam.addRule(RelativeLayout.BELOW, R.id.linearLayout);
		sizeParam.addRule(RelativeLayout.ALIGN_LEFT, R.id.linearLayout);
		sizeParam.addRule(RelativeLayout.LEFT_OF, R.id.badgeID);
		// The signature spans from the name row's left edge to the badge, under the name row, and
		// rests on the row's bottom.
		sizeParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		sizeParam.setMargins(0, PADDING_SMALL, PADDING_SMALL, 0);
		content.addView(signature, sizeParam);

		timeLabel = new TextView(context);
		timeLabel.setId(R.id.timeLabelID);
		timeLabel.setGravity(Gravity.RIGHT);
		timeLabel.setTextAppearance(getContext(), R.style.timestamp_font_style);
		sizeParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sizeParam.addRule(RelativeLayout.ALIGN_TOP, R.id.linearLayout);
		sizeParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		sizeParam.leftMargin = PADDING;
		content.addView(timeLabel, sizeParam);

		fl.addView(content, lp);

		return fl;
	}

	public void setName(String s)
	{
		name.setEmojiText(s);
	}

	public void setGroupAvatar(long id)
	{
		avatar.setGroupId(id, true);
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
	 * Shows the unread count in the badge, or hides it for zero or less: 3 shows "3", 10 and above
	 * show "10+", and 0 or -1 hides it.
	 */
	public void setBadgeCount(int num)
	{
		if (num > 0)
		{
			badge.setVisibility(View.VISIBLE);
			String label = null;
			if (num >= 10)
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
	}

	/**
	 * Draws the count in brackets, e.g. 8 becomes "(8)"; zero gives "(0)" and is not hidden.
	 */
	public void setMemberNumber(int num)
	{
		memberNumber.setText("(" + num + ")");
	}

	/**
	 * -1 hides the icon with GONE, so it takes no space beside the name; any other value is loaded
	 * as a drawable resource and shown.
	 */
	public void setMutedIcon(int resId)
	{
		if(resId == -1)
		{
			mutedIcon.setVisibility(View.GONE);
		}
		else
		{
			mutedIcon.setVisibility(View.VISIBLE);
			mutedIcon.setImageDrawable(ResourceHelper.getDrawable(resId));
		}
	}

	protected final void reloadAvatar()
	{
		// A reused row shows the default avatar until setGroupAvatar loads the new group's.
		avatar.setImageDrawable(ResourceHelper.getDrawable(R.drawable.avatar_def));
	}

	/**
	 * Applies the drawable to the inner content layout instead of this view; calls made before
	 * createContentView has set content are dropped.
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
