/*
 * Holds per-session bar browsing state: whether my forum list was requested, the last viewed happy
 * id seeded from the database, a first-time flag, fetch timestamps for threads and posts, and
 * local like toggles for each thread and post id. The refresh checks read the timestamp maps that
 * the put methods fill, and getThreadLocalLikeCount reads the thread toggle map to adjust a server
 * count. getInstance builds the singleton lazily and registers it with LogoutNotifier; logout
 * drops the reference so the next getInstance rebuilds it and reads the database again. The maps
 * are plain HashMaps with no locking.
 */
package com.zalsabex.bars.manager;

import com.zalsabex.bars.orm.DatabaseManager;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.LogoutNotifier;
import com.veltenex.manager.LogoutListener;

import java.util.HashMap;
import java.util.List;

public class BTBarSessionManager implements LogoutListener
{
    /**
     * Volatile so the double-checked locking in getInstance does not publish a half-built
     * instance.
     */
    private static volatile BTBarSessionManager __instance = null;
    /**
     * Whether my bar list is request or not.
     */
    private boolean mIsMyForumListRequested = false;

    /**
     * Starts at the database's maximum happy id when the instance is built, and onLoginSuccess
     * does not reset it.
     */
    private int mLastViewedHappyId = 0;
    
    private boolean mFirstTimeSeeBeeHappyInCurrentSession = true;

    //for thread and post refresh checking, using time stamp for most up-to-date criteria.
    private HashMap<Long, Integer> mThreadLastUpdateTime;

    /**
     * Values are TimeUtil.now() stamps of the last fetch for each post id; the thread map above
     * holds caller-supplied times.
     */
    private HashMap<Long, Integer> mPostLastUpdateTime;

    /**
     * A missing key counts as not toggled, so clearing a key and storing false read the same
     * through the getters.
     */
    private HashMap<Long, Boolean> mPostLikeToggle;
    private HashMap<Long, Boolean> mThreadLikeToggle;

    private BTBarSessionManager()
    {
        mIsMyForumListRequested = false;
        // Building the instance reads from the database, so the first getInstance call, and the
        // first one after logout, does database work.
        mLastViewedHappyId = DatabaseManager.getInstance().getBarDailyDao().getMaxHappyId();

        mFirstTimeSeeBeeHappyInCurrentSession = true;
        mThreadLastUpdateTime = new HashMap<Long, Integer>();
        mPostLastUpdateTime = new HashMap<Long, Integer>();
        mPostLikeToggle = new HashMap<Long, Boolean>();
        mThreadLikeToggle = new HashMap<Long, Boolean>();

    }

    public static BTBarSessionManager getInstance()
    {
        if (__instance == null)
        {
            synchronized (BTBarSessionManager.class)
            {
                if (__instance == null)
                {
                    __instance = new BTBarSessionManager();
                    // Each newly built instance registers, so after every logout and rebuild the
                    // fresh instance is registered as well.
                    LogoutNotifier.getInstance().register(__instance);
                }
            }
        }
        return __instance;
    }

    public boolean isMyForumListRequested()
    {
        return mIsMyForumListRequested;
    }

    public void setMyForumListRequested()
    {
        mIsMyForumListRequested = true;
    }
    /**
     * Resets the request flag and swaps in empty maps, so every thread and post counts as stale
     * and untoggled; the happy id and first-time flag are kept.
     */
    public void onLoginSuccess()
    {
        mIsMyForumListRequested = false;
        mThreadLastUpdateTime = new HashMap<Long, Integer>();
        mPostLastUpdateTime = new HashMap<Long, Integer>();
        mPostLikeToggle = new HashMap<Long, Boolean>();
        mThreadLikeToggle = new HashMap<Long, Boolean>();


    }
    /**
     * Stamps every id in the list with the same caller-supplied time and overwrites older stamps
     * for duplicates; an empty list changes nothing.
     */
    public void putThreadLastUpdateTime(List<Long> l, int time)
    {
        for (Long thread : l)
        {
            mThreadLastUpdateTime.put(thread, time);
        }
    }
    /**
     * True when the thread was never stamped or more than 30 TimeUtil.now() units have passed:
     * stored 100, now 130 gives 30, so false; now 131 gives 31, so true.
     */
    public boolean isThreadNeedRequestAgain(long threadId)
    {
        Integer update_time = mThreadLastUpdateTime.get(threadId);
        if (update_time == null)
        {
            return true;
        }
        else
        {
            if (TimeUtil.now() - update_time.intValue() > 30)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the thread variant this stamps the current time itself, reading it once so every id
     * in the list gets the same value.
     */
    public void putPostLastUpdateTime(List<Long> l)
    {
        int time = TimeUtil.now();
        for (Long post : l)
        {
            mPostLastUpdateTime.put(post, time);
        }
    }
    /**
     * Same rule as the thread check: missing entry, or more than 30 units old, means fetch again.
     */
    public boolean isPostNeedRequestAgain(long postId)
    {
        Integer update_time = mPostLastUpdateTime.get(postId);
        if (update_time == null)
        {
            return true;
        }
        else
        {
            if (TimeUtil.now() - update_time.intValue() > 30)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Flips the stored state, treating a missing entry as false, so the first call stores true and
     * the second stores false.
     */
    public void togglePostLike(long postId)
    {
        Boolean toggle = mPostLikeToggle.get(postId);
        if (toggle == null || toggle.booleanValue() == false)
        {
            toggle =  true;
        }
        else
        {
            toggle = false;
        }
        mPostLikeToggle.put(postId, toggle);
    }

    public boolean getPostLikeToggled(long postId)
    {
        Boolean toggle = mPostLikeToggle.get(postId);
        if (toggle == null)
        {
            return false;
        }
        return toggle.booleanValue();
    }

    public void clearPostToggled(long postId)
    {
        mPostLikeToggle.remove(postId);
    }

    /**
     * Same flip as togglePostLike, but returns the new state so the caller can act on it.
     */
    public boolean toggleThreadLike(long threadId)
    {
        Boolean toggle = mThreadLikeToggle.get(threadId);
        if (toggle == null || toggle.booleanValue() == false)
        {
            toggle =  true;
        }
        else
        {
            toggle = false;
        }
        mThreadLikeToggle.put(threadId, toggle);
        return toggle;
    }

    public boolean getThreadLikeToggled(long threadId)
    {
        Boolean toggle = mThreadLikeToggle.get(threadId);
        if (toggle == null)
        {
            return false;
        }
        return toggle.booleanValue();
    }
    public void clearThreadLikeToggled(long threadId)
    {
         mThreadLikeToggle.remove(threadId);
    }

    /**
     * A toggled thread shifts the count by -1 when onAir is true and +1 otherwise, clamped at
     * zero: count 5, toggled, not onAir gives 6; count 0, toggled, onAir gives -1, returned as 0.
     */
    public int getThreadLocalLikeCount(long threadId, boolean onAir, int count)
    {
        int change = getThreadLikeToggled(threadId) ? onAir ? -1 : 1: 0;
        int result = count + change;
        if (result >= 0)
        {
            return result;
        }
        else
        {
            return 0;
        }
    }

    public int getLastViewedHappyId()
    {
        return mLastViewedHappyId;
    }
    public void setLastViewedHappyId(int id)
    {
        mLastViewedHappyId = id;
    }
    public boolean getFirstTimeSeeBeeHappy()
    {
        return mFirstTimeSeeBeeHappyInCurrentSession;
    }
    public void setFirstTimeSeeBeeHappy(boolean val)
    {
        mFirstTimeSeeBeeHappyInCurrentSession = val;
    }

    /**
     * Only clears the static reference; fields of an instance callers still hold stay as they are.
     */
    public void logout()
    {
        //force reinit
        __instance = null;
    }

}
