/*
 * Shows the posts of one forum thread as a list that pages forward and backward, jumps to a floor,
 * and carries a footer for like, bookmark, share and comment. A load starts in load or
 * jumpToFloor, which request either the bar info, the author's post ids or a page of thread post
 * ids. Event subscribers then pass the ids to onPostIdsReceived or loadAuthorPosts, which fetch
 * only posts the local database lacks or holds stale, and finishedRequestsUpdateUI turns the page
 * into the shown list. The fields ending in Temp carry one load across these asynchronous
 * callbacks, so a new load overwrites them. Bus handlers are added in onInstallBBNotification and
 * onShowView and removed in their onFree and onHide counterparts.
 */
package com.zalsabex.bars.ui.posts;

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
import com.zalsabex.bars.manager.BTBarManager.PostCache;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.DeleteSavedThreadRequest;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetMemberInfoRequest;
import com.zalsabex.bars.network.GetPostInfoRequest;
import com.zalsabex.bars.network.GetPostInfoRequest.RequestObject;
import com.zalsabex.bars.network.GetThreadAuthorPostListRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.network.GetThreadPostListRequest;
import com.zalsabex.bars.network.SaveThreadRequest;
import com.zalsabex.bars.network.ThreadIsLikedRequest;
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
import com.zalsabex.bars.ui.actiondelegate.BTBarActionDelegate.ActionDelegateDataSource;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView.LoadType;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView.LoadingStatus;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;
import com.zalsabex.bars.util.BarConst;
import com.zalsabex.bars.util.SubmitTimer;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.events.bus.EventHandler;
import com.veltenex.events.bus.MultiEventHandler;
import com.veltenex.loop.MainLoop;
import com.veltenex.request.RequestId;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.utils.CollectionUtils;
import com.veltenex.utils.Logger;
import com.veltenex.utils.NumberUtils;
import com.veltenex.utils.ResourceUtils;
import com.veltenex.utils.ViewUtils;
import com.ixtefen.android.widget.BTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import com.veltenex.event.bus.BusType;

/**
 * Lint's ViewConstructor warning is suppressed because the view has only constructors that take a
 * thread id and a source, not the standard view constructors. It implements
 * ActionDelegateDataSource by giving the action delegate the ids of the posts it currently shows.
 */
@SuppressLint("ViewConstructor")
public class BTBarPostsView extends BTBarPRPullRefreshTwoWayLoadListView implements
		ActionDelegateDataSource {
	/**
	 * Created only for the SOURCE_SHOW_THREAD_BANNER source and null otherwise, which is why
	 * setHeaderVisibility checks it.
	 */
	private View mHeader;
	/**
	 * Set only when the banner header exists; its click opens the bar once mDBBarInfo is known.
	 */
	BTBarCoverControl mCover;
	TextView mBarNameTextView;
	private RelativeLayout mCommentLayout;
	/**
	 * The thread being shown, built from the bar id (-1 from the three-argument constructor) and
	 * the thread id; nearly every method reads it.
	 */
	BTBarThreadInfo mThreadInfo;
	EditText mCommentEditText;
	/**
	 * Posts on screen, in floor order. Jump and reload replace it, forward loads append to it and
	 * backward loads prepend to it, and each change is handed to the host through onSync.
	 */
	ArrayList<BTBarPostInfo> mPostList;
	/**
	 * Ids of the page being loaded. onPostIdsReceived, loadAuthorPosts or the post cache in
	 * jumpToFloor set it, and finishedRequestsUpdateUI reads it; a null value there means no page
	 * arrived.
	 */
	List<Long> mServerPostIdListTemp;
	/**
	 * Passed to requestMemberInfo when a user_info_list event succeeds.
	 */
	HashSet<Integer> mUserFullIdList;
	/**
	 * Id of the latest bar-info or post-info request of a load; mBarInfoReceived and
	 * mThreadPostInfoReceived answer only events matching it.
	 */
	RequestId mLoadRequestId;
	/**
	 * Set by forceCheckPost so its failed response can be told apart from a page load and reported
	 * as a deleted post.
	 */
	RequestId mFullCheckRequestId;
	long mFullCheckPostId;
	RequestId mFullStickyRequestId;
	RequestId mStickyRequestId;
	/**
	 * Start cursor of the current load, clamped to zero or more; a backward load at zero or below
	 * marks the top as reached.
	 */
	int mCursorStartTemp;
	/**
	 * Type of the load in flight, read by the callbacks that finish it.
	 */
	LoadType mLoadTypeTemp;
	ImageView mBookmarkImageView;
	private Button mLikeButton, mCommentButton;
	private RelativeLayout mFooterView;
	TextView mPostCountText;
	SeekBar mSeekBar;
	TextView mSeekBarIndicateTextView;
	/**
	 * Bar info from the local database. With the banner source, a null value makes load request it
	 * first; the author toggle and a new comment clear it so it is fetched again.
	 */
	DBBarInfo mDBBarInfo;
	/**
	 * Where the view was opened from; null becomes SOURCE_THREAD in the constructor.
	 */
	Serializable mSource;
	/**
	 * Floor to scroll to when a JUMP_TO load finishes.
	 */
	int mJumpFloorNumTemp;
	/**
	 * mCurrentFloorNum is the floor last written into the count text and is saved as the last read
	 * floor on destroy. mCursorNewReceived is the server's next cursor, and a negative value ends
	 * forward paging.
	 */
	private int mCurrentFloorNum, mCursorNewReceived;
	/**
	 * Page size sent with the thread post list request: 10 for backward loads, -1 for every other
	 * load type.
	 */
	int mLoadSizeTemp;
	private ImageView mLikeImageView;
	/**
	 * All of the author's post ids in server order in author-only mode, paged 20 at a time by
	 * loadAuthorPosts; null forces them to be fetched again.
	 */
	List<Long> mAuthorPostIds;
	private BTextView mAuthorButton;
	/**
	 * Target of the send button, set by a matching new_comment event; send does nothing while it
	 * is null.
	 */
	NewCommentClick mCommentClick;
	/**
	 * Read from the intent extra force_check. onShowView acts on it once (1 checks the thread, 2
	 * checks the post_id extra) and then clears it to 0.
	 */
	private int mForceCheck = 0;
	/**
	 * Set when a bar-info response had no stored bar info, so the next load skips that request once.
	 */
	private boolean mSkipBarInfoOnce;
	
	/**
	 * Delegates with bar id -1 for callers that know only the thread.
	 */
	public BTBarPostsView(Context context, long threadId, Serializable source) {
		this(context, -1, threadId, source);
	}

	/**
	 * Valid only after the constructor assigns m_host, since the cast assumes the
	 * BTBarPostsListHost set there.
	 */
	@Override
	protected int getHostCount() {
		return ((BTBarPostsListHost) m_host).getCount();
	}
	
	public BTBarPostsView(Context context, int barId, long threadId, Serializable source) {
		super(context);
		// Built first because the rest of the constructor and every listener read it.
		mThreadInfo = new BTBarThreadInfo(barId, threadId);
		LocalStorage.getInstance().addInterestedForum(
				mThreadInfo.getBarId()
		);
		mPostList = new ArrayList<BTBarPostInfo>();
		m_view.setDividerHeight(0);
		mSource = (source == null ? BarConst.Source.SOURCE_THREAD : source);
		if (mSource.equals(BarConst.Source.SOURCE_SHOW_THREAD_BANNER)) {
			// The FrameLayout is the parent for inflate, which attaches the layout to it and
			// returns that same FrameLayout, so mHeader stays the wrapper.
			mHeader = new FrameLayout(getContext());
			mHeader = LayoutInflater.from(getContext()).inflate(
					R.layout.bt_bar_post_header_layout, (ViewGroup) mHeader);
			mCover = (BTBarCoverControl) mHeader.findViewById(R.id.bar_avatar);
			ViewUtils.setVisibility(mHeader, R.id.url_image, View.GONE);
			mCover.setCoverId(mThreadInfo.getBarCoverId());
			mCover.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mDBBarInfo != null) {
						BTBarCache.getInstance().goToBarView(getContext(),
								mThreadInfo.getBarId(), true);
					}
				}
			});
			mBarNameTextView = (TextView) mHeader.findViewById(R.id.bar_name);
			// May be null; mBarInfoReceived fills in the name later once load has requested the
			// bar info.
			mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao()
					.get(mThreadInfo.getBarId());
			if (mDBBarInfo != null) {
				mBarNameTextView.setText(mDBBarInfo.getName());
			}
			// A null data object with selectable true keeps the header clickable, so the cover tap
			// works.
			m_view.addHeaderView(mHeader, null, true);
			m_view.setHeaderDividersEnabled(false);
		}
		// Needs getActivity() to return the host activity already during construction.
		mForceCheck = getActivity().getIntent().getIntExtra("force_check", 0);
		// Thread info is requested only when the thread is missing locally; the request id is
		// given to onGetThreadInfo, which fires for that one request.
		if(DatabaseManager.getInstance().getBarThreadDao().get(threadId) == null) {
			GetThreadInfoRequest request = new GetThreadInfoRequest(false, threadId);
			onGetThreadInfo.addRequestId(request.getId());
			request.start();
		}
		mThreadInfo.setLastReadJustNow();
		if (mThreadInfo.needRequestGetLikeStatus()) {
			new ThreadIsLikedRequest(mThreadInfo.getThreadId()).start();
		}
		// mLikeButton is assigned in getBottomView, so that method must have run before this line.
		mLikeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// check user like is toggled.
				boolean liked = mThreadInfo.getLiked() == DBBarThreadInfo.LIKED;
				// The effective like state is the stored state XOR the session toggle. For
				// example, stored liked with no toggle counts as liked, so this click deletes the
				// like.
				boolean isToggled = BTBarSessionManager.getInstance().getThreadLikeToggled(mThreadInfo.getThreadId());
				int realCount = BTBarSessionManager.getInstance().getThreadLocalLikeCount(mThreadInfo.getThreadId(), liked, mThreadInfo.getLikeCount());
				if (liked ^ isToggled) {
					// Stopping the pending create timer before deleting keeps a queued create from
					// reapplying a like the user just removed; the else branch does the same for a
					// pending delete.
					mLikeTimer.stopTimer();
					BTBarManager.getInstance().deleteLikeThread(mThreadInfo.getThreadId());
				} else {
					mDeleteLikeTimer.stopTimer();
					BTBarManager.getInstance().createLikeThread(mThreadInfo.getThreadId());
				}
				// Shows the flipped state at once. The count moves from realCount by one in the
				// direction set by the stored flag: with liked true it shows realCount - 1,
				// otherwise realCount + 1.
				updateLikeButtonUI(!(liked ^ isToggled), liked ? realCount - 1 : realCount + 1, true);
			}
			
		});
		updateLikeCommentCount();
		// The host needs this view and m_view; getHostCount and every onSync call depend on it.
		m_host = new BTBarPostsListHost(this);
		m_host.attach(m_view, this);
		// The delegate reads post ids back through getBarThreadPostIdList, so the data source must
		// be set before it is used.
		mActionDelegate = new BTBarActionDelegate(this, mThreadInfo.getBarId(), mThreadInfo.getThreadId());
		mActionDelegate.setDataSource(this);
		m_actionBar.setTitle(mThreadInfo.getTitle());
		
		m_actionBar.setHomeAction(new ActionBar.IAction() {

			@Override
			public int getDrawable() {
				return ActionBar.HomeAction.getDefaultIcon(getContext());
			}

			// Casts the constructor's context, so this view must be built with an Activity.
			@Override
			public void performAction(View view) {
				((Activity) context).finish();
			}
			
		});
	}

	/**
	 * Scrolls to the top and refreshes, so the list is rebuilt with only the author's posts; the
	 * load path checks isAuthorOnly.
	 */
	public void enableAuthorOnlyMode() {
		mThreadInfo.setAuthorOnly(true);
		mPullRefreshListView.getListView().setSelection(0);
		mPullRefreshListView.refresh();
	}

	public void disableAuthorOnlyMode() {
		mThreadInfo.setAuthorOnly(false);
		mPullRefreshListView.getListView().setSelection(0);
		mPullRefreshListView.refresh();
	}
	
	/**
	 * Runs only for positive ids. The request id is stored and given to mThreadPostInfoReceived so
	 * that a failure shows the post-deleted message.
	 */
	private void forceCheckPost(int barId, long threadId, long postId) {
		if (barId > 0 && threadId > 0 && postId > 0) {
			mFullCheckPostId = postId;
			GetPostInfoRequest request = new GetPostInfoRequest(barId, threadId, postId, true);
			mFullCheckRequestId = request.getId();
			mThreadPostInfoReceived.addRequestId(mFullCheckRequestId);
			request.start();
		}
	}

	/**
	 * Needs a thread with a positive id, and mThreadInfo must report that it needs a server
	 * refresh.
	 */
	private void forceCheckThread(BTBarThreadInfo threadInfo) {
		if (threadInfo != null && threadInfo.getThreadId() > 0
				&& mThreadInfo.isNeedRequestFromServer()) {
			long threadId = threadInfo.getThreadId();
			new GetThreadInfoRequest(true, threadId).start();
		}
	}

	final void setHeaderVisibility(int visibility) {
		if (mHeader != null) {
			mHeader.setVisibility(visibility);
		}
	}

	/**
	 * Removes only the first match and does not sync the host; callers follow with finishLoading.
	 */
	final void deletePost(long postId) {
		for (int i=0; i<mPostList.size(); i++) {
			if (mPostList.get(i).getPostId() == postId) {
				mPostList.remove(i);
				break;
			}
		}
	}

	/**
	 * Floor-based cursor for backward paging. Jump and reload set it to the first loaded floor,
	 * and each backward load lowers it by 10.
	 */
	private int mBackwardIndex = -1;
	/**
	 * Goes 11 floors below mBackwardIndex and clamps at zero; with mBackwardIndex 35 the cursor is
	 * 24, and an empty list always gives 0.
	 */
	private int getLoadBackwardIndex() {
		int index = 0;
		if (mPostList.size() > 0) {
			index = mBackwardIndex-(10+1);
			if (index < 0) {
				index = 0;
			}
		}
		return index;
	}

	/**
	 * Uses the last shown floor as the next cursor; with the last post on floor 40 the request
	 * starts at cursor 40.
	 */
	private int getLoadForwardIndex() {
		int index = 0;
		if (mPostList.size() > 0) {
			index = mPostList.get(mPostList.size()-1).getFloorNum();
			if (index < 0) {
				index = 0;
			}
		}
		return index;
	}

	/**
	 * Finds the first post at or beyond the floor and turns its list index into a row index. With
	 * floors 5, 7, 9 and target 6 this picks index 1; it returns -1 when every floor is lower.
	 */
	final int getPositionForFloorNum(int floorNum) {
		boolean found = false;
		int position = 0;
		for (BTBarPostInfo postInfo : mPostList) {
			if (postInfo.getFloorNum() >= floorNum) {
				found = true;
				break;
			}
			position++;
		}
		return found ? getItemIndexIncludingHeader(position) : -1;
	}

	@Override
	protected void load(LoadType loadType) {
		int loadIndex = -1;
		// Reset here and raised only for backward loads, so forward, reload and jump requests send
		// -1.
		mLoadSizeTemp = -1;
		if (loadType == LoadType.FORWARD) {
			mLoadingForwardStatus = LoadingStatus.REQUESTING;
			mLoadForwardView.showLoading();
			loadIndex = getLoadForwardIndex();
		} else if (loadType == LoadType.BACKWARD) {
			mLoadingBackwardStatus = LoadingStatus.REQUESTING;
			mLoadBackwardView.showLoading();
			loadIndex = getLoadBackwardIndex();
			mLoadSizeTemp = 10;
		} else {
			// Reload and jump start from cursor 0 and drop the cached author ids so author mode
			// fetches them again.
			mLoadingForwardStatus = LoadingStatus.REQUESTING;
			loadIndex = 0;
			mAuthorPostIds = null;
		}
		mCursorStartTemp = (loadIndex >= 0 ? loadIndex : 0);
		mLoadTypeTemp = loadType;
		// The skip flag is read and cleared together, so it affects exactly one load.
		boolean skipBarInfo = mSkipBarInfoOnce;
		mSkipBarInfoOnce = false;
		// With the banner source the bar info is fetched first; mBarInfoReceived then calls load
		// again with the saved type to fetch the posts.
		if (mDBBarInfo == null && !skipBarInfo
				&& mThreadInfo.getBarId() > 0
				&& mSource == BarConst.Source.SOURCE_SHOW_THREAD_BANNER) {
			GetBarInfoRequest request = new GetBarInfoRequest(mThreadInfo.getBarId());
			mLoadRequestId = request.getId();
			request.start();
		} else if (mThreadInfo.isAuthorOnly()) {
			// The author id list is fetched once and then paged locally by loadAuthorPosts.
			if (mAuthorPostIds == null) {
				GetThreadAuthorPostListRequest request = new GetThreadAuthorPostListRequest(
					mThreadInfo.getThreadId(), mThreadInfo.getAuthorId());
				mAuthorPostIdsReceived.addRequestId(request.getId());
				request.start();
			} else {
				loadAuthorPosts();
			}
		} else {
			// The reply arrives in mPostIdsReceived, which passes it to onPostIdsReceived.
			GetThreadPostListRequest request = new GetThreadPostListRequest(
					mThreadInfo.getThreadId(), mCursorStartTemp, mLoadSizeTemp);
			mPostIdsReceived.addRequestId(request.getId());
			request.start();
		}
	}

	/**
	 * Answers only the request id added in the constructor; it reloads the thread, then refreshes
	 * the like count, the comment count and the bookmark icon.
	 */
	private BTBarEventUISubscriber onGetThreadInfo = new BTBarEventUISubscriber(
			BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

		@Override
		protected void onEventReceiveInUI(IDEvent event) {
			if (event.mSuccess) {
				if(mThreadInfo.getThreadId() == event.mId1) {
					mThreadInfo.forceReload();
					
					mLikeButton.setText(NumberUtils.formatCount(
							BTBarSessionManager.getInstance().getThreadLocalLikeCount(
									mThreadInfo.getThreadId(),
									mThreadInfo.getLiked() == DBBarThreadInfo.LIKED, 
									mThreadInfo.getLikeCount()
							))
					);
					updateLikeCommentCount();
					
					DBBarBookmarkThread bookmark = DatabaseManager.getInstance().getBarBookmarkThreadDao().get(event.mId1);
					mBookmarkImageView.setImageResource((bookmark == null ? R.drawable.btn_forumfavorite_normal : R.drawable.btn_forumfavorite_down));
				}
			}
		}
		
	};
	
	/**
	 * Shows the filled bookmark icon once a save request added by the bookmark click succeeds.
	 */
	BTBarEventUISubscriber onSaveThread = new BTBarEventUISubscriber(
			BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

				@Override
				protected void onEventReceiveInUI(IDEvent event) {
					if (event.mSuccess) {
						mBookmarkImageView.setImageResource(R.drawable.btn_forumfavorite_down);
					}
				}
			};

	/**
	 * Restores the empty bookmark icon once a delete-saved request succeeds.
	 */
	BTBarEventUISubscriber onDeleteSavedThread = new BTBarEventUISubscriber(
			BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

				@Override
				protected void onEventReceiveInUI(IDEvent event) {
					if (event.mSuccess) {
						mBookmarkImageView
								.setImageResource(R.drawable.btn_forumfavorite_normal);
					}
				}
			};

	/**
	 * Accepts floors from 1 to the total only. If the floor is already loaded it just scrolls;
	 * otherwise it starts a JUMP_TO load.
	 */
	final void jumpToFloor(int floorNum, boolean checkCache) {
		if (floorNum <= mThreadInfo.getTotalFloorNum() && floorNum > 0) {
			Logger.info("Jump to floor=" + floorNum + ", checkCache=" + checkCache);
			if (mPostList.size() > 0
					&& mPostList.get(0).getFloorNum() <= floorNum
					&& mPostList.get(mPostList.size() - 1).getFloorNum() >= floorNum) {
				// The loaded range covers the floor, so getPositionForFloorNum cannot return -1
				// here.
				this.m_view.setSelection(getPositionForFloorNum(floorNum));
				updatePostCountText(floorNum);
			} else {
				_displayOp("", false);
				// Starts three floors before the target so some context sits above it; floor 50
				// gives cursor 46, and floor 2 clamps to 0.
				int backIndex = (floorNum - 1) - 3;
				backIndex = backIndex < 0 ? 0 : backIndex;
				mCursorStartTemp = backIndex;
				mLoadingForwardStatus = LoadingStatus.REQUESTING;
				mLoadTypeTemp = LoadType.JUMP_TO;
				mJumpFloorNumTemp = floorNum;
				PostCache postCache = BTBarManager.getInstance().getPostCache(
						mThreadInfo.getThreadId());
				// With a cache hit the page is rebuilt right away from cached ids and no request
				// is sent.
				if (checkCache && postCache != null) {
					mServerPostIdListTemp = postCache.currentPostIds;
					mAuthorPostIds = postCache.allPostIds;
					// A negative cached cursor keeps the current cursor.
					mCursorNewReceived = postCache.cursor < 0 ? mCursorNewReceived : postCache.cursor;
					finishedRequestsUpdateUI(mLoadTypeTemp);
					Logger.debug("Using cache cursor=" + mCursorNewReceived + ", postIds=" + mServerPostIdListTemp);
				} else if (mThreadInfo.isAuthorOnly()) {
					if (mAuthorPostIds == null) {
						GetThreadAuthorPostListRequest request = new GetThreadAuthorPostListRequest(
								mThreadInfo.getThreadId(),
								mThreadInfo.getAuthorId());
						mAuthorPostIdsReceived.addRequestId(request.getId());
						request.start();
					} else {
						loadAuthorPosts();
					}
				} else {
					// Page size -1 for the jump request; onPostIdsReceived later works out the
					// target floor from mCursorStartTemp.
					GetThreadPostListRequest request = new GetThreadPostListRequest(
							mThreadInfo.getThreadId(), backIndex, -1);
					mPostIdsReceived.addRequestId(request.getId());
					request.start();
				}
			}
		}
	}
	
	/**
	 * The initial message is used when nothing is on screen yet, the load-more message otherwise.
	 */
	@Override
	protected String getErrorMsg(boolean isInitial) {
		return (isInitial ? ResourceUtils.getString(R.string.bt_bar_load_posts_failure) : ResourceUtils.getString(R.string.bt_bar_load_more_posts_failure));
	}

	/**
	 * Does nothing while the seek indicator is showing or a jump is in flight, so scroll callbacks
	 * do not overwrite the floor picked by the user.
	 */
	@Override
	protected void onScrollItem(int index) {
		if (mPostList != null && mSeekBarIndicateTextView.getVisibility() != View.VISIBLE) {
			boolean isJumping = (mLoadTypeTemp == LoadType.JUMP_TO
					&& mLoadingForwardStatus == LoadingStatus.REQUESTING);
			if (!isJumping) {
				index = getItemIndexExcludeHeader(index);
				if (mPostList.size() > index) {
					// Uses getPostIndex for the floor shown in the count text and the seek bar.
					int floorNum = mPostList.get(index).getPostIndex();
					updatePostCountText(floorNum);
					updateSeekBarPosition(floorNum);
				}
			}
		}
	}

	/**
	 * Turns a list row into a post index. The header rows are removed, and one more row is removed
	 * when the list starts with the first floor; with one header, row 3 gives 1. The result is
	 * never below 0.
	 */
	private int getItemIndexExcludeHeader(int index) {
		index = index - m_view.getHeaderViewsCount();
		if (mPostList.size() > 1 && mPostList.get(0).isFirstFloor() && index > 0) {
			index--;
		}
		return (index < 0 ? 0 : index);
	}

	/**
	 * Turns a post index into a list row, and index must be within mPostList. The first floor maps
	 * to row 0; when the list starts with it, other posts move past the headers and one more row,
	 * so index 4 with one header gives 6.
	 */
	private int getItemIndexIncludingHeader(int index) {
		int headerCount = (m_view == null ? 0 : m_view.getHeaderViewsCount());
		if (!mPostList.isEmpty()) {
			if (mPostList.get(index).isFirstFloor()) {
				index = 0;
			} else if (mPostList.get(0).isFirstFloor()) {
				index = index + headerCount + 1;
			}
		}
		return index;
	}

	/**
	 * Also records the floor, which onDestroy saves as the last read floor.
	 */
	final void updatePostCountText(int floorNum) {
		mCurrentFloorNum = floorNum;
		String totalString = mThreadInfo.getTotalFloorHumanReadable();
		mPostCountText.setText(Html.fromHtml(ResourceUtils.getFormattedString(R.string.bt_bar_post_count_of_total, floorNum, totalString)));
	}

	/**
	 * Called to build the footer and the comment editor; it stores every footer view and wires its
	 * clicks.
	 */
	@Override
	protected View getBottomView(Context context, ViewGroup root) {
		int layoutId = R.layout.bt_bar_post_bottom_layout;
		View view = LayoutInflater.from(context).inflate(layoutId, root, false);
		mFooterView = (RelativeLayout) view.findViewById(R.id.bar_post_footer);
		mLikeButton = (Button) mFooterView.findViewById(R.id.bar_post_liked);
		mBookmarkImageView = (ImageView) mFooterView
				.findViewById(R.id.bar_post_bookmark);
		mBookmarkImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// A bookmark row in the database means saved, so the click toggles between save
				// and delete; the icon changes only when the matching subscriber sees success.
				DBBarBookmarkThread threadInfo = DatabaseManager
						.getInstance().getBarBookmarkThreadDao()
						.get(mThreadInfo.getThreadId());
				if (threadInfo == null) {
					SaveThreadRequest request = new SaveThreadRequest(
							mThreadInfo.getThreadId(), System.currentTimeMillis());
					onSaveThread.addRequestId(request.getId());
					request.start();
				} else {
					DeleteSavedThreadRequest deleteSavedThreadRequest = new DeleteSavedThreadRequest(
							mThreadInfo.getThreadId());
					onDeleteSavedThread.addRequestId(deleteSavedThreadRequest
							.getId());
					deleteSavedThreadRequest.start();
				}
			}
		});
		mLikeImageView = (ImageView) mFooterView.findViewById(R.id.bt_bar_like_button_left_image);
		mCommentButton = (Button) mFooterView.findViewById(R.id.bar_post_comment);
		mCommentButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				showKeyboard();
			}
		});
		ViewUtils.setOnClickListener(mFooterView, R.id.bar_post_share,
				new OnClickListener() {

					@Override
					public void onClick(View view) {
						// Shares only the thread title as plain text through the system chooser.
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType("text/plain");
						shareIntent.putExtra(Intent.EXTRA_TEXT, mThreadInfo.getTitle());
						getContext().startActivity(Intent.createChooser(shareIntent, null));
					}
				});
		mPostCountText = (TextView) mFooterView
				.findViewById(R.id.bar_post_count);
		mPostCountText.setText("");
		// Tapping the count opens the seek bar; dispatchTouchEvent hides it when a later tap lands
		// outside it and the footer.
		mPostCountText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				mSeekBar.setVisibility(View.VISIBLE);
			}
		});
		mCommentLayout = (RelativeLayout) view
				.findViewById(R.id.bar_comment_edit);
		// Hidden until onShowKeyboard swaps it in for the footer.
		mCommentLayout.setVisibility(View.GONE);
		mCommentEditText = (BTEmojiEditText) view
				.findViewById(R.id.bar_comment_content);
		ImageButton sendButton = (ImageButton) view
				.findViewById(R.id.bar_comment_btn_send);
		sendButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if (mCommentClick != null) {
					mCommentClick.onClickSendButton();
				}
			}
		});
		return view;
	}

	@Override
	protected View getListOverlayView(Context context, ViewGroup root) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.bt_bar_post_seekbar_layout, root, false);
		mSeekBar = (SeekBar) view.findViewById(R.id.seek_bar);
		mSeekBarIndicateTextView = (TextView) view
				.findViewById(R.id.seek_bar_indicate);
		// A fixed range of 1000 steps that getSeekFloorNum and updateSeekBarPosition scale to the
		// thread's floor count.
		mSeekBar.setMax(1000);
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					// Updates only for user drags, so programmatic progress from scrolling leaves
					// the indicator alone.
					mSeekBarIndicateTextView.setText(String.valueOf(getSeekFloorNum(progress)));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				mSeekBarIndicateTextView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				mSeekBarIndicateTextView.setVisibility(View.GONE);
				// The cache is not used, so the page for the chosen floor is requested.
				jumpToFloor(getSeekFloorNum(seekBar.getProgress()), false);
			}
		});
		return view;
	}

	/**
	 * Maps progress 0 to 1000 onto floors 1 to the total, rounding down. With 201 floors, progress
	 * 500 gives 200 * 500 / 1000 + 1 = 101; with 0 floors, progress 1000 gives 0, which
	 * jumpToFloor rejects.
	 */
	final int getSeekFloorNum(int seekBarProgress) {
		return (mThreadInfo.getTotalFloorNum()-1) * seekBarProgress / mSeekBar.getMax() + 1;
	}

	/**
	 * Clamps the floor to 0 through the total, then scales it; floor 50 of 200 gives progress 250,
	 * and a total of 0 gives 0 instead of dividing by zero.
	 */
	private void updateSeekBarPosition(int floorNum) {
		int progress;
		int totalFloorNum = mThreadInfo.getTotalFloorNum();
		if (floorNum < 0) {
			floorNum = 0;
		} else if (floorNum > totalFloorNum) {
			floorNum = totalFloorNum;
		}
		progress = (totalFloorNum > 0 ? mSeekBar.getMax() * floorNum / totalFloorNum : 0);
		mSeekBar.setProgress(progress);
	}

	/**
	 * On a create_like for this thread it restarts the like timer and redraws the button with
	 * animation, reading the stored like flag from a fresh BTBarThreadInfo.
	 */
	private EventHandler mCreateLikeReceived = new EventHandler() {

		@Override
		public void onHandle(String threadToken, Object data) {
			long threadId = (Long) data;
			if (threadId == mThreadInfo.getThreadId()) {
				BTBarThreadInfo threadInfo = new BTBarThreadInfo(mThreadInfo.getBarId(), threadId);
				mLikeTimer.stopTimer();
				mLikeTimer.startTimer();
				boolean liked = threadInfo.getLiked() == DBBarThreadInfo.LIKED;
				boolean isToggled = BTBarSessionManager.getInstance().getThreadLikeToggled(mThreadInfo.getThreadId());
				int realCount = BTBarSessionManager.getInstance().getThreadLocalLikeCount(mThreadInfo.getThreadId(), liked, mThreadInfo.getLikeCount());
				updateLikeButtonUI(!(liked ^ isToggled), liked ? realCount - 1 : realCount + 1, true);
			}
		}
	};

	/**
	 * The data is a post id, and only a thread-level post equal to the first shown post counts. It
	 * restarts the delete-like timer and redraws the like button, building thread info with the
	 * post id in the thread id slot.
	 */
	private EventHandler mDeleteLikeReceived = new EventHandler() {

		@Override
		public void onHandle(String threadToken, Object data) {
			long postId = (Long) data;
			BTBarPostInfo postInfo = new BTBarPostInfo(postId);
			if (!mPostList.isEmpty() && postInfo.isThread()) {
				// if it is the first post of thread, then update thread's liked count
				if (postInfo.getPostId() == mPostList.get(0).getPostId()) {
					BTBarThreadInfo threadInfo = new BTBarThreadInfo(postInfo.getBarId(), postId);
					mDeleteLikeTimer.stopTimer();
					mDeleteLikeTimer.startTimer();
					boolean liked = threadInfo.getLiked() == DBBarThreadInfo.LIKED;
					boolean isToggled = BTBarSessionManager.getInstance().getThreadLikeToggled(mThreadInfo.getThreadId());
					int realCount = BTBarSessionManager.getInstance().getThreadLocalLikeCount(mThreadInfo.getThreadId(), liked, mThreadInfo.getLikeCount());
					updateLikeButtonUI(!(liked ^ isToggled), liked ? realCount - 1 : realCount + 1, true);
				}
			}
		}

	};

	/**
	 * Built with a 10000 argument and a runnable that sends createLikeThread; the like click stops
	 * it before deleting a like.
	 */
	SubmitTimer mLikeTimer = new SubmitTimer(10000, new Runnable() {

		@Override
		public void run() {
			BTBarManager.getInstance().createLikeThread(
					mThreadInfo.getThreadId());
			Logger.debug("Add local list for like post!");
		}
	});

	/**
	 * Counterpart of mLikeTimer that sends deleteLikeThread; the like click stops it before
	 * creating a like.
	 */
	SubmitTimer mDeleteLikeTimer = new SubmitTimer(10000, new Runnable() {

		@Override
		public void run() {
			BTBarManager.getInstance().deleteLikeThread(
					mThreadInfo.getThreadId());
			Logger.debug("Delete local list for like post!");
		}
	});

	/**
	 * Shows the report notice for any reported post in the same bar, even one from another thread.
	 */
	private EventHandler onReport = new EventHandler() {

		@Override
		public void onHandle(String event, Object data) {
			BTBarPostInfo postInfo = new BTBarPostInfo((Long) data);
			if (postInfo.getBarId() == mThreadInfo.getBarId()) {
				_displayAlert(ResourceUtils.getString(R.string.bt_bar_report_post));
			}
		}
	};
	
	/**
	 * Restarted by mDeleteCommentReceived and sends deleteComment for this thread when it runs.
	 */
	SubmitTimer mDeleteCommentTimer = new SubmitTimer(10000, new Runnable() {

		@Override
		public void run() {
			BTBarManager.getInstance().deleteComment(mThreadInfo.getThreadId());
			Logger.debug("Delete local list for deleting comments!");
		}
	});
	
	/**
	 * Closes the view when this thread is deleted.
	 */
	private EventHandler mDeleteThreadReceived = new EventHandler() {

		@Override
		public void onHandle(String event, Object data) {
			long threadId = (Long) data;
			if (mThreadInfo.getThreadId() == threadId) {
				finish();
			}
		}
	};
	
	/**
	 * Reacts only when the deleted comment's post is a thread-level post equal to the first shown
	 * post.
	 */
	private EventHandler mDeleteCommentReceived = new EventHandler() {

		@Override
		public void onHandle(String threadToken, Object data) {
			long postId = (Long) data;
			BTBarPostInfo postInfo = new BTBarPostInfo(postId);
			if (!mPostList.isEmpty() && postInfo.isThread()) {
				if (postInfo.getPostId() == mPostList.get(0).getPostId()) {
					mDeleteCommentTimer.stopTimer();
					mDeleteCommentTimer.startTimer();
				}
			}
		}

	};
	
	/**
	 * Reads the flag from the database instead of the event: deleted runs the delete action,
	 * closed runs the close action, any other flag is ignored.
	 */
	BTBarEventUISubscriber mThreadFlagReceived = new BTBarEventUISubscriber(
			BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

		@Override
		protected void onEventReceiveInUI(IDEvent event) {
			if (event.mSuccess) {
				if (event.mId1 == mThreadInfo.getThreadId()) {
					int flag = DatabaseManager.getInstance().getBarThreadDao()
							.getFlag(event.mId1);
					if (flag == DBBarThreadInfo.FLAG_DELETED) {
						mActionDelegate.performActionDelete();
					} else if (flag == DBBarThreadInfo.FLAG_CLOSED) {
						mActionDelegate.performActionClose();
					}
				}
			}
		}
	};
	
	/**
	 * Answers only the bar-info request that load stored in mLoadRequestId.
	 */
	private BTBarEventUISubscriber mBarInfoReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {

		@Override
		protected void onEventReceiveInUI(IDEvent event) {
			if (mLoadRequestId != null
					&& event.isMatchedRequest(mLoadRequestId)) {
				if (event.mSuccess) {
					DBBarInfo barInfo = DatabaseManager.getInstance()
							.getBarInfoDao().get(mThreadInfo.getBarId());
					if (barInfo != null) {
						// Storing it stops load from asking for the bar info again.
						mDBBarInfo = barInfo;
						mBarNameTextView.setText(mDBBarInfo.getName());
					} else {
						// Even when bar info is missing the post load still goes on. The next load
						// skips the bar-info request once, so it does not repeat.
						_displayAlert("Get bar info not OK! Bar=" + mThreadInfo.getBarId() + ". Thread=" + mThreadInfo.getThreadId());
						mSkipBarInfoOnce = true;
					}
					// Calls load again with the saved type to go on to the post request.
					load(mLoadTypeTemp);
				} else {
					_displayAlert(getErrorMsg(true));
					// Ends the load as a failed reload, since no post request was sent.
					BTBarPostsView.this.finishLoading(LoadType.RELOAD, false);
				}
			}
		}
	};

	/**
	 * Clears and closes the editor, then runs load with JUMP_TO, which starts at cursor 0.
	 */
	private BTBarEventUISubscriber mCreatePostReceived = new BTBarEventUISubscriber(
			BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {

		@Override
		protected void onEventReceiveInUI(IDEvent event) {
			if (event.mSuccess) {
				if (event.mId1 == mThreadInfo.getBarId()
						&& event.mId2 == mThreadInfo.getThreadId()) {
					mCommentEditText.setText("");
					hideKeyboard();
					load(LoadType.JUMP_TO);
				}
			}
		}

	};
	
	private BTBarEventUISubscriber mDeletePostReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {

		@Override
		protected void onEventReceiveInUI(IDEvent event) {
			if (event.mSuccess) {
				if (event.mId1 == mThreadInfo.getBarId() && event.mId2 == mThreadInfo.getThreadId()) {
					// An extra of 1 only finishes a reload on the current list; any other value
					// reloads from the server.
					if (event.mExtra1.intValue() == 1) {
						finishLoading(LoadType.RELOAD);
					} else {
						load(LoadType.RELOAD);
					}
				}
			}
		}
		
	};
 
	/**
	 * Shared by update_admin_received, ban_received and kick_received. The reset and reload are
	 * posted to MainLoop, and the pending checks are cleared before a fresh reload.
	 */
	private BTBarEventFreeSubscriber mMemberInfoChanged = new BTBarEventFreeSubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {

		@Override
		protected void onEventReceive(IDEvent event) {
			if (event.mSuccess) {
				MainLoop.getInstance().post(new Runnable() {

					@Override
					public void run() {
						mForceCheck = 0;
						mFullCheckPostId = 0;
						mFullStickyRequestId = null;
						mFullCheckRequestId = null;
						mThreadInfo.setLastReadJustNow();
						load(LoadType.RELOAD);
					}
				});
			}
		}

	};

	/**
	 * Ignores replies for other threads. A failure shows the initial message only when the list is
	 * empty and ends the load as failed.
	 */
	BTBarEventFreeSubscriber mPostIdsReceived = new BTBarEventFreeSubscriber(
			BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

		@Override
		protected void onEventReceive(IDEvent event) {
			if (event.mId1 == mThreadInfo.getThreadId()) {
				if (event.mSuccess) {
					onPostIdsReceived((ThreadPostListEvent) event);
				} else {
					_displayAlert(getErrorMsg(mPostList.isEmpty()));
					finishLoading(mLoadTypeTemp, false);
				}
			}
		}

	};

	/**
	 * Keeps the author's ids in server order, then pages them with loadAuthorPosts; a failure ends
	 * the load the same way as mPostIdsReceived.
	 */
	private BTBarEventUISubscriber mAuthorPostIdsReceived = new BTBarEventUISubscriber(
			BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

		@Override
		protected void onEventReceiveInUI(IDEvent event) {
			if (event.mSuccess) {
				ThreadPostListEvent casted = (ThreadPostListEvent) event;
				// Sized to the reply, so an empty reply leaves an empty list instead of null and
				// the next load does not fetch again.
				mAuthorPostIds = new ArrayList<Long>(casted.mPostInfos.size());
				for (PostInfo postInfo : casted.mPostInfos) {
					mAuthorPostIds.add(postInfo.postid);
				}
				loadAuthorPosts();
			} else {
				_displayAlert(getErrorMsg(mPostList.isEmpty()));
				finishLoading(mLoadTypeTemp, false);
			}
		}

	};

	/**
	 * Handles two requests for this thread: a page load, which builds the page on success, and a
	 * forced post check, which only reports a failure.
	 */
	private BTBarEventFreeSubscriber mThreadPostInfoReceived = new BTBarEventFreeSubscriber(
			BTBarSubscriberCommon.OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID) {

		@Override
		protected void onEventReceive(IDEvent event) {
			if (mThreadInfo.getThreadId() == event.mId1) {
				if (mLoadRequestId != null
						&& event.isMatchedRequest(mLoadRequestId)) {
					if (event.mSuccess) {
						finishedRequestsUpdateUI(mLoadTypeTemp);
					} else {
						_displayAlert(getErrorMsg(mPostList.isEmpty()));
						finishLoading(mLoadTypeTemp, false);
					}
				} else if (mFullCheckRequestId != null
						&& event.isMatchedRequest(mFullCheckRequestId)) {
					if (!event.mSuccess) {
						_displayAlert(ResourceUtils.getString(
								R.string.bt_bar_error_message_post_is_deleted));
					}
				}
			}
		}

	};

	/**
	 * The data is an int array of post ids. Each shown post whose id matches is replaced by a new
	 * BTBarPostInfo, so it is read again; then the list is refreshed.
	 */
	private EventHandler mUpdatePostInfoReceived = new EventHandler() {

		@Override
		public void onHandle(String token, Object data) {
			int[] content = (int[]) data;
			int size = content.length;
			for (int i = 0; i < mPostList.size(); i++) {
				BTBarPostInfo postInfo = mPostList.get(i);
				for (int j = 0; j < size; j++) {
					if (postInfo.getPostId() == content[j]) {
						mPostList.set(i, new BTBarPostInfo(postInfo.
								getPostId()));
					}
				}
			}
			finishLoading(mLoadTypeTemp);
		}

	};

	/**
	 * Closes the view when the bar it belongs to is removed.
	 */
	private EventHandler mBarIsRemovedDetected = new EventHandler() {

		@Override
		public void onHandle(String token, Object data) {
			if (mThreadInfo.getBarId() == (Integer) data) {
				finish();
			}
		}

	};

	/**
	 * Expects an IDEvent and closes the view for this thread; finishedRequestsUpdateUI fires this
	 * same event after a failed reload.
	 */
	private EventHandler mThreadRemovedDetected = new EventHandler() {

		@Override
		public void onHandle(String token, Object data) {
			if (data instanceof IDEvent && ((IDEvent) data).mThreadId == mThreadInfo.getThreadId()) {
				finish();
			}
		}

	};

	/**
	 * objects[0] holds the thread id and objects[1] the post id. A thread-level post closes the
	 * view, any other post is removed from the list.
	 */
	private MultiEventHandler mPostRemovedDetected = new MultiEventHandler() {

		@Override
		public void onHandle(String token, Object[] objects) {
			BTBarPostInfo postInfo = new BTBarPostInfo((Long) objects[1]);
			if ((Long) objects[0] == mThreadInfo.getThreadId()) {
				if (postInfo.isThread()) {
					finish();
				} else {
					deletePost(postInfo.getPostId());
					finishLoading(mLoadTypeTemp);
				}
			}
		}

	};

	/**
	 * Runs the delegate's mark-editor action for this thread only.
	 */
	private EventHandler mMarkEditorRequest = new EventHandler() {

		@Override
		public void onHandle(String token, Object data) {
			long id = (Long) data;
			if (mThreadInfo.getThreadId() == id) {
				mActionDelegate.performActionMarkEditor();
			}
		}
	};

	private EventHandler mMarkStickyRequest = new EventHandler() {

		@Override
		public void onHandle(String token, Object data) {
			long id = (Long) data;
			if (mThreadInfo.getThreadId() == id) {
				mActionDelegate.performActionMarkStickyOrUnmark();
			}
		}
	};

	private EventHandler mMarkFullStickyRequest = new EventHandler() {

		@Override
		public void onHandle(String token, Object data) {
			long id = (Long) data;
			if (mThreadInfo.getThreadId() == id) {
				mActionDelegate.performActionMarkFullStickyOrUnmark();
			}
		}
	};

	/**
	 * Only a click for this bar and thread resets the editor, sets its hint, records where send
	 * goes and opens the keyboard.
	 */
	private EventHandler mNewCommentClicked = new EventHandler() {

		@Override
		public void onHandle(String token, Object data) {
			NewCommentClick newCommentClick = (NewCommentClick) data;
			if (newCommentClick != null
					&& mThreadInfo.getBarId() == newCommentClick.getBarId()
					&& mThreadInfo.getThreadId() == newCommentClick.getThreadId()) {
				mCommentEditText.setText("");
				mCommentEditText.setHint(newCommentClick.getHint());
				mCommentClick = newCommentClick;
				showKeyboard();
			}
		}

	};
	
	/**
	 * After a successful like the thread info is requested again; the flag follows whether the
	 * thread needs a server refresh.
	 */
	private EventHandler mLikeThreadSuccess = new EventHandler() {

		@Override
		public void onHandle(String token, Object data) {
			if (mThreadInfo.isNeedRequestFromServer()) {
				new GetThreadInfoRequest(true, mThreadInfo.getThreadId()).start();
			} else {
				new GetThreadInfoRequest(false, mThreadInfo.getThreadId()).start();
			}
		}
	};

	/**
	 * Registers the comment handlers and the action delegate while shown, handles a pending forced
	 * check once, then redraws likes and counts from freshly reloaded thread data.
	 */
	@Override
	public void onShowView() {
		EventBus2.getInstance().register("new_comment", mNewCommentClicked);
		register("create_comment", mCreateCommentReceived, BusType.DEFAULT);
		if (mActionDelegate != null) {
			mActionDelegate.register();
		}
		Intent intent = getActivity().getIntent();
		if (intent != null) {
			// 1 checks the thread, 2 checks the post from the post_id extra; any other value does
			// nothing.
			switch (mForceCheck) {
				case 1:
					forceCheckThread(mThreadInfo);
					break;
				case 2:
					long postId = intent.getLongExtra("post_id", 0);
					if (postId > 0) {
						forceCheckPost(mThreadInfo.getBarId(), mThreadInfo.getThreadId(), postId);
					}
					break;
			}
			// Cleared so that showing the view again does not repeat the check.
			mForceCheck = 0;
		}
		mThreadInfo.forceReload();
		updateLikeCommentCount();
		boolean liked = mThreadInfo.getLiked() == DBBarThreadInfo.LIKED;
		boolean isToggled = BTBarSessionManager.getInstance().getThreadLikeToggled(mThreadInfo.getThreadId());
		int realCount = BTBarSessionManager.getInstance().getThreadLocalLikeCount(mThreadInfo.getThreadId(), liked, mThreadInfo.getLikeCount());
		// Shows the effective state (stored XOR toggle) without animation, unlike a click.
		updateLikeButtonUI(liked ^ isToggled, realCount, false);
		super.onShowView();
	}

	/**
	 * Sets the bookmark icon and jumps to the opening floor with the cache allowed. A post_floor
	 * of 1, which is also the default, falls back to the last read floor, never below 1.
	 */
	@Override
	protected void onShowViewFirstTime() {
		super.onShowViewFirstTime();
		DBBarBookmarkThread threadInfo = DatabaseManager.getInstance()
				.getBarBookmarkThreadDao().get(mThreadInfo.getThreadId());
		mBookmarkImageView.setImageResource(threadInfo == null ? R.drawable.btn_forumfavorite_normal : R.drawable.btn_forumfavorite_down);
		int floorNum = getActivity().getIntent().getIntExtra("post_floor", 1);
		if (floorNum == 1) {
			floorNum = Math.max(1, mThreadInfo.getLastReadFloorNum());
		}
		jumpToFloor(floorNum, true);
	}

	/**
	 * Undoes the registrations made in onShowView and records the read time.
	 */
	@Override
	public void onHideView() {
		super.onHideView();
		EventBus2.getInstance().unregister("new_comment", mNewCommentClicked);
		unregister("create_comment", mCreateCommentReceived, BusType.DEFAULT);
		if (mActionDelegate != null) {
			mActionDelegate.unregister();
		}
		mThreadInfo.setLastReadJustNow();
	}

	/**
	 * While the comment editor is open, a press outside it closes the keyboard and is consumed so
	 * it does not reach the list. While the seek bar is open, a press outside both seek bar and
	 * footer hides the bar but still goes on.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mCommentLayout.getVisibility() == View.VISIBLE) {
			if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
				int[] coordinate = new int[2];
				mCommentLayout.getLocationOnScreen(coordinate);
				float touchX = ev.getRawX();
				float touchY = ev.getRawY();
				if (touchX < coordinate[0] || touchX > coordinate[0] + mCommentLayout.getWidth()
						|| touchY < coordinate[1] || touchY > coordinate[1] + mCommentLayout.getHeight()) {
					// out of bounds
					mCommentLayout.post(new Runnable() {

						@Override
						public void run() {
							// Posted so the keyboard closes after the current touch dispatch ends.
							onHideKeyboard();
						}
					});
					return true;
				}
			}
		} else if (mSeekBar.getVisibility() == View.VISIBLE) {
			if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
				float x = ev.getRawX();
				float y = ev.getRawY();
				// on seek bar?
				int[] positions = new int[2];
				mSeekBar.getLocationOnScreen(positions);
				// Strict comparisons here, so a press exactly on the edge counts as outside; the
				// editor check above counts edges as inside.
				boolean onSeekBar = (positions[0] < x && x < positions[0]
						+ mSeekBar.getWidth() && positions[1] < y && y < positions[1] + mSeekBar.getHeight());
				positions = new int[2];
				mFooterView.getLocationOnScreen(positions);
				boolean onFooter = (positions[0] < x && x < positions[0]
						+ mFooterView.getWidth() && positions[1] < y && y < positions[1] + mFooterView.getHeight());
				if (!onSeekBar && !onFooter) {
					mSeekBar.setVisibility(View.GONE);
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * The footer swap runs now, while focus is requested 50 ms later on MainLoop, after the editor
	 * has been made visible.
	 */
	final void showKeyboard() {
		MainLoop.getInstance().postDelayed(new Runnable() {

			@Override
			public void run() {
				mCommentEditText.requestFocus();
			}
		}, 50);
		onShowKeyboard();
	}

	public void hideKeyboard() {
		KeyboardUtils.hideKeyboard(mCommentEditText);
		onHideKeyboard();
	}

	/**
	 * Set in the constructor and cleared in onDestroy; the show and hide paths check for null.
	 */
	private BTBarActionDelegate mActionDelegate;

	/**
	 * Icon and count change together, and the bounce plays only on the liked state when asked.
	 */
	final void updateLikeButtonUI(boolean isLiked, int likeCount, boolean shouldPlayAnimation) {
		if (isLiked) {
			mLikeImageView.setImageResource(R.drawable.tab_bar_like_icon_selected);
			if (shouldPlayAnimation) {
				Animation bounceAnimation = AnimationUtils.loadAnimation(
						getContext(),
						R.anim.like_bounce);
				mLikeImageView.startAnimation(bounceAnimation);
			}
		} else {
			mLikeImageView.setImageResource(R.drawable.tab_bar_like_icon);
		}
		mLikeButton.setText(NumberUtils.formatCount(likeCount));
	}
	
	/**
	 * Puts the thread's total floor count on the comment button; it does nothing before
	 * mThreadInfo exists.
	 */
	final void updateLikeCommentCount() {
		if (mThreadInfo != null) {
			BTBarSessionManager.getInstance().getThreadLocalLikeCount(mThreadInfo.getThreadId(),
					mThreadInfo.getLiked() == DBBarThreadInfo.LIKED, mThreadInfo.getLikeCount());
			mCommentButton.setText(mThreadInfo.getTotalFloorHumanReadable());
		}
	}

	/**
	 * Asks BTBarCache which of the ids still need member info and requests only those; with none,
	 * or with null or empty input, the page is finished directly.
	 */
	final void requestMemberInfo(HashSet<Integer> userIds) {
		if (userIds != null && userIds.size() > 0) {
			int barId = mThreadInfo.getBarId();
			HashSet<Integer> fIds = BTBarCache.getInstance().batchCheckMemberInfo(barId,
					userIds);
			if (fIds.size() > 0) {
				GetMemberInfoRequest request = new GetMemberInfoRequest(
						mThreadInfo.getBarId(), fIds);
				mMemberInfoReceived.addRequestId(request.getId());
				request.start();
			} else {
				finishedRequestsUpdateUI(mLoadTypeTemp);
			}
		} else {
			finishedRequestsUpdateUI(mLoadTypeTemp);
		}
	}

	/**
	 * On success member info is requested for mUserFullIdList; on failure the page finishes
	 * without it.
	 */
	BTBarEventFreeSubscriber mUserInfoListSubscriber = new BTBarEventFreeSubscriber(
			BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

		@Override
		protected void onEventReceive(IDEvent event) {
			if (event.mSuccess) {
				requestMemberInfo(mUserFullIdList);
			} else {
				finishedRequestsUpdateUI(mLoadTypeTemp);
			}
		}

	};

	/**
	 * Listens to multiple request ids, so any tracked member-info reply finishes the page, with
	 * the list marked failed on error.
	 */
	private BTBarEventFreeSubscriber mMemberInfoReceived = new BTBarEventFreeSubscriber(
			BTBarSubscriberCommon.OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID) {

		@Override
		protected void onEventReceive(IDEvent event) {
			if (event.mSuccess) {
				finishedRequestsUpdateUI(mLoadTypeTemp);
			} else {
				finishLoading(mLoadTypeTemp, false);
				_displayAlert(getErrorMsg(mPostList.isEmpty()));
			}
		}

	};

	/**
	 * Reloads the thread and redraws the like and comment counts when this thread's like status
	 * arrives.
	 */
	private BTBarEventUISubscriber mThreadIsLikedReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID) {

		@Override
		protected void onEventReceiveInUI(IDEvent event) {
			if (event.mSuccess) {
				if (event.mId1 == mThreadInfo.getThreadId()) {
					mThreadInfo.forceReload();
					mLikeButton.setText(NumberUtils.formatCount(BTBarSessionManager.getInstance().getThreadLocalLikeCount(
							mThreadInfo.getThreadId(),
							mThreadInfo.getLiked() == DBBarThreadInfo.LIKED, 
							mThreadInfo.getLikeCount()
					)));
					updateLikeCommentCount();
				}
			}
		}

	};

	/**
	 * Takes a page of post ids from the server. It sends one batched request for posts missing or
	 * stale in the local database, or finishes at once when all are current.
	 */
	final void onPostIdsReceived(ThreadPostListEvent event) {
		// A thread post list reply means normal paging, so any cached author ids are dropped.
		mAuthorPostIds = null;
		List<Long> postIds = new ArrayList<Long>();
		for (PostInfo postInfo : event.mPostInfos) {
			postIds.add(postInfo.postid);
		}
		if (event.mPostInfos.isEmpty()) {
			// A jump keeps its previous ids and cursor, so an empty reply does not erase them.
			if (mLoadTypeTemp != LoadType.JUMP_TO) {
				mServerPostIdListTemp = postIds;
				mCursorNewReceived = event.mCursorStart;
			}
			// Mirrors jumpToFloor's cursor minus one minus three; cursor 46 gives floor 50.
			int targetFloor = mCursorStartTemp + 1 + 3;
			// When the loaded posts reach the target, the first post at or past it whose
			// predecessor is below is chosen; index 0 is never chosen. Otherwise the last loaded
			// floor is used.
			if (mPostList.isEmpty() || mPostList.get(mPostList.size() - 1).getFloorNum() >= targetFloor) {
				for (int i = mPostList.size() - 1; i > 0; i--) {
					int floorNum = mPostList.get(i).getFloorNum();
					if (floorNum >= targetFloor && mPostList.get(i - 1).getFloorNum() < targetFloor) {
						mJumpFloorNumTemp = floorNum;
						break;
					}
				}
			} else {
				mJumpFloorNumTemp = mPostList.get(mPostList.size() - 1).getFloorNum();
			}
			finishedRequestsUpdateUI(mLoadTypeTemp);
		} else {
			List<RequestObject> requestObjects = new ArrayList<RequestObject>();
			HashMap<Long, DBBarPostInfo> dbPosts = DatabaseManager.getInstance().getBarPostDao().get(postIds);
			int initialTime = GetPostInfoRequest.INITIAL_REQUEST_TIME;
			for (PostInfo postInfo : event.mPostInfos) {
				long postId = postInfo.postid;
				DBBarPostInfo dbPost;
				// Looks up all ids in one database call and handles each post on its own.
				if (dbPosts.containsKey(postId)) {
					dbPost = dbPosts.get(postId);
				} else {
					dbPost = null;
				}
				if (dbPost == null) {
					// Missing locally, so it is requested with the initial times.
					requestObjects.add(new RequestObject(initialTime, initialTime, postId));
					continue;
				}
				if (dbPost.isNeedRequestFromServer()) {
					// Stale posts send IGNORE_TIME when the server's update time equals the stored
					// one, otherwise the stored update time; posts that need no refresh are
					// skipped.
					int updateTime = postInfo.updatetime != null && postInfo.updatetime.intValue() == dbPost.getUpdateTime()
							? GetPostInfoRequest.IGNORE_TIME : dbPost.getUpdateTime();
					requestObjects.add(new RequestObject(updateTime, dbPost.getStatTime(), postId));
				}
			}
			mServerPostIdListTemp = postIds;
			mCursorNewReceived = event.mCursorStart;
			BTBarManager.getInstance()
					.putPostCache(mThreadInfo.getThreadId(), mServerPostIdListTemp, null, mCursorNewReceived);
			if (requestObjects.isEmpty()) {
				// Nothing to fetch, so the page is built from the database now.
				finishedRequestsUpdateUI(mLoadTypeTemp);
			} else {
				GetPostInfoRequest request = new GetPostInfoRequest(mThreadInfo.getThreadId(), requestObjects);
				// Stored so mThreadPostInfoReceived builds the page when this reply arrives.
				mLoadRequestId = request.getId();
				mThreadPostInfoReceived.addRequestId(mLoadRequestId);
				request.start();
			}
		}
	}

	/**
	 * Pages 20 ids at a time through mAuthorPostIds, caches the slice and requests the posts.
	 */
	final void loadAuthorPosts() {
		int start;
		int end;
		if (mLoadTypeTemp != LoadType.BACKWARD) {
			// Forward and jump continue after the last shown post, and reload starts at 0. With 45
			// ids and the last shown post at index 19, this gives 20 to 40; a post not found gives
			// indexOf -1 and start 0.
			if (!CollectionUtils.isEmpty(mPostList) && mLoadTypeTemp != LoadType.RELOAD) {
				start = mAuthorPostIds.indexOf(mPostList.get(mPostList.size() - 1).getPostId()) + 1;
			} else {
				start = 0;
			}
			end = Math.min(start + 20, mAuthorPostIds.size());
		} else {
			if (CollectionUtils.isEmpty(mPostList)) {
				end = 0;
			} else {
				// Backward ends before the first shown post and starts up to 20 earlier, clamped
				// at 0.
				end = mAuthorPostIds.indexOf(mPostList.get(0).getPostId());
			}
			start = Math.max(0, end - 20);
		}
		// subList is a view into mAuthorPostIds, not a copy.
		mServerPostIdListTemp = mAuthorPostIds.subList(start, end);
		if (!mServerPostIdListTemp.isEmpty()) {
			BTBarManager.getInstance()
					.putPostCache(mThreadInfo.getThreadId(), mServerPostIdListTemp, mAuthorPostIds, end);
		}
		// Sent even for an empty slice; its reply in mThreadPostInfoReceived finishes the load.
		GetPostInfoRequest request = GetPostInfoRequest.build(mThreadInfo.getThreadId(), mServerPostIdListTemp);
		mLoadRequestId = request.getId();
		mThreadPostInfoReceived.addRequestId(mLoadRequestId);
		request.start();
	}

	/**
	 * Turns mServerPostIdListTemp into posts, updates the list and the loading states, and sets
	 * the scroll position. List changes are posted to MainLoop, while the states are set right
	 * away.
	 */
	final void finishedRequestsUpdateUI(LoadType loadType) {
		List<Long> postIds = mServerPostIdListTemp;
		if (loadType == LoadType.BACKWARD) {
			// Moves the backward cursor 10 floors up for the next backward load.
			mBackwardIndex-=10;
			// The count text floor is saved and written back after the prepend, so it does not
			// jump.
			int oldTopFloor = mCurrentFloorNum;
			// A cursor at zero or below means the top has been reached.
			if (mCursorStartTemp <= 0) {
				mLoadingBackwardStatus = LoadingStatus.END;
				MainLoop.getInstance().post(new Runnable() {

					@Override
					public void run() {
						mLoadBackwardView.showEndText();
					}
				});
			} else {
				mLoadingBackwardStatus = LoadingStatus.NORMAL;
			}
			if (postIds != null) {
				final List<BTBarPostInfo> loadedPosts = new ArrayList<BTBarPostInfo>(postIds.size());
				// Keeps ids below the first shown id and stops at the first that is not, so the
				// ids must come in ascending order. With an empty list the bound is 0, and no id
				// passes.
				long firstPostId = mPostList.size() > 0 ? mPostList.get(0).getPostId() : 0;
				for (Long postId : postIds) {
					if (postId >= firstPostId) {
						break;
					}
					loadedPosts.add(new BTBarPostInfo(postId));
				}
				MainLoop.getInstance().post(new Runnable() {

					@Override
					public void run() {
						// Remembers the first visible post and the top offset of the first child,
						// and later restores them at that post's new index so the screen stays in
						// place.
						int beforeFirstPosition = m_view.getFirstVisiblePosition();
						BTBarPostInfo firstVisibleItem = null;
						int firstVisibleItemOffset = 0;
						if (mPostList.size() > beforeFirstPosition) {
							firstVisibleItem = mPostList.get(beforeFirstPosition);
						}
						// Prepends so the list stays in floor order.
						mPostList.addAll(0, loadedPosts);
						m_host.onSync(mPostList);
						mLoadBackwardView.finishLoading(LoadingStatus.NORMAL, LoadType.BACKWARD);
						if (firstVisibleItem != null) {
							for (int i = 0; i < mPostList.size(); i++) {
								if (mPostList.get(i).getPostId() == firstVisibleItem.getPostId()) {
									beforeFirstPosition = i;
									break;
								}
							}
							View childView = m_view.getChildAt(0);
							firstVisibleItemOffset = childView == null ? 0 : childView.getTop();
							m_view.clearFocus();
							m_view.setSelectionFromTop(getItemIndexIncludingHeader(beforeFirstPosition), firstVisibleItemOffset);
						}
					}
				});
			}
			onFinishLoading(mLoadingBackwardStatus, loadType);
			MainLoop.getInstance().post(new Runnable() {

				@Override
				public void run() {
					updatePostCountText(oldTopFloor);
				}
			});
		} else {
			if (postIds != null) {
				mLoadingForwardStatus = LoadingStatus.NORMAL;
				final List<BTBarPostInfo> loadedPosts = new ArrayList<BTBarPostInfo>(postIds.size());
				for (int i=0; i<postIds.size(); i++) {
					loadedPosts.add(new BTBarPostInfo(postIds.get(i)));
				}
				// The new first floor becomes the backward cursor for later upward paging.
				if (isJumpOrReload(loadType) && loadedPosts.size() > 0) {
					mBackwardIndex = loadedPosts.get(0).getFloorNum();
				}
				MainLoop.getInstance().post(new Runnable() {

					@Override
					public void run() {
						// Jump and reload replace the list; a forward load appends.
						if (isJumpOrReload(loadType)) {
							mPostList = new ArrayList<BTBarPostInfo>(loadedPosts);
						} else {
							mPostList.addAll(loadedPosts);
						}
						m_host.onSync(mPostList);
						if (loadType == LoadType.RELOAD) {
							int position = 0;
							// When the list starts with the first floor a reload selects row 1,
							// otherwise row 0.
							if (!mPostList.isEmpty() && mPostList.get(0).isFirstFloor()) {
								position++;
							}
							m_view.setSelection(position);
						} else if (loadType == LoadType.JUMP_TO) {
							m_view.setSelection(getPositionForFloorNum(mJumpFloorNumTemp));
							updatePostCountText(mJumpFloorNumTemp);
						}
					}
				});
				// A reload that is empty or does not start at post index 1 resets the thread's
				// update time, requests its info again and fires thread_removed_detected, which
				// closes this view through mThreadRemovedDetected.
				if (mLoadTypeTemp == LoadType.RELOAD && (
					loadedPosts.size() <= 0
					|| loadedPosts.get(0).getPostIndex() != 1)) {
					BTBarSessionManager.getInstance().putThreadLastUpdateTime(
						Collections.singletonList(mThreadInfo.getThreadId()), 0
					);
					GetThreadInfoRequest request = new GetThreadInfoRequest(
							GetThreadInfoRequest.buildRequest(
									Collections.singletonList(mThreadInfo.getThreadId())
							));
					request.start();
					EventBus2.fire(
							"thread_removed_detected",
							new IDEvent(mThreadInfo.getBarId(),
									mThreadInfo.getThreadId(), -1L),
							BusType.DEFAULT);
				}
			} else {
				// No page arrived, so forward paging ends, and jump or reload still take the
				// backward cursor from the shown list.
				if (isJumpOrReload(loadType) && mPostList.size() > 0) {
					mBackwardIndex = mPostList.get(0).getFloorNum();
				}
				mLoadingForwardStatus = LoadingStatus.END;
			}
			// A negative server cursor means no later pages.
			if (mCursorNewReceived < 0) {
				mLoadingForwardStatus = LoadingStatus.END;
			}
			// A reload starts at the top, so upward paging ends at once.
			if (loadType == LoadType.RELOAD) {
				mLoadingBackwardStatus = LoadingStatus.END;
				MainLoop.getInstance().post(new Runnable() {

					@Override
					public void run() {
						mLoadBackwardView.showEndText();
					}
				});
			}
			onFinishLoading(mLoadingForwardStatus, loadType);
			if (loadType == LoadType.JUMP_TO) {
				// After a jump, upward paging is open only when the cursor is above 0; the forward
				// end text is always shown.
				if (mCursorStartTemp > 0) {
					mLoadingBackwardStatus = LoadingStatus.NORMAL;
					MainLoop.getInstance().post(new Runnable() {
	
						@Override
						public void run() {
							mLoadBackwardView.finishLoading(LoadingStatus.NORMAL, LoadType.BACKWARD);
						}
					});
				} else {
					mLoadingBackwardStatus = LoadingStatus.END;
					MainLoop.getInstance().post(new Runnable() {
			
						@Override
						public void run() {
							mLoadBackwardView.showEndText();
						}
					});
				}
				MainLoop.getInstance().post(new Runnable() {

					@Override
					public void run() {
						mLoadForwardView.showEndText();
					}
				});
			}
		}
	}

	/**
	 * Both replace the list instead of extending it.
	 */
	final boolean isJumpOrReload(LoadType loadType) {
		return loadType == LoadType.RELOAD
				|| loadType == LoadType.JUMP_TO;
	}

	/**
	 * Registered only while the view is shown. A new comment in this thread clears the bar info
	 * and runs load with JUMP_TO, so with the banner source the bar info is fetched again first.
	 */
	BTBarEventUISubscriber mCreateCommentReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

		@Override
		protected void onEventReceiveInUI(IDEvent event) {
			if (event.mSuccess) {
				BTBarPostInfo post = new BTBarPostInfo(event.mExtra1.longValue());
				if (post.getBarId() == mThreadInfo.getBarId() && post.getThreadId() == mThreadInfo.getThreadId()) {
					mDBBarInfo = null;
					load(LoadType.JUMP_TO);
				}
			}
		}
		
	};

	/**
	 * Each key and handler pair here is removed again in onFreeBBNotification; mMemberInfoChanged
	 * is registered under three keys.
	 */
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		register("create_like", mCreateLikeReceived, BusType.DEFAULT);
		register("delete_like_received", mDeleteLikeReceived, BusType.DEFAULT);
		register("delete_comment_received", mDeleteCommentReceived, BusType.DEFAULT);
		register("update_admin_received",
				mMemberInfoChanged, BusType.DEFAULT);
		register("like_thread_clicked_success", mLikeThreadSuccess, BusType.DEFAULT);
		register("ban_received", mMemberInfoChanged, BusType.DEFAULT);
		register("delete_post_received", mDeletePostReceived, BusType.DEFAULT);
		register("delete_thread_received", mDeleteThreadReceived, BusType.DEFAULT);
		register("create_post_received", mCreatePostReceived, BusType.DEFAULT);
		register("mark_editor_request", mMarkEditorRequest, BusType.DEFAULT);
		register("mark_sticky_request", mMarkStickyRequest, BusType.DEFAULT);
		register("mark_full_sticky_request",
				mMarkFullStickyRequest, BusType.DEFAULT);
		register("kick_received",
				mMemberInfoChanged, BusType.DEFAULT);
		register("update_post_info_received",
				mUpdatePostInfoReceived, BusType.DEFAULT);
		register("user_info_list",
				mUserInfoListSubscriber, BusType.DEFAULT);
		register("bar_removed_detected", mBarIsRemovedDetected, BusType.DEFAULT);
		register("thread_removed_detected", mThreadRemovedDetected, BusType.DEFAULT);
		register("post_is_removed_detected", mPostRemovedDetected, BusType.DEFAULT);
		register("get_thread_post_list_received",
				mPostIdsReceived, BusType.DEFAULT);
		register("get_thread_author_post_list_received",
				mAuthorPostIdsReceived, BusType.DEFAULT);
		register("get_thread_post_list_or_info_received",
				mThreadPostInfoReceived, BusType.DEFAULT);
		register("get_member_info_received",
				mMemberInfoReceived, BusType.DEFAULT);
		register("report_received", onReport, BusType.DEFAULT);
		register("bar_is_liked_received",
				mThreadIsLikedReceived, BusType.DEFAULT);
		register("update_thread_flag_received", mThreadFlagReceived, BusType.DEFAULT);
		register("get_bar_info_received",
				mBarInfoReceived, BusType.DEFAULT);
		register("get_threads_info_received", this.onGetThreadInfo, BusType.DEFAULT);
		register("user_save_thread_received", this.onSaveThread, BusType.DEFAULT);
		register("user_delete_saved_thread_received", this.onDeleteSavedThread, BusType.DEFAULT);
		register("author_only_click", mAuthorOnlyClicked, BusType.DEFAULT);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		unregister("create_like", mCreateLikeReceived, BusType.DEFAULT);
		unregister("delete_like_received", mDeleteLikeReceived, BusType.DEFAULT);
		unregister("delete_comment_received", mDeleteCommentReceived, BusType.DEFAULT);
		unregister("update_admin_received",
				mMemberInfoChanged, BusType.DEFAULT);
		unregister("like_thread_clicked_success", mLikeThreadSuccess, BusType.DEFAULT);
		unregister("ban_received", mMemberInfoChanged, BusType.DEFAULT);
		unregister("delete_post_received", mDeletePostReceived, BusType.DEFAULT);
		unregister("delete_thread_received", mDeleteThreadReceived, BusType.DEFAULT);
		unregister("create_post_received", mCreatePostReceived, BusType.DEFAULT);
		unregister("mark_editor_request", mMarkEditorRequest, BusType.DEFAULT);
		unregister("mark_sticky_request", mMarkStickyRequest, BusType.DEFAULT);
		unregister("mark_full_sticky_request",
				mMarkFullStickyRequest, BusType.DEFAULT);
		unregister("kick_received",
				mMemberInfoChanged, BusType.DEFAULT);
		unregister("update_post_info_received",
				mUpdatePostInfoReceived, BusType.DEFAULT);
		unregister("user_info_list",
				mUserInfoListSubscriber, BusType.DEFAULT);
		unregister("bar_removed_detected", mBarIsRemovedDetected, BusType.DEFAULT);
		unregister("thread_removed_detected", mThreadRemovedDetected, BusType.DEFAULT);
		unregister("post_is_removed_detected", mPostRemovedDetected, BusType.DEFAULT);
		unregister("get_thread_post_list_received",
				mPostIdsReceived, BusType.DEFAULT);
		unregister("get_thread_author_post_list_received",
				mAuthorPostIdsReceived, BusType.DEFAULT);
		unregister("get_thread_post_list_or_info_received",
				mThreadPostInfoReceived, BusType.DEFAULT);
		unregister("get_member_info_received",
				mMemberInfoReceived, BusType.DEFAULT);
		unregister("report_received", onReport, BusType.DEFAULT);
		unregister("bar_is_liked_received",
				mThreadIsLikedReceived, BusType.DEFAULT);
		unregister("update_thread_flag_received", mThreadFlagReceived, BusType.DEFAULT);
		unregister("get_bar_info_received",
				mBarInfoReceived, BusType.DEFAULT);
		unregister("get_threads_info_received", this.onGetThreadInfo, BusType.DEFAULT);
		unregister("user_save_thread_received", this.onSaveThread, BusType.DEFAULT);
		unregister("user_delete_saved_thread_received", this.onDeleteSavedThread, BusType.DEFAULT);
		// Registered and unregistered with DEFAULT scope.
		unregister("author_only_click", mAuthorOnlyClicked, BusType.DEFAULT);
	}

	/**
	 * Builds a new list of bar, thread and post ids in shown order, and returns an empty list when
	 * mPostList is null.
	 */
	@Override
	public List<ObjectId> getBarThreadPostIdList() {
		List<ObjectId> postIdList;
		if (mPostList == null) {
			postIdList = new ArrayList<ObjectId>(0);
		} else {
			postIdList = new ArrayList<ObjectId>(mPostList.size());
			for (int i = 0; i < mPostList.size(); i++) {
				BTBarPostInfo postInfo = mPostList.get(i);
				postIdList.add(new ObjectId(postInfo.getBarId(), postInfo.getThreadId(), postInfo.getPostId()));
			}
		}
		return postIdList;
	}

	/**
	 * Releases the action delegate and saves the last shown floor, if any.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mActionDelegate != null) {
			mActionDelegate.onDestory();
			mActionDelegate = null;
		}
		if (mCurrentFloorNum > 0) {
			mThreadInfo.setLastReadFloorNum(mCurrentFloorNum);
		}
	}

	/**
	 * Toggles author-only mode for this thread, clears the bar info and reloads from the top.
	 */
	private EventHandler mAuthorOnlyClicked = new EventHandler() {

		@Override
		public void onHandle(String eventName, Object data) {
			long threadId = (Long) data;
			if (mThreadInfo.getThreadId() == threadId) {
				mThreadInfo.setAuthorOnly(!mThreadInfo.isAuthorOnly());
				mDBBarInfo = null;
				load(LoadType.RELOAD);
			}
		}
	};

	/**
	 * Replaces the footer and seek bar with the comment editor.
	 */
	@Override
	protected void onShowKeyboard() {
		super.onShowKeyboard();
		mCommentLayout.setVisibility(View.VISIBLE);
		mFooterView.setVisibility(View.GONE);
		mSeekBar.setVisibility(View.GONE);
	}

	/**
	 * Restores the footer; the seek bar stays hidden until the count text is tapped again.
	 */
	@Override
	protected void onHideKeyboard() {
		super.onHideKeyboard();
		mCommentLayout.setVisibility(View.GONE);
		mFooterView.setVisibility(View.VISIBLE);
	}
}
