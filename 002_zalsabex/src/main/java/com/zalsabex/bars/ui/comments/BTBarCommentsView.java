/*
 * Shows one post's comments as a paged list, with the post at the top, a thread banner above it
 * when the screen was opened from a notification, and a bottom bar for writing comments. loadMore
 * asks the server for a page of comment ids, and mCommentListSubscriber receives the cursor and
 * ids. requestCommentDetailIfNecessaryAndLoadView then either fetches comment details for ids the
 * local database lacks, holding the page in mReload, mCursorInfo and mServerCommentIdList until
 * mCommentInfoReceived answers, or goes straight to updateUI. updateUI merges the ids into
 * mCommentIdList, the shared list that the section's reset turns into rows, skipping deleted
 * comments and banned users. Bus subscribers are registered in onInstallBBNotification and removed
 * in onFreeBBNotification, while the new_comment subscriber and the action delegate live only
 * between onShowView and onHideView.
 */
package com.zalsabex.bars.ui.comments;

import com.zalsabex.bars.util.BarConst;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CommentInfoEvent;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.CreateCommentRequest;
import com.zalsabex.bars.network.bar.GetCommentInfoRequest;
import com.zalsabex.bars.network.bar.GetPostCommentListRequest;
import com.zalsabex.bars.network.GetPostInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate.ActionDelegateDataSource;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView;
import com.zalsabex.bars.ui.persistentreminder.BTBarPersistentReminderBasePullRefreshListView.LoadingStatus;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsView.NewCommentClick;
import com.zalsabex.bars.ui.posts.cells.BTBarPostInfoBaseItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarPostInfoBaseItemView;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.zalsabex.bars.util.BarConst.Source;
import com.zalsabex.bars.util.SubmitTimer;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.loop.EventLoop;
import com.veltenex.media.ImageCache;
import com.veltenex.media.UserInfoManager;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.base.ListViewPresenter;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.image.BTRoundedCornerNetworkImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Pull-to-refresh list of a post's comment rows; as the action delegate's data source it reports
 * the single bar, thread and post id triple of the shown post.
 */
public class BTBarCommentsView extends BTBarPRPullRefreshLoadMoreListView implements ActionDelegateDataSource
{

    /**
     * Built from the post id in the constructor; every subscriber below compares incoming ids
     * against the bar, thread or post id it reports.
     */
    BTBarPostInfo mBTBarPostInfo;
    /**
     * Inflated only when the source is a notification and null otherwise, so initPostBar returns
     * early for every other entry point.
     */
    private View header;
    BarConst.Source source;

    /**
     * The bottom bar widgets are created in getBottomView and set to null in onDestroy.
     */
    View mBottomEditView;
    BTEmojiEditText mCommentEditText;
    private ImageButton mSendImageButton;

    /**
     * Host and view for the post shown as the list header; both are rebuilt whenever the post info
     * is refreshed, while mHeaderInfoLinearLayout stays in the list as their container.
     */
    BTBarPostInfoBaseItemHost mPostInfoHost;
    LinearLayout mHeaderInfoLinearLayout;
    BTBarPostInfoBaseItemView mHeaderPostInfoView;
    private BTBarActionDelegate mActionDelegate;
    /**
     * Ordered ids of all loaded comments, including ones the section later hides; it is cleared on
     * reload, appended by updateUI and by a created comment, and read by the section's reset.
     */
    List<Long> mCommentIdList;

    /**
     * Reply target of the current draft, taken from the last new_comment event for this post;
     * while it is null, the send button does nothing.
     */
    NewCommentClick mCommentClick;

    private View mBottomReplyButton;

    /**
     * Set from the constructor and consumed by the first onShowView, which opens the editor once
     * and then clears it.
     */
    boolean mShowKeyboard;

    // Working state for pending comment info requests
    RequestId mFullCheckRequestId;
    RequestId mRequestCommentInfoRequestId;
    /**
     * Comment id being verified by the forced comment check; read after the check's response to
     * look the comment up in the database.
     */
    long mFullCheckCommentId;
    /**
     * A page waiting for its comment details is parked in these three fields, and updateUI later
     * reads them instead of the response's data.
     */
    List<Long> mServerCommentIdList;
    /**
     * Written by loadMore for each request and read by both response handlers to choose between
     * replacing and appending, and which error message is shown.
     */
    boolean mReload;
    CursorInfo mCursorInfo;

    /**
     * Rebinds the list whenever user info arrives, so names and the banned-user filter in the
     * section reflect the users updateUI asked for.
     */
    private EventSubscriber mUserInfoListSubscriber = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent ev)
        {
            m_host.bindData();
        }
    };
    /**
     * Receives the page responses whose request ids loadMore registered.
     */
    private BTBarEventUISubscriber mCommentListSubscriber = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID)
    {
        @SuppressWarnings("unchecked")
        @Override
        public void onNetworkEvent(ResponseEvent data)
        {
            if (data.isSuccess())
            {
                try
                {
                    // Expected payload is a cursor plus the page's ids, for example (cursor with
                    // start 20, [101, 102, 103]); a different type or a null pair or list ends in
                    // the catch below.
                    Pair<CursorInfo, List<Long>> pair = (Pair<CursorInfo, List<Long>>) data.data;
                    CursorInfo cursorInfo = pair.first;
                    List<Long> list = pair.second;
                    // mReload still holds the value from the loadMore call that sent this request.
                    requestCommentDetailIfNecessaryAndLoadView(mReload, cursorInfo, list);
                }
                catch (ClassCastException | NullPointerException e)
                {
                    // Any ClassCastException or NullPointerException thrown while the page is
                    // handled is logged and reported as a failed load.
                    Logger.log(e);
                    onError(mReload);
                }// in case of exception
            }
            else
            {
                onError(mReload);
            }
        }
    };

    // Capturing multiple request's responses.
    private BTBarEventUISubscriber mCommentInfoReceived = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID)
    {
        @Override
        public void onNetworkEvent(ResponseEvent data)
        {
            if (data.mRequestId.equals(mRequestCommentInfoRequestId))
            {
                if (data.isSuccess() && data instanceof CommentInfoEvent)
                {
                    // The comment details are now in the database, so the page parked earlier is
                    // shown through updateUI.
                    updateUI(mCursorInfo, mReload, mServerCommentIdList);
                }
                else
                {
                    onError(mReload);
                }
            }
            else if (data.mRequestId.equals(mFullCheckRequestId))
            {
                // TODO: Need more logic for check update after delete
                if (data.isSuccess())
                {
                    // Clearing mForceCheck stops later loadMore calls from repeating the check
                    // through forceCheck. A failed check leaves it set and shows nothing.
                    mForceCheck = 0;
                    // No matter deleted comment or not, just check if the comment is really deleted.
                    DBBarCommentInfo cInfo = DatabaseManager.getInstance().getBarCommentDao().get(mFullCheckCommentId);
                    if (cInfo != null && cInfo.isDeleted())
                    {
                        BTBarDeletedWarningBox boxDelete = new BTBarDeletedWarningBox(getActivity(), 19, false);
                        boxDelete.show();
                    }
                }
            }

        }
    };

    /**
     * Opens the editor for this post. The bottom reply button posts the event with only the thread
     * and post ids; other senders may also carry a user and comment to reply to.
     */
    private EventSubscriber mNewCommentClicked = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent ev)
        {
            if (!BTBarManager.isBanned(mBTBarPostInfo.getBarId()) || !mShowKeyboard)
            {
                // A true result from showBanDialog stops the handler before the editor opens.
                if (!BTBarManager .showBanDialog(mBTBarPostInfo.getBarId(), getRootView()))
                {
                    if (ev != null && ev.data != null && ev.data instanceof NewCommentClick)
                    {
                        long threadId = ((NewCommentClick) ev.data).getThreadId();
                        long postId = ((NewCommentClick) ev.data).getPostId();
                        // Events for another thread or post are ignored, since several views may
                        // listen on new_comment.
                        if (threadId == mBTBarPostInfo.getThreadId() && postId == mBTBarPostInfo.getPostId())
                        {
                            showKeyboard();
                            // The first click only records the target. A later click that is not
                            // equal to the stored one clears the draft, so text written as a reply
                            // to one user is not sent to another; an equal click keeps it.
                            if (mCommentClick == null)
                            {
                                mCommentClick = (NewCommentClick) ev.data;
                            }
                            else
                            {
                                NewCommentClick data = (NewCommentClick) ev.data;
                                if (!data.equals(mCommentClick))
                                {
                                    mCommentEditText.setText("");
                                    mCommentClick = data;
                                }
                            }

                            // A positive reply user id gives an "@name" hint from that user's
                            // display name; otherwise the hint is emptied for a top-level comment.
                            if (mCommentClick.getReplyUserId() > 0)
                            {
                                String hint = "@"
                                        + UserInfoManager.getInstance().getUserInfo(mCommentClick.getReplyUserId()).getDisplayName(); 
                                mCommentEditText.setHint(hint);
                            }
                            else
                            {
                                mCommentEditText.setHint("");
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Handles the answer to the send button's CreateCommentRequest; _hideOp first removes the
     * progress shown by _displayOp before the request.
     */
    BTBarEventUISubscriber mCreateCommentReceived = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID)
    {
        @Override
        public void onNetworkEvent(ResponseEvent data)
        {
            _hideOp();
            if (data.isSuccess() && data.data instanceof ObjectId)
            {
                ObjectId oid = (ObjectId) data.data;
                // Only a response for this post changes the list. The progress is hidden above
                // either way.
                if (oid.getPostId() == mBTBarPostInfo.getPostId())
                {
                    // END means the last page is already loaded, so the new id can go at the end
                    // of mCommentIdList; otherwise it stays out of the list here and comes with a
                    // later page.
                    if (mLoadingStatus == LoadingStatus.END)
                    {
                        mCommentIdList.add(oid.getCommentId());
                        m_host.bindData();
                    }
                    HudToast.show(R.string.bt_bar_msg_create_comment_successfully);
                    // On success the draft is cleared and the editor closed. On failure only a
                    // toast is shown and the text stays for another try.
                    mCommentEditText.setText("");
                    hideKeyboard();
                }
            }
            else
            {
                HudToast.show(R.string.bt_bar_error_create_comment);
            }
        }
    };

    /**
     * Reacts to a delete result for a comment of this post by stopping the delete timer and the
     * progress, then either showing a network error or dropping the comment from the list.
     */
    private EventSubscriber mDeleteCommentReceived = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent ev)
        {
            if (ev.data != null)
            {
                if (ev.data instanceof ObjectId)
                {
                    ObjectId test = (ObjectId) ev.data;
                    if (test.getPostId() == mBTBarPostInfo.getPostId())
                    {
                        mDeleteCommentTimer.cancel();
                        _hideOp();
                        // The event is treated as a NetworkEvent to read its success flag.
                        if (!((NetworkEvent) ev).isSuccess())
                        {
                            HudToast.show(R.string.hud_error_network);
                        }
                        else
                        {
                            // Removes the deleted comment's id from mCommentIdList; bindData then
                            // rebuilds the rows from what is left.
                            mCommentIdList.remove(test.getCommentId());
                            m_host.bindData();
                        }
                    }
                }
            }
        }
    };

    /**
     * Timeout for a delete: when it fires it hides the progress and shows the failure toast. A
     * delete response for this post cancels it first.
     */
    SubmitTimer mDeleteCommentTimer = new SubmitTimer(10000, new Runnable()
    {
        @Override
        public void run()
        {
            _hideOp();
            HudToast.show(R.string.bt_bar_delete_comment_failure);
        }
    });

    /**
     * Closes the screen once this post's thread has been deleted.
     */
    private EventSubscriber mDeleteThreadReceived = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent ev)
        {
            if (ev instanceof ThreadEvent)
            {
                if (((ThreadEvent) ev).threadId == mBTBarPostInfo.getThreadId())
                {
                    _hideOp();
                    finishActivity();
                }
            }
        }
    };


    /**
     * Reloads the post info and swaps a fresh header view into mHeaderInfoLinearLayout, so edits
     * to the post show at once.
     */
    private EventSubscriber mUpdatePostInfoReceived = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent ev)
        {
            if (ev.data != null)
            {
                if (ev.data instanceof ObjectId)
                {
                    ObjectId test = (ObjectId) ev.data;
                    if (test.getPostId() == mBTBarPostInfo.getPostId())
                    {
                        mBTBarPostInfo.forceReload();

                        // Refresh header.
                        mPostInfoHost = BTBarPostInfoBaseItemHost.generateItemHost(
                                mBTBarPostInfo);

                        // If the host cannot be built, or no header view was ever created, the old
                        // header stays as it was.
                        if (m_host != null && mPostInfoHost != null &&
                                mHeaderPostInfoView != null)
                        {
                            mHeaderInfoLinearLayout.removeAllViews();
                            // Same host setting as the constructor uses for the first header.
                            mPostInfoHost.setHostShowInView(1);
                            mHeaderPostInfoView = mPostInfoHost.createUI(getContext());
                            mPostInfoHost.onBindData(mHeaderPostInfoView);
                            mHeaderInfoLinearLayout.addView(mHeaderPostInfoView);
                        }
                    }
                }
            }
        }
    };

    /**
     * Forced check requested by the intent's force_check extra: forceCheck runs a post check for
     * 1, a comment check for 2, and nothing for other values. Successful responses set it back to
     * 0.
     */
    int mForceCheck = 0;

    /**
     * Answers the forced post check from forceCheckPost. Success rebuilds the header from fresh
     * data, and refills the banner for notification entries.
     */
    private BTBarEventUISubscriber mGetPostInfoReceived = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID)
    {
        public void onNetworkEvent(ResponseEvent data)
        {
            if (data.isSuccess())
            {
                m_view.setHeaderDividersEnabled(true);
                mForceCheck = 0; // Done current job only need to do once per view (force check)

                // ! all following is same as mUpdatePosInfoReceived
                mBTBarPostInfo.forceReload();

                // Refresh header.
                mPostInfoHost = BTBarPostInfoBaseItemHost.generateItemHost(
                        mBTBarPostInfo);

                if (m_host != null && mPostInfoHost != null &&
                        mHeaderPostInfoView != null)
                {
                    mHeaderInfoLinearLayout.removeAllViews();
                    mPostInfoHost.setHostShowInView(1);
                    mHeaderPostInfoView = mPostInfoHost.createUI(getContext());
                    mPostInfoHost.onBindData(mHeaderPostInfoView);
                    mHeaderInfoLinearLayout.addView(mHeaderPostInfoView);

                    // Notification start
                    if (source != null && source.equals(BarConst.Source.SOURCE_NOTIFICATION))
                    {
                        // The banner is refilled because the thread info may have changed with the
                        // post.
                        initPostBar();
                    }
                }
            }
            else
            {
                // Shows the cached post and banner again, which forceCheckPost hid.
                m_view.setHeaderDividersEnabled(true);
                mHeaderPostInfoView.setVisibility(View.VISIBLE);
                header.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * When the post's bar is removed, a visible screen shows a warning box, while a hidden one
     * closes at once. The next two subscribers do the same for the thread and the post.
     */
    private EventSubscriber mBarIsRemovedDetected = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent ev)
        {
            if (ev instanceof IDEvent)
            {
                if (((IDEvent) ev).mBarId == mBTBarPostInfo.getBarId())
                {
                    if (mShowView)
                    {
                        BTBarDeletedWarningBox warningBox = new BTBarDeletedWarningBox(getActivity(), 16, true);
                        warningBox.show();
                    }
                    else
                    {
                        finishActivity();
                    }
                }
            }
        }
    };
    private EventSubscriber mThreadRemovedDetected = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent ev)
        {
            if (ev instanceof IDEvent)
            {
                if (((IDEvent) ev).mThreadId == mBTBarPostInfo.getThreadId())
                {
                    if (mShowView)
                    {
                        BTBarDeletedWarningBox warningBox = new BTBarDeletedWarningBox(getActivity(), 17, true);
                        warningBox.show();
                    }
                    else
                    {
                        finishActivity();
                    }
                }
            }
        }
    };
    private EventSubscriber mPostRemovedDetected = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent ev)
        {
            if (ev instanceof IDEvent)
            {
                if (((IDEvent) ev).mPostId == mBTBarPostInfo.getPostId())
                {
                    if (mShowView)
                    {
                        BTBarDeletedWarningBox warningBox = new BTBarDeletedWarningBox(getActivity(), 18, true);
                        warningBox.show();
                    }
                    else
                    {
                        finishActivity();
                    }
                }
            }
        }
    };
    /**
     * Shows the report toast for every report_received event without checking ids, then hides the
     * progress.
     */
    private EventSubscriber mReportReceived = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent ev)
        {
            HudToast.show(R.string.hud_report_success);
            _hideOp();
        }
    };

    /**
     * Receives every delete_post response and closes the screen when this exact post was deleted
     * successfully.
     */
    private BTBarEventUISubscriber mDeletePostReceived = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ALL_REQUEST_ID)
    {
        @Override
        public void onNetworkEvent(ResponseEvent data)
        {
            _hideOp();

            if (data.isSuccess() && data instanceof PostEvent)
            {
                PostEvent event = (PostEvent) data;

                if (event.threadId == mBTBarPostInfo.getThreadId() &&
                        event.postId == mBTBarPostInfo.getPostId())
                {
                    if (!event.isSuccess())
                    {
                        if (event.getErrorCode() == 16)
                        {
                            HudToast.show(R.string.label_bar_notification_bar_not_found);
                        }
                    }
                    else
                    {
                        finishActivity();
                    }
                }
            }
        }
    };

    /**
     * Order matters: the post info comes first because the header host and the action delegate
     * read its ids, and the banner header is added before the post container so it sits above it.
     * mCommentIdList must exist before the list host is attached, because the section's reset
     * reads it.
     */
    public BTBarCommentsView(Context context, long postId, boolean showKeyboard,
                             BarConst.Source source)
    {
        super(context);

        m_actionBar.setTitle(ResourceHelper.getString(R.string.label_comments));
        mBTBarPostInfo = new BTBarPostInfo(postId);

        // Notification start
        this.source = source;
        // Only a notification entry gets the thread banner and, through the field set just above,
        // a banner-mode click target in initPostBar.
        if(source!=null && source.equals(BarConst.Source.SOURCE_NOTIFICATION))
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with attachToRoot false, so the list owns the view only through
            // addHeaderView.
            header = inflater.inflate(R.layout.bt_bar_post_header_layout, m_view, false);
            initPostBar();
            m_view.addHeaderView(header, null, true);
        }

        mPostInfoHost = BTBarPostInfoBaseItemHost.generateItemHost(mBTBarPostInfo);

        mHeaderInfoLinearLayout = new LinearLayout(context);
        // ListView header children need AbsListView.LayoutParams; this container is full width and
        // as tall as the post view it holds.
        mHeaderInfoLinearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT) );
        // Add here for prepare removing.
        m_view.addHeaderView(mHeaderInfoLinearLayout);

        // When generateItemHost returns null, no post view is created and mHeaderPostInfoView
        // stays null; the refresh handlers check for that.
        if (mPostInfoHost != null)
        {
            mPostInfoHost.setHostShowInView(1);

            mHeaderPostInfoView = mPostInfoHost.createUI(getContext());
            mPostInfoHost.onBindData(mHeaderPostInfoView);

            mHeaderInfoLinearLayout.addView(mHeaderPostInfoView);
        }

        m_view.setSmoothScrollbarEnabled(true);

        // Handle enter from notification center.
        Intent intent = getActivity().getIntent();
        if (intent != null)
        {
            // A missing extra gives 0, which makes forceCheck do nothing.
            mForceCheck = intent.getIntExtra("force_check", 0);
        }

        // The delegate works on this one post, and the data source call below hands the same ids
        // back through getBarThreadPostIdList.
        mActionDelegate = new BTBarActionDelegate(this, mBTBarPostInfo.getBarId(),
                                                  mBTBarPostInfo.getThreadId(), mBTBarPostInfo
                                                          .getPostId());
        mActionDelegate.setDataSource(this);

        mCommentIdList = new ArrayList<Long>();

        m_host = new BTBarCommentsListHost(this);

        m_host.attach(m_view, this);

        // Kept for onShowView, because the bottom reply button it clicks is only usable after the
        // view is set up.
        mShowKeyboard = showKeyboard;
    }

    // ############# Notification Start ##############
    private void forceCheckComment(long postId, long commentId)
    {
        // Zero ids, the default when the intent extra is missing, skip the check. For example, a
        // missing key_comment_id gives 0 and no request is sent.
        if (0 < commentId && 0 < postId)
        {
            mFullCheckCommentId = commentId;

            GetCommentInfoRequest request = new GetCommentInfoRequest(postId, Collections.singletonList(commentId), true, null);

            mFullCheckRequestId = request.getId();
            // The id is stored and registered so that mCommentInfoReceived can tell this reply
            // apart from page-detail replies.
            mCommentInfoReceived.addRequestId(mFullCheckRequestId);

            request.start();
        }
    }

    private void forceCheckPost(int barId, long threadId, long postId)
    {
        // Needs all three ids to be positive; a missing key_bar_id or key_thread_id extra reads as
        // 0 and skips the check.
        if (0 < barId && 0 < threadId && 0 < postId)
        {
            // Hides the cached post and banner while fresh info loads; mGetPostInfoReceived shows
            // them again on either outcome.
            mHeaderPostInfoView.setVisibility(View.INVISIBLE);
            header.setVisibility(View.GONE);
            m_view.setHeaderDividersEnabled(false);

            GetPostInfoRequest request = new GetPostInfoRequest(barId, threadId, postId, true);
            request.start();
            mGetPostInfoReceived.addRequestId(request.getId());
        }
    }

    /**
     * Fills the notification banner with the thread's title and image, and makes it open the
     * thread's posts screen when tapped.
     */
    final void initPostBar()
    {
        if (header == null)
        {
            return;
        }

        final BTBarThreadInfo info = new BTBarThreadInfo(mBTBarPostInfo.getThreadId());
        // A notification entry opens the thread with the banner source; any other source uses the
        // plain thread source.
        final Source source = (BarConst.Source
                .SOURCE_NOTIFICATION == this.source) ? Source.SOURCE_SHOW_THREAD_BANNER : Source.SOURCE_THREAD;

        View.OnClickListener listener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Intent Thread Post View
                BTBarPostsActivity.navigateToPostActivity(getContext(), mBTBarPostInfo.getThreadId(),
                                                          source);
            }
        };

        header.setVisibility(View.VISIBLE);

        // With no raw attachment images, the URL thumbnail is shown and is the only click target.
        // Otherwise the cover from the first raw image is shown, and both it and the whole banner
        // take clicks.
        if (null == info.getAttachmentRawImageList() || 0 == info.getAttachmentRawImageList().size())
        {
            ViewHelper.setVisibility(header, R.id.bar_avatar, View.GONE);

            BTRoundedCornerNetworkImageView url_image = (BTRoundedCornerNetworkImageView) header.findViewById(R.id.url_image);
            if (null != info.getAttachmentThumbUrl())
            {
                url_image.setImageUrl(info.getAttachmentThumbUrl(), ImageCache.getInstance().getImageLoader());
            }
            url_image.setOnClickListener(listener);
        }
        else
        {
            ViewHelper.setVisibility(header, R.id.url_image, View.GONE);

            BTBarCoverControl bar_avatar = (BTBarCoverControl) header.findViewById(R.id
                    .bar_avatar);
            String fileName = info.getAttachmentRawImageList().get(0).filename;
            if (null != fileName)
            {
                bar_avatar.setCoverId(fileName);
            }
            bar_avatar.setOnClickListener(listener);

            header.setOnClickListener(listener);
        }

        ViewHelper.setText(header, R.id.bt_bar_from, R.string.bt_bar_post_from);
        ((TextView) header.findViewById(R.id.bar_name)).setText(info.getTitle());
    }

    /**
     * Registers thirteen bus subscribers by key. Each key is unregistered with the same subscriber
     * in onFreeBBNotification, so any new key must be added to both lists.
     */
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        register("create_comment", mCreateCommentReceived, ChatEvents.DEFAULT);
        register("delete_comment_received", mDeleteCommentReceived,
                 ChatEvents.DEFAULT);
        register("delete_thread_received", mDeleteThreadReceived,
                 ChatEvents.DEFAULT);
        register("update_post_info_received", mUpdatePostInfoReceived,
                 ChatEvents.DEFAULT);
        register("get_thread_post_list_or_info_received", mGetPostInfoReceived,
                 ChatEvents.DEFAULT);
        register("user_info_list", mUserInfoListSubscriber,
                 ChatEvents.DEFAULT);
        register("bar_removed_detected", mBarIsRemovedDetected,
                 ChatEvents.DEFAULT);
        register("thread_removed_detected", mThreadRemovedDetected,
                 ChatEvents.DEFAULT);
        register("post_is_removed_detected", mPostRemovedDetected,
                 ChatEvents.DEFAULT);
        register("report_received", mReportReceived, ChatEvents.DEFAULT);
        register("get_comment_info_received", mCommentInfoReceived,
                 ChatEvents.DEFAULT);
        register("get_comment_list_received", mCommentListSubscriber,
                 ChatEvents.DEFAULT);
        register("delete_post_received", mDeletePostReceived,
                 ChatEvents.DEFAULT);
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        unregister("create_comment", mCreateCommentReceived, ChatEvents.DEFAULT);
        unregister("delete_comment_received", mDeleteCommentReceived,
                   ChatEvents.DEFAULT);
        unregister("delete_thread_received", mDeleteThreadReceived,
                   ChatEvents.DEFAULT);
        unregister("update_post_info_received", mUpdatePostInfoReceived,
                   ChatEvents.DEFAULT);
        unregister("get_thread_post_list_or_info_received", mGetPostInfoReceived,
                   ChatEvents.DEFAULT);
        unregister("user_info_list", mUserInfoListSubscriber,
                   ChatEvents.DEFAULT);
        unregister("bar_removed_detected", mBarIsRemovedDetected,
                   ChatEvents.DEFAULT);
        unregister("thread_removed_detected", mThreadRemovedDetected,
                   ChatEvents.DEFAULT);
        unregister("post_is_removed_detected", mPostRemovedDetected,
                   ChatEvents.DEFAULT);
        unregister("report_received", mReportReceived, ChatEvents.DEFAULT);
        unregister("get_comment_info_received", mCommentInfoReceived,
                   ChatEvents.DEFAULT);
        unregister("get_comment_list_received", mCommentListSubscriber,
                   ChatEvents.DEFAULT);
        unregister("delete_post_received", mDeletePostReceived,
                   ChatEvents.DEFAULT);
    }
    // ############# Notification Ends ##############

    @Override
    public void onShowView()
    {
        // new_comment is registered here rather than in onInstallBBNotification, so only a visible
        // comments screen opens its editor.
        super.onShowView();
        // register BUS
        EventBus2.getInstance().register("new_comment", mNewCommentClicked);

        if (mActionDelegate != null)
        {
            mActionDelegate.register();
        }

        // Open the bottom edit text when requested on entry.
        if (mShowKeyboard)
        {
            // The click posts new_comment, which reaches mNewCommentClicked only because it was
            // registered a few lines above; moving the registration after this call would lose the
            // event.
            mBottomReplyButton.performClick();
            mShowKeyboard = false;
        }
    }

    @Override
    protected void onShowViewFirstTime()
    {
        // Runs the intent's forced check once, before the first refresh.
        super.onShowViewFirstTime();

        // Force check comments.
        forceCheck();

        // Start refreshing after a short delay.
        EventLoop.getInstance().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The delayed task may run after the list view is gone, so it checks for null
                // first.
                if (mPullRefreshListView != null)
                {
                    mPullRefreshListView.autoRefresh();
                }
            }
        }, 500);
    }

    /**
     * Reads the intent again on each call and acts on the current mForceCheck, so once that field
     * is reset to 0 the call does nothing.
     */
    private void forceCheck()
    {
        Intent intent = getActivity().getIntent();
        if (intent != null)
        {
            switch (mForceCheck)
            {
                case 1:
                    // Force update thread / post information
                    forceCheckPost(intent.getIntExtra("key_bar_id", 0),
                            intent.getLongExtra("key_thread_id",
                                    0),
                            mBTBarPostInfo.getPostId()
                                          );
                    break;
                case 2:
                    // Force get comment status.
                    long commentId = intent.getLongExtra("key_comment_id",
                            0);
                    forceCheckComment(mBTBarPostInfo.getPostId(), commentId);
                    break;
                default:
                    // By pass
                    break;
            }
        }

    }
    
    @Override
    public void onHideView()
    {
        super.onHideView();
        // unregister BUS
        EventBus2.getInstance().unregister("new_comment", mNewCommentClicked);

        if (mActionDelegate != null)
        {
            mActionDelegate.unregister();
        }
    }

    @Override
    protected int getHostCount()
    {
        // Counts visible rows from the section, which excludes filtered comments, rather than the
        // size of mCommentIdList.
        return ((BTBarCommentsListHost) m_host).getCount();
    }

    /**
     * The first loadMore skips forceCheck; every later call runs it, which matters only until a
     * response sets mForceCheck back to 0.
     */
    private boolean isLoadMoreFirstTime = true;
    /**
     * Start position of the next page, taken from the last response's cursor; a reload ignores it
     * and starts at 0.
     */
    private int mStartCursor;

    @Override
    protected void loadMore(final boolean reload)
    {
        if (false == isLoadMoreFirstTime)
        {
            forceCheck();
        }
        else
        {
            isLoadMoreFirstTime = false;
        }
        if (null == mBTBarPostInfo)
        {
            return;
        }
        if (null == m_host)
        {
            return;
        }
        // Marks the list as busy until updateUI or onError sets the next status.
        mLoadingStatus = LoadingStatus.REQUESTING;

        int start = 0;
        if (!reload)
        {
            mLoadMoreView.showLoading();
            start = mStartCursor;
        }

        // Negative cursor values are treated as 0; for example, a stored start of -1 requests from
        // the beginning.
        if (start < 0)
        {
            start = 0;
        }
        mReload = reload;
        GetPostCommentListRequest request = new GetPostCommentListRequest(
                mBTBarPostInfo.getPostId(), start
        );
        // The request id is registered with mCommentListSubscriber so that it handles this
        // response.
        mCommentListSubscriber.addRequestId(request.getId());
        request.start();
    }

    @Override
    protected String getErrorMsg(boolean reload)
    {
        String msg = "";
        if (reload)
        {
            msg = ResourceHelper.getString(R.string.bt_bar_load_comments_failure);
        }
        else
        {
            msg = ResourceHelper.getString(R.string.bt_bar_load_more_comments_failure);
        }
        return msg;
    }

    /**
     * A cursor means more pages exist, so its start is stored for the next load. A null cursor
     * sets END and leaves mStartCursor as it was.
     */
    private void resetLoadingStatus(CursorInfo cursorInfo)
    {
        if (cursorInfo != null)
        {
            mStartCursor = cursorInfo.start;
            mLoadingStatus = LoadingStatus.NORMAL;
        }
        else
        {
            mLoadingStatus = LoadingStatus.END;
        }
    }

    /**
     * Asks the database which ids are missing or out of date. If any are, the whole page list is
     * requested and the page waits in the fields. For example, a page [5, 6, 7] with 6 missing
     * fetches all three, and updateUI later gets [5, 6, 7].
     */
    final void requestCommentDetailIfNecessaryAndLoadView(boolean reload, CursorInfo cursorInfo, List<Long> list)
    {
        // Convert list to array of Long objects
        Long[] servList = new Long[list.size()];
        List<Long> missedIds = DatabaseManager.getInstance().getBarCommentDao()
                .getNotExistOrNotValidIdList(list.toArray(servList));

        if (missedIds != null && missedIds.size() > 0)
        {
            mReload = reload;
            mCursorInfo = cursorInfo;
            mServerCommentIdList = list;

            GetCommentInfoRequest request = new GetCommentInfoRequest(mBTBarPostInfo.getPostId(), list);
            mRequestCommentInfoRequestId = request.getId();
            mCommentInfoReceived.addRequestId(mRequestCommentInfoRequestId);
            request.start();
        }
        else
        {
            // All details are already local, so the page is shown at once.
            updateUI(cursorInfo, reload, list);
        }
    }

    /**
     * Steps run in order: loading status, clear on reload, append, sync the comment count on the
     * last page, finish loading, then fetch missing user info.
     */
    final void updateUI(CursorInfo cursorInfo, boolean reload, List<Long> list)
    {
        resetLoadingStatus(cursorInfo);

        if (reload && mCommentIdList != null)
        {
            mCommentIdList.clear();
        }
        addAll(list);
        // A null cursor means mCommentIdList now holds every id, so its size is written back as
        // the post's comment count. For example, a stored 10 with 12 ids becomes 12, and the post
        // info reloads. Hidden comments are counted too.
        if (cursorInfo == null)
        {
            DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(mBTBarPostInfo.getPostId());
            if (postInfo != null)
            {
                if (postInfo.getCommentCount() != mCommentIdList.size()) {
                    postInfo.setCommentCount(mCommentIdList.size());
                    DatabaseManager.getInstance().getBarPostDao().save(postInfo);
                    mBTBarPostInfo.forceReload();
                }
            }

        }

        onFinishLoading(mLoadingStatus);

        // Force get users if not available.
        Set<Integer> users = new HashSet<>();
        for (long commentId : list) {
            BTBarCommentInfo cInfo = new BTBarCommentInfo(commentId);
            BBUserInfo userInfo = UserInfoManager.getInstance().findUserInfo(cInfo.getUserId());
            if (null == userInfo || !userInfo.isValidVersion()) {
                // use the set to avoid repeated requests
                users.add(cInfo.getUserId());
            }

            // Check reply user if necessary
            if (cInfo.hasReplyUser()) {
                userInfo = UserInfoManager.getInstance().findUserInfo(cInfo.getReplyUserId());
                if (null == userInfo || !userInfo.isValidVersion()) {
                    // use the set to avoid repeated requests
                    users.add(cInfo.getReplyUserId());
                }
            }
        }

        // Request all user info if necessary:
        RequestId reqId = new RequestId();
        // The request id is not kept. Rows refresh through mUserInfoListSubscriber, which rebinds
        // on any user_info_list event. The call is made even when the set is empty.
        UserInfoManager.getInstance().requestUserInfoList(reqId, new ArrayList<Integer>(users));
    }

    /**
     * Builds the bottom bar. The reply button opens the editor for a top-level comment, and the
     * send button checks for a ban, checks the length and then creates the comment.
     */
    @Override
    protected View getBottomView(Context context, ViewGroup parent)
    {
        View mView = LayoutInflater.from(context).inflate(
                R.layout.bt_bar_comment_list_bottom_layout, parent, false);

        mBottomEditView = mView.findViewById(R.id.bar_comment_edit_view);
        mCommentEditText = (BTEmojiEditText) mView.findViewById(R.id.bar_comment_emoji_edit);

        mSendImageButton = (ImageButton) mView.findViewById(R.id.bar_comment_detail_btn_send);
        mBottomReplyButton = mView.findViewById(R.id.bar_comment_reply);

        mBottomReplyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EventBus2.getInstance().post("new_comment",
                                                    new BusEvent(new NewCommentClick(
                                                            mBTBarPostInfo.getThreadId(),
                                                            mBTBarPostInfo.getPostId()))
                );
            }
        });

        mSendImageButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A banned user gets the ban dialog and the keyboard closes without sending.
                if (BTBarManager.showBanDialog(mBTBarPostInfo.getBarId(), getRootView()))
                    {
                        KeyboardHelper.hideKeyboard(mBottomEditView);
                        return;
                    }

                // Text shorter than 2 characters, counted as chars of the editable, is refused
                // with a dialog that has only a confirm button. For example, "a" is refused and
                // "ab" passes.
                if (mCommentEditText.getText().length() < 2)
                {
                    ConfirmDialog confirmDialog = new ConfirmDialog(v.getContext(),
                                                                    ResourceHelper
                                                                            .getFormattedString(R.string
                                                                                    .bt_bar_comment_too_short,
                                                                                    2));
                    confirmDialog.setCancelButtonVisibility(View.GONE);
                    confirmDialog.showAtCenter(v);
                    KeyboardHelper.hideKeyboard(mBottomEditView);
                    return;
                }

                // Without a reply target from a new_comment event nothing is sent; the progress
                // shown here is hidden by mCreateCommentReceived.
                if (null != mCommentClick)
                {
                    _displayOp("", false);
                    CreateCommentRequest request = new CreateCommentRequest(
                            mBTBarPostInfo.getBarId(), mBTBarPostInfo.getThreadId(),
                            mBTBarPostInfo.getPostId(), mCommentEditText.getText().toString(),
                            mCommentClick.getReplyUserId(), mCommentClick.getReplyCommentId()
                    );
                    mCreateCommentReceived.addRequestId(request.getId());
                    request.start();
                }
            }
        });

        return mView;
    }

    @Override
    public void onViewInit()
    {
        // The screen starts with the reply button showing and the editor hidden.
        super.onViewInit();
        mBottomEditView.setVisibility(View.GONE);
        mBottomReplyButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // While the editor is open, a touch that starts outside the bottom layout closes the
        // keyboard and is consumed, so it does not also act on the list.
        if (mBottomEditView.getVisibility() == View.VISIBLE)
        {
            int action = ev.getActionMasked();

            if (action == MotionEvent.ACTION_DOWN)
            {
                int[] p = new int[2];
                mBottomLayout.getLocationOnScreen(p);
                int leftX = p[0];
                int topY = p[1];
                // Both sides are screen coordinates. For example, a layout at (0, 1500) sized 1080
                // by 200 treats a tap at y 800 as outside.
                if (ev.getRawX() < leftX || ev.getRawX() > leftX + mBottomLayout.getWidth() || ev.getRawY() < topY || ev
                        .getRawY() > topY + mBottomLayout.getHeight())
                    {
                        // Hiding is posted so that it runs after this dispatch has returned.
                        mBottomLayout.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                hideKeyboard();
                            }
                        });

                        return true;
                    }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    final void showKeyboard()
    {
        // The editor becomes visible through onShowKeyboard below, right away. The 50 delay lets
        // the focus request and the keyboard run after that change, because a hidden view cannot
        // take focus.
        EventLoop.getInstance().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (mCommentEditText != null)
                {
                    mCommentEditText.requestFocus();
                    KeyboardHelper.showKeyboard(mCommentEditText);
                }
            }
        }, 50);
        onShowKeyboard();
    }

    public void hideKeyboard()
    {
        KeyboardHelper.hideKeyboard(mCommentEditText);
        onHideKeyboard();
    }

    @Override
    protected void onShowKeyboard()
    {
        super.onShowKeyboard();
        mBottomEditView.setVisibility(View.VISIBLE);
        mBottomReplyButton.setVisibility(View.GONE);
    }

    @Override
    protected void onHideKeyboard()
    {
        super.onHideKeyboard();
        mBottomEditView.setVisibility(View.GONE);
        mBottomReplyButton.setVisibility(View.VISIBLE);
    }

    /**
     * A null list or a null mCommentIdList makes this a no-op; ids are appended in order and
     * duplicates are kept.
     */
    private void addAll(List<Long> list)
    {
        if (list != null && mCommentIdList != null)
        {
            for (Long commentId : list)
            {
                mCommentIdList.add(commentId);
            }
        }
    }

    /**
     * Presenter of the comment list: its section builds the comment rows, its adapter shows them
     * with the activity's context.
     */
    class BTBarCommentsListHost extends ListViewPresenter
    {
        /**
         * The adapter takes its context from the host view's activity on each request.
         */
        BTBarCommentsListHost(BTBarCommentsView commentsView)
        {
            m_section = new BTBarCommentsHostSection();
            m_adapter = new SectionAdapter<BTBarCommentItemHost>()
            {
                @Override
                protected Section<BTBarCommentItemHost> _getSection()
                {
                    return m_section;
                }

                @Override
                protected Context _getContext()
                {
                    return _getHostView().getActivity();
                }
            };
        }

        public int getCount()
        {
            // Counts the rows the section built, after filtering.
            return m_section.getCount();
        }
    }

    class BTBarCommentsHostSection extends ListSection<BTBarCommentItemHost>
    {
        @Override
        public void reset()
        {
            // Rebuilds the rows from mCommentIdList. A comment is skipped when it is deleted, when
            // its author is known and banned, or when it replies to a known banned user; users
            // with no loaded info are not filtered.
            super.reset();
            if (m_hostList != null)
            {
                m_hostList.clear();
                if (mCommentIdList != null)
                {
                    for (Long commentId : mCommentIdList)
                    {
                        BTBarCommentInfo cInfo = new BTBarCommentInfo(commentId);
                        BBUserInfo userInfo = UserInfoManager.getInstance().findUserInfo(cInfo.getUserId());
                        // For example, a live comment by an unbanned user replying to a banned one
                        // passes this line but is blocked by the reply check below.
                        boolean block = (userInfo != null && userInfo.isUserBanned()) | cInfo.isDeleted();
                        if (!block && cInfo.hasReplyUser()) {
                            userInfo = UserInfoManager.getInstance().findUserInfo(cInfo.getReplyUserId());
                            // block is false at this point, so the reply user's ban alone decides.
                            block = (userInfo != null && userInfo.isUserBanned());
                        }
                        if (!block) {
                            m_hostList.add(new BTBarCommentItemHost(cInfo));
                        }
                    }
                }
            }
        }
    }

    @Override
    public List<ObjectId> getBarThreadPostIdList()
    {
        // Exactly one entry: the shown post's bar, thread and post ids.
        List<ObjectId> result = new ArrayList<ObjectId>(1);
        result.add(new ObjectId(mBTBarPostInfo.getBarId(), mBTBarPostInfo
                .getThreadId(), mBTBarPostInfo.getPostId()));
        return result;
    }

    @Override
    public void onDestroy()
    {
        // Drops the widget references, cancels any pending delete timeout, and releases the action
        // delegate; the null checks make a repeated call harmless.
        super.onDestroy();
        mBottomEditView = null;
        mCommentEditText = null;
        mSendImageButton = null;
        mHeaderPostInfoView = null;

        if (mDeleteCommentTimer != null)
        {
            mDeleteCommentTimer.cancel();
            mDeleteCommentTimer = null;
        }

        if (mActionDelegate != null)
        {
            mActionDelegate.onDestory();
            mActionDelegate = null;
        }
    }
}
