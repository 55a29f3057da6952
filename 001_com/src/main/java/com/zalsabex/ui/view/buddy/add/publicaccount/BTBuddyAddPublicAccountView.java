/*
 * Screen for finding public accounts: it lists recommended accounts and lets the user search for
 * one by username. The list is run by a PublicAccountListHost attached to the user_list ListView.
 * The search button, the two bus subscribers and the recommended-list listener each hold this view
 * and reach its package-private fields. A search flows from SearchClickListener to
 * UserInfoArriveHandler or RequestErrorHandler, which share requestData and timeoutTask.
 */
package com.zalsabex.ui.view.buddy.add.publicaccount;

import android.content.Context;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.PaRecommendManager;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.chat3.UserInfoRequest;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.NetworkErrorTask;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BTBuddyAddPublicAccountView extends BBBaseCloseActionView {

    /**
     * These are package-private so the listener classes can use them. requestData marks the search
     * in flight, and timeoutTask is the delayed network-error task that is cancelled when a reply
     * comes.
     */
    PublicAccountListHost publicAccountList;
    UserInfoRequest requestData;
    NetworkErrorTask timeoutTask;
    
    private MainThreadSubscriber userInfoArriveListener = new UserInfoArriveHandler(this);
    private MainThreadSubscriber requestErrorListener = new RequestErrorHandler(this);
    private Listener refreshListener = new ListRefreshListener(this);

    public BTBuddyAddPublicAccountView(Context context) {
        super(context);
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.label_public_account));
        publicAccountList = new PublicAccountListHost();
        ListView l = (ListView) findViewById(R.id.user_list);
        publicAccountList.attach(l, this);
        // Starts loading the recommended accounts, then draws whatever ids are already known.
        // Later arrivals reach the list through refreshListener.
        PaRecommendManager.getInstance().load();
        publicAccountList.refreshList();
        ViewHelper.setOnClick(this, R.id.search_btn, new SearchClickListener(this));
    }
    
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Each registration here is undone in onFreeBBNotification with the same key and the same
        // object.
        register("user_info_arrive", userInfoArriveListener);
        AuthEvents.getInstance().getPaRecommendedListArrival().addListener(refreshListener);
        register("request_user_error", requestErrorListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("user_info_arrive", userInfoArriveListener);        
        AuthEvents.getInstance().getPaRecommendedListArrival().removeListener(refreshListener);
        unregister("request_user_error", requestErrorListener);
    }
    
    @Override
    public void onShowView() {
        super.onShowView();
        // Each time the screen is shown, the searched account is dropped and only the
        // recommendations are listed again.
        publicAccountList.resetList();
    }
    
    @Override
    protected int _getContentViewId() {
        return R.layout.bt_add_new_public_account;
    }
}
