/*
 * Turns click events from club buzz post views into actions: opening screens, rating, commenting,
 * replying, deleting and toggling the sticky flag. It uses either a ScrollView or a ListView as
 * host and shares one comment box with it. The handlers reach this object only between register()
 * and unregister(), which must be called in pairs. Comment and reply clicks store the target post,
 * a position value and the reply user in shared fields. The comment box's post button and the
 * more-menu callback later read those fields, so the last click decides which post a comment or
 * menu action applies to.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.ui.post.BTBuzzCommentView;
import com.zalsabex.buzz.ui.post.BTBuzzRatePopup;
import com.zalsabex.buzz.ui.post.LikeClickListener;
import com.zalsabex.buzz.ui.view.BTBuzzBaseItemView;
import com.zalsabex.club.R;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.network.buzz.BuzzCommentPostDeleteRequest;
import com.zalsabex.club.network.buzz.BuzzCommentPostRequest;
import com.zalsabex.club.network.buzz.BuzzPostDeleteRequest;
import com.zalsabex.club.network.buzz.BuzzUpdateStickyRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.ui.buzz.image.BTClubBuzzImageBrowserActivity;
import com.zalsabex.club.util.ActivityLauncher;
import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.geo.GeoPoint;
import com.veltenex.manager.UserSession;
import com.veltenex.media.UserInfoManager;
import com.veltenex.data.chat.Router;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.Listener;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;

import java.util.List;

public class BTClubBuzzActionDelegate {
	
	/**
	 * Position value from the comment or reply event; scrollToPost replaces it with the matching
	 * child's bottom pixel position, and onKeyboardShow scrolls to the bottom only when it equals
	 * 1.
	 */
	int mBottom;
	/**
	 * Post that the comment box and the more menu act on; set by comment, reply and more clicks.
	 */
	String mPostId;
	/**
	 * User being replied to, or 0 for a plain comment; sent with the posted comment and reset by
	 * hideKeyboard.
	 */
	int replyUserId;

	/**
	 * Kept as ViewGroup so both constructors can store their host and the context lookup and child
	 * scan work for either.
	 */
	final ViewGroup mListView;
	final BTClubBuzzListActionDelegate.ScrollWrapper mScroll;
	final BTBuzzCommentView mCommentBox;
	final BTClubBuzzListActionDelegate.IOpLoading mLoading;

	private Subscriber mPostFailed = new Subscriber() {
		@Override
		public void onEvent(Event event) {
			
		}
	};
	
	private Subscriber mLocationClick = new Subscriber() {
        @Override
        public void onEvent(Event event) {
        	BBMapLocationDetailActivity.start(getContext(), (GeoPoint) event.data);
        }
    };

    /**
     * Opens the image browser for a (postId, imageId) pair at the position of the first media
     * whose file id is a prefix of the image id. If none matches, index stays 0 and the browser
     * opens at the first image.
     */
    private Subscriber mOnImageItemClick = new Subscriber() {

        @Override
        public void onEvent(Event event) {
            if (event.data instanceof Pair) {
            	
            	String postId = (String) ((Pair<?, ?>) event.data).first;
        		String imageId = (String) ((Pair<?, ?>) event.data).second;
        		
                BTClubBuzzItem item = new BTClubBuzzItem(postId);
                List<BBBuzzMediaInfo> mediaList = item.getMediaList();

                int index = 0;
                for (int i = 0; i < mediaList.size(); i++) {
                	if (imageId.startsWith(mediaList.get(i).getFileId())) {
                		index = i;
                		break;
                	}
                }

                BTClubBuzzImageBrowserActivity.startBrowser(getContext(), postId, index);
            }
        }
    };
        
    private Subscriber mUserClick = new Subscriber() {
        @Override
        public void onEvent(Event event) {
        	ActivityLauncher.userProfile(getContext(), (Integer)event.data);
        }
    };

    private Subscriber mRateClick = new Subscriber() {
        @Override
        public void onEvent(Event event) {
            // Data is (anchor view, post id); the post id keys the database lookup and, with the
            // view, places the rate panel.
            Pair<View, String> data = (Pair<View, String>) event.data;
            final String second = data.second;
            final BTBuzzRatePopup popup = new BTBuzzRatePopup(getContext());
            popup.setClickListener(new LikeClickListener() {
            	

                @Override
                public void onLikeClick(int likeItemId) {
                    popup.close();

                    DBClubBuzzPost buzzPost = DatabaseManager.getInstance().getClubBuzzPostDao().get(second);
                    DBClubBuzzCommentInfo myLike = null;
                    // Panel item to rating code: unhappy gives 1, smile 2, heart 3, and any other
                    // id also falls back to 3.
                    int newLikeId;
                    if (likeItemId == R.id.dl_like_item_unhappy) {
                        newLikeId = 1;
                    } else if (likeItemId == R.id.dl_like_item_heart) {
                        newLikeId = 3;
                    } else if (likeItemId == R.id.dl_like_item_smile) {
                        newLikeId = 2;
                    } else {
                        newLikeId = 3;
                    }
                    
                    if (buzzPost != null) {
                    	int userId = UserSession.getInstance().getUserId();
                    	// Finds the current user's existing rating on the post; entries with
                    	// comment type 0 are skipped, so they never count as a rating.
                    	for (DBClubBuzzCommentInfo like : DatabaseManager.getInstance().getClubBuzzCommentDao().getAllLikes(buzzPost.getClubId(), buzzPost.getBuzzId())) {
							if (like.getUserId() == userId && like.getCommentType() != 0) {
								myLike = like;
								break;
							}
						}
                    }

                    // Sends a request only for a new or changed rating. For example, an existing
                    // type 2 rating followed by a smile tap gives newLikeId 2, so nothing is sent;
                    // a heart tap instead sends 3.
                    if (buzzPost != null && (myLike == null || newLikeId != myLike.getCommentType())) {
                        new BuzzCommentPostRequest(buzzPost.getBuzzId(), buzzPost.getClubId(), newLikeId).start();
                    }
                }

            });
            popup.showLikePanel(data.first, data.second);
        }
    };

    private Subscriber mCommentClick = new Subscriber() {
        @Override
        public void onEvent(Event event) {
        	// Data is (position value, post id); replyUserId is cleared so the post button sends a
        	// plain comment.
        	Pair<Integer, String> data = (Pair<Integer, String>)event.data;
            mBottom = data.first;
            mPostId = data.second;
            replyUserId = 0;
            scrollToPost(mPostId);
            showKeyboard();
        }
    };

    /**
     * Acts on mPostId, which mMoreClick sets just before the menu is shown.
     */
    MenuItemListener mMoreMenuCallback = new MenuItemListener() {

        @Override
        public void onMenuItemClick(Object tag) {
            
            // tags: 1002 delete, 1006 mark sticky, 1007 unmark sticky
            switch ((Integer)tag) {
            case 1002:
                BBDeleteBuzzPopupConfirmBoxCallback callback = new BBDeleteBuzzPopupConfirmBoxCallback();
                callback.setBuzzId(mPostId);
                confirmPopup(callback, R.string.text_confirm_delete_buzz);
                break;
            case 1006:
            case 1007:
            	// Tags 1006 and 1007 share one path. The new sticky value is the inverse of the
            	// post's stored state, not taken from the tag.
            	mLoading.displayOp();
                BTClubBuzzItem item = new BTClubBuzzItem(mPostId);
            	new BuzzUpdateStickyRequest(item.getClubId(), item.getPostId(), !item.isSticky()).start();
            	break;
            default:
                break;
            }
        }
    };

    /**
     * Builds the more menu for a post: admins get one sticky item matching the current state, and
     * the delete item is always added. Any exception, such as a failed cast of the event data, is
     * logged and no menu is shown.
     */
    private Subscriber mMoreClick = new Subscriber() {
        @Override
        public void onEvent(Event event) {
            try {
            	mPostId = (String)event.data;
            	BTClubBuzzItem item = new BTClubBuzzItem(mPostId);
	            PopupMenu popupMenu = new PopupMenu(getContext());
	            popupMenu.setCallback(mMoreMenuCallback);
	            if (item.isAdminPermission()) {
	            	if (item.isSticky()) {
	            		popupMenu.addItem(R.string.bt_bar_mark_as_sticky_unmark, -999, 1007);
	            	} else {
	            		popupMenu.addItem(R.string.bt_bar_mark_as_sticky, -999, 1006);
	            	}
	            } 
                popupMenu.addItem(R.string.label_delete, -999, 1002);
                popupMenu.buildFullscreenMenu();
                popupMenu.showAtView(mListView);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    };

    private Listener mVisitUserProfile = new Listener() {

        @Override
        public void fire(Object data) {

            // Data must be an Integer user id; the activity class is resolved by name through
            // Router and started single-top.
            int userId = (Integer) data;

            Class<?> targetActivity = Router.getInstance().getActivityClass("BTUserInfoActivity");
            Intent intent = new Intent();
            intent.setClass(getContext(), targetActivity);
            intent.putExtra("userid", userId);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getContext().startActivity(intent);
        }
    };

    private Subscriber mReplyCommentClick = new Subscriber() {
        @Override
        public void onEvent(Event event) {
            // Data is an array of position value, post id and reply user id; a non-zero id makes
            // showKeyboard prefix the box with that user's name.
            Object[] data = (Object[]) event.data;
            mBottom = (Integer) data[0];
            mPostId = (String) data[1];
            replyUserId = (Integer) data[2];
            scrollToPost(mPostId);
            showKeyboard();
        }
    };

    private Subscriber mOnItemClick = new Subscriber() {

        @Override
        public void onEvent(Event event) {
            
            // Opens post detail only when the event carries a String post id; other payloads are
            // ignored.
            if (event.data instanceof String) {
            	BTClubBuzzDetailActivity.showPost(mListView.getContext(), (String)event.data);
            }
        }
    };

    private Subscriber mCommentRemoveClick = new Subscriber() {
        @Override
        public void onEvent(Event event) {
        	// Data is (post id, comment id); the post supplies the club id so a comment record can
        	// be built and its id passed to the delete request.
        	Pair<String, Long> data = (Pair<String, Long>) event.data;
            long commentId = data.second;
            String postId = data.first;
            BTClubBuzzItem item = new BTClubBuzzItem(postId);
            DBClubBuzzCommentInfo comment = new DBClubBuzzCommentInfo(item.getClubId(), commentId);
            new BuzzCommentPostDeleteRequest(comment.getId()).start();
        }
    };
    
	private Subscriber mDeleteClick = new Subscriber() {
		@Override
		public void onEvent(Event event) {
			// Asks for confirmation first; the request is sent from the callback.
			BBDeleteBuzzPopupConfirmBoxCallback callback = new BBDeleteBuzzPopupConfirmBoxCallback();
			callback.setBuzzId((String)event.data);
			confirmPopup(callback, R.string.text_confirm_delete_buzz);
		}
	};

	/**
	 * Hosts a ScrollView; ScrollWrapper gives scrollToBottom for either host type.
	 */
	public BTClubBuzzActionDelegate(ScrollView listView, BTBuzzCommentView commentBox, BTClubBuzzListActionDelegate.IOpLoading loading) {
		mListView = listView;
		mScroll = new BTClubBuzzListActionDelegate.ScrollWrapper(listView);
		mCommentBox = commentBox;
		mLoading = loading;
		initCommentBox();
	}

	public BTClubBuzzActionDelegate(ListView listView, BTBuzzCommentView commentBox, BTClubBuzzListActionDelegate.IOpLoading loading) {
		mListView = listView;
		mScroll = new BTClubBuzzListActionDelegate.ScrollWrapper(listView);
		mCommentBox = commentBox;
		mLoading = loading;
		initCommentBox();
	}

	/**
	 * Wires the post button: trimmed empty text shows a toast; otherwise the comment goes to
	 * mPostId with the current replyUserId, the box is cleared and hidden.
	 */
	private void initCommentBox() {
		mCommentBox.setPostButtonClicked(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String comment = mCommentBox.getEditView().getText().toString().trim();
                if (comment.length() == 0) {
                    HudToast.show(R.string.label_nothing_to_post);
                } else {
                    BTClubBuzzItem item = new BTClubBuzzItem(mPostId);
                    new BuzzCommentPostRequest(item.getPostId(), item.getClubId(), comment, replyUserId).start();
                    mCommentBox.getEditView().setText("");
                    hideKeyboard();
                }
            }
        });
	}

	final Context getContext() {
		return mListView.getContext();
	}

	public void confirmPopup(ConfirmBoxCallback callback, int stringId) {
		ConfirmPopup dialog = new ConfirmPopup(getContext(), ResourceHelper.getString(stringId));
		dialog.setCallback(callback);
		dialog.showAtCenter(mListView);
	}

	/**
	 * Subscribes each handler under its event name; unregister removes the same instances, so both
	 * lists must be changed together.
	 */
	public void register() {
		EventBus.getInstance().register("BUZZ_USER_CLICK", mUserClick);
		EventBus.getInstance().register("BUZZ_FAIL_CLICK", mPostFailed);
		EventBus.getInstance().register("BUZZ_LOCATION_CLICK", mLocationClick);
		EventBus.getInstance().register("BUZZ_RATE_BTN_CLICK", mRateClick);
        EventBus.getInstance().register("BUZZ_COMMENT_BTN_CLICK", mCommentClick);
        EventBus.getInstance().register("MORE_BTN_CLICK", mMoreClick);
        EventBus.getInstance().register("BUZZ_COMMENT_REPLY_CLICK", mReplyCommentClick);
        EventBus.getInstance().register("BUZZ_COMMENT_DELETE", mCommentRemoveClick);
        EventBus.getInstance().register("ITEM_CLICK", mOnItemClick);
        EventBus.getInstance().register("IMAGE_ITEM_CLICK", mOnImageItemClick);
        EventBus.getInstance().register("TRY_DELETE_CLICK", mDeleteClick);
        BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().register(mVisitUserProfile);
	}

	public void unregister() {
		EventBus.getInstance().unregister("BUZZ_USER_CLICK", mUserClick);
		EventBus.getInstance().unregister("BUZZ_FAIL_CLICK", mPostFailed);
		EventBus.getInstance().unregister("BUZZ_LOCATION_CLICK", mLocationClick);
		EventBus.getInstance().unregister("BUZZ_RATE_BTN_CLICK", mRateClick);
        EventBus.getInstance().unregister("BUZZ_COMMENT_BTN_CLICK", mCommentClick);
        EventBus.getInstance().unregister("MORE_BTN_CLICK", mMoreClick);
        EventBus.getInstance().unregister("BUZZ_COMMENT_REPLY_CLICK", mReplyCommentClick);
        EventBus.getInstance().unregister("BUZZ_COMMENT_DELETE", mCommentRemoveClick);
        EventBus.getInstance().unregister("ITEM_CLICK", mOnItemClick);
        EventBus.getInstance().unregister("IMAGE_ITEM_CLICK", mOnImageItemClick);
        EventBus.getInstance().unregister("TRY_DELETE_CLICK", mDeleteClick);
        BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().unregister(mVisitUserProfile);
	}
	
	/**
	 * Focuses the box and sets its default text: "@" + the reply user's name + ":" when replying,
	 * otherwise the comment hint.
	 */
	final void showKeyboard() {
		mCommentBox.getEditView().requestFocus();
		KeyboardHelper.showKeyboard(mCommentBox.getEditView());
		if (replyUserId != 0) { 
			BBUserInfo user = UserInfoManager.getInstance().getUserInfo(replyUserId);
			mCommentBox.setDefaultString("@" + user.getName() + ":");
		} else {
			mCommentBox.setDefaultString(ResourceHelper.getString(R.string.hint_send_comment));
		}
	}
	
	/**
	 * Scrolling is posted to the host so it runs after the current layout pass.
	 */
	public void onKeyboardShow() {
		mCommentBox.setVisibility(View.VISIBLE);
		mCommentBox.getEditView().requestFocus();
		mListView.post(new Runnable() {

			@Override
			public void run() {
				
				if (mBottom == 1) {
					mScroll.scrollToBottom();
				}
			}
		});
	}
	
	/**
	 * Resetting replyUserId makes the next opened box a plain comment unless a reply event sets it
	 * again.
	 */
	public void hideKeyboard() {
		mCommentBox.setVisibility(View.GONE);
		KeyboardHelper.hideKeyboard(mCommentBox.getEditView());
		replyUserId = 0;
	}


	/**
	 * Scans only the host's current children for a buzz item view with this post id; it records
	 * the match's bottom position and id but moves no view. If nothing matches, both fields keep
	 * their earlier values.
	 */
	final void scrollToPost(String postId) {
		int count = mListView.getChildCount();
		for (int i = 0; i < count; i++) {
		   	View view = mListView.getChildAt(i);
		   	if (view == null) {
		   		continue;
		   	}
		   	if (!(view instanceof BTBuzzBaseItemView)) {
		   		continue;
		   	}
		   	BTBuzzBaseItemView item = (BTBuzzBaseItemView)view;
		   	if (item.getPostId().equals(postId)) {
		   		mBottom = view.getBottom();
		   		mPostId = postId;
		   		break;
		   	}
		}
	}

	/**
	 * Holds the id of the post to delete between opening the confirm popup and the button click;
	 * mLoading is shown before the delete request starts.
	 */
	class BBDeleteBuzzPopupConfirmBoxCallback implements ConfirmBoxCallback {

		String buzzId;

		public void setBuzzId(String buzzId) {
			this.buzzId = buzzId;
		}

		@Override
		public void onBBPopupConfirmBoxButtonClicked(boolean ok) {
			do {
				if (ok) {
					break;
				}
				mLoading.displayOp();
				RequestId requestId = new RequestId();
				new BuzzPostDeleteRequest(buzzId, requestId).start();
			} while (false);
		}
	}
}
