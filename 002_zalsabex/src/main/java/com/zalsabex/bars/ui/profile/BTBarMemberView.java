/*
 * Shows a bar's members as a paged grid, loading each page from the network and adding it only
 * once every listed user's info is cached. loadMore sends a member-list request from cursorStart.
 * onGetMemberList stages the page in mCursorStartTemp and mUserInfoStatusValidListTemp, and when
 * some user infos are missing it asks UserInfoManager for them under mNormalUserReqId.
 * mOnGetUserInfos commits the staged page when the matching reply arrives. Other subscribers keep
 * the adapter in step with admin changes, kicks and bans, and react to this bar being removed; all
 * are registered in onInstallBBNotification and removed in onFreeBBNotification.
 */
package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import android.annotation.SuppressLint;
import android.content.Context;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.data.UserIdRole;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.MemberRoleEvent;
import com.zalsabex.bars.event.UpdateAdminEvent;
import com.zalsabex.bars.network.GetMemberListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.BTBarLoadMoreBaseListView;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.event.bus.AnyThreadSubscriber;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.MainThread;
import com.veltenex.media.UserInfoManager;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;
import com.veltenex.event.bus.BusType;

@SuppressLint("ViewConstructor")
public class BTBarMemberView extends BTBarLoadMoreBaseListView {

    private static final int ITEMS_PER_ROW = 4;    
    /**
     * Next-page cursor and member list of the page in flight, held between the member-list
     * response and the user-info reply; each successful member-list response replaces both.
     */
    Integer mCursorStartTemp;
    ArrayList<UserIdRole> mUserInfoStatusValidListTemp;
    /**
     * Cursor sent with the next request; -1 marks that no page has been committed yet, which makes
     * the response prepend the owner and admins. It takes the response's nextStart once a page is
     * committed, so it is null after the last page.
     */
    Integer cursorStart = -1;

    int barId;

    MemberListAdapter adapter;

    /**
     * Id of the pending user-info request; mOnGetUserInfos acts only on replies carrying this id.
     */
    RequestId mNormalUserReqId;

    /**
     * Builds the adapter for this bar and attaches it to the inherited list view before any page
     * is requested.
     */
    public BTBarMemberView(Context context, int barId) {
        super(context);
        this.barId = barId;
        m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_members));

        adapter = new MemberListAdapter(getContext(), barId);

        m_view.setAdapter(adapter);
        m_view.setPadding(0, DimenValues.defaultPadding, 0, 0);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();

        // Each subscriber registered here must be unregistered with the same instance and event
        // name in onFreeBBNotification.
        register("user_info_list", this.mOnGetUserInfos, BusType.DEFAULT);
        register("bar_removed_detected", this.mBarIsRemovedDetected, BusType.DEFAULT);

        // kick and ban share one subscriber
        register("get_member_list_received", this.onGetMemberList, BusType.DEFAULT);
        register("update_admin_received", this.mUpdateAdminReceived, BusType.DEFAULT);
        register("kick_received", this.mKickBanMemberReceived, BusType.DEFAULT);
        register("ban_received", this.mKickBanMemberReceived, BusType.DEFAULT);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();

        unregister("user_info_list", this.mOnGetUserInfos, BusType.DEFAULT);
        unregister("bar_removed_detected", this.mBarIsRemovedDetected, BusType.DEFAULT);
        unregister("get_member_list_received", this.onGetMemberList, BusType.DEFAULT);
        unregister("update_admin_received", this.mUpdateAdminReceived, BusType.DEFAULT);
        unregister("kick_received", this.mKickBanMemberReceived, BusType.DEFAULT);
        unregister("ban_received", this.mKickBanMemberReceived, BusType.DEFAULT);
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
    }
    
    @Override
    protected void onShowViewFirstTime() {
        super.onShowViewFirstTime();
        // The first page is requested only when the view is first shown, while cursorStart is
        // still -1.
        loadMore();
    }
    
    @Override
    protected void loadMore() {
        showStatus(1);
        
        GetMemberListRequest request = new GetMemberListRequest(barId, cursorStart);
        // The subscriber is set to fire for one request id, so the id is added to it before the
        // request starts.
        onGetMemberList.addRequestId(request.getId());
        request.start();

    }

    private BTBarEventUISubscriber onGetMemberList = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
    	
		@Override
        public void onNetworkEvent(ResponseEvent event) {
			
            if (event instanceof MemberRoleEvent && event.isSuccess()) {
            
                MemberRoleEvent memberRoleEvent = (MemberRoleEvent)event;
                
                // nextStart is staged, not applied: cursorStart changes only once the page is
                // actually added to the adapter.
                mCursorStartTemp = memberRoleEvent.nextStart;
                List<Integer> listUserId = new ArrayList<Integer>(memberRoleEvent.mMemberRoleList.size());
                mUserInfoStatusValidListTemp = new ArrayList<UserIdRole>(memberRoleEvent.mMemberRoleList.size());
                
                // Owner and admins come from the local database rather than the response, and only
                // with the first page, so they head the list once.
                if (cursorStart == -1) {
                    /*
                     * add the owner and all the admins
                     */
                    List<DBBarMemberInfo> admins = DatabaseManager.getInstance().getBarMemberDao().getOwnerAndAdmins(barId);
                    for (DBBarMemberInfo admin : admins) {
                        listUserId.add(admin.getUserId());
                        mUserInfoStatusValidListTemp.add(new UserIdRole(admin.getUserId(), admin.getRole()));
                    }
                }

                /* 
                 * only members with the normal role are taken from the response
                 */
                for (UserIdRole userIdRole : memberRoleEvent.mMemberRoleList) {
                	
                	if (userIdRole.mRole == 0) {
                        listUserId.add(userIdRole.mUserId);
                		mUserInfoStatusValidListTemp.add(userIdRole);
                	}
                }
                
                // Only ids whose user info is not cached yet are fetched; the adapter reads names
                // and avatars from that cache when drawing.
                List<Integer> toLoadUserList = UserInfoManager.getInstance().getUnloadedUserIds(listUserId);
                // With everything cached the page is committed right here: cursor advanced, rows
                // added, and the status chosen by whether nextStart was null.
                if (toLoadUserList.size() == 0) {
                	
                    cursorStart = mCursorStartTemp;
                    boolean gotEnd = (mCursorStartTemp == null) ? true : false;
                    
                    adapter.addAll(mUserInfoStatusValidListTemp);
                    adapter.notifyDataSetChanged();
                    if (gotEnd) {
                    	
                    	showStatus(3);
                    
                    } else {
                    	
                    	showStatus(0);
                    }
            		
                } else {

                	// must have new request id before start downloading
                    mNormalUserReqId = new RequestId();

            		// If the user-info request cannot be started, the pending id is cleared so no
            		// later user_info_list event matches it, the staged page is not added, and the
            		// load-more footer shows the poor-network state.
            		if (! UserInfoManager.getInstance().requestUserInfos(mNormalUserReqId, toLoadUserList)) {
            			
            			mNormalUserReqId = null;
            			mLoadingStatus = 2;
            			mBTBarLoadMoreView.showNetworkPoor();
            		}
                }
                
            } else {
            	
                // A failed or unexpected response leaves cursorStart unchanged, so a later
                // loadMore asks for the same page again.
                showStatus(2);
            }
        }
    };
    
    /*
     * find the user role in the local data structure, and then update it
     */

    private BTBarEventFreeSubscriber mUpdateAdminReceived = new BTBarEventFreeSubscriber(OnEventType.FIRE_FOR_ALL_REQUEST_ID){		
		
    	@Override
		public void onNetworkEvent(ResponseEvent event) {
			
    		if (event.isSuccess() && event instanceof UpdateAdminEvent) {
    			
    	    	UpdateAdminEvent kbEvent = (UpdateAdminEvent) event;
    	    	
    	    	UserIdRole userIdRole = new UserIdRole(kbEvent.mUserId, kbEvent.mRole);
    	    	// update only replaces the role of a member already in the adapter; users on pages
    	    	// not yet loaded are ignored.
    	    	adapter.update(userIdRole);
    	    	
                // this subscriber runs off the UI thread, so the refresh is posted to the UI loop
                MainThread.getInstance().post(new Runnable(){

                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }});
    		}
        }
    };
    
    /*
     * find and delete the banned or kicked guy in local data structure
     */
    private BTBarEventUISubscriber mKickBanMemberReceived = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ALL_REQUEST_ID){		
		
    	@Override
		public void onNetworkEvent(ResponseEvent event) {
			
    		if (event.isSuccess()) {
    			
        		// Kick and ban replies carry the affected user and bar as an ObjectId in
        		// event.data.
        		Object objId = event.data;
                if (objId instanceof ObjectId) {
                	
                	ObjectId buser = (ObjectId) objId;
    	    		// only handle members of this bar
    	    		if (buser.getBarId() == barId) {
    	        		// Only the first entry with that user id is removed.
    	        		adapter.delete(buser.getUserId());
    	            	adapter.notifyDataSetChanged();                			
    	    		} 
                }
    		}
        }
    };

    /**
     * Runs on whatever thread delivers the event, so every adapter and cursor change is posted to
     * MainThread.
     */
    private AnyThreadSubscriber mOnGetUserInfos = new AnyThreadSubscriber() {
        public void onEvent(BusEvent packet) {

            if (!(packet instanceof ResponseEvent))
                return;

            ResponseEvent event = (ResponseEvent) packet;

            RequestId requestId = event.mRequestId;

            if (requestId == null)
                return;

            // gotEnd is read before posting, from the staged cursor of the page that triggered the
            // user-info request.
            final boolean gotEnd = (mCursorStartTemp == null) ? true : false;
            
            // Replies for any other request id, or arriving after the pending id was cleared, are
            // ignored.
            if (requestId.equals(mNormalUserReqId)) {
            	
                if (event.isSuccess()) {
                	
                    MainThread.getInstance().post(new Runnable() {

						@Override
						public void run() {
							
							// The staged list is committed only now, when its users' info is in
							// the cache that getView reads.
							adapter.addAll(mUserInfoStatusValidListTemp);

		                    cursorStart = mCursorStartTemp;
		                    adapter.notifyDataSetChanged();
		                    
		                    if (gotEnd) {
		                    	
		                    	showStatus(3);
		                    
		                    } else {
		                    	
		                    	showStatus(0);
		                    }
						}
              	
                    });
                    
                } else {
                	
                    MainThread.getInstance().post(new Runnable() {

						@Override
						public void run() {
							
		                    // On failure the pending id is dropped and cursorStart is left as it
		                    // was, so the page can be requested again.
		                    mNormalUserReqId = null;

		                    showStatus(2);

						}                    	
                    });
                    
                }
            }
        }
    };

    private EventSubscriber mBarIsRemovedDetected = new EventSubscriber() {

        @Override
        public void onEvent(BusEvent event) {

            if (event instanceof IDEvent) {
                final IDEvent idEvent = (IDEvent) event;
                // Only removal of this bar matters: a visible view shows the deleted-bar warning
                // box, a hidden one closes its activity directly.
                if (idEvent.mBarId == barId){ 
                    if(mShowView)
                        new BTBarDeletedWarningBox(getActivity(), 16, true).show();
                    else
                        finishActivity();
                }
            }
        }
    };

    @Override
    protected boolean showNotificationAction() {
        return false;
    }
}
