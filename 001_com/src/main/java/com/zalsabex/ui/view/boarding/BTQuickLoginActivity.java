/*
 * A login screen offering a Facebook quick login and a standard login. When Myanmar features are
 * enabled, it also offers a font switch and a toggle between Burmese and English. After a Facebook
 * login succeeds, authentication runs in the background and its continuation runs on the UI
 * thread. The activity listens for registration-needed, authed and TCP-state events from onCreate
 * until onDestroy. submitRegistration records the finished registration, updates the user's own
 * info only when a real id is set, and then opens the contact import screen.
 */
package com.zalsabex.ui.view.boarding;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserExtraInfo$Builder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import com.zalsabex.app.mm.R;
import com.zalsabex.stats.registration.RegistrationStats;
import com.zalsabex.ui.view.boarding.contact.BTRegistrationImportContactActivity;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.event.BusEventCallback;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.media.LanguageUtils;
import com.veltenex.media.UserInfoManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.zalsabex.facebook.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class BTQuickLoginActivity extends BBBaseActionActivity {

    BBMyInfo myInfo = new BBMyInfo();
    /**
     * The value 1 means no user id has been assigned yet; submitRegistration skips the info update
     * while userId holds it.
     */
    long userId = 1L;
    LocalUserExtraInfo$Builder extraInfoBuilder = new LocalUserExtraInfo$Builder();
    View contentView;

    // Logs out of Facebook and asks again for the read permissions
    static void startFacebookLogin(BTQuickLoginActivity activity) {
        SessionManager.getInstance().logout();
        // The six profile permissions go to FacebookLoginCallback together with the activity;
        // login itself receives only the activity, true and the callback.
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("public_profile");
        permissions.add("user_photos");
        permissions.add("user_work_history");
        permissions.add("user_education_history");
        permissions.add("user_about_me");
        permissions.add("user_location");
        SessionManager.getInstance().login(activity, true, new FacebookLoginCallback(activity, permissions));
    }

    /**
     * The registration-needed handler and the authed handler both restart the activity with a null
     * bundle, not the bundle they receive.
     */
    static void restartOnNeedFinishReg(BTQuickLoginActivity activity, Bundle bundle) {
        activity._restart(null);
    }

    // Authenticates with the Facebook token in the background, then continues on the UI thread
    static void onFacebookLoginSuccess(BTQuickLoginActivity activity, String facebookUserId) {
        activity._displayOp("", false);
        String token = SessionManager.getAccessToken();
        // The token is read once here and handed to FacebookAuthTask on the background pool.
        // UI_THREAD_EXECUTOR makes FacebookAuthContinuation run on the main thread, where it can
        // touch views. The null cancellation token means the chain cannot be cancelled.
        Task.callInBackground(new FacebookAuthTask(activity, facebookUserId, token))
                .continueWith(new FacebookAuthContinuation(activity), Task.UI_THREAD_EXECUTOR, null);
    }

    static void showOp(BTQuickLoginActivity activity, String message, boolean cancelable) {
        activity._displayOp(message, false);
    }

    static void restartOnAuthed(BTQuickLoginActivity activity, Bundle bundle) {
        activity._restart(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners registered here stay active until onDestroy, even while the activity is
        // stopped; the same field instances are passed to unsubscribe so the buses can find them.
        _onInstallBBNotification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _onFreeBBNotification();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to SessionManager so the Facebook login started in
        // startFacebookLogin can complete.
        SessionManager.onActivityResult2(this, requestCode, resultCode, data);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        // The layout is inflated without a parent and its root is kept in contentView, so the XML
        // root's layout params are not resolved against a parent.
        contentView = this.getLayoutInflater().inflate(R.layout.bt_quick_login_view, null);
        setContentView(contentView);
        findViewById(R.id.bt_login_btn).setOnClickListener(new LoginButtonClickListener(this));
        findViewById(R.id.bt_standard_login).setOnClickListener(new StandardLoginClickListener(this));

        // The font button and the language toggle are only made visible and given click handlers
        // when this flag is set.
        if (AppConfig.myanmarFeaturesEnabled) {
            ((ImageView) findViewById(R.id.switch_font_button)).setVisibility(View.VISIBLE);
            findViewById(R.id.switch_font_button).setOnClickListener(new SwitchFontClickListener(this));

            // The toggle always offers the other language: Burmese ("my") shows the English label,
            // English shows the Myanmar label, and any other language leaves the view unchanged.
            if (LanguageUtils.getLocale().getLanguage().equals("my")) {
                final TextView tv = ((TextView) findViewById(R.id.switch_to_english));
                tv.setText(R.string.label_english);
                tv.setVisibility(View.VISIBLE);
                tv.setOnClickListener(new SwitchToEnglishClickListener(this));
            } else if (LanguageUtils.getLocale().getLanguage().equals("en")) {
                final TextView tv = ((TextView) findViewById(R.id.switch_to_english));
                tv.setText(R.string.label_myamar);
                tv.setVisibility(View.VISIBLE);
                tv.setOnClickListener(new SwitchToMyanmarClickListener(this));
            }
        }
    }

    /**
     * Field initialisers run in the constructor, before onCreate, so these listeners already exist
     * when _onInstallBBNotification subscribes them.
     */
    private Subscriber onNeedFinishRegListener = new OnNeedFinishRegListener(this);
    private Subscriber authedEventListener = new AuthedEventListener(this);
    private BusEventCallback connectionListener = new ConnectionListener(this);

    @Override
    protected boolean _isValidRequest() {
        return true;
    }

    @Override
    protected void _onInstallBBNotification() {
        super._onInstallBBNotification();
        EventBus2.getInstance().subscribe("on_need_finish_reg", onNeedFinishRegListener);
        ChatEvents.getInstance().getTcpStateChanged().register(connectionListener);
        EventBus2.getInstance().subscribe("authed_event", authedEventListener);
    }

    @Override
    protected void _onFreeBBNotification() {
        super._onFreeBBNotification();
        EventBus2.getInstance().unsubscribe("on_need_finish_reg", onNeedFinishRegListener);
        ChatEvents.getInstance().getTcpStateChanged().unregister(connectionListener);
        EventBus2.getInstance().unsubscribe("authed_event", authedEventListener);
    }

    protected final void submitRegistration()
    {
        // The finished-registration stat is recorded first, even when no info update follows.
        RegistrationStats.onRegistrationFinished();

        // With userId 42, for example, a one-element list [42] is built, and 42 is passed both on
        // its own and inside the list.
        if (userId != 1)
        {
            ArrayList<Long> userIds = new ArrayList<Long>();
            userIds.add(userId);

            UserInfoManager.getInstance();
            UserInfoManager.updateMyInfo(userIds.get(0), userIds, extraInfoBuilder.build(), myInfo);
        }

        // The contact import screen opens whether or not the info update ran.
        BTRegistrationImportContactActivity.launch(this, true);
    }
}
