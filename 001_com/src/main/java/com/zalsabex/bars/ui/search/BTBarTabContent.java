/*
 * Shows search results of one kind (bars, threads or posts) inside a tab. It switches among a
 * popular-keywords list, a no-result panel and a result list, and only one of the three is visible
 * at a time. When the tab is shown, or the keyword changes while it is shown, doSearch lowercases
 * the keyword and starts a search request. That request's id is registered with onSearchResponse,
 * which fills resultAdapter with ids. Scrolling to the end pages bars locally but fires a list
 * request for threads and posts, whose replies pass through onGetPostFromMultipleThreads and
 * onGetThreadInfo to append the page and re-enable loading. Subscribers are registered in the
 * constructor and released in onDestroy.
 */
package com.zalsabex.bars.ui.search;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.zalsabex.bars.network.GetThreadInfoRequest.RequestObject;
import com.zalsabex.bars.network.SearchBarRequest;
import com.zalsabex.bars.network.SearchPostRequest;
import com.zalsabex.bars.network.SearchThreadRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.home.cells.BTBarItemHost.OnJoinBar;
import com.veltenex.h.DimenUtil;
import com.veltenex.h.Logger;
import com.veltenex.h.ResourceUtil;
import com.veltenex.h.RichTextParser;
import com.veltenex.m.b.ToastHelper;
import com.veltenex.o.a.BusEvent;
import com.veltenex.o.a.EventBus2;
import com.veltenex.o.a.EventBusType;
import com.veltenex.o.a.EventSubscriber;
import com.veltenex.o.a.a.ResponseEvent;
import com.veltenex.ui.control.ScrollToEndListener;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The type given to the constructor fixes the adapter, the keyword list and the events registered.
 * A later setType changes only the field read by later calls.
 */
@SuppressLint("ViewConstructor")
public class BTBarTabContent extends GBaseTabContentView {

	// views
	private View noResultView;
	private ListView resultView;
	private LinearLayout keywordsView;

	// data
	private String keyword;
	/**
	 * Keyword set from outside, kept in its given case. keyword holds the lowercased copy last
	 * searched, and the two are compared ignoring case to decide whether a new search is needed.
	 */
	String globalKeyword;

	BTBarTabContent.Type type;
	BTBarTabContent.ResultAdapter resultAdapter;

	/**
	 * Ids of the page being loaded. onGetPostFromMultipleThreads sets them and onGetThreadInfo
	 * reads them for posts, so the first reply must be handled before the second.
	 */
	List<ObjectId> objectIds;

	/**
	 * While null, a bar-info reply only re-enables loading more instead of adding bars.
	 */
	List<Integer> barIds;

	// pagination
	ScrollToEndListener scrollToEndListener;
	/**
	 * Registered on the network bus only while a bar tab is shown.
	 */
	private OnJoinBar onJoinBar;
	
	// sub
	BTBarEventUISubscriber onGetPostFromMultipleThreads = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

		// On success, takes the adapter's current page of ids from start to end, collects their
		// thread ids and asks for those threads' info; onGetThreadInfo handles the reply because
		// the request id is added there. On failure, load-more is re-enabled so the next scroll to
		// the end retries.
		@Override
		public void onNetworkEvent(ResponseEvent event) {
			if (event instanceof NetworkEvent && event.isSuccess() && resultAdapter != null) {

				objectIds = resultAdapter.ids.subList(resultAdapter.start, resultAdapter.end);

				List<Long> threadIds = new ArrayList<Long>();

				for (ObjectId id : objectIds) {
					threadIds.add(id.getThreadId());
				}

				List<RequestObject> getThreadInfoRequests = GetThreadInfoRequest.buildRequest(threadIds);
				GetThreadInfoRequest getThreadInfoRequest = new GetThreadInfoRequest(getThreadInfoRequests, true);

				// The id is added before start() so onGetThreadInfo matches the reply when it
				// arrives.
				onGetThreadInfo.addRequestId(getThreadInfoRequest.getId());
				getThreadInfoRequest.start();

			} else {
				scrollToEndListener.setLoadMoreEnabled(true);
			}

		}

	};

	BTBarEventUISubscriber onGetThreadInfo = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

		// For threads, valid ids are appended and deleted ones dropped. For posts, each id in
		// objectIds is kept only if the local database holds a post for it that is not deleted.
		// Either way the cursor advances, and loading more stays on only while hasMore() is true.
		@Override
		public void onNetworkEvent(ResponseEvent event) {
			if (event instanceof LongIdsEvent && event.isSuccess()) {

				LongIdsEvent e = (LongIdsEvent) event;

				// add valid threads to adapter and remove deleted ones
				if (type == BTBarTabContent.Type.THREAD) {
					for(Long obj : e.validIds){
						long threadId = obj;
						resultAdapter.add(threadId);
					}

					for(Long obj : e.deletedIds){
						long id = obj;
						((ThreadResultAdapter) resultAdapter).deleteByThreadId(id);
					}
				} else if (type == BTBarTabContent.Type.POST) {
					// add posts to adapter
					BarPostDao barPostDao = DatabaseManager.getInstance().getBarPostDao();
					for (ObjectId id : objectIds) {

						DBBarPostInfo post = barPostDao.get(id.getPostId());

						// skip missing or deleted posts
						if (post == null || post.isDeleted()) {
							continue;
						}

						resultAdapter.add(id.getPostId());
					}
				}
				// update cursor
				resultAdapter.updateCursor();

				// fetchMoreData turned loading off before the request, so this is where it comes
				// back on, or stays off once the list is exhausted.
				scrollToEndListener.setLoadMoreEnabled(resultAdapter.hasMore());
				resultAdapter.notifyDataSetChanged();

			} else {
				scrollToEndListener.setLoadMoreEnabled(true);
			}

		}

	};

	/**
	 * True between onTabShow and onTabHide. A keyword set while the tab is hidden is searched at
	 * the next onTabShow instead of at once.
	 */
	private boolean shown = false;

	private BTBarEventUISubscriber onSearchResponse = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

		// Registered for all three search event names; matching by request id limits it to
		// searches this tab started.
		@Override
		public void onNetworkEvent(ResponseEvent event) {
			// The spinner shown by doSearch is hidden first, whatever the outcome.
			EventBus2.fire("search_hide_spinner", new BusEvent(), EventBusType.UI_BUS);

			if (event.isSuccess()) {
				if (event instanceof SearchEvent) {
					SearchEvent e = (SearchEvent) event;

					// A failed, null or empty result shows the no-result panel; otherwise the new
					// ids replace the adapter's list.
					if (!e.isSuccess() || e.ids == null || e.ids.size() == 0) {
						showNoResultView();
					} else {
						showResultView();
						resultAdapter.setIds(e.ids);
						resultAdapter.notifyDataSetChanged();
					}
				}
			} else {
				ToastHelper.show(R.string.label_network_error);
			}

		}

	};

	BTBarEventUISubscriber onGetBarInfo = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

		// Looks up the bars listed in barIds in the local database and appends those found. If
		// none are found, the no-result panel is shown.
		@Override
		public void onNetworkEvent(ResponseEvent event) {
			if (event.isSuccess() && barIds != null) {
				DatabaseManager mgr = DatabaseManager.getInstance();
				List<DBBarInfo> barInfos = mgr.getBarInfoDao().getMultiple(barIds);

				// add fetched bars to adapter
				for (DBBarInfo b : barInfos) {
					resultAdapter.add(b.getBarId());
				}

				if (barInfos.size() == 0) {
					showNoResultView();
				}

				// update cursor
				resultAdapter.updateCursor();

				scrollToEndListener.setLoadMoreEnabled(resultAdapter.hasMore());
				resultAdapter.notifyDataSetChanged();

			} else {
				scrollToEndListener.setLoadMoreEnabled(true);
			}

		}

	};

	/**
	 * Children are added in order: a divider, the no-result panel, the result list and the
	 * keywords panel, and the keywords panel is visible first. Subscribers are registered here and
	 * released only in onDestroy.
	 */
	public BTBarTabContent(Context context, BTBarTabContent.Type type) {
		super(context);
		this.type = type;

		// default vertical
		this.setOrientation(LinearLayout.VERTICAL);
		// separate line
		View view = new View(context);
		view.setBackgroundResource(R.color.opacity_12_black);
		// A full-width divider one pixel high.
		addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

		// no result view
		noResultView = inflate(context, R.layout.bt_bar_search_no_result, null);
		addView(noResultView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// bar search button
		Button button = (Button) noResultView.findViewById(R.id.apply_button);
		// The create-bar button appears only on the bar tab.
		button.setVisibility(type == Type.BAR ? View.VISIBLE : View.GONE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cast requires the tab to be built with an Activity context; any other
				// context fails here when the button is clicked.
				BTBarCreateRouter.navigate((Activity) context, BTBarCreateRouter.BT_BAR_CREMES_SELECT_GV);
			}

		});

		onJoinBar = new OnJoinBar(context);

		// result views
		initResultView(context);
		// keyword views
		initKeywordsView(context);

		showKeywordsView();
		
		registerNotification();
	}

	private void initResultView(Context context) {
		resultView = new ListView(context);

		switch (type) {
		case BAR:
			resultAdapter = new BarResultAdapter(context);
			break;
		case THREAD:
			resultAdapter = new ThreadResultAdapter(context);
			break;
		case POST:
			resultAdapter = new PostResultAdapter(context);
			break;
		}

		resultView.setAdapter(resultAdapter);
		// For bars, the next page is shown by moving start forward in the adapter, with no
		// request. For threads and posts, loading is turned off so no second request starts while
		// one is pending, and a list request is fired for the matching tab; the reply subscribers
		// turn loading back on.
		scrollToEndListener = new ScrollToEndListener(new ScrollToEndListener.IScrollToEndListener() {
			@Override
			public void fetchMoreData() {

				switch (type) {
				case BAR:
					resultAdapter.start++;
					resultAdapter.setLimit(resultAdapter.start, resultAdapter.limit);

					resultAdapter.notifyDataSetChanged();
					break;
				case THREAD:
				case POST:
					scrollToEndListener.setLoadMoreEnabled(false);
					BTBarRequestListEvent result = new BTBarRequestListEvent();
					if(type == Type.THREAD) {
						result.tab = BTBarPaginationService.TAB_SEARCH_THREAD;
					} else if(type == Type.POST) {
						result.tab = BTBarPaginationService.TAB_SEARCH_POST;
					}
					
					EventBus2.fire("bar_request_list", result, EventBusType.NETWORK_BUS);
					break;
				}

			}
		}, null, null);
		resultView.setOnScrollListener(scrollToEndListener);
		resultView.setDivider(new ColorDrawable(ResourceUtil.getColor(R.color.opacity_12_black)));
		// Only post results show a one-pixel divider; the other lists have none.
		resultView.setDividerHeight(type == Type.POST ? 1 : 0);
		addView(resultView);
	}

	private void initKeywordsView(final Context context) {
		keywordsView = new LinearLayout(context);
		keywordsView.setOrientation(LinearLayout.VERTICAL);

		ListView keywordList = new ListView(context);
		keywordList.setDivider(new ColorDrawable(ResourceUtil.getColor(R.color.opacity_12_black)));
		keywordList.setDividerHeight(1);
		keywordList.setCacheColorHint(ResourceUtil.getColor(R.color.transparent));

		keywordsView.setPadding(DimenUtil.smallPadding, 0, 0, DimenUtil.mediumPadding);
		BTextView keywordTitle = new BTextView(context);
		keywordTitle.setText(R.string.bt_bar_popular_searches);
		keywordTitle.setTextColor(ResourceUtil.getColor(R.color.opacity_54_black));
		keywordTitle.setTextSize(15);
		keywordTitle.setPadding(0, DimenUtil.mediumPadding, 0, DimenUtil.mediumPadding);
		keywordsView.addView(keywordTitle);
		keywordsView.addView(keywordList);

		List<String> keywords = new ArrayList<String>();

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

		// Tapping a keyword stores it through setGlobalKeyword, which searches at once if the tab
		// is shown, and broadcasts it on the UI bus.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, 0, keywords) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				String name = getItem(position);

				BTextView view = (BTextView) convertView;
				// Style and listener are set only when a row is created. The listener reads the
				// tapped view's text, so a recycled row reports the keyword it shows now.
				if (view == null) {
					view = new BTextView(context);
					view.setTextSize(14);
					view.setPadding(0, DimenUtil.mediumPadding, 0, DimenUtil.mediumPadding);
					view.setTextColor(ResourceUtil.getColor(R.color.bar_black));
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							TextView text = (TextView) v;
							String keyword = text.getText().toString();
							setGlobalKeyword(keyword);
							EventBus2.fire("search_keyword_updated", new BusEvent(keyword), EventBusType.UI_BUS);
						}
					});
					view.setTypeface(Typeface.DEFAULT_BOLD);
				}

				view.setText(name);
				return view;
			}

		};
		keywordList.setAdapter(adapter);
		addView(keywordsView);
	}

	/**
	 * The adapter, keyword list and subscribers chosen from the constructor's type are not
	 * rebuilt.
	 */
	public void setType(Type type) {
		this.type = type;
	}

	public void setGlobalKeyword(String keyword) {
		this.globalKeyword = keyword;

		// For example, after a search for "foo", setting "FOO" does nothing, while setting null
		// runs doSearch, which shows the keywords panel.
		if (shown && (keyword == null || !keyword.equalsIgnoreCase(this.keyword))) {
			doSearch();
		}
	}

	private void showKeywordsView() {
		keywordsView.setVisibility(View.VISIBLE);
		noResultView.setVisibility(View.GONE);
		resultView.setVisibility(View.GONE);
	}

	final void showResultView() {
		keywordsView.setVisibility(View.GONE);
		noResultView.setVisibility(View.GONE);
		resultView.setVisibility(View.VISIBLE);
	}

	final void showNoResultView() {
		keywordsView.setVisibility(View.GONE);
		noResultView.setVisibility(View.VISIBLE);
		resultView.setVisibility(View.GONE);
		// text view
		TextView tip = (TextView) noResultView.findViewById(R.id.bt_bar_no_result);
		// The message uses globalKeyword in its given case, not the lowercased search keyword.
		tip.setText(ResourceUtil.getString(R.string.label_bar_search_no_result, globalKeyword));
		// button
		Button button = (Button) noResultView.findViewById(R.id.apply_button);
		button.setText(ResourceUtil.getString(R.string.bt_bar_create_bar_for, RichTextParser.truncate(globalKeyword, 4)));
	}

	private void doSearch() {
		keyword = globalKeyword;

		// An empty or null keyword shows the keywords panel and sends no request.
		if (TextUtils.isEmpty(keyword)) {
			showKeywordsView();
		} else {
			// we use lower case to search
			keyword = keyword.toLowerCase();
			resultAdapter.setKeyword(keyword);

			// show loading spinner
			EventBus2.fire("search_show_spinner", new BusEvent(), EventBusType.UI_BUS);
			switch (type) {
			case BAR:
				SearchBarRequest searchBarRequest = new SearchBarRequest(keyword);
				// Each search's id is added before start() so onSearchResponse accepts only
				// replies to searches from this tab.
				onSearchResponse.addRequestId(searchBarRequest.getId());
				searchBarRequest.start();
				break;
			case THREAD:
				SearchThreadRequest searchThreadRequest = new SearchThreadRequest(keyword);
				onSearchResponse.addRequestId(searchThreadRequest.getId());
				searchThreadRequest.start();
				break;
			case POST:
				SearchPostRequest searchPostRequest = new SearchPostRequest(keyword);
				onSearchResponse.addRequestId(searchPostRequest.getId());
				searchPostRequest.start();
				break;
			default:
				Logger.error("Unknown type=" + type);
				break;
			}
		}
	}

	/**
	 * Join-bar events are received only while a bar tab is shown, and delete-thread events are
	 * registered for thread and post tabs. The title's string resource id is broadcast on the UI
	 * bus with the tab-switched event.
	 */
	@Override
	public void onTabShow() {
		super.onTabShow();
        
		if (this.type == BTBarTabContent.Type.BAR) {
			EventBus2.register("join_bar_received", this.onJoinBar, EventBusType.NETWORK_BUS);
		}
		
		shown = true;

		int tabName = R.string.bt_bar_search_forums;
		if (this.type == BTBarTabContent.Type.THREAD)
			tabName = R.string.bt_bar_search_threads;
		else if (this.type == BTBarTabContent.Type.POST)
			tabName = R.string.bt_bar_search_post;

		if (this.type != BTBarTabContent.Type.BAR) {
			EventBus2.register("delete_thread_received", this.onThreadDelete, EventBusType.NETWORK_BUS);
		}
		EventBus2.fire("search_tab_switched", new BusEvent(tabName), EventBusType.UI_BUS);

		// we will not do search if keyword not changed.
		if (globalKeyword != null && globalKeyword.equalsIgnoreCase(keyword)) {
			// Because keyword is stored lowercased, a globalKeyword of "Foo" after a search for
			// "foo" only refreshes the list here.
			resultAdapter.notifyDataSetChanged();
		} else {
			doSearch();
		}

	}

	@Override
	public void onTabHide() {
		super.onTabHide();
		// Cleared so keyword changes made while hidden wait for the next onTabShow.
		shown = false;
        
		if (this.type == BTBarTabContent.Type.BAR) {
			EventBus2.unregister("join_bar_received", this.onJoinBar, EventBusType.NETWORK_BUS);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus2.unregister("delete_thread_received", onThreadDelete, EventBusType.NETWORK_BUS);
		
		unregisterNotification();
	}

	/**
	 * Every tab subscribes to all three search events and to bar-info replies. Post tabs also take
	 * the multiple-thread post replies, and thread and post tabs take the thread-info replies.
	 * unregisterNotification mirrors these same conditions.
	 */
	private void registerNotification() {
		EventBus2.register("search_bar_received", onSearchResponse, EventBusType.NETWORK_BUS);
		EventBus2.register("search_post_received", onSearchResponse, EventBusType.NETWORK_BUS);
		EventBus2.register("search_thread_received", onSearchResponse, EventBusType.NETWORK_BUS);

		if (type == BTBarTabContent.Type.POST) {
			EventBus2.register("get_post_from_multiple_thread", onGetPostFromMultipleThreads, EventBusType.NETWORK_BUS);
		}
		if (type == BTBarTabContent.Type.THREAD || type == BTBarTabContent.Type.POST) {
			EventBus2.register("get_threads_info_received", onGetThreadInfo, EventBusType.NETWORK_BUS);
		}
		EventBus2.register("get_bar_info_received", onGetBarInfo, EventBusType.NETWORK_BUS);
	}

	private void unregisterNotification() {
		
		EventBus2.unregister("search_bar_received", onSearchResponse, EventBusType.NETWORK_BUS);
		EventBus2.unregister("search_post_received", onSearchResponse, EventBusType.NETWORK_BUS);
		EventBus2.unregister("search_thread_received", onSearchResponse, EventBusType.NETWORK_BUS);
		
		if (type == BTBarTabContent.Type.POST) {
			EventBus2.unregister("get_post_from_multiple_thread", onGetPostFromMultipleThreads, EventBusType.NETWORK_BUS);
		}
		if (type == BTBarTabContent.Type.THREAD || type == BTBarTabContent.Type.POST) {
			EventBus2.unregister("get_threads_info_received", onGetThreadInfo, EventBusType.NETWORK_BUS);
		}
		EventBus2.unregister("get_bar_info_received", onGetBarInfo, EventBusType.NETWORK_BUS);
	}
	
	/**
	 * On a deleted thread, a thread tab drops that thread's id and a post tab drops every post of
	 * that thread. Bar tabs ignore the event.
	 */
	private EventSubscriber onThreadDelete = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			if (event instanceof ThreadEvent && BTBarTabContent.this.type != BTBarTabContent.Type.BAR) {
				ThreadEvent e = (ThreadEvent) event;
				Long id = e.threadId;

				if (type == BTBarTabContent.Type.THREAD) {
					resultAdapter.remove(id);
				} else {
					((PostResultAdapter) resultAdapter).removeByThreadId(id);
				}

				resultAdapter.notifyDataSetChanged();
			}
		}
	};

}
