/*
 * Lets the user type an id and look that user up. performSearch checks the text, sends a
 * UserInfoRequest through UserInfoManager, arms a 10-second NetworkErrorTask and shows a wait
 * indicator. Replies come back as "user_info_arrive" or "request_user_error" bus events, which
 * reach the listener classes while they are registered between onInstallBBNotification and
 * onFreeBBNotification. Those listeners read the package-private fields searchRequest and
 * timeoutTask, so the view and its listeners share that state.
 */
package com.zalsabex.ui.view.buddy.add.beetalkid;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.UserInfoRequest;
import com.veltenex.media.UserInfoManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainLoop;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.AppLog;
import com.veltenex.util.NetworkErrorTask;
import com.veltenex.util.ResourceHelper;

public class BTFindByIdView extends BBBaseCloseActionView {

	// for find user by id
	private Button searchButton;
	/**
	 * Package-private so ShowKeyboardTask can reach it; onDestroy sets it to null, and
	 * performSearch then returns early.
	 */
	EditText idEditText;
	
	/**
	 * Holds the latest outgoing request. UserInfoArriveListener compares replies against it, and
	 * both listeners do nothing further while it is null, for example after onDestroy.
	 */
	UserInfoRequest searchRequest;
	/**
	 * The pending timeout, if any; each new search and each reply removes it from MainLoop so that
	 * only one can fire.
	 */
	NetworkErrorTask timeoutTask;
	
	private MainThreadSubscriber userInfoListener = new UserInfoArriveListener(this);
	private MainThreadSubscriber requestErrorListener = new RequestErrorListener(this);
	
	public BTFindByIdView(Context context)
    {
        super(context);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_find_by_id_view;
    }

    @Override
    public void onViewInit() {
    	super.onViewInit();
    	
    	setCaption(ResourceHelper.getString(R.string.title_find_id)); 
    	
    	//find by id part
    	idEditText = (EditText)findViewById(R.id.user_id_edittext);
        idEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        
        searchButton = (Button)findViewById(R.id.search_control);
        searchButton.setOnClickListener(new SearchClickListener(this));
    }
    

    @Override
    public void onShowView() {
    	super.onShowView();
    	
    	// Waits 1000 ms before opening the soft keyboard on the id field.
    	MainLoop.getInstance().postDelayed(new ShowKeyboardTask(this), 1000);
    }
    

    public final void performSearch() {
    	// Cancels the previous search's timeout first, so a repeated search does not leave an
    	// older timer running.
    	if (this.timeoutTask != null) {
        	MainLoop.getInstance().removeCallback(this.timeoutTask);
        }
    	
    	if (idEditText == null) {
            return;
    	}
        String userId = idEditText.getText().toString().trim();
                
        if(!TextUtils.isEmpty(userId)){
        	 // Requires 2 to 20 ASCII letters or digits: "ab12" passes, while "a" or "user_1"
        	 // shows the invalid-id toast. Empty or blank input does nothing.
        	 if(userId.matches("[a-zA-Z0-9]{2,20}")){ //if is valid user id.
        		// A fresh request object per search lets the arrive listener tell this reply apart
        		// from earlier ones.
        		searchRequest = new UserInfoRequest();
	        	UserInfoManager.getInstance().requestUserInfoByUsernameAlt(userId, searchRequest);
	        	AppLog.debug("BT Find by Id user, beginning search: %s", userId);
	        	this.timeoutTask = new NetworkErrorTask(this); 
	        	// The timeout fires after 10000 ms unless a reply or a later search removes it
	        	// first.
	        	MainLoop.getInstance().postDelayed(timeoutTask, 10000);
	        	this._displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
	        }		
        	else{
        		ToastManager.getInstance().showToastWithLogRes(R.string.hud_zalsabex_id_invalid);
        	}
        }
    }
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	
    	idEditText = null;
    	searchRequest = null;
    }
    @Override
    public void onInstallBBNotification() {
    	super.onInstallBBNotification();
    	// These event names have to match the names the sender posts; the same listener instances
    	// are unregistered below.
    	register("user_info_arrive", this.userInfoListener);
    	register("request_user_error", this.requestErrorListener);
    }
    
    @Override
    public void onFreeBBNotification() {
    	super.onFreeBBNotification();
    	unregister("user_info_arrive", this.userInfoListener);
    	unregister("request_user_error", this.requestErrorListener);
    }

}
