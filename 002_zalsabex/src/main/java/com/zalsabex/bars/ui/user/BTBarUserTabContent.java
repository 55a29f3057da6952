/*
 * Shows one user's threads, posts, comments or liked threads as a paged list inside a tab, with
 * the kind chosen by the Type given at construction. The constructor subscribes event-bus handlers
 * for that type, and the list view and its adapter are built only on the first onTabShow. Each
 * page flows through a chain of requests. The adapter's loadMore sends a list request with userId
 * and the cursor start, and the list reply stores the page in objectIds and its cursor in
 * pendingStart. Posts and comments take one extra request for their details, and the thread info
 * reply finally moves pendingStart into start and adds the rows. Along the way the handlers switch
 * between the list, a footer error row with a retry button and an empty-state view, and fire bus
 * events for the loading indicator and the user's item count.
 */
package com.zalsabex.bars.ui.user;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.event.LongIdsEvent;
import com.zalsabex.bars.event.UpdateNumberEvent;
import com.zalsabex.bars.network.bar.GetCommentFromMultiplePostsRequest;
import com.zalsabex.bars.network.bar.GetPostFromMultipleThreadsRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.network.UserCommentsRequest;
import com.zalsabex.bars.network.UserLikesRequest;
import com.zalsabex.bars.network.UserPostsRequest;
import com.zalsabex.bars.network.UserThreadsRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.search.BTBarPostPreviewView;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadMultiImageHost;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadSingleImageHost;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadsBaseItemHost;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.ui.control.ScrollLoadListener;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscriptions made in the constructor are removed in onDestroy, which picks them by the same
 * type field.
 */
public class BTBarUserTabContent extends GBaseTabContentView{
    /******** VIEW *******/
    private ListView resultView;
    /**
     * Footer row under the last list item, shown when a request fails or times out; its button
     * retries the current page.
     */
    private View networkErrorView;
    /**
     * Fills the whole tab in place of the list when the first page comes back empty.
     */
    private View noResultView;
    
    /**
     * Picks the adapter, the requests, the subscribers and the empty-state text.
     */
    public enum Type {
        THREAD, POST, COMMENT, LIKE;
    }
    
    int userId;
    Type type;
    /**
     * Null until the first onTabShow, so add and remove do nothing before then.
     */
    ResultAdapter resultAdapter;
    
    /**
     * The most recent page from a list or detail reply, read by onGetThreadInfo to add rows; only
     * one page is held at a time.
     */
    List<ObjectId> objectIds;
    
    /**
     * Calls loadMore when the list scrolls to its end; onGetThreadInfo turns it on or off after
     * each page.
     */
    ScrollLoadListener scrollToEndListener = new ScrollLoadListener(new Runnable(){
        @Override
        public void run() {
            resultAdapter.loadMore();
        }
    }, null, null);
    /**
     * Cursor sent with each list request; -1 asks for the first page. It only changes when thread
     * info arrives, so a retry after an error asks for the same page again. After a page, a value
     * above 0 keeps loading on: a reply cursor of 20 makes the next scroll request start from 20.
     */
    protected int start = -1;
    
    /**
     * The cursor from a list reply, moved into start once that page's thread info arrives.
     */
    private int pendingStart = -1;
    
    public BTBarUserTabContent(Context context, Type type, int userId) {
        super(context);
        this.type = type;
        this.userId = userId;
        // Needs type already set, since the subscribers registered depend on it.
        onInstallNotification();
    }
    
    public void remove(ObjectId objectId){
        if(resultAdapter != null)
            resultAdapter.remove(objectId);
    }
    
    /**
     * Inserts at the top so the new item appears first.
     */
    public void add(ObjectId objectId){
        if(resultAdapter != null)
            resultAdapter.insert(objectId,0);
    }
    
    /**
     * Runs once, from the first onTabShow.
     */
    private void initResultView(Context context) {
        resultView = new ListView(context);
        switch (type) {
        case POST:
            resultAdapter = new PostAdapter(context);
            break;
        case COMMENT:
            resultAdapter = new CommentAdapter(context);
            break;
        case THREAD:
            resultAdapter = new ThreadAdapter(context);
            break;
        case LIKE:
            resultAdapter = new LikeAdapter(context);
            break;
        }
        resultView.setAdapter(resultAdapter);
        // Requests the first page right away, with start still -1.
        resultAdapter.loadMore();
        resultView.setOnScrollListener(scrollToEndListener);
        resultView.setDivider(new ColorDrawable(ResourceHelper.getColor(R.color.opacity_12_black)));
        // Post and comment rows get a one-pixel divider; thread and like rows get none.
        resultView.setDividerHeight((type == Type.POST || type == Type.COMMENT) ? 1 : 0);
        this.addView(resultView);
        
        networkErrorView = inflate(context, R.layout.bt_bar_network_error,null);
        networkErrorView.setVisibility(View.GONE);
        networkErrorView.findViewById(R.id.bar_try_again).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the unchanged start, since a failed request never advances the
                // cursor.
                resultAdapter.loadMore();
            }
        });
        // As a footer, the error row scrolls under the loaded rows, so earlier pages stay visible
        // after a failure.
        resultView.addFooterView(networkErrorView);
        noResultView = inflate(context,R.layout.bt_bar_user_no_result,null);
        
        int stringId;
        
        switch(type){
            case THREAD:
                stringId = R.string.bt_bar_user_no_thread;
                break;
            case POST:
                stringId = R.string.bt_bar_user_no_post;
                break;
            case COMMENT:
                stringId = R.string.bt_bar_user_no_comment;
                break;
            case LIKE:
            default:
                stringId = R.string.bt_bar_user_no_like;
                break;
        }
        
        ViewHelper.setText(noResultView, R.id.bt_bar_user_no_result, stringId);
        noResultView.setVisibility(View.GONE);
        // Added to the tab itself, not to the list, so it can fill the tab while the list is
        // hidden.
        addView(noResultView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }
    
    /**
     * Each caller reaches here only when the adapter has no rows, so the count sent is 0.
     */
    final void showNoResult() {
        hideLoading();
        noResultView.setVisibility(View.VISIBLE);
        networkErrorView.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
        EventBus2.fire("update_user_number", new UpdateNumberEvent(type, resultAdapter.getCount()), ChatEvents.UI_EVENT);
    }
    
    /**
     * Keeps the list visible and shows the footer, so rows already loaded remain.
     */
    final void showNetworkError() {
        hideLoading();
        noResultView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.VISIBLE);
    }
    
    final void showResultView() {
        hideLoading();
        noResultView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Each of showNoResult, showNetworkError and showResultView hides the indicator again.
     */
    final void showLoading() {
        EventBus2.fire("show_loading", new BusEvent(), ChatEvents.UI_EVENT);
    }
    
    private void hideLoading() {
        EventBus2.fire("hide_loading", new BusEvent(), ChatEvents.UI_EVENT);
    }

    /**
     * Only the field changes; the adapter already built and the subscribers already registered are
     * not rebuilt.
     */
    public void setType(Type type){
        this.type = type;
    }
    
    
    /**
     * Base for the list adapters; its loadMore shows the loading indicator and subclasses add
     * their request. The -1 resource id is not used for rows, because getView is abstract and each
     * concrete adapter draws its own.
     */
    abstract class ResultAdapter extends ArrayAdapter<ObjectId>{
        public ResultAdapter(Context context) {
            super(context,-1);
        }
        
        @Override
        public int getViewTypeCount(){
            return 1;
        }
        
        @Override
        public int getItemViewType(int position){
            return 0;
        }
        
        protected void loadMore() {
            showLoading();
        }
        
        @Override
        public abstract View getView(int position, View convertView, ViewGroup parent);
    }
    
    class ThreadAdapter extends ResultAdapter{
        public ThreadAdapter(Context context) {
            super(context);
        }
        
        @Override
        public int getViewTypeCount(){
            return 2;
        }
        
        /**
         * Must make the same choice as getView so a recycled row always matches its item's host
         * kind: 3 or more attachments gives 0 (multi-image), 0 to 2 gives 1 (single-image).
         */
        @Override
        public int getItemViewType(int position){
            ObjectId item = getItem(position);
            BTBarThreadInfo threadInfo = new BTBarThreadInfo(item.getThreadId());
            return threadInfo.getAttachmentsNum() >= 3 ? 0 : 1;
        }
        
        @Override
        protected void loadMore(){
            super.loadMore();
            UserThreadsRequest request = new UserThreadsRequest(userId, start);
            request.start();
            // The id lets onUserThreads, subscribed per request id, take the reply to this
            // request.
            onUserThreads.addRequestId(request.getId());
        }
        
        /**
         * A new host is made on every call; with a recycled view it adopts that view through
         * onReuse instead of building one, then binds the thread data.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ObjectId item = getItem(position);
            BTBarThreadInfo threadInfo = new BTBarThreadInfo(item.getThreadId());
            BTBarThreadsBaseItemHost itemHost = null;
            boolean isMultiImageThread = threadInfo.getAttachmentsNum() >= 3;
            
            if (isMultiImageThread) {
                itemHost = new BTBarThreadMultiImageHost(threadInfo);
            } else {
                itemHost = new BTBarThreadSingleImageHost(threadInfo,null,false,true);
                ((BTBarThreadSingleImageHost)itemHost).setDividerType(0);
            }
            itemHost.setPostSource(BarConst.Source.SOURCE_SHOW_THREAD_BANNER);
            View view = null;
            if (convertView == null) {
                view = itemHost.createUI(getContext());
            } else {
                itemHost.onReuse(convertView);
                view = convertView;
            }
            itemHost.onBindData(view);
            return view;
        }
    }
    
    /**
     * Draws rows with ThreadAdapter's getView and view types; its loadMore also sends a likes
     * request whose reply goes to onUserLikes.
     */
    class LikeAdapter extends ThreadAdapter{

        public LikeAdapter(Context context) {
            super(context);
        }
        
        @Override
        protected void loadMore(){
            super.loadMore();
            UserLikesRequest request = new UserLikesRequest(userId, start);
            request.start();
            onUserLikes.addRequestId(request.getId());
        }
    }
    
    class PostAdapter extends ResultAdapter{
        public PostAdapter(Context context) {
            super(context);
        }
        
        @Override
        protected void loadMore(){
            super.loadMore();
            UserPostsRequest request = new UserPostsRequest(userId, start);
            onUserPosts.addRequestId(request.getId());
            request.start();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ObjectId postItem = getItem(position);
            // Row data is rebuilt from the post id on every call, then bound into a recycled or
            // new preview view.
            BTBarPostInfo postInfo = new BTBarPostInfo(postItem.getPostId());
            BTBarPostPreviewView view = null;
            if(convertView == null){
                view = new BTBarPostPreviewView(getContext());
            }else{
            	view = (BTBarPostPreviewView)convertView;
            }
            view.bindData(postInfo,null);
            return view;
        }
    }
    
    class CommentAdapter extends ResultAdapter{

        public CommentAdapter(Context context) {
            super(context);
        }
        
        @Override
        protected void loadMore(){
            super.loadMore();
            UserCommentsRequest request = new UserCommentsRequest(userId, start);
            request.start();
            onUserComments.addRequestId(request.getId());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ObjectId commentItem = getItem(position);
            BTBarCommentInfo commentInfo = new BTBarCommentInfo(commentItem.getCommentId());
            BTBarPostPreviewView view = null;
            if(convertView == null){
                view = new BTBarPostPreviewView(getContext());
            }else{
            	view = (BTBarPostPreviewView)convertView;
            }
            view.bindData(commentInfo);
            return view;
        }
    }
    
    /**
     * Reply to a thread-list request. On success it keeps the page and cursor and asks for those
     * threads' info; a failure or any other event type shows the error footer.
     */
    BTBarEventUISubscriber onUserThreads = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID){

        @Override
        public void onNetworkEvent(ResponseEvent event) {
            if(event instanceof CursorObjectEvent && event.isSuccess()){
                CursorObjectEvent ev = (CursorObjectEvent)event;
                List<Long> threadIds = new ArrayList<Long>();
                for(ObjectId objectId : ev.objectIds){
                    threadIds.add(objectId.getThreadId());
                }
                // The page's ids are stored before thread info is fetched, and the cursor waits
                // in pendingStart until that reply. The thread info handler adds rows from
                // objectIds, so a second page arriving first would replace the ids of the first.
                objectIds = ev.objectIds;
                pendingStart = ev.start;
                GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(threadIds),true);
                onGetThreadInfo.addRequestId(request.getId());
                request.start();
            }else{
                showNetworkError();
            }
        }
    };

    /**
     * Same flow as onUserThreads, for the list of liked threads.
     */
    BTBarEventUISubscriber onUserLikes = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID){

        @Override
        public void onNetworkEvent(ResponseEvent event) {
            if(event instanceof CursorObjectEvent && event.isSuccess()){
                CursorObjectEvent ev = (CursorObjectEvent)event;
                List<Long> threadIds = new ArrayList<Long>();
                for(ObjectId objectId : ev.objectIds){
                    threadIds.add(objectId.getThreadId());
                }
                objectIds = ev.objectIds;
                pendingStart = ev.start;
                GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(threadIds),true);
                onGetThreadInfo.addRequestId(request.getId());
                request.start();
            }else{
                showNetworkError();
            }
        }
    };

    /**
     * An empty first page shows the empty state at once; an empty later page still goes on, so the
     * cursor is updated and thread info decides the outcome.
     */
    BTBarEventUISubscriber onUserPosts = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID){

        @Override
        public void onNetworkEvent(ResponseEvent event) {
            if(event instanceof CursorObjectEvent && event.isSuccess()){
                CursorObjectEvent ev = (CursorObjectEvent)event;
                // With 0 ids and 0 rows this is an empty first page; with 0 ids and 10 rows it is
                // a later page and the chain continues.
                if (!ev.objectIds.isEmpty() || resultAdapter.getCount() != 0) {
                    pendingStart = ev.start;
                    GetPostFromMultipleThreadsRequest request = new GetPostFromMultipleThreadsRequest(ev.objectIds);
                    request.start();
                    onPostFromMultipleThreads.addRequestId(request.getId());
                }else{
                    showNoResult();
                }
            }else{
                showNetworkError();
            }
        }
    };
    
    /**
     * Second step for posts, on the post details reply. Unlike the list handlers it checks only
     * for a timeout and ignores events that are not CursorObjectEvent; pendingStart was already
     * set by onUserPosts.
     */
    BTBarEventUISubscriber onPostFromMultipleThreads = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        
        @Override
        public void onNetworkEvent(ResponseEvent event) {
            if(event instanceof CursorObjectEvent){
                List<Long> threadIds = new ArrayList<Long>();
                CursorObjectEvent ev = (CursorObjectEvent)event;
                if(ev.isTimeOut()){
                    showNetworkError();
                }else if(ev.objectIds.isEmpty() && resultAdapter.getCount()==0){
                    showNoResult();
                }else{
                    // Replaces any stored page with the ids from this reply, which onGetThreadInfo
                    // then adds as rows.
                    objectIds = ev.objectIds;
                    for(ObjectId objectId : ev.objectIds){
                        threadIds.add(objectId.getThreadId());
                    }
                    GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(threadIds),true);
                    onGetThreadInfo.addRequestId(request.getId());
                    request.start();
                }
            }
        }
    };

    /**
     * Comment list reply; emptiness is not checked here but in onCommentFromMultiplePosts, after
     * the comment details arrive.
     */
    BTBarEventUISubscriber onUserComments = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID){

        @Override
        public void onNetworkEvent(ResponseEvent event) {
            if(event instanceof CursorObjectEvent && event.isSuccess()){
                CursorObjectEvent ev = (CursorObjectEvent)event;
                pendingStart = ev.start;
                GetCommentFromMultiplePostsRequest request = new GetCommentFromMultiplePostsRequest(ev.objectIds);
                request.start();
                onCommentFromMultiplePosts.addRequestId(request.getId());
            }else{
                showNetworkError();
            }
        }
    };

    /**
     * Last step for every type. The cursor moves into start here, and rows are added from
     * objectIds, not from validIds, which only decide between showing the list and the empty
     * state.
     */
    BTBarEventUISubscriber onGetThreadInfo = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        
        @Override
        public void onNetworkEvent(ResponseEvent event) {
            if(event.isTimeOut()){
                showNetworkError();
            }else if(!(event instanceof LongIdsEvent)){
                Logger.log("Shouldn't go here!");
            }else{
                LongIdsEvent ev = (LongIdsEvent)event;
                // Set before the row checks so the cursor advances even when this page adds no
                // rows.
                start = pendingStart;
                if((ev.validIds != null && !ev.validIds.isEmpty()) || (resultAdapter.getCount()) != 0){
                    showResultView();
                    BarThreadDao threadDao = DatabaseManager.getInstance().getBarThreadDao();
                    if(type == Type.THREAD){
                        // Only threads with a stored row whose status is not 1 are listed; ids
                        // missing from the database are dropped.
                        for (ObjectId item : objectIds) {
                            DBBarThreadInfo dbThreadInfo = threadDao.get(item.getThreadId());
                            if(dbThreadInfo != null &&(dbThreadInfo.getStatus() != 1))
                                resultAdapter.add(item);
                        }
                    }else if(type == Type.LIKE){
                    	for (ObjectId item : objectIds) {
                            DBBarThreadInfo dbThreadInfo = threadDao.get(item.getThreadId());
                            if(dbThreadInfo != null &&(dbThreadInfo.getStatus() != 1))
                                resultAdapter.add(item);
                        }
                    }else if(type == Type.POST){
                        BarPostDao postDao = DatabaseManager.getInstance().getBarPostDao();
                        for(ObjectId objectId : objectIds){
                            if(postDao.get(objectId.getPostId()) != null){
                                // Post ids get this tab's user id before being listed; posts with
                                // no stored row are dropped.
                                objectId.setUserId(userId);
                                resultAdapter.add(objectId);
                            }
                        }
                    }else if(type == Type.COMMENT){
                        // Comments are added without a database check.
                        for(ObjectId objectId : objectIds)
                            resultAdapter.add(objectId);
                    }
                    // A cursor above 0 means more pages. Otherwise the list is complete and its
                    // final count is published: start 0 after 7 rows sends 7 and turns scroll
                    // loading off.
                    boolean end = start > 0;
                    if(!end)
                        EventBus2.fire("update_user_number", new UpdateNumberEvent(type,resultAdapter.getCount()), ChatEvents.UI_EVENT);
                    scrollToEndListener.setLoadEnabled(end);
                }else{
                    showNoResult();
                }
            }
        }
    };

    /**
     * Second step for comments, with the same rules as onPostFromMultipleThreads: a timeout shows
     * the error footer, an empty reply with no rows shows the empty state, and anything else
     * fetches thread info for the comments' threads.
     */
    BTBarEventUISubscriber onCommentFromMultiplePosts = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        
        @Override
        public void onNetworkEvent(ResponseEvent event) {
            if(event instanceof CursorObjectEvent){
                List<Long> threadIds = new ArrayList<Long>();
                CursorObjectEvent ev = (CursorObjectEvent)event;
                if(ev.isTimeOut()){
                    showNetworkError();
                }else if(ev.objectIds.isEmpty() && resultAdapter.getCount()==0){
                    showNoResult();
                }else{
                    objectIds = ev.objectIds;
                    for(ObjectId objectId : ev.objectIds){
                        threadIds.add(objectId.getThreadId());
                    }
                    GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(threadIds),true);
                    onGetThreadInfo.addRequestId(request.getId());
                    request.start();
                }
            }
        }
    };
    
    /**
     * Each type gets its list subscriber, plus a detail subscriber for posts and comments; every
     * type also gets onGetThreadInfo, since each chain ends there.
     */
    private void onInstallNotification(){
        if(type == Type.THREAD){
            EventBus2.register("user_threads_received", onUserThreads, ChatEvents.NETWORK_EVENT);
        }else if(type == Type.POST){
            EventBus2.register("user_posts_received", onUserPosts, ChatEvents.NETWORK_EVENT);
            EventBus2.register("get_post_from_multiple_thread", onPostFromMultipleThreads, ChatEvents.NETWORK_EVENT);
        }else if(type == Type.LIKE){
            EventBus2.register("user_likes_received", onUserLikes, ChatEvents.NETWORK_EVENT);
        }else if(type == Type.COMMENT){
            EventBus2.register("user_comments_received", onUserComments, ChatEvents.NETWORK_EVENT);
            EventBus2.register("get_comment_from_multiple_post", onCommentFromMultiplePosts, ChatEvents.NETWORK_EVENT);
        }
        EventBus2.register("get_threads_info_received", onGetThreadInfo, ChatEvents.NETWORK_EVENT);
    }
    
    /**
     * Unregisters the same set that onInstallNotification chose by type.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        if(type == Type.THREAD){
            EventBus2.unregister("user_threads_received", onUserThreads, ChatEvents.NETWORK_EVENT);
        }else if(type == Type.POST){
            EventBus2.unregister("user_posts_received", onUserPosts, ChatEvents.NETWORK_EVENT);
            EventBus2.unregister("get_post_from_multiple_thread", onPostFromMultipleThreads, ChatEvents.NETWORK_EVENT);
        }else if(type == Type.LIKE){
            EventBus2.unregister("user_likes_received", onUserLikes, ChatEvents.NETWORK_EVENT);
        }else if(type == Type.COMMENT){
            EventBus2.unregister("user_comments_received", onUserComments, ChatEvents.NETWORK_EVENT);
            EventBus2.unregister("get_comment_from_multiple_post", onCommentFromMultiplePosts, ChatEvents.NETWORK_EVENT);
        }
        EventBus2.unregister("get_threads_info_received", onGetThreadInfo, ChatEvents.NETWORK_EVENT);
    }
    
    /**
     * The first show builds the list and loads page one. Later shows redraw thread and like rows,
     * whose getView rebuilds each thread info from its id.
     */
    @Override
    public void onTabShow(){
        super.onTabShow();
        hideLoading();
        if(resultAdapter == null){
            initResultView(getContext());
        }else{
            if(type == Type.THREAD || type == Type.LIKE)
                resultAdapter.notifyDataSetChanged();
        }
    }
}
