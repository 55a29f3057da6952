/*
 * Keeps the local sticker package and sticker tables in step with JSON lists that come either from
 * a bundled raw resource or from the sticker host. checkUpdates uses a stored timestamp and a
 * stored list version to choose one path: apply the bundled list, download the remote package
 * list, or only refetch per-package JSON for packages that still need it. Download callbacks
 * return through the static entry points. applyPackageList merges the parsed packages into the
 * package table and deletes packages missing from the new list; applyStickerList does the same for
 * one package's stickers and also removes their cached files. The single instance is dropped on
 * logout.
 */
package com.veltenex.media;

import android.text.TextUtils;

import com.veltenex.app.AppConfig;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ResourceLoader;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.download.FileCache;
import com.veltenex.download.JsonCallback;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;
import com.veltenex.util.TimeUtils;
import com.zalsabex.RawResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerCatalog extends BaseCacheManager implements LogoutListener {
    /**
     * Volatile for the double-checked locking in getInstance; logout() sets it to null, so the
     * next getInstance call builds a fresh catalog.
     */
    private static volatile StickerCatalog instance;
    /**
     * Preference key for the time in seconds of the last completed or skipped list check; it is
     * stored through _setInt under the "sticker" prefix.
     */
    private String lastUpdateKey;
    private String clubLastUpdateKey;
    /**
     * Refilled from the package table on every getPackages or getInstalledPackages call.
     * getPackages hands out this same list, and applyPackageList removes entries from it while
     * merging.
     */
    private List<BBStickerPackageInfo> packageList;

    // Entry points used by the download callbacks of this package.
    static void saveClubStickerInfo(StickerCatalog manager, JSONObject json) {
        manager._setString("CLUB_STICK_INFO", json.toString());
    }

    /**
     * Fills three parallel output lists by package index: packages gets each name, names gets each
     * icon, and stickers gets the sticker file list. On a JSONException it logs and stops, so the
     * lists can stay partial. For example, if the third package has no "stickers" array, packages
     * and names end with 3 entries and stickers with 2.
     */
    static void parseClubStickers(StickerCatalog manager, JSONObject json, List<String> names, List<String> packages, ArrayList<ArrayList<String>> stickers) {
        try {
            JSONArray packageArray = json.getJSONArray("packages");
            for (int i = 0; i < packageArray.length(); i++) {
                JSONObject packageObject = packageArray.getJSONObject(i);
                packages.add(packageObject.getString("name"));
                names.add(packageObject.getString("icon"));
                JSONArray stickerArray = packageObject.getJSONArray("stickers");
                ArrayList<String> stickerNames = new ArrayList<>();
                for (int j = 0; j < stickerArray.length(); j++) {
                    stickerNames.add(stickerArray.getString(j));
                }
                stickers.add(stickerNames);
            }
        } catch (JSONException e) {
            AppLog.logException(e);
        }
    }

    // The flag is not used: a downloaded list is always applied as an update.
    static void applyRemotePackageList(StickerCatalog manager, JSONObject json, boolean version) {
        // Passing false means icons are downloaded and newly seen packages raise an unread count.
        manager.applyPackageList(json, false);
    }

    public static StickerCatalog getInstance() {
        if (instance == null) {
            synchronized (StickerCatalog.class) {
                if (instance == null) {
                    instance = new StickerCatalog();
                }
            }
        }
        return instance;
    }

    private StickerCatalog() {
        this.lastUpdateKey = "last_update_def";
        this.clubLastUpdateKey = "club_sticker_last_update_def";
        check();
        LogoutController.getInstance().addListener(this);
    }

    @Override
    protected String _getPrefix() {
        return "sticker";
    }

    /**
     * Reads setting 4, which applyPackageList writes as the last applied list version.
     */
    public final void checkUpdates() {
        int lastUpdate = _getInt(this.lastUpdateKey, 0);
        // Runs the full check once at least 10800 seconds have passed since the stored time, or
        // always in offline mode. With lastUpdate 1000 it is skipped at 11799 and runs at 11800;
        // with no stored time (0) it runs whenever the clock is at or past 10800.
        if ((lastUpdate + 10800 <= TimeUtils.getCurrentSeconds()) || (BuildSwitches.offlineMode)) {
            int localVersion = UserDatabase.getInstance().getSettingInt(4);
            boolean isFirstTime = localVersion == UserDatabase.VERSION_FRESH;
            // On a fresh database the bundled list is applied with true, which skips icon
            // downloads and unread counts inside applyPackageList. Icons for every stored package
            // are then queued here instead.
            if (isFirstTime) {
                applyPackageList(ResourceLoader.loadJsonObject(RawResources.packages_v3), true);
                Iterator iterator = UserDatabase.getInstance().packageDao.getAllPackages().iterator();
                while (iterator.hasNext()) {
                    BBStickerPackageInfo pi = (BBStickerPackageInfo) iterator.next();
                    StickerManager.getInstance().downloadSticker(getPackageIconUrl(pi.getSampleIcon(), pi.getPackageName()));
                    StickerManager.getInstance().downloadSticker(getPackageIconUrl(pi.getNormalIconName(), pi.getPackageName()));
                    StickerManager.getInstance().downloadSticker(getPackageIconUrl(pi.getDisabledIconName(), pi.getPackageName()));
                }
            } else {
                if (localVersion < 46) {
                    AppLog.info("load local raw packages stickers");
                    // applyPackageList returns early, only refreshing the timestamp, if this
                    // bundled list's version is not above the stored one.
                    applyPackageList(ResourceLoader.loadJsonObject(RawResources.packages_v3), false);
                } else {
                    // The remote package list is handled by the callback once the download
                    // finishes; nothing is applied in this call.
                    StickerPackageListCallback callback = new StickerPackageListCallback(this, (byte) 0);
                    StringBuilder urlBuilder = new StringBuilder(AppConfig.stickerHost + "client/android/sticker/");
                    urlBuilder.append("packages_v3.json");
                    AvatarDownloader.getInstance().download(urlBuilder.toString(), "sticker.pkg.all.", callback);
                }
            }
        } else {
            AppLog.info("download sticker package aborted %d %d", lastUpdate, TimeUtils.getCurrentSeconds());
            List<BBStickerPackageInfo> packages = getPackages();
            Iterator iterator = packages.iterator();
            while (iterator.hasNext()) {
                BBStickerPackageInfo locpi = (BBStickerPackageInfo) iterator.next();
                // Skips installed packages unless they are both NEED_UPDATE and DOWNLOADED. So a
                // package that is not installed, or an installed and downloaded one that needs an
                // update, gets its JSON refetched; an installed package in any other state is left
                // alone.
                if ((locpi.isInstalled()) && ((locpi.getUpdateStatus() != BBStickerPackageInfo.UpdateStatus.NEED_UPDATE) || (locpi.getDownloadState() != BBStickerPackageInfo.DownloadStatus.DOWNLOADED))) {
                    continue;
                }
                fetchPackageInfo(locpi.getPackageName(), locpi.getPackageId());
            }
        }
    }

    /**
     * Uses the same URL and cache key ("stk.pkg." plus id) as fetchPackageInfo, but the caller
     * supplies the callback.
     */
    public static void fetchPackageJson(String packageName, int packageId, JsonCallback callback) {
        String url = getPackageJsonUrl(packageName);
        AvatarDownloader.getInstance().download(url, "stk.pkg." + packageId, callback);
    }

    private void fetchPackageInfo(String packageName, int packageId) {
        String url = getPackageJsonUrl(packageName);
        StickerInfoCallback callback = new StickerInfoCallback(this, packageName, packageId, (byte) 0);
        AvatarDownloader.getInstance().download(url, "stk.pkg." + packageId, callback);
    }

    private void applyPackageList(JSONObject json, boolean version) {
        List<BBStickerPackageInfo> packageInfos = new ArrayList<>();
        final int listVersion;
        int count;
        int index;
        try {
            // A list whose version is not above the stored one only refreshes the timestamp, so
            // the next full check waits its interval again. For example, stored 50 with list 50
            // returns here.
            listVersion = json.getInt("version");
            int lastVersion = UserDatabase.getInstance().getSettingInt(4);
            if (listVersion <= lastVersion) {
                _setInt(this.lastUpdateKey, TimeUtils.getCurrentSeconds());
                return;
            } else {
                // Parallel arrays read by the same index; the count comes from "name". If any
                // array is shorter, getInt or getString throws, and the whole list is dropped
                // before any database write.
                JSONArray jsonNames = json.getJSONArray("name");
                JSONArray jsonPackage = json.getJSONArray("package");
                JSONArray jsonDirectory = json.getJSONArray("directory");
                JSONArray jsonIcon = json.getJSONArray("icon");
                JSONArray jsonDIcon = json.getJSONArray("d_icon");
                JSONArray jsonVersion = json.getJSONArray("pversion");
                JSONArray jsonPosition = json.getJSONArray("position");
                JSONArray jsonSample = json.getJSONArray("sample");
                JSONArray jsonCountries = json.getJSONArray("countries");
                count = jsonNames.length();
                index = 0;
                while (index < count) {
                    BBStickerPackageInfo locpi = new BBStickerPackageInfo();
                    locpi.setPackageId(jsonPackage.getInt(index));
                    locpi.setPosition(jsonPosition.getInt(index));
                    locpi.setVersion(jsonVersion.getInt(index));
                    locpi.setDirectory(jsonDirectory.getString(index));
                    // The package name is taken from the directory value, and later lookups by
                    // name depend on this.
                    locpi.setPackageName(locpi.getDirectory());
                    locpi.setDisabledIconName(jsonDIcon.getString(index));
                    locpi.setNormalIconName(jsonIcon.getString(index));
                    locpi.setSampleIcon(jsonSample.getString(index));
                    locpi.countries = jsonCountries.getString(index);
                    locpi.compulsory = true;
                    packageInfos.add(locpi);
                    index++;
                }
            }
        } catch (JSONException e) {
            AppLog.logException(e);
            return;
        }
        // oldPackage is the cached packageList. Each merged package is removed from it by name,
        // and whatever is left at the end is deleted.
        List<BBStickerPackageInfo> oldPackage = getPackages();
        // The region comes from the account number and falls back to "SG". Both it and the server
        // country code are matched as substrings of the countries field.
        String region = PhoneNumberHelper.regionForCode(BlockManager.getInstance().getAccount(), "SG");
        String countryCode = ServerInfoManager.getInstance().getCountryCode();
        for (BBStickerPackageInfo locpi : packageInfos) {
            BBStickerPackageInfo oldpi = UserDatabase.getInstance().packageDao.getPackageById(locpi.getPackageId());
            // A filtered package skips removeInstalledPackage, so if it was stored before it stays
            // in oldPackage and is deleted at the end.
            if ((BuildSwitches.countryFilterEnabled) && (!TextUtils.isEmpty(locpi.countries)) && ((!locpi.countries.contains(region)) && (!locpi.countries.contains(countryCode)))) {
                continue;
            }
            // True when a stored package had the same name; it matters only when version is false.
            final boolean installed = removeInstalledPackage(oldPackage, locpi.getPackageName());
            if (oldpi != null) {
                // A newer version keeps the stored download and update status, so the NEED_UPDATE
                // branch below can see DOWNLOADED. An equal or older version only updates the
                // position if it moved and skips everything else.
                if (oldpi.getVersion() < locpi.getVersion()) {
                    BBStickerPackageInfo.DownloadStatus downloadStatus = oldpi.getDownloadState();
                    BBStickerPackageInfo.UpdateStatus updateStatus = oldpi.getUpdateStatus();
                    locpi.setDownloadState(downloadStatus);
                    locpi.setUpdateStatus(updateStatus);
                } else {
                    if (locpi.getPosition() != oldpi.getPosition()) {
                        oldpi.setPosition(locpi.getPosition());
                        UserDatabase.getInstance().packageDao.updatePackage(oldpi);
                    }
                    continue;
                }
            }
            if (version) {
                locpi.setUpdateStatus(BBStickerPackageInfo.UpdateStatus.NOT_INSTALLED_BEFORE);
                locpi.setInstalled(true);
            } else if (installed) {
                if (locpi.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED) {
                    locpi.setUpdateStatus(BBStickerPackageInfo.UpdateStatus.NEED_UPDATE);
                    locpi.setInstalled(true);
                } else {
                    locpi.setInstalled(true);
                }
            } else {
                locpi.setUpdateStatus(BBStickerPackageInfo.UpdateStatus.NOT_INSTALLED_BEFORE);
                // Only brand-new packages from a normal update raise the package unread count.
                UnreadCounter.getInstance().incrementCount(UnreadCounter.STICKER_PACKAGE_PREFIX + locpi.getPackageName());
                locpi.setInstalled(true);
            }
            if (!version) {
                StickerManager.getInstance().downloadSticker(getPackageIconUrl(locpi.getSampleIcon(), locpi.getPackageName()));
                StickerManager.getInstance().downloadSticker(getPackageIconUrl(locpi.getNormalIconName(), locpi.getPackageName()));
                StickerManager.getInstance().downloadSticker(getPackageIconUrl(locpi.getDisabledIconName(), locpi.getPackageName()));
            }
            // Fetching the package JSON here leads to applyStickerList for this package.
            if ((locpi.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED) && (locpi.getUpdateStatus() == BBStickerPackageInfo.UpdateStatus.NEED_UPDATE)) {
                fetchPackageInfo(locpi.getDirectory(), locpi.getPackageId());
            }
            UserDatabase.getInstance().packageDao.updatePackage(locpi);
        }
        deletePackages(oldPackage);
        AppLog.info("sticker version update completed %d", listVersion);
        // Version and time are written only after a full merge. A parse failure returns before
        // this point, so the next check tries again.
        UserDatabase.getInstance().setSettingInt(4, listVersion);
        _setInt(this.lastUpdateKey, TimeUtils.getCurrentSeconds());
    }

    /**
     * Removes a leading "#W<digits>#H<digits>" tag only at the start, so "#W120#H80smile" becomes
     * "smile". A name without the tag is returned unchanged.
     */
    public static String stripSizePrefix(String name) {
        return name.replaceFirst("^#W[0-9]+#H[0-9]+", "");
    }

    /**
     * Does nothing for a package name that is not in the table. A parse failure returns before any
     * sticker row changes.
     */
    public static void applyStickerList(String packageName, int packageId, JSONObject json) {
        BBStickerPackageInfo pkgInfo = UserDatabase.getInstance().packageDao.getPackageByName(packageName);
        if (pkgInfo != null) {
            List<BBStickerInfo> stickerList = new ArrayList<>();
            try {
                JSONArray idArray = json.getJSONArray("id");
                JSONArray fileArray = json.getJSONArray("file");
                JSONArray versionArray = json.getJSONArray("version");
                int count = idArray.length();
                int index = 0;
                while (index < count) {
                    BBStickerInfo localstk = new BBStickerInfo();
                    localstk.setVersion(versionArray.getInt(index));
                    localstk.setFileName(fileArray.getString(index));
                    localstk.setInternalId(idArray.getInt(index));
                    stickerList.add(localstk);
                    index++;
                }
            } catch (JSONException e) {
                AppLog.logException(e);
                return;
            }
            // Stored stickers keyed by file name. Each listed sticker is removed from this map,
            // and the stickers left over are deleted with their files at the end.
            HashMap<String, BBStickerInfo> stkMap = toFileNameMap(UserDatabase.getInstance().stickerInfoDao.getStickersByPackage(packageName));
            boolean positionSaved = false;
            boolean hasNewStickers = false;
            int j = 0;
            int size = stickerList.size();
            while (j < size) {
                BBStickerInfo localstk = stickerList.get(j);
                stkMap.remove(localstk.getFileName());
                int result = UserDatabase.getInstance().stickerInfoDao.upsertSticker(localstk.getInternalId(), packageName, localstk.getFileName(), localstk.getVersion());
                String str4dl = getStickerUrl(joinPath(packageName, localstk.getFileName()));
                // For result 1, the cached image and thumbnail are deleted. Their paths come from
                // the MD5 of the sticker URL and of that URL plus "_thumb".
                if (result == 1) {
                    String str2cleanup = HashUtil.md5(str4dl);
                    String str2delete = StoragePaths.getInstance().getStickerPath(str2cleanup);
                    FileCache.getInstance().deleteFile(str2delete);
                    String str2cleanup2 = HashUtil.md5(str4dl + "_thumb");
                    String str2delete2 = StoragePaths.getInstance().getStickerThumbPath(str2cleanup2);
                    FileCache.getInstance().deleteFile(str2delete2);
                } else if ((result == 0) && (pkgInfo.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED)) {
                    if (!positionSaved) {
                        // Saved once, for the first sticker with result 0, as its index divided by
                        // 8. For example, a first match at j=19 saves 2.
                        UiPrefs.getInstance().saveStickerPosition(j / 8, packageName);
                        positionSaved = true;
                    }
                    UnreadCounter.getInstance().incrementCount(UnreadCounter.STICKER_INFO_PREFIX + packageName + "/" + localstk.getFileName());
                    hasNewStickers = true;
                }
                j++;
            }
            // The package-level unread count goes up at most once per call, and only for a
            // downloaded package.
            if ((hasNewStickers) && (pkgInfo.getDownloadState() == BBStickerPackageInfo.DownloadStatus.DOWNLOADED)) {
                UnreadCounter.getInstance().incrementCount(UnreadCounter.STICKER_PACKAGE_PREFIX + pkgInfo.getPackageName());
            }
            // The package was looked up by name above and is looked up by id here. It is marked
            // installed and UPDATED only if the id exists.
            BBStickerPackageInfo newpi = UserDatabase.getInstance().packageDao.getPackageById(packageId);
            if (newpi != null) {
                newpi.setInstalled(true);
                newpi.setUpdateStatus(BBStickerPackageInfo.UpdateStatus.UPDATED);
                UserDatabase.getInstance().packageDao.updatePackage(newpi);
            }
            cleanupStickerFiles(stkMap, packageName);
        }
    }

    /**
     * Replaces packageList with a new read of the table, sorted by PositionComparator. Earlier
     * references to the old list are not updated.
     */
    private void loadSortedPackages() {
        packageList = UserDatabase.getInstance().packageDao.getAllPackages();
        Collections.sort(this.packageList, new PositionComparator(this));
    }

    private List<BBStickerPackageInfo> getPackages() {
        loadSortedPackages();
        return packageList;
    }

    /**
     * Returns a new list, so callers can change it without touching packageList.
     */
    public final List<BBStickerPackageInfo> getInstalledPackages() {
        loadSortedPackages();
        ArrayList<BBStickerPackageInfo> tmpList = new ArrayList<>();
        Iterator iterator = packageList.iterator();
        while (iterator.hasNext()) {
            BBStickerPackageInfo pi = (BBStickerPackageInfo) iterator.next();
            if (pi.isInstalled()) {
                tmpList.add(pi);
            }
        }
        return tmpList;
    }

    public static List<BBStickerInfo> getStickerInfos(String packageName) {
        return UserDatabase.getInstance().stickerInfoDao.getStickersByPackage(packageName);
    }

    /**
     * The suffix comes from DisplayUtil, so it is loaded first. For example, "pack/smile" gives
     * stickerHost + "client/stickers/pack/smile-" + suffix + ".png".
     */
    public static String getStickerUrl(String stk) {
        DisplayUtil.ensureLoaded();
        return AppConfig.stickerHost + "client/stickers/" + stk + '-' + DisplayUtil.getSuffix() + ".png";
    }

    /**
     * Same base path as getStickerUrl, but with no display suffix and no extension.
     */
    public static String getStickerBaseUrl(String path) {
        return AppConfig.stickerHost + "client/stickers/" + path;
    }

    private static String getPackageJsonUrl(String packageName) {
        return AppConfig.stickerHost + "client/android/sticker/" + packageName + ".json";
    }

    private static String joinPath(String packageName, String stickerName) {
        return packageName + '/' + stickerName;
    }

    public static String getNormalIconUrl(BBStickerPackageInfo packageInfo) {
        String directory = packageInfo.getDirectory();
        String iconName = packageInfo.getNormalIconName();
        DisplayUtil.ensureLoaded();
        return AppConfig.stickerHost + "client/stickers/" + directory + "/" + iconName + "-" + DisplayUtil.getSuffix() + ".png";
    }

    public static String getDisabledIconUrl(BBStickerPackageInfo packageInfo) {
        String directory = packageInfo.getDirectory();
        String iconName = packageInfo.getDisabledIconName();
        DisplayUtil.ensureLoaded();
        return AppConfig.stickerHost + "client/stickers/" + directory + "/" + iconName + "-" + DisplayUtil.getSuffix() + ".png";
    }

    /**
     * Arguments are the icon name first, then the directory. The URL has the same shape as
     * getNormalIconUrl.
     */
    public static String getPackageIconUrl(String iconName, String directory) {
        DisplayUtil.ensureLoaded();
        return AppConfig.stickerHost + "client/stickers/" + directory + "/" + iconName + "-" + DisplayUtil.getSuffix() + ".png";
    }

    /**
     * Removes only the first entry whose name matches and returns right away, so the iterator is
     * not used after the list changes.
     */
    private static boolean removeInstalledPackage(List<BBStickerPackageInfo> list, String pkgName) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            BBStickerPackageInfo pi = (BBStickerPackageInfo) iterator.next();
            if (pi.getPackageName().equals(pkgName)) {
                list.remove(pi);
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes each package row and then all sticker rows stored under its name.
     */
    private static void deletePackages(List<BBStickerPackageInfo> list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            BBStickerPackageInfo pi = (BBStickerPackageInfo) iterator.next();
            UserDatabase.getInstance().packageDao.deletePackage(pi);
            UserDatabase.getInstance().stickerInfoDao.deleteStickersByPackage(pi.getPackageName());
        }
    }

    /**
     * If file names repeat, the later sticker replaces the earlier one in the map.
     */
    private static HashMap<String, BBStickerInfo> toFileNameMap(List<BBStickerInfo> stickers) {
        HashMap<String, BBStickerInfo> map = new HashMap<>();
        Iterator iterator = stickers.iterator();
        while (iterator.hasNext()) {
            BBStickerInfo stk = (BBStickerInfo) iterator.next();
            map.put(stk.getFileName(), stk);
        }
        return map;
    }

    /**
     * Deletes both cached files for each leftover sticker, then removes their rows in one call.
     */
    private static void cleanupStickerFiles(HashMap<String, BBStickerInfo> stickerList, String packageName) {
        Iterator iterator = stickerList.values().iterator();
        String str2cleanup;
        String str2delete;
        String str2cleanup2;
        String str2delete2;
        while (iterator.hasNext()) {
            BBStickerInfo localstk = (BBStickerInfo) iterator.next();
            String str4dl = getStickerUrl(joinPath(packageName, localstk.getFileName()));
            str2cleanup = HashUtil.md5(str4dl);
            str2delete = StoragePaths.getInstance().getStickerPath(str2cleanup);
            FileCache.getInstance().deleteFile(str2delete);
            str2cleanup2 = HashUtil.md5(str4dl + "_thumb");
            str2delete2 = StoragePaths.getInstance().getStickerThumbPath(str2cleanup2);
            FileCache.getInstance().deleteFile(str2delete2);
        }
        UserDatabase.getInstance().stickerInfoDao.deleteStickers(stickerList.values());
    }

    @Override
    public void logout() {
        // A later getInstance call builds a new catalog, which registers a new logout listener.
        instance = null;
    }

    /**
     * The callback receives the caller's three lists to fill once the club sticker list has
     * downloaded.
     */
    public final void checkInStickers(List<String> names, List<String> packages, ArrayList<ArrayList<String>> stickers) {
        ClubStickerCallback callback = new ClubStickerCallback(this, names, packages, stickers);
        StringBuilder urlBuilder = new StringBuilder(AppConfig.stickerHost + "client/club/");
        urlBuilder.append("club_stickerV2.json");
        AvatarDownloader.getInstance().download(urlBuilder.toString(), "check_in_stk.pkg.", callback);
    }
}
