/*
 * Renders one comment as "Sender @ Recipient: text", with bold, highlighted, clickable names, and
 * builds it in reverse order for right-to-left layouts. setCommentInfo stores the comment, renders
 * it at once, and asks UserInfoManager to refresh the sender or recipient info whenever
 * isValidVersion fails, passing updateUI as the callback so the names are rendered again when that
 * data arrives. It also installs click and long-click listeners that pass the comment id and
 * sender id to callbacks set separately. The listeners read those callbacks when a click happens,
 * so the callbacks can be set before or after setCommentInfo.
 */
package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.DimenValues;
import com.veltenex.j.ResourceHelper;
import com.veltenex.o.DeviceCheck;
import com.veltenex.o.UserInfoManager;
import com.veltenex.ui.control.BTEmojiTextView;

public class BTBuzzCommentItem extends BTEmojiTextView {
    
    /**
     * Plain data for one comment. A toUser of -1 means there is no recipient, and the "@
     * recipient" part is left out.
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
            // The constructor without a recipient marks toUser with the -1 sentinel that
            // setCommentInfo and updateUI check.
            this.toUser = -1;
        }
    }
    
	/**
	 * Either callback may be null. The listeners check for null before calling.
	 */
	CommentClickCallback mClickListener;
	CommentClickCallback mLongClickListener;
    
    public BTBuzzCommentItem(Context context) {
        super(context);
        initView(context);
    }

    public BTBuzzCommentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BTBuzzCommentItem(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    /**
     * updateUI dereferences this field, so setCommentInfo must run before any render.
     */
    CommentInfo mInfo;
    
    public void setClickCallBack(CommentClickCallback callback) {
        this.mClickListener = callback;
    }
    
    public void setLongClickCallback(CommentClickCallback callback) {
    	this.mLongClickListener = callback;
    }
    
    private void initView(Context context) {
        int pH = DimenValues.PADDING_HORIZONTAL;
        int pV = DimenValues.PADDING_VERTICAL;
        // The vertical padding is four times the shared base value, while the horizontal padding
        // uses its base as is.
        setPadding(pH, 4 * pV, pH, 4 * pV);
        setFocusable(false);
        setTextAppearance(context, R.style.normal_text_style);
        // Web URLs and email addresses in the text become links automatically.
        setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        Drawable d = ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg);
        setBackgroundDrawable(d);
        setGravity(Gravity.CENTER_VERTICAL);
    }
    
    public void setCommentInfo(CommentInfo info) {
        mInfo = info;
        // Renders first with whatever user info is available, even if it is out of date; the
        // refresh callbacks below render again later.
        updateUI();
        
        final BBUserInfo fromUser = UserInfoManager.getInstance().getUserInfo(mInfo.fromUser);
        // A refresh is requested only when the info fails isValidVersion. Each completed request
        // calls updateUI again.
        if (!fromUser.isValidVersion()) {
            UserInfoManager.getInstance().requestUserInfo(fromUser.getUserId(), new Runnable() {
                public void run() {
                    updateUI();
                }
            });
        }
        
        // When there is no recipient (-1), no lookup or refresh is done.
        if (mInfo.toUser != -1) {
            final BBUserInfo toUser = UserInfoManager.getInstance().getUserInfo(mInfo.toUser);
            if (!toUser.isValidVersion()) {
                UserInfoManager.getInstance().requestUserInfo(toUser.getUserId(), new Runnable() {
                    public void run() {
                        updateUI();
                    }
                });
            }            
        }
        
        // The listener is replaced on each setCommentInfo call and reads mInfo when clicked, so it
        // always reports the current comment.
        this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mClickListener != null) {
					mClickListener.onClick(v, mInfo.commentId, mInfo.fromUser);
				}
			}
        });
        
        this.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLongClickListener != null) {
                    mLongClickListener.onClick(v, mInfo.commentId, mInfo.fromUser);
                }
                // Returning true consumes the long press, so Android does not also send a normal
                // click for it.
                return true;
            }
        });
    }
    
    /**
     * Rebuilds the whole text each time: setText clears the old content and append adds the rest.
     * Example: sender "Ann", recipient "Bo", text "hi" gives "Ann @ Bo: hi" left to right. In RTL
     * the pieces are appended as "hi", ": ", "Bo", " @ ", "Ann".
     */
    final void updateUI() {
        // In RTL the pieces are appended in reverse order, starting from the comment text.
        if (DeviceCheck.isRightToLeft()) {
            // The display name is read at render time, so a call made after a refresh picks up the
            // updated name.
            final String textFrom = UserInfoManager.getInstance().getUserInfo(mInfo.fromUser).getDisplayName();
            
            SpannableString nameBold = BTEmojiTextView.makeLinkSpan(textFrom, new OnClickListener(){
                @Override
                public void onClick(View v) {
                	BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().fire(mInfo.fromUser);
                }
            });
            // Both the colour and the bold style span the whole name, from 0 to its length.
            nameBold.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight)), 0, textFrom.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameBold.setSpan(new StyleSpan(Typeface.BOLD), 0, textFrom.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            // setText starts the RTL text with the comment body, passed through emoji conversion.
            setText(BTEmojiTextView.transformEmoji(this.getContext(), mInfo.comment));
            append(": "); 
            if (mInfo.toUser != -1) {
                final String textTo = UserInfoManager.getInstance().getUserInfo(mInfo.toUser).getDisplayName();        
                SpannableString toBold = BTEmojiTextView.makeLinkSpan(textTo, new OnClickListener(){
                    @Override
                    public void onClick(View v) {
                    	BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().fire(mInfo.toUser);
                    }
                });
                toBold.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight)), 0, textTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                toBold.setSpan(new StyleSpan(Typeface.BOLD), 0, textTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                append(toBold);
                append(" @ ");
            }
            // The sender name goes last in RTL, so it is shown at the right-hand start.
            append(nameBold);  
            
            BTEmojiTextView.makeLinksFocusable(this);            
        }
        else {
            final String textFrom = UserInfoManager.getInstance().getUserInfo(mInfo.fromUser).getDisplayName();
            
            SpannableString nameBold = BTEmojiTextView.makeLinkSpan(textFrom, new OnClickListener(){
                @Override
                public void onClick(View v) {
                	BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().fire(mInfo.fromUser);
                }
            });
            nameBold.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight)), 0, textFrom.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameBold.setSpan(new StyleSpan(Typeface.BOLD), 0, textFrom.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            // The LTR text starts with the sender name, which resets any earlier content.
            setText(nameBold);
            if (mInfo.toUser != -1) {
                final String textTo = UserInfoManager.getInstance().getUserInfo(mInfo.toUser).getDisplayName();        
                SpannableString toBold = BTEmojiTextView.makeLinkSpan(textTo, new OnClickListener(){
                    @Override
                    public void onClick(View v) {
                    	BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().fire(mInfo.toUser);
                    }
                });
                toBold.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight)), 0, textTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                toBold.setSpan(new StyleSpan(Typeface.BOLD), 0, textTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                append(" @ ");
                append(toBold);
            }
            append(": ");
            // The comment body goes last, after the separator, with its emoji converted.
            append(BTEmojiTextView.transformEmoji(this.getContext(), mInfo.comment));
            
            BTEmojiTextView.makeLinksFocusable(this);
        }
    }
    
    /**
     * Used for both click and long click. It receives the view, the comment id and the sender's
     * user id.
     */
    public interface CommentClickCallback {
        void onClick(View v, long commentId, int userId);
    }
}
