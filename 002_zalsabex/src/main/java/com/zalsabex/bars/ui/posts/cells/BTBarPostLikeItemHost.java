/*
 * Builds the action row under a bar post: like, reply, share and author-only buttons, a summary of
 * who liked the thread, and a strip of liker avatars. The outer host stores a BTBarPostLikeInfo
 * and binds it into the nested LinearLayout view, which turns button taps into named EventBus2
 * events and, while attached to a window, listens for like-list responses, user-info responses and
 * like successes. setData either asks the server for the thread's liked-user list or goes straight
 * to fetching missing user infos. Both paths reach updateView, either directly or once the
 * matching response arrives. updateView reloads the likers off the UI thread and then shows
 * avatars and text on it.
 */
package com.zalsabex.bars.ui.posts.cells;

import bolts.Continuation;
import bolts.Task;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostLikeInfo;
import com.zalsabex.bars.event.PostLikeSuccessEvent;
import com.zalsabex.bars.event.ThreadLikeListEvent;
import com.zalsabex.bars.network.GetThreadLikeListRequest;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.widgets.BTBarUserAvatarMiniControl;
import com.veltenex.manager.UserSession;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.media.UserInfoManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.ListDataSource;
import com.zalsabex.bars.ui.like.BTBarLikeActivity;
import com.ixtefen.android.widget.BCheckBox;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * List item host for one post-like row; it owns the BTBarPostLikeInfo and passes the same object
 * to whichever view it is bound to.
 */
public class BTBarPostLikeItemHost extends BTBarPostBaseItemHost
{
    private BTBarPostLikeInfo mBTBarPostLikeInfo;

    public BTBarPostLikeItemHost(BTBarPostLikeInfo btBarPostLikeInfo)
    {
        mBTBarPostLikeInfo = btBarPostLikeInfo;
    }

    /**
     * Always returns 2, so every like row reports the same item view type.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    /**
     * Answers true for any view without inspecting it; onBindData relies on the target being a
     * BTBarPostLikeItemView for its cast.
     */
    public boolean isRightView(View target) {
        return true;
    }

    @Override
    public BTBarPostLikeItemView createUI(Context context) {
        return new BTBarPostLikeItemView(context);
    }

    /**
     * Each bind calls setData, which reattaches every click listener and may start new network
     * requests for the same info.
     */
    @Override
    public void onBindData(View target) {
        BTBarPostLikeItemView rightView = (BTBarPostLikeItemView)target;
        rightView.setData(mBTBarPostLikeInfo);
    }

    static class BTBarPostLikeItemView extends LinearLayout
    {
        private View mBaseView;
        private Button mLikeButton;
        private Button mReplyButton;
        private Button mShareButton;
        private BCheckBox mAuthorButton;
        /**
         * Fields below are shared by the click handlers, the three subscribers, updateView and the
         * avatar adapter.
         */
        BBNoScrollListView mNoScrollView;
        TextView mLikeCountText;
        BTBarPostLikeInfo mBTBarPostLikeInfo;
        /**
         * Filled only by reloadLikedList on a background thread and read on the UI thread by
         * updateView and mAdapter; stays null until the first reload.
         */
        @Nullable
        ArrayList<BBUserInfo> likedUserInfoList;
        /**
         * Identifies the latest user-info request so mUserInfoListSubscriber can ignore responses
         * to any other request.
         */
        RequestId mUserInfoListRequestId;
        private ImageView mLikeImage;

        public BTBarPostLikeItemView(Context context, AttributeSet attrs)
        {
            super(context, attrs);

            initView(context);
        }

        public BTBarPostLikeItemView(Context context)
        {
            super(context);

            initView(context);
        }

        /**
         * Subscribers are live only while the view is attached, so events fired while it is
         * detached or not yet attached are not delivered to this row.
         */
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            EventBus2.register("user_info_list", mUserInfoListSubscriber, ChatEvents.DEFAULT);
            EventBus2.register("like_thread_clicked_success", mLikeThreadSuccess, ChatEvents.DEFAULT);
            EventBus2.register("get_thread_liked_user_list_received", onGetThreadLikeList, ChatEvents.DEFAULT);
        }

        /**
         * Must mirror the three register calls with the same event names, subscriber objects and
         * ChatEvents.DEFAULT.
         */
        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            EventBus2.unregister("user_info_list", mUserInfoListSubscriber, ChatEvents.DEFAULT);
            EventBus2.unregister("like_thread_clicked_success", mLikeThreadSuccess, ChatEvents.DEFAULT);
            EventBus2.unregister("get_thread_liked_user_list_received", onGetThreadLikeList, ChatEvents.DEFAULT);
        }

        /**
         * Inflating with a null root drops the layout's own root params, which is why explicit
         * MATCH_PARENT by WRAP_CONTENT params are set before adding the view.
         */
        private void initView(Context context)
        {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mBaseView = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_like_item, null);
            mBaseView.setLayoutParams(params);
            mNoScrollView = (BBNoScrollListView) mBaseView.findViewById(R.id.like_users_no_scroll_view);
            mLikeCountText = (TextView) mBaseView.findViewById(R.id.bt_bar_like_info_label);
            mLikeButton = (Button) mBaseView.findViewById(R.id.bar_like_button);
            mLikeImage = (ImageView) mBaseView.findViewById(R.id.like_button_image);
            mReplyButton = (Button) mBaseView.findViewById(R.id.bar_reply_button);
            mShareButton = (Button) mBaseView.findViewById(R.id.bar_share_button);
            mAuthorButton = (BCheckBox) mBaseView.findViewById(R.id.bar_author_button);


            addView(mBaseView);

        }

        /**
         * Order matters: listeners and button state are set first, the adapter is attached next,
         * and only then does loading start, so later callbacks find mAdapter in place.
         */
        public void setData(BTBarPostLikeInfo threadDataInfo)
        {
            mBTBarPostLikeInfo = threadDataInfo;
            // Tapping the row body opens the like list screen only when
            // needRequestThreadLikedUserList is true; otherwise the tap does nothing.
            mBaseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBTBarPostLikeInfo.needRequestThreadLikedUserList()) {
                        BTBarLikeActivity.navigateToBarLikeActivity(view.getContext(), mBTBarPostLikeInfo.getThreadId());
                    }
                }
            });
            // Reply, share and author-only taps fire events with an empty BusEvent; the thread is
            // not identified in the payload.
            mReplyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BusEvent event = new BusEvent();
                    EventBus2.getInstance().fire("reply_thread_clicked", event);
                }
            });
            mShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BusEvent busEvent = new BusEvent();
                    EventBus2.getInstance().fire("share_thread_clicked", busEvent);
                }
            });
            // If the post user's info is not yet known, the tap only passes that id to
            // filterUserIdList and returns without firing like_thread_clicked, so a later tap is
            // needed to like.
            mLikeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UserInfoManager.getInstance().hasUserInfo(mBTBarPostLikeInfo.getUserId())) {
                        ArrayList<Integer> userIdList = new ArrayList<Integer>();
                        userIdList.add(mBTBarPostLikeInfo.getUserId());
                        UserInfoManager.getInstance().filterUserIdList(userIdList);
                        return;
                    }
                    BusEvent busEvent = new BusEvent(mBTBarPostLikeInfo.getThreadId());
                    EventBus2.getInstance().fire("like_thread_clicked", busEvent);
                }
            });
            mAuthorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BusEvent busEvent = new BusEvent();
                    EventBus2.getInstance().fire("author_only_click", busEvent);
                }
            });
            // Binding calls updateLikeButton with animated false, so only a like success from the
            // bus plays the bounce.
            mAuthorButton.setChecked(mBTBarPostLikeInfo.isAuthorOnly());
            updateLikeButton(mBTBarPostLikeInfo.isThreadLiked(), false);
            mNoScrollView.setAdapter(mAdapter);

            // The request's id is registered with onGetThreadLikeList, whose
            // FIRE_FOR_ONE_REQUEST_ID type ties it to this request.
            if (mBTBarPostLikeInfo.needRequestThreadLikedUserList()) {
                GetThreadLikeListRequest getThreadLikeListRequest = new GetThreadLikeListRequest(threadDataInfo.getThreadId(), -1);
                onGetThreadLikeList.addRequestId(getThreadLikeListRequest.getId());
                getThreadLikeListRequest.start();
            } else {
                // When no user-info request was sent, the view is refreshed at once; when one was
                // sent, updateView waits for mUserInfoListSubscriber to see the matching response.
                boolean fetchedUserInfoList = fetchUserInfoList();
                if (!fetchedUserInfoList) {
                    updateView();
                }
            }
        }

        /**
         * Liked state hides the button text and shows the thumb image, with an optional bounce;
         * unliked state restores the label and removes the image.
         */
        final void updateLikeButton(boolean liked, boolean animated) {
            if (liked) {
                mLikeButton.setText("");
                mLikeButton.setBackgroundResource(R.drawable.bt_bar_post_like_button_liked_shape);
                mLikeImage.setImageResource(R.drawable.like_whitethumb_icon);
                mLikeImage.setVisibility(VISIBLE);
                if (animated) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.like_bounce);
                    mLikeImage.startAnimation(animation);
                }
            } else {
                mLikeButton.setText(ResourceHelper.getString(R.string.label_like));
                mLikeImage.setImageDrawable(null);
                mLikeImage.setVisibility(GONE);
                mLikeButton.setBackgroundResource(R.drawable.bt_bar_post_like_button_shape);
            }
        }

        /**
         * Handles only successful ThreadLikeListEvent responses, then follows the same
         * fetch-or-refresh step that setData uses.
         */
        private BTBarEventFreeSubscriber onGetThreadLikeList = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
            @Override
            public void onNetworkEvent(ResponseEvent networkEvent2) {
                if (networkEvent2.isSuccess() && networkEvent2 instanceof ThreadLikeListEvent) {
                    ThreadLikeListEvent threadLikelistEvent = (ThreadLikeListEvent)networkEvent2;
                    // Drops responses for threads other than the one currently bound, which
                    // matters when the view is rebound to new info.
                    if (threadLikelistEvent.threadId == mBTBarPostLikeInfo.getThreadId()) {
                        boolean requestedUserInfo = fetchUserInfoList();
                        if (!requestedUserInfo) {
                            updateView();
                        }
                    }
                }
            }
        };

        /**
         * A success is accepted only when its request id equals the latest mUserInfoListRequestId,
         * so a response to a request replaced by a newer fetch is ignored.
         */
        private EventSubscriber mUserInfoListSubscriber = new EventSubscriber() {
            public void onEvent(BusEvent busEvent) {
                if (busEvent instanceof  ResponseEvent) {
                    ResponseEvent networkEvent = (ResponseEvent)busEvent;
                    if (networkEvent.isSuccess() && networkEvent.mRequestId != null && networkEvent.mRequestId.equals(mUserInfoListRequestId)) {
                        updateView();
                    }
                }
            }
        };

        /**
         * Every PostLikeSuccessEvent received is applied here: the button shows mLikedByUser with
         * animation, and the list and text are refreshed.
         */
        private EventSubscriber mLikeThreadSuccess = new EventSubscriber() {
            public void onEvent(BusEvent busEvent) {
                if (busEvent instanceof PostLikeSuccessEvent) {
                    PostLikeSuccessEvent postLikeSuccessEvent = (PostLikeSuccessEvent) busEvent;
                    updateLikeButton(postLikeSuccessEvent.mLikedByUser, true);
                    updateView();
                }
            }
        };

        final void updateView() {
            // Loads the liked-user list on a background thread, then applies it on the UI thread,
            // because the continuation runs on Task.UI_THREAD_EXECUTOR. Every view change in the continuation depends
            // on reloadLikedList having finished first.
            Task.callInBackground(new Callable<Void>() {
                @Override
                public Void call() {
                    reloadLikedList();
                    return null;
                }
            }).continueWithTask(new Continuation<Void, Task<Void>>() {
                @Override
                public Task<Void> then(Task<Void> k) {
                    // Runs on the UI thread after reloadLikedList, so likedUserInfoList holds the
                    // fresh value here.
                    int currentUserId = UserSession.userId;
                    int threadLikeCount = mBTBarPostLikeInfo.getThreadLikeCount();
                    // Text and avatars are shown only when the list has entries and the count is
                    // positive; for example, an empty list or a count of 0 hides both.
                    if (likedUserInfoList != null && !likedUserInfoList.isEmpty() && threadLikeCount > 0) {
                        mLikeCountText.setVisibility(VISIBLE);
                        mNoScrollView.setVisibility(VISIBLE);
                        // populateViews runs before the current-user removal below, so the avatar
                        // strip is built from the list as it stands at this point.
                        mNoScrollView.populateViews();
                        String names[] = new String[2];
                        int index = 0;
                        // Only the first entry is compared with UserSession.userId; a current user
                        // found at any other position stays in the list and can be named.
                        if (likedUserInfoList.size() > 0 && likedUserInfoList.get(0).getUserId() == currentUserId) {
                            likedUserInfoList.remove(0);
                        }
                        // Copies at most two display names; for likers [A, B, C] names becomes {A,
                        // B}, and for [A] names[1] stays null.
                        for (BBUserInfo info: likedUserInfoList) {
                            if (index <= 1) {
                                names[index] = info.getDisplayName();
                                index++;
                            } else {
                                break;
                            }
                        }
                        updateLikeCountText(threadLikeCount, mBTBarPostLikeInfo.isThreadLiked(), names[0], names[1]);
                    } else {
                        mLikeCountText.setVisibility(GONE);
                        mNoScrollView.setVisibility(GONE);
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }

        /**
         * Returns true only when a user-info request was actually sent, which tells the caller to
         * wait for mUserInfoListSubscriber instead of refreshing now.
         */
        final boolean fetchUserInfoList() {
            boolean requested = false;
            ArrayList<Integer> userIdArrayList = mBTBarPostLikeInfo.getLikedUserIdArrayList();

            if (userIdArrayList != null && userIdArrayList.size() > 0) {
                // The list size is read again after filterUserIdList, so the request is sent only
                // if entries remain after that call.
                UserInfoManager.getInstance().filterUserIdList(userIdArrayList);
                if (userIdArrayList.size() > 0) {
                    // A new RequestId on every request replaces the previous one, so only the
                    // newest response passes the subscriber's equality check.
                    mUserInfoListRequestId = new RequestId();
                    UserInfoManager.getInstance().requestUserInfoList(mUserInfoListRequestId, userIdArrayList);
                    requested = true;
                }
            }
            return requested;
        }

        /**
         * Chooses a sentence from the like count, whether the thread is liked, and up to two names
         * a and b; null or empty names fall back to a shorter form or to empty text.
         */
        final void updateLikeCountText(int count, boolean isLiked, String a, String b) {
            if (isLiked) {
                if (count <= 1) { // count ==1 liked by single (me)
                    mLikeCountText.setText(Html.fromHtml(ResourceHelper.getString(R.string.bt_bar_post_like_own_single)));
                } else if (count == 2){
                    if (!TextUtils.isEmpty(a)) {
                        mLikeCountText.setText(Html.fromHtml(ResourceHelper.getFormattedString(R.string.bt_bar_post_like_own_two, a)));
                    } else {
                        mLikeCountText.setText(Html.fromHtml(ResourceHelper.getString(R.string.bt_bar_post_like_own_single))); //Liked by me. OR some else did but bug.
                    }
                } else {
                    // Liked with count above 2, the number passed is count - 2; for count 5 and a
                    // = Ann that gives Ann plus 3.
                    if (!TextUtils.isEmpty(a)) {
                        mLikeCountText.setText(Html.fromHtml(ResourceHelper.getFormattedString(R.string.bt_bar_post_like_own_multiple, a, count - 2)));
                    } else {
                        mLikeCountText.setText(Html.fromHtml(ResourceHelper.getString(R.string.bt_bar_post_like_own_single))); // Liked by me OR some else did but bug.
                    }
                }
            } else {
                // Not liked with count 0 or 1: a's single-like text, or empty text when no name is
                // known.
                if (count <= 1) {
                    if (!TextUtils.isEmpty(a)) {
                        mLikeCountText.setText(Html.fromHtml(ResourceHelper.getFormattedString(R.string.bt_bar_post_like_single, a)));
                    } else {
                        mLikeCountText.setText("");
                    }
                } else if (count == 2) {
                    // Two likes prefer both names and fall back to a alone; with no a the text is
                    // cleared.
                    if (!TextUtils.isEmpty(a) && !TextUtils.isEmpty(b)) {
                        mLikeCountText.setText(Html.fromHtml(ResourceHelper.getFormattedString(R.string.bt_bar_post_like_two, a, b)));
                    } else if (!TextUtils.isEmpty(a) &&  TextUtils.isEmpty(b)) {
                        mLikeCountText.setText(Html.fromHtml(ResourceHelper.getFormattedString(R.string.bt_bar_post_like_single, a)));
                    } else {
                        mLikeCountText.setText("");
                    }
                } else {
                    // Not liked with count above 2, the number passed is count - 1; for count 4
                    // and a = Ann that gives Ann plus 3.
                    if (!TextUtils.isEmpty(a)) {
                        mLikeCountText.setText(Html.fromHtml(ResourceHelper.getFormattedString(R.string.bt_bar_post_like_multiple, a, count - 1)));
                    } else {
                        mLikeCountText.setText("");
                    }
                }
            }
        }


        /**
         * Called from updateView's background task; it only reassigns the field, which is read
         * afterwards on the UI thread.
         */
        @SuppressWarnings("UnnecessaryLocalVariable")
        final void reloadLikedList() {
            likedUserInfoList = mBTBarPostLikeInfo.getLikedUserInfoArrayList();
        }

        /**
         * Source for the no-scroll avatar strip; it reads likedUserInfoList directly, so its
         * content follows whatever list was last assigned.
         */
        private ListDataSource mAdapter = new ListDataSource() {
            @Override
            public int getCount() {
                // A null list yields a count of 0, so the strip shows no avatars before the first
                // reload.
                int count = 0;
                if (likedUserInfoList != null) {
                    count = likedUserInfoList.size();
                }
                return count;
            }

            // Builds a new avatar control on every call, sized three avatar units square with
            // avatarMargin on its right.
            public View getView(int position) {
                BTBarUserAvatarMiniControl avatar = new BTBarUserAvatarMiniControl(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(3 * DimenValues.avatarUnit, 3 * DimenValues.avatarUnit);
                params.setMargins(0, 0, DimenValues.avatarMargin, 0);
                avatar.setLayoutParams(params);
                // A position beyond the list's end returns the avatar without any user info set
                // instead of throwing.
                if (likedUserInfoList != null && likedUserInfoList.size() > position) {
                    avatar.setUserInfoWithoutFetchServer(likedUserInfoList.get(position));
                }
                return avatar;
            }
        };
    }
}
