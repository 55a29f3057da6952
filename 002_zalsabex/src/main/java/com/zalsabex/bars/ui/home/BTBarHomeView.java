/*
 * Shows a pull-to-refresh list of the user's joined bars followed by recommended bars, both built
 * from the local database. mDBMemberInfoList is the shared state: the constructor fills it from
 * stored memberships, and the bus subscribers for join, leave, kick and my-bar-list replies change
 * it before calling bindData, which makes the section rebuild its rows. loadMore sends the network
 * requests; the my-bar-list reply is looked up on BackgroundTasks and merged back on EventLoop.
 * Subscriptions are added in onInstallBBNotification and must be removed with the same topic and
 * subscriber pairs in onFreeBBNotification.
 */
package com.zalsabex.bars.ui.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.KickOrBanEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetCategoryRequest;
import com.zalsabex.bars.network.bar.GetMyBarListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarRecommended;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.zalsabex.bars.ui.bookmark.BTBarBookmarkActivity;
import com.zalsabex.bars.ui.home.cells.BTBarBaseItemHost;
import com.zalsabex.bars.ui.home.cells.BTBarItemHost;
import com.zalsabex.bars.ui.home.cells.BTBarSeparatorItemHost;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView;
import com.veltenex.manager.UserSession;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.loop.EventLoop;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.ListSection;
import com.veltenex.ui.base.ListViewPresenter;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.ui.control.ActionBarAction;
import com.zalsabex.bars.ui.category.BTBarCategoryActivity;
import com.zalsabex.bars.ui.search.BTBarSearchActivity;
import com.zalsabex.bars.ui.widgets.BTBarListActivity;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class BTBarHomeView extends BTBarPRPullRefreshLoadMoreListView {
	
	/**
	 * Joined bars that feed the first section. The constructor replaces this empty list with
	 * getMyBars(); reset() and addRecommendForums() tolerate null, while the add and remove
	 * helpers and the footer click iterate it directly.
	 */
	List<DBBarMemberInfo> mDBMemberInfoList = new ArrayList<DBBarMemberInfo>();
	
	/**
     * refresh view
     */
    private EventSubscriber onRefreshView = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent event) {
        	if (event instanceof NetworkEvent) {
        		NetworkEvent networkEvent = (NetworkEvent)event;
        		if (networkEvent.isSuccess()) {
        			m_host.bindData();
        		}
        	}
        }
    };
    
    /**
     * On success the event data is cast to an Integer bar id, which is dropped from the membership
     * list before the rows are rebuilt.
     */
    private EventSubscriber mLeaveBarReceived = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent event) {
        	if (event instanceof NetworkEvent) {
        		NetworkEvent networkEvent = (NetworkEvent) event;
                if (networkEvent.isSuccess()) {
                	int id = (Integer)event.data;
                	// update membership list
                	removeMemberInfo(id);
                	m_host.bindData();
                }
            }
        }
    };
    
    /**
     * Takes the bar id from the KickOrBanEvent itself rather than from event.data, and has no
     * success check; a kick or ban always removes the bar and rebinds.
     */
    private EventSubscriber mKickOrBanReceived = new EventSubscriber() {
    	
    	@Override
    	public void onEvent(BusEvent event) {
    		if (event != null && event instanceof KickOrBanEvent) {
    			KickOrBanEvent kickEvent = (KickOrBanEvent)event;
    			// update membership list
    			removeMemberInfo(kickEvent.barId);
    			m_host.bindData();
    		}
    	}
    };
    
    /**
     * The cast to NetworkEvent is unconditional. Only an Integer payload on a successful event
     * adds a row, and addMemberInfo ignores a bar that is already listed.
     */
    private EventSubscriber mJoinBarReceived = new EventSubscriber() {
    	
    	@Override
    	public void onEvent(BusEvent event) {
    		NetworkEvent networkEvent = (NetworkEvent)event;
    		
    		if (networkEvent.data instanceof Integer && networkEvent.isSuccess()) {
    			int barId = (Integer)networkEvent.data;
    			Logger.debug("onJoinBar, id=" + barId);
    			addMemberInfo(barId);
    			m_host.bindData();
    		}
    	}
    };
    
    /**
     * Only rebinds. No list change is needed because reset() skips bars whose stored info is
     * deleted.
     */
    private EventSubscriber mBarIsRemovedDetected = new EventSubscriber() {
    	
    	@Override
    	public void onEvent(BusEvent event) {
    		if (event instanceof IDEvent) {
    			m_host.bindData();
    		}
    	}
    };
    
    /**
     * Handles the reply to GetMyBarListRequest sent by loadMore. A non-network or failed event
     * ends loading with onError(true); a payload that is not a Pair holding a MemberInfo list, or
     * a null payload, is caught below and handled the same way.
     */
    private EventSubscriber mMyBarListSubscriber = new EventSubscriber() {
    	
    	@Override
    	public void onEvent(BusEvent event) {
    		if (!(event instanceof NetworkEvent) || ((NetworkEvent)event).isSuccess() == false) {
	            onError(true);
	            return;
	        }
    		
    		try {
				@SuppressWarnings("unchecked")
				final List<MemberInfo>list = ((Pair<RequestId, List<MemberInfo>>)event.data).second; 
				// Status is set to END before the async lookup, so onFinishLoading later reports
				// END.
				mLoadingStatus = LoadingStatus.END;
				// Cleared before the background lookup; the lookup reads every bar of the reply and
				// bars already listed are skipped on the event loop.
				mDBMemberInfoList.clear();
				
				// The database lookup runs on BackgroundTasks. Its result is copied into a local
				// list, and only the EventLoop runnable touches mDBMemberInfoList.
				BackgroundTasks.getInstance().post(new Runnable() {
					
					@Override
					public void run() {
						final List<DBBarMemberInfo> fetched = new ArrayList<DBBarMemberInfo>();
						if (list != null) {
		    				List<Integer> barIdList = new ArrayList<Integer>(list.size());
		    				
		    				for (MemberInfo info : list) {
		    					barIdList.add(info.barid);
		    				}
		    				
		    				List<Integer> existingList = new ArrayList<Integer>();
		    				
		    				// Loads member rows for every bar id in the reply for the current
		    				// user. A null result leaves fetched empty, which still finishes
		    				// loading with an empty joined section.
		    				List<DBBarMemberInfo> result = DatabaseManager.getInstance().getBarMemberDao().getList(barIdList, existingList, UserSession.currentUserId);
		    				if (result != null) {
		    					fetched.addAll(result);
		    				}
		    			}
		    			EventLoop.getInstance().post(new Runnable() {
		    				
		    				@Override
		    				public void run() {
		    					// Merges without duplicates by bar id. For example, fetched [5, 7,
		    					// 5] gives [5, 7]. A bar added by a join event between the clear
		    					// and this merge keeps its existing entry, and the fetched copy is
		    					// skipped.
		    					for (DBBarMemberInfo info : fetched) {
		    						boolean barExist = false;
		    						for (DBBarMemberInfo existing : mDBMemberInfoList) {
		    							if (existing.getBarId() == info.getBarId()) {
		    								barExist = true;
		    								break;
		    							}
		    						}
		    						if (!barExist) {
		    							mDBMemberInfoList.add(info);
		    						}
		    					}
		    					onFinishLoading(mLoadingStatus);
		    				}
		    			});
					}
				});
    			
	        } catch (ClassCastException cce) {
	        	Logger.error(cce);
	            onError(true);
	        } catch (NullPointerException npe) {
	        	Logger.error(npe);
	            onError(true);
	        }
    	}
    };
    
    /**
     * Second subscriber for join_bar_received. It is registered in onShowView and removed in
     * onHideView, separately from mJoinBarReceived.
     */
    private BTBarItemHost.OnJoinBar onJoinBar;
    
    public BTBarHomeView(Context context) {
        super(context);
        
        // Built from the view's context before any registration uses it.
        onJoinBar = new BTBarItemHost.OnJoinBar(context);
       
        // actionbar
        m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_title));
        
        // create a header view for this listview
        View header = inflate(getContext(), R.layout.bt_bar_home_header, null);
        
        // setup delegate
        ViewHelper.setClickListener(header, R.id.bar_browser_by_category, new View.OnClickListener(){

			// The header's two buttons open the category browser and the bookmark screen.
			@Override
			public void onClick(View v) {
				BTBarCategoryActivity.navigate(BTBarHomeView.this.getContext());
			}
        	
        });
        
        ViewHelper.setClickListener(header, R.id.bar_bookmark, new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				BTBarBookmarkActivity.navigate(BTBarHomeView.this.getContext());
			}
        	
        });
        
        // Header and footer are added to the list before the presenter is attached below.
        m_view.addHeaderView(header);
        
        View footer = inflate(getContext(), R.layout.bt_bar_home_footer, null);
        ViewHelper.setClickListener(footer, R.id.load_all_forum, new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// All forums: the joined bars, then the recommended ones not joined, in the bar
				// list screen.
				ArrayList<Integer> barIds = new ArrayList<Integer>();
				for (DBBarMemberInfo info : mDBMemberInfoList) {
					barIds.add(info.getBarId());
				}
				// Joined ids come first in list order, then recommended ids in DAO order without
				// repeats. For example, joined [3, 8] and recommended [8, 5, 3, 9] give [3, 8, 5,
				// 9].
				for (DBBarRecommended item : DatabaseManager.getInstance().getBarRecommendedDao().getAll()) {
					if (!barIds.contains(item.getBarId())) {
						barIds.add(item.getBarId());
					}
				}
				BTBarListActivity.navigate(BTBarHomeView.this.getContext(), null,
						ResourceHelper.getString(R.string.bt_bar_browse_all_forum), barIds);
			}
			
		});
        m_view.addFooterView(footer);

        // The presenter owns the section and adapter. getHostCount and every bindData call go
        // through it, so it must exist before the first bindData below.
        this.m_host = new BTBarsHomeListViewHost();
        this.m_host.attach(m_view, this);
        this.m_view.setDividerHeight(0);
        this.m_view.setSelector(new ColorDrawable(Color.TRANSPARENT));
        
        // prepare membership list
        this.mDBMemberInfoList =  DatabaseManager.getInstance().getBarMemberDao().getMyBars();
        
        // There is no paging: the load-more footer starts in its end state, and loadMore also ends
        // at END.
        mLoadingStatus = LoadingStatus.END;
        this.mLoadMoreView.showEnd();
        
        // let's create bindData 
        m_host.bindData();
        
        // prepare the toast delegate
        mToastDelegate = new BTBarToastActionDelegate();
        
        // define on action button
        _addActionButton(new ActionBarAction() {

			@Override
			public int getDrawable() {
				return R.drawable.menu_search;
			}

			@Override
			public void doAction(View v) {
				BTBarSearchActivity.navigate(BTBarHomeView.this.getContext());
			}
		});
        
        BTBarManager.downloadKeywords();
       
        // request the category list if needed
        if (LocalStorage.getInstance().isNeedRequestCategories()) {
        	// Categories are requested only when LocalStorage flags them as needed. getCategoryMap
        	// uses them to sort recommendations.
        	new GetCategoryRequest().start();
        }
        
        // The home button logs out the bar session and finishes the host. This cast requires the
        // view's context to be an Activity.
        m_actionBar.setHomeAction(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				BTBarSessionManager.getInstance().logout();
				((Activity)BTBarHomeView.this.getContext()).finish();
			}
        });
       
    }
    
    /**
     * The first time in a session that the forum list has not been requested, a pull refresh is
     * triggered 500 ms later. The null check covers a refresh view that is not present when the
     * runnable fires. The toast delegate and onJoinBar registrations are undone in onHideView.
     */
    @Override
    public void onShowView() {
    	super.onShowView();
    	
    	if(!BTBarSessionManager.getInstance().isMyForumListRequested()){
        	EventLoop.getInstance().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if(mPullRefreshListView!=null){
						mPullRefreshListView.autoRefresh();
					}
					
				}
			}, 500);
    	
    	}
    	
    	if (mToastDelegate != null) {
    		mToastDelegate.register();
    	}
    	
    	register("join_bar_received", onJoinBar, ChatEvents.DEFAULT);
    	
    }
    
    /**
     * Reverses the registrations made in onShowView so they do not pile up across show and hide
     * cycles.
     */
    @Override
    public void onHideView() {
    	super.onHideView();
    	
    	if (mToastDelegate != null) {
    		mToastDelegate.unregister();
    	}
    	
    	unregister("join_bar_received", onJoinBar, ChatEvents.DEFAULT);
    }
    
    /**
     * Counts every row in the section, separators included.
     */
    @Override
    protected int getHostCount() {
        return ((BTBarsHomeListViewHost) m_host).getCount();
    }

    /**
     * loadLocal is ignored. The status stays REQUESTING until mMyBarListSubscriber handles the
     * reply and sets END or calls onError. Nothing is sent when m_host is null.
     */
    @Override
    protected void loadMore(boolean loadLocal) {
        Logger.debug("HomeView load more called");
        
        if (m_host != null) {
        	mLoadingStatus = LoadingStatus.REQUESTING;
        	
        	// get bar info
        	fetchRecommendBarInfo();
        	
        	// send out request
        	GetMyBarListRequest request = new GetMyBarListRequest();
        	request.start();
        }
    }

	/**
	 * Returns the same network error text whatever isNetwork is.
	 */
	@Override
	protected String getErrorMsg(boolean isNetwork) {
		return ResourceHelper.getString(R.string.label_network_error);
	}

    /**
     * class that takes care of loading up the data for the listview
     */
    class BTBarsHomeListViewHost extends ListViewPresenter {

        /**
         * The adapter reads rows from m_section and inflates them with the host view's activity as
         * context.
         */
        BTBarsHomeListViewHost() {
            m_section = new BTBarsHomeListViewSection();
            m_adapter = new SectionAdapter<BTBarBaseItemHost>() {
                @Override
                protected Section<BTBarBaseItemHost> _getSection() {
                    return m_section;
                }

                @Override
                protected Context _getContext() {
                    return _getHostView().getActivity();
                }

                // The returned count must cover every view type the rows return, both separators
                // and bars.
                @Override
                public int getViewTypeCount() {
                    // separator rows and bar rows
                    return BTBarBaseItemHost.ITEM_VIEW_TYPE_COUNT;
                }
            };
        }

        /**
         * Delegates to the section, so the result changes after each reset.
         */
        public int getCount() {
            return m_section.getCount();
        }
    }

    /**
     * lists my bars followed by the recommended bars
     */
    class BTBarsHomeListViewSection extends ListSection<BTBarBaseItemHost> {

        /**
         * rebuilds the host list
         */
        @Override
        public void reset() {
            // Rebuilds the rows as follows: joined bars with valid, non-deleted info, each with
            // divider type 1, under a "my bars" separator that is inserted only if at least one
            // bar row exists. The last bar row then gets divider type 2, and the recommended
            // section follows. For example, joined bars 4 (valid) and 6 (deleted) give [separator,
            // bar 4 with divider 2], then recommendations.
            super.reset();

            if (m_hostList != null) {
                m_hostList.clear();
                
                BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
                
                if (mDBMemberInfoList != null && mDBMemberInfoList.size() > 0) {
                	for (DBBarMemberInfo info : mDBMemberInfoList) {
                		// Bars whose info is not valid yet are left out. The activity's
                		// GetBarInfoRequest for invalid ids, followed by the onRefreshView rebind,
                		// can bring them in later.
                		DBBarInfo barInfo = barInfoDao.getOrCreate(info.getBarId());
                		if (barInfo.isValid() && !barInfo.isDeleted()) {
                			// create a host for this item
	                		BTBarItemHost host = new BTBarItemHost(barInfo, true);
	                		host.setDividerType(1);
	                		m_hostList.add(host);
                		}
                	}
                	
                    if (m_hostList.size() > 0) {
                    	BTBarSeparatorItemHost host = new BTBarSeparatorItemHost(ResourceHelper.getString(R.string.bt_bar_my_bars));
                    	m_hostList.add(0, host);
                    }
                	
                	if (m_hostList.size() > 0) {
                		int count = m_hostList.size();
                		BTBarBaseItemHost itemHost = m_hostList.get(count - 1);
                		if (itemHost instanceof BTBarItemHost) {
                			((BTBarItemHost) itemHost).setDividerType(2);
                		}
                	}
                } 
                
                addRecommendForums();
            }
        }
        
        
        /**
         * Maps bar id to category id. A bar listed under several categories keeps the last one in
         * getAll order, and categories with null bar info are skipped.
         */
        private Map<Integer, Integer> getCategoryMap() {
        	 Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        	 List<DBBarCategory> categoryList = DatabaseManager.getInstance().getBarCategoryDao().getAll();
        	 for (DBBarCategory c : categoryList) {
        		 if (c.getBarInfo() != null) {
	        		 for (Integer id : c.getBarInfo().barids) {
	        			 map.put(id, c.getId());
	        		 }
        		 }
        	 }
        	 return map;
        }
        
        /**
         * Sorts recommended bars into four buckets and concatenates them, then drops any bar still
         * in the membership list. The bucket tests run in order, so a bar that is both interested
         * and new goes to the interested bucket.
         */
        private void addRecommendForums() {
        	BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
        	List<DBBarRecommended> list = DatabaseManager.getInstance().getBarRecommendedDao().getAll();
        	
        	/**
        	 * rules:
        	 * 1. my bar - remove
        	 * 2. interested - front
        	 * 3. new ones - front
        	 * 4. the ones with the same category of my bars than other
        	 * 5. the plain ones
        	 */
        	List<DBBarRecommended> interestList = new ArrayList<DBBarRecommended>();
        	List<DBBarRecommended> newList = new ArrayList<DBBarRecommended>();
        	List<DBBarRecommended> sameCateList = new ArrayList<DBBarRecommended>();
        	List<DBBarRecommended> normalList = new ArrayList<DBBarRecommended>();
        	
        	// get our categories
        	HashSet<Integer> joinedSet = LocalStorage.getInstance().getJoinedForums();
        	HashSet<Integer> interestedSet = LocalStorage.getInstance().getInterestedForums();
        	
        	HashSet<Integer>categoryHashSet = new HashSet<Integer>();
        	Map<Integer, Integer> map = getCategoryMap();
        	if (mDBMemberInfoList != null) {
	        	for (DBBarMemberInfo info : mDBMemberInfoList) {
	        		// Joined bars that have no category add null to the set. A recommended bar
	        		// without a category then counts as same-category whenever some joined bar
	        		// also lacks one.
	        		categoryHashSet.add(map.get(info.getBarId()));
	        	}
        	}
        	
        	// For example, recommended [1, 2, 3, 4], joined {1}, interested {3}, bar 2 new and bar
        	// 4 sharing a category with a joined bar give the order 3, 2, 4.
        	for (DBBarRecommended item : list) {
        		int id = item.getBarId();
        		
        		// Ids in LocalStorage's joined set are skipped here, and ids in mDBMemberInfoList
        		// are skipped again below, so a bar in either source is left out.
        		if (!joinedSet.contains(id)) {
        			if (interestedSet.contains(id)) {
        				interestList.add(item);
        			} else if (barInfoDao.getOrCreate(id).isNew()) {
        				newList.add(item);
        			} else if (categoryHashSet.contains(map.get(id))) {
        				sameCateList.add(item);
        			} else {
        				normalList.add(item);
        			}
        		} 
        	}
        	
        	interestList.addAll(newList);
        	interestList.addAll(sameCateList);
        	interestList.addAll(normalList);
        	
        	List<DBBarRecommended> validList = new ArrayList<DBBarRecommended>();
        	// This is a linear scan of the membership list for each candidate. It removes bars
        	// joined in this session that LocalStorage does not list yet.
        	for (DBBarRecommended item : interestList) {
        		int id = item.getBarId();
        		boolean isFound = false;
        		if (mDBMemberInfoList != null) {
	        		for (DBBarMemberInfo info : mDBMemberInfoList) {
	        			if (info.getBarId() == id) {
	        				isFound = true;
	        				break;
	        			}
	        		}
        		}
        		
        		if (isFound == false) {
        			validList.add(item);
        		}
        	}
        	
        	// The separator appears only when at least one recommendation remains.
        	if (validList.size() > 0) {
        		m_hostList.add(new BTBarSeparatorItemHost(ResourceHelper.getString(R.string.bt_bar_recommended_bar)));
        	}
        	
        	for (DBBarRecommended item : validList) {
        		int id = item.getBarId();
        		DBBarInfo barInfo = barInfoDao.getOrCreate(id);
        		// A null from getOrCreate only logs a warning, and that bar gets no row.
        		if (barInfo == null) {
        			Logger.warn("Can't find bar with id=" + item.getBarId());
        		} else {
        			BTBarItemHost host = new BTBarItemHost(barInfo, false);
        			m_hostList.add(host);
        		}
        	}
        }
    }
    
    /**
     * Created in the constructor, registered while the view is shown, and cleared in onDestroy.
     */
    private BTBarToastActionDelegate mToastDelegate;
    
  
	/**
	 * Sends one GetBarInfoRequest with a fresh RequestId covering every stored recommended bar id.
	 * Nothing is sent when none are stored.
	 */
	private static void fetchRecommendBarInfo() {
		
		List<Integer> idList = null;
		List<DBBarRecommended> list =  DatabaseManager.getInstance().getBarRecommendedDao().getAll();
		if (list != null && list.size() > 0) {
			idList = new ArrayList<Integer>(list.size());
			for (DBBarRecommended item : list) {
				idList.add(item.getBarId());
			}
			
			GetBarInfoRequest packet = new GetBarInfoRequest(new RequestId(), idList);
			packet.start();
		}
	}

	/**
	 * A null return means this list has no bottom view.
	 */
	@Override
	protected View getBottomView(Context context, ViewGroup parent) {
		return null;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if (mToastDelegate != null) {
			mToastDelegate = null;
		}
	}
	
	/**
	 * Adds six subscriptions, with join_bar_received handled here by mJoinBarReceived. Each
	 * register call is matched by an unregister with the same topic and subscriber in
	 * onFreeBBNotification.
	 */
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		
        register("get_bar_info_received", onRefreshView, ChatEvents.DEFAULT);
        register("kick_or_ban", mKickOrBanReceived, ChatEvents.DEFAULT);
        register("leave_bar_received", mLeaveBarReceived, ChatEvents.DEFAULT);
        register("join_bar_received", mJoinBarReceived, ChatEvents.DEFAULT);
        register("bar_removed_detected", mBarIsRemovedDetected, ChatEvents.DEFAULT);
        register("my_bar_list_received", mMyBarListSubscriber, ChatEvents.DEFAULT);
	}
	
	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		
        unregister("get_bar_info_received", onRefreshView, ChatEvents.DEFAULT);
        unregister("kick_or_ban", mKickOrBanReceived, ChatEvents.DEFAULT);
        unregister("leave_bar_received", mLeaveBarReceived, ChatEvents.DEFAULT);
        unregister("join_bar_received", mJoinBarReceived, ChatEvents.DEFAULT);
        unregister("bar_removed_detected", mBarIsRemovedDetected, ChatEvents.DEFAULT);
        unregister("my_bar_list_received", mMyBarListSubscriber, ChatEvents.DEFAULT);
	}
	
	/**
	 * remove a member info
	 * @param id: id of the bar to be removed
	 */
	final void removeMemberInfo(int id) {
		// Removes only the first entry with the id and breaks at once. Continuing the for-each
		// loop after remove would throw ConcurrentModificationException. An id that is not listed
		// leaves the list unchanged.
		for (DBBarMemberInfo info : mDBMemberInfoList) {
			if (info.getBarId() == id) {
				mDBMemberInfoList.remove(info);
				break;
			}
		}
	}
	
	/**
	 * add a member info
	 * @param id: id of the bar to be added
	 */
	final void addMemberInfo(int id) {
		// A bar already listed is not looked up again. Otherwise the stored member row is loaded
		// for the current user, and a null result adds nothing.
		boolean isFound = false;
		for (DBBarMemberInfo info : mDBMemberInfoList) {
			if (info.getBarId() == id) {
				isFound = true;
				break;
			}
		}
		
		if (isFound == false) {
			DBBarMemberInfo newInfo = DatabaseManager.getInstance().getBarMemberDao().getValid(id, UserSession.currentUserId);
			if (newInfo != null) {
				mDBMemberInfoList.add(newInfo);
			}
		}
	}
}
