/*
 * Binds one comment to a single emoji-aware text view whose text is the author's name, an optional
 * "@" reply target and the comment body. The order is flipped for right-to-left layouts. Names are
 * clickable spans that post a timeline navigation with that user's id. Tapping your own comment
 * opens a delete confirmation. Tapping anyone else's comment posts a reply request with the
 * comment id and the view's on-screen vertical centre. A long press posts a menu event whose code
 * and payload depend on whether the commented item belongs to the current user. onBindData must
 * run before setEmojiText, since it stores the view in commentText.
 */
package com.zalsabex.buzz.ui.comment.cell;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.device.CompatUtils;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserSession;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BaseItemHost;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.util.DimenValues;
import com.veltenex.util.StringUtils;
import com.veltenex.util.ResourceHelper;

public class BBBuzzCommentItemHost extends BaseItemHost<BBBuzzCommentInfo>
{
    /**
     * Read only in onBindData, so setLineLimit takes effect on the next bind.
     */
    private boolean isLimit = true;

    /**
     * Holds the view from the latest onBindData; setEmojiText and the click handler write into
     * whatever view is stored here.
     */
    public BTEmojiTextView commentText;
    private BBPopupDeleteCommentConfirmBoxCallback callbackDeleteComment;

    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public View createUI(Context context)
    {
        BTEmojiTextView commentText = new BTEmojiTextView(context);
        commentText.setPadding(DimenValues.SPACING_MEDIUM, DimenValues.SPACING_SMALL * 4, DimenValues.SPACING_MEDIUM, DimenValues.SPACING_SMALL * 4);
        commentText.setFocusable(false);
        commentText.setTextAppearance(context, R.style.normal_text_style);
        commentText.setAutoLinkMask(Linkify.EMAIL_ADDRESSES | Linkify.WEB_URLS);

        commentText.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg));
        commentText.setGravity(Gravity.CENTER_VERTICAL);
        return commentText;
    }

    public void setLineLimit(boolean isLine)
    {
        isLimit = isLine;
    }

    public void onBindData(View convertView)
    {
        commentText = (BTEmojiTextView) convertView;

        // Limited comments are capped at 13 lines. Otherwise Integer.MAX_VALUE effectively removes
        // the cap.
        if(isLimit)
        {
            commentText.setMaxLines(13);
        }
        else
        {
            commentText.setMaxLines(Integer.MAX_VALUE);
        }

        setEmojiText(StringUtils.decodeBytes(m_data.getComment()), m_data.getUserInfo().getDisplayName(), m_data.getUserId(), m_data.getReplyUserId());
        commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // m_data is read when the tap happens, so a recycled view acts on the comment
                // bound to it most recently.
                if (UserSession.getInstance().isMyself(m_data.getUserId()))
                {
                    // my own comment
                    __showDeleteCommentPopup(view);
                }
                else
                {
                    Rect frame = new Rect();
                    // The global visible rectangle gives the comment's on-screen position, and its
                    // centre y travels with the comment id.
                    commentText.getGlobalVisibleRect(frame);
                    Pair pair = new Pair(m_data.getCommentId(), frame.centerY());
                    BBUIDLNotificationManager.getInstance().local.onReplyComment().post(pair);
                }
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view)
            {
                String content = StringUtils.decodeBytes(m_data.getComment());
                // The author of the commented item, not of the comment, picks the branch. Other
                // users' items get code 1004 with the decoded text, and the current user's items
                // get code 1005 with the whole comment object.
                if (m_data.getItemInfo().getUserId() != MyUserInfoManager.getMyUserId())
                {
                    BBUIDLNotificationManager.getInstance().local.onLongPressMenu().post(new Pair(1004, content));
                }
                else
                {
                    BBUIDLNotificationManager.getInstance().local.onLongPressMenu().post(new Pair(1005, m_data));
                }

                // Returning true consumes the long press, so no click is also delivered for the
                // same gesture.
                return true;
            }
        });
    }

    final void __showDeleteCommentPopup(View view)
    {
        // Created once and reused by every dialog. It reads m_data when the button is pressed, not
        // when the dialog opens.
        if (callbackDeleteComment == null)
        {
            callbackDeleteComment = new BBPopupDeleteCommentConfirmBoxCallback();
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(view.getContext(), ResourceHelper
                .getString(R.string.text_confirm_delete_comment));
        confirmDialog.setCallback(callbackDeleteComment);
        confirmDialog.showAtCenter(view);
    }

    class BBPopupDeleteCommentConfirmBoxCallback implements ConfirmBoxCallback
    {
        public void onBBPopupConfirmBoxButtonClicked(boolean ok)
        {
            // The delete work runs when the callback receives false.
            if (!ok)
            {
                RequestId requestId = new RequestId();
                BBBuzzItemCommentResultMapping temp = new BBBuzzItemCommentResultMapping();
                // The item and comment ids are filed under the same request id value that is then
                // passed to deleteComment, so the request can be matched back to its comment.
                temp.requestId = requestId.getValue();
                temp.itemId = m_data.getItemInfo().getItemId();
                temp.commentId = m_data.getCommentId();
                BBBuzzItemManager.getInstance().addCommentToDeleteMap(requestId.getValue(), temp);

                BBBuzzNetworkAction.getInstance().deleteComment(requestId, m_data.getCommentId());
            }
        }
    }
    
    
    public void setEmojiText(String text, final String userName, final int userId, final int replyUserId)
    {
        // Right-to-left order is body, ": ", optional " @ reply", then the author. Left-to-right
        // order is author, optional " @ reply", ": ", body. Each branch builds its spans the same
        // way.
        if (CompatUtils.isRtl())
        {
            commentText.setGravity(Gravity.RIGHT);//right to left 
            commentText.setText(BTEmojiTextView.parseEmoji(commentText.getContext(), text));
            commentText.append(": ");
            // A zero reply id means no reply target. A user whose info cannot be loaded is also
            // left out, dropping the whole " @ name" part.
            if (replyUserId!=0){
                final BBUserInfo replyInfo= UserInfoManager.getInstance().loadUserInfo(replyUserId);
                if (replyInfo!=null) {
                    String replyName = replyInfo.getDisplayName();
                    SpannableString replyspanString = BTEmojiTextView.createClickableSpan(replyName,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().post(replyUserId);
                                }
                            });
                    // Span ranges cover the whole name, and EXCLUSIVE_EXCLUSIVE keeps later
                    // appended text from inheriting the colour or bold style.
                    replyspanString.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight)), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyspanString.setSpan(new StyleSpan(Typeface.BOLD), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    commentText.append(" @ ");
                    commentText.append(replyspanString);
                }
            }


            // A transparent highlight stops the tapped clickable span from showing a coloured
            // press background.
            commentText.setHighlightColor(ResourceHelper.getColor(R.color.zalsabex_common_transparent));
            SpannableString spanString = BTEmojiTextView.createClickableSpan(userName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().post(userId);
                }
            });
            spanString.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight)), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentText.append(spanString);

            // Called after every span is appended, so the clickable names respond to taps.
            BTEmojiTextView.applyLinkMovement(commentText);
        }else {
            commentText.setHighlightColor(ResourceHelper.getColor(R.color.zalsabex_common_transparent));
            SpannableString spanString = BTEmojiTextView.createClickableSpan(userName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().post(userId);
                }
            });
            spanString.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight)), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // setText here replaces any earlier content. Everything after it is appended to this
            // name.
            commentText.setText(spanString);

            if (replyUserId!=0)
            {
                final BBUserInfo replyInfo  = UserInfoManager.getInstance().loadUserInfo(replyUserId);

                if (replyInfo!=null)
                {
                    String replyName = replyInfo.getDisplayName();
                    SpannableString replyspanString = BTEmojiTextView.createClickableSpan(replyName, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().post(replyUserId);
                        }
                    });
                    replyspanString.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight)), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyspanString.setSpan(new StyleSpan(Typeface.BOLD), 0, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    
                    commentText.append(" @ ");
                    commentText.append(replyspanString);
                }
            }


            commentText.append(": ");
            // The comment body is parsed for emoji last, so it ends the left-to-right line.
            commentText.append(BTEmojiTextView.parseEmoji(commentText.getContext(), text));


            BTEmojiTextView.applyLinkMovement(commentText);
        }
    }
}
