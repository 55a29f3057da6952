/*
 * Shows one buzz post as a list item: a shared frame of avatar, header, mention tags, footer, like
 * and comment section and sticky label, with a subclass-supplied content view in the middle. The
 * base constructor calls initContentView to build that view, and setData then binds the chrome and
 * calls setContentData to fill the content. setData skips rebinding when the same post id is bound
 * again, unless setDirty was called. Taps, long taps and confirm dialogs become EventBus events,
 * and while attached the view listens for like and comment updates to its own post.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.ui.BBMentionUserControl;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentItem;
import com.zalsabex.buzz.ui.comment.BuzzComment;
import com.zalsabex.buzz.ui.comment.CommentActionListener;
import com.zalsabex.buzz.ui.comment.IntPair;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentList;
import com.zalsabex.buzz.ui.comment.BTBuzzLikeList;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.zalsabex.buzz.ui.post.BTBuzzPostFooter;
import com.zalsabex.buzz.ui.post.BTBuzzPostHeader;
import com.veltenex.device.CompatUtils;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.UserSession;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.MenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BTBuzzBaseItemView extends FrameLayout implements View.OnClickListener {
	private TextView mStickylabel;

	BBAvatarControl2 mAvatar;

    BTBuzzPostHeader mPostHeader;
    private BBMentionUserControl mPostTags;
    private BTBuzzPostFooter mPostFooter;

    private FrameLayout mContentPanel;
    
    View mCommentContainer;
    BTBuzzLikeList mLikeList;
    BTBuzzCommentList mCommentList;
    
    int mItemUserId;
    //when set, setData redraws even if the post id is unchanged.
    private boolean mIsDirty;
    //this member is later used directly for comment/like list

    String mPostId;
    BBCopyPopupMenuCallback mMenuCallback;
    public BTBuzzBaseItemView(Context context) {
        super(context);
        initView(context);
    }

    public BTBuzzBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The layout must contain every id looked up below; the casts assume each id maps to the
        // given view type.
        inflate(context, R.layout.bt_buzz_item_base_layout, this);
        
        mAvatar = (BBAvatarControl2) this.findViewById(R.id.avatar_control);
        mPostHeader = (BTBuzzPostHeader) this.findViewById(R.id.post_header);
        mPostTags = (BBMentionUserControl)this.findViewById(R.id.buzz_mention_user);
        mPostFooter = (BTBuzzPostFooter) this.findViewById(R.id.post_footer);
        
        mContentPanel = (FrameLayout) this.findViewById(R.id.content_panel);
        
        mCommentContainer = this.findViewById(R.id.comment_section);
        mLikeList = (BTBuzzLikeList) this.findViewById(R.id.like_list);
        mCommentList = (BTBuzzCommentList) this.findViewById(R.id.comment_list);
        
        mStickylabel = (TextView)this.findViewById(R.id.sticky_label);
        
        this.setOnClickListener(this);
        
        // This runs inside the base constructor, so a subclass's initContentView runs before that
        // subclass's own constructor body and field initializers.
        initContentPanel(context);
    }
    
    private void initContentPanel(Context context) {
        View contentView = initContentView(context);
        if (contentView != null) {
        	// A view inflated without a parent has no layout params, so WRAP_CONTENT params are
        	// created; in right-to-left layouts the content is pushed to the right edge.
        	FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams)contentView.getLayoutParams();
        	if (layoutParam == null)
        		layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        	if(CompatUtils.isRtl()) {
        		layoutParam.gravity = Gravity.RIGHT;
        	}
            mContentPanel.addView(contentView, layoutParam);
        }
    }
    
    public void setClickToUser(boolean isClickUser) {
    	this.mPostTags.setClickToUser(isClickUser);
    }

    public void setData(BTBuzzItem item) {
        // On the first call mPostId is null, so it always binds. After that, rebinding "a" while
        // "a" is shown does nothing unless the dirty flag is set, while binding "b" redraws
        // everything.
        if (mPostId == null || !mPostId.equals(item.getId()) || isRedraw()) {
            mBuzzItem = item;
            mItemUserId = item.getUserId();
            mPostId = item.getId();

            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(mItemUserId);
            // The cached user info is shown at once; if it is stale, a reload is started and its
            // runnable redraws avatar and name. The runnable reads mItemUserId when it runs, so if
            // the view was rebound meanwhile it shows the newer user.
            if (!userInfo.isValidVersion()) {
                UserInfoManager.getInstance().loadUserInfo(mItemUserId, new Runnable() {
                    public void run () {
                        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(mItemUserId);

                        mAvatar.setAvatarId(userInfo.getAvatar());
                        mPostHeader.setUser(userInfo.getUserId(), userInfo.getDisplayName());
                    }
                });
            }

            mAvatar.setAvatarId(userInfo.getAvatar());
            mAvatar.setOnClickListener(this);
            mPostHeader.setPostId(mPostId);
            mPostHeader.setUser(userInfo.getUserId(), userInfo.getDisplayName());
            mPostHeader.setLabel(item.getLabel());
            mPostHeader.setDeletable(false);
            mPostHeader.setFailed(item.isFailed());
            
            mPostHeader.updateMemo(item.getMessage());
            
            this.setContentData(item);
            
            mPostTags.setMentionUserIds(item.getTaggedUsers());
            
            mPostFooter.setPostId(mPostId);
            mPostFooter.setLocation(item.getLocationInfo());
            if (item.isMemberMe()) {
            	if (item.isPublicClubBuzz())
            		mPostFooter.setPrivacyMode(3); // Public Mode
            	else 
            		mPostFooter.setPrivacyMode(item.getPrivacyMode());
            }
            else
            	mPostFooter.setPrivacyMode(-1); // Other user mode
            mPostFooter.setTime(item.getTimestamp());
            mPostFooter.setMoreVisible(item.isDeletable());
            mPostFooter.setStrangerMode(!item.isMemberMe());
            
            // The section appears only for members of the post with at least one like or comment;
            // for example 0 likes and 2 comments gives VISIBLE, but a non-member always gets GONE
            // here.
            boolean bShow = false;
            if (item.isMemberMe() && item.getLikes().size() + item.getComments().size() > 0)
            	bShow = true;
            mCommentContainer.setVisibility(bShow ? View.VISIBLE : View.GONE);
            
            mLikeList.setLikes(toLikePairs(item.getLikes()));
            // Both callbacks are set before the list is filled, so rows built by setCommentList
            // can use them.
            mCommentList.setClickCallback(callback);
            mCommentList.setLongClickCallback(longClickCallback);
            mCommentList.setCommentList(toComments(item.getComments()));
            
            
            // The sticky label is shown only when the post is sticky and the viewer is a member.
            if (item.isSticky() && item.isMemberMe()) {
            	mStickylabel.setVisibility(View.VISIBLE);
            } else {
            	mStickylabel.setVisibility(View.GONE);
            }
        }
    }
    
    private boolean isRedraw(){
        return mIsDirty;
    }
    
    public void setDirty(){
        mIsDirty = true;
    }

    protected abstract View initContentView(Context context);
    protected abstract void setContentData(BTBuzzItem item);

    /**
     * Tapping your own comment asks to confirm deletion. Tapping someone else's fires a reply
     * event with the vertical centre of the comment list on screen, the post id and the
     * commenter's id.
     */
    private CommentActionListener callback = new CommentActionListener() {
		@Override
		public void onClick(long commentId, int userId) {
			if (UserSession.getInstance().isCurrentUser(userId)) {
				BBDeleteCommentPopupConfirmBoxCallback boxCallback = new BBDeleteCommentPopupConfirmBoxCallback();
				boxCallback.setCommentId(commentId);
				confirmPopup(boxCallback, R.string.text_confirm_delete_comment);
			} else {
				Rect rect = new Rect();
				mCommentList.getGlobalVisibleRect(rect);
				EventBus.getInstance().fire("BUZZ_COMMENT_REPLY_CLICK", new Event(new Object[] { rect.centerY(), mPostId, userId }));
			}
		}
	};
	
	/**
	 * The popup always offers copy, and offers delete only when the post's author is the current
	 * user; the comment's author is not checked. The menu callback is kept in mMenuCallback.
	 */
	private CommentActionListener longClickCallback = new CommentActionListener() {
		@Override
		public void onClick(long commentId, int userId) {
			PopupMenu popupMenu = new PopupMenu(getContext());
			mMenuCallback = new BBCopyPopupMenuCallback(commentId);
	     	popupMenu.setCallback(mMenuCallback);
	     	// menu item ids: 1004 copies the comment, 1002 deletes it
	     	popupMenu.addItem(R.string.bt_copy, -999, 1004);
	     	if(mItemUserId == MyUserInfoManager.getMyUserId()) {
	     		popupMenu.addItem(R.string.bt_delete, -999, 1002);
	     	}
	     	popupMenu.buildFullscreenMenu();
	     	popupMenu.showAtView(getRootView());	     	
		}
	};
	
	/**
	 * Handles the chosen popup item for one comment id.
	 */
	class BBCopyPopupMenuCallback implements MenuItemClickListener {
		private long mCommentId;
		
		public BBCopyPopupMenuCallback(long commentId) {
			this.mCommentId = commentId;
		}
		
		@Override
		public void onMenuItemClick(Object obj) {			
			int id = (Integer) obj;
			if (id == 1004) {
				String comment = "";
				//find the comment.
				List<BTBuzzCommentItem.CommentInfo> comments = mBuzzItem.getComments();
				for(BTBuzzCommentItem.CommentInfo commentInfo: comments) {
					if(commentInfo.commentId == this.mCommentId) {
						comment = commentInfo.comment;
						break;
					}
				}
				ClipboardHelper.getInstance().copyText(comment);
			} else if (id == 1002) {
				BBDeleteCommentPopupConfirmBoxCallback boxCallback = new BBDeleteCommentPopupConfirmBoxCallback();
				boxCallback.setCommentId(this.mCommentId);
				confirmPopup(boxCallback, R.string.text_confirm_delete_comment);
			}
		}
	}
    
    /**
     * Shows a centred confirm dialog with the given string resource, and the callback decides what
     * each button does.
     */
    public void confirmPopup(ConfirmBoxCallback callback, int stringID) {
    	ConfirmDialog dialog = new ConfirmDialog(getContext(), ResourceHelper.getString(stringID));
		dialog.setCallback(callback);
		dialog.showAtCenter(this);
    }
    
    /**
     * Sends a delete request for one comment of this view's current post.
     */
    class BBDeleteCommentPopupConfirmBoxCallback implements ConfirmBoxCallback {
    	long commentId;
    	public void setCommentId(long commentId) {
    		this.commentId = commentId;
    	}
    	
    	@Override
		public void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
			// Only the right-hand button confirms; the left one dismisses and nothing is fired.
			if(!isLeft) {
				EventBus.getInstance().fire("BUZZ_COMMENT_DELETE", new Event(new Pair<String, Long>(mPostId, commentId)));
			}
		}    	
    }
    

    /**
     * An avatar tap fires a user event with the post author's id, and a tap anywhere else on the
     * item fires ITEM_CLICK with the post id.
     */
    @Override
    public void onClick(View v) {
        if (v==mAvatar)
            EventBus.getInstance().fire("BUZZ_USER_CLICK", new Event(mItemUserId));
        else if (v==this)
            EventBus.getInstance().fire("ITEM_CLICK", new Event((Object) mBuzzItem.getId()));
    }
    
    /**
     * Events for other posts are ignored. A match always shows the section and reloads likes from
     * mBuzzItem, which is read rather than the event payload.
     */
    Subscriber mLikesUpdated = new Subscriber() {
		@Override
		public void onEvent(Event evt) {
			if (evt.data.equals(mPostId)) {
				mCommentContainer.setVisibility(VISIBLE);
				mLikeList.setLikes(toLikePairs(mBuzzItem.getLikes()));
			}
		}
	};
	
	/**
	 * Unlike setData, this shows the section whenever there is any comment or like, without
	 * checking membership, and rebuilds the comment rows from mBuzzItem.
	 */
	Subscriber mCommentsUpdated = new Subscriber() {
		@Override
		public void onEvent(Event evt) {
			if (evt.data.equals(mPostId)) {
				int visibility = GONE;
				if (mBuzzItem.getComments().size() != 0 || mBuzzItem.getLikes().size() != 0) {
					visibility = VISIBLE;
				}
				mCommentContainer.setVisibility(visibility);
				mCommentList.setCommentList(toComments(mBuzzItem.getComments()));
			}
		}
	};
    
    /** The like list takes (like level, user id) pairs. */
    private static List<IntPair> toLikePairs(List<BTBuzzLikeList.LikeInfo> likes) {
        // Order follows the input list, and an empty input gives an empty list.
        List<IntPair> pairs = new ArrayList<IntPair>();
        for (BTBuzzLikeList.LikeInfo like : likes) {
            pairs.add(new IntPair(like.getType(), like.getUserId()));
        }
        return pairs;
    }

    /** The comment list takes its own comment rows; toUser -1 means a comment that replies to no one. */
    private static List<BuzzComment> toComments(List<BTBuzzCommentItem.CommentInfo> comments) {
        // Each CommentInfo becomes one row in the same order, with no filtering.
        List<BuzzComment> rows = new ArrayList<BuzzComment>();
        for (BTBuzzCommentItem.CommentInfo comment : comments) {
            rows.add(new BuzzComment(comment.commentId, comment.fromUser, comment.toUser, comment.comment));
        }
        return rows;
    }

    public String getPostId () {
        return mPostId;
    }
    
    @Override
    protected void onAttachedToWindow () {
    	super.onAttachedToWindow();
    	// Subscriptions are tied to attach and detach, so only views on screen receive updates,
    	// and recycled views subscribe again when reattached.
    	EventBus.getInstance().register("LIKES_UPDATED", mLikesUpdated);
        EventBus.getInstance().register("COMMENTS_UPDATED", mCommentsUpdated);    	
    }
    
    @Override
    protected void onDetachedFromWindow () {
    	super.onDetachedFromWindow();
        EventBus.getInstance().unregister("LIKES_UPDATED", mLikesUpdated);
        EventBus.getInstance().unregister("COMMENTS_UPDATED", mCommentsUpdated);    	
    }

    /**
     * The item last bound by setData; subscribers, menu callbacks and onClick read its likes,
     * comments and id at event time. It stays null until the first bind.
     */
    BTBuzzItem mBuzzItem;
}
