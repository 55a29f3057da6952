/*
 * Renders one comment as a single emoji text view showing the commenter's name, an optional "@
 * name" reply target and the comment text, with each name clickable. The view is built in code,
 * not inflated. Binding wires a tap either to a reply or to a delete prompt, and a long press to
 * the long-press menu event.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BaseItem;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;

/**
 * A single comment line: the commenter's name, an optional reply target and the comment text.
 */
public final class CommentCell extends BaseItem<BBDailyCommentInfo> {
	/**
	 * Set by CommentDataSet from its collapsed flag; true caps the text at 13 lines on bind, and
	 * false lifts the cap.
	 */
	private boolean limited = true;
	/**
	 * Holds the view from the latest bind.
	 */
	public BTEmojiTextView textView;
	/**
	 * Created lazily by CommentItemClickListener and reused for every delete prompt raised from
	 * this cell.
	 */
	DeleteConfirmListener deleteCallback;
	@Override
	protected final int _getViewResId() {
		// No layout is inflated, because createUI builds the view in code.
		return 0;
	}

	@Override
	public final View createUI(Context context) {
		BTEmojiTextView view = new BTEmojiTextView(context);
		view.setPadding(DimensionConstants.sizeThree, DimensionConstants.sizeTwo * 4, DimensionConstants.sizeThree, DimensionConstants.sizeTwo * 4);
		view.setFocusable(false);
		view.setTextAppearance(context, R.style.normal_text_style);
		view.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
		view.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg));
		view.setGravity(Gravity.CENTER_VERTICAL);
		return view;
	}

	public final void setLimited(boolean limited) {
		this.limited = limited;
	}

	@Override
	public final void onBindData(View view) {
		textView = (BTEmojiTextView) view;
		if (limited) {
			textView.setMaxLines(13);
		} else {
			textView.setMaxLines(Integer.MAX_VALUE);
		}
		byte[] encodedComment = m_data.getComment();
		String comment = StringUtils.decodeBytes(encodedComment);

		String commentUserDisplayName = m_data.getUserInfo().getDisplayName();

		final int commentUserId = m_data.getUserId();
		final int replyUserId = m_data.getReplyUserId();

		// A transparent highlight keeps tapped name spans from showing a coloured press highlight.
		textView.setHighlightColor(ResourceHelper.getColor(R.color.zalsabex_common_transparent));
		int displayNameLength = commentUserDisplayName.length();
		// The text reads "Name: comment" or "Name @ Reply: comment"; colour and bold are applied
		// to each name string before it is set or appended.
		SpannableString commentUserSpan = BTEmojiTextView.createClickableSpan(commentUserDisplayName, new UserNameClickListener(this, commentUserId));
		commentUserSpan.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight)), 0, displayNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		commentUserSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, displayNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(commentUserSpan);
		// A reply id of 0 means there is no reply target; an id missing from the user database
		// also drops the "@ name" part without any notice.
		if (replyUserId != 0) {
			BBUserInfo info = UserDatabase.getInstance().getUserInfo(replyUserId);
			if (info != null) {
				String replyUserDisplayName = info.getDisplayName();
				SpannableString replyUserSpan = BTEmojiTextView.createClickableSpan(replyUserDisplayName, new ReplyUserClickListener(this, replyUserId));
				replyUserSpan.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight)), 0, replyUserDisplayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				replyUserSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, replyUserDisplayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				textView.append(" @ ");
				textView.append(replyUserSpan);
			}
		}
		textView.append(": ");
		textView.append(BTEmojiTextView.parseEmoji(textView.getContext(), comment));
		BTEmojiTextView.applyLinkMovement(textView);
		// Both listeners are set on every bind and hold this cell, so a reused view acts on
		// whichever cell was bound last.
		textView.setOnClickListener(new CommentItemClickListener(this));
		view.setOnLongClickListener(new CommentItemLongClickListener(this));
	}
}
