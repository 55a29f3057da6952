/*
 * Boots the app process: it sets global config and logging flags and swaps the process-wide
 * default fonts. It then finds the name of its own process by matching its pid against the running
 * processes. Helper processes stop there. Any other process checks storage and, if storage is
 * available, starts the framework, registers packet receivers with the shared PacketDispatcher,
 * maps string keys to activity classes in the Router, and wires the club, notification and context
 * holders. The AppInitializer built in onCreate is reused by the configuration, terminate and
 * low-memory callbacks.
 */
package com.zalsabex;

import android.app.ActivityManager;
import android.app.Application;
import android.content.res.Configuration;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.zalbedor.AppContextHolder;
import com.zalsabex.logout.LogoutHolder;
import com.zalsabex.app.mm.R;
import com.zalsabex.location.ClubCommandProcessor;
import com.zalsabex.bars.command.BarCommandDispatcher;
import com.zalsabex.game.processor.GameProcessorHub;
import com.zalsabex.daily.DailyCommandDispatcher;
import com.zalsabex.discussion.DiscussionCommandDispatcher;
import com.zalsabex.connection.error.ErrorHandlerRegistry;
import com.zalsabex.notification.processor.NotificationHub;
import com.zalsabex.flip.ClubInitializer;
import com.zalsabex.network.register.NetworkRegistry;
import com.veltenex.media.StorageChecker;
import com.zalsabex.ui.view.boarding.BTSplashActivity;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionActivity;
import com.zalsabex.ui.view.buddy.mselection.BTClubBuddyMSelectionActivity;
import com.zalsabex.ui.view.buzz.circle.BTBuzzCircleInfoActivity;
import com.zalsabex.ui.view.buzz.circle.BTBuzzPostCircleActivity;
import com.zalsabex.ui.view.buzz.post.BTBuzzTagInfoActivity;
import com.zalsabex.ui.view.calling.voice.BTCallingVoiceActivity;
import com.zalsabex.ui.view.chat.BBBackgroundSelectActivity;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;
import com.zalsabex.ui.view.chat.selection.BTClubShare2BuzzActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.notification.NotificationStyleFactory;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.renvemex.network.dispatch.PacketDispatcher;
import com.veltenex.app.AppConfig;
import com.veltenex.app.BuildSwitches;
import com.veltenex.app.AppInitializer;
import com.veltenex.media.NotificationHelper;
import com.veltenex.data.chat.Router;
import com.veltenex.ui.gallery.BBGalleryActivity;
import com.veltenex.ui.gallery.filter.BBGalleryImageFilterActivity;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

public class BTApplication extends Application
{
    /**
     * Names of two helper processes that skip setup in onCreate; the third helper name,
     * com.zalsabex:remote, is written inline at the check.
     */
    private final String analyticsProcess = "com.zalsabex.app.mm:analytics";
    private final String gpnsProcess = "com.zalsabex.app.mm:gpns";

    @Override
    public void onCreate()
    {
        super.onCreate();

        // These flags are plain static assignments made on every start, in every process, before
        // the process check.
        AppConfig.debugMode = true;
        AppConfig.packageName = "com.zalsabex.app.mm";

        AppLog.setApplication(this);
        BuildSwitches.logEnabled = false;
        BuildSwitches.reportEnabled = true;
        BuildSwitches.testMode = false;
        AppLog.disabled = true;

        // debugMode is set to true just above, so the fonts are replaced in every process; the
        // change reaches the whole process because FontOverride writes static Typeface fields.
        if (AppConfig.debugMode)
        {
            FontOverride.setFont(this, "DEFAULT", "fonts/ZawgyiOne2008.ttf");
            FontOverride.setFont(this, "MONOSPACE", "fonts/padauk.ttf");
        }

        //initialize app
        appController = new AppInitializer(this);

        // Stays empty if no running process has this pid; an empty name matches none of the helper
        // names, so full setup runs.
        String currentProcName = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        for(ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses())
        {
            // Keeps the last entry whose pid equals ours; every other entry leaves the name as it
            // was.
            currentProcName = processInfo.pid == pid? processInfo.processName : currentProcName;
        }

        // Example: in com.zalsabex.app.mm:gpns the first branch is taken and nothing more is set
        // up, while a process named com.zalsabex.app.mm matches none of the three names and goes
        // on to the storage check.
        AppConfig.serverToken = currentProcName;
        if ("com.zalsabex:remote".equals(AppConfig.serverToken) || gpnsProcess.equals(AppConfig.serverToken)
        || analyticsProcess.equals(AppConfig.serverToken))
        {
            // helper processes skip the initialization below
        }
        else
        {
            // StorageChecker is given the application context here, before isAvailable is asked.
            StorageChecker.init(this.getApplicationContext());
            //make sure the storage is available
            if(StorageChecker.isAvailable())
            {
                // The framework is started first, and the receivers, routes and holders below are
                // registered only after it.
                appController.initFramework();

                AppInitializer.setCrashActivity(BTHomeMenuActivity.class);
                AppInitializer.setLaunchActivity(BTSplashActivity.class);

                NetworkRegistry.registerHandlers();

                // The discussion, daily and club handlers are created here, while the
                // notification, error, game and bar handlers are singletons from getInstance, so
                // the same objects can be reached elsewhere.
                DiscussionCommandDispatcher discussionCommandDispatcher = new DiscussionCommandDispatcher();
                PacketDispatcher.getInstance().registerReceiver(discussionCommandDispatcher);

                //register for daily feature
                DailyCommandDispatcher dailyCommandDispatcher = new DailyCommandDispatcher();
                PacketDispatcher.getInstance().registerReceiver(dailyCommandDispatcher);


                NotificationHub notificationHub = NotificationHub.getInstance();
                PacketDispatcher.getInstance().registerReceiver(notificationHub);
                ErrorHandlerRegistry errorHandler = ErrorHandlerRegistry.getInstance();
                PacketDispatcher.getInstance().registerReceiver(errorHandler);

                GameProcessorHub gameProcessorHub = GameProcessorHub.getInstance();
                PacketDispatcher.getInstance().registerReceiver(gameProcessorHub);

                ClubCommandProcessor clubCommandProcessor = new ClubCommandProcessor();
                PacketDispatcher.getInstance().registerReceiver(clubCommandProcessor);

                BarCommandDispatcher barCommandDispatcher = BarCommandDispatcher.getInstance();
                PacketDispatcher.getInstance().registerReceiver(barCommandDispatcher);

                // Each key string maps to an activity class; callers must pass the exact key,
                // since the keys mix class names and upper-case tags.
                Router.getInstance().register("BTBuzzPostCircleActivity", BTBuzzPostCircleActivity.class);
                Router.getInstance().register("BTBuzzCircleInfoActivity", BTBuzzCircleInfoActivity.class);
                Router.getInstance().register("BBGalleryActivity", BBGalleryActivity.class);
                Router.getInstance().register("BBGalleryImageFilterActivity", BBGalleryImageFilterActivity.class);

                // BTChatActivity is reachable under two keys, CHAT here and BTClubChatActivity
                // below.
                Router.getInstance().register("CHAT", BTChatActivity.class);
                Router.getInstance().register("BTCallingVoiceActivity", BTCallingVoiceActivity.class);
                Router.getInstance().register("BTUserInfoActivity", BTUserInfoActivity.class);

                Router.getInstance().register("BTBuddyMSelectionActivity", BTBuddyMSelectionActivity.class);
                Router.getInstance().register("BUDDY_ADMIN_SELECTION_ACTIVITY", com.zalsabex.ui.view.buddy.mselection.BTAdminMSelectionActivity.class);
                Router.getInstance().register("BUDDY_CLUB_BUDDY_SELECTION_ACTIVITY", BTClubBuddyMSelectionActivity.class);

                Router.getInstance().register("BTClubChatActivity", BTChatActivity.class);

                // This is not an activity route: the logout action listens on the Router queue
                // named logout.
                Router.getInstance().getQueue("logout").addListener(LogoutHolder.logoutAction);

                Router.getInstance().register("BACKGROUND_SELECTION_ACTIVITY", BBBackgroundSelectActivity.class);
                Router.getInstance().register("BUZZ_TAG_INFO_ACTIVITY", BTBuzzTagInfoActivity.class);
                Router.getInstance().register("BT_DOODLE_ACTIVITY", com.zalsabex.ui.view.buzz.post.BTDoodleActivity.class);
                // BT_WEB_VIEW_ACTIVITY is registered again a few lines below with the same class.
                Router.getInstance().register("BT_WEB_VIEW_ACTIVITY", com.zalsabex.ui.view.webview.BTWebViewActivity.class);
                Router.getInstance().register("BT_SHARE_CLUB_2_BUZZ", BTClubShare2BuzzActivity.class);

                Router.getInstance().register("BT_WEB_VIEW_ACTIVITY", BTWebViewActivity.class);
                Router.getInstance().register("BT_HOME_ACTIVITY", BTHomeMenuActivity.class);

                // Chat selection
                Router.getInstance().register("BT_CHAT_SELECTION_ACTIVITY", BTChatSelectionActivity.class);

                //buzz
                Router.getInstance().register("BT_BUZZ_POST_ACTIVITY", com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity.class);

                // The ClubInitializer steps run in this order, with the notification style prefs
                // set between the club home and the session factories.
                ClubInitializer.getInstance().registerClubHome();
                NotificationHelper.getInstance().setPrefs(new NotificationStyleFactory());
                ClubInitializer.getInstance().registerSessionFactories();

                ClubInitializer.getInstance().registerChatQueue();

                // The context holder is set only on this path; when storage is missing, it is
                // never set in this process.
                AppContextHolder.setContext(this);

                AppsFlyerLib.setAppsFlyerKey("YOUR_APPSFLYER_DEV_KEY");
            }
            else
            {
                // With no storage, only this toast is shown, and none of the receivers, routes or
                // holders above are registered for this process.
                Toast.makeText(this, ResourceHelper.getString(R.string.app_crash_internal_storage), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Assigned in onCreate before the process check, so it is set in helper processes too and
     * onConfigurationChanged can call it there.
     */
    private AppInitializer appController;

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Runs after super has handled the configuration change.
        appController.updateLocale();
    }

    @Override
    public void onTerminate()
    {
        // App cleanup runs before super; Android does not call onTerminate on production devices,
        // only in emulated processes.
        AppInitializer.onTerminate();
        super.onTerminate();
    }

    @Override
    public void onLowMemory()
    {
        // Low-memory handling is passed to AppInitializer before super runs.
        AppInitializer.handleLowMemory();
        super.onLowMemory();
    }
}
