/*
 * Renders one post of a bar thread as a list cell: author header, role and status banners, title,
 * content, mentions, like control and up to three brief comments. setData binds a BTBarPostInfo,
 * wires click and menu listeners, then starts asynchronous fetches for stale author info, brief
 * comments, comment users and mentioned users. While the view is attached to a window it listens
 * on EventBus2, and each subscriber filters events by the bound post or thread id, or by a stored
 * request id, before redrawing only the affected part. The subscribers read mBTBarPostInfo without
 * a null check, so setData must run before the view is attached. setShowAsHeader switches the cell
 * to header mode, where comments stay hidden and a tap fires a bus event instead of opening the
 * comments screen.
 */
package com.zalsabex.bars.ui.posts.cells;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CommentInfoEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.SetPostLikeEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.bar.GetCommentInfoRequest;
import com.zalsabex.bars.network.bar.GetPostCommentListBriefRequest;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.comments.BTBarCommentsActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsMenuDelegate;
import com.zalsabex.bars.ui.posts.BTBarPostsView.NewCommentClick;
import com.zalsabex.bars.ui.posts.BTBarUserMenuDelegate;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.manager.UserSession;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;
import com.veltenex.media.UserInfoManager;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.PopupMenu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Inflates a single base layout into itself and keeps references to its child views; subclasses
 * reach the title, content and more button through the getters and the attachment container
 * through mAttachments.
 */
public class BTBarPostInfoBaseItemView extends LinearLayout {
    /**
     * Protected so subclasses can fill it; nothing in this class adds children to it.
     */
    protected LinearLayout mAttachments;
    /**
     * The three fixed brief-comment slots in layout order; updateCommentView puts the i-th brief
     * comment into the i-th slot.
     */
    private ArrayList<BTBarCommentTextView> mCommentArrayList;
    private LinearLayout mCommentLayout;
    private TextView mContent;
    private TextView mDateText;
    private TextView mTopBanner;
    private TextView mLevelText;
    private TextView mFloorTextView;
    private ImageButton mMoreButton;
    private TextView mAuthorTextView;
    private TextView mTitle;
    private BTBarCommentViewAllTextView mViewAllComment;
    private BBAvatarControl2 mAvatarView;
    private View mDivider;
    private TextView mMentionTextView;
    private BTBarPostsMenuDelegate mMenuDelegate;
    private BTBarUserMenuDelegate mUserMenuDelegate;
    private TextView mBannerTextView;
    private TextView mLocationTextView;
    
    private ImageButton mPostLikeButton;
    private TextView mPostLikeText;

    private View mBaseView;

    /**
     * Flags for setDivider: HALF_DIVIDER indents the divider on both sides, and any other value
     * gives a full-width line.
     */
    private static final int FULL_DIVIDER = 0x01;
    private static final int HALF_DIVIDER = 0x02;

    /**
     * Menu keys passed through addMenuSupport to showPopupMenu, which compares them with equals to
     * choose mUserMenuDelegate or mMenuDelegate.
     */
    private String USER_MENU = "avatar";
    private String POST_MENU = "author_text";

    /**
     * Mentioned user ids copied from the bound post by setData and read by updateMentionText.
     */
    private List<Integer> mMentionIds;

    /**
     * Ids of the latest batch user-info requests; mUserInfoListSubscriber compares each response
     * id with these to decide what to redraw, and issuing a new request replaces the field so
     * responses to older requests are ignored.
     */
    RequestId mMentionUserInfoRequestId;
    RequestId mUserInfoReqId;

    BTBarPostInfo mBTBarPostInfo;

    /**
     * Read at click time and by the comment methods, so changing it after setData still affects
     * taps and later comment redraws.
     */
    boolean mShowAsHeader = false;

    public BTBarPostInfoBaseItemView(Context context) {
        super(context);
        initView(context);
    }

    public BTBarPostInfoBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates with a null parent, so the layout gives no params of its own; full width and
     * wrap-content height are set explicitly before the inflated view is added to this layout.
     */
    protected void initView(Context context) {
        LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        mBaseView = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_content_base_item, null);
        mBaseView.setLayoutParams(lp);
        
        mDivider = mBaseView.findViewById(R.id.bar_post_item_info_divider);

        mAvatarView = (BBAvatarControl2) mBaseView.findViewById(R.id.bars_post_avatar);
        mAuthorTextView = (TextView) mBaseView.findViewById(R.id.bar_post_author);
        mLevelText = (TextView) mBaseView.findViewById(R.id.bars_post_level);
        mDateText = (TextView) mBaseView.findViewById(R.id.bars_post_date);

        mTopBanner = (TextView) mBaseView.findViewById(R.id.bars_post_top_banner);
        mTitle = (TextView) mBaseView.findViewById(R.id.bar_thread_title);
        mContent = (TextView) mBaseView.findViewById(R.id.bars_post_content);
        mAttachments = (LinearLayout) mBaseView.findViewById(R.id.bars_post_attachments_layout);
        mMoreButton = (ImageButton) mBaseView.findViewById(R.id.bars_post_more_image_button);
        mCommentLayout = (LinearLayout)mBaseView.findViewById(R.id.bars_post_comments_layout);
        mViewAllComment = (BTBarCommentViewAllTextView) mBaseView.findViewById(R.id.post_brief_view_all_comment);

        // Capacity matches the three slots found in the layout below.
        mCommentArrayList = new ArrayList<BTBarCommentTextView>(3);
        mCommentArrayList.add((BTBarCommentTextView) mBaseView.findViewById(R.id.post_brief_comment_one));
        mCommentArrayList.add((BTBarCommentTextView) mBaseView.findViewById(R.id.post_brief_comment_two));
        mCommentArrayList.add((BTBarCommentTextView) mBaseView.findViewById(R.id.post_brief_comment_three));

        mMentionTextView = (TextView) mBaseView.findViewById(R.id.bars_post_tag);
        
        mLocationTextView = (TextView) mBaseView.findViewById(R.id.bar_location_text);
        mFloorTextView = (TextView) mBaseView.findViewById(R.id.floor_text);
        mBannerTextView = (TextView) mBaseView.findViewById(R.id.post_banner_id);

        mPostLikeButton = (ImageButton)mBaseView.findViewById(R.id.post_like_button);
        mPostLikeText = (TextView)mBaseView.findViewById(R.id.post_like_text);
        addView(mBaseView);
    }

    /**
     * Handles a successful brief-comment response whose data is the Long post id; for the bound
     * post it reruns the fetch-or-render step, which now either renders the brief comments or
     * requests details for the ones still missing.
     */
    private EventSubscriber mCommentBriefReceived = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
                if (event instanceof NetworkEvent && event.data != null && event.data instanceof Long) {
                NetworkEvent networkEvent = (NetworkEvent)event;
                if (networkEvent.isSuccess()) {
                    long postId = (Long)event.data;
                    if (postId == mBTBarPostInfo.getPostId()) {
                        requestBriefCommentIfNecessaryAndAddCommentView();
                    }
                }
            }
        }
    };

    /**
     * Both batch user-info requests answer on the same event name, so the request id tells them
     * apart: comment users trigger a comment redraw and mentioned users a mention redraw.
     */
    private EventSubscriber mUserInfoListSubscriber = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof ResponseEvent) {
                ResponseEvent networkEvent2 = (ResponseEvent)event;
                if (networkEvent2.mRequestId != null) {
                    if (networkEvent2.mRequestId.equals(mUserInfoReqId)) {
                        updateCommentView();
                    } else if (networkEvent2.mRequestId.equals(mMentionUserInfoRequestId)) {
                        // False keeps the redraw from issuing another user-info request, which
                        // would answer here again and repeat.
                        updateMentionText(false);
                    }
                }
            }
        }
    };

    /**
     * Once comment details for this post arrive, renders them and then asks for their users;
     * setCommentViewData hides comments whose users are not cached yet, and the later user-info
     * response redraws them visible.
     */
    private EventSubscriber mCommentInfoReceived = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof CommentInfoEvent) {
                CommentInfoEvent commentInfoEvent = (CommentInfoEvent)event;
                if (commentInfoEvent.isSuccess() && commentInfoEvent.mPostId == mBTBarPostInfo.getPostId()) {
                    updateCommentView();
                    requestCommentUserInfo();
                }
            }
        }
    };

    /**
     * Registered on the secondary channel; a like click on this post refreshes the icon and count
     * and plays the bounce animation.
     */
    private EventSubscriber mLikePostClickedSuccessReceived = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof SetPostLikeEvent) {
                SetPostLikeEvent postLikeEvent = (SetPostLikeEvent)event;
                if (postLikeEvent.mPostId == mBTBarPostInfo.getPostId()) {
                    updatePostLikeButton(true);
                }
            }
        }
    };

    /**
     * A like state change for this post refreshes the icon and count without animation.
     */
    private EventSubscriber mSetPostLikeReceived = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event instanceof SetPostLikeEvent) {
                SetPostLikeEvent postLikeEvent = (SetPostLikeEvent)event;
                if (postLikeEvent.mPostId == mBTBarPostInfo.getPostId()) {
                    updatePostLikeButton(false);
                }
            }
        }
    };

    /**
     * A successful creation redraws only when the ObjectId in the data names the bound post; the
     * failure branch does not check the post, so every attached cell reacts to a failed creation.
     */
    private EventSubscriber mCreateCommentReceived = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event != null && event.data != null && event instanceof NetworkEvent) {
                NetworkEvent networkEvent = (NetworkEvent) event;
                if (networkEvent.isSuccess()) {
                    if (networkEvent.data instanceof ObjectId) {
                            if (((ObjectId)event.data).getPostId() == mBTBarPostInfo.getPostId()) {
                            updateCommentView();
                        }
                    }
                }
                else
                {
                    // 16: the bar no longer exists
                    if (networkEvent.getErrorCode() == 16) {
                        HudToast.show(R.string.label_bar_notification_bar_not_found);
                    }
                }
            }
        }
    };

    /**
     * Unlike creation, this does not check isSuccess; any event whose ObjectId names the bound
     * post triggers a redraw.
     */
    private EventSubscriber mDeleteCommentReceived = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event != null && event.data != null && event.data instanceof ObjectId) {
                    if (((ObjectId)event.data).getPostId() == mBTBarPostInfo.getPostId()) {
                    updateCommentView();
                }
            }
        }
    };

    /**
     * Fires for every request id, so flag changes made anywhere reach this cell; only the
     * first-floor cell of the matching thread reloads the post and reruns setData, which rebinds
     * every field and may start new requests.
     */
    private BTBarEventUISubscriber mThreadFlagReceived = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ALL_REQUEST_ID) {

        @Override
        public void onNetworkEvent(ResponseEvent networkEvent2) {
            if(!networkEvent2.isSuccess()) {
                return;
            }
            if(networkEvent2.data instanceof ObjectId) {
                ObjectId objectId = (ObjectId)networkEvent2.data;
                if(objectId.getThreadId() == mBTBarPostInfo.getThreadId()) {
                    if(mBTBarPostInfo.isFirstFloor()) {
                        mBTBarPostInfo.forceReload();
                        setData(mBTBarPostInfo);
                    }
                }
            }
        }
    };

    /**
     * Every registration here is undone in onDetachedFromWindow with the same name, subscriber and
     * channel; the two lists must stay paired or a detached cell keeps receiving events.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        EventBus2.register("post_comment_brief_received", mCommentBriefReceived, ChatEvents.PRIMARY);
        EventBus2.register("create_comment", mCreateCommentReceived, ChatEvents.PRIMARY);
        EventBus2.register("delete_comment_received", mDeleteCommentReceived, ChatEvents.PRIMARY);
        EventBus2.register("update_thread_flag_received", mThreadFlagReceived, ChatEvents.PRIMARY);
        EventBus2.register("user_info_list", mUserInfoListSubscriber, ChatEvents.PRIMARY);
        EventBus2.register("get_comment_info_received", mCommentInfoReceived, ChatEvents.PRIMARY);
        EventBus2.register("like_post_click_received", mLikePostClickedSuccessReceived, ChatEvents.SECONDARY);
        EventBus2.register("set_post_like_received", mSetPostLikeReceived, ChatEvents.PRIMARY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus2.unregister("post_comment_brief_received", mCommentBriefReceived, ChatEvents.PRIMARY);
        EventBus2.unregister("create_comment", mCreateCommentReceived, ChatEvents.PRIMARY);
        EventBus2.unregister("delete_comment_received", mDeleteCommentReceived, ChatEvents.PRIMARY);
        EventBus2.unregister("update_thread_flag_received", mThreadFlagReceived, ChatEvents.PRIMARY);
        EventBus2.unregister("user_info_list", mUserInfoListSubscriber, ChatEvents.PRIMARY);
        EventBus2.unregister("get_comment_info_received", mCommentInfoReceived, ChatEvents.PRIMARY);
        EventBus2.unregister("like_post_click_received", mLikePostClickedSuccessReceived, ChatEvents.SECONDARY);
        EventBus2.unregister("set_post_like_received", mSetPostLikeReceived, ChatEvents.PRIMARY);
    }

    /**
     * Rebinding flow: a recycled cell calls this again with another post, so every branch sets or
     * clears state on both sides. The post menu delegate is rebuilt on each call, while the user
     * menu delegate is created once and then updated in place.
     */
    public void setData(final BTBarPostInfo info) {
        mBTBarPostInfo = info;
        mMenuDelegate = new BTBarPostsMenuDelegate(getContext(), mBTBarPostInfo);

        if (mUserMenuDelegate == null)
        {
            mUserMenuDelegate = new BTBarUserMenuDelegate(getContext(),
            mBTBarPostInfo.getBarId(), mBTBarPostInfo.getUserId(), mBTBarPostInfo.getAuthorName());
        }
        else
        {
            mUserMenuDelegate.setInfo(mBTBarPostInfo.getBarId(), mBTBarPostInfo.getUserId(), mBTBarPostInfo.getAuthorName());
        }

        // The first floor is the thread's opening post: it is not tappable, uses a grey background
        // and an indented divider.
        if (mBTBarPostInfo.isFirstFloor()) {
            mBaseView.setOnClickListener(null);
            mBaseView.setBackgroundResource(R.color.grey_background);
            setDivider(HALF_DIVIDER);
        }
        else {
            // Other floors open the comment flow on tap: in header mode a new_comment event
            // carries the thread and post ids, otherwise the comments screen opens with the
            // keyboard up.
            mBaseView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (mShowAsHeader) {
                        EventBus2.getInstance().fire("new_comment", new BusEvent(new NewCommentClick(mBTBarPostInfo.getThreadId(), mBTBarPostInfo.getPostId())));
                    } else {
                        BTBarCommentsActivity.navigateWithKeyboard(v.getContext(), mBTBarPostInfo.getPostId(), true);
                    }
                }
            });

            mBaseView.setBackgroundResource(R.drawable.bt_bar_item_background);
            setDivider(FULL_DIVIDER);
        }

        // Menu support
        addMenuSupport(mBaseView, POST_MENU, true);

        // Bar owners and admins viewing someone else's post get the user menu from the avatar and
        // name; everyone else opens the author's profile. Either branch replaces the click
        // listener left by a previous bind.
        if (BTBarManager.isOwnerOrAdmin(mBTBarPostInfo.getBarId(), UserSession.myUserId.intValue())
            && mBTBarPostInfo.getAuthorId() != UserSession.myUserId.intValue())
        {
            addMenuSupport(getAvatarView(), USER_MENU, false);
            addMenuSupport(mAuthorTextView, USER_MENU, false);
        } 
        else
        {
            OnClickListener listener = new OnClickListener() {
                public void onClick(View v) {
                    ActivityLauncher.userProfile(getContext(), mBTBarPostInfo.getAuthorId());
                }
            };

            getAvatarView().setOnClickListener(listener);
            mAuthorTextView.setOnClickListener(listener);
        }

        // The cached author info is shown at once; if its version is not valid a refresh is
        // requested and the callback fills in name and avatar later. WeakReferences keep the
        // pending callback from holding the views.
        final int authorId = mBTBarPostInfo.getAuthorId();
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(authorId);

        if (!userInfo.isValidVersion()) {
            final WeakReference<TextView> authorTextReference = new WeakReference<TextView>(mAuthorTextView);
            final WeakReference<BBAvatarControl2> avatarReference = new WeakReference<BBAvatarControl2>(getAvatarView());

            UserInfoManager.getInstance().requestUserInfo(authorId, new Runnable() {
                @Override
                public void run() {
                    // The cell may have been rebound to another post before the callback runs, so
                    // it updates only if the bound post still matches the requested id.
                    if (mBTBarPostInfo != null && mBTBarPostInfo.getUserId() == authorId) {
                        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(authorId);
                        if (userInfo.isValidVersion()) {
                            TextView authorTextView = authorTextReference.get();
                            if (authorTextView != null) {
                                authorTextView.setText(userInfo.getDisplayName());
                            }

                            BBAvatarControl2 avatarView = avatarReference.get();
                            if (avatarView != null) {
                                avatarView.setAvatarId(info.getAuthorAvatar());
                            }
                        }
                    }
                }
            });
        }
        // Runs whether or not a refresh is pending, so the cached name shows until the callback
        // replaces it.
        mAuthorTextView.setText(userInfo.getDisplayName());
        mAuthorTextView.requestLayout();
        mLevelText.setText(mBTBarPostInfo.getLevel());
        String formattedTime = mBTBarPostInfo.getFormattedTime();
        mDateText.setText(formattedTime);
        // An empty address hides the location line instead of leaving a blank row.
        if (StringUtils.isEmpty(mBTBarPostInfo.getLocationAddress())) {
            mLocationTextView.setVisibility(View.GONE);
        } else {
            mLocationTextView.setVisibility(View.VISIBLE);
            mLocationTextView.setText(mBTBarPostInfo.getLocationAddress());
        }
        
        // The floor label is the post index formatted into a string resource.
        mFloorTextView.setText(ResourceHelper.getFormattedString(R.string.bt_bar_post_floor,
                new Object[]{Integer.valueOf(mBTBarPostInfo.getPostIndex())}));

        // Top banner precedence is sticky or full sticky, then hot, then editor's choice, then
        // none; a post that is both sticky and hot shows only the sticky banner.
        if (mBTBarPostInfo.isSticky() || mBTBarPostInfo.isFullSticky())
        {
            showTag(ShowType.STICKY_OR_FULL_STICKY);
        }
        else
        {
            if(mBTBarPostInfo.isHot()) {
                showTag(ShowType.HOT);
            } else if(mBTBarPostInfo.isEditorChoice()){
                showTag(ShowType.EDITOR);
            } else {
                showTag(ShowType.HIDE_ALL);
            }
        }

        // The title text is set on every bind but shown only on the first floor.
        getTitleText().setText(mBTBarPostInfo.getThreadTitle());
        if (mBTBarPostInfo.isFirstFloor())
        {
            getTitleText().setVisibility(View.VISIBLE);
        }
        else
        {
            getTitleText().setVisibility(View.GONE);
        }

        getContentText().setText(mBTBarPostInfo.getContent());
        getAvatarView().setAvatarId(mBTBarPostInfo.getAuthorAvatar());

        // Comment
        requestBriefCommentIfNecessaryAndAddCommentView();
        // After the render attempt above, posts flagged as needing abstract comments fetch the
        // brief list; its completion reaches mCommentBriefReceived, which reruns the
        // fetch-or-render step.
        if (mBTBarPostInfo.isNeedRequestAbstractComment()) {
            GetPostCommentListBriefRequest request = new GetPostCommentListBriefRequest(
                mBTBarPostInfo.getBarId(),
                mBTBarPostInfo.getThreadId(),
                mBTBarPostInfo.getPostId());
            request.start();
        }

        // The more button opens the post menu on a single tap, while the cell body opens it on a
        // long press.
        addMenuSupport(getMoreButton(), POST_MENU, false);

        // requestUserInfo is true here so mentioned users missing from the cache are fetched once
        // per bind.
        mMentionIds = mBTBarPostInfo.getMentionedIds();
        updateMentionText(true);

        // Role banner precedence is thread starter, then owner, then admin; an owner who started
        // the thread shows the starter label.
        if (mBTBarPostInfo.getAuthorId() == mBTBarPostInfo.getFirstFloorAuthorId()) {
            mBannerTextView.setText(ResourceHelper.getString(R.string.label_bar_role_thread_starter));
            mBannerTextView.setBackgroundResource(R.color.bar_post_start);
            mBannerTextView.setVisibility(View.VISIBLE);
        } else if (mBTBarPostInfo.isAuthorOwner()) {
            mBannerTextView.setText(ResourceHelper.getString(R.string.label_bar_role_owner));
            mBannerTextView.setBackgroundResource(R.color.bar_post_owner);
            mBannerTextView.setVisibility(View.VISIBLE);
        } else if (mBTBarPostInfo.isAuthorAdmin()) {
            mBannerTextView.setText(ResourceHelper.getString(R.string.label_bar_role_admin));
            mBannerTextView.setBackgroundResource(R.color.bar_post_mod);
            mBannerTextView.setVisibility(View.VISIBLE);
        } else {
            mBannerTextView.setVisibility(View.GONE);
        }
        
        // Like controls are hidden on the first floor, so only replies can be liked from this
        // cell.
        if (mBTBarPostInfo.isFirstFloor()) {
            mPostLikeButton.setVisibility(View.GONE);
            mPostLikeText.setVisibility(View.GONE);
        } else {
            mPostLikeButton.setVisibility(View.VISIBLE);
            mPostLikeText.setVisibility(View.VISIBLE);
            updatePostLikeButton(false);
        }
    }

    /**
     * Reads the liked state and readable like count from the post to set the icon and text,
     * optionally playing the bounce animation. The click listener is set again on every call and
     * only calls like(); the visible result arrives later through the like events.
     */
    final void updatePostLikeButton(boolean animate) {
        boolean isLiked = mBTBarPostInfo.isLikingPost();
        mPostLikeText.setText(mBTBarPostInfo.getPostLikeCountHumanReadable());
        if (isLiked) {
            mPostLikeButton.setImageDrawable(ResourceHelper.getDrawable(R.drawable.reply_liked_btn));
        } else {
            mPostLikeButton.setImageDrawable(ResourceHelper.getDrawable(R.drawable.reply_like_btn));
        }

        if (animate) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.like_bounce);
            mPostLikeButton.startAnimation(anim);
        }

        mPostLikeButton.setOnClickListener(new OnClickListener() {
            @Override 
            public void onClick(View v) {
                mBTBarPostInfo.like();
            }
        });
    }

    /**
     * Besides setting the flag, true empties and hides the comment layout; updateCommentView and
     * requestBriefCommentIfNecessaryAndAddCommentView also check the flag, so the area stays
     * hidden on later redraws.
     */
    public void setShowAsHeader(boolean showAsHeader) {
        mShowAsHeader = showAsHeader;
        if(mShowAsHeader) {
            mCommentLayout.removeAllViews();
            mCommentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a comma-separated list of clickable mentioned names from cached, non-banned users and
     * hides the line when none remain. With ids 5, 7 and 9, where 7 is not cached and 9 is banned,
     * only the name for 5 is shown.
     */
    final void updateMentionText(boolean requestUserInfo) {
        if (mMentionIds != null && mMentionIds.size() > 0) {
            mMentionTextView.setVisibility(View.VISIBLE);
            // The link movement method is what routes taps on the text to the NameSpan click
            // handlers.
            mMentionTextView.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (Integer targetUserId : mMentionIds) {
                BBUserInfo mentionUserInfo = UserInfoManager.getInstance().findUserInfo(targetUserId);
                if (mentionUserInfo != null) {
                    if (mentionUserInfo.isUserBanned()) continue;
                    String displayName = mentionUserInfo.getDisplayName();
                    SpannableString spannableString = new SpannableString(displayName);
                    // The span covers the whole name, so tapping anywhere on it opens that user's
                    // profile.
                    spannableString.setSpan(new NameSpan(getContext(), targetUserId), 0, displayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A separator is added only before the second and later names, so no leading
                    // comma appears.
                    if (TextUtils.isEmpty(builder)) {
                        builder.append(spannableString);
                    } else {
                        builder.append(", ");
                        builder.append(spannableString);
                    }
                }
            }

            if (!TextUtils.isEmpty(builder)) {
                mMentionTextView.setText(builder);
                mMentionTextView.setVisibility(View.VISIBLE);
            } else {
                mMentionTextView.setVisibility(View.GONE);
            }

            if (requestUserInfo) {
                // The full id list is handed over and the user-info manager picks out the ids
                // needing update; the response comes back through mUserInfoListSubscriber under
                // the new request id.
                ArrayList<Integer> needReqIds = new ArrayList<Integer>(mMentionIds);
                List<Integer> ids = UserInfoManager.getInstance().getIdsNeedingUpdate(needReqIds);
                if (ids.size() > 0) {
                    mMentionUserInfoRequestId = new RequestId();
                    UserInfoManager.getInstance().requestUserInfoList(mMentionUserInfoRequestId, ids);
                }
            }
        } else {
            mMentionTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole area when there are no brief comments, in header mode, or on the first
     * floor. Otherwise fills slots in order and hides the unused ones: with two brief comments
     * slots 0 and 1 are filled and slot 2 is hidden. The view-all link depends on the post's total
     * comment count, not the brief list size.
     */
    final void updateCommentView() {
        List<BTBarCommentInfo> commentList = mBTBarPostInfo.getCommentInfoBrief();
        if (commentList == null || commentList.size() == 0 || mShowAsHeader || mBTBarPostInfo.isFirstFloor()) {
            mCommentLayout.setVisibility(View.GONE);
        } else {
            mCommentLayout.setVisibility(View.VISIBLE);
            for (int index = 0; index < commentList.size() && index < mCommentArrayList.size(); ++index) {
                setCommentViewData(commentList.get(index), mCommentArrayList.get(index));
            }
            // When the brief list has three or more entries this loop does not run, and entries
            // past the third are not shown.
            for (int emptyIndex = commentList.size(); emptyIndex < mCommentArrayList.size(); ++emptyIndex) {
                mCommentArrayList.get(emptyIndex).setVisibility(View.GONE);
            }

            // Three is the slot count; a post with five comments shows three slots plus the
            // view-all link carrying the total.
            if (mBTBarPostInfo.getCommentCount() > 3) {
                mViewAllComment.setVisibility(View.VISIBLE);
                mViewAllComment.setData(mBTBarPostInfo.getPostId(), mBTBarPostInfo.getCommentCount());
            } else {
                mViewAllComment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides a comment when its author is not cached or is banned, or when it replies to a user who
     * is not cached or is banned. Uncached users become visible after requestCommentUserInfo's
     * response triggers another redraw.
     */
    private void setCommentViewData(BTBarCommentInfo commentInfo, BTBarCommentTextView commentTextView) {
        boolean hide = false;
        int userId = commentInfo.getUserId();
        int replyId = commentInfo.getReplyUserId();
        BBUserInfo userInfo = UserInfoManager.getInstance().findUserInfo(userId);
        if (userInfo == null) {
            hide = true;
        } else {
            if (userInfo.isUserBanned()) {
                hide = true;
            } else if (commentInfo.hasReplyUser()) {
                BBUserInfo replyUserInfo = UserInfoManager.getInstance().findUserInfo(replyId);
                if (replyUserInfo == null) {
                    hide = true;
                } else {
                    if (replyUserInfo.isUserBanned()) {
                        hide = true;
                    }
                }
            }
        }

        if (!hide) {
            commentTextView.setData(commentInfo.getBarId(), userId, replyId, commentInfo.getContent());
            commentTextView.setOnClick(commentInfo.getBarId(), commentInfo.getThreadId(), commentInfo.getPostId(), commentInfo.getCommentId());
            commentTextView.setVisibility(View.VISIBLE);
        } else {
            commentTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the authors and reply targets whose info is missing or stale; the HashSet sends an
     * author who wrote several comments only once. A new request id is stored before the request
     * so the response can be matched; a null brief list sends nothing.
     */
    final void requestCommentUserInfo() {
        RequestId requestId;

        HashSet<Integer> userIds = new HashSet<Integer>();
        List<BTBarCommentInfo> commentList = mBTBarPostInfo.getCommentInfoBrief();
        if (commentList != null) {
            for (BTBarCommentInfo commentInfo : commentList) {
                BBUserInfo userInfo = UserInfoManager.getInstance().findUserInfo(commentInfo.getUserId());
                if (userInfo == null || !userInfo.isValidVersion()) userIds.add(commentInfo.getUserId());

                if (commentInfo.hasReplyUser()) {
                    BBUserInfo replyUserInfo = UserInfoManager.getInstance().findUserInfo(commentInfo.getReplyUserId());
                    if (replyUserInfo == null || !replyUserInfo.isValidVersion()) userIds.add(commentInfo.getReplyUserId());
                }
            }

            mUserInfoReqId = new RequestId();
            requestId = mUserInfoReqId;
            UserInfoManager.getInstance().requestUserInfoList(requestId, new ArrayList<Integer>(userIds));
        }
    }

    /**
     * In header mode only hides the area. Otherwise, if some brief comments still lack details,
     * requests them and leaves rendering to mCommentInfoReceived; if none are missing, renders now
     * and fetches the comment users.
     */
    final void requestBriefCommentIfNecessaryAndAddCommentView() {
        if (mShowAsHeader) {
            mCommentLayout.setVisibility(View.GONE);
        } else {
            List<Long> needRequestForIds = mBTBarPostInfo.getCommentInfoBriefNeedRequest();
            if (needRequestForIds != null && needRequestForIds.size() > 0) {
                GetCommentInfoRequest request = new GetCommentInfoRequest(mBTBarPostInfo.getPostId(), needRequestForIds);
                request.start();
            } else {
                updateCommentView();
                requestCommentUserInfo();
            }
        }

    }

    private BBAvatarControl2 getAvatarView() {
        return this.mAvatarView;
    }

    /**
     * Which top banner showTag displays; setData picks one per bind by the post's flags.
     */
    enum ShowType {
        EDITOR,
        STICKY_OR_FULL_STICKY,
        HOT,
        HIDE_ALL,
    }

    /**
     * Each visible case sets text, background and visibility together, so switching types on a
     * recycled cell never keeps a stale background.
     */
    public void showTag(ShowType type) {
        switch (type) {
            case EDITOR:
                mTopBanner.setText(ResourceHelper.getString(R.string.bt_bar_editor_choice));
                mTopBanner.setBackgroundResource(R.drawable.bt_bar_post_banner_green_background);
                mTopBanner.setVisibility(View.VISIBLE);
                break;

            case STICKY_OR_FULL_STICKY:
                mTopBanner.setText(ResourceHelper.getString(R.string.bt_bar_threads_sticky));
                mTopBanner.setBackgroundResource(R.drawable.bt_bar_thread_sticky_background);
                mTopBanner.setVisibility(View.VISIBLE);
                break;

            case HOT:
                mTopBanner.setText(ResourceHelper.getString(R.string.bt_bar_thread_hot));
                mTopBanner.setBackgroundResource(R.drawable.bt_bar_thread_hot_background);
                mTopBanner.setVisibility(View.VISIBLE);
                break;

            case HIDE_ALL:
                mTopBanner.setVisibility(View.GONE);
                break;
        }
    }

    public TextView getTitleText() {
        return mTitle;
    }

    public TextView getContentText() {
        return mContent;
    }

    public ImageButton getMoreButton() {
        return mMoreButton;
    }

    /**
     * Marks the view clickable and shows the given menu on tap or long press; a null view is
     * skipped. Setting a listener replaces one of the same kind, which is how the user menu
     * overrides a profile listener on rebind. Returning true from the long-click handler consumes
     * the press, so the cell's tap action does not also fire.
     */
    private void addMenuSupport(View view, final String type, boolean isLongClick) {
        if(view != null) {
            view.setClickable(true);
            if (isLongClick)
            {
                view.setOnLongClickListener(new OnLongClickListener() {
                    public boolean onLongClick(View v) {
                        showPopupMenu(type);
                        return true;
                    }
                });
            }
            else
            {
                view.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        showPopupMenu(type);
                    }
                });
            }
        }
    }

    /**
     * Builds a new menu on every call; the chosen delegate is set as the callback and also given
     * the menu view. A type matching neither key leaves the menu without a callback. The menu is
     * built fullscreen and shown at the root view.
     */
    final void showPopupMenu(String type) {
        PopupMenu popupMenu = new PopupMenu(getContext(), ResourceHelper.getString(R.string.bt_bar_actions));
        if (type.equals(USER_MENU))
        {
            popupMenu.setCallback(mUserMenuDelegate);    
            mUserMenuDelegate.setMenuView(popupMenu);
        }
        else if (type.equals(POST_MENU))
        {
            popupMenu.setCallback(mMenuDelegate);
            mMenuDelegate.setMenuView(popupMenu);
        }
        popupMenu.buildFullscreenMenu();
        popupMenu.showAtView(getRootView());
    }

    /**
     * Static so it holds no reference to the cell, only the context and the target user id;
     * tapping opens that user's profile.
     */
    static class NameSpan extends ClickableSpan {

        int mUserId;
        Context mContext;

        public NameSpan(Context context, int userId) {
            mUserId = userId;
            mContext = context;
        }

        @Override
        public void onClick(View widget) {
            ActivityLauncher.userProfile(mContext, mUserId);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(ResourceHelper.getColor(R.color.bar_post_author_name_text));
        }
    }

    /**
     * The divider is always one pixel high and full width; the half form adds side margins of
     * twice the base spacing, so a base spacing of 8 gives 16 on each side. New params are set on
     * every call so a recycled cell switching floor type resets its margins.
     */
    private void setDivider(int flag) {
        if (flag == HALF_DIVIDER) {
            int margin = DimenValues.baseSpacing * 2;
            LayoutParams param = new LayoutParams(LayoutParams.FILL_PARENT, 1); 
            param.setMargins(margin, 0, margin, 0);
            mDivider.setLayoutParams(param);
        } else {
            LayoutParams param = new LayoutParams(LayoutParams.FILL_PARENT, 1); 
            param.setMargins(0, 0, 0, 0);
            mDivider.setLayoutParams(param);
        }
    }

}
