/*
 * Activity base that builds its UI only when the app is ready and forwards lifecycle calls to a
 * ViewLifecycle content view. If AppStateManager is not ready, onCreate posts a
 * SplashRedirectWithBundle task instead of building. Otherwise _onUIBuild and
 * restoreStateAfterUIBuild run with either the saved state or a bundle carried in the intent.
 * onResume and onPause show and hide the content view and update foreground and passcode state,
 * and onStop hides the loading dialog. It also keeps result callbacks per request code, per-event
 * NotificationCenters cleared on every pause, and a loading-icon overlay.
 */
package com.veltenex.ui.base;

import com.veltenex.q.MessageUtils;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalsabex.AnimRes;
import com.zalsabex.DrawableIds;
import com.veltenex.app.BuildSwitches;
import com.veltenex.chat3.ViewCleaner;
import com.veltenex.event.Listener;
import com.veltenex.event.NotificationCenter;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.LogoutManager;
import com.veltenex.media.PasscodeManager;
import com.veltenex.protocol.notify.NotificationTarget;
import com.veltenex.ui.registry.ContextRegistry;
import com.veltenex.ui.control.CancelCallback;
import com.veltenex.ui.control.DialogManager;
import com.veltenex.util.AppLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class BBBaseActivity extends Activity implements NotificationTarget {

	/**
	 * Created lazily by _displayOp and discarded by _hideOp, so each hide forces a new
	 * DialogManager on the next display.
	 */
	private DialogManager mOpWindow;
	private View m_opContentView;
	/**
	 * Weak reference to the view passed to setContentView when it implements ViewLifecycle;
	 * lifecycle forwarding skips it once it has been collected.
	 */
	private WeakReference<ViewLifecycle> m_contentView;
	/**
	 * Created on the first registration; keys are request codes, with one callback per code.
	 */
	private SparseArray<ActivityResultCallback> m_onActivityResultList;
	/**
	 * Rebuilt in onCreate, emptied in onPause and nulled in onDestroy, so listeners registered
	 * before a pause are no longer fired after it.
	 */
	private HashMap<String, NotificationCenter> mNotificationMap;

	/*
	 * Activity is visible on screen
	 * used in the case of user selected notification and lockscreen is still covering the parent
	 */
	private boolean activityVisible;

	/**
	 * Intent extra key holding a Bundle that onCreate uses as saved state when the system passes
	 * none.
	 */
	protected static String SYSTEM_DEFAULT_INTENT_BUNDLE = "__sys";
	protected static String SYSTEM_DEFAULT_INTENT_INSTANCE = "__sys__intent";

	@Override
	public void onConfigurationChanged(Configuration configuration) {
	    AppLog.info("onConfigurationChanged:%s", configuration);
	    super.onConfigurationChanged(configuration);
	    
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	}
	
    @Override
    public void setContentView(View view) {
        // Only ViewLifecycle views are tracked, and they get onViewInit before
        // super.setContentView attaches them.
        if (view instanceof ViewLifecycle) {
            ViewLifecycle viewLifecycle = (ViewLifecycle) view;
            m_contentView = new WeakReference<ViewLifecycle>(viewLifecycle);
            viewLifecycle.onViewInit();
        }
        
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
    }

	protected Object _getParamFromIntent(String key) {
		Object param = null;
		Intent intent = getIntent();
		// getIntent is used without a null check; a missing extras bundle is logged and gives a
		// null result.
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			BuildSwitches.logMessage("intent bundle is null");
		} else {
			param = bundle.get(key);
		}

		return param;
	}

	protected int _getIntParamFromIntent(String key) {
		Object param = _getParamFromIntent(key);
		if (param == null) {
			return 0;
		} else {
			// Goes through toString, so a stored Integer and a numeric String both work: "42"
			// gives 42, a non-numeric value throws NumberFormatException, and a missing key gives
			// 0.
			return Integer.parseInt(param.toString());
		}
	}
	
	protected Bundle _getSavedStateBundleFromIntent() {

		Intent intent = getIntent();
		
		// Null when the launching intent carries no such extra.
		Bundle state = intent.getBundleExtra(SYSTEM_DEFAULT_INTENT_BUNDLE);
		
		return state;
	}

	protected boolean _isValidRequest(){
	    // A request is valid only once AppStateManager reports ready; onCreate, onResume and
	    // onPause all check this.
	    return AppStateManager.getInstance().isReady();
	}
	
	// start ui build -------------------
	// called after loading the bundle for activity
	// use _getSavedStateBundleFromIntent to restore the data/state for activity
	protected void _onUIBuild(Bundle savedInstanceState){
		
	}
	
	protected void requestWindowFeatures() {
	    // Window features have to be requested before any content is set, which is why onCreate
	    // calls this right after super and before _onUIBuild.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeatures();
		
		// Reset notification map
		mNotificationMap = new HashMap<String, NotificationCenter>();
		
		// Starts as visible; onPause clears it and onResume sets it again.
		activityVisible = true;
		// When the app is not ready, the UI is never built and only the redirect is posted, so
		// subclasses must not assume _onUIBuild has run.
		if( _isValidRequest () == false )
		{
			_restart (savedInstanceState);
		}
		else
		{
			if(savedInstanceState == null){
				// Falls back to the bundle carried in the intent, so an activity launched with
				// that extra restores from it as it would from saved state.
				savedInstanceState = _getSavedStateBundleFromIntent();
			}
			
			_onUIBuild(savedInstanceState);
	
			if(BuildSwitches.debugMode){
				// Debug builds only; onResume calls resume on the same registry and onDestroy
				// unregisters.
				ContextRegistry.get(this).register(this);
			}
			
			if(savedInstanceState != null) {
				// Runs only when there is state, after the UI exists, so subclasses can apply it
				// to views already built.
				restoreStateAfterUIBuild(savedInstanceState);
			}
		}
	}
	
	protected void restoreStateAfterUIBuild(final Bundle savedState) {
	    
	}
	
	/*
	 * logic is here because it must existed before the call to onResume, when customized Activities are started it should be already restarted in onCreate
	 */
	public void _restart(Bundle savedState)
	{
		// Posted to the main thread rather than run inline, so onCreate returns before the
		// redirect runs.
		MainThread.getInstance().post(new SplashRedirectWithBundle(this, savedState));
	}

	@Override
	protected void onDestroy() {
		m_opContentView = null;

		if (m_onActivityResultList != null) {
			m_onActivityResultList.clear();
		}

		// Teardown order: the notification hook, then the content view's onDestroy, then
		// ViewCleaner on the decor view, all before super.onDestroy.
		_onFreeBBNotification();
		
		if (m_contentView != null) {
			ViewLifecycle contentView = m_contentView.get();
			if (contentView != null) {
				contentView.onDestroy();
			}
			m_contentView = null;
		}
		if(this.getWindow().getDecorView() != null){
		    ViewCleaner.clean(this.getWindow().getDecorView());
		}
		
		super.onDestroy();
		
		if(BuildSwitches.debugMode){
			ContextRegistry.get(this).unregister(this);
		}
		
		mNotificationMap = null;	
	}


	private void __finish(){
	    super.finish();
	}
	
	@Override
	public void finish(){
	    __finish();
	}

	protected void _onInstallBBNotification(){
	    AppLog.info("_onInstallBBNotification:%s", this);
	}
	
	protected void _onFreeBBNotification(){
	    
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// LogoutManager holds this as its current activity until onPause sets it back to null.
		LogoutManager.getInstance().setActivity(this);
		
		// The content view is shown only when the app is ready, matching the same check in onPause
		// so that show and hide stay paired.
		if(m_contentView != null && _isValidRequest()){
			ViewLifecycle contentView = m_contentView.get();
			if (contentView != null) {
				contentView.onShowView();
			}
		}
		
		AppStateManager.getInstance().setForeground(true);
		// The passcode check runs on every resume and is told whether the app is ready;
		// onActivityResult calls setSkipNextCheck(true) on the same manager.
		PasscodeManager.getInstance().checkLockOnResume(this, _isValidRequest());
		
		if(BuildSwitches.debugMode){
			ContextRegistry.get(this).resume(this);
		}
		
		activityVisible = true;
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		AppLog.info("onRestoreInstanceState:%s from:%s", savedInstanceState, this);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	

	
	public boolean isActivityVisible()
	{
		return activityVisible;
	}

	@Override
	protected void onPause() {
		// Hidden before super.onPause, the reverse of onResume, which shows the view after
		// super.onResume.
		if( m_contentView != null && _isValidRequest() )
		{
			ViewLifecycle contentView = m_contentView.get();
			if (contentView != null) {
				contentView.onHideView();
			}
		}
		
		super.onPause();
		
		// Foreground is false here and true in onResume; onStop also calls enterBackground.
		AppStateManager.getInstance().setForeground(false);
		
		LogoutManager.getInstance().setActivity(null);
		
		activityVisible = false;
		
		// Dropping every NotificationCenter means listeners must be registered again after each
		// resume before fireNotification reaches them.
		mNotificationMap.clear();
	}

	@Override
	public void onLowMemory() {
 
		AppLog.info("onLowMemory:%s", this);
		
		super.onLowMemory();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		// Dismisses any loading dialog before the activity stops.
		_hideOp();
		super.onStop();

		AppStateManager.getInstance().enterBackground();
	}

	public boolean _isOpDisplayed() {
		return mOpWindow != null && mOpWindow.isShowing();
	}

	public void _displayOp(String message, boolean cancellable) {
		// The manager is created on first use after each hide and bound to this activity.
		if (mOpWindow == null) {
			mOpWindow = new DialogManager();
			mOpWindow.setContext(this);
		}
		
		mOpWindow.showLoading(message, cancellable);
	}
	
	public void _displayOp(String message, CancelCallback cancellable){
	    if (mOpWindow == null) {
            mOpWindow = new DialogManager();
            mOpWindow.setContext(this);
        }
	    
	    mOpWindow.showWithCancelCallback(message, cancellable);
	}

	public void _hideOp() {
		if (mOpWindow != null) {
			mOpWindow.hide();
			// Nulling forces a fresh DialogManager on the next _displayOp; calling this with
			// nothing shown does nothing.
			mOpWindow = null;
		}
		
		
	}

	// common activity stuff -----------------
	private ImageView loadingAnimationView;
	private Animation loadingAnimation;
	
	/**
	 * Adds a centered, animated loading icon to header's parent, which is cast to FrameLayout.
	 * Once the icon exists, further calls do nothing. If header or its parent is null, the icon is
	 * created but not added.
	 */
	public void showProgress(View header) {
		if( loadingAnimationView == null )
		{
			loadingAnimationView = new ImageView(this);
			loadingAnimationView.setImageResource(DrawableIds.loading_icon_l);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER;
			loadingAnimationView.setLayoutParams(lp);
			// The animation is created once and reused: 600 ms per cycle, with its timing shaped
			// by StepInterpolator.
			if( loadingAnimation == null )
			{
				loadingAnimation = AnimationUtils.loadAnimation(this, AnimRes.progress_anim);
				loadingAnimation.setDuration(600L);
				loadingAnimation.setInterpolator(new StepInterpolator(this));
			}
			
			if( header != null && header.getParent() != null )
			{
					((FrameLayout)header.getParent()).addView(loadingAnimationView);
					loadingAnimationView.setAnimation(loadingAnimation);
					loadingAnimation.start();
			}
			
		}
	}
	
	protected void hideProgress(View header)
	{
		// Acts only when the icon exists. It cancels the animation and, if the icon is attached,
		// removes it from header's parent, which must be the FrameLayout it was added to.
		if( loadingAnimationView != null )
		{
			loadingAnimation.cancel();
			loadingAnimationView.clearAnimation();
			if( loadingAnimationView.getParent() != null )
			{
				((FrameLayout)header.getParent()).removeView(loadingAnimationView);
				loadingAnimationView = null;
			}
			else
				loadingAnimationView = null;
		}
	}

	protected boolean isProgressShown() {
		// True from the first showProgress until hideProgress, even if the icon was never
		// attached.
		return loadingAnimationView != null ? true : false;
	}
	
	protected void clearActivityResultCallbacks() {
		if (m_onActivityResultList != null) {
			m_onActivityResultList.clear();
		}
	}

	/**
	 * Returns false and keeps the existing callback when the request code is taken; for example,
	 * registering code 5 twice logs an error and leaves the first callback in place.
	 */
	public boolean registerActivityForResultCallback(int key, ActivityResultCallback callback) {
		boolean bOk = false;
		if (m_onActivityResultList == null) {
			m_onActivityResultList = new SparseArray<ActivityResultCallback>();
		}
		if (m_onActivityResultList.get(key) != null) {
			AppLog.error("already register the command:%d, %s", key, getLocalClassName());
		} else {
			m_onActivityResultList.put(key, callback);
			bOk = true;
		}
		return bOk;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results also go to MessageUtils for every request code.
		MessageUtils.onRequestPermissionsResult(this, permissions, grantResults);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AppLog.info("onActivityResult:requestCode=%d data:%s", requestCode, data);

		// Callbacks stay registered after running, so a later result with the same code runs them
		// again, and a new registration for that code is refused until
		// clearActivityResultCallbacks.
		if (m_onActivityResultList != null) {
			ActivityResultCallback cb = m_onActivityResultList.get(requestCode);
			if (cb != null) {
				cb.run(resultCode, data);
			}
		}
		
		// Set on every result, whether or not a callback matched.
		PasscodeManager.getInstance().setSkipNextCheck(true);
		
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected void _startActivity(final Class<?> activityClass) {
		Intent intent = new Intent(this, activityClass);
		startActivity(intent);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// Final false: the framework then does not show the menu.
		return false;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Final false: no menu item is handled here.
		return false;
	}
	
	/**
	 * Empty overrides make opening and closing the options menu from code do nothing.
	 */
	@Override
	public void openOptionsMenu() {

	}

	@Override
	public void closeOptionsMenu() {
	    
	}

	@Override
	public void registerNotification(final String eventName, final Listener listener) {
		// Null event names are ignored; each name gets one NotificationCenter that collects all of
		// its listeners.
		if (eventName != null) {
			NotificationCenter notificationCenter;
			if (mNotificationMap.containsKey(eventName)) {
				notificationCenter = mNotificationMap.get(eventName);
			} else {
				notificationCenter = new NotificationCenter(eventName);
				mNotificationMap.put(eventName, notificationCenter);
			}
			
			notificationCenter.addListener(listener);
		}
	}

	@Override
	public void fireNotification(final String eventName, final Object params) {
		// Fires only names registered since the last pause; any other name is ignored.
		if (eventName != null && mNotificationMap.containsKey(eventName)) {
			mNotificationMap.get(eventName).fire(params);
		}
	}

	@Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        
        // PasscodeCheckTask runs 100 ms later on a Handler bound to the current thread's looper.
        new Handler().postDelayed(new PasscodeCheckTask(this), 100);
    }
}
