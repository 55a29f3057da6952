/*
 * Runs a three-step phone registration or login flow in one activity, swapping step views in as
 * its content, with currentStep (1 to 3) recording which one is shown. The static launchers put a
 * login mode of 1 for login or 2 for registration into the intent. When proxy auth is requested
 * they start the activity for a result, and it then ends with RESULT_OK instead of returning to
 * the boarding screen. Auth listeners are attached through _onInstallBBNotification, plus onResume
 * for the auth-error and "authed_event" ones. Facebook session events reach the current step view
 * through a UiLifecycleHelper that gets every lifecycle call. The step, account number and user id
 * are saved on recreation and restored in _onUIBuild.
 */
package com.zalsabex.ui.view.boarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.account.AccountLoginManager;
import com.zalsabex.facebook.SessionManager;
import com.zalsabex.facebook2.FacebookManager;
import com.zalsabex.ui.view.boarding.contact.BTRegistrationImportContactActivity;
import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.callsignal.LoginManager;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.PopupPrefs;
import com.veltenex.media.UiPrefs;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.imageloader.buddy.BuddyUtil;
import com.veltenex.platform.GoogleServices;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BTRegistrationActivity extends BBBaseActivity
{
    public static void startRegistration(Activity activity)
    {
        // Plain launch: no proxy auth, so the request code 0 is never used and startActivity is
        // called.
        startRegistration(activity, 0, false);
    }
    
    /**
     * The request code is only handed to startActivityForResult when proxyAuth is true; without
     * proxy auth the activity is started with no result expected.
     */
    public static void startRegistration(Activity activity, int requestCode, boolean proxyAuth) {
        Intent i = new Intent(activity, BTRegistrationActivity.class);
        // Mode 2 selects the registration texts in showFirstStep; startLoginFlow puts 1 instead.
        i.putExtra("_login_mode", 2);
        if(proxyAuth) {
            i.putExtra("_proxy_auth", true);
            activity.startActivityForResult(i, requestCode);
        } else {
            activity.startActivity(i);
        }
    }
    
    public static void startLoginFlow(Activity activity) {
        startLoginFlow(activity, 0, false);
    }
    
    public static void startLoginFlow(Activity activity, int requestCode, boolean proxyAuth) {
        Intent i = new Intent(activity, BTRegistrationActivity.class);
        i.putExtra("_login_mode", 1);
        if(proxyAuth) {
            i.putExtra("_proxy_auth", true);
            activity.startActivityForResult(i, requestCode);
        } else {
            activity.startActivity(i);
        }
    }
    
    /**
     * Only one of these is the content view at a time; each show method destroys and rebuilds its
     * view, and onDestroy releases all three.
     */
    BTRegistrationFirstStepView firstStepView;
    BTRegistrationSecondStepView secondStepView;
    BTRegistrationThirdStepView thirdStepView;
    
    /**
     * Written as "current_state" on save and read back in _onUIBuild; onSessionStateChange and
     * resetProfileHint also branch on it.
     */
    int currentStep;
    
    /**
     * Only carried across recreation here, under "_force_pwd_reset".
     */
    boolean forcePasswordReset = false;
    private UiLifecycleHelper uiLifecycleHelper;
    
    protected boolean allowRegistration = true;
    
    /**
     * Compared in onActivityResult: a result arriving with this code finishes this activity with
     * RESULT_OK.
     */
    private int requestCode;
    boolean proxyAuth = false;

    private StatusCallback fbSessionCallback = new RegistrationFacebookSessionCallback(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Entering the flow clears earlier login state: Facebook logout, auto-login off, login
        // marked pending, fake login off, app state unlocked.
        FacebookManager.getInstance().logout();
        LoginManager.getInstance().setAutoLogin(false);
        LoginManager.getInstance().markLoginPending(true);
        com.zalsabex.login.LoginManager.getInstance().setFakeLoginEnabled(false);
        AppStateManager.getInstance().unlock();
        // Created in onCreate because onResume, onPause, onStop, onDestroy, onSaveInstanceState
        // and onActivityResult all forward to it.
        uiLifecycleHelper = new UiLifecycleHelper(this, fbSessionCallback);
        uiLifecycleHelper.onCreate(savedInstanceState);
    }
    
    /**
     * Static, so getLoginMode can be read without an instance; each _onUIBuild overwrites it, so
     * the last activity built sets the value.
     */
    static int loginMode;
    
    public static int getLoginMode() {
        return loginMode;
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra means registration mode (2).
        loginMode = intent.getIntExtra("_login_mode", 2);
        proxyAuth = intent.getBooleanExtra("_proxy_auth", false);
        requestCode = intent.getIntExtra("_request_code", 21122);
        
        // Result callbacks are keyed by request code; the area code chooser started by the first
        // step view returns through the first one.
        registerActivityForResultCallback(BTRegistrationAreaCodeActivity.REQUEST_CODE, new AreaCodeResultCallback(this));
          
        registerActivityForResultCallback(1075, new RegistrationNewAccountResultCallback(this));
        registerActivityForResultCallback(1076, new RegistrationSignUpResultCallback(this));
        
        // Listeners are attached before any step view is built, so events raised while a step
        // initialises are already handled.
        _onInstallBBNotification();
        // Saved values override the intent ones, but only when both keys are present.
        if(savedInstanceState != null && savedInstanceState.containsKey("_proxy_auth") 
                && savedInstanceState.containsKey("_request_code"))
        {
            proxyAuth = savedInstanceState.getBoolean("_proxy_auth");
            requestCode = savedInstanceState.getInt("_request_code");
        }
        if(savedInstanceState != null && savedInstanceState.containsKey("_force_pwd_reset"))
        {
            forcePasswordReset = savedInstanceState.getBoolean("_force_pwd_reset");
        }
        
        if(savedInstanceState != null && savedInstanceState.containsKey("current_state"))
        {
            switch(savedInstanceState.getInt("current_state"))
            {
                case 1:
                    showFirstStep(false);
                    break;
                case 2:
                    // The account number must be set again before step 2 is rebuilt, because the
                    // singleton may have lost it.
                    String phNum = savedInstanceState.getString("current_number");
                    AccountLoginManager.getInstance().setCurrentAccount(phNum);
                    showSecondStep();
                    
                    break;
                case 3:
                    // Without a saved user id, case 3 falls through to default and the flow
                    // restarts at step 1.
                    if(savedInstanceState.containsKey("current_user"))
                    {
                        AppLog.d("restore registration process step 3 %d", savedInstanceState.getInt("current_user"));
                        currentUserId = savedInstanceState.getInt("current_user");
                        showThirdStep(currentUserId);
                        String number = savedInstanceState.getString("current_number");
                        AccountLoginManager.getInstance().setCurrentAccount(number);
                        AppLog.d("restore registration process step 3 - establish connection %s", number);
                        // Logs in again with the saved number and a null password so that step 3
                        // has a connection after recreation.
                        BBMyInfo myInfo = new BBMyInfo();
                        myInfo.setAccount(number);
                        myInfo.setPassword(null);
                        AccountLoginManager.getInstance().loginWithAccountInfo(myInfo);
                        
                        break;
                    }
                default:
                    showFirstStep(false);
                    break;
            }
            
        }
        else
        {
            showFirstStep(false);
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        uiLifecycleHelper.onSaveInstanceState(savedInstanceState);
        // Steps 2 and 3 also store the user id, the number and the login cache; step 1 needs none
        // of these to be rebuilt.
        savedInstanceState.putInt("current_state", currentStep);
        savedInstanceState.putBoolean("_proxy_auth", proxyAuth);
        savedInstanceState.putInt("_request_code", requestCode);
        savedInstanceState.putBoolean("_force_pwd_reset", forcePasswordReset);
        if(currentStep == 2 || currentStep == 3) {
            savedInstanceState.putInt("current_user", currentUserId);
            savedInstanceState.putString("current_number", AccountLoginManager.getInstance().getCurrentAccount());
            AccountPrefs.saveLoginCache(savedInstanceState);
        }
    }
    
    @Override
    protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);
        // Every result goes to the Facebook helper first, so Facebook login results are handled
        // whatever the request code.
        uiLifecycleHelper.onActivityResult(pRequestCode, pResultCode, pData);
        if(pRequestCode == requestCode) {
            finishWithResult();
       } else {
           AppLog.d("BTRegistrationActivity onActivityResult %d %d %s", pRequestCode, pResultCode, pData);
       }
        
    }
    
    public final boolean checkConnection(){
        return SessionManager.getInstance().ensureSessionOpen(this, true);
    }
    
    @Override
    protected void onDestroy()
    {
        // Cancelling the timeout runnable stops it running against a destroyed activity; each step
        // view gets its onDestroy before its reference is dropped.
        uiLifecycleHelper.onDestroy();
        timeoutRunnable.cancelRunnable();
        if (firstStepView != null) {
            firstStepView.onDestroy();
            firstStepView = null;
        }
        if (secondStepView != null) {
            secondStepView.onDestroy();
            secondStepView = null;
        }
        if (thirdStepView != null) {
            thirdStepView.onDestroy();
            thirdStepView = null;
        }
        super.onDestroy();
    }

    private CancelableRunnable timeoutRunnable = new RegistrationStepStartTask(this);

    protected void _onInstallBBNotification() {
        super._onInstallBBNotification();
        // The auth-error listener is not added here; onResume adds it and onPause removes it.
        EventBus2.getInstance().subscribe("on_need_finish_reg", finishRegListener);
        AuthEvents.getInstance().getAuthPending().addListener(this.contactListener);
        AuthEvents.getInstance().getBlankEvent().addListener(this.pageListener);
        AuthEvents.getInstance().getRequestAck().addListener(this.loginStateListener);
        AuthEvents.getInstance().getVerificationRequired().addListener(this.messageListener);
        GeneralEvents.getInstance().getDoOAuth().addListener(this.friendListener);
    }

    protected void _onFreeBBNotification() {
        super._onFreeBBNotification();
        // Undoes the registrations in _onInstallBBNotification and also removes the auth-error
        // listener, so it is detached even if onPause did not run.
        EventBus2.getInstance().unsubscribe("on_need_finish_reg", finishRegListener);
        AuthEvents.getInstance().getAuthPending().removeListener(this.contactListener);
        AuthEvents.getInstance().getAuthError().removeListener(this.networkStateListener);
        AuthEvents.getInstance().getBlankEvent().removeListener(this.pageListener);
        AuthEvents.getInstance().getRequestAck().removeListener(this.loginStateListener);
        AuthEvents.getInstance().getVerificationRequired().removeListener(this.messageListener);
        GeneralEvents.getInstance().getDoOAuth().removeListener(this.friendListener);
    }

    private Listener networkStateListener = new RegistrationAuthErrorCodeListener(this);

    private Listener contactListener = new RegistrationServerErrorListener(this);

    private MainThreadSubscriber finishRegListener = new RegistrationFinishRegEventListener(this);

    protected void onResume()
    {
        super.onResume();
        uiLifecycleHelper.onResume();
        // These two listeners are active only between onResume and onPause, so auth errors and
        // "authed_event" are handled only while the activity is in the foreground.
        AuthEvents.getInstance().getAuthError().addListener(this.networkStateListener);
        EventBus2.getInstance().subscribe("authed_event", authedListener);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        uiLifecycleHelper.onPause();
        if(secondStepView != null)
        {
            // Reads any SMS code from the inbox and keeps it in the second step view before the
            // activity goes into the background.
            secondStepView.setBundleSMS(secondStepView.readSmsCodeFromInbox());
        }
        AuthEvents.getInstance().getAuthError().removeListener(this.networkStateListener);
        EventBus2.getInstance().unsubscribe("authed_event", authedListener);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        uiLifecycleHelper.onStop();
    }

    void onSessionStateChange(Session session, SessionState state, Exception exception) {
        // state is only checked when session is non-null. An open session starts the Facebook
        // login in step 3 or completes a pending one in step 1; step 2 ignores it.
        if (session != null && state.isOpened()) {
            if (currentStep == 3) {
                thirdStepView.startFacebookLogin();
            } else if (currentStep == 1) {
                firstStepView.finishPendingLogin();
            }
        }
        // Exceptions are logged whatever the session state.
        if (exception != null) {
            AppLog.logException(exception);
        }
    }

    void enableFacebookSyncIfNeeded() {
        String provider = LoginManager.getInstance().getLoginType();
        // Marks a Facebook bind as pending only when the stored login type is exactly "facebook";
        // a null type is skipped.
        if (provider != null && provider.equals("facebook")) {
            FacebookManager.getInstance().setPendingBind(true);
        }
    }

    void resetProfileHint() {
        if (currentStep == 3) {
            // Only in step 3; sets the stored last-shown value of the home profile hint to -1.
            PopupPrefs.getInstance()._setInt("home_view_profile_hint_last_show", -1);
        }
    }

    void openImportContacts() {
        _hideOp();
        // The import screen is told whether this is the login flow (mode 1) or registration.
        BTRegistrationImportContactActivity.launch(this, loginMode == 1);
    }

    void openHome() {
        _hideOp();
        // older installs need their stored data upgraded first
        if (UiPrefs.getInstance()._getInt("app_version", 0) < 202) {
            BuddyUtil.getInstance().reloadBuddies();
        }
        Intent intent = new Intent(this, BTHomeMenuActivity.class);
        // CLEAR_TASK only has effect together with NEW_TASK; with both, the home activity becomes
        // the root of a new task and the registration screens are removed from the back stack.
        if (GoogleServices.isApi11OrLater()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    MainThreadSubscriber authedListener = new RegistrationCompleteListener(this);

    protected boolean _isValidRequest()
    {
        return true;
    }

    private Listener loginStateListener = new RegistrationCheckListener(this);

    private Listener pageListener = new RegistrationStepListener(this);

    private Listener messageListener = new RegistrationFacebookListener(this);

    private Listener friendListener = new RegistrationSubmitListener(this);

    /**
     * Set through setPendingCode; the first step stores "PASSWORD" before a password login.
     */
    String pendingCode = "";
    
    /**
     * Set by showThirdStep and saved in steps 2 and 3, but restored only for step 3.
     */
    private int currentUserId = 0;
    
    /**
     * Builds a JSON string of device facts; resolution is width*height, for example "720*1280". If
     * a put throws, the exception is logged and whatever fields were already added are returned.
     */
    static String getDeviceInfoJson() {
        JSONObject obj = new JSONObject();
        
        try {
            obj.put("os_version", android.os.Build.VERSION.SDK_INT);
            obj.put("device", android.os.Build.DEVICE);
            obj.put("brand", android.os.Build.BRAND);
            obj.put("screen_density", DisplayUtil.getInstance().getScreenDensity());
            obj.put("cpu_core", Runtime.getRuntime().availableProcessors());
            obj.put("resolution", ResourceHelper.getScreenWidth() + "*" + ResourceHelper.getScreenHeight());
        } catch(JSONException ex) {
            AppLog.logException(ex);
        }
        
        return obj.toString();
    }

    /**
     * Drops the Facebook session, as entering registration does.
     */
    final void clearSession()
    {
        FacebookManager.getInstance().logout();
    }

    final void finishWithResult()
    {
        // An empty intent with RESULT_OK tells the caller that started this activity for a result
        // that the flow finished.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    protected final void setPendingCode(String code)
    {
        pendingCode = code;
    }
    
    /**
     * Set on the first back press; the second press while it is true leaves the flow.
     */
    boolean backPressedOnce = false;
    
    /**
     * Unlike steps 2 and 3 there is no already-shown check, so calling this always rebuilds the
     * first step view.
     */
    protected final void showFirstStep(boolean pLoginPending) {
        if(firstStepView != null) {
            firstStepView.onDestroy();
            firstStepView = null;
        }
        
        firstStepView = new BTRegistrationFirstStepView(this, pLoginPending);

        // Auto-login is switched off again unless a login is pending.
        if(!pLoginPending)
        {
            LoginManager.getInstance().setAutoLogin(false);
        }
        currentStep = 1;
        setContentView(firstStepView);
        
        // Login mode hides the terms text. Registration hides the login options, the
        // password-problem link and the password field, so it asks only for the phone number.
        if(loginMode == 1) {
            firstStepView.setTitle(R.string.bt_login);
            ViewHelper.setVisibility(firstStepView, R.id.condition_text_options, View.GONE);
            
        } else {
            firstStepView.setTitle(R.string.bt_boarding_step_1_4);
            ViewHelper.setVisibility(firstStepView, R.id.view_login_options, View.GONE);
            firstStepView.hideProblemLink();
            ViewHelper.setVisibility(firstStepView, R.id.bt_edit_password_field, View.GONE);
        }
    }
    
    final void showSecondStep(){
        // A no-op when step 2 is already shown, so a repeated event does not rebuild the view and
        // lose its input.
        if(currentStep != 2)
        {
            if (secondStepView != null) {
                secondStepView.onDestroy();
                secondStepView = null;
            }
            secondStepView = new BTRegistrationSecondStepView(this);
            currentStep = 2;
            setContentView(secondStepView);
            if(loginMode == 1) {
                secondStepView.setTitle(R.string.bt_login);
            }
            secondStepView.onShowView();
        }
    }

    void showThirdStep(int currentUserId)
    {
        // Repeated calls while in step 3 are ignored, including the user id passed.
        if(currentStep != 3)
        {
            if (thirdStepView != null) {
                thirdStepView.onDestroy();
                thirdStepView = null;
            }
            thirdStepView = new BTRegistrationThirdStepView(this);
            currentStep = 3;
            this.currentUserId = currentUserId;
            thirdStepView.setCurrentUserId(currentUserId);
            setContentView(thirdStepView);
            if(loginMode == 1) {
                thirdStepView.setTitle(R.string.bt_login);
            }
            thirdStepView.onShowView();
        }
    }
    
    @Override
    public void onBackPressed() {
        // Second press: a proxy-auth caller gets RESULT_OK; otherwise the boarding activity is
        // started and this one finishes.
        if(backPressedOnce) {
            if(proxyAuth)
            {
                finishWithResult();
            }else{
                _startActivity(BTBoardingActivity.class);
                finish();
            }
        } else {
            backPressedOnce = true;
            ToastManager.getInstance().showToastRes(R.string.label_press_again_to_exit_registration);
            
            // The first press only shows a toast and posts RegistrationHideOpRunnable to run after
            // 2000 ms.
            MainThread.getInstance().postDelayed(new RegistrationHideOpRunnable(this), 2000);
        }
    }

}
