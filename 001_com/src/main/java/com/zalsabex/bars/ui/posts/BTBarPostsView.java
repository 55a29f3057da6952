/*
 * Shows one thread's posts in a pull-to-refresh list that loads in both directions, keeping the
 * loaded window of posts in mPostList sorted by post id. A load is done in steps: load or
 * jumpToFloor asks the server for post ids (from a floor cursor, or the author's whole id list in
 * author-only mode), onPostIdsReceived or loadAuthorPosts then requests details only for posts the
 * local database lacks or holds stale, and finishedRequestsUpdateUI merges the ids into the list
 * on the LoopHandler and sets the forward and backward loading states. Replies arrive through
 * network bus subscribers registered in onInstallBBNotification and removed in
 * onFreeBBNotification, and these steps share the ...Temp fields that the load which started them
 * set. A footer holds the like, bookmark, comment and floor counter controls, and an overlay seek
 * bar jumps to a floor.
 */
package com.zalsabex.bars.ui.posts;

import android.os.Bundle;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.ThreadPostListEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetMemberInfoRequest;
import com.zalsabex.bars.network.GetPostInfoRequest;
import com.zalsabex.bars.network.GetThreadAuthorPostListRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.network.GetThreadPostListRequest;
import com.zalsabex.bars.network.SaveThreadRequest;
import com.zalsabex.bars.network.DeleteSavedThreadRequest;
import com.zalsabex.bars.network.bar.ThreadIsLikedRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarBookmarkThread;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.bars.util.SubmitTimer;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TextUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.ResourceUtil;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.loop.LoopHandler;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.AnyThreadSubscriber;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.CameraHelper;
import com.ixtefen.android.widget.BTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TimerTask;
import com.veltenex.event.bus.BusType;

/**
 * The constructors take thread arguments instead of the standard view signatures, so lint's check
 * for those constructors is suppressed.
 */
@SuppressLint({ "ViewConstructor" })
public class BTBarPostsView extends BTBarPRPullRefreshTwoWayLoadListView
    implements BTBarActionDelegate.ActionDelegateDataSource
{
    // Value object naming where a new comment goes: a thread and post, plus the user and comment
    // being replied to when there is one. equals compares all four ids, and toBundle writes them
    // under the keys "thread", "post", "reply_user" and "reply_comment_id".
    public static class NewCommentClick
    {
        private final String KEY_POST;
        private final String KEY_REPLY_COMMENT_ID;
        private final String KEY_REPLY_USER;
        private final String KEY_THREAD;
        long mPostId;
        long mReplyCommentId;
        int mReplyUserId;
        long mThreadId;

        /**
         * A comment on the post itself: the reply user is set to -1 and the reply comment id keeps
         * its default of 0, and that pair is what marks a click with no reply target.
         */
        public NewCommentClick(long threadId, long postId)
        {
            KEY_THREAD = "thread";
            KEY_POST = "post";
            KEY_REPLY_USER = "reply_user";
            KEY_REPLY_COMMENT_ID = "reply_comment_id";
            mThreadId = threadId;
            mPostId = postId;
            mReplyUserId = -1;
        }

        /**
         * A reply to a given comment by a given user in the post's comment list.
         */
        public NewCommentClick(long threadId, long postId, int replyUserId, long replyCommentId)
        {
            KEY_THREAD = "thread";
            KEY_POST = "post";
            KEY_REPLY_USER = "reply_user";
            KEY_REPLY_COMMENT_ID = "reply_comment_id";
            mThreadId = threadId;
            mPostId = postId;
            mReplyUserId = replyUserId;
            mReplyCommentId = replyCommentId;
        }

        /**
         * Writes all four ids even without a reply target, so a reader finds reply_user as -1 and
         * reply_comment_id as 0 rather than missing keys.
         */
        public Bundle toBundle()
        {
            Bundle bundle = new Bundle();
            bundle.putLong("thread", mThreadId);
            bundle.putLong("post", mPostId);
            bundle.putInt("reply_user", mReplyUserId);
            bundle.putLong("reply_comment_id", mReplyCommentId);
            return bundle;
        }

        /**
         * Equal only when all four ids match; for example two clicks built with (5, 7) are equal,
         * since both carry -1 and 0 as reply ids, while a reply click on the same post is not.
         */
        public boolean equals(Object obj)
        {
            boolean equal = false;
            if (obj instanceof NewCommentClick)
            {
                NewCommentClick click = (NewCommentClick)obj;
                if (click.mThreadId == mThreadId && click.mPostId == mPostId
                        && click.mReplyUserId == mReplyUserId && click.mReplyCommentId == mReplyCommentId)
                {
                    equal = true;
                }
            }
            return equal;
        }

        public long getPostId()
        {
            return mPostId;
        }

        public long getReplyCommentId()
        {
            return mReplyCommentId;
        }

        public int getReplyUserId()
        {
            return mReplyUserId;
        }

        public long getThreadId()
        {
            return mThreadId;
        }
    }

    // Id of the latest bar info or post details request started by a load.
    RequestId mLoadRequestId;
    private BTBarActionDelegate mActionDelegate;
    DBBarInfo mDBBarInfo;
    // Where the view was opened from; a null source becomes SOURCE_THREAD, and only
    // SOURCE_SHOW_THREAD_BANNER adds the bar header.
    Serializable mSource;
    TextView mPostCountText;
    // The loaded window of posts, kept sorted by post id by onLoadSuccessPost and changed by
    // deletePost and the runnables that finishedRequestsUpdateUI posts.
    ArrayList<BTBarPostInfo> mPostList;
    BTBarThreadInfo mThreadInfo;
    SeekBar mSeekBar;
    TextView mSeekBarIndicateTextView;
    EditText mCommentEditText;
    NewCommentClick mCommentClick;

    private Button mCommentButton;
    private Button mLikeButton;

    TextView mBarNameTextView;
    private BTextView mAuthorButton;

    private RelativeLayout mCommentLayout;
    // Floor last shown in the counter; onDestroy stores it as the last read floor when it is
    // positive.
    private int mCurrentFloorNum;
    // Force check type read from the intent's "force_check" extra (default 0, the none type);
    // onShowView acts on it once and then resets it.
    private int mForceCheck = 0;

    // Exists only for the banner source; setHeaderVisibility does nothing without it.
    private View mHeader;
    private ImageView mLikeImageView;
    ImageView mBookmarkImageView;
    private RelativeLayout mFooterView;
    BTBarCoverControl mCover;

    // The request handlers here stand in their own classes and take this view; the ones built with
    // FIRE_FOR_ONE_REQUEST_ID are handed the ids of the requests they answer through addRequestId.
    private BTBarEventUISubscriber onGetThreadInfo = new BTBarPostsView$GetThreadInfoSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);


    BTBarEventUISubscriber onSaveThread = new BTBarPostsView$SaveThreadSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);

    BTBarEventUISubscriber onDeleteSavedThread = new BTBarPostsView$DeleteSavedThreadSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);

    // The event data is a thread id; events for other threads are ignored, and the current mode is
    // flipped for this one.
    private EventSubscriber mAuthorOnlyClicked = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if ((Long) event.data == mThreadInfo.getThreadId())
            {
                if (mThreadInfo.isAuthorOnly())
                    disableAuthorOnlyMode();
                else
                    enableAuthorOnlyMode();
            }
        }
    };

    // Builds the thread state, adds the bar header for the banner source, asks the server for
    // anything the local database lacks, and wires the like button, list host, action delegate and
    // action bar.
    public BTBarPostsView(final Context context, final int barId, final long threadId,
                          final Serializable source)
    {
        super(context);
        mThreadInfo = new BTBarThreadInfo(barId, threadId);
        LocalStorage.getInstance().addInterestedForum(mThreadInfo.getBarId());
        mPostList = new ArrayList<BTBarPostInfo>();
        // Posts are drawn without dividers between rows.
        m_view.setDividerHeight(0);

        mSource = source;
        // Defaulting here keeps the equals call below from running on null.
        if (mSource == null)
            mSource = BarConst.Source.SOURCE_THREAD;

        if (mSource.equals(BarConst.Source.SOURCE_SHOW_THREAD_BANNER))
        {
            // With a root given, inflate attaches the layout to frame and returns frame, so
            // mHeader is the frame itself and setHeaderVisibility shows or hides the whole header.
            FrameLayout frame = new FrameLayout(getContext());
            mHeader = LayoutInflater.from(getContext()).inflate(
                R.layout.bt_bar_post_header_layout, frame);
            mCover = (BTBarCoverControl) mHeader.findViewById(R.id.bar_avatar);
            ViewHelper.setVisibility(mHeader, R.id.url_image, View.GONE);
            mCover.setCoverId(mThreadInfo.getBarCoverId());
            mCover.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                }
            });
            mBarNameTextView = (TextView) mHeader.findViewById(R.id.bar_name);
            // The bar name comes from the local database when stored; when it is not, load fetches
            // the bar info before any posts.
            mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(mThreadInfo.getBarId());
            if (mDBBarInfo != null)
            {
                mBarNameTextView.setText(mDBBarInfo.getName());
            }

            // The header is added as a selectable list row, with no divider below it.
            m_view.addHeaderView(frame, null, true);
            m_view.setHeaderDividersEnabled(false);
        }
        mForceCheck = getActivity().getIntent().getIntExtra("force_check", 0);

        // Thread info is requested only when the thread is absent from the local database; the
        // reply goes to onGetThreadInfo.
        DBBarThreadInfo threadinfo = DatabaseManager.getInstance().getBarThreadDao()
                                                    .get(threadId);
        if (threadinfo == null)
        {
            GetThreadInfoRequest request = new GetThreadInfoRequest(false, threadId);
            onGetThreadInfo.addRequestId(request.getId());
            request.start();
        }
        mThreadInfo.setLastReadJustNow();
        // This request's id is handed to no subscriber; its reply is taken by
        // mThreadIsLikedReceived, which is built with FIRE_FOR_ALL_REQUEST_ID.
        if (mThreadInfo.needRequestGetLikeStatus())
        {
            ThreadIsLikedRequest threadIsLikedRequest =
                    new ThreadIsLikedRequest(mThreadInfo.getThreadId());
            threadIsLikedRequest.start();
        }

        // mLikeButton comes from getBottomView, so that must have run before this line. Each tap
        // flips the session toggle and starts mLikeTimer; the shown state is the stored like XOR
        // the toggle. For example, with the thread stored as liked, one tap sets the toggle and
        // shows it unliked, and a second tap clears the toggle and shows it liked again, so the
        // timer task later finds no toggle and sends nothing.
        mLikeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mLikeTimer.start();
                mThreadInfo.forceReload(); // the stored like, as the server's last answer left it
                BTBarSessionManager session = BTBarSessionManager.getInstance();

                session.toggleThreadLike(mThreadInfo.getThreadId());
                boolean liked = (mThreadInfo.getLiked() == DBBarThreadInfo.LIKED)
                    ^ session.getThreadLikeToggled(mThreadInfo.getThreadId());
                // The count shown is the session's local count, worked out from the stored like
                // state and stored like count, and the bounce animation plays only when the new
                // state is liked.
                int likeCount = session.getThreadLocalLikeCount(
                    mThreadInfo.getThreadId(), mThreadInfo.getLiked() == DBBarThreadInfo.LIKED,
                    mThreadInfo.getLikeCount());

                updateLikeButtonUI(liked, likeCount, liked);
            }
        });
        // Sets the comment button to the thread's total floor text.
        updateLikeCommentCount();

        // The host presenter binds mPostList to the list view; getHostCount reads its count.
        m_host = new BTBarPostsView$BTBarPostsListHost(this);
        m_host.attach(m_view, this);
        // The delegate reads the shown post ids back through getBarThreadPostIdList, since this
        // view is its data source.
        mActionDelegate = new BTBarActionDelegate(
            this, mThreadInfo.getBarId(), mThreadInfo.getThreadId());
        mActionDelegate.setDataSource(this);
        m_actionBar.setTitle(mThreadInfo.getTitle());
        // The home action casts the context, so this view must be built with an Activity.
        m_actionBar.setHomeAction(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ((Activity) context).finish();
            }
        });
    }

    // Without a bar id, -1 is passed in its place, which load treats as no bar to fetch info for
    // and forceCheckPost treats as no check.
    public BTBarPostsView(final Context context, final long threadId, final Serializable source)
    {
        this(context, -1, threadId, source);
    }

    // Scrolls to the top and refreshes; a load of any type other than FORWARD or BACKWARD clears
    // mAuthorPostIds, so author-only mode then fetches a fresh author id list.
    public void enableAuthorOnlyMode()
    {
        mThreadInfo.setAuthorOnly(true);
        mPullRefreshListView.getListView().setSelection(0);
        mPullRefreshListView.autoRefresh();
    }

    // Same refresh in normal mode, and the floor counter is made clickable again so it can open
    // the seek bar.
    public void disableAuthorOnlyMode()
    {
        mThreadInfo.setAuthorOnly(false);
        mPullRefreshListView.getListView().setSelection(0);
        mPullRefreshListView.autoRefresh();
        mPostCountText.setClickable(true);
    }

    // Re-fetches one post from the server; any non-positive id skips the check. The request and
    // post ids are kept in mFullCheckRequestId and mFullCheckPostId, and the reply goes to
    // mThreadPostInfoReceived, which accepts several request ids.
    private void forceCheckPost(final int barId, final long threadId, final long postId)
    {
        if ((barId <= 0) || (threadId <= 0) || (postId <= 0))
        {
            return;
        }
        mFullCheckPostId = postId;
        GetPostInfoRequest request = new GetPostInfoRequest(barId, threadId, postId, true);
        mFullCheckRequestId = request.getId();
        mThreadPostInfoReceived.addRequestId(mFullCheckRequestId);
        request.start();
    }

    // Re-fetches thread info with the true flag, but only when the stored thread state says a
    // server request is needed; the reply is handed to no subscriber here.
    private void forceCheckThread(final BTBarThreadInfo threadInfo)
    {
        if ((threadInfo == null) || (threadInfo.getThreadId() <= 0))
        {
            return;
        }

        if (!mThreadInfo.isNeedRequestFromServer())
        {
            return;
        }

        long threadId                   = threadInfo.getThreadId();
        GetThreadInfoRequest request    = new GetThreadInfoRequest(true, threadId);

        request.start();
    }

    final void setHeaderVisibility(final int visibility)
    {
        if (mHeader != null)
        {
            mHeader.setVisibility(visibility);
        }
    }

    // Removes only the first post with this id and does nothing when it is absent; loads call it
    // for each incoming post so a post is never listed twice.
    final void deletePost(final long postId)
    {
        for (int i = 0; i < mPostList.size(); i++)
        {
            if (mPostList.get(i).getPostId() == postId)
            {
                mPostList.remove(i);
                break;
            }
        }
    }

    // ---------
    // Loading
    // ---------

    @Override
    protected int getHostCount()
    {
        return ((BTBarPostsView$BTBarPostsListHost) m_host).getCount();
    }

    // Floor from which the next backward page is counted: set to the first floor of a jump or
    // reload window and lowered by MAX_POST_LIMIT_BACKWARD after each backward load; -1 until one
    // of those happens.
    private int mBackwardIndex = -1;

    // Cursor for a backward page of MAX_POST_LIMIT_BACKWARD posts ending just above
    // mBackwardIndex. For example, with mBackwardIndex 25 the cursor is 25 - 10 - 1 = 14; with 8
    // it is -3, clamped to 0, and finishedRequestsUpdateUI then takes a cursor of 0 as the top
    // reached. An empty list also gives 0.
    private int getLoadBackwardIndex()
    {
        int index = (mPostList.size() > 0)
                    ? mBackwardIndex - MAX_POST_LIMIT_BACKWARD - 1
                    : 0;

        return index >= 0 ? index : 0;
    }

    // Cursors are zero-based floors (floor = cursor + 1, as jumpToFloor and onPostIdsReceived use
    // them), so the last loaded floor number is itself the cursor of the next floor: last floor 40
    // gives cursor 40, loading from floor 41.
    private int getLoadForwardIndex()
    {
        int index = (mPostList.size() > 0)
                    ? mPostList.get(mPostList.size() - 1).getFloorNum()
                    : 0;

        return index < 0 ? 0 : index;
    }

    // Finds the first loaded post at or past the floor and turns its index into a list position;
    // for floors [5, 6, 8] and target 7 this picks index 2, floor 8. Returns -1 when every loaded
    // floor is lower.
    final int getPositionForFloorNum(final int floorNum)
    {
        int result = 0;
        boolean foundTarget = false;

        for (BTBarPostInfo info : mPostList)
        {
            if (info.getFloorNum() >= floorNum)
            {
                foundTarget = true;
                break;
            }
            result++;
        }

        return foundTarget ? getItemIndexIncludingHeader(result) : -1;
    }

    // State of the load in progress: the cursor sent, the load type, the page size (-1 leaves the
    // size to the server), the floor a jump should land on, and the post ids of the page. The
    // reply handlers and finishedRequestsUpdateUI read these, and a newer load overwrites them.
    int mCursorStartTemp;
    LoadType mLoadTypeTemp;
    int mLoadSizeTemp;
    int mJumpFloorNumTemp;
    List<Long> mServerPostIdListTemp;

    RequestId mFullCheckRequestId;
    long mFullCheckPostId;

    RequestId mStickyRequestId;
    RequestId mFullStickyRequestId;

    // Sets the loading state and cursor for the direction, then starts one of three requests: bar
    // info, the author id list or a slice of it, or the thread's post id list.
    @Override
    protected void load(LoadType type)
    {
        // Forward, reload and jump loads leave the size at -1; only backward pages ask for a fixed
        // count.
        mCursorStartTemp = 0;
        mLoadSizeTemp    = -1;
        if (type == LoadType.FORWARD)
        {
            mLoadingForwardStatus = LoadingStatus.REQUESTING;
            if (mLoadForwardView != null)
            {
                mLoadForwardView.showLoading();
            }
            mCursorStartTemp = getLoadForwardIndex();
        }
        else if (type == LoadType.BACKWARD)
        {
            mLoadingBackwardStatus = LoadingStatus.REQUESTING;
            if (mLoadBackwardView != null)
            {
                mLoadBackwardView.showLoading();
            }
            mCursorStartTemp = getLoadBackwardIndex();
            mLoadSizeTemp    = MAX_POST_LIMIT_BACKWARD;
        }
        else
        {
            mLoadingForwardStatus = LoadingStatus.REQUESTING;
            mAuthorPostIds = null;
        }

        if (mCursorStartTemp < 0)
        {
            mCursorStartTemp = 0;
        }
        mLoadTypeTemp = type;

        // In banner mode without stored bar info, the bar info request is sent in place of any
        // post request; its id is kept in mLoadRequestId and the reply goes to mBarInfoReceived.
        if ((mDBBarInfo == null) && (mThreadInfo.getBarId() > 0)
            && (mSource == BarConst.Source.SOURCE_SHOW_THREAD_BANNER))
        {
            GetBarInfoRequest request = new GetBarInfoRequest(mThreadInfo.getBarId());
            mLoadRequestId = request.getId();
            request.start();
        }
        else
        {
            // In author-only mode the author's full id list is fetched once, and later pages are
            // sliced from it without asking the server for ids again.
            if (mThreadInfo.isAuthorOnly())
            {
                if (mAuthorPostIds == null)
                {
                    GetThreadAuthorPostListRequest request =
                        new GetThreadAuthorPostListRequest(mThreadInfo.getThreadId(),
                                                           mThreadInfo.getAuthorId());
                    mAuthorPostIdsReceived.addRequestId(request.getId());
                    request.start();
                }
                else
                {
                    loadAuthorPosts();
                }
            }
            else
            {
                // The reply reaches onPostIdsReceived through mPostIdsReceived.
                GetThreadPostListRequest request =
                    new GetThreadPostListRequest(mThreadInfo.getThreadId(), mCursorStartTemp,
                                                 mLoadSizeTemp);
                mPostIdsReceived.addRequestId(request.getId());
                request.start();
            }
        }
    }

    // Floors outside 1 to the total are ignored. A floor inside the loaded window is only scrolled
    // to; otherwise a JUMP_TO load starts CACHE_RANGE floors above the target, so a few posts
    // above it are loaded too.
    final void jumpToFloor(final int floorNum, final boolean checkCache)
    {
        if ((floorNum > mThreadInfo.getTotalFloorNum()) || (floorNum <= 0))
        {
            return;
        }

        Logger.info("Jump to floor=" + floorNum + ", checkCache=" + checkCache);
        if (mPostList.size() > 0)
        {
            if ((mPostList.get(0).getFloorNum() <= floorNum)
                && (mPostList.get(mPostList.size() - 1).getFloorNum() >= floorNum))
            {
                if (m_view != null)
                {
                    m_view.setSelection(getPositionForFloorNum(floorNum));
                }
                updatePostCountText(floorNum);
                return;
            }
        }
        _displayOp("", false);
        // For example floor 50 gives cursor 50 - 1 - 3 = 46, which loads from floor 47; floor 2
        // gives -2, clamped to 0.
        int cursorStart =
            floorNum - 1 - CACHE_RANGE;

        if (cursorStart < 0)
        {
            cursorStart = 0;
        }
        mCursorStartTemp = cursorStart;

        mLoadingForwardStatus = LoadingStatus.REQUESTING;
        mLoadTypeTemp = LoadType.JUMP_TO;

        mJumpFloorNumTemp = floorNum;

        // With checkCache and a cached page for the thread, the cached ids and cursor are reused
        // and the load finishes at once with no request. allPostIds is null in caches written by
        // onPostIdsReceived and holds the author id list in those written by loadAuthorPosts; a
        // negative cached cursor keeps the current cursor.
        BTBarManager.PostCache cache = BTBarManager.getInstance().getPostCache(mThreadInfo.getThreadId());
        if ((checkCache && (cache != null)))
        {
            mServerPostIdListTemp = cache.currentPostIds;
            mAuthorPostIds = cache.allPostIds;
            if (cache.cursor >= 0)
            {
                mCursorNewReceived = cache.cursor;
            }
            finishedRequestsUpdateUI(LoadType.JUMP_TO);
            Logger.debug("Using cache cursor=" + mCursorNewReceived + ", postIds=" +
                         mServerPostIdListTemp);
        }
        else if (mThreadInfo.isAuthorOnly())
        {
            if (mAuthorPostIds == null)
            {
                GetThreadAuthorPostListRequest request =
                    new GetThreadAuthorPostListRequest(mThreadInfo.getThreadId(),
                                                       mThreadInfo.getAuthorId());
                mAuthorPostIdsReceived.addRequestId(request.getId());
                request.start();
            }
            else
            {
                loadAuthorPosts();
            }
        }
        else
        {
            // A jump asks for a page of server-chosen size from the computed cursor; the reply
            // goes to onPostIdsReceived.
            GetThreadPostListRequest request =
                new GetThreadPostListRequest(mThreadInfo.getThreadId(), cursorStart, -1);
            mPostIdsReceived.addRequestId(request.getId());
            request.start();
        }
    }

    @Override
    protected String getErrorMsg(boolean isFirstLoad)
    {
        return isFirstLoad
               ? ResourceUtil.getString(R.string.bt_bar_load_posts_failure)
               : ResourceUtil.getString(R.string.bt_bar_load_more_posts_failure);
    }

    // Updates the counter and seek bar from the first visible post, except while the user drags
    // the seek bar (its indicator is visible) and while a jump is loading, when positions do not
    // yet match the target.
    @Override
    protected void onScrollItem(final int firstVisiblePosition)
    {
        if ((mPostList == null) || (mSeekBarIndicateTextView.getVisibility() == View.VISIBLE))
        {
            return;
        }

        if ((mLoadTypeTemp == LoadType.JUMP_TO)
            && (mLoadingForwardStatus == LoadingStatus.REQUESTING))
        {
            return;
        }

        int adjPosition = getItemIndexExcludeHeader(firstVisiblePosition);
        if (mPostList.size() > adjPosition)
        {
            int floorIndex = mPostList.get(adjPosition).getPostIndex();
            updatePostCountText(floorIndex);
            updateSeekBarPosition(floorIndex);
        }
    }

    // Turns a list position into an index in mPostList: header rows are subtracted, and when the
    // list starts with the first floor and holds more than one post, positions past the first move
    // down one more. With one header, position 3 gives 3 - 1 - 1 = 1. The result is never below 0.
    private int getItemIndexExcludeHeader(final int position)
    {
        int adjPosition = 0;

        if (m_view != null)
        {
            adjPosition = position - m_view.getHeaderViewsCount();
        }

        if ((mPostList.size() > 1) && mPostList.get(0).isFirstFloor() && (adjPosition > 0))
        {
            adjPosition--;
        }

        return adjPosition >= 0 ? adjPosition : 0;
    }

    // Maps an mPostList index back to a list position: the first floor itself gives 0, and when
    // the list starts with the first floor any other index adds the header rows plus one; with one
    // header, index 4 gives 6. Otherwise the index is returned as is.
    private int getItemIndexIncludingHeader(final int position)
    {
        int index = position;
        int count = (m_view == null) ? 0 : m_view.getHeaderViewsCount();

        if (!mPostList.isEmpty())
        {
            if (mPostList.get(position).isFirstFloor())
            {
                index = 0;
            }
            else if (mPostList.get(0).isFirstFloor())
            {
                index = position + count + 1;
            }
        }

        return index;
    }

    // Also records the floor as the current one, which onDestroy and backward loads read.
    final void updatePostCountText(final int floorNum)
    {
        mCurrentFloorNum = floorNum;
        String maxCount = mThreadInfo.getTotalFloorHumanReadable();
        mPostCountText.setText(Html.fromHtml(
            ResourceUtil.formatString(R.string.bt_bar_post_count_of_total, floorNum,
                           maxCount)));
    }

    // Started by each like tap; the task reads the session toggle only when it runs, so all taps
    // made before then count as one net change.
    SubmitTimer mLikeTimer = new SubmitTimer(10000, new TimerTask()
    {
        @Override
        public void run()
        {
            // The action delegate toggles the like again and sends the like or the unlike that the
            // toggle then asks for, so the taps' toggle is undone first; taps that cancel each
            // other leave no toggle and send nothing.
            if (!BTBarSessionManager.getInstance().getThreadLikeToggled(mThreadInfo.getThreadId()))
                return;
            BTBarSessionManager.getInstance().toggleThreadLike(mThreadInfo.getThreadId());
            EventBus2.getInstance().fire("like_thread_clicked", new BusEvent(mThreadInfo.getThreadId()));
        }
    });

    SubmitTimer mDeleteLikeTimer = new SubmitTimer(10000, new TimerTask()
    {
        @Override
        public void run()
        {
        }
    }

    );

    SubmitTimer mDeleteCommentTimer = new SubmitTimer(10000, new TimerTask()
    {
        @Override
        public void run()
        {
        }
    }

    );
    // Cursor from the latest post list reply or cache; a negative value ends forward loading in
    // finishedRequestsUpdateUI.
    private int mCursorNewReceived;

    // Builds the footer with the like, bookmark, comment, share and floor counter controls, and
    // the comment editor that takes the footer's place while a comment is written.
    @Override
    protected View getBottomView(final Context context, final ViewGroup parent)
    {
        View container
            = LayoutInflater.from(context).inflate(
            R.layout.bt_bar_post_bottom_layout, parent, false);

        mFooterView = (RelativeLayout) container.findViewById(R.id.bar_post_footer);
        mLikeButton = (Button) mFooterView.findViewById(R.id.bar_post_liked);

        mBookmarkImageView = (ImageView) mFooterView.findViewById(R.id.bar_post_bookmark);
        mBookmarkImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The bookmark toggles on whether the local database holds one: absent sends a
                // save with the current time in milliseconds, present sends a delete, and the
                // replies go to onSaveThread and onDeleteSavedThread.
                DBBarBookmarkThread bookmark = DatabaseManager.getInstance().getBarBookmarkThreadDao()
                        .get(mThreadInfo.getThreadId());
                if (bookmark == null) {
                    SaveThreadRequest request = new SaveThreadRequest(mThreadInfo.getThreadId(), System.currentTimeMillis());
                    onSaveThread.addRequestId(request.getId());
                    request.start();
                } else {
                    DeleteSavedThreadRequest request = new DeleteSavedThreadRequest(mThreadInfo.getThreadId());
                    onDeleteSavedThread.addRequestId(request.getId());
                    request.start();
                }
            }
        });
        mLikeImageView = (ImageView) mFooterView.findViewById(R.id.bt_bar_like_button_left_image);
        mCommentButton = (Button) mFooterView.findViewById(R.id.bar_post_comment);
        mCommentButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });
        ViewHelper.setOnClickListener(mFooterView, R.id.bar_post_share, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });
        // The counter stays empty until a floor is shown; tapping it opens the seek bar.
        mPostCountText = (TextView) mFooterView.findViewById(R.id.bar_post_count);
        mPostCountText.setText("");
        mPostCountText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mSeekBar.setVisibility(View.VISIBLE);
            }
        });

        // The editor stays hidden until a new_comment event opens it.
        mCommentLayout = (RelativeLayout) container.findViewById(R.id.bar_comment_edit);
        mCommentLayout.setVisibility(View.GONE);

        mCommentEditText = (BTEmojiEditText) container.findViewById(R.id.bar_comment_content);

        // Sending hides the keyboard, hands the click to the send listener, and swaps the footer
        // back in 100 ms later on the button's message queue.
        ImageButton button = (ImageButton) container.findViewById(R.id.bar_comment_btn_send);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CameraHelper.hideSoftInput(mCommentEditText);
                new BTBarPostsView$SendCommentClickListener(BTBarPostsView.this).onClick(v);
                v.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mCommentLayout.setVisibility(View.GONE);
                        mFooterView.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        });
        return container;
    }

    // Overlays a seek bar mapping 0 to 1000 onto floors: dragging shows the floor under the thumb,
    // and releasing hides that label and jumps there without the cache.
    @Override
    protected View getListOverlayView(final Context context, final ViewGroup parent)
    {
        View container
            = LayoutInflater.from(context).inflate(
            R.layout.bt_bar_post_seekbar_layout, parent, false);

        mSeekBar = (SeekBar) container.findViewById(R.id.seek_bar);
        mSeekBarIndicateTextView = (TextView) container.findViewById(R.id.seek_bar_indicate);
        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Progress set in code by updateSeekBarPosition is ignored here, so only the
                // user's drag updates the label.
                if (!fromUser)
                {
                    return;
                }
                int nextFloor = getSeekFloorNum(progress);

                mSeekBarIndicateTextView.setText(
                    Html.fromHtml(getContext().getString(R.string.bt_bar_post_count,
                                                         nextFloor)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                mSeekBarIndicateTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                mSeekBarIndicateTextView.setVisibility(View.GONE);
                jumpToFloor(getSeekFloorNum(seekBar.getProgress()), false);
            }
        });
        return container;
    }

    // Maps progress linearly onto floors 1 to the total with integer division: for a total of 201,
    // progress 0 gives 1, 500 gives 200 * 500 / 1000 + 1 = 101, and 1000 gives 201.
    final int getSeekFloorNum(final int progress)
    {
        return ((mThreadInfo.getTotalFloorNum() - 1) * progress / mSeekBar.getMax()) + 1;
    }

    // Clamps the floor to 0 to the total and scales it to the bar's range: floor 50 of 200 gives
    // 50 * 1000 / 200 = 250. A total of 0 gives progress 0.
    private void updateSeekBarPosition(final int currentFloorNum)
    {
        int totalFloorNum = mThreadInfo.getTotalFloorNum();
        int floorNum = (currentFloorNum < 0) ? 0 : currentFloorNum;
        floorNum = (floorNum > totalFloorNum) ? totalFloorNum : floorNum;
        int progress = (totalFloorNum > 0)
                       ? (floorNum * mSeekBar.getMax()) / totalFloorNum
                       : 0;
        mSeekBar.setProgress(progress);
    }

    // -------------------
    // Event Subscription
    // -------------------

    private EventSubscriber mCreateLikeReceived = new BTBarPostsView$CreateLikeSubscriber(this);

    // Handlers built with FIRE_FOR_ALL_REQUEST_ID are handed no request ids in this class.
    private EventSubscriber mDeleteLikeReceived = new BTBarPostsView$DeleteLikeSubscriber(this);

    BTBarEventFreeSubscriber mUserInfoListSubscriber = new BTBarPostsView$UserInfoListSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);

    private BTBarEventFreeSubscriber mMemberInfoReceived = new BTBarPostsView$MemberInfoSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID);

    private BTBarEventUISubscriber mThreadIsLikedReceived = new BTBarPostsView$ThreadIsLikedSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);

    private EventSubscriber onReport = new BTBarPostsView$ReportSubscriber(this);

    BTBarEventUISubscriber mCreateCommentReceived = new BTBarPostsView$CreateCommentSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);

    private EventSubscriber mDeleteCommentReceived = new BTBarPostsView$DeleteCommentSubscriber(this);

    private EventSubscriber mDeleteThreadReceived = new BTBarPostsView$DeleteThreadSubscriber(this);

    BTBarEventUISubscriber mThreadFlagReceived = new BTBarPostsView$ThreadFlagSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);

    private BTBarEventUISubscriber mBarInfoReceived = new BTBarPostsView$BarInfoSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);

    private BTBarEventUISubscriber mDeletePostReceived = new BTBarPostsView$DeletePostSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);

    private BTBarEventFreeSubscriber mMemberInfoChanged = new BTBarPostsView$MemberInfoChangedSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);

    BTBarEventFreeSubscriber mPostIdsReceived = new BTBarPostsView$PostIdsSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);

    private BTBarEventUISubscriber mAuthorPostIdsReceived = new BTBarPostsView$AuthorPostIdsSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);

    private BTBarEventFreeSubscriber mThreadPostInfoReceived = new BTBarPostsView$ThreadPostInfoSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID);

    private EventSubscriber mBarIsRemovedDetected = new BTBarPostsView$BarRemovedSubscriber(this);

    private EventSubscriber mThreadRemovedDetected = new BTBarPostsView$ThreadRemovedSubscriber(this);

    private AnyThreadSubscriber mPostRemovedDetected = new BTBarPostsView$PostRemovedSubscriber(this);

    // These subscriptions cover the view's whole life; each one needs a matching unregister in
    // onFreeBBNotification with the same name and subscriber. mMemberInfoChanged takes three
    // events: admin update, ban and kick.
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        register("create_like", mCreateLikeReceived, BusType.NETWORK_BUS);
        register("delete_like_received", mDeleteLikeReceived, BusType.NETWORK_BUS);
        register("delete_comment_received", mDeleteCommentReceived,
                 BusType.NETWORK_BUS);
        register("update_admin_received", mMemberInfoChanged,
                 BusType.NETWORK_BUS);
        register("like_thread_clicked_success", mLikeThreadSuccess,
                 BusType.NETWORK_BUS);
        register("ban_received", mMemberInfoChanged, BusType.NETWORK_BUS);
        register("delete_post_received", mDeletePostReceived, BusType.NETWORK_BUS);
        register("delete_thread_received", mDeleteThreadReceived,
                 BusType.NETWORK_BUS);
        register("create_post_received", mCreatePostReceived, BusType.NETWORK_BUS);
        register("mark_editor_request", mMarkEditorRequest, BusType.NETWORK_BUS);
        register("mark_sticky_request", mMarkStickyRequest, BusType.NETWORK_BUS);
        register("mark_full_sticky_request", mMarkFullStickyRequest,
                 BusType.NETWORK_BUS);
        register("kick_received", mMemberInfoChanged, BusType.NETWORK_BUS);
        register("update_post_info_received", mUpdatePostInfoReceived,
                 BusType.NETWORK_BUS);

        register("user_info_list", mUserInfoListSubscriber,
                 BusType.NETWORK_BUS);

        register("bar_removed_detected", mBarIsRemovedDetected,
                 BusType.NETWORK_BUS);
        register("thread_removed_detected", mThreadRemovedDetected,
                 BusType.NETWORK_BUS);
        register("post_is_removed_detected", mPostRemovedDetected,
                 BusType.NETWORK_BUS);

        // The three replies of a post load: the post id list, the author's id list, and the post
        // details.
        register("get_thread_post_list_received", mPostIdsReceived,
                 BusType.NETWORK_BUS);
        register("get_thread_author_post_list_received", mAuthorPostIdsReceived,
                 BusType.NETWORK_BUS);
        register("get_thread_post_list_or_info_received",
                 mThreadPostInfoReceived, BusType.NETWORK_BUS);
        register("get_member_info_received", mMemberInfoReceived,
                 BusType.NETWORK_BUS);
        register("report_received", onReport, BusType.NETWORK_BUS);
        register("bar_is_liked_received", mThreadIsLikedReceived,
                 BusType.NETWORK_BUS);
        register("update_thread_flag_received", mThreadFlagReceived,
                 BusType.NETWORK_BUS);
        register("get_bar_info_received", mBarInfoReceived,
                 BusType.NETWORK_BUS
        );
        register("get_threads_info_received", onGetThreadInfo,
                 BusType.NETWORK_BUS);

        register("user_save_thread_received", onSaveThread,
                 BusType.NETWORK_BUS);
        register("user_delete_saved_thread_received", onDeleteSavedThread,
                 BusType.NETWORK_BUS);


        register("author_only_click", mAuthorOnlyClicked, BusType.NETWORK_BUS);
    }

    // Mirrors onInstallBBNotification; any subscription added there must be removed here too, or
    // the bus keeps a reference to this view.
    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        unregister("create_like", mCreateLikeReceived, BusType.NETWORK_BUS);
        unregister("delete_like_received", mDeleteLikeReceived, BusType.NETWORK_BUS);
        unregister("delete_comment_received", mDeleteCommentReceived,
            BusType.NETWORK_BUS);
        unregister("update_admin_received", mMemberInfoChanged,
            BusType.NETWORK_BUS);
        unregister("like_thread_clicked_success", mLikeThreadSuccess,
                BusType.NETWORK_BUS);
        unregister("ban_received", mMemberInfoChanged, BusType.NETWORK_BUS);
        unregister("delete_post_received", mDeletePostReceived, BusType.NETWORK_BUS);
        unregister("delete_thread_received", mDeleteThreadReceived,BusType.NETWORK_BUS);
        unregister("create_post_received", mCreatePostReceived, BusType.NETWORK_BUS);
        unregister("mark_editor_request", mMarkEditorRequest, BusType.NETWORK_BUS);
        unregister("mark_sticky_request", mMarkStickyRequest, BusType.NETWORK_BUS);
        unregister("mark_full_sticky_request", mMarkFullStickyRequest,
            BusType.NETWORK_BUS);
        unregister("kick_received", mMemberInfoChanged, BusType.NETWORK_BUS);
        unregister("update_post_info_received", mUpdatePostInfoReceived,
            BusType.NETWORK_BUS);
        unregister("user_info_list", mUserInfoListSubscriber,
            BusType.NETWORK_BUS);

        unregister("bar_removed_detected", mBarIsRemovedDetected,
            BusType.NETWORK_BUS);
        unregister("thread_removed_detected", mThreadRemovedDetected,
            BusType.NETWORK_BUS);
        unregister("post_is_removed_detected", mPostRemovedDetected,
            BusType.NETWORK_BUS);

        unregister("get_thread_post_list_received", mPostIdsReceived,
            BusType.NETWORK_BUS);
        unregister("get_thread_author_post_list_received", mAuthorPostIdsReceived,
            BusType.NETWORK_BUS);
        unregister("get_thread_post_list_or_info_received", mThreadPostInfoReceived,
            BusType.NETWORK_BUS);
        unregister("get_member_info_received", mMemberInfoReceived,
            BusType.NETWORK_BUS);
        unregister("report_received", onReport,
            BusType.NETWORK_BUS);
        unregister("bar_is_liked_received", mThreadIsLikedReceived,
            BusType.NETWORK_BUS);
        unregister("update_thread_flag_received", mThreadFlagReceived,
            BusType.NETWORK_BUS);
        unregister("get_bar_info_received", mBarInfoReceived,
            BusType.NETWORK_BUS
        );
        unregister("get_threads_info_received", onGetThreadInfo,
            BusType.NETWORK_BUS);
        unregister("user_save_thread_received", onSaveThread,
            BusType.NETWORK_BUS);
        unregister("user_delete_saved_thread_received", onDeleteSavedThread,
            BusType.NETWORK_BUS);

        unregister("author_only_click", mAuthorOnlyClicked, BusType.NETWORK_BUS);
    }

    // The comment events and the action delegate are registered only while the view is shown. A
    // force check asked for by the intent runs once, then the like button is redrawn from stored
    // state and the session toggle without animation.
    @Override
    public void onShowView()
    {
        EventBus2.getInstance().subscribe("new_comment",
                                        mNewCommentClicked);
        register("create_comment", mCreateCommentReceived, BusType.NETWORK_BUS);

        if (mActionDelegate != null)
        {
            mActionDelegate.register();
        }
        Intent intent = getActivity().getIntent();
        if (intent != null)
        {
            // The type comes from the constructor; resetting it afterwards keeps a later show from
            // repeating the check. A missing or non-positive post_id skips the post check.
            switch (mForceCheck)
            {
            case FORCE_CHECK_TYPE_THREAD:
                forceCheckThread(mThreadInfo);
                break;
            case FORCE_CHECK_TYPE_POST:
                long postId = intent.getLongExtra("post_id", 0);
                if (postId > 0)
                {
                    forceCheckPost(mThreadInfo.getBarId(), mThreadInfo.getThreadId(), postId);
                }
                break;
            default:
                // do nothing
                break;
            }
            mForceCheck = FORCE_CHECK_TYPE_NONE;
        }
        // The stored thread is reloaded first, so likes and floor counts changed while the view
        // was hidden show up.
        mThreadInfo.forceReload();
        updateLikeCommentCount();
        boolean liked = (mThreadInfo.getLiked() == DBBarThreadInfo.LIKED);
        BTBarSessionManager session = BTBarSessionManager.getInstance();

        updateLikeButtonUI(liked ^ session.getThreadLikeToggled(mThreadInfo.getThreadId()),
                           session.getThreadLocalLikeCount(mThreadInfo.getThreadId(), liked,
                                                            mThreadInfo.getLikeCount()), false);
        super.onShowView();
    }

    // Sets the bookmark icon from the local database and jumps to the start floor, using any
    // cached page.
    @Override
    protected void onShowViewFirstTime()
    {
        super.onShowViewFirstTime();
        DBBarBookmarkThread thread = DatabaseManager.getInstance().getBarBookmarkThreadDao()
                .get(mThreadInfo.getThreadId());
        if (thread == null)
        {
            mBookmarkImageView.setImageResource(R.drawable.btn_forumfavorite_normal);
        }
        else
        {
            mBookmarkImageView.setImageResource(R.drawable.btn_forumfavorite_down);
        }
        // A post_floor of 1, including the default, means no floor was asked for, so the view
        // resumes at the last read floor, at least 1: with last read 37 it jumps to 37, while
        // post_floor 12 jumps to 12.
        int postFloor = getActivity().getIntent().getIntExtra("post_floor", 1);

        boolean checkCache = true;
        if (postFloor == 1)
        {
            postFloor = Math.max(1, mThreadInfo.getLastReadFloorNum());
        }
        jumpToFloor(postFloor, checkCache);
    }

    // Mirrors the registrations of onShowView and records the read time.
    @Override
    public void onHideView()
    {
        super.onHideView();
        EventBus2.getInstance().unsubscribe("new_comment",
                                         mNewCommentClicked);
        unregister("create_comment", mCreateCommentReceived, BusType.NETWORK_BUS);

        if (mActionDelegate != null)
        {
            mActionDelegate.unregister();
        }
        mThreadInfo.setLastReadJustNow();
    }

    // Taps outside the open popups close them. A down outside the comment editor closes it, shows
    // the footer and hides the keyboard, and that event is consumed so the list never receives it.
    // A down outside both the seek bar and the footer hides the seek bar, and the event still goes
    // on to the list.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        View mainView = null;
        boolean consumeEvent = true;
        if (mCommentLayout.getVisibility() == View.VISIBLE)
        {
            mainView = mCommentLayout;
            if ((ev.getActionMasked() == MotionEvent.ACTION_DOWN))
            {
                // Both sides are in screen coordinates: raw event positions against
                // getLocationOnScreen.
                int[] mainViewLocation = new int[2];
                mainView.getLocationOnScreen(mainViewLocation);
                int mainViewLeft = mainViewLocation[0];
                int mainViewTop = mainViewLocation[1];
                if ((ev.getRawX() < mainViewLeft)
                    || (ev.getRawX() > mainViewLeft + mainView
                    .getWidth())
                    || (ev.getRawY() < mainViewTop)
                    || (ev.getRawY() > mainViewTop + mainView
                    .getHeight()))
                {
                    // Closing is posted so it runs after this dispatch ends.
                    mCommentLayout.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mCommentLayout.setVisibility(GONE);
                            mFooterView.setVisibility(VISIBLE);
                            BTBarPostsView.this.hideKeyboard();
                        }
                    });
                    return consumeEvent;
                }
            }
        }
        else if (mSeekBar.getVisibility() == View.VISIBLE)
        {
            if ((ev.getActionMasked() == MotionEvent.ACTION_DOWN))
            {
                float touchX = ev.getRawX();
                float touchY = ev.getRawY();
                int seekBarLocation[] = new int[2];
                mSeekBar.getLocationOnScreen(seekBarLocation);
                boolean withinSeekBar =
                    (seekBarLocation[0] < touchX) &&
                        (touchX < seekBarLocation[0] + mSeekBar.getWidth()) &&
                        (seekBarLocation[1] < touchY)
                        && (touchY < seekBarLocation[1] +
                        mSeekBar.getHeight());

                int footerLocation[] = new int[2];

                mFooterView.getLocationOnScreen(footerLocation);
                boolean withinFooter = (footerLocation[0] < touchX) &&
                    (touchX < footerLocation[0] + mFooterView.getWidth()) &&
                    (footerLocation[1] < touchY) &&
                    (touchY < footerLocation[1] + mFooterView.getHeight());

                if (!withinSeekBar && !withinFooter)
                {
                    mSeekBar.setVisibility(View.GONE);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // Focus, cursor placement at the end and the soft keyboard are posted 50 ms later, while
    // onShowKeyboard swaps the layouts now.
    final void showKeyboard()
    {
        Runnable r = new Runnable()
        {
            @Override
            public void run()
            {
                mCommentEditText.requestFocus();
                mCommentEditText.setSelection(mCommentEditText.getText().length());
                CameraHelper.showSoftInput(mCommentEditText);
            }
        };
        LoopHandler.getInstance().postDelayed(r, 50);

        onShowKeyboard();
    }

    public void hideKeyboard()
    {
        CameraHelper.hideSoftInput(mCommentEditText);
        onHideKeyboard();
    }

    // The icon follows the like state, the bounce plays only when liked and animate is set, and
    // the count is shown formatted.
    final void updateLikeButtonUI(boolean liked, int count, boolean animate)
    {
        if (liked)
        {
            mLikeImageView.setImageResource(R.drawable.tab_bar_like_icon_selected);
            if (animate)
            {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.like_bounce);
                mLikeImageView.startAnimation(animation);
            }
        }
        else
        {
            mLikeImageView.setImageResource(R.drawable.tab_bar_like_icon);
        }
        mLikeButton.setText(TextUtil.formatCount(count));
    }

    // Returns early while the thread state is null; otherwise sets the comment button to the
    // thread's total floor text.
    final void updateLikeCommentCount()
    {
        if (mThreadInfo == null)
        {
            return;
        }

        BTBarSessionManager session = BTBarSessionManager.getInstance();
        boolean liked = mThreadInfo.getLiked() == DBBarThreadInfo.LIKED;
        session
            .getThreadLocalLikeCount(mThreadInfo.getThreadId(), liked,
                                      mThreadInfo.getLikeCount());

        mCommentButton
            .setText(mThreadInfo.getTotalFloorHumanReadable());
    }

    private EventSubscriber mMarkEditorRequest = new BTBarPostsView$MarkEditorChoiceSubscriber(this);

    private EventSubscriber mMarkStickyRequest = new BTBarPostsView$MarkStickySubscriber(this);

    private EventSubscriber mMarkFullStickyRequest = new BTBarPostsView$MarkFullStickySubscriber(this);

    HashSet<Integer> mUserFullIdList;

    // Asks the server only for bar members missing from the cache. A null or empty set, or one
    // whose users are all cached, finishes the load at once with the current load type; otherwise
    // the reply goes to mMemberInfoReceived, which accepts several request ids.
    final void requestMemberInfo(final HashSet<Integer> userList)
    {
        if ((userList == null) || (userList.size() <= 0))
        {
            finishedRequestsUpdateUI(mLoadTypeTemp);
            return;
        }
        int barId = mThreadInfo.getBarId();

        HashSet<Integer> requestUsers =
            BTBarCache.getInstance().batchCheckMemberInfo(barId, userList);

        if (requestUsers.size() > 0)
        {
            GetMemberInfoRequest request = new GetMemberInfoRequest(mThreadInfo.getBarId(),
                                                                    requestUsers);
            mMemberInfoReceived.addRequestId(request.getId());
            request.start();
        }
        else
        {
            finishedRequestsUpdateUI(mLoadTypeTemp);
        }
    }

    // Handles a post id list reply. Any author id list is dropped. An empty reply settles the
    // floor a jump lands on and finishes the load; otherwise the posts the local database lacks or
    // holds stale are requested, and the load finishes when there are none.
    final void onPostIdsReceived(final ThreadPostListEvent event)
    {
        mAuthorPostIds = null;
        List<Long> postIdList = new ArrayList<Long>();

        for (PostInfo post : event.mPostInfos)
        {
            long postId = post.postid;
            postIdList.add(postId);
        }

        if (event.mPostInfos.isEmpty())
        {
            // A jump keeps the ids and cursor it already had; other loads take the empty list and
            // the reply's cursor.
            if (mLoadTypeTemp != LoadType.JUMP_TO)
            {
                mServerPostIdListTemp = postIdList;
                mCursorNewReceived = event.mCursorStart;
            }

            // This undoes jumpToFloor's cursor arithmetic to get back the floor asked for. When
            // every loaded floor is below it the jump lands on the last one; otherwise on the
            // first floor at or past it, so for floors [40, 45, 52] and target 50 it lands on 52.
            // The scan never picks index 0 and leaves the target as it was when nothing matches.
            int targetFloor = mCursorStartTemp + 1 + CACHE_RANGE;
            if (!mPostList.isEmpty() &&
                (mPostList.get(mPostList.size() - 1).getFloorNum() < targetFloor))
            {
                mJumpFloorNumTemp = mPostList.get(mPostList.size() - 1).getFloorNum();
            }
            else
            {
                for (int i = mPostList.size() - 1; i > 0; i--)
                {
                    int current = mPostList.get(i).getFloorNum();
                    if (current >= targetFloor && (mPostList.get(i - 1).getFloorNum() < targetFloor))
                    {
                        mJumpFloorNumTemp = current;
                        break;
                    }
                }
            }
            finishedRequestsUpdateUI(mLoadTypeTemp);
        }
        else
        {
            List<GetPostInfoRequest.RequestObject> loadList =
                new ArrayList<GetPostInfoRequest.RequestObject>();
            HashMap<Long, DBBarPostInfo> map =
                DatabaseManager.getInstance().getBarPostDao().get(postIdList);
            // Posts never stored are requested with INITIAL_REQUEST_TIME for both times. Stored
            // posts are requested only when they need a server check, with their stat time and
            // stored update time, or IGNORE_TIME when the reply's update time equals the stored
            // one. Other stored posts are not requested.
            int ignoreUpdateTime = GetPostInfoRequest.INITIAL_REQUEST_TIME;

            for (PostInfo post : event.mPostInfos)
            {
                long postId = post.postid;
                DBBarPostInfo info = map.containsKey(postId) ? map.get(postId) : null;
                if (info == null)
                {
                    loadList.add(new GetPostInfoRequest.RequestObject(
                        ignoreUpdateTime, ignoreUpdateTime, postId));
                }
                else
                {
                    if (info.isNeedRequestFromServer())
                    {
                        int time = info.getUpdateTime();
                        if ((post.updatetime != null) && (post.updatetime.intValue() == info
                            .getUpdateTime()))
                        {
                            time = GetPostInfoRequest.IGNORE_TIME;
                        }
                        loadList.add(new GetPostInfoRequest.RequestObject(
                            time, info.getStatTime(), postId));
                    }
                }
            }
            // The page is cached for the thread with no author id list, so a later cached jump
            // uses these ids and this cursor.
            mServerPostIdListTemp = postIdList;
            mCursorNewReceived = event.mCursorStart;
            BTBarManager.getInstance().putPostCache(
                mThreadInfo.getThreadId(), postIdList, null, mCursorNewReceived);

            if (loadList.isEmpty())
            {
                finishedRequestsUpdateUI(mLoadTypeTemp);
            }
            else
            {
                GetPostInfoRequest request =
                    new GetPostInfoRequest(mThreadInfo.getThreadId(), loadList);
                mLoadRequestId = request.getId();
                mThreadPostInfoReceived.addRequestId(mLoadRequestId);
                request.start();
            }
        }
    }

    // All of the author's post ids in author-only mode; null until fetched, and cleared by reload
    // and jump loads and by each post id list reply. loadAuthorPosts slices pages from it.
    List<Long> mAuthorPostIds;
    private BTBarEventUISubscriber mCreatePostReceived = new BTBarPostsView$CreatePostSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);

    private EventSubscriber mUpdatePostInfoReceived = new BTBarPostsView$UpdatePostInfoSubscriber(this);

    // Opens an empty comment editor in place of the footer and seek bar; the event's data is not
    // read.
    private EventSubscriber mNewCommentClicked = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent evt)
        {
            mCommentLayout.setVisibility(View.VISIBLE);
            mCommentEditText.setText("");
            mFooterView.setVisibility(View.GONE);
            mSeekBar.setVisibility(View.GONE);
            showKeyboard();
        }
    };

    private EventSubscriber mLikeThreadSuccess = new BTBarPostsView$LikeThreadSuccessSubscriber(this);

    // Cuts the next page out of the author id list. A backward page ends at the first shown post
    // and takes up to MAX_POST_LIMIT_FORWARD ids before it: first shown at index 45 gives [25,
    // 45). A forward page starts after the last shown post, or at 0 when the list is empty or
    // reloading: 30 ids with the last shown at 19 gives [20, 30).
    final void loadAuthorPosts()
    {
        int startPos;
        int endPos;

        if (mLoadTypeTemp == LoadType.BACKWARD)
        {
            endPos = CollectionUtils.isEmpty(mPostList) ? 0 : mAuthorPostIds.indexOf(
                mPostList.get(0).getPostId());
            startPos = Math.max(0, endPos - MAX_POST_LIMIT_FORWARD);
        }
        else
        {
            startPos = (CollectionUtils.isEmpty(mPostList) || (mLoadTypeTemp == LoadType.RELOAD))
                       ? 0
                       : mAuthorPostIds.indexOf(
                           mPostList.get(mPostList.size() - 1).getPostId()) + 1;
            endPos = Math.min(startPos + MAX_POST_LIMIT_FORWARD, mAuthorPostIds.size());
        }

        // subList is a view of mAuthorPostIds. A non-empty slice is cached with the full list and
        // its end as cursor; the details request is built for the slice whether or not it is
        // empty.
        mServerPostIdListTemp = mAuthorPostIds.subList(startPos, endPos);

        if (!mServerPostIdListTemp.isEmpty())
        {
            BTBarManager.getInstance().putPostCache(mThreadInfo.getThreadId(),
                                                              mServerPostIdListTemp,
                                                              mAuthorPostIds, endPos);
        }
        GetPostInfoRequest request = GetPostInfoRequest.build(mThreadInfo.getThreadId(),
                                                              mServerPostIdListTemp);
        mLoadRequestId = request.getId();
        mThreadPostInfoReceived.addRequestId(mLoadRequestId);
        request.start();
    }

    // Values of the "force_check" intent extra.
    private static final int FORCE_CHECK_TYPE_NONE = 0x0000;
    private static final int FORCE_CHECK_TYPE_THREAD = 0x0001;
    private static final int FORCE_CHECK_TYPE_POST = 0x0002;

    // A backward page holds 10 posts and an author-only page 20; a jump loads CACHE_RANGE floors
    // above its target.
    private static final int MAX_POST_LIMIT_BACKWARD = 10;
    private static final int MAX_POST_LIMIT_FORWARD = 20;
    private static final int CACHE_RANGE = 3;


    // Merges the page in mServerPostIdListTemp into the shown list and sets both loading states
    // and the header. List changes are posted to the LoopHandler, and the posted runnables read
    // the loading states only when they run, after this method has set them.
    final void finishedRequestsUpdateUI(final LoadType loadType)
    {
        List<Long> postIdList = mServerPostIdListTemp;
        if (loadType == LoadType.BACKWARD)
        {
            // The backward window moves up one page, and the floor shown now is kept so the view
            // returns to it once the page is added.
            mBackwardIndex -= MAX_POST_LIMIT_BACKWARD;
            final int currentFloorNum = mCurrentFloorNum;

            // A cursor of 0 means the page reached the top, so backward loading ends and the
            // header shows.
            if (mCursorStartTemp <= 0)
            {
                mLoadingBackwardStatus = LoadingStatus.END;
                LoopHandler.getInstance().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        setHeaderVisibility(VISIBLE);
                    }
                });
            }
            else
            {
                mLoadingBackwardStatus = LoadingStatus.NORMAL;
            }

            if (postIdList != null)
            {
                // Only ids below the current first post are kept, and the scan stops at the first
                // id that is not: with the first shown id 500, ids [480, 490, 500, 510] keep 480
                // and 490.
                final List<BTBarPostInfo> tmpList = new ArrayList<BTBarPostInfo>(postIdList.size());
                long firstPostId = (mPostList.size() > 0) ? mPostList.get(0).getPostId() : 0;

                for (long postId : postIdList)
                {
                    if (postId >= firstPostId)
                    {
                        break;
                    }
                    tmpList.add(new BTBarPostInfo(postId));
                }
                LoopHandler.getInstance().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        for (BTBarPostInfo info : tmpList)
                        {
                            deletePost(info.getPostId());
                        }
                        onLoadSuccessPost(mLoadingForwardStatus, mLoadingBackwardStatus, tmpList);
                    }
                });
            }
            onFinishLoading(mLoadingBackwardStatus, loadType);
            LoopHandler.getInstance().post(new Runnable()
            {
                @Override
                public void run()
                {
                    jumpToFloor(currentFloorNum, false);
                }
            });
        }
        else
        {
            if (postIdList != null)
            {
                mLoadingForwardStatus = LoadingStatus.NORMAL;
                // A jump or reload resets the backward index to the first floor of the new window.
                final List<BTBarPostInfo> tmpList = new ArrayList<BTBarPostInfo>(postIdList.size());
                for (int i = 0; i < postIdList.size(); i++)
                {
                    tmpList.add(new BTBarPostInfo(postIdList.get(i)));
                }

                if ((isJumpOrReload(loadType)) && (tmpList.size() > 0))
                {
                    mBackwardIndex = tmpList.get(0).getFloorNum();
                }
                LoopHandler.getInstance().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // A jump or reload starts a new window, so the posts of the old one go.
                        if (isJumpOrReload(loadType))
                        {
                            mPostList.clear();
                        }
                        for (BTBarPostInfo info : tmpList)
                        {
                            deletePost(info.getPostId());
                        }
                        onLoadSuccessPost(mLoadingForwardStatus, mLoadingBackwardStatus, tmpList);
                    }
                });

                // A reload whose first post is not index 1 (an empty page or a missing first
                // floor) is taken as a removed thread: its last update time is reset to 0, its
                // info is fetched again, and thread_removed_detected is fired with post id -1.
                if ((mLoadTypeTemp == LoadType.RELOAD)
                    && !((tmpList.size() > 0) && (tmpList.get(0).getPostIndex() == 1))
                )
                {
                    BTBarSessionManager.getInstance().putThreadLastUpdateTime(
                        Collections.singletonList(mThreadInfo.getThreadId()), 0);
                    GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest
                        .buildRequest(Collections.singletonList(mThreadInfo.getThreadId())));
                    request.start();
                    EventBus2.fire("thread_removed_detected",
                                                   new IDEvent(mThreadInfo.getBarId(),
                                                                mThreadInfo.getThreadId(), -1L),
                                                   EventBusType.NETWORK_BUS);
                }
            }
            else
            {
                // No page was received, so forward loading ends, and a jump or reload still resets
                // the backward index to the current first floor.
                if ((isJumpOrReload(loadType)) && (mPostList.size() > 0))
                {
                    mBackwardIndex = mPostList.get(0).getFloorNum();
                }
                mLoadingForwardStatus = LoadingStatus.END;
            }

            if (mCursorNewReceived < 0)
            {
                mLoadingForwardStatus = LoadingStatus.END;
            }

            if (loadType == LoadType.RELOAD)
            {
                mLoadingBackwardStatus = LoadingStatus.END;
                LoopHandler.getInstance().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        setHeaderVisibility(VISIBLE);
                    }
                });
            }

            onFinishLoading(mLoadingForwardStatus, loadType);

            // A jump that started below floor 1 (cursor above 0) leaves floors above to load, so
            // backward loading stays open and the header is hidden; a jump from cursor 0 ends
            // backward loading and shows the header. Then the target floor, now in the window, is
            // scrolled to and the target is cleared.
            if (loadType == LoadType.JUMP_TO)
            {
                boolean loadBackward = (mCursorStartTemp > 0);
                if (loadBackward)
                {
                    mLoadingBackwardStatus = LoadingStatus.NORMAL;
                    LoopHandler.getInstance().post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            setHeaderVisibility(GONE);
                        }
                    });
                }
                else
                {
                    mLoadingBackwardStatus = LoadingStatus.END;
                    LoopHandler.getInstance().post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            setHeaderVisibility(VISIBLE);
                        }
                    });
                }
                LoopHandler.getInstance().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        _displayOp("", false);
                        if (mJumpFloorNumTemp > 0)
                        {
                            jumpToFloor(mJumpFloorNumTemp, false);
                        }
                        mJumpFloorNumTemp = 0;
                    }
                });
            }
        }
    }

    final boolean isJumpOrReload(final LoadType type)
    {
        return (type == LoadType.RELOAD) ||
            (type == LoadType.JUMP_TO);
    }


    // Lists the shown posts' bar, thread and post ids in list order for the action delegate; a
    // null list gives an empty one.
    @Override
    public List<ObjectId> getBarThreadPostIdList()
    {
        List<ObjectId> objectIds;
        if (mPostList == null)
        {
            objectIds = new ArrayList<ObjectId>(0);
        }
        else
        {
            objectIds = new ArrayList<ObjectId>(mPostList.size());
            for (int i = 0; i < mPostList.size(); i++)
            {
                BTBarPostInfo info = mPostList.get(i);
                objectIds.add(new ObjectId(info.getBarId(), info.getThreadId(),
                                           info.getPostId())
                );
            }
        }
        return objectIds;
    }

    // Releases the action delegate and keeps the last read floor only when a floor was shown.
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mActionDelegate != null)
        {
            mActionDelegate.onDestory();
            mActionDelegate = null;
        }
        if (mCurrentFloorNum > 0)
        {
            mThreadInfo.setLastReadFloorNum(mCurrentFloorNum);
        }
    }

    // The comment editor is visible exactly while the keyboard is: showing it hides the footer and
    // seek bar, hiding it brings the footer back.
    @Override
    protected void onShowKeyboard()
    {
        super.onShowKeyboard();
        mCommentLayout.setVisibility(View.VISIBLE);
        mFooterView.setVisibility(View.GONE);
        mSeekBar.setVisibility(View.GONE);
    }

    @Override
    protected void onHideKeyboard()
    {
        super.onHideKeyboard();
        mCommentLayout.setVisibility(View.GONE);
        mFooterView.setVisibility(View.VISIBLE);
    }

    /**
     * Puts a loaded page of posts into the shown list, which stays in floor order (post ids rise
     * with the floor), and rebinds it. The callers have already dropped any older copy of these
     * posts and set both loading states.
     */
    final void onLoadSuccessPost(LoadingStatus forwardStatus, LoadingStatus backwardStatus, List<BTBarPostInfo> posts)
    {
        mPostList.addAll(posts);
        Collections.sort(mPostList, new java.util.Comparator<BTBarPostInfo>()
        {
            @Override
            public int compare(BTBarPostInfo a, BTBarPostInfo b)
            {
                // Compares rather than subtracts, since the difference of two long ids cast to int
                // could have the wrong sign.
                return a.getPostId() < b.getPostId() ? -1 : (a.getPostId() == b.getPostId() ? 0 : 1);
            }
        });
        // Rebinds the host so the list shows the merged and sorted posts.
        m_host.bindData();
    }

    /** The list presenter and list, for the handlers of this view that stand in their own files. */
    final com.veltenex.ui.base.ListViewPresenter getListHost()
    {
        return m_host;
    }

    final android.widget.ListView getListView()
    {
        return m_view;
    }
}
