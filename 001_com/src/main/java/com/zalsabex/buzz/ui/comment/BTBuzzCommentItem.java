/*
 * Text view for one comment. It shows the bold, highlighted author name, then an optional " @ "
 * and the reply target's name, then ": " and the emoji-parsed content. Both names are clickable
 * spans that fire user-click events, and the whole view forwards clicks and long clicks to the
 * callbacks its list sets. When cached user info is stale, setCommentInfo requests a refresh, and
 * the refresh task rebuilds the text through refreshText.
 */
package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.Gravity;

import com.zalsabex.buzz.BuzzColorResources;
import com.zalsabex.buzz.DrawableResources;
import com.zalsabex.buzz.StyleIds;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BTBuzzCommentItem extends BTEmojiTextView {
	
	/**
	 * setCommentInfo sets this field. The click listeners and refreshText all read it, so it must
	 * be set before any of them run.
	 */
	BuzzComment commentInfo;
	CommentActionListener clickCallback;
	CommentActionListener longClickCallback;	
	
	public BTBuzzCommentItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public BTBuzzCommentItem(Context context, AttributeSet attrs) {
		super(context,attrs);
		init(context);
	}

	public BTBuzzCommentItem(Context context) {
		super(context);
		init(context);
	}

	public void setClickCallBack(CommentActionListener obj){
		clickCallback = obj;
	}
	
	public void setLongClickCallback(CommentActionListener callback){
		longClickCallback = callback;
	}
	
	
	private void init(Context context){
		
		setPadding(
				DimensionConstants.sizeThree,
				DimensionConstants.sizeTwo*4,
				DimensionConstants.sizeThree,
				DimensionConstants.sizeTwo*4);
	
		setFocusable(false);
		setTextAppearance(context, StyleIds.normal_text_style);
		// Email addresses and web links in the content become tappable, alongside the name spans.
		setAutoLinkMask(Linkify.EMAIL_ADDRESSES|Linkify.WEB_URLS);
		setBackgroundDrawable(ResourceHelper.getDrawable(DrawableResources.zalsabex_common_buzz_transparent_bg));
		setGravity(Gravity.CENTER_VERTICAL);
		
	}
	
	public void setCommentInfo(BuzzComment commentInfo){
		
	
		this.commentInfo = commentInfo;
		//if the user has been refresh be sure to refresh the text
		refreshText();
		BBUserInfo info = UserInfoManager.getInstance().getUserInfo(this.commentInfo.userId);
		if(!info.isValidVersion()){
			UserInfoManager.getInstance().requestUserInfo(info.getUserId(), new UserInfoRefreshTask(this));
		}
		
		// A replyToUserId of -1 marks a comment with no reply target, and refreshText uses the
		// same test to decide whether to add the " @ " part.
		if(commentInfo.replyToUserId!=-1){
			info = UserInfoManager.getInstance().getUserInfo(this.commentInfo.replyToUserId);
			if(!info.isValidVersion()){
				UserInfoManager.getInstance().requestUserInfo(info.getUserId(), new TargetInfoRefreshTask(this));
			}
		}
			
	
		// The listeners read the callbacks at click time, so callbacks set after this call still
		// take effect.
		setOnClickListener(new CommentClickListener(this));
		setOnLongClickListener(new CommentLongClickListener(this));
		
	}
	
	void refreshText(){
		
		UserInfoManager userInfoManager = UserInfoManager.getInstance();
		BBUserInfo commentAuthorInfo;
		String commentAuthorName;
		SpannableString span;
		
		commentAuthorInfo= userInfoManager.getUserInfo(commentInfo.userId);
		commentAuthorName = commentAuthorInfo.getDisplayName();
		// create the user info span
		
		span = BTEmojiTextView.createClickableSpan(commentAuthorName, new AuthorClickListener(this));		
		span.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(BuzzColorResources.text_highlight)), 0, commentAuthorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new StyleSpan(Typeface.BOLD), 0, commentAuthorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// setText replaces the earlier text, so each refresh starts again from the author name
		// before the appends.
		setText(span);
		
		
		
		
		
		if(commentInfo.replyToUserId != -1) {
	        BBUserInfo targetInfo = userInfoManager.getUserInfo(commentInfo.replyToUserId);
			
	        
	        String targetName = targetInfo.getDisplayName();
	        
	        span = BTEmojiTextView.createClickableSpan(targetName, new TargetClickListener(this));	        
	        span.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(BuzzColorResources.text_highlight)), 0, targetName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	        span.setSpan(new StyleSpan(Typeface.BOLD), 0, targetName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	        append(" @ ");
	        append(span);
	        
			
		}
			
		append(": ");
		append(BTEmojiTextView.parseEmoji(getContext(), commentInfo.content));
		BTEmojiTextView.applyLinkMovement(this);
	}

    /**
     * Plain holder for a comment's ids and text. A toUser of -1 means no reply target, which is
     * what the three-argument constructor sets.
     */
    public static class CommentInfo {
        public long commentId;
        public int fromUser;
        public int toUser;
        public String comment;
        
        public CommentInfo(long commentId, int from, int to, String comment) {
            this.commentId = commentId;
            this.fromUser = from;
            this.toUser = to;
            this.comment = comment;
        }

        public CommentInfo(long commentId, int from, String comment) {
            this.commentId = commentId;
            this.fromUser = from;
            this.comment = comment;
            this.toUser = -1;
        }
    }
}
