/*
 * Runs once per fresh login on the background tasks to bring account state up to date with the
 * server. Bindings, buddy request state and the like list are reset, and the user's own info and
 * the discussion list are requested. The notification settings are adjusted for a time zone change
 * and sent to the server. It then starts feature work gated by privacy preferences, an account
 * binding, bar and club switches and a country list.
 */
package com.zalsabex.session;

import Auth.S2C.LoginUserInfo;

import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.club.ClubAPI;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.contact.AccountBindingManager;
import com.zalsabex.contact.BannerAdManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.model.RequestId;
import com.veltenex.media.BuddyManager;
import com.veltenex.media.LanguageUtils;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.media.ServerInfoManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.util.AppLog;

import java.util.TimeZone;

final class PostAuthTask implements Runnable
{
    final LoginUserInfo loginInfo;

    PostAuthTask(LoginUserInfo loginInfo)
    {
        this.loginInfo = loginInfo;
    }

    @Override
    public final void run()
    {
        AccountBindingManager.getInstance();
        AccountBindingManager.resetBindings();
        RequestSender.getInstance();
        RequestSender.requestUserInfoById(0, this.loginInfo.MyInfo.UserId.intValue(), true);
        // Passing LoginHandler.authedTask makes the discussion list one of the three callbacks
        // AuthStepTask waits for on a fresh login.
        DiscussionInfoManager.getInstance().requestDiscussionList(LoginHandler.authedTask);
        BuddyManager.getInstance();
        BuddyManager.resetRequestState();
        UserInfoManager.getInstance();
        UserInfoManager.resetLikeList();

        NotificationPrefs notificationPrefs = NotificationPrefs.getInstance();
        String savedTimezone = LanguageUtils.getTimezone();
        TimeZone currentZone = TimeZone.getDefault();

        // shift the do-not-disturb window when the device time zone changed
        if (!savedTimezone.equals(currentZone.getID()))
        {
            // Each do-not-disturb value is read in the saved time zone and converted to a UTC
            // slot, then written back under the same keys.
            int fromSlot = NotificationPrefs.localToUtcSlot(NotificationPrefs.slotInTimeZone(notificationPrefs.getDoNotDisturbFrom(), savedTimezone));
            int toSlot = NotificationPrefs.localToUtcSlot(NotificationPrefs.slotInTimeZone(notificationPrefs.getDoNotDisturbTo(), savedTimezone));

            notificationPrefs._setInt("donotdisturbfrom", fromSlot);
            notificationPrefs._setInt("donotdisturbto", toSlot);
        }

        RequestSender.getInstance();
        // The settings are sent after any conversion, so the server gets the adjusted window;
        // notification defaults to true and do-not-disturb to false.
        RequestSender.changeNotification(notificationPrefs._getBoolean("notification", true), notificationPrefs
                ._getBoolean("donotdisturb", false), notificationPrefs.getDoNotDisturbFrom(), notificationPrefs.getDoNotDisturbTo(), 0, new RequestId());
        // Saving the current zone means the next run converts only if the zone changes again.
        LanguageUtils.saveTimezone(currentZone.getID());
        BannerAdManager.getInstance().fetchAds();
        if (PrivacyPrefs.getInstance()._getBoolean("contact", false))
        {
            BuddyManager.getInstance();
            BuddyManager.isAccountSourceSynced("mobile");
        }

        if (PrivacyPrefs.getInstance()._getBoolean("invisible", false))
        {
            RequestSender.getInstance();
            // With the invisible preference on, a "clear" mobile feature action is sent with null
            // for the other three arguments.
            RequestSender.sendMobileFeatureAction(new RequestId(), "clear", null, null, null);
        }

        BBMyAccountBindingInfo bindingInfo = AccountBindingManager.getInstance().loadInfo("facebook");
        if ((bindingInfo != null) && (bindingInfo.getBindStatus() == 1))
        {
            BuddyManager.getInstance();
            BuddyManager.isAccountSourceSynced("facebook");
        }

        if (PrivacyPrefs.getInstance()._getBoolean("contact", false))
        {
            AppLog.debug("upload contact upon authentication ");
            // The contact refresh runs on the worker tasks after a delay of 5000.
            WorkerTasks.getInstance().postDelayed(new UploadContactsTask(this), 5000);
        }

        if (AppUpdateManager.getInstance().isBarEnabled())
        {
            BarAPI.onAuthSuccess();
        }

        String region = PhoneNumberHelper.regionForCode(MyUserInfoManager.getInstance().getAccount(),
                "ALL");

        if (AppUpdateManager.getInstance().isClubEnabled(region))
        {
            ClubAPI clubApi = new ClubAPI();
            clubApi.refreshOnAuth();
        }

        AppUpdateManager updateManager = AppUpdateManager.getInstance();
        String countryCode = ServerInfoManager.getInstance().getCountryCode();
        String keywordCountries = updateManager._getString("club_keyword_enabled", "SG,TW");
        // The list defaults to "SG,TW" and is tested by substring after lowercasing both sides, so
        // country "tw" matches "sg,tw"; the "all" test uses the country code unchanged.
        if ((keywordCountries.toLowerCase().contains(countryCode.toLowerCase())) || (countryCode.contains("all")))
        {
            ClubAPI keywordApi = new ClubAPI();
            keywordApi.requestKeywordInfo();
        }
    }
}
