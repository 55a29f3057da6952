/*
 * Splash-style entry activity for authorizing an external app through this app's account. On
 * create it shows a stepped spinner and loads stored account info; AuthCallback then either
 * restores that account or starts registration or boarding for a result. Once an account is in
 * place, it opens the permission screen with request code 0x6FDE. That happens after an OK result
 * from that flow, an "authed_event" bus event, or a resume while the app state is locked. That
 * screen's result, plus any token, becomes this activity's own result before it finishes. The
 * auth-error and bus listeners are attached in onResume and removed in onPause.
 */
package com.zalsabex.ui.view.proxyauth;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.boarding.BTBoardingActivity;
import com.zalsabex.ui.view.boarding.BTRegistrationActivity;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.util.AppLog;

import java.util.EnumSet;

public class BTProxyAuthActivity extends BBBaseActivity
{

    private final AuthCallback authCallback = new AuthCallback(this);
    /**
     * Set by SplashAuthListener so only the first auth error in this activity's life is handled.
     */
    boolean authHandled = false;
    private Listener splashListener = new SplashAuthListener(this);
    MainThreadSubscriber authedEventListener = new AuthedEventListener(this);
    /**
     * Set on every activity result and cleared at the end of onResume, so the resume that follows
     * a result doesn't open the permission screen a second time.
     */
    private boolean resultReceived = false;
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bt_splash_view);

        // With StepInterpolator the 600 ms rotation jumps through six discrete positions instead
        // of turning smoothly.
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.progress_anim);
        loadingAnimation.setDuration(600);
        loadingAnimation.setInterpolator(new StepInterpolator(this));

        loadingImage= (ImageView) this.findViewById(R.id.loading_image);
        loadingImage.setVisibility(View.VISIBLE);
        loadingImage.startAnimation(loadingAnimation);

        // Defaults to 22211 when the caller passes none; it is used to launch registration or
        // boarding and to recognise their result.
        requestCode = this.getIntent().getIntExtra("request_code", 22211);
        AccountPrefs.loadMyInfoAsync(authCallback);
    }

    /**
     * Boxed and set in onCreate; later calls unbox it, so they must not run before onCreate.
     */
    private Integer requestCode;

    @Override
    protected boolean _isValidRequest()
    {
        return true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        _onFreeBBNotification();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A locked app state opens the permission screen directly, unless this resume comes
        // straight after an activity result.
        if (AppStateManager.getInstance().isLocked() && !resultReceived)
        {
            launchPermissionAuth(this.getIntent());
        }

        resultReceived = false;
        _onInstallBBNotification();
        AppStateManager.getInstance().setReady(false);
    }

    /**
     * Picks the next screen from the last saved login state. A first value of -1 means no saved
     * state, so boarding starts. Any other value resumes registration with that state plus the
     * number and user from the nested pair. Example: state 3 with nested pair ("555", 7) sends
     * current_state 3, current_number "555" and current_user 7.
     */
    final void startAuthFlow()
    {
        Pair pair = AccountPrefs.getLastLoginState();
        if (((Integer) pair.first).intValue() != -1)
        {
            AppLog.debug("show pair to start activity %d", new Object[]
                    {
                            pair.first
                    });
            Intent intent = new Intent(this, BTRegistrationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("current_state", ((Integer) pair.first).intValue());
            Pair pair3 = (Pair) pair.second;
            bundle.putString("current_number", (String) pair3.first);
            bundle.putInt("current_user", ((Integer) pair3.second).intValue());
            bundle.putBoolean("_proxy_auth", true);
            intent.putExtra(SYSTEM_DEFAULT_INTENT_BUNDLE, bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("_request_code", requestCode);
            this.startActivityForResult(intent, this.requestCode.intValue());
            // The login cache is cleared only after registration has been started with the state
            // copied into its extras.
            AccountPrefs.saveLoginCache(null);
        }
        else
        {
            Intent intent = new Intent(this, BTBoardingActivity.class);
            intent.putExtra("proxy_auth", true);
            intent.putExtra("request_code", this.requestCode);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivityForResult(intent, this.requestCode.intValue());
        }
    }

    /**
     * Listeners stay attached only between onResume and onPause, matching _onFreeBBNotification.
     */
    protected void _onInstallBBNotification()
    {
        super._onInstallBBNotification();
        AuthEvents.getInstance().getAuthError().addListener(splashListener);
        EventBus2.getInstance().subscribe("authed_event", this.authedEventListener);
    }

    ImageView loadingImage;
    private Animation loadingAnimation;

    protected void _onFreeBBNotification()
    {
        super._onFreeBBNotification();
        AuthEvents.getInstance().getAuthError().removeListener(splashListener);
        EventBus2.getInstance().unsubscribe("authed_event", this.authedEventListener);
    }



    /**
     * Only request 0x6FDE with RESULT_OK forwards the gg_token_value extra. Every other pair
     * passes its result code through with no data, for example the permission screen's 0xb3 or
     * 0xb8 or a cancelled registration.
     */
    private void handleAuthResult(int requestCode, int resultCode, Intent data)
    {
        if( requestCode == 0x6FDE && resultCode == RESULT_OK )
        {
            Intent intent = new Intent();
            Bundle params = new Bundle();
            params.putString("gg_token_value",
                    data.getStringExtra("gg_token_value"));
            intent.putExtras(params);
            this.setResult(resultCode, intent);
            finish();
        }
        else
        {
            this.setResult(resultCode, null);
            finish();
        }
    }

    /**
     * An OK result for requestCode means registration or boarding succeeded, so the permission
     * step follows. Anything else, including the permission screen's own result, ends this
     * activity through handleAuthResult.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        resultReceived = true;
        if (this.requestCode.intValue() == requestCode && resultCode == RESULT_OK)
        {
            launchPermissionAuth(this.getIntent());
        }
        else
        {
            handleAuthResult(requestCode, resultCode, data);
        }
    }

    /**
     * Copies the caller's gg_ extras under the names BTProxyPermissionAuthView reads and adds the
     * current user id. Example: gg_application_id "1001" arrives as app_id "1001", which the view
     * parses to load game info.
     */
    final void launchPermissionAuth(Intent intent)
    {
        String appId = intent.getStringExtra("gg_application_id");
        String appKey = intent.getStringExtra("gg_application_key");
        String appRedirect = intent.getStringExtra("gg_app_redirect_url");
        String sdkEnv = intent.getStringExtra("gg_sdk_env");

        // The permission set is built but not passed on to the permission screen
        final EnumSet<PermissionScope> permissions = EnumSet.of(
                PermissionScope.BASIC_READ,
                PermissionScope.FRIEND_READ);

        Bundle bundle = new Bundle();
        bundle.putInt("user_id", MyUserInfoManager.getInstance().getUserId());
        bundle.putString("app_id", appId);
        bundle.putString("app_key", appKey);
        bundle.putString("app_redirect", appRedirect);
        bundle.putString("sdk_env", sdkEnv);

        Intent intent2 = new Intent(this, BTProxyPermissionAuthActivity.class);
        intent2.putExtras(bundle);

        this.startActivityForResult(intent2, 0x6FDE);
    }


    @Override
    public void onBackPressed()
    {
        // Back does nothing while the spinner is visible; only AfterAuthRunnable hides it.
        if (loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
            return;
        }
        // Takes the non-token branch, so the caller receives RESULT_CANCELED with no data.
        handleAuthResult(requestCode, RESULT_CANCELED, new Intent());
    }
}
