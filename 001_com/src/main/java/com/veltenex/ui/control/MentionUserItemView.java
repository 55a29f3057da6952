package com.veltenex.ui.control;

import android.content.Context;

import com.veltenex.chat3.DisplayUtil;

/** One mentioned user in a BBMentionUserGridView: the user's small avatar. */
final class MentionUserItemView extends BBUserAvatarBasicControl {
	private static final int SIZE_DP = 30;

	MentionUserItemView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		DisplayUtil.getInstance();
		int size = DisplayUtil.dpToPx(SIZE_DP);
		setMeasuredDimension(size, size);
	}
}
