/*
 * Splash screen that decides where the app goes at launch. If the passcode is authed,
 * routeAfterLogin starts the intent passed in or goes home, running version-based data migrations
 * and possibly an ads screen on the way. Otherwise it registers the auth error and "authed_event"
 * listeners, which _onFreeBBNotification removes, and posts an auto-update task. onMyInfoLoaded
 * either starts login work on a background thread or calls openNextScreen. openNextScreen resumes
 * an unfinished registration or opens boarding. The loading image's visibility decides whether the
 * back key closes the screen.
 */
package com.zalsabex.ui.view.boarding;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.appsflyer.AppsFlyerLib;
import com.zalsabex.app.mm.R;
import com.zalsabex.core.startup.StartupGuard;
import com.zalsabex.facebook.SessionManager;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.image.ImageDownloadListener;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.media.PasscodeManager;
import com.veltenex.media.StoragePaths;
import com.veltenex.media.UiPrefs;
import com.veltenex.media.UnreadManager;
import com.veltenex.manager.cache.CacheManager;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.AppLog;
import com.veltenex.util.ViewHelper;

import java.util.Iterator;
import java.util.List;

public class BTSplashActivity extends BBBaseActivity {

    boolean startupDone = false;
    private Animation loadingAnimation;
    /**
     * Assigned only after the startup guard passes, so it stays null when onCreate finishes early;
     * setLoadingVisible and onBackPressed check for that.
     */
    ImageView loadingImage;
    /**
     * Registered with AccountPrefs in onCreate, before any routing starts.
     */
    private final WeakSplashTask profileCallback = new WeakSplashTask(this, (byte) 0);
    private Listener authListener = new LoginResultListener(this);
    MainThreadSubscriber authedEventListener = new AuthedEventListener(this);

    final void onMyInfoLoaded(BBMyInfo info) {
        // Does nothing once the activity is finishing. Valid info continues on a background
        // thread; missing or invalid info goes to openNextScreen.
        if (!isFinishing()) {
            if (info != null && info.isValid()) {
                BackgroundTasks.getInstance().post(new LoginSuccessRunnable(this, info));
            } else {
                openNextScreen();
            }
        }
    }

    final void setLoadingVisible(boolean visible) {
        if (loadingImage != null) {
            loadingImage.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    final void showLogoutPopup() {
        ViewGroup contentView = (ViewGroup) getLayoutInflater().inflate(R.layout.bt_on_logout_popup, null, true);
        PopupController popUp = new PopupController(contentView);
        // The confirm listener gets popUp so it can act on the popup; the popup is attached to
        // splash_view.
        ViewHelper.setOnClick(contentView, R.id.confirm_btn, new LogoutConfirmListener(this, popUp));
        popUp.show(findViewById(R.id.splash_view));
    }

    @Override
    protected boolean _isValidRequest() {
        // The splash accepts every request without a check.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppsFlyerLib.sendTracking(this.getApplicationContext());

        // The layout is set before the startup guard check, so even an early finish has a content
        // view.
        this.setContentView(R.layout.bt_splash_view);

        if (!StartupGuard.isReady()) {
            finish();
            return;
        }

        // Setup Animation
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.progress_anim);
        // Runs the loading animation over 600 with a StepInterpolator.
        loadingAnimation.setDuration(600);
        loadingAnimation.setInterpolator(new StepInterpolator(this));
        loadingImage = (ImageView) findViewById(R.id.loading_image);
        loadingImage.setVisibility(View.VISIBLE);
        loadingImage.startAnimation(loadingAnimation);

        AccountPrefs.setMyInfoCallback(profileCallback);

        if (getIntent().getBooleanExtra("app_crash", false)) {
            ToastManager.getInstance().showToastRes(R.string.text_app_crash);
        }

        // In the authed branch, routing happens right away and _onInstallBBNotification is not
        // called from here, so this code does not register the auth listeners on that path.
        if (PasscodeManager.getInstance().isAuthed()) {
            AppLog.info("passcode: Splash onCreate, and authed, so go to last activity");
            this.routeAfterLogin();
        } else {
            this._onInstallBBNotification();
            BackgroundTasks.getInstance().post(new AutoUpdateRunnable(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the passcode manager inactive each time the splash resumes.
        PasscodeManager.getInstance().setActive(false);
        SessionManager.logActivation(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void _onInstallBBNotification() {
        super._onInstallBBNotification();

        // Adds the listeners; _onFreeBBNotification removes the same two objects, so each one
        // registered here is later removed.
        AuthEvents.getInstance().getAuthError().addListener(this.authListener);
        EventBus2.getInstance().register("authed_event", this.authedEventListener);
    }

    @Override
    protected void _onFreeBBNotification() {
        super._onFreeBBNotification();

        AuthEvents.getInstance().getAuthError().removeListener(this.authListener);
        EventBus2.getInstance().unregister("authed_event", this.authedEventListener);
    }

    final void openNextScreen() {
        Pair phoneInfo = AccountPrefs.getRegistrationState();

        // The registration state is a Pair of an int step and a Pair of number and user id; -1
        // means no registration in progress. Any other step is passed to BTRegistrationActivity as
        // current_state, current_number and current_user, and the saved state is then cleared so
        // the next launch does not resume it again.
        if (((Integer) phoneInfo.first).intValue() != -1) {
            AppLog.debug("show pair to start activity %d", phoneInfo.first);
            Intent bundle = new Intent(this, BTRegistrationActivity.class);
            Bundle mybundle = new Bundle();

            mybundle.putInt("current_state", ((Integer) phoneInfo.first).intValue());

            Pair pair = (Pair) phoneInfo.second;

            mybundle.putString("current_number", (String) pair.first);
            mybundle.putInt("current_user", ((Integer) pair.second).intValue());

            bundle.putExtra(SYSTEM_DEFAULT_INTENT_BUNDLE, mybundle);
            bundle.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            bundle.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            this.startActivity(bundle);
            this.finish();
            AccountPrefs.saveRegistrationState((Bundle) null);
        } else {
            Intent bundle1 = new Intent(this, BTBoardingActivity.class);

            // With no registration in progress, boarding starts in a new task that replaces the
            // old one.
            bundle1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            bundle1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(bundle1);
            this.finish();
        }
    }

    final void routeAfterLogin() {
        Intent targetIntent = null;
        if (this.getIntent().hasExtra(BBBaseActivity.SYSTEM_DEFAULT_INTENT_INSTANCE)) {
            targetIntent = (Intent) this.getIntent()
                    .getParcelableExtra(BBBaseActivity.SYSTEM_DEFAULT_INTENT_INSTANCE);
        }

        // A passed intent is launched only when it resolves to an activity in this package, and it
        // loses both URI grant flags first.
        if (isOwnActivityIntent(targetIntent)) {
            targetIntent.setFlags(targetIntent.getFlags()
                    & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));

            this.finish();
            this.startActivity(targetIntent);
        } else {
            // Migrations run in order against the stored version, which defaults to 0. For
            // example, stored 200 skips the first block and runs the cache reset and the cache
            // table clear, while 0 runs all three. saveVersion then records the current version so
            // they do not run again.
            int homeIntent = UiPrefs.getInstance()._getInt("app_version", 0);

            if (homeIntent < 198) {
                UnreadManager unreadManager = UnreadManager.getInstance();
                unreadManager.clearPrefix(UnreadManager.buddyRecommendKey);

                List buddyInfos = UserDatabase.getInstance().extraBuddyInfoDao.getAll();
                Iterator iterator = buddyInfos.iterator();

                while (iterator.hasNext()) {
                    BBExtraBuddyInfo info = (BBExtraBuddyInfo) iterator.next();
                    UnreadManager.getInstance().clear(
                            UnreadManager.buddyRecommendKey + info.getUserId());
                }

                MainThread.getInstance().post(new DataSyncRunnable(this));
            }

            if (homeIntent < 202) {
                CacheManager.getInstance().reset();
            }

            if (homeIntent < 245) {
                UserDatabase.getInstance().cacheDao.clear();
            }

            UiPrefs.getInstance().saveVersion();

            // With the ads flag unset, the user goes straight home with the profile popup
            // requested.
            if (!NotificationPrefs.getInstance()._getBoolean("ads", false)) {
                Intent boardingIntent1 = new Intent(this, BTHomeMenuActivity.class);

                boardingIntent1.putExtra("home_show_profile_pop", true);
                this.startActivity(boardingIntent1);
            } else {
                String adsParamsValue = NotificationPrefs.getInstance()._getString("ads_params", "");
                // ads_params is read as target,body,title, so the split needs at least three
                // comma-separated fields.
                String[] adsParams = adsParamsValue.split(",");
                String adsTarget = adsParams[0];
                String imageBodyName = adsParams[1];
                String imageTitleName = adsParams[2];

                // The ads screen opens only when both images are on disk; "club" as the target
                // adds the navigation extra. The flag is then cleared so the ad shows once.
                if (StoragePaths.getInstance().fileExists(StoragePaths.getInstance().getAdsImagePath(imageBodyName))
                        && StoragePaths.getInstance()
                        .fileExists(StoragePaths.getInstance().getAdsImagePath(imageTitleName))) {
                    Intent boardingIntent2 = new Intent(this, BTAdsActivity.class);

                    if (adsTarget.equals("club")) {
                        boardingIntent2.putExtra("ads.navigate.activity", 1);
                    }

                    boardingIntent2.putExtra("ads.image.title", imageTitleName);
                    boardingIntent2.putExtra("ads.image_body", imageBodyName);
                    this.startActivity(boardingIntent2);
                    NotificationPrefs.getInstance()._setBoolean("ads", false);
                } else {
                    DisplayUtil.getInstance();
                    // A missing image is downloaded from the CDN; for example the body name
                    // "promo" becomes cdnHost + "client/android/ads/promo-" + density suffix +
                    // ".png". The user goes home this time, and the ads flag stays set for a later
                    // launch.
                    String imageBody = AppConfig.cdnHost + "client/android/ads/" + imageBodyName + "-"
                            + DisplayUtil.getDensitySuffix() + ".png";

                    DisplayUtil.getInstance();
                    String imageTitle = AppConfig.cdnHost + "client/android/ads/" + imageTitleName + "-"
                            + DisplayUtil.getDensitySuffix() + ".png";

                    if (!StoragePaths.getInstance().fileExists(StoragePaths.getInstance().getAdsImagePath(imageBodyName))) {
                        AvatarDownloader.getInstance()
                                .download(imageBody, imageBody, new ImageDownloadListener(imageBodyName));
                    }

                    if (!StoragePaths.getInstance().fileExists(StoragePaths.getInstance().getAdsImagePath(imageTitleName))) {
                        AvatarDownloader.getInstance()
                                .download(imageTitle, imageTitle, new ImageDownloadListener(imageTitleName));
                    }

                    Intent boardingIntent3 = new Intent(this, BTHomeMenuActivity.class);

                    boardingIntent3.putExtra("home_show_profile_pop", true);
                    this.startActivity(boardingIntent3);
                }
            }

            // Finishes the splash after any of the non-passed-intent routes.
            this.finish();
        }
    }

    private boolean isOwnActivityIntent(Intent intent) {
        // Null means there is no target. Otherwise the intent is resolved through the package
        // manager, and the result is true only if the resolved component is in this app's package.
        if (intent == null) {
            return false;
        }
        ComponentName component = intent.resolveActivity(getPackageManager());
        return component != null && getPackageName().equals(component.getPackageName());
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the loading image is visible, and closes the splash when that
        // image is hidden or was never set.
        if (loadingImage == null || loadingImage.getVisibility() != View.VISIBLE) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
