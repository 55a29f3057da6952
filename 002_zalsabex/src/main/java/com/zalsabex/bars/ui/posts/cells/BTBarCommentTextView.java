/*
 * Shows one comment as "name: content", or as "name @ replyname: content" when it replies to
 * someone, with each name bold and clickable through a CommentSpan. setData stores the ids and
 * text, reads cached user info and requests fresh info for any stale entry, and each answer
 * redraws through updateUI. setOnClick wires the tap and long-press events; its listeners read
 * mUserId only when tapped, so the order of the two calls does not matter.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.ui.posts.BTBarPostsView;
import com.veltenex.manager.UserSession;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.UserInfoManager;
import com.veltenex.util.ResourceHelper;

public class BTBarCommentTextView extends TextView
{

    /**
     * Passed to every name span and read by CommentSpan when a name is tapped.
     */
    int mBarId;
    BBUserInfo mReplyUserInfo;
    int mReplyUserId;
    BBUserInfo mUserInfo;
    /**
     * -1 until setData runs; the click listeners read it at tap time.
     */
    int mUserId;
    private String mContent;

    public BTBarCommentTextView(Context context)
    {
        super(context);
        mUserId = -1;
        mReplyUserId = -1;
        mContent = "";
        mUserInfo = null;
        mReplyUserInfo = null;
        init();
    }

    public BTBarCommentTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mUserId = -1;
        mReplyUserId = -1;
        mContent = "";
        mUserInfo = null;
        mReplyUserInfo = null;
        init();
    }

    public BTBarCommentTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mUserId = -1;
        mReplyUserId = -1;
        mContent = "";
        mUserInfo = null;
        mReplyUserInfo = null;
        init();
    }

    /**
     * The end is start plus the name length.
     */
    private void addSpan(SpannableString spannableString, int userId, int start, String name)
    {
        // The CommentSpan gets this view's bar id and the given user, so each name opens that
        // user's menu or profile; the bold StyleSpan covers the same range.
        spannableString.setSpan(new BTBarCommentTextView$CommentSpan(this, getContext(), mBarId, userId, name), start, name.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, name.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Sets the 13sp size and the colours shared by all three constructors.
     */
    private void init()
    {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F);
        setTextColor(ResourceHelper.getColor(com.zalsabex.bars.R.color.opacity_87_black));
        setBackgroundColor(ResourceHelper.getColor(com.zalsabex.bars.R.color.zalsabex_common_white_bg));
    }

    public void setData(int barId, int userId, int replyUserId, String content)
    {
        mBarId = barId;
        mUserId = userId;
        mReplyUserId = replyUserId;
        mContent = content;
        // The result is dereferenced directly, so this code relies on getUserInfo returning an
        // entry for every id; isValidVersion tells whether that entry must be fetched again.
        mUserInfo = UserInfoManager.getInstance().getUserInfo(mUserId);
        // stale user info is fetched again and the text redrawn when it arrives
        if (!mUserInfo.isValidVersion())
        {
            UserInfoManager.getInstance().requestUserInfo(mUserId, new Runnable() {

                public void run()
                {
                    // Re-reads the cache and redraws with whatever reply info is current at that
                    // moment.
                    mUserInfo = UserInfoManager.getInstance().getUserInfo(mUserId);
                    updateUI(mUserInfo, mReplyUserInfo);
                }
            });
        }
        // Cleared on every call so a reused view never keeps the previous comment's reply name.
        mReplyUserInfo = null;
        // Reply ids of 0 or below, such as the -1 default, mean the comment is not a reply.
        if (mReplyUserId > 0)
        {
            mReplyUserInfo = UserInfoManager.getInstance().getUserInfo(mReplyUserId);
            if (!mReplyUserInfo.isValidVersion())
            {
                UserInfoManager.getInstance().requestUserInfo(mReplyUserId, new Runnable() {

                    public void run()
                    {
                        mReplyUserInfo = UserInfoManager.getInstance().getUserInfo(mReplyUserId);
                        updateUI(mUserInfo, mReplyUserInfo);
                    }
                });
            }
        }
        // Draws at once with what is cached; the callbacks above redraw when fresher info arrives.
        updateUI(mUserInfo, mReplyUserInfo);
    }

    public void setOnClick(final int barId, final long threadId, final long postId, final long commentId)
    {
        setOnClickListener(new View.OnClickListener() {

            public void onClick(View view)
            {
                // a tap on someone else's comment replies to it, a tap on one's own asks to delete it
                if (mUserId != UserSession.currentUserId.intValue())
                {
                    // The reply targets this comment's author and id, with mUserId read at tap
                    // time.
                    EventBus2.getInstance().post("new_comment",
                            new BusEvent(new BTBarPostsView.NewCommentClick(threadId, postId, mUserId, commentId)));
                } else
                {
                    // Delete goes through dispatch on ChatEvents.UI_EVENT, while the reply and
                    // long-press events use post.
                    EventBus2.dispatch("comment_delete_click",
                            new BusEvent(new ObjectId(mUserId, barId, threadId, postId, commentId)), ChatEvents.UI_EVENT);
                }
            }
        });
        setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View view)
            {
                EventBus2.getInstance().post("comment_long_clicked",
                        new BusEvent(new ObjectId(mUserId, barId, threadId, postId, commentId)));
                // Returning true consumes the long press, so the tap listener does not also fire
                // for it.
                return true;
            }
        });
    }

    /**
     * Example: author "Ann", reply user "Bo" and content "hi" give "Ann @ Bo: hi", with name spans
     * over [0,3) and [6,8).
     */
    final void updateUI(BBUserInfo userinfo, BBUserInfo replyuserinfo)
    {
        String name = ResourceHelper.getString(com.zalsabex.bars.R.string.label_zalsabex_user);
        // The author falls back to the generic user label only when the display name is null,
        // while the reply name also falls back when it is empty.
        if (userinfo != null && userinfo.getDisplayName() != null)
        {
            name = userinfo.getDisplayName();
        }
        String content;
        if (mContent != null)
        {
            content = mContent;
        } else
        {
            content = "";
        }
        if (replyuserinfo != null)
        {
            String replyname = ResourceHelper.getString(com.zalsabex.bars.R.string.label_zalsabex_user);
            if (!TextUtils.isEmpty(replyuserinfo.getDisplayName()))
            {
                replyname = replyuserinfo.getDisplayName();
            }
            String text = (new StringBuilder()).append(name).append(" @ ").append(replyname).append(": ").append(content).toString();
            SpannableString spannable = new SpannableString(text);
            // The reply name starts after the author name and the three characters of " @ ".
            int replyStart = name.length() + " @ ".length();
            addSpan(spannable, mUserId, 0, name);
            addSpan(spannable, mReplyUserId, replyStart, replyname);
            setText(spannable);
        } else
        {
            String text = (new StringBuilder()).append(name).append(": ").append(content).toString();
            SpannableString spannable = new SpannableString(text);
            addSpan(spannable, mUserId, 0, name);
            setText(spannable);
        }
        // LinkMovementMethod is what lets the CommentSpan name spans receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Uses the view's solid colour as the tap highlight instead of the default highlight.
        setHighlightColor(getSolidColor());
    }
}
