/*
 * Wraps the Facebook SDK's active Session for the app. It opens the session, queues runnables in
 * SessionTasks until the session opens, requests permissions and issues Graph requests for the
 * user, friends and photos. SessionStatusCallback, shared by all open and permission requests,
 * runs the pending queue once the session reports open. The class also caches the signed-in
 * GraphUser until logout.
 */
package com.zalsabex.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.fbfriends.FriendsCallback;
import com.zalsabex.fbfriends.FriendsResponseCallback;
import com.zalsabex.fbfriends.UserCallback;
import com.zalsabex.fbshare.FacebookSessionHelper;
import com.zalsabex.fbshare.SessionTasks;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.facebook.AppEventsLogger;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Used as a facade for Facebook related functions.
 */
public class SessionManager
{
    /**
     * Created lazily by getInstance; the constructor is private, so that is the only way to get
     * one.
     */
    private static SessionManager instance;
    /**
     * One callback object is reused for every open and permission request, so each of them drains
     * the same SessionTasks queue.
     */
    private Session.StatusCallback statusCallback = new SessionStatusCallback(this);
    private GraphUser user;
    
    public static SessionManager getInstance()
    {
        // The null check is repeated inside the class lock, so two threads that both see null
        // create only one instance.
        if(instance == null)
        {
            synchronized (SessionManager.class)
            {
                if(instance == null)
                    instance = new SessionManager();
            }
        }
        return instance;
    }
    
    private SessionManager()
    {
    }
    
    //
    // Session.getActiveSession() being not null
    // does not imply that the session is opened.
    //
    public static boolean isActive()
    {                       
        return Session.getActiveSession() != null;
    }
    
    /**
     * Returns true right away when the helper reports OPENED. Otherwise it creates a session if
     * none exists, and if that session is not open it starts opening it and returns false. The
     * showProgress flag is not read.
     */
    public final boolean ensureSessionOpen(Activity activity, boolean showProgress)
    {
    	boolean ret = true;
    	
    	if(FacebookSessionHelper.getSessionState() != null && FacebookSessionHelper.getSessionState().equals(SessionState.OPENED))
    	{
    		AppLog.debug("the active session is opened");
    		return ret;
    	}
    	
    	if(Session.getActiveSession() == null)
    		Session.setActiveSession(FacebookSessionHelper.createSession());
    	
    	// Opening is asynchronous; the result arrives later through statusCallback rather than
    	// through the return value.
    	if(!Session.getActiveSession().isOpened())
    	{
    		ret = false;
    		Session.openActiveSession(activity, true, statusCallback);
    	}
    	
    	return ret;
    }
                          
    //
    // Opens the session and queues the callback until it is open
    //
    public final void login(Activity activity, boolean show, Runnable callback)
    {
		// Without a network connection a toast is shown and the callback is dropped, not queued.
		if(!NetworkUtils.isConnected()) {
            ToastManager.getInstance().showToastWithLogRes(StringResources.hud_error_network);
            return;
		}
		
        // When an open is already in progress, the callback is only queued; SessionStatusCallback
        // runs it together with the others once the session opens.
        if(FacebookSessionHelper.getSessionState() != null && FacebookSessionHelper.getSessionState().equals(SessionState.OPENING))
        {
            AppLog.debug("the active session is opening");
            SessionTasks.addPending(callback);
            return;
        }
                                                
        //
        // Add the callback to the queue before opening the session.
        //
        SessionTasks.addPending(callback);
        
        if(Session.getActiveSession() == null)
        {
            Session.setActiveSession(FacebookSessionHelper.createSession());
	    }
	    else
	    {
	        // 
	        // If the session is already opened and valid,
	        // run the queued tasks immediately.
	        //
	        if(Session.getActiveSession().isOpened())
	        {
	            // An opened session that fails the validity check falls through and is opened
	            // again below.
	            if(FacebookSessionHelper.isSessionValid(false))
	            {
	                // Runs every queued task, including the callback just added.
	                SessionTasks.runPending();
	                return;
	            }
            }
	    }

	    Session.openActiveSession(activity, true, statusCallback);
    }
    
    /**
     * Builds a new wrapper on each call, or returns null when no user is cached.
     */
    public final FacebookUser getUserInfo()
    {
        return user != null ? new FacebookUser(user) : null;
    }
    
    public final boolean hasUser()
    {
        return user != null;
    }
    
    /**
     * A null info and a wrapper holding no GraphUser both clear the cached user.
     */
    public final void setUserInfo(final FacebookUser info)
    {
        if(info == null || info.getGraphUser() == null)
            user = null;
        else
            user = info.getGraphUser();
    }
    
    /**
     * Does nothing, and never calls the callback, when there is no open session.
     */
    public static void fetchMe(final UserCallback callback)
    {
    	Session session = Session.getActiveSession();
    	if(session == null || !session.isOpened())
    		return;
    	
        Request.newMeRequest(Session.getActiveSession(), new MeRequestCallback(callback)).executeAsync();
    }
    
    /**
     * With no open session this returns without running or queuing the callback.
     */
    public final void requestPermissions(Activity activity, final Runnable callback,
            List<String> permissions, boolean isPublish)
    {        
        Session session = Session.getActiveSession();
        
        if(session == null || !session.isOpened())
            return;
        
        // When every requested permission is already granted, the callback runs at once instead of
        // being queued.
        if(session.getPermissions().containsAll(permissions))
        {
            if(callback != null)
                callback.run();
            return;
        }
        
        // Queued before the request is sent, so statusCallback can run it when the session reports
        // open after the grant.
        SessionTasks.addPending(callback);
        Session.NewPermissionsRequest pr = new Session.NewPermissionsRequest(activity, permissions);
        pr.setCallback(statusCallback);
        if(isPublish)
            Session.getActiveSession().requestNewPublishPermissions(pr);
        else
            Session.getActiveSession().requestNewReadPermissions(pr);
    }


    /**
     * Creates a session as a side effect when none exists, then checks it. A null permission list
     * from the session counts as not granted.
     */
    public static boolean hasPermissions(List<String> permissions) {
        if (Session.getActiveSession() == null) {
            Session.setActiveSession(FacebookSessionHelper.createSession());
        }

        List<String> perms = Session.getActiveSession().getPermissions();
        
        return perms != null && perms.containsAll(permissions); 
    }
    
    
    public static void fetchProfilePicture(final Request.Callback callback)
    {
        Session session = Session.getActiveSession();
        if(session == null || !session.isOpened())
            return;
        // With redirect set to false, the Graph API returns the picture data as JSON instead of
        // redirecting to the image.
        Bundle params = new Bundle();
        params.putBoolean("redirect", false);
        params.putString("type", "large");
        Request request = new Request(session, "/me/picture", params, HttpMethod.GET, callback);
        request.executeAsync();
    }
    
    public final void fetchProfilePhotos(final Runnable runnable)
    {
        final Session session = Session.getActiveSession();
        // With no open session the finish event still fires, through resetSession, so listeners
        // are not left waiting.
        if(session == null || !session.isOpened()) {
        	resetSession();
            return;
        }
        
        Bundle params = new Bundle();
        // The FQL query selects src_big for photos in the user's profile albums, which is the key
        // PhotoParseTask reads.
        params.putString("q", "select src_big from photo where aid in(select aid from album where owner=me() and type='profile')");
        Request request = new Request(session, "/fql", params, HttpMethod.GET,
                new PhotoRequestCallback(this, runnable), "v2.0");

        request.executeAsync();
    }
    
    public static boolean checkSession(boolean requireConnected) {
        return FacebookSessionHelper.isSessionValid(requireConnected);
    }
    
    public static String getAccessToken() {
        Session session = Session.getActiveSession();
        return session == null ? null : session.getAccessToken();
    }

    //
    // Forwards activity results to the active session
    //
    public static void onActivityResult2(Activity context, int requestCode, int resultCode, Intent data) {
        // Results are forwarded only when the helper reports a valid, connected session.
        if(FacebookSessionHelper.isSessionValid(true))
            Session.getActiveSession().onActivityResult(context, requestCode, resultCode, data);
    }
    
    public static void fetchFriends(final FriendsCallback callback, Activity activity) {
        Session session = Session.getActiveSession();
        if (!session.isPermissionGranted("user_friends")) {
            // request permission
            ArrayList<String> permissions = new ArrayList<String>();
            permissions.add("user_friends");
            // The queued runnable sends the friends request once this permission request has
            // finished.
            getInstance().requestPermissions(activity, new FriendsPermissionRunnable(callback), permissions, false);
            return;
        }
        
        // Only the id and name fields are asked for in each friend entry.
        Request req = Request.newMyFriendsRequest(Session.getActiveSession(), new FriendsResponseCallback(callback));
        Bundle params = new Bundle();
        params.putString("fields", "id,name");
        req.setParameters(params);
        req.executeAsync();
    }


    /**
     * Same effect as logout.
     */
    final public void disconnect()
    {
        logout();
    }
    
    /**
     * Clears the token and the active session when there is one; the cached user is cleared in
     * every case.
     */
    final public void logout() {
        if(Session.getActiveSession() != null)
        {
            Session.getActiveSession().closeAndClearTokenInformation();
            Session.setActiveSession(null);
        }
        user = null;
    }
    
    public static void logActivation(Activity mainActivity) {
        // The app id is read from a string resource on each call.
        AppEventsLogger.activateApp(mainActivity, ResourceHelper.getString(StringResources.fb_app_id));
    }
    
    /**
     * Posted rather than run directly, so the event fires on the main thread even when called from
     * the background parse task.
     */
    public static void resetSession() {
    	MainThread.getInstance().post(new ResetTask());
    }
    
    /**
     * Adds the runnable to the SessionTasks queue that runs once the session is open.
     */
    public static void queueRunnable(Runnable runnable) {
        SessionTasks.addPending(runnable);
    }
    
    
}
