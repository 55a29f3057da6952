/*
 * Turns bar-screen user actions that arrive as EventBus2 topics into dialogs, menus, network
 * requests and navigation to the compose, image-browser and admin-delete activities. The actions
 * covered are comment long-presses, deletes, reports, thread likes, new posts, edits, image taps
 * and sharing. register subscribes every handler and unregister removes the same set, while
 * onDestory cancels the three delete timers. Most handlers first filter with isCurrentView against
 * the bar, thread and post ids given at construction, where -1 matches anything. Deletes share one
 * pattern: confirm, then start a request, a progress overlay and a timer. A matching received
 * event cancels the timer; otherwise the timer hides the overlay and shows a failure toast. The
 * long-press menu re-posts "comment_delete_click" or "report_post_or_comment_clicked", which other
 * handlers here then consume.
 */
package com.zalsabex.bars.ui.actiondelegate;

import com.zalsabex.bars.data.BTBarPostInfo$UrlAttachment;
import com.zalsabex.bars.ui.posts.BTBarPostsView$NewPostClick;
import android.app.Activity;
import android.util.Pair;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.EditPostEvent;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.event.PostLikeSuccessEvent;
import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.bar.CreateLikeRequest;
import com.zalsabex.bars.network.DeleteCommentRequest;
import com.zalsabex.bars.network.bar.DeleteLikeRequest;
import com.zalsabex.bars.network.DeletePostRequest;
import com.zalsabex.bars.network.DeleteThreadRequest;
import com.zalsabex.bars.network.ReportRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.share.BTBarShareProxy;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.admindelete.apply.BTBarAdminDeleteActivity;
import com.zalsabex.bars.ui.image.BTBarImageBrowserActivity;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsView;
import com.zalsabex.bars.util.SubmitTimer;
import com.veltenex.manager.UserSession;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.loop.EventLoop;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.EditTextCallback;
import com.veltenex.ui.control.MenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.manager.hud.HudToast;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Holds per-screen ids, the view used as host for popups and progress, and the subscriber objects,
 * so one delegate serves one screen between register and unregister.
 */
public class BTBarActionDelegate {
    /** The open text popup holds its callback weakly: the screen keeps it until the popup ends. */
    com.veltenex.ui.control.EditTextPopupCallback popupCallback;
    /**
     * report porn picture, title in strings.xml bt_report_porn
     */
    private final static int MENU_PORN = 1;
    /**
     * report scam, title in strings.xml bt_report_scam
     */
    private final static int MENU_SCAM = 2;

    /**
     * title in strings.xml bt_report_illegal_activities
     */
    private final static int MENU_ILLEGAL = 3;

    /**
     * title in strings.xml bt_report_others
     */
    private final static int MENU_OTHERS = 4;

    /**
     * Cancel
     */
    private final static int MENU_CANCEL = 5;

    /**
     * Choose which editor checkAndNavigateEditThreadPost opens; the value travels through the
     * draft menu inside PopFullCallback.
     */
    private final static int NAVIGATE_EDIT_THREAD_VIEW = 1;
    private final static int NAVIGATE_EDIT_POST_VIEW = 2;

    /**
     * Current view.
     */
    int mBarId = -1;
    /**
     * Thread and post the screen shows; -1 makes isCurrentView accept any thread or post for that
     * field.
     */
    long mThreadId = -1;
    private long mPostId = -1;
    /**
     * Host view for every popup, progress overlay and navigation context in this class.
     */
    BBBaseActionView mBaseView;
    /**
     * Held weakly, so the image-tap handler silently does nothing if no source was set or it has
     * been collected.
     */
    WeakReference<ActionDelegateDataSource> mDataSource;

    /**
     * Option values of the share menu, read only by ShareCallback; they share numbers with other
     * menus' options, which is harmless because each menu has its own callback.
     */
    private final static int OPTION_SHARE_TO_CHAT = 1;
    private final static int OPTION_SHARE_TO_BUZZ = 2;
    private final static int OPTION_SHARE_TO_FACEBOOK = 3;
    private final static int OPTION_SHARE_COPY_LINK = 4;

    /**
     * Delete comment.
     */
    private EventSubscriber mDeleteComment = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            // Needs an ObjectId carrying bar, thread, post, comment and author ids, as built by
            // the long-press menu's delete option.
            if (event == null || event.data == null || !(event.data instanceof ObjectId)) {
                return;
            }

            final ObjectId objId = (ObjectId) event.data;
            final int barId = objId.getBarId();
            final long threadId = objId.getThreadId();
            final long postId = objId.getPostId();

            if (!BTBarActionDelegate.this.isCurrentView(barId, threadId, postId)) {
                return;
            }

            final long commentId = objId.getCommentId();

            // The author check wins: an author who is also owner or admin gets the confirm dialog,
            // not the admin screen. Anyone who is neither author nor owner/admin gets nothing.
            final boolean isOwnComment = objId.getUserId() == UserSession.currentUserId.intValue();
            final boolean isOwnerOrAdmin = BTBarManager.isOwnerOrAdmin(
                    barId, UserSession.currentUserId.intValue());

            if (isOwnComment) {
                ConfirmDialog confirmPopup = new ConfirmDialog(BTBarActionDelegate.this.mBaseView.getContext(),
                        ResourceHelper.getString(R.string.text_confirm_delete_comment));
                confirmPopup.setCallback(new ConfirmBoxCallback() {
                    @Override
                    public void onBBPopupConfirmBoxButtonClicked(boolean mode) {
                        // The delete runs only when the callback receives false, the same
                        // convention the post and thread delete callbacks follow with their
                        // "cancelled" flag.
                        if (!mode) {
                            BTBarActionDelegate.this.mBaseView._displayOp("", false);
                            new DeleteCommentRequest(threadId, postId, commentId).start();

                            // Started after the request; mDeleteCommentReceived cancels it for
                            // this post, otherwise its runnable hides the overlay and shows the
                            // delete-comment failure toast.
                            BTBarActionDelegate.this.mDeleteCommentTimer.start();
                        }
                    }
                });
                confirmPopup.showAtCenter(BTBarActionDelegate.this.mBaseView);
            } else if (isOwnerOrAdmin) {
                // Owners and admins deleting someone else's comment skip the confirm dialog and go
                // to the admin delete screen with the full id set.
                BTBarAdminDeleteActivity.navigate(BTBarActionDelegate.this.mBaseView.getContext(),
                        barId, threadId, postId, commentId);
            }
        }
    };

    /**
     * Only a weak reference is kept; the caller must hold the data source itself for image taps to
     * work.
     */
    public void setDataSource(ActionDelegateDataSource dataSource) {
        mDataSource = new WeakReference<ActionDelegateDataSource>(dataSource);
    }

    /**
     * A null callback leaves the dialog without one, so its buttons only close it.
     */
    public void showConfirmPopup(String text, ConfirmBoxCallback callback) {
        ConfirmDialog confirmPopUp = new ConfirmDialog(mBaseView.getContext(), text);
        if (callback != null) {
            confirmPopUp.setCallback(callback);
        }
        confirmPopUp.showAtCenter(mBaseView);
    }

    /**
     * Builds the long-press menu for a comment; its options do no work themselves but re-post bus
     * events that mReportClicked and mDeleteComment pick up.
     */
    private EventSubscriber mCommentItemViewLongClicked = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event == null || event.data == null || !(event.data instanceof ObjectId)) {
                return;
            }
            final ObjectId objId = (ObjectId) event.data;
            final int barId = objId.getBarId();
            final long threadId = objId.getThreadId();
            final long postId = objId.getPostId();

            if (!BTBarActionDelegate.this.isCurrentView(barId, threadId, postId)) {
                return;
            }

            final long commentId = objId.getCommentId();
            final int userId = objId.getUserId();

            boolean isOwnComment = userId == UserSession.currentUserId.intValue();
            boolean isOwnerOrAdmin = BTBarManager.isOwnerOrAdmin(barId, UserSession.currentUserId.intValue());

            PopupMenu menu = new PopupMenu(BTBarActionDelegate.this.mBaseView.getContext());
            // Report and delete are exclusive. Owners, admins and authors see only delete;
            // everyone else sees only report.
            if (!isOwnerOrAdmin && !isOwnComment) {
                menu.addItemWithoutIcon(R.string.bt_report, OPTION_REPORT_COMMENT);
            }

            if (isOwnerOrAdmin || isOwnComment) {
                menu.addItemWithoutIcon(R.string.bt_delete, OPTION_DELETE_COMMENT);
            }

            menu.setCallback(new MenuItemClickListener() {
                @Override
                public void onMenuItemClick(Object option) {
                    // Values come from this menu only: 1 is report and 2 is delete.
                    int optionId = (Integer) option;
                    switch (optionId) {
                        case OPTION_REPORT_COMMENT: {
                            // The pair is (postId, commentId); a non-null comment id later makes
                            // the report target the comment instead of the post.
                            EventBus2.getInstance().post("report_post_or_comment_clicked",
                                    new BusEvent(new Pair<Long, Long>(postId, commentId)));
                            break;
                        }
                        case OPTION_DELETE_COMMENT: {
                            // Dispatched on the SECONDARY channel because mDeleteComment is
                            // subscribed there; a different channel would not reach it.
                            EventBus2.dispatch("comment_delete_click",
                                    new BusEvent(new ObjectId(userId, barId, threadId, postId, commentId)),
                                    ChatEvents.SECONDARY);
                        }
                    }
                }
            });
            menu.buildFullscreenMenu();
            menu.showAtView(BTBarActionDelegate.this.mBaseView);
        }
    };

    /**
     * Expects a Pair of (postId, commentId); a wrong type or null data is only logged and nothing
     * is shown.
     */
    private EventSubscriber mReportClicked = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {

            try {
                // A null first element fails at unboxing into postId and lands in the
                // NullPointerException catch; a null second element is allowed and means a post
                // report.
                final Pair<Long, Long> pair = (Pair<Long, Long>) event.data;
                final long postId = pair.first;
                final Long commentId = pair.second;
                displayReportCategories(postId, commentId);
            } catch (NullPointerException e) {
                Logger.logException(e);
            } catch (ClassCastException e) {
                Logger.logException(e);
            }
        }
    };

    /**
     * Flips the thread like locally, queues the matching server request and posts the new count
     * for the UI.
     */
    private EventSubscriber mLikeThreadClicked = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event == null || event.data == null || !(event.data instanceof Long)) {
                return;
            }

            final long threadId = (Long) event.data;

            // Only the thread id is matched; bar and post are passed as -1 so they match anything.
            if (!BTBarActionDelegate.this.isCurrentView(-1, threadId, -1)) {
                return;
            }

            boolean local = BTBarSessionManager.getInstance().toggleThreadLike(threadId);
            DBBarThreadInfo dbThreadInfo = DatabaseManager.getInstance().getBarThreadDao()
                    .get(threadId);
            // No cached thread row counts as not liked on the server, with a server count of 0
            // further down.
            boolean server = dbThreadInfo != null
                    && dbThreadInfo.getLiked() == DBBarThreadInfo.LIKED;

            // Create is queued when the toggled local state and stored server state differ, delete
            // when they agree. For example local true and server false gives true and a
            // CreateLikeRequest; local true and server true gives false and a DeleteLikeRequest.
            boolean isToActOnServer = local ^ server;

            if (isToActOnServer) {
                CreateLikeRequest request = new CreateLikeRequest(threadId);
                BTBarGeneralSendingQueue.getInstance().push(request);
            } else {
                DeleteLikeRequest request = new DeleteLikeRequest(threadId);
                BTBarGeneralSendingQueue.getInstance().push(request);
            }

            int serverCount = (dbThreadInfo == null) ? 0 : dbThreadInfo.getLikeCount();
            int currentCount = BTBarSessionManager.getInstance().getThreadLocalLikeCount(
                    threadId, server, serverCount);

            // The event carries the computed count, whether a create was queued, and the thread
            // id.
            EventBus2.getInstance().post("like_thread_clicked_success",
                    new PostLikeSuccessEvent(currentCount, isToActOnServer, threadId));
        }
    };

    /**
     * Opens the composer for a new post, offering a saved draft first when one exists.
     */
    private EventSubscriber mNewPostClicked = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event != null && event.data instanceof BTBarPostsView$NewPostClick) {
                final int barId = ((BTBarPostsView$NewPostClick) event.data).mBarId;
                final long threadId = ((BTBarPostsView$NewPostClick) event.data).mThreadId;

                // The ban check uses this delegate's bar id, not the event's, and runs before the
                // view filter; a true result means the dialog was shown and nothing else happens.
                if (BTBarManager.showBanDialog(mBarId, mBaseView)) {
                    return;
                }

                if (!BTBarActionDelegate.this.isCurrentView(barId, threadId, -1)) {
                    return;
                }

                BTBarActionDelegate.this.checkNewPostDraft(barId, threadId);
            }
        }
    };

    private EventSubscriber mShareThreadClicked = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            // Unlike most handlers, the event object itself must be an IDEvent; its data field is
            // not read.
            if (event instanceof IDEvent) {
                final int barId = ((IDEvent) event).mBarId;
                final long threadId = ((IDEvent) event).mThreadId;

                if (BTBarManager.showBanDialog(mBarId, mBaseView)) {
                    return;
                }

                PopupMenu menu = new PopupMenu(mBaseView.getContext());
                menu.addItemWithoutIcon(R.string.label_send_to_chat, OPTION_SHARE_TO_CHAT);
                menu.addItemWithoutIcon(R.string.label_share_to_buzz, OPTION_SHARE_TO_BUZZ);
                menu.addItemWithoutIcon(R.string.label_share_thread_to_facebook, OPTION_SHARE_TO_FACEBOOK);
                menu.addItemWithoutIcon(R.string.label_share_copy_link, OPTION_SHARE_COPY_LINK);
                // ShareCallback keeps the event's bar and thread ids, not the delegate's, for
                // building share info later.
                menu.setCallback(new ShareCallback(barId, threadId));
                menu.buildFullscreenMenu();
                menu.showAtView(mBaseView);
            }
        }
    };

    /**
     * Opens the image browser with every post of the current list so it can page across them,
     * starting at the tapped post and image position.
     */
    private EventSubscriber mPostImageClicked = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event == null || event.data == null) {
                return;
            }

            try {
                // Expects a Pair of (ObjectId, image index); wrong types or null parts are caught
                // and logged below.
                final Pair<ObjectId, Integer> idPosition = (Pair<ObjectId, Integer>) event.data;
                final ObjectId selectedObjId = idPosition.first;
                final int barId = selectedObjId.getBarId();
                final long threadId = selectedObjId.getThreadId();
                final long postId = selectedObjId.getPostId();
                final int position = idPosition.second;

                if (!BTBarActionDelegate.this.isCurrentView(barId, threadId, postId)) {
                    return;
                }

                if (mDataSource == null) {
                    return;
                }

                ActionDelegateDataSource dataSource = mDataSource.get();
                if (dataSource == null) {
                    return;
                }

                List<ObjectId> objIdList = dataSource.getBarThreadPostIdList();

                // Three parallel arrays: index i in each comes from the i-th ObjectId of the list,
                // so the browser can rebuild each post's ids. An empty list gives empty arrays.
                long[] postIdArray = new long[objIdList.size()];
                long[] threadIdArray = new long[objIdList.size()];
                int[] barIdArray = new int[objIdList.size()];

                int index = 0;
                for (ObjectId subObj : objIdList) {
                    barIdArray[index] = subObj.getBarId();
                    postIdArray[index] = subObj.getPostId();
                    threadIdArray[index] = subObj.getThreadId();
                    index++;
                }

                BTBarImageBrowserActivity.navigateToBarImageBrowser(
                        BTBarActionDelegate.this.mBaseView.getContext(),
                        barIdArray, threadIdArray, postIdArray, postId, position);
            } catch (ClassCastException e) {
                Logger.logException(e);
            } catch (NullPointerException e) {
                Logger.logException(e);
            }
        }
    };

    /**
     * Stop when delete comment request is received.
     */
    private EventSubscriber mDeleteCommentReceived = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event == null || event.data == null || !(event.data instanceof ObjectId)) {
                return;
            }

            final ObjectId objId = (ObjectId) event.data;
            final long threadId = objId.getThreadId();
            final long postId = objId.getPostId();

            // Matches on thread and post only; the bar is passed as -1.
            if (!BTBarActionDelegate.this.isCurrentView(-1, threadId, postId)) {
                return;
            }

            BTBarActionDelegate.this.mDeleteCommentTimer.cancel();
            if (BTBarActionDelegate.this.mBaseView != null) {
                BTBarActionDelegate.this.mBaseView._hideOp();
            }
        }
    };

    /**
     * Expects a Pair of (threadId, postId) and asks for confirmation before deleting the post.
     */
    private EventSubscriber mDeletePostRequest = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event == null || event.data == null) {
                return;
            }

            try {
                Pair<Long, Long> threadPostPair = (Pair<Long, Long>) event.data;
                final long threadId = threadPostPair.first;
                final long postId = threadPostPair.second;

                ConfirmBoxCallback popUp = new ConfirmBoxCallback() {
                    @Override
                    public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
                        if (!cancelled) {
                            // Without an Activity context the confirmed delete is dropped: no
                            // timer, no request, no overlay.
                            if (!(BTBarActionDelegate.this.mBaseView.getContext() instanceof Activity)) {
                                return;
                            }

                            // The timer starts before the request so a reply can cancel it. The
                            // overlay is posted to the event loop and may appear after the request
                            // has begun.
                            BTBarActionDelegate.this.mDeletePostTimer.start();
                            // The request takes this delegate's bar id; the event pair carries no
                            // bar id.
                            new DeletePostRequest(BTBarActionDelegate.this.mBarId,
                                    threadId, postId).start();

                            EventLoop.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (BTBarActionDelegate.this.mBaseView != null) {
                                        BTBarActionDelegate.this.mBaseView._displayOp("", false);
                                    }
                                }
                            });
                        }
                    }
                };
                showConfirmPopup(ResourceHelper.getString(R.string.bt_bar_confirm_delete_post), popUp);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    };

    /**
     * Fires for every request id, so it also sees deletes issued elsewhere; isCurrentView narrows
     * them to this thread and post.
     */
    private BTBarEventUISubscriber mDeletePostReceived = new BTBarEventUISubscriber(
            BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {
        @Override
        public void onNetworkEvent(ResponseEvent event) {
            if (!event.isSuccess() || !(event instanceof PostEvent)) {
                return;
            }
            // only post events are handled here, other network events are ignored

            PostEvent postEvent = (PostEvent) event;

            // Only a successful PostEvent for this thread and post cancels mDeletePostTimer and
            // removes the overlay.
            if (BTBarActionDelegate.this.isCurrentView(-1, postEvent.threadId, postEvent.postId)) {
                BTBarActionDelegate.this.mDeletePostTimer.cancel();
                if (BTBarActionDelegate.this.mBaseView != null) {
                    BTBarActionDelegate.this.mBaseView._hideOp();
                }

                if (!postEvent.isSuccess() && postEvent.getErrorCode() == 16) {

                    HudToast.show(R.string.label_bar_notification_bar_not_found);
                }
            }
        }
    };

    /**
     * Stop when delete thread is completed.
     */
    private EventSubscriber mDeleteThreadReceived = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event == null || event == null || !(event instanceof ThreadEvent)) {
                return;
            }

            // The thread id alone decides the match; bar and post are wildcards.
            final ThreadEvent threadEvent = (ThreadEvent) event;
            final long threadId = threadEvent.threadId;

            if (!BTBarActionDelegate.this.isCurrentView(-1, threadId, -1)) {
                return;
            }

            // Cancelling here stops the failure toast that mDeleteThreadTimer would otherwise
            // show.
            BTBarActionDelegate.this.mDeleteThreadTimer.cancel();
            if (BTBarActionDelegate.this.mBaseView != null) {
                BTBarActionDelegate.this.mBaseView._hideOp();
            }
        }
    };

    /**
     * Routes an edit-thread request through the draft check, which either opens the thread editor
     * directly or first offers discard or continue.
     */
    private EventSubscriber mOnEditThread = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {

            if (event == null || event == null || !(event instanceof EditPostEvent)) {
                return;
            }

            final EditPostEvent editPostEvent = (EditPostEvent) event;
            final int barId = editPostEvent.barId;
            final long threadId = editPostEvent.threadId;
            final long postId = editPostEvent.postId;

            if (!BTBarActionDelegate.this.isCurrentView(barId, threadId, postId)) {
                return;
            }

            // This handler and mOnEditPost differ only in this navigate constant.
            BTBarActionDelegate.this.checkEditThreadPostDraft(
                    NAVIGATE_EDIT_THREAD_VIEW, barId, threadId, postId);
        }

    };

    /**
     * Open the post editor, checking for an existing draft first.
     */
    private EventSubscriber mOnEditPost = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {

            if (event == null || event == null || !(event instanceof EditPostEvent)) {
                return;
            }

            final EditPostEvent editPostEvent = (EditPostEvent) event;
            final int barId = editPostEvent.barId;
            final long threadId = editPostEvent.threadId;
            final long postId = editPostEvent.postId;

            if (!BTBarActionDelegate.this.isCurrentView(barId, threadId, postId)) {
                return;
            }

            BTBarActionDelegate.this.checkEditThreadPostDraft(
                    NAVIGATE_EDIT_POST_VIEW, barId, threadId, postId);
        }
    };

    /**
     * Expects a Pair of (barId, threadId); unlike the post delete, the bar id comes from the
     * event.
     */
    private EventSubscriber mDeleteThreadRequest = new EventSubscriber() {
        @Override
        public void onEvent(BusEvent event) {
            if (event == null || event.data == null) {
                return;
            }

            try {
                Pair<Integer, Long> threadPair = (Pair<Integer, Long>) event.data;

                final int barId = threadPair.first;
                final long threadId = threadPair.second;

                ConfirmBoxCallback popUp = new ConfirmBoxCallback() {
                    @Override
                    public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
                        if (!cancelled) {
                            if (!(BTBarActionDelegate.this.mBaseView.getContext() instanceof Activity)) {
                                return;
                            }

                            // Same order as the post delete: timer first, then request, then the
                            // overlay on the event loop.
                            BTBarActionDelegate.this.mDeleteThreadTimer.start();
                            new DeleteThreadRequest(barId, threadId).start();

                            EventLoop.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (BTBarActionDelegate.this.mBaseView != null) {
                                        BTBarActionDelegate.this.mBaseView._displayOp("", false);
                                    }
                                }
                            });
                        }
                    }
                };
                showConfirmPopup(ResourceHelper.getString(R.string.bt_bar_confirm_delete_thread),
                        popUp);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    };

    /**
     * Each delete timer is built with 10000 and a runnable; a start not followed by cancel from
     * the matching received handler leads to the overlay being hidden and a failure toast. This
     * one runs its body directly, while the thread and post timers post theirs to the event loop.
     */
    SubmitTimer mDeleteCommentTimer = new SubmitTimer(10000, new Runnable() {
        @Override
        public void run() {
            BTBarActionDelegate.this.mBaseView._hideOp();
            HudToast.show(R.string.bt_bar_delete_comment_failure);

        }
    });

    SubmitTimer mDeleteThreadTimer = new SubmitTimer(10000, new Runnable() {
        @Override
        public void run() {
            EventLoop.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    BTBarActionDelegate.this.mBaseView._hideOp();
                    HudToast.show(R.string.bt_bar_delete_thread_failure);
                }
            });

        }
    });

    SubmitTimer mDeletePostTimer = new SubmitTimer(10000, new Runnable() {
        @Override
        public void run() {
            EventLoop.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    BTBarActionDelegate.this.mBaseView._hideOp();
                    HudToast.show(R.string.bt_bar_delete_post_failure);
                }

            });

        }
    });

    /**
     * The ids set here are the filter isCurrentView applies to every incoming event; pass -1 for
     * any level the screen does not pin down.
     */
    public BTBarActionDelegate(BBBaseActionView baseView, int barId, long threadId, long postId) {
        this.mBarId = barId;
        this.mThreadId = threadId;
        this.mPostId = postId;
        this.mBaseView = baseView;
    }

    /**
     * Leaves the post id at -1, so events for any post in the thread are accepted.
     */
    public BTBarActionDelegate(BBBaseActionView baseView, int barId, long threadId) {
        this(baseView, barId, threadId, -1);
    }

    /**
     * Some handlers use the static subscribe with a PRIMARY or SECONDARY channel and the rest use
     * instance register; the event's sender must use the same form and channel for it to arrive.
     */
    public void register() {
        EventBus2.subscribe("comment_delete_click", mDeleteComment, ChatEvents.SECONDARY);
        EventBus2.getInstance().register("comment_long_clicked", mCommentItemViewLongClicked);
        EventBus2.getInstance().register("report_post_or_comment_clicked", mReportClicked);
        EventBus2.getInstance().register("thread_post_list_image_view_clicked", mPostImageClicked);
        EventBus2.getInstance().register("post_delete_request", mDeletePostRequest);
        EventBus2.getInstance().register("thread_delete_request", mDeleteThreadRequest);

        EventBus2.subscribe("delete_post_received", mDeletePostReceived, ChatEvents.PRIMARY);
        EventBus2.getInstance().register("delete_thread_received", mDeleteThreadReceived);
        EventBus2.getInstance().register("delete_comment_received", mDeleteCommentReceived);

        EventBus2.getInstance().register("edit_thread", mOnEditThread);
        EventBus2.getInstance().register("edit_post", mOnEditPost);
        EventBus2.subscribe("like_thread_clicked", mLikeThreadClicked, ChatEvents.PRIMARY);
        EventBus2.subscribe("new_post", mNewPostClicked, ChatEvents.PRIMARY);
        EventBus2.subscribe("post_share_clicked", mShareThreadClicked, ChatEvents.SECONDARY);
    }

    /**
     * Mirrors register one for one, with the same topic, form and channel, so every subscription
     * is removed.
     */
    public void unregister() {
        EventBus2.unsubscribe("comment_delete_click", mDeleteComment, ChatEvents.SECONDARY);
        EventBus2.getInstance().unregister("comment_long_clicked", mCommentItemViewLongClicked);
        EventBus2.getInstance().unregister("report_post_or_comment_clicked", mReportClicked);
        EventBus2.getInstance().unregister("thread_post_list_image_view_clicked", mPostImageClicked);
        EventBus2.getInstance().unregister("post_delete_request", mDeletePostRequest);
        EventBus2.getInstance().unregister("thread_delete_request", mDeleteThreadRequest);

        EventBus2.unsubscribe("delete_post_received", mDeletePostReceived, ChatEvents.PRIMARY);
        EventBus2.getInstance().unregister("delete_thread_received", mDeleteThreadReceived);
        EventBus2.getInstance().unregister("delete_comment_received", mDeleteCommentReceived);

        EventBus2.getInstance().unregister("edit_thread", mOnEditThread);
        EventBus2.getInstance().unregister("edit_post", mOnEditPost);
        EventBus2.unsubscribe("like_thread_clicked", mLikeThreadClicked, ChatEvents.PRIMARY);
        EventBus2.unsubscribe("new_post", mNewPostClicked, ChatEvents.PRIMARY);
        EventBus2.unsubscribe("post_share_clicked", mShareThreadClicked, ChatEvents.SECONDARY);
    }

    /**
     * A field matches when either side is -1 or both are equal, and all three fields must match.
     * With this delegate at (5, 100, -1): (5, 100, 42) matches, (-1, 100, -1) matches, (5, 101,
     * 42) does not.
     */
    final boolean isCurrentView(int barId, long threadId, long postId) {
        return (mBarId == -1 || barId == -1 || mBarId == barId)
                && (mThreadId == -1 || threadId == -1 || mThreadId == threadId)
                && (mPostId == -1 || postId == -1 || mPostId == postId);
    }

    /**
     * Returns null when the thread row or its first-floor post row is missing from the database;
     * ShareCallback then does nothing.
     */
    final ForumShareInfo getForumShareInfo(boolean isFacebookShare, int barId, long threadId) {
        BTBarThreadInfo barThreadInfo = new BTBarThreadInfo(barId, threadId);
        DBBarThreadInfo dbThread = DatabaseManager.getInstance().getBarThreadDao()
                .get(barThreadInfo.getThreadId());
        DBBarPostInfo dbPostInfo = DatabaseManager.getInstance().getBarPostDao()
                .getFirstFloor(barThreadInfo.getThreadId());

        ForumShareInfo shareInfo = null;

        if (dbThread == null || dbPostInfo == null) {
            return shareInfo;
        }

        if (dbThread.getLocalStatus() != DBBarThreadInfo.STATUS_LOCAL_CREATED_WITH_THREAD_INFO
                || dbThread.getLocalStatus() != DBBarThreadInfo.STATUS_SERVER_FETCHED) {
            // Thread info is reloaded before reading its title, and the post content and
            // attachments come from a BTBarPostInfo built from the first-floor post id.
            barThreadInfo.forceReload();

            String title = barThreadInfo.getTitle();
            BTBarPostInfo postInfo = new BTBarPostInfo(dbPostInfo.getPostId());
            String text = postInfo.getContent();
            long postId = postInfo.getPostId();

            BTBarPostInfo$UrlAttachment attachment = postInfo.getUrlAttachment();

            String countryCode = BTBarManager.getBarCountryCode();
            String barCoverUrl = BTBarManager.getCover(barThreadInfo.getBarId());

            // Priority is: URL attachment, then first image, then a URL share with empty thumb and
            // link. Only the first image is used even if the post has several.
            if (attachment != null) {
                shareInfo = ForumShareInfo.createUrlShare(title, text, attachment.getThumbUrl(), attachment.getUrl(),
                        barId, threadId, postId,
                        countryCode, barCoverUrl, 0);
            } else {
                List<ImageDetail> imageDetails = postInfo.getImageDetail();
                if (imageDetails != null && imageDetails.size() > 0) {
                    ImageDetail firstImg = imageDetails.get(0);

                    String imageId = null;
                    // Facebook and copy-link callers pass true and get the full image id; chat and
                    // buzz pass false and get the thumbnail id from BTBarImageManager.
                    if (isFacebookShare) {
                        imageId = firstImg.getImageId();
                    } else {
                        imageId = BTBarImageManager.getInstance().getThumbId(firstImg.getImageId());
                    }

                    // The gif flag passed to createImageShare comes only from the image meta info
                    // being exactly "gif".
                    if ("gif".equals(firstImg.getMetaInfo())) {

                        shareInfo = ForumShareInfo.createImageShare(true, title, text, imageId, barId, threadId, postId,
                                countryCode, barCoverUrl, 0);
                    } else {
                        shareInfo = ForumShareInfo.createImageShare(false, title, text, imageId, barId, threadId, postId,
                                countryCode, barCoverUrl, 0);
                    }
                } else {
                    shareInfo = ForumShareInfo.createUrlShare(title, text, "", "", barId, threadId, postId,
                            countryCode, barCoverUrl, 0);
                }
            }
        }
        return shareInfo;
    }

    /**
     * The commentId, possibly null, is passed through unchanged so the later request can tell a
     * post report from a comment report.
     */
    final void displayReportCategories(final long postId, final Long commentId) {
        PopupMenu menu =
                new PopupMenu(mBaseView.getContext(), ResourceHelper.getString(R.string.bt_report));
        menu.setCallback(new MenuItemClickListener() {
            @Override
            public void onMenuItemClick(Object value) {
                int reportOption = (Integer) value;
                onReportMenuItemClicked(reportOption, postId, commentId);
            }
        });
        menu.addItemWithoutIcon(R.string.bt_report_porn_pictures, MENU_PORN);
        menu.addItemWithoutIcon(R.string.bt_report_scam, MENU_SCAM);
        menu.addItemWithoutIcon(R.string.bt_report_illegal_activities, MENU_ILLEGAL);
        menu.addItemWithoutIcon(R.string.bt_report_others, MENU_OTHERS);
        // Cancel is listed like a category; onReportMenuItemClicked ignores its value through the
        // default case.
        menu.addItemWithoutIcon(R.string.label_cancel, MENU_CANCEL);
        menu.buildFullscreenMenu();
        menu.showAtView(mBaseView);
    }

    protected void onReportMenuItemClicked(final int reportOption, final long postId,
            final Long commentId) {

        String title = "";
        // Values 1 to 4 pick a category title and are also sent as the report type; any other
        // value, including cancel (5), returns without a popup.
        switch (reportOption) {
            case MENU_PORN: {
                title = ResourceHelper.getString(R.string.bt_report_porn);
                break;
            }
            case MENU_SCAM: {
                title = ResourceHelper.getString(R.string.bt_report_scam);
                break;
            }
            case MENU_ILLEGAL: {
                title = ResourceHelper.getString(R.string.bt_report_illegal_activities);
                break;
            }
            case MENU_OTHERS: {
                title = ResourceHelper.getString(R.string.bt_report_others);
                break;
            }
            default: {
                return;
            }
        }

        title = ResourceHelper.formatString(R.string.label_post_reported_for, title);

        EditTextPopup popup = new EditTextPopup(mBaseView.getContext());
        popup.setTitle(title);
        popup.setDefault("");
        popup.setHint(ResourceHelper.getString(R.string.label_report_input));
        // The reason text is capped at 100 characters and starts empty.
        popup.setMaxTextLength(100);
        popup.setTitleMode(1);
        popup.setCallBack(popupCallback = new EditTextCallback() {
            @Override
            public void onFinish(String message) {
                BTBarActionDelegate.this.mBaseView._displayOp(
                        ResourceHelper.getString(R.string.label_please_wait), false);

                // The report is tagged with this delegate's bar and thread ids, not ids from the
                // reported item.
                ReportRequest request = new ReportRequest(
                        BTBarActionDelegate.this.mBarId, BTBarActionDelegate.this.mThreadId,
                        reportOption, message);

                // A null comment id reports the post; otherwise both the post id and comment id
                // identify the comment.
                if (commentId == null) {
                    request.setPostId(postId);
                } else {
                    request.setCommentId(postId, commentId);
                }

                request.start();
            }

            @Override
            public void onCancel() {

            }
        });
        popup.showAtTop(mBaseView);
    }

    /**
     * With no stored draft for this bar, thread and post, the editor opens at once; otherwise a
     * menu offers discarding or continuing, handled by PopFullCallback.
     */
    final void checkEditThreadPostDraft(int navigateView,
            final int barId, long threadId, long postId) {
        if (DatabaseManager.getInstance().getBarDraftDao()
                .getEditThreadPostDraft(barId, threadId, postId) == null) {
            checkAndNavigateEditThreadPost(navigateView, barId, threadId, postId);
        } else {
            PopupMenu menu = new PopupMenu(mBaseView.getContext(), ResourceHelper.getString(R.string.bt_bar_actions));
            menu.setCallback(new PopFullCallback(navigateView, barId, threadId, postId));
            menu.addItemWithoutIcon(R.string.label_discard_draft, OPTION_DISCARD_DRAFT_AND_EDIT_NEW);
            menu.addItemWithoutIcon(R.string.label_continue_edit_draft, OPTION_CONTINUE_WITH_DRAFT);
            menu.buildFullscreenMenu();
            menu.showAtView(mBaseView);
        }
    }

    /**
     * Re-checks the view and ban status because it can run later from the draft menu. Both editors
     * receive the bar and post ids only. Unknown navigate values do nothing.
     */
    final void checkAndNavigateEditThreadPost(int navigateView,
            int barId, long threadId, long postId) {
        switch (navigateView) {
            case NAVIGATE_EDIT_THREAD_VIEW: {
                if (isCurrentView(barId, threadId, postId)) {
                    if (!BTBarManager.showBanDialog(mBarId, mBaseView)) {
                        BTBarComposeActivity.navigateToEditThread(mBaseView.getContext(),
                                barId, postId);
                    }
                }
                break;
            }
            case NAVIGATE_EDIT_POST_VIEW: {
                if (isCurrentView(barId, threadId, postId)) {
                    if (!BTBarManager.showBanDialog(mBarId, mBaseView)) {
                        BTBarComposeActivity.navigateToEditPost(mBaseView.getContext(),
                                barId, postId);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Option values of the new-post draft menu, read only by NewPostOrDraftMenuCallback.
     */
    private static final int OPTION_RECEOVERY_NEW_POST_DRAFT = 1;
    private static final int OPTION_START_NEW_POST = 2;

    /**
     * These share values with the new-post draft options, but they are read only by
     * PopFullCallback.
     */
    private static final int OPTION_DISCARD_DRAFT_AND_EDIT_NEW = 1;
    private static final int OPTION_CONTINUE_WITH_DRAFT = 2;

    /**
     * Option values of the comment long-press menu.
     */
    private static final int OPTION_DELETE_COMMENT = 2;
    private static final int OPTION_REPORT_COMMENT = 1;

    /**
     * Ids of zero or below are logged and ignored, so screens built without a real bar or thread
     * never open the composer.
     */
    final void checkNewPostDraft(final int barId, final long threadId) {

        if (barId <= 0 || threadId <= 0) {
            Logger.log("Show not new post draft in this action delegate");
            return;
        }

        // No saved new-post draft opens the composer directly; otherwise the user chooses between
        // a fresh post and the saved draft.
        if (DatabaseManager.getInstance().getBarDraftDao().getNewPostDraft(barId, threadId) == null) {
            checkAndNavigateNewPost(barId, threadId);
        } else {
            PopupMenu menu = new PopupMenu(mBaseView.getContext(),
                    ResourceHelper.getString(R.string.bt_bar_actions));
            menu.setCallback(new NewPostOrDraftMenuCallback(barId, threadId));
            menu.addItemWithoutIcon(R.string.bt_bar_create_new_post, OPTION_START_NEW_POST);
            menu.addItemWithoutIcon(R.string.label_recovery_previous_draft, OPTION_RECEOVERY_NEW_POST_DRAFT);
            menu.buildFullscreenMenu();
            menu.showAtView(mBaseView);
        }
    }

    /**
     * Repeats the positive-id check because NewPostOrDraftMenuCallback also calls it. Here the ban
     * check uses the given bar id.
     */
    final void checkAndNavigateNewPost(final int barId, final long threadId) {
        if (barId > 0 && threadId > 0) {
            if (!BTBarManager.showBanDialog(barId, mBaseView)) {
                BTBarComposeActivity.navigateToNewPost(mBaseView.getContext(), barId, threadId);

            }
        }
    }

    /**
     * Cancels each pending delete timer and nulls the field, so a second call skips it.
     */
    public void onDestory() {
        if (mDeleteCommentTimer != null) {
            mDeleteCommentTimer.cancel();
            mDeleteCommentTimer = null;
        }

        if (mDeleteThreadTimer != null) {
            mDeleteThreadTimer.cancel();
            mDeleteThreadTimer = null;
        }

        if (mDeletePostTimer != null) {
            mDeletePostTimer.cancel();
            mDeletePostTimer = null;
        }
    }

    /**
     * Supplies the ordered ids of posts on screen, used only to build the image browser's paging
     * arrays.
     */
    public interface ActionDelegateDataSource {
        public List<ObjectId> getBarThreadPostIdList();
    }

    /**
     * Keeps the bar and thread ids from the moment the menu was built, so a later tap acts on them
     * even if the screen moved on.
     */
    class NewPostOrDraftMenuCallback implements MenuItemClickListener {
        private int mMenuBarId;
        private long mMenuThreadId;

        public NewPostOrDraftMenuCallback(int barId, long threadId) {
            mMenuBarId = barId;
            mMenuThreadId = threadId;
        }

        @Override
        public void onMenuItemClick(Object value) {
            if (mMenuBarId <= 0 || mMenuThreadId <= 0) {
                return;
            }

            int option = (Integer) value;
            switch (option) {
                // Falls through into the next case: starting fresh first deletes the stored draft,
                // then both options open the composer the same way.
                case OPTION_START_NEW_POST: {
                    // remove the previous draft
                    DatabaseManager.getInstance().getBarDraftDao().deleteNewPostDraft(
                            mMenuBarId, mMenuThreadId);
                }
                case OPTION_RECEOVERY_NEW_POST_DRAFT: {
                    BTBarActionDelegate.this.checkAndNavigateNewPost(mMenuBarId, mMenuThreadId);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Carries the editor choice and ids from checkEditThreadPostDraft to the draft menu tap;
     * values other than 1 and 2 do nothing.
     */
    class PopFullCallback implements MenuItemClickListener {
        private long postId;
        private long threadId;
        private int barId;
        private int navigateView;

        public PopFullCallback(int navigateView, int barId,
                long threadId, long postId) {
            this.navigateView = navigateView;
            this.barId = barId;
            this.threadId = threadId;
            this.postId = postId;
        }

        @Override
        public void onMenuItemClick(Object value) {
            int option = (Integer) value;
            switch (option) {
                // Falls through on purpose: the draft is discarded, then the same editor
                // navigation runs as for continuing with the draft.
                case OPTION_DISCARD_DRAFT_AND_EDIT_NEW:
                    // remove the previous draft
                    DatabaseManager.getInstance().getBarDraftDao()
                            .deleteEditThreadPostDraft(barId, threadId, postId);
                case OPTION_CONTINUE_WITH_DRAFT:
                    BTBarActionDelegate.this.checkAndNavigateEditThreadPost(
                            navigateView, barId, threadId, postId);
                    break;
            }
        }
    }

    /**
     * Builds share info on each tap and hands it to BTBarShareProxy; when getForumShareInfo
     * returns null the tap has no effect and no toast shows.
     */
    class ShareCallback implements MenuItemClickListener {
        private int mBarId;
        private long mThreadId;

        public ShareCallback(int barId, long threadId) {
            mBarId = barId;
            mThreadId = threadId;
        }

        @Override
        public void onMenuItemClick(Object value) {

            int option = (Integer) value;
            switch (option) {
                case OPTION_SHARE_TO_CHAT: {
                    ForumShareInfo shareInfo = BTBarActionDelegate.this.getForumShareInfo(false, mBarId, mThreadId);
                    if (shareInfo != null) {
                        BTBarShareProxy.shareToChat(BTBarActionDelegate.this.mBaseView.getContext(),
                                shareInfo);
                    }

                    break;
                }
                case OPTION_SHARE_TO_BUZZ: {
                    ForumShareInfo shareInfo = BTBarActionDelegate.this.getForumShareInfo(false, mBarId, mThreadId);
                    if (shareInfo != null) {
                        BTBarShareProxy.shareToBuzz(BTBarActionDelegate.this.mBaseView.getContext(), shareInfo);
                    }
                    break;
                }
                case OPTION_SHARE_TO_FACEBOOK: {
                    ForumShareInfo shareInfo = BTBarActionDelegate.this.getForumShareInfo(true, mBarId, mThreadId);
                    if (shareInfo != null) {
                        // Facebook sharing takes the view's activity rather than its context.
                        BTBarShareProxy.shareToFacebook(BTBarActionDelegate.this.mBaseView.getActivity(),
                                shareInfo);
                    }
                    break;
                }
                case OPTION_SHARE_COPY_LINK: {
                    ForumShareInfo shareInfo = BTBarActionDelegate.this.getForumShareInfo(true, mBarId, mThreadId);
                    if (shareInfo != null) {
                        // The success toast shows only after copyLink was called with non-null
                        // share info.
                        BTBarShareProxy.copyLink(shareInfo);
                        HudToast.show(R.string.label_share_copy_link_successfully);
                    }
                    break;
                }

            }

        }
    }
}
