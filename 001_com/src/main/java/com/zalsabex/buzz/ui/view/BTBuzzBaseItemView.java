/*
 * Lays out one feed post row and binds a post to it, leaving the middle content area to
 * subclasses. initView inflates a shared layout, finds the header, message, mention, footer,
 * comment and sticky controls, and adds whatever createContentView returns. setData fills those
 * controls from a BuzzPost and calls bindContent for the subclass part; it skips all work when the
 * same post is bound again unless setDirty was called. While attached to a window the row listens
 * on the event bus for like and comment updates.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzViewIds;
import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.EventListener;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentList;
import com.zalsabex.buzz.ui.comment.BTBuzzLikeList;
import com.zalsabex.buzz.ui.comment.CommentActionListener;
import com.zalsabex.buzz.ui.post2.BuzzPost;
import com.zalsabex.buzz.ui.post.BTBuzzPostFooter;
import com.zalsabex.buzz.ui.post.BTBuzzPostHeader;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;
import com.zalsabex.buzz.ui.BBCollapsibleTextView;
import com.veltenex.ui.control.BBMentionUserControl;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.ResourceHelper;

public abstract class BTBuzzBaseItemView extends FrameLayout implements View.OnClickListener {
	BBAvatarControl2 avatarControl;
	BTBuzzPostHeader postHeader;
	private BBCollapsibleTextView messageView;
	private BBMentionUserControl mentionUserControl;
	private BTBuzzPostFooter postFooter;
	private FrameLayout contentPanel;
	View commentSection;
	BTBuzzLikeList likeList;
	BTBuzzCommentList commentList;
	private TextView stickyLabel;
	
	/**
	 * These fields are package-visible so listener classes in this package, built with this row,
	 * can read the bound post.
	 */
	int userId;
	String postId;
	BuzzPost item;
	MenuItemListener listener;
	
	/**
	 * Set by setDirty so the next setData rebinds even when the post id is unchanged.
	 */
	private boolean dirty;
	
	/**
	 * Each callback and event listener is created once per row and reused for every post bound to
	 * it.
	 */
	private CommentActionListener clickCallback = new CommentClickListener(this);
	private CommentActionListener longClickCallback = new CommentLongClickListener(this);
	EventListener likeListener = new LikeEventListener(this);
	EventListener commentListener = new CommentEventListener(this);
	
	public BTBuzzBaseItemView(Context context) {
		super(context);
		initView(context);
	}
	
	public BTBuzzBaseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		inflate(context, BuzzLayoutIds.bt_buzz_item_base_layout, this);
		avatarControl = (BBAvatarControl2) findViewById(BuzzViewIds.avatar_control);
		postHeader = (BTBuzzPostHeader) findViewById(BuzzViewIds.post_header);
		messageView = (BBCollapsibleTextView) findViewById(BuzzViewIds.buzz_message);
		mentionUserControl = (BBMentionUserControl) findViewById(BuzzViewIds.buzz_mention_user);
		postFooter = (BTBuzzPostFooter) findViewById(BuzzViewIds.post_footer);
		contentPanel = (FrameLayout) findViewById(BuzzViewIds.content_panel);
		
		commentSection = findViewById(BuzzViewIds.comment_section);
		likeList = (BTBuzzLikeList) findViewById(BuzzViewIds.like_list);
		commentList = (BTBuzzCommentList) findViewById(BuzzViewIds.comment_list);
		stickyLabel = (TextView) findViewById(BuzzViewIds.sticky_label);
		
		// The whole row is its own click target; onClick tells it apart from the avatar by
		// comparing against this.
		setOnClickListener(this);
		
		// This call runs inside the superclass constructor, before the subclass constructor body
		// and field initializers; subclass state set in their constructors is not there yet, and a
		// subclass field with an explicit initializer would overwrite a value stored in
		// createContentView.
		View contentView = createContentView(context);
		if (contentView != null) {
			// Existing params must be FrameLayout.LayoutParams or the cast throws; a view with no
			// params is added at wrap-content size.
			LayoutParams params = (LayoutParams) contentView.getLayoutParams();
    		if (params == null) {
    			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		}
			contentPanel.addView(contentView, params);
		}
	}
	
	public void setData(BuzzPost post) {
		
		// Example: binding a post with id "p1" to a row already showing "p1" returns at once,
		// unless setDirty was called.
		if (postId != null && postId.equals(post.getId()) && !this.dirty) {
			return;
		}
		
		item = post;
		
		userId = post.getUserId();
		postId = post.getId();
		
		BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
		// The cached user info is shown right away; when its version is stale a refresh is
		// requested and UserInfoUpdater gets this row.
		if (!userInfo.isValidVersion()) {
			UserInfoManager.getInstance().requestUserInfo(userId, new UserInfoUpdater(this));
		}
		avatarControl.setAvatarId(userInfo.getAvatar());
		avatarControl.setOnClickListener(this);
		
		postHeader.setPostId(postId);
		
		postHeader.setUser(userInfo.getUserId(), userInfo.getDisplayName());
		
		postHeader.setLabel(post.getLabel());
		// The header is never deletable here; deletability is shown through the footer's more
		// control instead.
		postHeader.setDeletable(false);
		postHeader.setFailed(post.isFailed());
		
		String message = post.getMessage();

		if (TextUtils.isEmpty(message)) {
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setVisibility(View.VISIBLE);
			messageView.setDesc(new SpannableString(message));
		}
		
		// The subclass content is bound after the message and before the mentions and footer.
		bindContent(post);
		
		mentionUserControl.setMentionUserIds(post.getTaggedUsers());
		
		postFooter.setPostId(postId);
		postFooter.setLocation(post.getLocationInfo());

		// Public club posts always get privacy mode 3, whatever the post's own mode.
		if (post.isPublicClubBuzz()) {
			postFooter.setPrivacyMode(3);
		} else {
			postFooter.setPrivacyMode(post.getPrivacyMode());
		}
		postFooter.setTime(post.getTimestamp());
		postFooter.setMoreVisible(post.isDeletable());
		// Stranger mode is set or cleared for every post, so a recycled row drops it for a member post.
		postFooter.setStrangerMode(!post.isMemberMe());
		
		// Example: a member post with 0 likes and 2 comments shows the section; a non-member post
		// hides it even with comments.
		boolean needShowCommentSection = post.isMemberMe() && (post.getLikes().size() + post.getComments().size() > 0); 
		commentSection.setVisibility(needShowCommentSection ? View.VISIBLE : View.GONE);
		
		// The lists are filled even when the section is hidden, so they are current if it becomes
		// visible.
		likeList.setLikes(post.getLikes());
		commentList.setClickCallback(clickCallback);
		commentList.setLongClickCallback(longClickCallback);
		commentList.setCommentList(post.getComments());
		
		// The sticky label needs both a sticky post and membership; otherwise it is hidden, so a
		// recycled row drops an old label.
		if (post.isSticky() && post.isMemberMe()) {
			stickyLabel.setVisibility(View.VISIBLE);
		} else {
			stickyLabel.setVisibility(View.GONE);
		}
	}

	protected abstract View createContentView(Context context);
	
	protected abstract void bindContent(BuzzPost post);
	
	public void setDirty() {
		dirty = true;
	}
	
	/**
	 * Opens a confirm popup centered on this row, with the message taken from the string resource
	 * resId and the result sent to callback.
	 */
	public final void showPopupMenu(ConfirmBoxCallback callback, int resId)
	{
		ConfirmPopup dialog = new ConfirmPopup(
				this.getContext(), ResourceHelper.getString(resId));
		dialog.setCallback(callback);
		dialog.showAtCenter(this);
	}

	@Override
	public void onClick(View v) {
		if (v == avatarControl) {
			// The user id is boxed so it travels as the event's payload object.
			EventBus.getInstance().dispatch("BUZZ_USER_CLICK", new BuzzEvent(Integer.valueOf(userId)));
		} else if (v == this) {
			// The cast to Object picks the BuzzEvent constructor taking an Object payload for the
			// post id.
			EventBus.getInstance().dispatch("ITEM_CLICK", new BuzzEvent((Object) item.getId()));
		}
	}
	
	public String getPostId() {
		return postId;
	}
	
	/**
	 * Registration lasts only while attached; each attach registers both listeners and each detach
	 * removes them, so detached rows get no updates.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventBus.getInstance().register("LIKES_UPDATED", likeListener);
		EventBus.getInstance().register("COMMENTS_UPDATED", commentListener);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBus.getInstance().unregister("LIKES_UPDATED", likeListener);
		EventBus.getInstance().unregister("COMMENTS_UPDATED", commentListener);
	}
	

}
