/*
 * Keeps bar-related helpers in one singleton: per-thread post paging caches, a user's role and
 * status in a bar read from the local member table, bar icon and cover lookups, and popups for a
 * banned or kicked current user or for a deleted bar, thread or post. It also downloads a keyword
 * JSON file when the stored update time is a day or more old, and reads per-country keyword lists
 * from the cached copy, keyed by the user's country or SG. All record reads go through
 * DatabaseManager daos. The post cache is the only instance state.
 */
package com.zalsabex.bars.manager;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.renvemex.network.download.DownloadCallback;
import com.veltenex.app.AppConfig;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;
import com.veltenex.loop.EventLoop;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.download.FileCache;
import com.veltenex.manager.UserSession;
import com.veltenex.model.PhoneRegion;
import com.veltenex.util.StringUtil;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.ui.control.ConfirmDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BTBarManager
{
    /**
     * Maps a thread id to the paging state last saved for it; a second put for the same thread
     * replaces the earlier entry, and an unknown thread gives null from getPostCache.
     */
    private HashMap<Long, PostCache> postCaches = new HashMap<>();
    private static volatile BTBarManager instance = null;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock keeps two racing threads from each
     * creating one.
     */
    public static BTBarManager getInstance()
    {
        if (instance == null)
        {
            synchronized (BTBarManager.class)
            {
                if (instance == null)
                    instance = new BTBarManager();
            }
        }
        return instance;
    }

    public void putPostCache(long threadId, List<Long> currentPostIds, List<Long> allPostIds, int cursor)
    {
        postCaches.put(threadId, new PostCache(currentPostIds, allPostIds, cursor));
    }

    public void clearPostCache()
    {
        postCaches.clear();
    }

    public PostCache getPostCache(long threadId)
    {
        return postCaches.get(threadId);
    }

    /**
     * Reads the user id from UserSession at call time, so the answer follows whoever is signed in
     * when it runs.
     */
    public static int getMyRole(int barId)
    {
        return getRole(barId, UserSession.userId);
    }

    // Returns -1 when the user is not a member of the bar
    public static int getRole(int barId, int userId)
    {
        DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().get(barId, userId);
        return (memberInfo == null ? -1 : memberInfo.getRole());
    }

    public static boolean isOwnerOrAdmin(int barId)
    {
        return isOwnerOrAdmin(barId, UserSession.userId);
    }

    /**
     * Role codes 1 and 2 are the ones accepted here; a non-member's -1 from getRole gives false.
     */
    public static boolean isOwnerOrAdmin(int barId, int userId)
    {
        int role = getRole(barId, userId);
        return (role == 1 || role == 2);
    }

    public static boolean isOwner(int barId, int userId)
    {
        return getRole(barId, userId) == 1;
    }

    public static boolean isAdmin(int barId, int userId)
    {
        return getRole(barId, userId) == 2;
    }

    public static boolean isNormal(int barId, int userId)
    {
        return getRole(barId, userId) == 0;
    }

    public static boolean isMember(int barId, int userId)
    {
        return getRole(barId, userId) != -1;
    }

    // The stored status only applies until its recovery time; otherwise 0 is returned
    public static int getMemberStatus(int barId, int userId)
    {
        DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().get(barId, userId);
        // The check is strictly less-than: with recovery time 1000, now 1001 gives 0, but now 1000
        // still returns the stored status.
        if (memberInfo == null || memberInfo.getRecoveryTime() < TimeUtil.currentTimeSeconds())
        {
            return 0;
        }
        return memberInfo.getStatus();
    }

    // Status 3 is banned, 2 is kicked
    public static boolean isBannedOrKicked(int barId, int userId)
    {
        int status = getMemberStatus(barId, userId);
        return (status == 3 || status == 2);
    }

    public static boolean isBanned(int barId, int userId)
    {
        return getMemberStatus(barId, userId) == 3;
    }

    public static boolean isBanned(int barId)
    {
        return isBanned(barId, UserSession.userId);
    }

    /**
     * Reads only the local bar row; nothing is fetched, so a bar not yet stored gives null.
     */
    public static String getIcon(int barId)
    {
        DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
        // Each null level, and an empty iconIds list, short-circuits to null. Only the first icon
        // id is used.
        return barInfo == null ? null : barInfo.getExtraInfo() == null ? null :
                barInfo.getExtraInfo().iconIds == null || barInfo.getExtraInfo().iconIds.isEmpty() ? null
                        : barInfo.getExtraInfo().iconIds.get(0);
    }

    @Nullable
    public static String getCover(int barId)
    {
        String coverId = null;
        DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
        // Each empty branch leaves coverId null, so null means the bar, its extra info or its
        // cover id list is absent locally.
        if (barInfo == null)
        {
            // do nothing
        }
        else if (barInfo.getExtraInfo() == null)
        {
            // do nothing
        }
        else if (barInfo.getExtraInfo().coverIconIds == null)
        {
            // do nothing
        }
        else
        {
            coverId = barInfo.getExtraInfo().coverIconIds.get(0);
        }
        return coverId;
    }

    public static void changeMemberCount(int barId, int delta)
    {
        DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
        if (barInfo != null)
        {
            // The count is clamped at zero: a stored count of 1 with delta -3 saves 0, and that
            // clamped value is what gets posted.
            int count = barInfo.getMemberCount() + delta;
            barInfo.setMemberCount(Math.max(count, 0));
            DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
            EventBus2.getInstance().post("member_count_updated", new NetworkEvent(new RequestId(), barInfo.getMemberCount()));
        }
    }

    /**
     * Returns true once the dialog is scheduled; the dialog itself appears 200 ms later on the
     * EventLoop, so the caller gets true before anything is on screen.
     */
    public static boolean showBanDialog(int barId, final View view)
    {
        boolean showed = false;
        if (isBanned(barId, UserSession.userId))
        {
            // The row is read again because isBanned only gives a flag and the prompt needs the
            // recovery time.
            DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().get(barId, UserSession.userId);
            if (memberInfo == null)
            {
                Logger.error("Can't find member info with barId=" + barId);
            }
            else
            {
                String time = TimeUtil.formatTime(memberInfo.getRecoveryTime());
                String msg = ResourceHelper.getFormattedString(R.string.bt_bar_ban_prompt, time);
                final ConfirmDialog dialog = new ConfirmDialog(view.getContext(), msg,
                        R.string.bt_ok);
                EventLoop.getInstance().postDelayed(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        dialog.showAtCenter(view);
                    }
                }, 200);
                showed = true;
            }
        }

        return showed;
    }

    public static boolean showKickOrBanDialog(int barId, final View view)
    {
        boolean showed = false;
        if (isBannedOrKicked(barId, UserSession.userId))
        {
            DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().get(barId, UserSession.userId);
            if (memberInfo == null)
            {
                Logger.error("Can't find member info with barId=" + barId);
            }
            else
            {
                // isBanned reads the row again; a ban picks the ban text, and any other status
                // that reached here picks the kick text.
                final boolean isBanned = isBanned(barId);
                String time = TimeUtil.formatTime(memberInfo.getRecoveryTime());
                String msg = ResourceHelper.getFormattedString(isBanned ?
                        R.string.bt_bar_ban_prompt : R.string.bt_bar_kick_prompt, time);
                final ConfirmDialog dialog = new ConfirmDialog(view.getContext(), msg,
                        R.string.bt_ok);
                EventLoop.getInstance().postDelayed(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        dialog.showAtCenter(view);
                    }
                }, 200);
                showed = true;
            }
        }

        return showed;
    }

    /**
     * A plain holder with public mutable fields; the constructor assigns the lists as given, so
     * later changes to them by the caller show through the cache.
     */
    public static class PostCache
    {
        public List<Long> currentPostIds;
        public int cursor;
        public List<Long> allPostIds;

        public PostCache(List<Long> ids, List<Long> allPostIds, int cursor)
        {
            this.currentPostIds = ids;
            this.cursor = cursor;
            this.allPostIds = allPostIds;
        }
    }

    public boolean checkAndShowDeleteWarningPopup(View view, int barId, long threadId, long postId, boolean showReportButton)
    {
        int errorCode = getDeleteErrorCode(barId, threadId, postId);
        // && short-circuits, so no popup is built when the code is 0 and the method returns false.
        return errorCode != 0 && showDeleteWarningPopup(view, errorCode, showReportButton);
    }

    /**
     * Needs an Activity context to build the popup; a view in any other context returns false and
     * shows nothing.
     */
    private boolean showDeleteWarningPopup(View view, int errorCode, boolean showReportButton)
    {
        Context context = view.getContext();
        if (context instanceof Activity)
        {
            BTBarDeletedWarningBox popup = new BTBarDeletedWarningBox((Activity) context, errorCode, showReportButton);
            popup.show();
            return true;
        }

        return false;
    }

    // 16: bar deleted, 17: thread deleted, 18: post deleted, 0: nothing deleted
    private int getDeleteErrorCode(int barId, long threadId, long postId)
    {
        // Checks run bar, then thread, then post, and stop at the first hit, so a deleted bar
        // reports 16 even when its thread is deleted too. An id of 0 or below skips its check.
        int errorCode = 0;
        if (barId > 0 && isBarDeleted(barId))
        {
            errorCode = 16;
        }
        else if (threadId > 0 && isThreadDeleted(threadId))
        {
            errorCode = 17;
        }
        else if (postId > 0 && isPostDeleted(postId))
        {
            errorCode = 18;
        }
        return errorCode;
    }

    private boolean isBarDeleted(int barId)
    {
        DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
        return barInfo != null && barInfo.isDeleted();
    }

    private boolean isThreadDeleted(long threadId)
    {
        // Thread deletion is read from status 1, while bars and posts carry their own isDeleted
        // flags.
        DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        return threadInfo != null && threadInfo.getStatus() == 1;
    }

    private boolean isPostDeleted(long postId)
    {
        DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
        return postInfo != null && postInfo.isDeleted();
    }

    /**
     * 86400 seconds is one day between keyword downloads.
     */
    private static final int CONFIG_CACHE_SECONDS = 86400;
    private static final String FORUM_KEYWORDS = "forum_keywords.json";

    public static void downloadKeywords()
    {
        // The start time of the download is what gets saved as the update time. onError does
        // nothing, so after a failure the stored time stays old and the next call tries again.
        final int currentDate = TimeUtil.currentTimeSeconds();
        int lastUpdateDate = LocalStorage.getInstance().getKeyWordsUpdateTime();
        if (currentDate - lastUpdateDate >= CONFIG_CACHE_SECONDS)
        {
            // The downloader gets FORUM_KEYWORDS without its .json suffix as a name, while
            // onFinish writes the text under the full file name that getKeywords reads.
            AvatarDownloader.getInstance().download(AppConfig.cdnHost + "client/forum/search_keywords.json",
                    FORUM_KEYWORDS.replace(".json", ""), new DownloadCallback()
            {
                @Override
                public final void onDestroy()
                {

                }

                @Override
                public final void onFinish(byte[] array, int n)
                {
                    try
                    {
                        // UTF-8 is a standard charset that every JVM supports, so the catch is not
                        // expected to run.
                        String result = new String(array, "UTF-8");
                        String filename = FORUM_KEYWORDS;
                        FileCache.writeTextFile(filename, result);
                        LocalStorage.getInstance().setKeywordsUpdateTime(currentDate);
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        Logger.exception(e);
                    }
                }

                @Override
                public final void onDownloading(int n, int n2)
                {

                }

                @Override
                public final void onError(int n)
                {

                }
            });
        }
    }

    public static List<String> getForumKeywords()
    {
        return getKeywords("keywords");
    }

    /**
     * Picks the object under key, then the array under the country code. Example:
     * {"keywords":{"SG":["a","b"]}} with country SG gives [a, b]. A missing file, key or country
     * yields an empty list; malformed JSON is logged and yields whatever was added before the
     * error.
     */
    private static List<String> getKeywords(String key)
    {
        String json = FileCache.getInstance().readTextFile(FORUM_KEYWORDS);
        String countryCode = getBarCountryCode();
        List<String> result = new ArrayList<>();
        if (json != null)
        {
            try
            {
                JSONObject jObj = new JSONObject(json);
                if (jObj.has(key))
                {
                    jObj = jObj.getJSONObject(key);
                    if (jObj.has(countryCode))
                    {
                        JSONArray jArr = jObj.getJSONArray(countryCode);
                        for (int i = 0; i < jArr.length(); i++)
                        {
                            result.add(jArr.getString(i));
                        }
                    }
                }
            }
            catch (JSONException e)
            {
                Logger.exception(e);
            }
        }
        return result;
    }

    public static List<String> getThreadKeywords()
    {
        return getKeywords("threadKeywords");
    }

    public static List<String> getPostKeywords()
    {
        return getKeywords("postKeywords");
    }

    /**
     * The bar country as its numeric country code (Singapore 65), the form app links give as
     * country_id.
     */
    public static int getBarCountryCodeNumber() {
        return new PhoneRegion(getBarCountryCode(), "").getCountryCode();
    }

    public static String getBarCountryCode() {


        String defaultRegion = "SG";
        // SG is used when the session country is null or otherwise treated as absent by
        // valueOrDefault.
        return StringUtil.valueOrDefault(UserSession.getInstance().getCountry(), defaultRegion);
    }
}
