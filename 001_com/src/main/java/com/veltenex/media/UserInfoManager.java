/*
 * Keeps user profile data in an in-memory map backed by the user database and refreshed by server
 * requests. Readers fall back from the map to the database. Writers put the object into the map on
 * the calling thread and post the database write to BackgroundTasks, so the map can run ahead of
 * the database. Single-user requests queue callers' tasks per user and are resent only when none
 * is outstanding or the last is over 10 seconds old. Requested ids go into a file-backed store
 * that clearOldUsers keeps when it prunes the database above 2000 rows.
 */
package com.veltenex.media;

import Auth.Buddy.C2S.ChangeUserInfo;
import Auth.Buddy.S2C.MyLikesResponse;
import Auth.Buddy.S2C.RequestUserInfoResult;
import Auth.Buddy.S2C.UserInfo;
import Auth.Buddy.S2C.UserInfo2;

import LocalApp.AuthCache.LocalUserExtraInfo;
import LocalApp.AuthCache.LocalUserIconList;

import android.text.TextUtils;
import android.util.SparseArray;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.app.BuildSwitches;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.chat3.UserInfoRequest;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtils;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class UserInfoManager {

    private static UserInfoManager instance = null;

    /**
     * Created lazily on first call; the constructor also builds the excluded-user store from its
     * storage path.
     */
    public static UserInfoManager getInstance() {
        
        if (instance == null) {
            instance = new UserInfoManager();
        }
        
        return instance;
    }

    /**
     * User id to the tasks waiting on that user's single-user request; a missing or empty list
     * means requestUserInfo will send on the next call.
     */
    private SparseArray<List<Runnable>> pendingRequests = new SparseArray<List<Runnable>>();
    /**
     * User id to the TimeUtils second count of the last request sent for that user, read by the
     * 10-second resend check and by removeExpiredRequests.
     */
    private Map<Integer, Integer> requestTimes = new ConcurrentHashMap<Integer, Integer>();
    /**
     * Shared cache of user infos; as a ConcurrentHashMap it can be read and written from any
     * thread and rejects a null info. Entries are only added or replaced in this class, never
     * removed.
     */
    private Map<Integer, BBUserInfo> userInfoMap = new ConcurrentHashMap<Integer, BBUserInfo>();
    private final int capacity = 1000;
    /**
     * clearOldUsers prunes only when the stored user count is above this.
     */
    private final int clearThreshold = 2000;
    /**
     * Holds ids passed to requestUserInfo and sendUserInfoRequest; clearOldUsers keeps their
     * database rows.
     */
    private com.veltenex.util.IntBatchStore excludedUsers;
    private final String excludedUserKey = "excluded_user";
    
    protected UserInfoManager() {
        excludedUsers = new com.veltenex.util.IntBatchStore(capacity, true, StoragePaths.getInstance().getClearFilePath(excludedUserKey));
    }

    /**
     * getUserInfo never returns null, because an unknown user gets a fresh cached placeholder, so
     * this check cannot hit a null.
     */
    public final boolean isVersionUnset(int userId) {
        
        BBUserInfo u = getUserInfo(userId);
        return u.getVersion() == 0;
    }
    
    /**
     * Filters the given list in place and returns it, keeping the ids whose info is missing or not
     * valid. Example: for [1, 2, 3] with 1 cached and valid, 2 cached but not valid, and 3 not
     * cached but valid in the database, the list becomes [2].
     */
    public final List<Integer> filterNeedUpdate(List<Integer> userIds) {
        
        List<Integer> fresh = new ArrayList<Integer>();
        List<Integer> stale = new ArrayList<Integer>();
        
        for (Integer id : userIds) {
            
            BBUserInfo u = getCachedUserInfo(id);
            // Ids missing from the cache are decided by the database in one batch below.
            if (u == null) {
                stale.add(id);
                continue;
            }
            
            // A cached info that is not valid leaves its id in the list.
            if (u.isValidVersion()) {
                fresh.add(id);
            }
        }

        if (!stale.isEmpty()) {
            // Ids the database reports valid are removed but not loaded into the cache, so the
            // next call queries them again.
            userIds.removeAll(UserDatabase.getInstance().userInfoDao.getValidIds(stale));
        }
        
        // removeAll drops every occurrence, so duplicate ids go together.
        userIds.removeAll(fresh);
        return userIds;
    }
    
    /**
     * Merges a batch of server results into local infos, caches each and saves them all in one
     * background task; a null or empty batch does nothing.
     */
    public final void updateUserInfos(List<RequestUserInfoResult> ids) {
        
        if (ids == null || ids.isEmpty()) {
            return;
        }
        
        ArrayList<BBUserInfo> resultInfos = new ArrayList<BBUserInfo>(ids.size());
        for (RequestUserInfoResult item : ids) {
            
            UserInfo serverUserInfo = item.UserInfo;
            // A buddy's own info object is preferred as the base, then the cached or stored one,
            // then a new info holding only the id.
            BBBuddyIdInfo buddy = BuddyCache.getInstance().getBuddy(item.UserId);
            BBUserInfo info = null;
            if (buddy == null) {
                info = loadUserInfo(item.UserId);
            } else {
                info = buddy.getUserInfo();
            }
            
            if (info == null) {
                info = new BBUserInfo();
                info.setUserId(item.UserId);
            }
            
            info.setVersion(serverUserInfo.Version);
            info.setAvatar(serverUserInfo.Icon);
            info.setGender(serverUserInfo.Gender);
            info.setCustomizedId(item.UniqueId);
            info.setName(serverUserInfo.Nickname);
            info.setCover(serverUserInfo.Cover);
            info.setExtras(serverUserInfo.Exp);
            // Example: a Birthday of 25400115 whose year 2540 is above AppConfig.currentYear is
            // stored as "19970115".
            info.setBirthday(Integer.toString(toGregorianBirthday(serverUserInfo.Birthday)));
            info.setRelationship(serverUserInfo.Relationship);
            // Type and Signature are kept when the server omits them; every other field is
            // overwritten, null or not.
            if (serverUserInfo.Type != null) {
                info.setType(serverUserInfo.Type);
            }
            info.setServerVersion(serverUserInfo.Version);
            info.setUpdateTime(TimeUtils.getCurrentSeconds());
            if (item.Signature != null) {
                info.setSignature(StringUtils.decodeByteString(item.Signature));
            }
            resultInfos.add(info);
            putCachedUserInfo(info, info.getUserId());
        }

        // Each item was cached above, so readers see the new data before this batch write runs.
        BackgroundTasks.getInstance().post(new UserListSaveTask(this, resultInfos));
    }

    /**
     * Queues the task for the user and sends a request only when needed. Example: a first call at
     * second 100 sends and stamps 100, a call at 105 only queues its task, and a call at 111 sends
     * again since 111 - 100 is over 10.
     */
    synchronized public final void requestUserInfo(int touid, Runnable task) {
        
        // Recorded so clearOldUsers keeps this user's row.
        excludedUsers.add(touid);
        AppLog.d("Request [user info]:%d", touid);
        
        List<Runnable> taskList = pendingRequests.get(touid);
        if (taskList == null) {
            taskList = new ArrayList<Runnable>();
            pendingRequests.put(touid, taskList);
        }

        // Taken before the task is added: an empty list means no request for the user is
        // outstanding.
        boolean needRequest = taskList.isEmpty();
        // A null task is not queued, so the next call still sees an empty list and sends again.
        if (task != null) {
            taskList.add(task);
        }
        
        if (requestTimes.containsKey(touid)) {
            int lastTime = requestTimes.get(touid).intValue();
            if (TimeUtils.getCurrentSeconds() - lastTime > 10) {
                needRequest = true;
            }
        }
        
        if (needRequest) {
            requestTimes.put(touid, TimeUtils.getCurrentSeconds());
            RequestSender.getInstance();
            RequestSender.requestUserInfoById(0, touid, true);
        }
    }

    /**
     * remove timeout requests
     */
    synchronized public final void removeExpiredRequests() {
        
        int curTime = com.veltenex.util.TimeUtils.getCurrentSeconds();
        // Drops, without running them, the queued tasks of users whose last request is over 10
        // seconds old. Their time entries stay, so the next requestUserInfo for such a user finds
        // no list and sends.
        for (Map.Entry<Integer, Integer> entry : requestTimes.entrySet()) {
            if (curTime - entry.getValue() > 10) {
                pendingRequests.remove(entry.getKey());
            }
        }
    }

    /**
     * A null rid sends request id 0. No time or task is recorded, so repeated calls each send.
     */
    public static void requestUserInfoByUsername(String name, UserInfoRequest rid) {
        
        AppLog.d("Request [user info]:%s", name);
        
        int requestId = 0;
        if (rid != null) {
            requestId = rid.getId();
        }
        
        RequestSender.getInstance();
        RequestSender.requestUserInfoByName(requestId, name, true);
    }

    /**
     * Null or empty ids send nothing and return false; otherwise every id is kept from pruning and
     * stamped with one shared time, and the result is true unless the sender returns -1.
     */
    synchronized public final boolean sendUserInfoRequest(RequestId rid, List<Integer> ids) {
        if (ids != null && ids.size() > 0) {
            for (Integer id : ids) {
                excludedUsers.add(id);
            }
            int curTime = TimeUtils.getCurrentSeconds();
            for (Integer id : ids) {
                requestTimes.put(id, curTime);
            }
            RequestSender.getInstance();
            return RequestSender.requestUserInfoList(rid, ids) != -1;
        }
        return false;
    }

    /**
     * Like sendUserInfoRequest but without adding ids to the excluded store; ids must not be null,
     * and an empty set returns false.
     */
    synchronized public final boolean sendUserInfoRequestSet(RequestId rid, Set<Integer> ids) {
        
        if (ids.size() > 0) {
            int curTime = TimeUtils.getCurrentSeconds();
            for (Integer id : ids) {
                requestTimes.put(Integer.valueOf(id), Integer.valueOf(curTime));
            }
            RequestSender.getInstance();
            return RequestSender.requestUserInfoList(rid, new ArrayList<Integer>(ids)) != -1;
        }
        
        return false;
    }
    
    /**
     * Prunes the user table once it holds more than 2000 rows, keeping buddies, requested ids,
     * service accounts and the signed-in session id, and deleting every other row.
     */
    public final void clearOldUsers() {
        
        excludedUsers.flush();
        long contactSize = UserDatabase.getInstance().userInfoDao.getCount();
        if (UserDatabase.getInstance().userInfoDao.getCount() > clearThreshold) {
            List<Integer> contactList = BuddyCache.getInstance().getBuddyIdList();
            List<Integer> excludeList = excludedUsers.readAll();
            contactList.addAll(excludeList);
            contactList.addAll(BuddyCache.getInstance().getServiceIds());
            contactList.add(AppConfig.sessionId);
            UserDatabase.getInstance().userInfoDao.deleteExcept(contactList);
            if (BuildSwitches.DEBUG) {
                // Shown only in debug builds; the count taken before deletion minus the count
                // after gives the number removed.
                ToastManager.getInstance().showToastWithLog(contactSize - UserDatabase.getInstance().userInfoDao.getCount() +
                        " users has been cleared from database for performance reason");
            }
        }
    }

    /**
     * Same as requestUserInfoByUsername but looks the user up by unique id.
     */
    public static void requestUserInfoByUsernameAlt(String uid, UserInfoRequest rid) {
        
        AppLog.d("Request [user info}: %s", uid);
        
        int requestId = 0;
        if (rid != null) {
            requestId = rid.getId();
        }
        
        RequestSender.getInstance();
        RequestSender.requestUserInfoByUniqueId(requestId, uid, true);
    }
    
    /**
     * Forgets the request time and posts each non-null queued task to MainThread, so waiting
     * callers are still called back, then drops the list.
     */
    synchronized public final void cancelRequest(int uid) {
        requestTimes.remove(uid);
        List<Runnable> taskList = pendingRequests.get(uid);
        if (taskList != null) {
            for (Runnable r : taskList) {
                if (r != null) {
                    MainThread.getInstance().post(r);
                }
            }
            taskList.clear();
            pendingRequests.remove(uid);
        }
    }

    /**
     * Merges one server result into the cached info, or a new one, caches it and saves it in the
     * background.
     */
    public final void applyUserInfoResult(RequestUserInfoResult item) {
        
        UserInfo serverUserInfo = item.UserInfo;
        // Only the cache is checked for the base here, whereas updateUserInfos also uses buddies
        // and the database.
        BBUserInfo info = getCachedUserInfo(item.UserId);

        if (info == null) {
            info = new BBUserInfo();
            info.setUserId(item.UserId);
        }
        info.setVersion(serverUserInfo.Version);
        info.setAvatar(serverUserInfo.Icon);
        info.setGender(serverUserInfo.Gender);
        info.setCustomizedId(item.UniqueId);
        info.setName(serverUserInfo.Nickname);
        // Exp is kept when absent, unlike in updateUserInfos.
        if (serverUserInfo.Exp != null) {
            info.setExtras(serverUserInfo.Exp);
        }
        info.setCover(serverUserInfo.Cover);
        info.setBirthday(Integer.toString(toGregorianBirthday(serverUserInfo.Birthday)));
        info.setRelationship(serverUserInfo.Relationship);
        if (serverUserInfo.Type != null) {
            info.setType(serverUserInfo.Type);
        }
        info.setServerVersion(serverUserInfo.Version);
        info.setUpdateTime(TimeUtils.getCurrentSeconds());
        // Service accounts take the signature from the profile description; others take it from
        // Signature only when present.
        if (info.isService()) {
            info.setSignature(serverUserInfo.Description);
        } else {
            if (item.Signature != null) {
                info.setSignature(StringUtils.decodeByteString(item.Signature));
            }
        }

        // Carries alias info over from the cached or stored copy. When the user was cached, that
        // copy is info itself; otherwise loadUserInfo caches the stored copy, which the next line
        // replaces.
        BBUserInfo existingInfo = loadUserInfo(item.UserId);
        if (existingInfo != null) {
            info.setAliasInfo(existingInfo.getAliasInfo());
        }
        
        putCachedUserInfo(info, info.getUserId());
        BackgroundTasks.getInstance().post(new UserInfoSaveTask(this, info));
    }
    
    /**
     * Cache first, then a background update, so the database lags the cache until the task runs.
     */
    public final void saveUserInfo(BBUserInfo info) {
        
        putCachedUserInfo(info, info.getUserId());
        BackgroundTasks.getInstance().post(new UserInfoUpdateTask(this, info));
    }
    
    /**
     * Builds a change request with the avatar, icon list and extra info and sends it; when myInfo
     * is given it adds signature, gender, birthday and relationship to the same builder and sends
     * again. The result is that of the last send.
     */
    public static boolean updateMyInfo(Long icon, ArrayList<Long> iconList, LocalUserExtraInfo extraInfo, BBMyInfo myInfo) {
        
        ChangeUserInfo.Builder builder = new ChangeUserInfo.Builder();
        ChangeUserInfo.ChangeInfo2.Builder info2 = new ChangeUserInfo.ChangeInfo2.Builder();
        ChangeUserInfo.ChangeInfo.Builder info = new ChangeUserInfo.ChangeInfo.Builder();

        // icon is unboxed here, so it must not be null; an icon of 0 is not put in the request.
        if (icon != 0) {
            info.Icon(icon);
        }

        {
            builder.NewInfo(info.build());
        }
        
        {
            LocalUserIconList.Builder iconListBuilder = new LocalUserIconList.Builder();
            iconListBuilder.iconId(iconList);
            info2.IconList(ByteString.of(iconListBuilder.build().toByteArray()));
            // extraInfo must not be null, as it is serialised here.
            info2.ExtraInfo(ByteString.of(extraInfo.toByteArray()));
            builder.NewInfo2(info2.build());
        }

        RequestSender.getInstance();
        RequestSender.sendChangeUserInfo(builder.build());

        if (myInfo != null) {
            String signature = myInfo.getSignature();
            if (signature != null) {
               ChangeUserInfo.ChangeSignature.Builder signatureBuilder = new ChangeUserInfo.ChangeSignature.Builder();
               // getBytes() encodes with the platform default charset.
               signatureBuilder.Signature(ByteString.of(signature.getBytes()));
               builder.NewSignature(signatureBuilder.build());
            }

            ChangeUserInfo.ChangeInfoEx.Builder infoExObj = new ChangeUserInfo.ChangeInfoEx.Builder(); 
            infoExObj.Gender = myInfo.getGender();
            infoExObj.BirthDay = myInfo.getBirthday();
            infoExObj.Relationship = myInfo.getRelationship();
            builder.NewInfoEx(infoExObj.build());
        }
        
        RequestSender.getInstance();
        return RequestSender.sendChangeUserInfo(builder.build());
    }

    /**
     * Never returns null: a user found in neither cache nor database gets a placeholder with only
     * the id, which is cached, so later calls return that placeholder without reading the database
     * again.
     */
    public final BBUserInfo getUserInfo(int userId) {
        
        BBUserInfo info = getCachedUserInfo(userId);
        if (info == null) {
            info = UserDatabase.getInstance().loadUserInfo(userId);
            if (info == null) {
                info = new BBUserInfo();
                info.setUserId(userId);
            }
            putCachedUserInfo(info, userId);
        }
        
        return info;
    }
    
    /**
     * Returns infos keyed by user id. Cache hits are taken first, the rest are read from the
     * database in one batch and cached, and ids found nowhere are left out.
     */
    public final SparseArray<BBUserInfo> getUserInfos(List<Integer> userIds) {
        
        SparseArray<BBUserInfo> ret = new SparseArray<BBUserInfo>(userIds.size());
        List<Integer> queryBatch = new ArrayList<Integer>();
        
        for (Integer id : userIds) {
            BBUserInfo userInfo = getCachedUserInfo(id);
            if (userInfo != null) {
                ret.put(userInfo.getUserId(), userInfo);
            } else {
                queryBatch.add(id);
            }
        }
        
        SparseArray<BBUserInfo> unitInfo = UserDatabase.getInstance().userInfoDao.getUserInfos(queryBatch);
        for (Integer id : queryBatch) {
            BBUserInfo userInfo = unitInfo.get(id);
            if (userInfo != null) {
                ret.put(userInfo.getUserId(), userInfo);
                putCachedUserInfo(userInfo, userInfo.getUserId());
            }
        }
        
        return ret;
    }

    /**
     * Cache first, then a background saveOrUpdate of the same object.
     */
    public final void persistUserInfo(BBUserInfo info) {
        
        putCachedUserInfo(info, info.getUserId());
        BackgroundTasks.getInstance().post(new UserInfoDeleteTask(this, info));
    }
    
    /**
     * Can be called from both main thread and background thread, as it does not 
     * touch database.
     */
    public final BBUserInfo getCachedUserInfo(int userId) {
        return userInfoMap.get(userId);
    }

    /**
     * The key is taken as given; callers here pass info.getUserId().
     */
    public final void putCachedUserInfo(BBUserInfo info, int userId) {
        userInfoMap.put(userId, info);
    }
    
    /**
     * Unlike getUserInfo this returns null for an unknown user and caches nothing; unlike
     * getCachedUserInfo it may query the database.
     */
    public final BBUserInfo loadUserInfo(int userId) {
        
        BBUserInfo info = getCachedUserInfo(userId);
        if (info == null) {
            info = UserDatabase.getInstance().loadUserInfo(userId);
            if (info != null) {
                putCachedUserInfo(info, info.getUserId());
            }
        }
        
        return info;
    }
    
    /**
     * getUserInfo supplies a placeholder for an unknown user, so the signature is always set on an
     * object, cached and then written by a background update.
     */
    public final void updateSignature(int userId, String signature) {
        
        BBUserInfo info = getUserInfo(userId);
        info.setSignature(signature);
        putCachedUserInfo(info, info.getUserId());
        BackgroundTasks.getInstance().post(new SignatureUpdateTask(this, info));
    }
    
    /**
     * uid is narrowed to int before the lookup.
     */
    public static BBUserExtendedInfo getUserExtendedInfo(long uid) {
        
        return UserDatabase.getInstance().extendedInfoDao.get((int)uid);
    }
    
    /**
     * Service accounts get a record holding only their current avatar as icon list and version 0,
     * whatever orig holds; other users are saved only when orig is given.
     */
    public static void saveUserExtendedInfo(UserInfo2 orig, int uid) {
        
        UserInfoManager mgr = UserInfoManager.getInstance();
        BBUserInfo u = mgr.getUserInfo(uid);

        BBUserExtendedInfo info = UserInfoManager.createExtendedInfo(uid);
        info.setUserId(uid);

        if (u.isService()) {
            info.setIconList(UserInfoManager.buildIconListBytes(uid));
            info.setVersion(0L);
            UserDatabase.getInstance().extendedInfoDao.save(info);
        } else {
            
            if (orig != null) {
                
                // A field that is absent or has an empty string form keeps the value from
                // createExtendedInfo, so the icon list falls back to the avatar alone.
                if (orig.ExtraInfo != null && !TextUtils.isEmpty(orig.ExtraInfo.toString())) {
                    info.setExtraInfo(orig.ExtraInfo.toByteArray());
                }
                if (orig.IconList != null && !TextUtils.isEmpty(orig.IconList.toString())) {
                    info.setIconList(orig.IconList.toByteArray());
                }
                // orig.Version must not be null, as it is unboxed.
                info.setVersion(orig.Version.intValue());
                
                UserDatabase.getInstance().extendedInfoDao.save(info);
            }
        }
    }
    
    /**
     * True when the parsed icon list holds at least two icons.
     */
    public final boolean hasMultipleIcons(int userId) {
        
        BBUserExtendedInfo info = getUserExtendedInfo(userId);
        ArrayList<Long> iconList = info.getParsedIconList();
        return iconList != null && iconList.size() >= 2;
    }
    
    /**
     * Counts missing fields out of six and passes with at most three missing. Example: birthday
     * and relationship set but no extended info gives 4, so false.
     */
    public final boolean isProfileComplete(int userId) {
        
        int valueCount = 0;
        
        BBUserInfo basicInfo = getUserInfo(userId);
        BBUserExtendedInfo extendedInfo = getUserExtendedInfo(userId);

        // A birthday string of "0" also counts as missing.
        if (TextUtils.isEmpty(basicInfo.getBirthday()) || basicInfo.getBirthday().equals("0")) {
            valueCount++;
        }
        if (basicInfo.getRelationship() == 0) {
            valueCount++;
        }
        
        if (extendedInfo != null) {
            LocalUserExtraInfo pinfo = extendedInfo.parseProtoInfo();
            if (pinfo != null) {
                if (TextUtils.isEmpty(pinfo.company)) {
                    valueCount++;
                }
                if (TextUtils.isEmpty(pinfo.school)) {
                    valueCount++;
                }
                if (TextUtils.isEmpty(pinfo.places)) {
                    valueCount++;
                }
                if (TextUtils.isEmpty(pinfo.hobby)) {
                    valueCount++;
                }
            } else {
                // No parsed extra info counts as all four of its fields missing.
                valueCount += 4;
            }
        } else {
            valueCount += 4;
        }
        
        return valueCount <= 3;
    }

    /**
     * The new record starts with the user id and an icon list of the current avatar only.
     */
    public static BBUserExtendedInfo createExtendedInfo(int uid) {
        
        BBUserExtendedInfo ret = new BBUserExtendedInfo();
        ret.setUserId(uid);
        ret.setIconList(UserInfoManager.buildIconListBytes(uid));
        return ret;
    }
    
    /**
     * Serialises a one-entry icon list holding the user's current avatar; getUserInfo gives a
     * placeholder for an unknown user.
     */
    private static byte[] buildIconListBytes(int uid) {
        
        UserInfoManager mgr = UserInfoManager.getInstance();
        BBUserInfo u = mgr.getUserInfo(uid);
        
        ArrayList<Long> l = new ArrayList<Long>();
        l.add(u.getAvatar());
        
        LocalUserIconList.Builder builder = new LocalUserIconList.Builder();
        builder.iconId(l);
        
        return ByteString.of(builder.build().toByteArray()).toByteArray();
    }
    
    /**
     * Eight slots less the stored icons, with one more when the first icon id is 1. Example: [1,
     * 55, 66] gives 8 - 3 + 1 = 6, and [55, 66] also gives 6; uid 0 or no extended info gives 8.
     */
    public static int getRemainingIconSlots(int uid) {
        
        final int defaultRet = 8;
        if (uid != 0) {
            UserInfoManager mgr = UserInfoManager.getInstance();
            BBUserExtendedInfo info = UserInfoManager.getUserExtendedInfo(uid);
            if (info != null) {
                if (info.getParsedIconList().get(0) == 1) {
                    return defaultRet - info.getParsedIconList().size() + 1;
                } else {
                    return defaultRet - info.getParsedIconList().size();
                }
            } else {
                return defaultRet;
            }
        }
        
        return defaultRet;
    }
    
    /**
     *  Convert birthday(in yyyymmdd format) from buddhist calendar to gregorian calendar.
     *  @param date date in buddhist calendar
     *  @return date in gregorian calendar
     */
    public static int toGregorianBirthday(int date) {
        
        // Example: 25400115 has year 2540; when that is above AppConfig.currentYear it becomes
        // 1997, and the month and day part 115 is added back, giving 19970115.
        int year = date / 10000;
        if (year > AppConfig.currentYear) {
            year = year - 543;
        }
        return year * 10000 + (date - (date / 10000) * 10000);
    }
    
    public final boolean isFullyProfiled(int userId) {
        return isProfileComplete(userId) && hasMultipleIcons(userId);
    }
    
    /**
     * Asks the server for the like list only while the stored like version is at its initial
     * value, sending that value.
     */
    public static void resetLikeList() {
        
        int currentId = UserDatabase.getInstance().getVersion(7);
        if (currentId == UserDatabase.INITIAL_VERSION) {
            RequestSender.getInstance();
            RequestSender.requestMyLikes(currentId);
        }
    }
    
    public static void updateLikeList(MyLikesResponse resp) {
        
        int currentId = UserDatabase.getInstance().getVersion(7);
        // Example: a stored version of 5 skips a response of version 5 and saves one of version 6
        // when it has ids.
        if (currentId >= resp.Version) {
            AppLog.d("like list version no update");
            return;
        }
        
        if (resp != null && resp.UserIds != null) {
            UserDatabase.getInstance().saveLikes(resp.UserIds, resp.Version);
        }
    }
    
    public static void setLikeFlag(int uid) {
        
        UserDatabase.getInstance().setLiked(uid, true);
    }
    
    /**
     * Puts the like version back to its initial value, so the next resetLikeList sends a request
     * and the next updateLikeList accepts any newer version.
     */
    public static void resetLikeFlag() {
        
        UserDatabase.getInstance().setVersion(7, UserDatabase.INITIAL_VERSION);
    }
    
    public static BBUserGeoInfo getGeoInfo(int uid) {
        
        return UserDatabase.getInstance().geoInfoDao.get(uid);
    }
    
    public static void saveGeoInfo(BBUserGeoInfo info) {
        
        UserDatabase.getInstance().geoInfoDao.save(info);
    }

    // The names under which the bars, clubs, buzz and games screens call the members above.

    /** The ids of the list whose info is missing or outdated; the list itself is filtered. */
    public final List<Integer> getMissingUserIds(List<Integer> userIds) {
        return filterNeedUpdate(userIds);
    }

    public final List<Integer> filterMissingUserIds(List<Integer> userIds) {
        return filterNeedUpdate(userIds);
    }

    public final List<Integer> getUnloadedUserIds(List<Integer> userIds) {
        return filterNeedUpdate(userIds);
    }

    public final List<Integer> getUnknownUserIds(List<Integer> userIds) {
        return filterNeedUpdate(userIds);
    }

    public final List<Integer> getIdsNeedingUpdate(List<Integer> userIds) {
        return filterNeedUpdate(userIds);
    }

    public final List<Integer> filterUserIdList(List<Integer> userIds) {
        return filterNeedUpdate(userIds);
    }

    public final List<Integer> removeCachedUsers(List<Integer> userIds) {
        return filterNeedUpdate(userIds);
    }

    /** Asks the server for the users' info under the request id; false when nothing was sent. */
    public final boolean requestUserInfo(RequestId rid, List<Integer> ids) {
        return sendUserInfoRequest(rid, ids);
    }

    public final boolean requestUserInfoList(RequestId rid, List<Integer> ids) {
        return sendUserInfoRequest(rid, ids);
    }

    public final boolean requestUserInfos(RequestId rid, List<Integer> ids) {
        return sendUserInfoRequest(rid, ids);
    }

    /** Asks the server for one user's info and runs the task when it arrives. */
    public final void fetchUserInfo(int userId, Runnable task) {
        requestUserInfo(userId, task);
    }

    public final void refreshUserInfo(int userId, Runnable task) {
        requestUserInfo(userId, task);
    }

    /**
     * Unlike loadUserInfo(int), which reads locally, this overload sends a server request.
     */
    public final void loadUserInfo(int userId, Runnable task) {
        requestUserInfo(userId, task);
    }

    /** The cached or stored info of the user, or null when none is known. */
    public final BBUserInfo findUserInfo(int userId) {
        return loadUserInfo(userId);
    }

    /**
     * May query the database and cache the hit, unlike getCachedUserInfo.
     */
    public final boolean hasUserInfo(int userId) {
        return loadUserInfo(userId) != null;
    }
}
