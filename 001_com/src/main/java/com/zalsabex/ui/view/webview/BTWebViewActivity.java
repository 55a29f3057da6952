/*
 * Entry point for the in-app browser. The static start methods build a bundle with "b.url",
 * "b.cap" and "b.paid". For a public account id they add avatar, name and custom id from
 * UserInfoManager, and route through BTWebPreProxy when that info has version 0 or below.
 * _onUIBuild creates a BTWebActionView and feeds it the extras. Back presses, state saving, resume
 * and pause, and follow results are then forwarded to that view.
 */
package com.zalsabex.ui.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.AppLog;

public class BTWebViewActivity extends BBBaseActionActivity {

    /**
     * Request codes passed by BTWebActionView to startActivityForResult. Only REQUEST_FOLLOW is
     * handled in onActivityResult.
     */
    public static int REQUEST_FOLLOW = 1;
    public static int REQUEST_CHAT_SHARE = 2;
    public static int REQUEST_BUZZ_SHARE = 3;

    private BTWebActionView actionView;
    private static String inactiveStartTimeTag = "inactive_start_time_tag";
    /**
     * Saved and restored with the instance state under inactiveStartTimeTag.
     */
    private long inactiveStartTime = 0;


    /**
     *  Convenient static method to start the activity with url
     *  list parameter b.url, b.cap
     */
    public static void startWithUrl(Context context, String url,
                                    String caption) {
        Intent intent = new Intent();
        intent.setClass(context, BTWebViewActivity.class);
        Bundle b = new Bundle();
        b.putString("b.url", url);
        b.putString("b.cap", caption);
        b.putInt("b.paid", -1); // pass -1 as default.
        intent.putExtras(b);
        BTWebViewActivity.startIntent(context, intent);
    }

    /**
     * Conveninet static method to start with paid userid.
     */
    public static void startWithPaid(Context context, String url,
            String caption, int paid) {

        Intent intent = new Intent();
        intent.setClass(context, BTWebViewActivity.class);
        Bundle b = new Bundle();
        b.putString("b.url", url);
        b.putString("b.cap", caption);
        b.putInt("b.paid", paid);

        // -1 marks a plain link, so no account info is looked up.
        if (paid == -1) {
            intent.putExtras(b);
            BTWebViewActivity.startIntent(context, intent);
        } else {
            BTWebViewActivity.startWithPAInfo(paid, context, b, intent);
        }
    }
    
    public static void startPAProfile(Context context, String url,
            String caption, int paid, boolean isFromPAProfile) {

        Intent intent = new Intent();
        intent.setClass(context, BTWebViewActivity.class);
        Bundle b = new Bundle();
        b.putString("b.url", url);
        b.putString("b.cap", caption);
        b.putInt("b.paid", paid);
        // Set to true here. It makes the profile menu item finish the web screen instead of
        // opening a new profile.
        b.putBoolean("b.pa.profile", true);

        if (paid == -1) {
            intent.putExtras(b);
            BTWebViewActivity.startIntent(context, intent);
        } else {
            BTWebViewActivity.startWithPAInfo(paid, context, b, intent);
        }
    }
    
    private static void startWithPAInfo(int paid, Context context, Bundle b, Intent intent) {
        // A version above 0 starts the web screen directly. Otherwise the same bundle goes to
        // BTWebPreProxy, which requests the info first.
        BBUserInfo info = UserInfoManager.getInstance().getUserInfo(paid);
        b.putLong("b.avatar.id", info.getAvatar());
        b.putString("b.pa.name", info.getName());
        b.putString("b.pa.id", info.getCustomizedId());
        if (info.getVersion() > 0) {
            intent.putExtras(b);
            BTWebViewActivity.startIntent(context, intent);
        } else {
            Intent preProxy = new Intent();
            preProxy.setClass(context, BTWebPreProxy.class);
            preProxy.putExtras(b);
            BTWebViewActivity.startIntent(context, preProxy);
        }
    }
    
    private static void startIntent(Context context, Intent intent) {
        // From an Activity, startActivityForResult with request code 0 lets results come back to
        // the caller. Other contexts use plain startActivity.
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(intent, 0);
        else
            context.startActivity(intent);
    }
    
    //------------------------------------------
    // Active Methods
    //------------------------------------------


    @Override
    protected boolean _isValidRequest() {
        return true;
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        actionView = new BTWebActionView(this);
        setContentView(actionView);

        Bundle b = getIntent().getExtras();
        String url = b.getString("b.url");
        boolean isFromPAProfile = b.getBoolean("b.pa.profile", false);

        AppLog.d("url %s", url);

        // The url is loaded only on a fresh start. After recreation, onRestoreInstanceState hands
        // the saved WebView state to the action view instead.
        if (savedInstanceState == null){
            actionView.setURL(url);
        }

        // A null caption or the literal "No Content" leaves the title unset.
        if(!(b.getString("b.cap")==null))
        {
            String caption = b.getString("b.cap");
            if(!caption.equals("No Content")) {
                actionView.setTitle(b.getString("b.cap"));
            }
        }
        
        actionView.setIsFromPAProfile(isFromPAProfile);
        // getLong returns 0 when "b.avatar.id" is absent, as it is for plain links.
        actionView.setPAInfo(b.getLong("b.avatar.id"), b.getString("b.pa.name"), b.getString("b.pa.id"));
        // -1 is the default when "b.paid" is missing. For any other id, setUserID also looks up
        // whether the account is followed.
        actionView.setUserID(b.getInt("b.paid", -1));
    } // end _onUIBuild


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * If a fullscreen video is showing, we want to close it.
     * If there is internal back stack, we want to go back.
     * If all failed, finish the activity.
     */
    @Override
    public void onBackPressed() {
        actionView.handleBack();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // Saves the WebView's own state into the same outState bundle that onRestoreInstanceState
        // later passes to restoreWebState.
        this.actionView.saveWebState(outState);
        outState.putLong(BTWebViewActivity.inactiveStartTimeTag, this.inactiveStartTime);
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState){
        super.onRestoreInstanceState(outState);
        this.actionView.restoreWebState(outState);
        this.inactiveStartTime = outState.getLong(BTWebViewActivity.inactiveStartTimeTag);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // WebView's onResume and onPause are called by name through reflection. If the lookup
        // fails, the call is skipped without error.
        this.actionView.invokeWebMethod("onResume");
    }

    @Override
    protected void onPause(){
        super.onPause();
        this.actionView.invokeWebMethod("onPause");
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The follow status falls back to the current one when the extra is absent. Other request
        // codes, the share codes included, are ignored.
        if (requestCode == BTWebViewActivity.REQUEST_FOLLOW && resultCode == RESULT_OK) {
            boolean following = data.getBooleanExtra("b.pa.follow.status", actionView.getFollowingStatus());
            actionView.setFollowingStatus(following);
        }
    }
}
