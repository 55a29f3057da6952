/*
 * Turns user actions on a club buzz list into screen launches, popups and network requests, by
 * subscribing to EventBus click events and to a timeline navigation listener; register must be
 * called to wire them up and unregister to drop them. Comment and reply clicks store the target
 * post, the clicked item's bottom offset and the reply user in shared fields, then open one
 * reusable comment popup whose post button reads those fields to send the comment. onKeyboardShow
 * places that popup at the bottom of the visible list and scrolls the list through ScrollWrapper.
 * Delete and sticky actions call IOpLoading.displayOp before starting their requests.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.ui.post.BTBuzzCommentView;
import com.zalsabex.buzz.ui.post.BTBuzzRatePopup;
import com.zalsabex.buzz.ui.post.LikeClickListener;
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
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.geo.GeoPoint;
import com.veltenex.manager.UserSession;
import com.veltenex.media.UserInfoManager;
import com.veltenex.data.chat.Router;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.Listener;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;

import java.util.List;

public class BTClubBuzzListActionDelegate {
    /**
     * Wraps either a ListView or a ScrollView, whichever constructor was used, and leaves the
     * other field null; when both are null, every method does nothing or returns null.
     */
    public static class ScrollWrapper implements IScroll {
        private final ListView mListView;
        private final ScrollView mScrollView;

        public ScrollWrapper(ListView lView) {
            mListView = lView;
            mScrollView = null;
        }

        public ScrollWrapper(ScrollView sView) {
            mScrollView = sView;
            mListView = null;
        }

        @Override
        public void smoothScrollBy(int pixel, int duration) {
            if (mListView != null) {
                mListView.smoothScrollBy(pixel, duration);
            } else if (mScrollView != null) {
                mScrollView.smoothScrollBy(pixel, duration);
            }
        }

        /**
         * Brings the last row (or the bottom of the scroll view) into view.
         */
        public void scrollToBottom() {
            if (mListView != null) {
                // With an empty list the position passed here is -1.
                mListView.setSelection(mListView.getCount() - 1);
            } else if (mScrollView != null) {
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }

        public View getView() {
            if (mListView != null) {
                return mListView;
            }
            if (mScrollView != null) {
                return mScrollView;
            }
            return null;
        }
    }

    /**
     * Package-private; ScrollWrapper is the only implementation shown, and the delegate calls
     * smoothScrollBy through it.
     */
    interface IScroll {
        void smoothScrollBy(int pixel, int duration);
    }

    /**
     * displayOp is called before the sticky and delete requests start; hideOp is never called in
     * this class.
     */
    public interface IOpLoading {
        public void displayOp();

        public void hideOp();
    }

    /**
     * setBuzzId must be called before the popup is shown, or the delete request gets a null id; a
     * cancel click does nothing.
     */
    class BBDeleteBuzzPopupConfirmBoxCallback implements ConfirmBoxCallback {
        String buzzId;

        public void setBuzzId(String buzzId) {
            this.buzzId = buzzId;
        }

        @Override
        public void onBBPopupConfirmBoxButtonClicked(boolean isCancel) {
            if (!isCancel) {
                mLoading.displayOp();
                new BuzzPostDeleteRequest(buzzId, new RequestId()).start();
            }
        }
    }

    /**
     * Vertical offset of the comment popup. onKeyboardShow sets it and showKeyboard reads it, so
     * before the first keyboard callback the popup opens at the top (0).
     */
    private int y = 0;
    private PopupWindow mCommentBox;
    /**
     * Typed as ViewGroup; it supplies the Context and anchors the confirm popup and the more menu.
     */
    final ViewGroup mListView;
    final ScrollWrapper mScroll;

    final IOpLoading mLoading;
    BTBuzzCommentView commentView;

    /**
     * The comment view and its popup are built once here and reused for every comment and reply.
     */
    public BTClubBuzzListActionDelegate(ListView lView, IOpLoading mLoading) {
        mListView = lView;
        mScroll = new ScrollWrapper(lView);
        commentView = new BTBuzzCommentView(getContext());
        // The last argument makes the popup focusable, so its edit text can take keyboard input.
        mCommentBox = new PopupWindow(commentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Setup
        mCommentBox.setOutsideTouchable(true);
        // A PopupWindow only dismisses on outside touches when it has a background, so an empty
        // drawable is set.
        mCommentBox.setBackgroundDrawable(new BitmapDrawable());
        this.mLoading = mLoading;
        initCommentBox();
    }

    private void initCommentBox() {
        commentView.setPostButtonClicked(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, which shows the toast
                // instead of posting.
                String inputStr = commentView.getEditView().getText().toString().trim();
                if (inputStr.length() == 0) {
                    ToastManager.getInstance().show(R.string.label_nothing_to_post);
                } else {

                    // mPostId and replyUserId come from the last comment or reply click;
                    // replyUserId is 0 for a plain comment.
                    BTClubBuzzItem item = new BTClubBuzzItem(mPostId);
                    new BuzzCommentPostRequest(item.getPostId(), item.getClubId(), inputStr, replyUserId)
                    .start();
                    // Clears the text, then hideKeyboard dismisses the popup and resets
                    // replyUserId to 0.
                    commentView.getEditView().setText("");
                    hideKeyboard();
                }
            }
        });
    }

    final Context getContext() {
        return mListView.getContext();
    }

    /**
     * content is a string resource id; the popup is centred over the list view.
     */
    public void confirmPopup(ConfirmBoxCallback callback, int content) {
        ConfirmPopup popup = new ConfirmPopup(getContext(), ResourceHelper.getString((content)));
        popup.setCallback(callback);
        popup.showAtCenter(mListView);
    }

    /**
     * Every subscriber is a field, so unregister can pass the same instances back; call unregister
     * before the list's owner goes away so the singletons don't keep this delegate alive.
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
        // Timeline navigation arrives through a separate listener registry, not through EventBus.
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
     * Registered like the others, but failure events are ignored.
     */
    private Subscriber mPostFailed = new Subscriber() {

        @Override
        public void onEvent(Event event) {
        }
    };

    private Subscriber mLocationClick = new Subscriber() {

        @Override
        public void onEvent(Event event) {
            // The payload must be a GeoPoint; any other type throws ClassCastException.
            GeoPoint location = (GeoPoint) (event.data);
            BBMapLocationDetailActivity.start(getContext(), location);
        }
    };

    private Subscriber mOnImageItemClick = new Subscriber() {

        @Override
        public void onEvent(Event event) {
            // Expects a Pair of post id and clicked file id; other payloads are ignored.
            if (event.data instanceof Pair<?, ?>) {
                String id = (String) (((Pair<?, ?>) event.data).first);
                String fileId = (String) (((Pair<?, ?>) event.data).second);
                BTClubBuzzItem item = new BTClubBuzzItem(id);
                List<BBBuzzMediaInfo> list = item.getMediaList();
                int index = 0;
                for (int i = 0; i < list.size(); i++) {
                    // Picks the first media whose file id is a prefix of the clicked id; with none
                    // matching the index stays 0. Example: file ids "a1", "b2" and a clicked id
                    // "b2x" give index 1.
                    if (fileId.startsWith(list.get(i).getFileId())) {
                        index = i;
                        break;
                    }
                }
                BTClubBuzzImageBrowserActivity.startBrowser(getContext(), id, index);
            }
        }
    };

    private Subscriber mUserClick = new Subscriber() {
        @Override
        public void onEvent(Event event) {

            // The payload is the user id as an Integer.
            ActivityLauncher.userProfile(getContext(), (Integer) event.data);
        }
    };

    private Subscriber mRateClick = new Subscriber() {

        @Override
        public void onEvent(Event event) {
            // The payload pairs the anchor view with the post id.
            final Pair<View, String> data = (Pair<View, String>) event.data;
            final String second = data.second;
            final BTBuzzRatePopup popup = new BTBuzzRatePopup(getContext());
            popup.setClickListener(new LikeClickListener() {
                @Override
                public void onLikeClick(int id) {
                    popup.close();
                    // The post is read from the local database by id; if it is missing, no rating
                    // is sent.
                    DBClubBuzzPost buzzPost = DatabaseManager.getInstance().getClubBuzzPostDao().get(second);
                    DBClubBuzzCommentInfo zInfo = null;
                    // rating types: 1 unhappy, 2 smile, 3 heart (default)
                    int type;
                    if (id == R.id.dl_like_item_unhappy) {
                        type = 1;
                    } else if (id == R.id.dl_like_item_heart) {
                        type = 3;
                    } else if (id == R.id.dl_like_item_smile) {
                        type = 2;
                    } else {
                        type = 3;
                    }

                    if (buzzPost != null) {
                        int myId = UserSession.getCurrentUserId();
                        List<DBClubBuzzCommentInfo> likeList = DatabaseManager.getInstance().getClubBuzzCommentDao()
                                .getAllLikes(buzzPost.getClubId(), buzzPost.getBuzzId());
                        // Finds the current user's first entry with a non-zero comment type, taken
                        // as their existing rating.
                        for (DBClubBuzzCommentInfo commentInfo : likeList) {
                            if (commentInfo.getUserId() == myId) {
                                if (commentInfo.getCommentType() != 0) {
                                    zInfo = commentInfo;
                                    break;
                                }
                            }
                        }
                    }

                    // Sends a rating only when the user has none or picks a different type.
                    // Example: an existing smile (2) and a smile pick sends nothing; a heart pick
                    // sends type 3.
                    if (buzzPost != null && (zInfo == null || (type != zInfo.getCommentType()))) {
                        new BuzzCommentPostRequest(buzzPost.getBuzzId(), buzzPost.getClubId(), type).start();
                    }
                }
            });
            // The panel is shown right after the listener is set; picking an option closes it
            // first.
            popup.showLikePanel(data.first, data.second);
        }
    };

    /**
     * Set by comment, reply and more clicks; read by the post button and the more-menu callback.
     */
    String mPostId;
    /**
     * Bottom coordinate of the clicked item, used in onKeyboardShow to compute the scroll
     * distance.
     */
    int mBottom;

    private Subscriber mCommentClick = new Subscriber() {
        @Override
        public void onEvent(Event event) {
            Pair<Integer, String> data = (Pair<Integer, String>) event.data;
            mBottom = data.first;
            mPostId = data.second;
            // Reset so that a plain comment after a reply isn't sent as a reply.
            replyUserId = 0;
            showKeyboard();
        }
    };

    /**
     * The tag is the id passed to addItem in mMoreClick; it acts on mPostId as stored when the
     * menu opened.
     */
    MenuItemListener mMoreMenuCallback = new MenuItemListener() {

        @Override
        public void onMenuItemClick(Object tag) {
            int i = (Integer) tag;
            // menu ids: 1006 stick, 1007 unstick, 1002 delete
            switch (i) {
                case 1006:
                case 1007: {
                    mLoading.displayOp();
                    BTClubBuzzItem buzzItem = new BTClubBuzzItem(mPostId);
                    // Sends the opposite of the post's current sticky state, so 1006 and 1007
                    // share one branch.
                    new BuzzUpdateStickyRequest(buzzItem.getClubId(), buzzItem.getPostId(), !buzzItem.isSticky())
                    .start();
                }
                break;
                // Delete asks for confirmation first; the request starts only from the callback.
                case 1002: {
                    BBDeleteBuzzPopupConfirmBoxCallback callback = new BBDeleteBuzzPopupConfirmBoxCallback();
                    callback.setBuzzId(mPostId);
                    confirmPopup(callback, R.string.text_confirm_delete_buzz);
                }
                break;
            }
        }
    };

    private Subscriber mMoreClick = new Subscriber() {

        @Override
        public void onEvent(Event event) {
            try {
                // mPostId is stored before the menu appears so the menu callback targets this
                // post.
                mPostId = (String) event.data;
                BTClubBuzzItem buzzItem = new BTClubBuzzItem(mPostId);
                PopupMenu popupMenu = new PopupMenu(getContext());
                popupMenu.setCallback(mMoreMenuCallback);
                // Sticky entries appear only with admin permission; delete is added for every
                // post.
                if (buzzItem.isAdminPermission()) {
                    if (buzzItem.isSticky()) {
                        popupMenu.addItem((R.string.bt_bar_mark_as_sticky_unmark), -999, 1007);
                    } else {
                        popupMenu.addItem((R.string.bt_bar_mark_as_sticky), -999, 1006);
                    }
                }

                popupMenu.addItem((R.string.label_delete), -999, 1002);
                popupMenu.buildFullscreenMenu();
                popupMenu.showAtView(mListView);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    };

    private Listener mVisitUserProfile = new Listener() {
        @Override
        public void fire(Object data) {
            int user_id = ((Integer) data).intValue();
            // The activity class is looked up by name through Router; FLAG_ACTIVITY_SINGLE_TOP
            // avoids stacking a duplicate if it is already on top.
            Class<?> userInfoBTActivity = Router.getInstance().getActivityClass("BTUserInfoActivity");
            Intent userInfoIntent = new Intent();
            userInfoIntent.setClass(getContext(), userInfoBTActivity);
            userInfoIntent.putExtra("userid", user_id);
            userInfoIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getContext().startActivity(userInfoIntent);
        }
    };
    int replyUserId;

    private Subscriber mReplyCommentClick = new Subscriber() {

        @Override
        public void onEvent(Event event) {
            // The payload is an Object array of bottom offset, post id and reply user id, in that
            // order.
            Object[] data = (Object[]) event.data;
            mBottom = (Integer) data[0];
            mPostId = (String) data[1];
            replyUserId = (Integer) data[2];

            showKeyboard();
        }
    };

    private Subscriber mOnItemClick = new Subscriber() {
        @Override
        public void onEvent(Event event) {
            // Payloads that aren't strings are ignored.
            if (event.data instanceof String) {
                BTClubBuzzDetailActivity.showPost(mListView.getContext(), (String) event.data);
            }
        }
    };

    private Subscriber mCommentRemoveClick = new Subscriber() {

        @Override
        public void onEvent(Event event) {
            Pair<String, Long> data = (Pair<String, Long>) event.data;
            long commentId = data.second;
            String postId = data.first;
            BTClubBuzzItem item = new BTClubBuzzItem(postId);
            // A comment bean is built from the post's club id and the comment id only to get the
            // id that the delete request takes.
            DBClubBuzzCommentInfo comment = new DBClubBuzzCommentInfo(item.getClubId(), commentId);
            new BuzzCommentPostDeleteRequest(comment.getId()).start();
        }
    };

    /**
     * Same confirm-then-delete path as the menu's delete, but the post id comes from the event and
     * mPostId is left as it was.
     */
    private Subscriber mDeleteClick = new Subscriber() {

        @Override
        public void onEvent(Event event) {
            String postId = (String) event.data;
            BBDeleteBuzzPopupConfirmBoxCallback callback = new BBDeleteBuzzPopupConfirmBoxCallback();
            callback.setBuzzId(postId);
            confirmPopup(callback, R.string.text_confirm_delete_buzz);
        }
    };

    final void showKeyboard() {
        // Placed at y from the last onKeyboardShow, anchored to whichever view ScrollWrapper
        // wraps.
        mCommentBox.showAtLocation(mScroll.getView(), Gravity.TOP | Gravity.LEFT, 0, y);
        commentView.setVisibility(View.VISIBLE);
        // Posting defers focus and the keyboard request until the view has been attached and laid
        // out in the new popup.
        commentView.post(new Runnable() {

            @Override
            public void run() {
                commentView.getEditView().requestFocus();
                KeyboardHelper.show(commentView.getEditView());
            }
        });
        // A reply pre-fills "@name:" from the cached user info; a plain comment shows the hint
        // string.
        if (replyUserId != 0) {

            BBUserInfo info = UserInfoManager.getInstance().getUserInfo((replyUserId));
            commentView.setDefaultString(("@" + info.getName() + ":"));
        } else {

            commentView.setDefaultString((ResourceHelper.getString(R.string.hint_send_comment)));
        }
    }

    /**
     * Meant to be called when the soft keyboard appears; it moves the comment box above the
     * keyboard and scrolls the clicked item into view.
     */
    public void onKeyboardShow(int keyboardHeight, int keyboardSize, int offsetX, int offsetY) {
        commentView.setVisibility(View.VISIBLE);
        commentView.getEditView().requestFocus();

        Rect rf = new Rect();
        mScroll.getView().getGlobalVisibleRect(rf);
        Logger.debug(rf + "", new Object[0]);
        // Puts the popup's top edge so that the box ends at the bottom of the visible list.
        // Example: a visible bottom of 1200 and a box height of 150 give y = 1050.
        y = rf.bottom - mCommentBox.getContentView().getMeasuredHeight();
        mCommentBox.update(0, y, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Posted so that the measured heights read in run reflect the update above.
        mListView.post(new Runnable() {

            @Override
            public void run() {
                // Example: mBottom 900, keyboardSize 600 and a comment view 150 tall give a scroll
                // of 450 px over 1 ms, which is almost instant.
                int py = mBottom - keyboardSize + commentView.getMeasuredHeight();
                mScroll.smoothScrollBy(py, 1);
            }
        });
    }

    /**
     * Resetting replyUserId means the next open is a plain comment unless a reply click sets it
     * again.
     */
    public void hideKeyboard() {
        mCommentBox.dismiss();
        KeyboardHelper.hide(commentView.getEditView());
        replyUserId = 0;
    }
}
