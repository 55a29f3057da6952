/*
 * Landing screen that offers sign-up and login. _onUIBuild reads proxy_auth and request_code from
 * the intent; saved state overrides both when it holds both. It chooses which action gets the
 * prominent button from whether any user has logged in before, wires a tap gesture on the logo,
 * and starts a location lookup and a background locale refresh. startRegistration passes the
 * request code to the registration flow only in proxy mode, and in that mode onActivityResult
 * hands the result back to the caller and finishes.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalbedor.EventUploader;
import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.ui.view.settings.about.GestureTouchListener;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.LanguageUtils;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

public class BTBoardingActivity extends BBBaseActionActivity {
    boolean proxyAuth = false;
    int requestCode;
    boolean anyUserLoggedInBefore;

    /**
     * Passed to setTapConfig after logoTapCount, giving the arguments 4 then 6.
     */
    private final int logoTapMin = 6;
    private final int logoTapCount = 4;

    /**
     * Runs at each construction of this activity, before onCreate. With analytics on (default
     * true), every construction uploads the installation event again.
     */
    public BTBoardingActivity() {
        boolean monitoringEnabled = AppUpdateManager.getInstance()._getBoolean("bee_analytics_enabled", true);
            if (monitoringEnabled) {
                EventUploader.uploadEvent(AppInitializer.getApplication(), "installation_event_for_pre_installed_devices", false);
            }
    }

    /**
     * Removes the stored device id from the myinfo preferences with a synchronous commit, then
     * clears the saved registration state.
     */
    void clearDeviceId() {
        AppLog.logDebug("SharedPreference - Clear Device ID");
        SharedPreferences.Editor editor = AppInitializer.getApplication().getSharedPreferences("myinfo", Context.MODE_PRIVATE).edit();
        editor.remove("deviceid");
        editor.commit();
        AccountPrefs.saveRegistrationState((Bundle) null);
    }

    /**
     * In proxy mode both flows receive requestCode and a true flag; otherwise the plain overloads
     * start them.
     */
    void startRegistration(boolean login) {
        if (proxyAuth) {
            if (login) {
                BTRegistrationActivity.startLoginFlow(this, requestCode, true);
            } else {
                BTRegistrationActivity.startRegistration(this, requestCode, true);
            }
        } else if (login) {
            BTRegistrationActivity.startLoginFlow(this);
        } else {
            BTRegistrationActivity.startRegistration(this);
        }
    }

    @Override
    protected boolean _isValidRequest() {
        return true;
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        this.setContentView(R.layout.bt_boarding_view);

        proxyAuth = getIntent().getBooleanExtra("proxy_auth", false);
        // 52213 is used when the intent carries no request_code.
        requestCode = getIntent().getIntExtra("request_code", 52213);

        // Restored values replace the intent values only when both keys are present; a bundle with
        // just one key keeps both intent values.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("proxy_auth") && savedInstanceState.containsKey("request_code")) {
                proxyAuth = savedInstanceState.getBoolean("proxy_auth");
                requestCode = savedInstanceState.getInt("request_code");
            }
        }

        Button startBtn = (Button)this.findViewById(R.id.startBtn);
        TextView loginBtn = (TextView)this.findViewById(R.id.login_button);
        SignUpClickListener signUpClickListener = new SignUpClickListener(BTBoardingActivity.this);
        LoginClickListener loginClickListener = new LoginClickListener(BTBoardingActivity.this);
        anyUserLoggedInBefore = AppUpdateManager.getInstance()._getBoolean("any_user_logged_in_before", false);
        // After an earlier login the large button logs in and the underlined text signs up; on a
        // fresh install the roles swap. The same two listener objects are reused either way.
        if (anyUserLoggedInBefore) {
            startBtn.setText(ResourceHelper.getString(R.string.bt_login));
            SpannableString spanStr = new SpannableString(ResourceHelper.getString(R.string.bt_sign_up));
            spanStr.setSpan(new UnderlineSpan(), 0, spanStr.length(), 0);
            loginBtn.setText(spanStr);
            startBtn.setOnClickListener(loginClickListener);
            loginBtn.setOnClickListener(signUpClickListener);
        } else {
            startBtn.setText(ResourceHelper.getString(R.string.bt_sign_up));
            SpannableString spanStr = new SpannableString(ResourceHelper.getString(R.string.bt_login));
            spanStr.setSpan(new UnderlineSpan(), 0, spanStr.length(), 0);
            loginBtn.setText(spanStr);
            startBtn.setOnClickListener(signUpClickListener);
            loginBtn.setOnClickListener(loginClickListener);
        }

        View logoContainer = this.findViewById(R.id.zalsabex_logo);
        GestureTouchListener fileReporter = new GestureTouchListener(logoContainer);
        fileReporter.setTapConfig(logoTapCount, logoTapMin);
        fileReporter.addGestureListener(new SettingsFingerTapListener(this));
        logoContainer.setOnTouchListener(fileReporter);

        // The English switch appears only in debug builds whose locale language is my.
        if (AppConfig.debugMode && LanguageUtils.getLocale().getLanguage().equals("my")) {
            View switchButton = this.findViewById(R.id.switch_to_english);
            switchButton.setVisibility(View.VISIBLE);
            switchButton.setOnClickListener(new LanguageSwitchClickListener(BTBoardingActivity.this));
        }

        //start location
        DeviceLocator.getInstance().setRequestUpdates(false);
        // With updates not requested, the previous line and this one make the locator accept the
        // last known fix and report through the adapter.
        DeviceLocator.getInstance().setUseLastKnown(true);
        DeviceLocator.getInstance().start(new LocationListenerAdapter(BTBoardingActivity.this));
        BackgroundTasks.getInstance().post(new LocaleRefreshRunnable(this));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Outside proxy mode, results from the registration flow are ignored and this screen stays
        // open.
        if (this.proxyAuth) {
            this.setResult(resultCode, data);
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

}
