/*
 * Shows one bar's threads as a pull-to-refresh list, under a header with the bar's cover, avatar,
 * name, member count and a check-in or join area. Three filter objects (recent, editor choice,
 * popular) each keep their own thread list, cursor, loading status and scroll position. mCurrent
 * points at one of them, and its index is stored as the bar record's thread order. loadMore sends
 * the current filter's request and registers the request id with a matching subscriber.
 * Subscribers are registered in onInstallBBNotification and released in onFreeBBNotification; they
 * call back into package-level methods such as addThread, removeThreadId, updateUI,
 * updateCheckInUI and checkUser. On first show, thread ids cached in local storage are bound at
 * once, and a server reload is posted 500 ms later.
 */
package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetBarThreadListRequest;
import com.zalsabex.bars.network.bar.GetEditorChoiceThreadsRequest;
import com.zalsabex.bars.network.bar.GetMemberInfoRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest.RequestObject;
import com.zalsabex.bars.network.GetThreadsByPointRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView;
import com.zalsabex.bars.ui.persistentreminder.BTBarPersistentReminderBasePullRefreshListView.LoadingStatus;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.zalsabex.bars.ui.widgets.BTBarCheckInSuccessPopup;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;
import com.zalsabex.bars.ui.widgets.BTBarJoinWelcomePopup;
import com.zalsabex.bars.ui.widgets.BTBarLevelDescriptionPopup;
import com.zalsabex.bars.ui.widgets.BTBarXpSummaryPopup;
import com.veltenex.manager.UserSession;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.DimenValues;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.EventLoop;
import com.veltenex.media.UserInfoManager;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.MenuItemClickListener;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The only constructor takes a bar id and a join flag besides the Context, so the lint check that
 * expects the standard view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
public class BTBarThreadsView extends BTBarPRPullRefreshLoadMoreListView
{
    private final int OPTION_START_NEW_THREAD = 0;
    private final int OPTION_RECOVERY_DRAFT = 1;
    
    /**
     * Bar whose threads are shown; every request, DB lookup and cache check in this class is keyed
     * by it.
     */
    int mBarId;
    boolean mFromJoin = false;
    /**
     * mCurrent always refers to one of the other three objects, never a fresh Filter. loadMore,
     * updateActionBarTitle and updateFilter compare it by identity (==) to pick the request type
     * and the stored order.
     */
    BTBarThreadsView$Filter mCurrent, mRecent, mEditor, mPopular;
    /**
     * Rebuilt from scratch by reloadStickyThread in reverse of the stored order; addStickyId
     * appends only ids not already present.
     */
    List<BTBarThreadInfo> mStickyThreads;
    /**
     * Null whenever the bar's stored sticky info has no fully sticky thread.
     */
    BTBarThreadInfo mFullStickyThread;
    private BTBarToastActionDelegate mToastActionDelegate;
    private BTBarAvatarView mBarAvatar;
    private BTBarCoverControl mCoverControl;
    private TextView mTitleText;
    private TextView mMemberCountText;
    RelativeLayout mNewPostView;
    
    private ProgressBar mProgressBar;
    private TextView mCheckInLevel;
    private TextView mCheckInDay;
    Button mCheckInButton;
    RelativeLayout mCheckinLayout;

    private boolean mFirstTimeShowView = true;
    
    /**
     * Bar row that holds the selected filter as thread order: 0 recent, 1 editor choice, 2
     * popular. The constructor loads it with getOrCreate; updateUI replaces it with a fresh get of
     * the same bar.
     */
    DBBarInfo mDBBarInfo;
    /**
     * Dismissed in onHideView when set, so the popup does not stay up over a hidden view.
     */
    BTBarCheckInSuccessPopup mCheckInSuccessPopup;
    RequestId mJoinBarId;
    
    /**
     * Order matters here. The three filters must exist before the stored order picks mCurrent, and
     * mCurrent must be set before updateActionBarTitle reads it. The header views and m_host must
     * be assigned before updateUI and updateCheckInUI run at the end.
     */
    public BTBarThreadsView(Context parentActivity, int barId, boolean fromJoin)
    {
        super(parentActivity);
        mFromJoin = fromJoin;
        mBarId = barId;
        mToastActionDelegate = new BTBarToastActionDelegate();
        mStickyThreads = new ArrayList<BTBarThreadInfo>();
        mRecent = new BTBarThreadsView$Filter(BTBarThreadsView$FilterType.RECENT);
        mEditor = new BTBarThreadsView$Filter(BTBarThreadsView$FilterType.EDITOR);
        mPopular = new BTBarThreadsView$Filter(BTBarThreadsView$FilterType.POPULAR);

        // getOrCreate gives a row even for a bar never seen before. The switch maps the stored
        // order to a filter, and any value other than 0, 1 or 2 falls back to recent.
        mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao().getOrCreate(barId);
        switch (mDBBarInfo.getThreadOrder())
        {
            case 0: 
                mCurrent = mRecent;
                break;
            case 1: 
                mCurrent = mEditor;
                break;
            case 2: 
                mCurrent = mPopular;
                break;
            default:
                mCurrent = mRecent;
                break;
        }
        // Besides setting the title, this writes the order back into the in-memory row. A stored
        // value of 5, for example, ends up as 0, matching the recent fallback above.
        updateActionBarTitle();

        //header
        View v = inflate(getContext(), R.layout.bt_bar_thread_list_header, null);
        mCoverControl = (BTBarCoverControl) v.findViewById(R.id.bars_thread_list_header_image);
        mCoverControl.setOnClickListener(new BTBarThreadsView$CoverClickListener(this, parentActivity, mBarId));
        mBarAvatar = (BTBarAvatarView) v.findViewById(R.id.bar_thread_header_avatar);
        mBarAvatar.setOnClickListener(new BTBarThreadsView$AvatarClickListener(this, parentActivity, mBarId));
        mTitleText = (TextView) v.findViewById(R.id.bar_thread_bar_title);
        mMemberCountText = (TextView) v.findViewById(R.id.bar_thread_bar_member_count);
        mProgressBar = (ProgressBar)v.findViewById(R.id.bars_checkin_progress_bar);
        mCheckInLevel = (TextView)v.findViewById(R.id.bars_checkin_level);
        mCheckInDay = (TextView)v.findViewById(R.id.bars_checkin_days);
        mCheckInButton = (Button)v.findViewById(R.id.bar_checkin_button);
        mCheckinLayout = (RelativeLayout)v.findViewById(R.id.bar_checkin_layout);
        // The header is added to the list before the presenter is attached.
        m_view.addHeaderView(v);
        // updateUI and updateCheckInUI return without doing anything while m_host is null, so this
        // assignment has to come before their calls below.
        m_host = new BTBarThreadsView$BTBarThreadsListHost(this);
        m_host.attach(m_view, this);
      
        m_view.setDividerHeight(0);

        // The launching intent's force-check extra defaults to 0. A value of 1 makes the next
        // onShowView send a forced bar info request.
        if(parentActivity instanceof Activity)
        {
            Intent i = ((Activity)parentActivity).getIntent();
            if(i != null)
            {
                mForceCheck = i.getIntExtra(BTBarThreadsActivity.INTENT_KEY_FORCE_CHECK, 0);
            }
        }
        
        updateUI();//at least done this once to display something
        updateCheckInUI();
        // Bar info is fetched only when the cache reports the bar's last update time as outdated;
        // otherwise the stored row shown by updateUI is kept.
        if(BTBarCache.getInstance().isBarLastUpdateTimeOutDated(mDBBarInfo.getBarId()))
        {
            new GetBarInfoRequest(mDBBarInfo.getBarId()).start();
        }
        //title
        BTBarThreadsView$TitleClickListener listener = new BTBarThreadsView$TitleClickListener(this, parentActivity);
        // Taps on the title, which gets a dropdown icon on the next line, go to TitleClickListener
        // with the parent context.
        m_actionBar.setTitleClickListener(listener);
        m_actionBar.setTitleIcon(R.drawable.nav_dropdown_icon, 0);
        
        if(!LocalStorage.getInstance().isFilterClicked())
        {
            //show the new tag until the filter is clicked
            ImageView img = new ImageView(parentActivity);
            img.setImageResource(R.drawable.icon_new_small);
            m_actionBar.addCustomTitleView(img);
        }
        
        // The home action is bound to this view through HomeActionClickListener.
        m_actionBar.setHomeAction(new BTBarThreadsView$HomeActionClickListener(this));
    }
    @Override
    protected void onShowViewFirstTime()
    {
        super.onShowViewFirstTime();
        
        /**** Load Member info for self ****/
        List<Integer> uidList = new ArrayList<Integer>();
        uidList.add(UserSession.currentUserId);
        // batchCheckMemberInfo returns the uids not found in the cache for this bar. A request
        // goes out only when the user is missing, and its id is given to mMemberInfoReceived so
        // that subscriber handles the reply.
        Collection<Integer> missing = BTBarCache.getInstance().batchCheckMemberInfo(mBarId, uidList);
        if(missing.size() > 0)
        {
            GetMemberInfoRequest request = new GetMemberInfoRequest(mBarId, missing);
            mMemberInfoReceived.addRequestId(request.getId());
            request.start();
        }
        // Saved ids are keyed by bar and filter ordinal. For example, [40, 101, 102] gives cursor
        // 40 and two placeholder threads, 101 and 102, built from id alone.
        List<Long> ids = LocalStorage.getInstance().getThreadIds(mBarId, mCurrent.type.ordinal());
        if(ids.isEmpty())
        {
            // With nothing saved, there is nothing to bind, so the list waits for a reload posted
            // 500 ms later.
            EventLoop.getInstance().postDelayed(new Runnable() {
                
                @Override
                public void run() {
                    loadMore(true);
                }
            }, 500);
        }
        else
        {
            //load from local db first
            reloadStickyThread();//sticky thread, fully sticky thread

            //the first stored id is the cursor, the rest are thread ids
            mCurrent.mThreads = new ArrayList<BTBarThreadInfo>();
            mCurrent.mCursorStart = ids.get(0).intValue();
            for(int i = 1; i < ids.size(); ++i)
            {
                mCurrent.mThreads.add(new BTBarThreadInfo(ids.get(i)));
            }
            // The bind is posted to the event loop instead of being run inline, so it happens
            // after this first-show callback returns.
            EventLoop.getInstance().post(new Runnable() {
                
                @Override
                public void run() {
                    m_host.bindData();
                }
            });
        }
        // A server reload is posted after 500 ms in every case, so a list bound from saved ids is
        // refreshed from the server.
        EventLoop.getInstance().postDelayed(new Runnable() {

            @Override
            public void run() {
                loadMore(true);
            }
        }, 500);
    }

    /**
     * Picks the title string by comparing mCurrent's identity and sets the matching order on the
     * in-memory row only. Writing it to the database is left to updateFilter.
     */
    private void updateActionBarTitle()
    {
        int label;
        if(mCurrent == mRecent)
        {
            label = R.string.bt_bar_recent;
            mDBBarInfo.setThreadOrder(0);
        }
        else if(mCurrent == mEditor)
        {
            label = R.string.bt_bar_editor_choice_in_menu;
            mDBBarInfo.setThreadOrder(1);
        }
        else
        {
            label = R.string.bt_bar_popular;
            mDBBarInfo.setThreadOrder(2);
        }
        m_actionBar.setTitle(ResourceHelper.getString(label));
    }
    
    /**
     * Does nothing when the chosen filter is already current. Otherwise it saves the new order to
     * the database, remembers the old filter's first visible row, switches filters, and either
     * loads or rebinds. For example, leaving Recent while row 12 is at the top and later returning
     * rebinds Recent and scrolls back to row 12.
     */
    final void updateFilter(BTBarThreadsView$Filter newFilter)
    {
        if(mCurrent != newFilter)
        {
            //save the new order
            if(newFilter == mRecent)
            {
                mDBBarInfo.setThreadOrder(0);
            }
            else if(newFilter == mEditor)
            {
                mDBBarInfo.setThreadOrder(1);
            }
            else
            {
                mDBBarInfo.setThreadOrder(2);
            }
            DatabaseManager.getInstance().getBarInfoDao().createOrUpdateBarInfos(Collections.singletonList(mDBBarInfo));
            mCurrent.mPosition = m_view.getFirstVisiblePosition();
            mCurrent = newFilter;
            updateActionBarTitle();
            // The view's loading status is copied from the newly current filter, since each filter
            // tracks its own request state.
            mLoadingStatus = mCurrent.mStatus;
            // A null list means this filter has never loaded, so it gets a full reload; an
            // existing list is shown as-is, with no request.
            if(mCurrent.mThreads == null)
            {
                loadMore(true);
            }
            else
            {
                m_host.bindData();
                m_view.setSelection(mCurrent.mPosition);
            }
        }
    }
    /**
     * Copied from the launching intent in the constructor, and cleared in onShowView after being
     * acted on.
     */
    private int mForceCheck = 0;
    /**
     * Ids of 0 or below are ignored. The request is built with a second argument of true, unlike
     * the plain GetBarInfoRequest calls elsewhere.
     */
    private void forceCheckBar(int barId)
    {
        if(barId > 0)
        {
            new GetBarInfoRequest(barId, true).start();
        }
    }
    
    /**
     * Only error code 16 returns true; every other code returns false.
     */
    final boolean needFinishActivity(int errorCode)
    {
        if (errorCode == 16)
        {
            return true;
        }
        return false;
    }
    
    /**
     * The welcome popup appears only when the current user's stored score in this bar is exactly
     * 0. The member row is fetched with getOrCreate, and the popup's buttons report to
     * mGuideDialogCallback.
     */
    final void showGuideDialog(String barName)
    {
        int score = DatabaseManager.getInstance().getBarMemberDao().getOrCreate(
                mBarId, UserSession.currentUserId).getScore();
        if (score == 0)
        {
            String barIconUrl = BTBarManager.getIcon(mBarId);
            String barCoverUrl = BTBarManager.getCover(mBarId);
            BTBarJoinWelcomePopup popup = new BTBarJoinWelcomePopup(getContext(), barName,
                    barIconUrl, barCoverUrl);
            popup.setCallback(mGuideDialogCallback);
            popup.showAtCenter(this);
        }
    }
    
    /**
     * Shows nothing when the current user has no member row. Otherwise the popup gets the stored
     * level, score and next-level score together with the gain and the previous XP.
     */
    final void showXpSummaryDialog(int xpGained, int oldXp)
    {
        DBBarMemberInfo info = DatabaseManager.getInstance().getBarMemberDao().get(
                mBarId, UserSession.currentUserId);
        if (info != null)
        {
            int level = info.getLevel();
            int exp = info.getScore();
            int maxExp = info.getNextLevelScore();

            String barCoverUrl = BTBarManager.getCover(mBarId);

            BTBarXpSummaryPopup popup = new BTBarXpSummaryPopup(getContext(), barCoverUrl,
                    level, exp, maxExp, xpGained, oldXp);
            popup.showAtCenter(this);
        }
    }

    /**
     * Unlike the XP summary, this popup is always shown. Without a member row it uses level 1,
     * score 0 and max 0.
     */
    final void showLevelDescriptionDialog()
    {
        int exp = 0;
        int level = 1;
        int maxExp = 0;
        DBBarMemberInfo info = DatabaseManager.getInstance().getBarMemberDao().get(
                mBarId, UserSession.currentUserId);
        if (info != null)
        {
            level = info.getLevel();
            exp = info.getScore();
            maxExp = info.getNextLevelScore();
        }

        String barCoverUrl = BTBarManager.getCover(mBarId);

        BTBarLevelDescriptionPopup popup = new BTBarLevelDescriptionPopup(getContext(),
                barCoverUrl, level, exp, maxExp);
        popup.showAtCenter(this);
    }
    
    /**
     * Rebuilds the sticky list and the fully sticky thread from the bar's stored sticky info; if
     * that info is null, both stay empty. Threads whose data must come from the server go into one
     * GetThreadInfoRequest. Its id is kept in getStickyThreadReqId and registered with
     * onGetThreadsInfo, and no request is sent when nothing is stale.
     */
    final void reloadStickyThread()
    {
        //sticky thread, fully sticky thread
        DBBarInfo info = DatabaseManager.getInstance().getBarInfoDao().getOrCreate(mBarId);
        mStickyThreads = new ArrayList<BTBarThreadInfo>();
        mFullStickyThread = null;
        BarExtraInfo2 extraInfo = info.getStickyInfo();
        if(extraInfo != null)
        {
            List<GetThreadInfoRequest.RequestObject> requests = new ArrayList<GetThreadInfoRequest.RequestObject>();
            if(extraInfo.stickythreads != null)
            {
                // A stored list [A, B, C] becomes [C, B, A] here.
                for(int i = extraInfo.stickythreads.size() - 1; i >= 0; --i)//reverse order
                {
                    BTBarThreadInfo threadInfo = new BTBarThreadInfo(extraInfo.stickythreads.get(i));
                    mStickyThreads.add(threadInfo);
                    if(threadInfo.isNeedRequestFromServer())
                    {
                        int updateTime = threadInfo.getUpdateTime();
                        int statTime = threadInfo.getStatTime();
                        long threadId = threadInfo.getThreadId();
                        requests.add(new GetThreadInfoRequest.RequestObject(updateTime, statTime, threadId));
                    }
                }
            }
            if(extraInfo.fullystickythread != null)
            {
                mFullStickyThread = new BTBarThreadInfo(extraInfo.fullystickythread);
                if(mFullStickyThread.isNeedRequestFromServer())
                {
                    int updateTime = mFullStickyThread.getUpdateTime();
                    int statTime = mFullStickyThread.getStatTime();
                    long threadId = mFullStickyThread.getThreadId();
                    requests.add(new GetThreadInfoRequest.RequestObject(updateTime, statTime, threadId));
                }
            }
            if(requests.size() > 0)
            {
                GetThreadInfoRequest request = new GetThreadInfoRequest(requests);
                this.getStickyThreadReqId = request.getId();
                onGetThreadsInfo.addRequestId(getStickyThreadReqId); 
                request.start();
            }
        }
    }
    /**
     * Builds the base content, paints the bottom bar black and makes a tap on it go to
     * NewThreadClickListener.
     */
    @Override
    protected View _createContentView(Context context)
    {
        View v = super._createContentView(context);
        mBottomLayout.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_black));//background color
        mBottomLayout.setOnClickListener(new BTBarThreadsView$NewThreadClickListener(this, context));
        return v;
    }


    /**
     * Each registration here must be undone in onFreeBBNotification with the same event name and
     * subscriber. Two events share mUpdateBarInfoReceived, and get_threads_info_received has two
     * subscribers, for sticky thread data and for created threads.
     */
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        register("get_bar_info_received", mUpdateBarInfoReceived, ChatEvents.DEFAULT);
        register("member_count_updated", mUpdateBarInfoReceived, ChatEvents.DEFAULT);
        register("join_bar_received", mJoinBarsReceived, ChatEvents.DEFAULT);
        register("leave_bar_received", mLeaveBarReceived, ChatEvents.DEFAULT);

        register("delete_thread_received", mThreadDeleteReceived, ChatEvents.DEFAULT);
        register("create_thread_received", mThreadNewCreateReceived, ChatEvents.DEFAULT);
        register("update_post_info_received", mUpdatePostInfoReceived, ChatEvents.DEFAULT);
        register("update_thread_flag_received", mThreadFlagSuccessReceived, ChatEvents.DEFAULT);

        register("kick_or_ban", mKickOrBan, ChatEvents.DEFAULT);
        register("bar_removed_detected", mBarIsRemovedDetected, ChatEvents.DEFAULT);
        register("thread_removed_detected", mThreadRemovedDetected, ChatEvents.DEFAULT);
        register("user_info_list", mUserInfoListSubscriber, ChatEvents.DEFAULT);
        register("get_editor_choice_thread_received", onEditorChoice, ChatEvents.DEFAULT);
        register("get_threads_by_point_received", onGetThreadsByPoint, ChatEvents.DEFAULT);
        
        register("get_bar_threads_received", onGetBarThreads, ChatEvents.DEFAULT);
        register("authed_event", onAuthedEvent, ChatEvents.DEFAULT);
        
        register("get_member_info_received", mMemberInfoReceived, ChatEvents.DEFAULT);
        register("check_in_received", onCheckInReceived, ChatEvents.DEFAULT);
        register("get_threads_info_received", onGetThreadsInfo, ChatEvents.DEFAULT);
        register("get_threads_info_received", onGetCreatedThread, ChatEvents.DEFAULT);
    }
    
    /**
     * Mirrors onInstallBBNotification one to one, so no subscriber keeps this view reachable once
     * notifications are freed.
     */
    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        unregister("get_bar_info_received", mUpdateBarInfoReceived, ChatEvents.DEFAULT);
        unregister("member_count_updated", mUpdateBarInfoReceived, ChatEvents.DEFAULT);
        unregister("join_bar_received", mJoinBarsReceived, ChatEvents.DEFAULT);
        unregister("leave_bar_received", mLeaveBarReceived, ChatEvents.DEFAULT);
        
        unregister("delete_thread_received", mThreadDeleteReceived, ChatEvents.DEFAULT);
        unregister("create_thread_received", mThreadNewCreateReceived, ChatEvents.DEFAULT);
        unregister("update_post_info_received", mUpdatePostInfoReceived, ChatEvents.DEFAULT);
        unregister("update_thread_flag_received", mThreadFlagSuccessReceived, ChatEvents.DEFAULT);
        
        unregister("kick_or_ban", mKickOrBan, ChatEvents.DEFAULT);
        unregister("bar_removed_detected", mBarIsRemovedDetected, ChatEvents.DEFAULT);
        unregister("thread_removed_detected", mThreadRemovedDetected, ChatEvents.DEFAULT);
        unregister("user_info_list", mUserInfoListSubscriber, ChatEvents.DEFAULT);
        unregister("get_editor_choice_thread_received", onEditorChoice, ChatEvents.DEFAULT);
        unregister("get_threads_by_point_received", onGetThreadsByPoint, ChatEvents.DEFAULT);
        unregister("get_bar_threads_received", onGetBarThreads, ChatEvents.DEFAULT);
        unregister("authed_event", onAuthedEvent, ChatEvents.DEFAULT);
        
        unregister("get_member_info_received", mMemberInfoReceived, ChatEvents.DEFAULT);
        unregister("check_in_received", onCheckInReceived, ChatEvents.DEFAULT);
        
        unregister("get_threads_info_received", onGetThreadsInfo, ChatEvents.DEFAULT);
        unregister("get_threads_info_received", onGetCreatedThread, ChatEvents.DEFAULT);
    }
    
    /**
     * Receives the welcome popup's result from showGuideDialog.
     */
    private ConfirmBoxCallback mGuideDialogCallback = new BTBarThreadsView$GuideDialogCallback(this);
    
    /**
     * Drops the first sticky thread with a matching id, then asks each of the three filters to
     * remove the id.
     */
    final void removeThreadId(long threadId_)//remove from the sticky list and from every filter
    {
        for(int i = 0; i < mStickyThreads.size(); ++i)
        {//remove this one, from the sticky id
            if(mStickyThreads.get(i).getThreadId() == threadId_)
            {
                mStickyThreads.remove(i);
                break;
            }
        }
        mRecent.removeThread(threadId_);
        mEditor.removeThread(threadId_);
        mPopular.removeThread(threadId_);
    }
    /**
     * A null thread is logged and ignored. A sticky thread goes into the sticky list and also into
     * the recent list, so it appears in both.
     */
    final void addThread(BTBarThreadInfo btBarThreadInfo)
    {
        if(btBarThreadInfo == null)
        {
            Logger.log("btBarThreadInfo is null!!");
            return;
        }
        if (btBarThreadInfo.isSticky())
        {
            addStickyId(btBarThreadInfo);
        }
        addNormal(btBarThreadInfo);
    }
    
    /**
     * A thread already present by id is not duplicated; the existing entry is told to reload its
     * data instead.
     */
    private void addStickyId(BTBarThreadInfo newThread)
    {
        if(newThread != null)
        {
            boolean alreadyHave = false;
            for(BTBarThreadInfo info : mStickyThreads)
            {//already sticky: just reload it
                if(info.getThreadId() == newThread.getThreadId())
                {
                    info.forceReload();
                    alreadyHave = true;
                    break;
                }
            }
            if(alreadyHave == false)
            {
               mStickyThreads.add(newThread);
            }
        }
    }
    
    /**
     * Only the recent filter receives new threads. It expects mRecent.mThreads to be non-null,
     * scans it for the id, and appends at the end when the id is absent.
     */
    private void addNormal(BTBarThreadInfo newThread)
    {
        if(newThread != null)
        {
            boolean alreadyHave = false;
            for(BTBarThreadInfo it : mRecent.mThreads)
            {//check if already have this thread
                if(newThread.getThreadId() == it.getThreadId())
                {
                    alreadyHave = true;
                    break;
                }
            }
            if(alreadyHave == false)
            {
                mRecent.mThreads.add(newThread);
            }
        }
    }
    
    /**
     * The row count comes from the presenter, which knows how the header, sticky and normal rows
     * are combined.
     */
    @Override
    protected int getHostCount()
    {
        return ((BTBarThreadsView$BTBarThreadsListHost)m_host).getCount();
    }
    
    /**
     * Does nothing before m_host exists. Both the view and the current filter are marked
     * REQUESTING, and the footer spinner is shown only when loading more rather than reloading.
     * The request is chosen by filter identity, and bar info is refreshed on the side when it is
     * outdated.
     */
    @Override
    protected void loadMore(boolean reload)
    {
        if(m_host != null)
        {
            mLoadingStatus = LoadingStatus.REQUESTING;
            mCurrent.mStatus = LoadingStatus.REQUESTING;
            if(!reload)
            {
                mLoadMoreView.showLoading();
            }
            if(mCurrent == mEditor)
            {
                loadEditor(reload);
            }
            else if(mCurrent == mRecent)
            {
                loadRecent(reload);
            }
            else
            {
                loadPopular(reload);
            }
            //checking bar's timestamp
            if(BTBarCache.getInstance().isBarLastUpdateTimeOutDated(mBarId))
            {
                new GetBarInfoRequest(mBarId).start();
            }
        }
    }
    /**
     * Id of the latest user-info request sent by checkUser; each call replaces it.
     */
    RequestId requestId;
    /**
     * Collects each distinct author with no cached user info or an invalid version. Because a set
     * is used, five threads by two authors give at most two ids. The request is sent even when the
     * set is empty.
     */
    final void checkUser(List<BTBarThreadInfo> mBTBarThreads)
    {
        // request the authors that are missing or outdated
        Set<Integer> unSynced = new HashSet<Integer>();
        for(BTBarThreadInfo info : mBTBarThreads)
        {
            int id = info.getAuthorId();
            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(id);
            if(null == userInfo || !userInfo.isValidVersion())
            {
                unSynced.add(info.getAuthorId());
            }
        }
        requestId = new RequestId();
        UserInfoManager.getInstance().requestUserInfoList(requestId, new ArrayList<Integer>(unSynced));
    }
    /**
     * Reload sends cursor -1; load-more sends the editor filter's saved cursor. The reload flag is
     * set on the subscriber so it knows whether to replace or extend the list.
     */
    private void loadEditor(boolean reload)
    {
        //get editor choice threads request
        onEditorChoice.setReload(reload);
        GetEditorChoiceThreadsRequest editorChoiceThreadsRequest = new GetEditorChoiceThreadsRequest(mBarId, reload ? -1 : mEditor.mCursorStart);
        editorChoiceThreadsRequest.start();
        onEditorChoice.addRequestId(editorChoiceThreadsRequest.getId());
    }
    /**
     * Same cursor rule as the editor filter: -1 on reload, otherwise the popular filter's saved
     * cursor.
     */
    private void loadPopular(boolean reload)
    {
        GetThreadsByPointRequest getThreadsByPointRequest = new GetThreadsByPointRequest(mBarId, reload ? -1 : mPopular.mCursorStart);
        onGetThreadsByPoint.setReload(reload);
        onGetThreadsByPoint.addRequestId(getThreadsByPointRequest.getId());
        getThreadsByPointRequest.start();
    }
    /**
     * Unlike the other two filters, a recent reload sends cursor 0, not -1.
     */
    private void loadRecent(boolean reload)
    {
        GetBarThreadListRequest getBarThreadListRequest = new GetBarThreadListRequest(mBarId,
                reload ? 0 : mRecent.mCursorStart);
        onGetBarThreads.setReload(reload);
        onGetBarThreads.addRequestId(getBarThreadListRequest.getId());
        getBarThreadListRequest.start();
    }
    
    /**
     * Separate messages for a failed full reload and a failed load-more.
     */
    @Override
    protected String getErrorMsg(boolean reload)
    {
        if(reload)
        {
            return ResourceHelper.getString(R.string.bt_bar_error_msg_reload_thread_error);
        }
        else
        {
            return ResourceHelper.getString(R.string.bt_bar_error_msg_load_more_thread_error);
        }
    }
    
    /**
     * Bottom view: a centered 14sp yellow "create new thread" label with the write icon on its
     * left, using the default padding for margins and icon spacing.
     */
    @Override
    protected View getBottomView(Context context, ViewGroup parent)
    {
        final int padding = DimenValues.defaultPadding;

        BTextView textView = new BTextView(context);
        textView.setText(ResourceHelper.getString(R.string.bt_bar_create_new_thread));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(padding,  padding, padding, padding);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(layoutParams);

        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ResourceHelper.getColor(R.color.font_yellow));//font yellow
        textView.setCompoundDrawablePadding(padding);
        textView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.tab_bar_write_icon), null, null, null);
        return textView;
    }

    /**
     * The header widget references are cleared before the base class tears down.
     */
    @Override
    public void onDestroy()
    {
        mNewPostView = null;
        mProgressBar = null;
        mCheckInLevel = null;
        mCheckInDay = null;
        mCheckInButton = null;
        
        super.onDestroy();
    }

    /**
     * Re-reads the bar row and fills the header only when the row exists and is valid. Only the
     * first icon id and the first cover id are used, and an empty or null list leaves the current
     * image as it is.
     */
    final void updateUI()
    {
        if (m_host != null)
        {
            mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(mBarId);
            if (mDBBarInfo != null && mDBBarInfo.isValid())
            {
                mTitleText.setText(mDBBarInfo.getName());
                BarExtraInfo info = mDBBarInfo.getExtraInfo();
                if (info != null)
                {
                    if (info.iconIds != null && info.iconIds.size() > 0)
                    {
                        mBarAvatar.setAvatarId(info.iconIds.get(0));
                    }
                    if (info.coverIconIds != null && info.coverIconIds.size() > 0)
                    {
                        mCoverControl.setCoverId(info.coverIconIds.get(0));
                    }
                }
                mMemberCountText.setText(ResourceHelper.formatString(R.string.bt_bar_member_count, mDBBarInfo.getMemberCount()));
            }
        }
    }
    
    /**
     * The check-in area is refreshed on every show. A pending force-check value of 1 sends a
     * forced bar info request, and the value is then reset to 0, so only the first show after
     * launch does this. The toast delegate is registered here and unregistered in onHideView.
     */
    @Override
    public void onShowView()
    {
        super.onShowView();
        updateCheckInUI();
        Context ctx = getContext();
        if (ctx instanceof Activity)
        {
            Intent i = ((Activity) ctx).getIntent();
            if (i != null)
            {
                switch(mForceCheck)
                {
                case 1:
                    forceCheckBar(mBarId);
                    break;
                }
                mForceCheck = 0;
            }
        }
        if(mToastActionDelegate != null)
        {
            mToastActionDelegate.register();
        }
    }
    
    /**
     * Undoes onShowView's toast registration and closes a check-in popup if one is showing.
     */
    @Override
    public void onHideView()
    {
        super.onHideView();
        if(mToastActionDelegate != null)
        {
            mToastActionDelegate.unregister();
        }
        if(mCheckInSuccessPopup != null)
        {
            mCheckInSuccessPopup.dismiss();
        }
    }
    
    /**
     * The user counts as joined only with a member row whose role is not -1 and whose status is 0.
     * Taps are handled by mCheckinLayout, while the button itself is made non-clickable. The
     * listener set on the layout depends on the state: level description after today's check-in,
     * check-in before it, and join when the user is not a member.
     */
    final void updateCheckInUI()
    {
        if (m_host != null)
        {
            final DBBarMemberInfo info = DatabaseManager.getInstance().getBarMemberDao().get(mBarId, UserSession.currentUserId);
            mCheckInButton.setClickable(false);
            mCheckInButton.setFocusable(false);
            if (info != null && info.getRole() != -1 
                    && info.getStatus() == 0)//joined bar
            {
                
                int level = info.getLevel();
                int score = info.getScore();
                int maxScore = info.getNextLevelScore();
                int checkInCount = info.getCheckInCount();

                mProgressBar.setVisibility(View.VISIBLE);
                updateProgress(level, score, maxScore);
                mCheckInLevel.setVisibility(View.VISIBLE);
                mCheckInLevel.setText(ResourceHelper.formatString(R.string.bt_bar_level, level));

                mCheckInDay.setVisibility(View.VISIBLE);
                // Shows raw points against the next level, for example "35/100".
                mCheckInDay.setText(score + "/" + maxScore);
                
                DBBarCheckIn checkInInfo = DatabaseManager.getInstance().getBarCheckInDao().get(mBarId);
                mCheckInButton.setText(R.string.bt_bar_check_in);
                mCheckInButton.setEnabled(true);

                if (checkInInfo != null && checkInInfo.hasCheckedInToday())
                {
                    mCheckinLayout.setOnClickListener(new BTBarThreadsView$LevelDescriptionClickListener(this));
                    
                    mCheckInButton.setText(ResourceHelper.formatString(R.string.bt_bar_checkin_days, checkInCount));
                    mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape_checked);
                    mCheckInButton.setTextColor(ResourceHelper.getColor(R.color.opacity_20_white));
                }
                else
                {
                    mCheckInButton.setClickable(false);
                    mCheckInButton.setFocusable(false);
                    mCheckInButton.setText(ResourceHelper.getString(R.string.bt_bar_check_in));
                    mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape);
                    mCheckInButton.setTextColor(ResourceHelper.getColor(R.color.white));//white color;
                    mCheckinLayout.setOnClickListener(new BTBarThreadsView$CheckInClickListener(this));
                }
            }
            else//user not in the bar
            {
                mCheckInLevel.setVisibility(View.GONE);
                mCheckInDay.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                mCheckInButton.setText(R.string.bt_bar_join);
                mCheckinLayout.setClickable(true);
                
                // A banned or kicked user still gets a join listener, but with canJoin false, and
                // the button is drawn in the disabled style.
                final boolean canJoin = !BTBarManager.isBannedOrKicked(mBarId, UserSession.currentUserId);
                if (!canJoin)
                {
                    mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape_disabled);
                    mCheckInButton.setTextColor(ResourceHelper.getColor(R.color.opacity_12_white));//white color
                }
                else
                {
                    mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape);
                    mCheckInButton.setTextColor(ResourceHelper.getColor(R.color.white));//white color
                }
                // info may be null here, when the user has no member row at all.
                mCheckinLayout.setOnClickListener(new BTBarThreadsView$JoinClickListener(this, canJoin, info));
            }
        }
    }
    
    /**
     * The color is chosen from the level band, then max and progress are set. For example, 35
     * points against a max of 100 fills 35 percent of the bar.
     */
    private void updateProgress(int level, int points, int maxPoints)
    {
        setProgressBarColor(getProgressBarColorCode(level));
        mProgressBar.setProgress(0);
        mProgressBar.setMax(maxPoints);
        mProgressBar.setProgress(points);
    }

    // prog bar color change
    private void setProgressBarColor(int color)
    {
        int cornerRadius = DimenValues.cornerRadius;
        float[] radii = { cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius,
                cornerRadius };
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii,
                null, null));
        shapeDrawable.getPaint().setColor(color);
        ClipDrawable mDrawable = new ClipDrawable(shapeDrawable, Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        mProgressBar.setProgressDrawable(mDrawable);
    }
    
    /**
     * Levels fall into bands of ten. Level 23 gives the 20–29 color; level 0 or any negative value
     * gives the 0–9 color; 60 and above share the last color.
     */
    public static int getProgressBarColorCode(int level)
    {
        int colorId;
        if (level <= 9)
        {
            colorId = R.color.bar_level_0_9;
        }
        else if (level >= 10 && level <= 19)
        {
            colorId = R.color.bar_level_10_19;
        }
        else if (level >= 20 && level <= 29)
        {
            colorId = R.color.bar_level_20_29;
        }
        else if (level >= 30 && level <= 39)
        {
            colorId = R.color.bar_level_30_39;
        }
        else if (level >= 40 && level <= 49)
        {
            colorId = R.color.bar_level_40_49;
        }
        else if (level >= 50 && level <= 59)
        {
            colorId = R.color.bar_level_50_59;
        }
        else
        {
            // level >=60
            colorId = R.color.bar_level_60_above;
        }

        return ResourceHelper.getColor(colorId);
    }
    
    /**
     * Listener for the draft menu, built with this view.
     */
    MenuItemClickListener menuCallback = new BTBarThreadsView$DraftMenuItemClickListener(this);
    
    /**
     * Every subscriber field below is created at construction with this view and is registered and
     * unregistered in the notification methods above.
     */
    private EventSubscriber mJoinBarsReceived = new BTBarThreadsView$JoinBarSubscriber(this);
    
    private EventSubscriber mKickOrBan = new BTBarThreadsView$KickOrBanSubscriber(this);

    /**
     * Shared by get_bar_info_received and member_count_updated. It is built with
     * FIRE_FOR_ALL_REQUEST_ID, while the check-in and member-info subscribers use
     * FIRE_FOR_ONE_REQUEST_ID.
     */
    BTBarEventUISubscriber mUpdateBarInfoReceived = new BTBarThreadsView$UpdateBarInfoSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);
    
    private EventSubscriber mLeaveBarReceived = new BTBarThreadsView$LeaveBarSubscriber(this);

    private EventSubscriber mBarIsRemovedDetected = new BTBarThreadsView$BarRemovedSubscriber(this);

    private EventSubscriber mThreadRemovedDetected = new BTBarThreadsView$ThreadRemovedSubscriber(this);

    private EventSubscriber mThreadDeleteReceived = new BTBarThreadsView$DeleteThreadSubscriber(this);

    private EventSubscriber mUpdatePostInfoReceived = new BTBarThreadsView$UpdatePostInfoSubscriber(this);

    private BTBarEventUISubscriber mThreadNewCreateReceived = new BTBarThreadsView$NewThreadSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);

    private BTBarEventUISubscriber mThreadFlagSuccessReceived = new BTBarThreadsView$ThreadFlagSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);

    private EventSubscriber onAuthedEvent = new BTBarThreadsView$AuthedSubscriber(this);
    
    private EventSubscriber mUserInfoListSubscriber = new BTBarThreadsView$UserInfoListSubscriber(this);    
    
    /**
     * The three list loaders and onGetThreadsInfo are typed as LoadFreeSubscriber because the load
     * methods call setReload and addRequestId on them.
     */
    private BTBarThreadsView$LoadFreeSubscriber onEditorChoice = new BTBarThreadsView$EditorChoiceSubscriber(this);
    
    private BTBarEventUISubscriber onGetCreatedThread = new BTBarThreadsView$GetCreatedThreadSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID);
    
    private BTBarThreadsView$LoadFreeSubscriber onGetThreadsByPoint = new BTBarThreadsView$ThreadsByPointSubscriber(this);
    
    private BTBarThreadsView$LoadFreeSubscriber onGetBarThreads = new BTBarThreadsView$BarThreadsSubscriber(this);
    
    /**
     * Package-visible so reloadStickyThread and other handlers can add request ids; it shares its
     * event with onGetCreatedThread.
     */
    BTBarThreadsView$LoadFreeSubscriber onGetThreadsInfo = new BTBarThreadsView$ThreadsInfoSubscriber(this);
    
    /**
     * Id of the last sticky-thread info request sent by reloadStickyThread.
     */
    RequestId getStickyThreadReqId;
    
    /**
     * The composer opens only when showBanDialog returns false for this bar.
     */
    final void checkBanAndNavigateNewThread()
    {
        if (!BTBarManager.showBanDialog(mBarId, getRootView()))
        {
            BTBarComposeActivity.navigateToNewThread(getContext(), mBarId);
        }
    }
    
    /**
     * Check-in results are matched through this subscriber, created with FIRE_FOR_ONE_REQUEST_ID.
     */
    BTBarEventUISubscriber onCheckInReceived = new BTBarThreadsView$CheckInSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);

    /**
     * Receives replies to the member-info request sent in onShowViewFirstTime.
     */
    private BTBarEventUISubscriber mMemberInfoReceived = new BTBarThreadsView$MemberInfoSubscriber(this, BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID);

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
