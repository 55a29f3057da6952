/*
 * Builds the privacy settings screen and holds the shared state its listeners read and write.
 * Local switches (contact import, location) save straight to PrivacyPrefs. Server-backed ones (bar
 * stats, last seen, look-around) send a request while connected and otherwise roll the switch
 * back. Blacklist edits return from BTBlackListUserActivity under request code 1304 and become ban
 * and unban requests. PrivacyEventListener, registered for acked events, matches each result by
 * its RequestId.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.bars.network.bar.UserStatsRequest;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserInfo$LAST_SEEN_STATE;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.media.UserInfoManager;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BTSettingPrivacyView extends BBBaseCloseActionView {
    public BTSettingPrivacyView(Context context) {
        super(context);
    }

    ConfirmBoxCallback clearHistoryCallback;
    /**
     * Ids PrivacyEventListener compares incoming results against. removeRequest and addRequest are
     * set when sent and reset to null once their result arrives; lastSeenRequest stays set.
     */
    RequestId lastSeenRequest;
    RequestId removeRequest;
    RequestId addRequest;
    /**
     * Working state for one blacklist save. blackList is a copy of the cached list, updated and
     * saved back as results arrive; toRemove and toAdd are the differences computed by
     * BlackListUpdateResultCallback.
     */
    List<Integer> blackList;
    ArrayList<Integer> toRemove;
    ArrayList<Integer> toAdd;
    /**
     * pending is true if RequestSender accepted at least one ban or unban request. requestCount
     * counts requests tried and completedCount the successful ones; a mismatch once both are done
     * shows the network error toast.
     */
    boolean pending = false;
    int requestCount = 0;
    int completedCount = 0;
    private MainThreadSubscriber eventListener = new PrivacyEventListener(this);
    CompoundButton.OnCheckedChangeListener statsSwitchListener = new BarStatsCheckedListener(this);
    /**
     * Gets 20 * 1000 (20000) and SubmitTimeoutRunnable; LastSeenCheckedListener starts it and
     * PrivacyEventListener cancels it when the last-seen result succeeds.
     */
    SubmitTimer submitTimer = new SubmitTimer(20 * 1000, new SubmitTimeoutRunnable(this));

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_privacy;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.caption_privacy));
        ViewHelper.setOnClick(this, R.id.setting_clean_history, new ClearHistoryClickListener(this));
        boolean enabled = AppUpdateManager.getInstance().isBarEnabled();
        findViewById(R.id.switch_bar_stats_area).setVisibility(enabled ? View.VISIBLE : View.GONE);
        // Stats are fetched only when the feature is enabled; UserStatsEventListener then sets the
        // switch without firing statsSwitchListener.
        if (enabled) {
            new UserStatsRequest(AppConfig.sessionId, new UserStatsEventListener(this)).start();
        }
        // The switch starts unchecked until the stats response arrives.
        ViewHelper.setCheckedWithListener(this, R.id.switch_bar_stats_area, R.id.switch_bar_stats, false, statsSwitchListener);

        ViewHelper.setCheckedWithListener(this, R.id.notification_app_contact_import_area, R.id.notification_app_contact_import, PrivacyPrefs.getInstance()._getBoolean("contact", false), new ContactImportCheckedListener(this));
        ViewHelper.setCheckedWithListener(this, R.id.notification_app_location_service_area, R.id.notification_app_location_service, PrivacyPrefs.getInstance()._getBoolean("location", true), new LocationServiceCheckedListener(this));

        ViewHelper.setCheckedWithListener(this, R.id.switch_visible_in_lookaround_area, R.id.switch_visible_in_lookaround, PrivacyPrefs.getInstance()._getBoolean("invisible", false), new LookaroundCheckedListener(this));
        // Checked means last seen is hidden, matching isLastSeenDisabled.
        ViewHelper.setCheckedWithListener(this, R.id.switch_last_seen_area, R.id.switch_last_seen, isLastSeenDisabled(), new LastSeenCheckedListener(this));

        // Same request code 1304 that BTBlackListUserActivity.launch uses.
        registerActivityForResultCallback(1304, new BlackListUpdateResultCallback(this));
        ViewHelper.setOnClick(this, R.id.txt_black_list, new BlackListClickListener(this));
        ViewHelper.setOnClick(this, R.id.export_btn, new ExportClickListener(this));
    }

    public static boolean isInvisible() {
        return PrivacyPrefs.getInstance()._getBoolean("invisible", false);
    }

    public static boolean isLastSeenDisabled() {
        // Assumes getUserInfo returns non-null for the session id; otherwise this throws a
        // NullPointerException.
        return UserInfoManager.getInstance().getUserInfo(AppConfig.sessionId.intValue()).getLastSeenState() == BBUserInfo$LAST_SEEN_STATE.DISABLED;
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Paired with the unregister in onFreeBBNotification using the same key, listener and bus.
        register("event_acked", eventListener, BusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("event_acked", eventListener, BusType.NETWORK_BUS);
    }
}
