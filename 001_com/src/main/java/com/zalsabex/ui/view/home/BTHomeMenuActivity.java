/*
 * Home screen activity whose whole content is a BBTabMenu, kept in step with lifecycle, navigation
 * intents and network events. _onUIBuild builds the menu and picks the starting tab. It then shows
 * a bar error, or else a release reminder or profile hint, and registers the subscribers that
 * _onFreeBBNotification removes. The listener classes in this package hold the activity and reach
 * tabMenu and backPressedOnce through package-private fields.
 */
package com.zalsabex.ui.view.home;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.facebook.SessionManager;
import com.zalsabex.ui.view.settings.profile.ProfileHintManager;
import com.zalsabex.ui.view.tabmenu.BBTabMenu;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ChatHeadHelper;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.util.AppLog;

public class BTHomeMenuActivity extends BBBaseActivity {
    /**
     * Bundle key under which onSaveInstanceState stores the current tab position and _onUIBuild
     * reads it back.
     */
    public static String TAB_INDEX_KEY = "tab_index";
    private ActivityResultCallback coverListener = new CoverEventListener(this);
    private Listener tabSwitchListener = new TabSwitchListener(this);
    private MainThreadSubscriber authedListener = new AuthedEventListener(this);
    private MainThreadSubscriber disconnectedListener = new DisconnectedListener(this);
    private MainThreadSubscriber networkUnavailableListener = new NetworkUnavailableListener(this);
    private MainThreadSubscriber networkAvailableListener = new NetworkAvailableListener(this);
    /**
     * Created in _onUIBuild and set to null in onDestroy, so the lifecycle methods here check it
     * before use.
     */
    BBTabMenu tabMenu;
    /**
     * Set by the first back press and cleared by ResetBackPressRunnable; while it is true, the
     * next back press leaves the screen.
     */
    boolean backPressedOnce = false;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalleryPicker p = GalleryPicker.getInstance();
        p.attach(this, coverListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // When the request is not valid, the activity restarts instead of handling the new intent.
        if (!_isValidRequest()) {
            _restart(null);
        } else {
            handleBarError(intent);
            // Only a positive "_nav" value switches tabs; a missing extra reads as -1 and 0 is
            // ignored, so the fallback default in the next call is never used.
            if (intent.getIntExtra("_nav", -1) > 0) {
                if (tabMenu != null) {
                    tabMenu.selectTab(intent.getIntExtra("_nav", BBTabMenu.defaultTabIndex));
                }
            }
        }
    }

    @Override
    protected void _onUIBuild(android.os.Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        this.tabMenu = new BBTabMenu(this);
        this.setContentView(this.tabMenu);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(TAB_INDEX_KEY)) {
                int tabIndex = savedInstanceState.getInt(TAB_INDEX_KEY);
                // The saved index becomes 0 when it is 3 with the bar enabled or 4 with it
                // disabled; for example, a saved 3 restores tab 0 with the bar enabled but stays 3
                // with it disabled.
                if ((AppUpdateManager.getInstance().isBarEnabled() && tabIndex == 3)
                        || (!AppUpdateManager.getInstance().isBarEnabled() && tabIndex == 4)) {
                    tabIndex = 0;
                }
                tabMenu.selectTab(tabIndex);
            }
        } else {
            if (getIntent().getIntExtra("_nav", -1) > 0) {
                tabMenu.selectTab(getIntent().getIntExtra("_nav", BBTabMenu.defaultTabIndex));
            } else {
                tabMenu.selectTab(BBTabMenu.defaultTabIndex);
            }
        }

        // A shown bar error suppresses both the release reminder and the profile hint.
        if (!handleBarError(getIntent())) {
            boolean shown = AppUpdateManager.getInstance().showNewReleaseReminder(this, tabMenu);

            // The profile hint appears only if no reminder was shown and the activity is being
            // restored or was started with the "home_show_profile_pop" extra.
            if (!shown && (savedInstanceState != null || getIntent().hasExtra("home_show_profile_pop"))) {
                ProfileHintManager.showHint(tabMenu);
            }
        }

        this._onInstallBBNotification();
    }

    /**
     * Shows the message for a non-zero "bar_error_key" extra and returns true; a missing extra
     * reads as 0 and returns false.
     */
    private boolean handleBarError(Intent intent) {
        int errorCode = intent.getIntExtra("bar_error_key", 0);
        boolean shownError = false;
        if(errorCode != 0) {
            BarAPI.showErrorMessage(this, errorCode);
            shownError = true;
        }
        return shownError;
    }

    @Override
    protected void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tabMenu != null) {
            int tabIndex = tabMenu.getCurrentPosition();
            outState.putInt(TAB_INDEX_KEY, tabIndex);
        }
    }

    @Override
    protected void _onInstallBBNotification() {
        // Each subscription here must be matched by an unsubscribe in _onFreeBBNotification with
        // the same key, listener and bus type.
        ChatEvents.getInstance().getSwitchView().addListener(tabSwitchListener);
        EventBus2.subscribe("authed_event", authedListener, BusType.NETWORK_BUS);
        EventBus2.subscribe("core_on_network_available", networkAvailableListener, BusType.NETWORK_BUS);
        EventBus2.subscribe("core_on_network_unavailable", networkUnavailableListener, BusType.NETWORK_BUS);
        EventBus2.subscribe("on_disconnected", disconnectedListener, BusType.NETWORK_BUS);
    }

    @Override
    protected void _onFreeBBNotification() {
        ChatEvents.getInstance().getSwitchView().removeListener(tabSwitchListener);
        EventBus2.unsubscribe("authed_event", authedListener, BusType.NETWORK_BUS);
        EventBus2.unsubscribe("core_on_network_available", networkAvailableListener, BusType.NETWORK_BUS);
        EventBus2.unsubscribe("core_on_network_unavailable", networkUnavailableListener, BusType.NETWORK_BUS);
        EventBus2.unsubscribe("on_disconnected", disconnectedListener, BusType.NETWORK_BUS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GalleryPicker.getInstance().attach(this, coverListener);
        if (tabMenu != null) {
            tabMenu.onShowTabMenu();
        }
        ChatHeadHelper.setChatHeadEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (tabMenu != null) {
            tabMenu.onHideTabMenu();
        }
    }

    @Override
    protected void onDestroy() {
        if (tabMenu != null) {
            tabMenu.releaseTabs();
            tabMenu = null;
        }
        GalleryPicker.getInstance().clearCallback(coverListener);
        coverListener = null;
        ProfileHintManager.dismissHint();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (tabMenu != null) {
            tabMenu.clearInactiveTabs();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving takes two presses within the reset window: the first only arms the flag and
        // shows a toast.
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            this.backPressedOnce = true;
            ToastManager.getInstance().showToastRes(R.string.label_press_again_to_exit);
            // the exit confirmation expires after two seconds
            MainThread.getInstance().postDelayed(new ResetBackPressRunnable(this), 2000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SessionManager.onActivityResult2(this, requestCode, resultCode, data);
        AppLog.debug("BTSettingAccountActivity onActivityResult %d %d %s", requestCode, resultCode, data);
    }

    @Override
    public boolean _isOpDisplayed() {
        return super.isProgressShown();
    }

    @Override
    public void _displayOp(String display, boolean success) {
        // The display text and success flag are ignored; any operation only shows the progress
        // indicator over the tab menu.
        showProgress(tabMenu);
    }

    @Override
    public void _hideOp() {
        hideProgress(tabMenu);
    }

}
