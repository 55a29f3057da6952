/*
 * Opens a tabbed screen of one user's forum activity and keeps its tabs in step with bus events.
 * navigate packs a number list, a user id and a starting tab index into intent extras, and
 * _onUIBuild reads them back to build BTBarUserView. The view creates a GTabView in
 * _createContentView, gives it a BTBarUserTabHost in onViewInit, and passes show, hide and destroy
 * on to it. Subscribers registered in onInstallBBNotification turn successful create or delete
 * events into host.create or host.delete calls, each followed by tabView.reload; they rely on
 * host, which is only assigned in onViewInit.
 */
package com.zalsabex.bars.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.manager.UserSession;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.DrawableUtil;
import com.ixtefen.android.uikit.tab.GTabView;

import java.util.ArrayList;

public class BTBarUserActivity extends BBBaseActionActivity
{
    /**
     * Extra keys shared by navigate, which writes them, and _onUIBuild, which reads them back.
     */
    public static final String INTENT_INDEX = "index";
    public static final String INTENT_USER_ID = "user_id";
    public static final String INTENT_NUMBERS = "numbers";

    /**
     * Starts the activity for userId, with index choosing the tab that opens first.
     */
    public static void navigate(Context context, ArrayList<Integer> numbers, int userId, int index)
    {
        Intent intent = new Intent(context, BTBarUserActivity.class);
        intent.putIntegerArrayListExtra(INTENT_NUMBERS, numbers);
        intent.putExtra(INTENT_USER_ID, userId);
        intent.putExtra(INTENT_INDEX, index);
		context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        ArrayList<Integer> numbers = getIntent().getIntegerArrayListExtra(INTENT_NUMBERS);
        // A missing user id or index falls back to 0, so without an index the first tab is
        // selected.
        int userId = getIntent().getIntExtra(INTENT_USER_ID, 0);
        int index = getIntent().getIntExtra(INTENT_INDEX, 0);
        // numbers goes to the view unchanged; if the extra is absent, getIntegerArrayListExtra
        // returns null and that null is what the view gets.
        setContentView(new BTBarUserView(this, numbers, userId, index));
    }

    static class BTBarUserView extends BBBaseCloseActionView
    {
        GTabView tabView;
        BTBarUserTabHost host;

        /**
         * Kept until onViewInit, because the tab view has no adapter when the constructor runs and
         * cannot select a tab yet.
         */
        private int defaultIndex = 0;
        private ArrayList<Integer> numbers;
        int userId;

        public BTBarUserView(Context context, ArrayList<Integer> numbers, int userId, int defaultIndex)
        {
            super(context);
            this.numbers = numbers;
            // The title is the string resource formatted with this user's display name, looked up
            // once here and not refreshed later.
            String name = UserInfoManager.getInstance().getUserInfo(userId).getDisplayName();
            m_actionBar.setTitle(DrawableUtil.getFormattedString(R.string.bt_bar_users_forum_activity, new Object[]{name}));
            this.defaultIndex = defaultIndex;
            this.userId = userId;
        }

    	@Override
    	protected View _createContentView(Context context)
        {
            // Kept in a field so the lifecycle methods and event handlers below can reach the same
            // tab view.
            tabView = new GTabView(context);
    		return tabView;
        }

    	protected int _getContentViewId()
        {
    		return 0;
        }

        @Override
        public void onViewInit()
        {
            super.onViewInit();
            // The adapter is set and reloaded before the tab is selected, so defaultIndex refers
            // to tabs that already exist.
            host = new BTBarUserTabHost(numbers, userId);
            tabView.setAdapter(host);
            tabView.reload();
            tabView.setSelectedIndex(defaultIndex);
        }

        @Override
        public void onShowView()
        {
            super.onShowView();
            // Show, hide and destroy are each passed to the tab view after the base class handles
            // them.
            tabView.onShow();
        }

        @Override
        public void onHideView()
        {
            super.onHideView();
            tabView.onHide();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            tabView.onDestroy();
        }

    	@Override
        public void onInstallBBNotification()
        {
            super.onInstallBBNotification();
            // Eight channels are registered, each with its own handler; the comment and like
            // channels are not named with the received suffix the others use.
            register("delete_thread_received", mDeleteThreadReceived, BusType.DEFAULT);
            register("create_thread_received", mCreateThreadReceived, BusType.DEFAULT);
            register("delete_post_received", mDeletePostReceived, BusType.DEFAULT);
            register("create_post_received", mCreatePostReceived, BusType.DEFAULT);
            register("create_comment", mCreateCommentReceived, BusType.DEFAULT);
            register("delete_comment_received", mDeleteCommentReceived, BusType.DEFAULT);
            register("create_like", mCreateLikeReceived, BusType.DEFAULT);
            register("delete_like_received", mDeleteLikeReceived, BusType.DEFAULT);
        }

        private MainThreadSubscriber mDeleteThreadReceived = new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) 
            {
                if (event instanceof ThreadEvent) {
                    ThreadEvent e = (ThreadEvent) event;
                    // A deleted thread is removed only when its author is the current session
                    // user, while created threads below are added with no author check.
                    if (e.isSuccess() && e.authorId == UserSession.getCurrentUserId()) {
                        // Every handler changes the host's data first and then reloads the tab
                        // view, so the visible tab is rebuilt from the updated data.
                        host.delete(BTBarUserTabContent.Type.THREAD, e.toObjectId());
                        tabView.reload();
                    }
                }
            }
        };

        private MainThreadSubscriber mCreateThreadReceived = new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) 
            {
                if (event instanceof ThreadEvent) {
                    ThreadEvent e = (ThreadEvent) event;
                    if (e.isSuccess()) {
                        host.create(BTBarUserTabContent.Type.THREAD, e.toObjectId());
                        tabView.reload();
                    }
                }
            }
        };

        private MainThreadSubscriber mDeletePostReceived = new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) 
            {
                if (event instanceof PostEvent) {
                    PostEvent e = (PostEvent) event;
                    if (e.isSuccess()) {
                        // Post deletions are applied for any successful event, whoever wrote the
                        // post.
                        host.delete(BTBarUserTabContent.Type.POST, e.toObjectId());
                        tabView.reload();
                    }
                }
            }
        };

        private MainThreadSubscriber mCreatePostReceived = new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) 
            {
                // Like the other handlers this one checks the event type before casting, so a
                // non-PostEvent on this channel is ignored.
                if (event instanceof PostEvent) {
                    PostEvent e = (PostEvent) event;
                    if (e.isSuccess()) {
                        host.create(BTBarUserTabContent.Type.POST, e.toObjectId());
                        tabView.reload();
                    }
                }
            }
        };

        private MainThreadSubscriber mCreateCommentReceived = new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) 
            {
                // Comment events have no dedicated type, so the id is read from event.data; the
                // short-circuit checks ensure the NetworkEvent cast and the ObjectId cast happen
                // only after their instanceof tests pass.
                if (event instanceof NetworkEvent && ((NetworkEvent)event).isSuccess() && event.data instanceof ObjectId){
                    host.create(BTBarUserTabContent.Type.COMMENT, (ObjectId)event.data);
                    tabView.reload();
                }
            }
        };

        private MainThreadSubscriber mDeleteCommentReceived = new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) 
            {
                // Mirrors the comment-create handler, removing the id carried in event.data from
                // the COMMENT content.
                if (event instanceof NetworkEvent && ((NetworkEvent)event).isSuccess() && event.data instanceof ObjectId){
                    host.delete(BTBarUserTabContent.Type.COMMENT, (ObjectId)event.data);
                    tabView.reload();
                }
            }
        };

        private MainThreadSubscriber mCreateLikeReceived = new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) 
            {
                // Likes are tracked only when the profile being shown belongs to the session user,
                // which compares the viewed userId rather than the event's author as the
                // thread-delete handler does.
                if (event instanceof ThreadEvent && userId == UserSession.getCurrentUserId()) {
                    ThreadEvent e = (ThreadEvent) event;
                    if (e.isSuccess()) {
                        host.create(BTBarUserTabContent.Type.LIKE, e.toObjectId());
                        tabView.reload();
                    }
                }
            }
        };

        private MainThreadSubscriber mDeleteLikeReceived = new MainThreadSubscriber() {
            @Override
            public void onEvent(BusEvent event) {
                // Same gate as the like-create handler, so likes are removed only on the session
                // user's own profile.
                if (event instanceof ThreadEvent && userId == UserSession.getCurrentUserId()){
                    ThreadEvent e = (ThreadEvent)event;
                    if (e.isSuccess()){
                        host.delete(BTBarUserTabContent.Type.LIKE, e.toObjectId());
                        tabView.reload();
                    }
                }
            }
        };
    }

}
