/*
 * Keeps a queue of recommended users to like or dislike, along with its gender and age filter.
 * updateLocation enables fetching: fetchRecommendations posts a RecommendationFetchTask, and the
 * reply reaches addRecommendationBatch, which saves flip rows, appends the accepted ids to
 * pendingUsers and posts a refresh event. Callers read users with getUserInfoAt, remove them with
 * markLike or markDislike, and warm avatars with prefetchAvatars. Filter values and timestamps
 * persist through the inherited _getInt/_setInt store, and request acks come back through
 * FlipResponseListener, which reads and changes requestUsers, pendingLikes and likedUserIds.
 */
package com.zalsabex.flip;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import android.location.Location;

import com.veltenex.bean.BBUserFlipInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserInfo$FLIP_STATE;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.event.Listener;
import com.veltenex.geo.GeoPoint;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UserDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public final class FlipManager extends BaseCacheManager {
    private static FlipManager instance;
    /**
     * Last location given to updateLocation; while it is null, recommendation fetches and submits
     * are skipped.
     */
    Location location;
    /**
     * Inactive flip user ids captured by the fetch task; their flip rows are deleted when the next
     * batch arrives.
     */
    List<Integer> excludedUserIds;
    /**
     * Maps the value of each accepted like request id to the liked user, so the listener can
     * finish that like when its ack arrives.
     */
    HashMap<Long, Integer> requestUsers;
    /**
     * Ordered queue of user ids still to be shown; the head is the only user markLike accepts.
     */
    private LinkedList<Integer> pendingUsers;
    /**
     * Users whose flip info had reason 1 when their like was acknowledged; isLikedUser answers
     * from this set.
     */
    HashSet<Integer> likedUserIds;
    int gender;
    int ageMin;
    int ageMax;
    private int batchTimestamp;
    private boolean loaded;
    private int prefetchSize;
    private int initialSize;
    /**
     * Incremented on every change to the queue's contents or order: load, added batch, move to
     * front, like, dislike and clear.
     */
    private int version;
    private final String genderKey = "gender";
    private final String ageMinKey = "ageMin";
    private final String ageMaxKey = "ageMax";
    private final String submitKey = "submit";
    private final int maxPendingSize = 10;
    private final String hasSeenKey = "flip_has_already_seen";
    private final int reminderWindowSeconds = 172800;
    private final String reminderKey = "flip_time_past_after_reminder";

    /**
     * Identifies the latest fetch request; addRecommendationBatch drops replies carrying any other
     * task id.
     */
    RequestId fetchTask;
    RequestId submitTask = new RequestId();
    RequestId removeTask = new RequestId();
    List<Integer> pendingLikes;
    private Listener dataListener;

    @Override
    protected final String _getPrefix() {
        return "flip_pref";
    }

    private FlipManager() {
        this.requestUsers = new HashMap();
        this.likedUserIds = new HashSet<>();
        this.loaded = false;
        this.dataListener = new FlipResponseListener(this);
        this.prefetchSize = 8;
        this.initialSize = 3;
        this.version = 0;
        check();
        this.pendingUsers = new LinkedList<>();
        // When no gender is stored (-1), it is derived from the user's own gender and saved. For
        // example, own gender 0 gives 1, own gender 1 gives 0, and anything else gives 2.
        this.gender = this._getInt("gender", -1);
        if (this.gender == -1) {
            if (MyUserInfoManager.getInstance().getGender2() == 0) {
                this.gender = 1;
            } else if (MyUserInfoManager.getInstance().getGender2() == 1) {
                this.gender = 0;
            } else {
                this.gender = 2;
            }
            this._setInt("gender", this.gender);
        }
        this.ageMin = this._getInt("ageMin", 0);
        // With nothing stored, the age filter defaults to the full 0 to 2000 range, which the
        // fetch task treats as no age filter.
        this.ageMax = this._getInt("ageMax", 2000);
    }

    public static synchronized FlipManager getInstance() {
        if (instance == null) {
            instance = new FlipManager();
        }
        return instance;
    }

    public final void updateLocation(final Location location) {
        AppLog.d("flip activation");
        this.location = location;
        // The first call loads the saved queue and registers the ack listener; after that it only
        // tops up the queue.
        if (!this.loaded) {
            this.loadQueueFromDb();
        }
        // A fetch is requested only when fewer than 6 users are queued.
        if (this.pendingUsers.size() < 6) {
            this.fetchRecommendations(20);
        }
    }

    public final void syncPendingActions() {
        if (this.location != null) {
            int lastSubmit = this._getInt("submit", 0);
            // Submits the location at most once per 180 seconds. The listener records the "submit"
            // time only when the ack arrives, so a failed submit is retried on the next call.
            if (TimeUtils.getCurrentSeconds() - lastSubmit >= 180) {
                GeoPoint p = new GeoPoint((float) location.getLatitude(), (float) location.getLongitude());
                RequestSender.getInstance().sendMobileFeatureAction(submitTask, "submitflip", p, null, null);
            }
        }
        // Re-sends likes for the flip rows that getActiveFlipUserIds returns. The list is kept in
        // pendingLikes so the ack for removeTask can delete exactly these rows.
        this.pendingLikes = UserDatabase.getInstance().dailyOps.getActiveFlipUserIds();
        if (!this.pendingLikes.isEmpty()) {
            RequestSender.getInstance().likeProfiles(this.pendingLikes, this.removeTask, true);
        }
    }

    /**
     * Appends the ids stored in the database to the queue and registers the ack listener. Both
     * callers check loaded first, so through them this runs once.
     */
    private void loadQueueFromDb() {
        List<Integer> userIds = UserDatabase.getInstance().dailyOps.getPendingFlipUserIds();
        this.pendingUsers.addAll(userIds);
        this.version++;
        this.loaded = true;
        AuthEvents.getInstance().getRequestAck().addListener(this.dataListener);
    }

    public final boolean isLikedUser(final int userId) {
        return this.likedUserIds == null || this.likedUserIds.isEmpty() ? false : this.likedUserIds.contains(userId);
    }

    /**
     * Returns true only when a fetch was posted. It returns false when more than 6 users are
     * queued or there is no location yet. The mode argument is not passed on; the task is always
     * built with 20.
     */
    public final boolean fetchRecommendations(final int mode) {
        AppLog.d("flip - fetch recommendation");
        if (this.pendingUsers.size() > 6) {
            return false;
        }
        // The time is taken here, before the request goes out, and the reply stamps every saved
        // flip and geo row with it.
        this.batchTimestamp = TimeUtils.getCurrentSeconds();
        if (this.location != null) {
            BackgroundTasks.getInstance().post(new RecommendationFetchTask(this, 20));
            return true;
        }
        return false;
    }

    public final synchronized void addRecommendationBatch(final List<MobileUserLocationResponse.MobileUserLocationInfo> users, final String task) {
        // Ignore responses that belong to an older fetch request
        if (this.fetchTask != null && task != null && !this.fetchTask.toDecimalString().equals(task)) {
            return;
        }
        List<Integer> newUsers;
        ArrayList<BBUserGeoInfo> loc;
        boolean newItem = false;
        if (users != null) {
            AppLog.d("flip -add new batch %d time %d", users.size(), TimeUtils.getCurrentSeconds());
            newUsers = new ArrayList<>(users.size());
            loc = new ArrayList<>(users.size());
        } else {
            AppLog.d("flip -no recommendation %d", TimeUtils.getCurrentSeconds());
            newUsers = new ArrayList<>(0);
            loc = new ArrayList<>(0);
        }
        // Removes the rows of users that the last fetch excluded, even when this reply is empty.
        if (this.excludedUserIds != null) {
            UserDatabase.getInstance().dailyOps.deleteFlipInfos(this.excludedUserIds);
        }
        if (users != null) {
            for (MobileUserLocationResponse.MobileUserLocationInfo user : users) {
                int userId = user.UserId;
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
                // Users without valid stored info are gathered so a single info request covers all
                // of them after the loop.
                if (!userInfo.isValidVersion()) {
                    newUsers.add(userId);
                }
                final BBUserFlipInfo flipInfo = new BBUserFlipInfo();
                flipInfo.setUserId(userId);
                if (user.Reason != null) {
                    flipInfo.setReason(user.Reason);
                } else {
                    // Users without a reason from the server get reason 2.
                    flipInfo.setReason(2);
                }
                if (user.IconSize != null) {
                    flipInfo.setProfileImages(user.IconSize);
                }
                flipInfo.setTimeStamp(this.batchTimestamp);
                // Only users whose flip row saveFlipInfo accepts are queued. A user whose row is
                // rejected still gets the info request and the geo row.
                if (UserDatabase.getInstance().dailyOps.saveFlipInfo(flipInfo)) {
                    this.pendingUsers.addLast(userId);
                    newItem = true;
                }
                if (user.Latitude != null && user.Longitude != null) {
                    final BBUserGeoInfo loc2 = new BBUserGeoInfo();
                    loc2.setUserId(userId);
                    loc2.setLatitude(user.Latitude);
                    loc2.setLongitude(user.Longitude);
                    loc2.setTimeStamp(this.batchTimestamp);
                    loc.add(loc2);
                }
            }
        }
        if (newItem) {
            ++this.version;
        }
        if (!loc.isEmpty()) {
            UserDatabase.getInstance().geoInfoDao.saveAll(loc);
        }
        if (!newUsers.isEmpty()) {
            UserInfoManager.getInstance().sendUserInfoRequest(new RequestId(), newUsers);
        }
        // The refresh event is posted even when nothing was added, so listeners also learn of
        // empty replies.
        MainThread.getInstance().post(new FlipListRefreshTask(this));
    }

    /**
     * Returns the user at index, skipping blacklisted users, or null once index is past the
     * queue's end.
     */
    public final BBUserInfo getUserInfoAt(final int index) {
        if (!this.loaded) {
            this.loadQueueFromDb();
        }
        while (index < this.pendingUsers.size()) {
            final int user = this.pendingUsers.get(index);
            if (!BuddyCache.getInstance().isBlacklisted(user)) {
                return UserInfoManager.getInstance().getUserInfo(user);
            }
            // Removing a blacklisted user shifts the next user into the same index, so the loop
            // checks that index again. For example, with [7, 9] where 7 is blacklisted, index 0
            // then yields 9.
            this.markDislike(user, index);
        }
        return null;
    }

    public final synchronized void moveToFront(final int user) {
        // Moves only a queued user that is not already first, so a no-op leaves version unchanged.
        if (this.pendingUsers.contains(user) && this.pendingUsers.getFirst() != user) {
            this.pendingUsers.removeFirstOccurrence(user);
            this.pendingUsers.addFirst(user);
            ++this.version;
        }
    }

    public final synchronized BBUserFlipInfo markLike(final int user) {
        try {
            // On an empty queue peek returns null, and comparing it with the int throws
            // NullPointerException. That exception is caught below and the method returns null.
            if (user == this.pendingUsers.peek()) {
                this.pendingUsers.removeFirst();
                final RequestId requestId = new RequestId();
                if (RequestSender.getInstance().likeProfile(user, requestId, true)) {
                    // If likeProfile rejects the send, the user is still dequeued and marked liked
                    // locally, but no ack will delete the flip row.
                    this.requestUsers.put(requestId.getValue(), user);
                }
                final BBUserFlipInfo flip = UserDatabase.getInstance().dailyOps.setFlipStatus(true, user);
                ++this.version;
                WorkerTasks.getInstance().post(new AvatarUpdateTask(user, (byte) 0));
                return flip;
            } else {
                AppLog.error("cannot happen markLike %s", this);
            }
        } catch (NullPointerException e) {
            AppLog.logException(e);
        }
        return null;
    }

    public final synchronized void markDislike(final int user, int index) {
        try {
            // The user is removed only if it still sits at that index; a stale index just logs an
            // error.
            if (index < this.pendingUsers.size() && user == this.pendingUsers.get(index)) {
                this.pendingUsers.remove(index);
                UserDatabase.getInstance().dailyOps.setFlipStatus(false, user);
                ++this.version;
                WorkerTasks.getInstance().post(new AvatarUpdateTask(user, (byte) 0));
            } else {
                AppLog.error("cannot happen markDisLike %s", this);
            }
        } catch (NullPointerException e) {
            AppLog.logException(e);
        }
    }

    public final synchronized void setFilter(final int gender, final int ageMin, final int ageMax) {
        // Nothing changes, and the queue is kept, unless at least one of the three values differs.
        if (gender != this.gender || ageMin != this.ageMin || ageMax != this.ageMax) {
            this.gender = gender;
            if (this.gender == -1) {
                if (MyUserInfoManager.getInstance().getGender2() == 0) {
                    this.gender = 1;
                } else if (MyUserInfoManager.getInstance().getGender2() == 1) {
                    this.gender = 0;
                } else {
                    this.gender = 2;
                }
                this._setInt("gender", this.gender);
            } else {
                this._setInt("gender", this.gender);
            }
            this.ageMin = ageMin;
            this._setInt("ageMin", this.ageMin);
            this.ageMax = ageMax;
            this._setInt("ageMax", this.ageMax);
            // Queued users were fetched under the old filter, so the queue is cleared and the next
            // fetch uses the new values.
            this.clearQueue();
        }
    }

    public final void clearQueue() {
        this.pendingUsers.clear();
        // Clears the in-memory queue and calls clearZeroStatusFlips(0) on the stored flip rows.
        UserDatabase.getInstance().dailyOps.clearZeroStatusFlips(0);
        ++this.version;
    }

    /**
     * Downloads avatars for the front of the queue and tops the queue up first when fewer than 6
     * remain. When initialPrefetch is false, a tracker for the given user counts the large-avatar
     * downloads of the slice and fires the completion event when all are done.
     */
    public final void prefetchAvatars(final int user, final boolean initialPrefetch) {
        if (this.pendingUsers.size() < 6) {
            this.fetchRecommendations(20);
        }
        // The slice is copied under the lock, so later queue changes do not affect the loop.
        final List<Integer> userIds;
        synchronized (this) {
            // The slice size depends on the flag. Given a queue of 5, true takes min(8, 5) = 5
            // users and false takes min(3, 5) = 3.
            final int cnt = Math.min(initialPrefetch ? this.prefetchSize : this.initialSize, this.pendingUsers.size());
            userIds = new ArrayList<>(this.pendingUsers.subList(0, cnt));
        }
        BatchDownloadTracker batch = null;
        if (!initialPrefetch) {
            batch = new BatchDownloadTracker(user, userIds.size());
        }
        final int size = userIds.size();
        for (int i = 0; i < size; ++i) {
            // The slice is walked from its last element back to the head.
            final int userId = userIds.get(size - i - 1);
            final BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
            if (userInfo.getVersion() > 0) {
                if (!AvatarManager.getInstance().hasAvatarFile(userInfo.getAvatar())) {
                    AvatarManager.getInstance().downloadAvatarThumb(userInfo.getAvatar(), null);
                }
                if (!AvatarManager.getInstance().hasLargeAvatarFile(userInfo.getAvatar())) {
                    AvatarManager.getInstance().downloadLargeAvatar(userInfo.getAvatar(), batch, null);
                } else if (batch != null) {
                    // Already-downloaded large avatars still count toward the batch, so the
                    // tracker can reach zero. For example, with 3 users and 1 file present, 1
                    // direct run plus 2 download completions reach zero.
                    batch.run();
                }
            } else {
                // Users without stored info are fetched first, and the task then downloads the
                // large avatar with the same tracker.
                final AvatarDownloadTask task = new AvatarDownloadTask(batch, userId);
                UserInfoManager.getInstance().requestUserInfo(userId, task);
            }
        }
    }

    public final int getGender() {
        return this.gender;
    }

    public final int getAgeMin() {
        return this.ageMin;
    }

    public final int getAgeMax() {
        return this.ageMax;
    }

    public final String getDistanceText(final int userId) {
        final BBUserGeoInfo geo = UserInfoManager.getInstance().getGeoInfo(userId);
        double distance = 0.0;
        if (geo != null && this.location != null) {
            distance = UserDisplayHelper.calculateDistance(this.location.getLatitude(), this.location.getLongitude(), geo.getLatitude(), geo.getLongitude());
        }
        // Returns an empty string when the geo info or the location is missing, or when the
        // computed distance is not positive.
        if (distance > 0.0) {
            return UserDisplayHelper.formatDistance(distance);
        }
        return "";
    }

    public static BBUserFlipInfo getFlipInfo(final int userId) {
        return UserDatabase.getInstance().dailyOps.getFlipInfo(userId);
    }

    /**
     * Returns false when no own user info is stored or its flip state is FLIP_NO_LIMIT_BEHAVIOR.
     * Otherwise it returns true once more than 172800 seconds, two days, have passed since the
     * stored reminder time.
     */
    public final boolean isFlipLimitReached() {
        final BBUserInfo myUserInfo = AccountPrefs.loadUserInfo();
        final BBUserInfo$FLIP_STATE state = (myUserInfo == null) ? BBUserInfo$FLIP_STATE.FLIP_NO_LIMIT_BEHAVIOR : myUserInfo.getFlipState();
        if (state == BBUserInfo$FLIP_STATE.FLIP_NO_LIMIT_BEHAVIOR) {
            return false;
        }
        final int lastReminder = this._getInt("flip_time_past_after_reminder", 0);
        return TimeUtils.getCurrentSeconds() - lastReminder > 172800;
    }

}
