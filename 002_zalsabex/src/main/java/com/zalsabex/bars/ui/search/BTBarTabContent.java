/*
 * A search tab for one kind of result: bars, threads or posts. It shows popular keywords, a
 * no-result panel or a result list. Setting the global keyword while the tab is shown, or showing
 * it after the keyword changed, sends a search request; the search subscriber hands the returned
 * ids to the type-specific adapter, whose loadMore sends a page request. Page responses reach
 * onGetBarInfo, or onGetPostFromMultipleThreads followed by onGetThreadInfo. These add ids to the
 * adapter, advance its cursor and turn scroll loading on only while more ids remain. Network
 * subscriptions are made in the constructor and removed in onDestroy.
 */
package com.zalsabex.bars.ui.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.LongIdsEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.SearchEvent;
import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.network.SearchBarRequest;
import com.zalsabex.bars.network.SearchPostRequest;
import com.zalsabex.bars.network.SearchThreadRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.create.BTBarCreateActivity;
import com.zalsabex.bars.ui.home.cells.BTBarItemHost;
import com.veltenex.util.DimenValues;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtil;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.control.ScrollLoadListener;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class BTBarTabContent extends GBaseTabContentView {

    private View noResultView;
    private LinearLayout keywordsView;
    private ListView resultView;
    /**
     * Lower-cased keyword of the last search, compared case-insensitively with globalKeyword to
     * decide whether a new search is needed.
     */
    private String keyword;
    /**
     * True between onTabShow and onTabHide. setGlobalKeyword searches only while it is true.
     */
    private boolean shown;
    Type type;

    /**
     * Latest keyword from outside or from a tapped suggestion, possibly null. It also fills the
     * no-result text and the create-bar button.
     */
    String globalKeyword;

    enum Type {
        BAR,
        THREAD,
        POST
    }

    /**
     * Its concrete subclass is fixed by type in initResultView, and the subscribers below cast to
     * that subclass.
     */
    BTBarTabContent$ResultAdapter resultAdapter;
    BTBarEventUISubscriber onGetBarInfo;
    BTBarEventUISubscriber onGetPostFromMultipleThreads;
    BTBarEventUISubscriber onGetThreadInfo;
    private BTBarEventUISubscriber onSearchResponse;
    private EventSubscriber onThreadDelete;
    private BTBarItemHost.OnJoinBar onJoinBar;
    /**
     * Page range saved by the post-page subscriber so the thread-info subscriber can check each
     * post once thread info arrives.
     */
    List<ObjectId> objectIds;
    /**
     * Written by the bar adapter's loadMore and read by onGetBarInfo.
     */
    List<Integer> barIds;
    ScrollLoadListener scrollToEndListener;



    /**
     * The instance initializer at the bottom runs after super and before this body, so every
     * subscriber exists when registerNotification is called here.
     */
    public BTBarTabContent(Context context, Type type) {
        super(context);
        this.type = type;

        View topBorder = new View(context);
        topBorder.setBackgroundResource(R.color.opacity_12_black);
        // One-pixel line along the top of the tab.
        addView(topBorder, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, 1));

        noResultView = inflate(context, R.layout.bt_bar_search_no_result, null);
        addView(noResultView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final Button button = (Button) noResultView.findViewById(R.id.apply_button);
        // Only the bar tab offers to create a bar from the keyword.
        button.setVisibility(type == Type.BAR ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes at most the first 20 characters of the keyword; for example, a
                // 25-character keyword passes its first 20.
                BTBarCreateActivity.navigate(context, globalKeyword.length() > 20 ? globalKeyword.substring(0, 20) : globalKeyword);
            }
        });

        // Registered only while a bar tab is shown; see onTabShow and onTabHide.
        onJoinBar = new BTBarItemHost.OnJoinBar(context);
        initResultView(context);
        initKeywordsView(context);

        // The tab starts on the keyword list until a search runs.
        showKeywordsView();

        registerNotification();
    }
    /**
     * The adapter class must match type, because the subscribers cast resultAdapter to the THREAD
     * or POST subclass.
     */
    private void initResultView(final Context context) {
        resultView = new ListView(context);
        switch (type) {
            case BAR:
                resultAdapter = new BTBarTabContent$BarResultAdapter(this, context);
                break;
            case THREAD:
                resultAdapter = new BTBarTabContent$ThreadResultAdapter(this, context);
                break;
            case POST:
                resultAdapter = new BTBarTabContent$PostResultAdapter(this, context);
                break;
        }
        resultView.setAdapter(resultAdapter);
        scrollToEndListener = new ScrollLoadListener(
            new Runnable() {
                @Override
                public void run() {
                    // Scrolling to the end loads the next page. The page subscribers re-enable
                    // loading afterwards with hasMore, or with true after a failure so the next
                    // scroll retries.
                    resultAdapter.loadMore();
                }
            },
            null,
            null
        );
        resultView.setOnScrollListener(scrollToEndListener);
        resultView.setDivider((new ColorDrawable(ResourceHelper.getColor(R.color.opacity_12_black))));
        // Only post rows get the one-pixel divider; bar and thread rows draw none.
        resultView.setDividerHeight(type == Type.POST ? 1 : 0);
        addView(resultView);
    }
    /**
     * Builds a header plus a list of popular keywords chosen by type. Tapping one starts a search
     * for it.
     */
    private void initKeywordsView(final Context context) {
        keywordsView = new LinearLayout(context);
        keywordsView.setOrientation(LinearLayout.VERTICAL);
        ListView keywordList = new ListView(context);
        keywordList.setDivider(new ColorDrawable(ResourceHelper.getColor(R.color.opacity_12_black)));
        keywordList.setDividerHeight(1);
        keywordList.setCacheColorHint(ResourceHelper.getColor(R.color.transparent));
        keywordsView.setPadding(DimenValues.horizontalPadding, 0, 0, DimenValues.verticalPadding);
        BTextView header = new BTextView(context);
        header.setText(R.string.bt_bar_popular_searches);
        header.setTextColor(ResourceHelper.getColor(R.color.opacity_54_black));
        header.setTextSize(15);
        header.setPadding(0, DimenValues.verticalPadding, 0, DimenValues.verticalPadding);
        keywordsView.addView(header);
        keywordsView.addView(keywordList);
        List<String> keywords = new ArrayList<>();
        switch (type) {
            case BAR:
                keywords = BTBarManager.getForumKeywords();
                break;
            case THREAD:
                keywords = BTBarManager.getThreadKeywords();
                break;
            case POST:
                keywords = BTBarManager.getPostKeywords();
                break;
        }
        // Resource id 0 is passed, but no layout is inflated from it because getView builds every
        // row itself.
        keywordList.setAdapter(new ArrayAdapter<String>(context, 0, keywords) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String text = getItem(position);
                // Rows are only ever created as BTextView below, so recycled views cast cleanly.
                BTextView view = (BTextView) convertView;
                if (view == null) {
                    view = new BTextView(context);
                    view.setTextSize(14);
                    view.setPadding(0, DimenValues.verticalPadding, 0, DimenValues.verticalPadding);
                    view.setTextColor(ResourceHelper.getColor(R.color.bar_black));
                    // Attached once when the row is created. It reads the text at click time, so a
                    // recycled row fires its current keyword.
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String text = ((TextView) v).getText().toString();
                            // Searches this tab right away if it is shown. The bus event tells
                            // other listeners about the new keyword.
                            setGlobalKeyword(text);
                            EventBus2.fire("search_keyword_updated", new BusEvent(text), EventBusType.UI_BUS);
                        }
                    });
                    view.setTypeface(Typeface.DEFAULT_BOLD);
                }
                view.setText(text);
                return view;
            }
        });
        addView(keywordsView);
    }

    /**
     * Only the field changes; the adapter and registrations already made from the old type stay as
     * they are.
     */
    public void setType(Type type) {
        this.type = type;
    }

    public void setGlobalKeyword(String globalKeyword) {
        this.globalKeyword = globalKeyword;
        // Searches only when shown and the keyword differs ignoring case. A null keyword also goes
        // through, and doSearch then shows the keyword list.
        if (shown && (globalKeyword == null || !globalKeyword.equalsIgnoreCase(keyword))) {
            doSearch();
        }
    }
    private void showKeywordsView() {
        keywordsView.setVisibility(VISIBLE);
        noResultView.setVisibility(GONE);
        resultView.setVisibility(GONE);
    }
    final void showResultView() {
        keywordsView.setVisibility(GONE);
        noResultView.setVisibility(GONE);
        resultView.setVisibility(VISIBLE);
    }
    /**
     * Fills the message with the full keyword and the button label with the keyword passed through
     * StringUtil.truncate with 4.
     */
    final void showNoResultView() {
        keywordsView.setVisibility(GONE);
        noResultView.setVisibility(VISIBLE);
        resultView.setVisibility(GONE);
        TextView bar_no_result = (TextView) noResultView.findViewById(R.id.bt_bar_no_result);
        bar_no_result.setText(ResourceHelper.getFormattedString(R.string.label_bar_search_no_result, new Object[]{globalKeyword}));

        Button button = (Button) noResultView.findViewById(R.id.apply_button);
        button.setText(ResourceHelper.getFormattedString(R.string.bt_bar_create_bar_for, new Object[]{StringUtil.truncate(globalKeyword, 4)}));
    }
    /**
     * An empty or null keyword shows the keyword list instead of searching. Otherwise the keyword
     * is lower-cased, so "Cats" becomes "cats", and onTabShow's equalsIgnoreCase check then skips
     * repeating the same search.
     */
    private void doSearch() {
        keyword = globalKeyword;
        if (TextUtils.isEmpty(keyword)) {
            showKeywordsView();
            return;
        }
        keyword = keyword.toLowerCase();
        resultAdapter.setKeyword(keyword);
        // The spinner shown here is hidden by onSearchResponse on every outcome.
        EventBus2.fire("search_show_spinner", new BusEvent(), EventBusType.UI_BUS);
        switch (type) {
            case BAR: {
                SearchBarRequest request = new SearchBarRequest(keyword);
                onSearchResponse.addRequestId(request.getId());
                request.start();
                break;
            }
            case THREAD: {
                SearchThreadRequest request = new SearchThreadRequest(keyword);
                onSearchResponse.addRequestId(request.getId());
                request.start();
                break;
            }
            case POST: {
                SearchPostRequest request = new SearchPostRequest(keyword);
                onSearchResponse.addRequestId(request.getId());
                request.start();
                break;
            }
            default:
                Logger.error("Unknown type=" + type, new Object[0]);
        }
    }

    // Lifecycle methods
    @Override
    public void onTabShow() {
        // Registers join handling for bar tabs and thread-deletion handling for the other tabs,
        // then announces the tab title. It re-runs the search only if the keyword changed since
        // the last one; otherwise it just refreshes the list.
        super.onTabShow();
        if (type == Type.BAR) {
            EventBus2.register("join_bar_received", onJoinBar, EventBusType.NETWORK_BUS);
        }
        shown = true;
        int title = R.string.bt_bar_search_forums;
        if (type == Type.THREAD) {
            title = R.string.bt_bar_search_threads;
        } else if (type == Type.POST) {
            title = R.string.bt_bar_search_post;
        }
        if (type != Type.BAR) {
            EventBus2.register("delete_thread_received", onThreadDelete, EventBusType.NETWORK_BUS);
        }
        EventBus2.fire("search_tab_switched", new BusEvent(Integer.valueOf(title)), EventBusType.UI_BUS);
        if (globalKeyword != null && globalKeyword.equalsIgnoreCase(keyword)) {
            resultAdapter.notifyDataSetChanged();
        } else {
            doSearch();
        }
    }
    @Override
    public void onTabHide() {
        // Only the join listener is removed here; the thread-deletion listener stays registered
        // until onDestroy.
        super.onTabHide();
        shown = false;
        if (type == Type.BAR) {
            EventBus2.unregister("join_bar_received", onJoinBar, EventBusType.NETWORK_BUS);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister("delete_thread_received", onThreadDelete, EventBusType.NETWORK_BUS);
        unregisterNotification();
    }

    /**
     * Every tab listens to all three search events with one subscriber, which acts only on request
     * ids added in doSearch. The thread-info subscription is needed by post tabs too, because the
     * post flow ends with a thread-info request.
     */
    private void registerNotification() {
        EventBus2.register("search_bar_received", onSearchResponse, EventBusType.NETWORK_BUS);
        EventBus2.register("search_post_received", onSearchResponse, EventBusType.NETWORK_BUS);
        EventBus2.register("search_thread_received", onSearchResponse, EventBusType.NETWORK_BUS);
        if (type == Type.POST) {
            EventBus2.register("get_post_from_multiple_thread", onGetPostFromMultipleThreads, EventBusType.NETWORK_BUS);
        }
        if (type == Type.THREAD || type == Type.POST) {
            EventBus2.register("get_threads_info_received", onGetThreadInfo, EventBusType.NETWORK_BUS);
        }
        EventBus2.register("get_bar_info_received", onGetBarInfo, EventBusType.NETWORK_BUS);
    }

    private void unregisterNotification() {
        EventBus2.unregister("search_bar_received", onSearchResponse, EventBusType.NETWORK_BUS);
        EventBus2.unregister("search_post_received", onSearchResponse, EventBusType.NETWORK_BUS);
        EventBus2.unregister("search_thread_received", onSearchResponse, EventBusType.NETWORK_BUS);
        if (type == Type.POST) {
            EventBus2.unregister("get_post_from_multiple_thread", onGetPostFromMultipleThreads, EventBusType.NETWORK_BUS);
        }
        if (type == Type.THREAD || type == Type.POST) {
            EventBus2.unregister("get_threads_info_received", onGetThreadInfo, EventBusType.NETWORK_BUS);
        }
        EventBus2.unregister("get_bar_info_received", onGetBarInfo, EventBusType.NETWORK_BUS);
    }

    {
        // Handles a post-page response. On success the cursor has not moved yet, so start to end
        // is still the page just fetched; thread info is requested for those posts' threads. On
        // failure, loading is re-enabled so a later scroll retries.
        onGetPostFromMultipleThreads =new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
            @Override
            public void onNetworkEvent(ResponseEvent event) {
                if (event instanceof NetworkEvent && event.isSuccess() && resultAdapter != null) {
                    objectIds = resultAdapter.ids.subList(resultAdapter.start, resultAdapter.end);
                    ArrayList<Long> threadId = new ArrayList<Long>();
                    for (ObjectId objectId : objectIds) {
                        threadId.add(objectId.getThreadId());
                    }
                    List<GetThreadInfoRequest.RequestObject> request = GetThreadInfoRequest.buildRequest(threadId);
                    GetThreadInfoRequest getThreadInfoRequest = new GetThreadInfoRequest(request, true);
                    onGetThreadInfo.addRequestId(getThreadInfoRequest.getId());
                    getThreadInfoRequest.start();
                } else {
                    scrollToEndListener.setLoadEnabled(true);
                }
            }
        };
        // Handles thread info for a page. Thread tabs add the valid ids and drop the deleted ones
        // from ids. Post tabs add each post in the saved range whose stored record exists and is
        // not deleted. Then start moves to end. With 45 ids, the pages are 0 to 20, 20 to 40 and
        // 40 to 45; after the third, start is 45, hasMore is false and scroll loading stays off.
        this.onGetThreadInfo = new BTBarEventUISubscriber(
                BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
            @Override
            public void onNetworkEvent(ResponseEvent event) {
                if (event instanceof LongIdsEvent && event.isSuccess()) {
                    LongIdsEvent longIdsEvent = (LongIdsEvent) event;
                    if (type == Type.THREAD) {
                        for (long id : longIdsEvent.validIds) {
                            resultAdapter.add(id);
                        }
                        for (long id : longIdsEvent.deletedIds) {
                            ((BTBarTabContent$ThreadResultAdapter) resultAdapter).deleteByThreadId(id);
                        }
                    } else if (type == Type.POST) {
                        BarPostDao postDao = DatabaseManager.getInstance().getBarPostDao();
                        for (ObjectId objectId : objectIds) {
                            DBBarPostInfo post = postDao.get(objectId.getPostId());
                            if (post != null && !post.isDeleted()) {
                                resultAdapter.add(objectId.getPostId());
                            }
                        }
                    }
                    resultAdapter.updateCursor();
                    scrollToEndListener.setLoadEnabled(resultAdapter.hasMore());
                    resultAdapter.notifyDataSetChanged();
                } else {
                    scrollToEndListener.setLoadEnabled(true);
                }
            }
        };
        // Loads the requested bars from the local database and appends their ids. A page with no
        // stored bars switches to the no-result panel, even if earlier pages had rows.
        onGetBarInfo =new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
            @Override
            public void onNetworkEvent(ResponseEvent event) {
                if (event.isSuccess() && barIds != null) {
                    List<DBBarInfo> list = DatabaseManager.getInstance().getBarInfoDao().getMultiple(barIds);
                    for(DBBarInfo info : list){
                        resultAdapter.add((long) info.getBarId());
                    }
                    if(list.size() == 0){
                        showNoResultView();
                    }
                    resultAdapter.updateCursor();
                    scrollToEndListener.setLoadEnabled(resultAdapter.hasMore());
                    resultAdapter.notifyDataSetChanged();
                } else {
                    scrollToEndListener.setLoadEnabled(true);
                }
            }
        };
        // Hides the spinner for every response and shows a toast on network failure. A SearchEvent
        // without ids shows the no-result panel. Otherwise setIds clears the rows, resets the
        // cursor and sends the first page request, so rows appear only when the matching page
        // subscriber adds them.
        onSearchResponse = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
            @Override
            public void onNetworkEvent(ResponseEvent event) {
                EventBus2.fire("search_hide_spinner", new BusEvent(), EventBusType.UI_BUS);
                if (event.isSuccess()) {
                    if (event instanceof SearchEvent) {
                        SearchEvent searchEvent = (SearchEvent) event;
                        boolean noResult = !searchEvent.isSuccess() || searchEvent.ids == null || searchEvent.ids.size() == 0;
                        if (noResult) {
                            showNoResultView();
                        } else {
                            showResultView();
                            resultAdapter.setIds(searchEvent.ids);
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    HudToast.show(R.string.label_network_error);
                }
            }
        };
        // Handles a deleted thread in non-bar tabs. Thread tabs remove that thread id from the
        // displayed items. Post tabs remove the first displayed post from that thread.
        onThreadDelete = new EventSubscriber() {
            public void onEvent(BusEvent event) {
                if(event instanceof ThreadEvent && type != Type.BAR) {
                    Long threadId = ((ThreadEvent) event).threadId;
                    if (type == Type.THREAD) {
                        resultAdapter.remove(threadId);
                    } else {
                        ((BTBarTabContent$PostResultAdapter) resultAdapter).removeByThreadId(threadId);
                    }
                    resultAdapter.notifyDataSetChanged();
                }
            }
        };
    }
}
