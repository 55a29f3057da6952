/*
 * Holds per-login client state for the bar screens: whether the user's forum list was fetched,
 * per-thread and per-post fetch timestamps, local like toggles, and the recommended threads chosen
 * for display. The timestamps throttle re-requests to one per 30 seconds, and the toggles are laid
 * over server like counts by getThreadLocalLikeCount. onLoginSuccess resets the per-user maps in
 * place. logout drops the singleton, so the next getInstance call starts from empty state.
 */
package com.zalsabex.bars.manager;

import com.veltenex.util.TimeUtils;
import com.veltenex.media.LogoutController;
import com.veltenex.media.LogoutListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BTBarSessionManager implements LogoutListener
{
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile BTBarSessionManager __instance;
    /** Set once the bar categories have been fetched in this run. */
    public static boolean categoryRequested = false;
    private boolean mIsMyForumListRequested = false;
    /**
     * Thread id to the seconds value from TimeUtils.getCurrentSeconds at the last stamp, read by
     * isThreadNeedRequestAgain.
     */
    private HashMap<Long, Integer> mThreadLastUpdateTime = new HashMap<Long, Integer>();
    private HashMap<Long, Integer> mPostLastUpdateTime = new HashMap<Long, Integer>();
    
    //post basics
    private HashMap<Long, Boolean> mPostLikeToggle = new HashMap<Long, Boolean>();
    
    //thread basics
    private HashMap<Long, Boolean> mThreadLikeToggle = new HashMap<Long, Boolean>();

    // the recommended threads picked for display
    private List<Long> mRecommendDisplayThreadList;

    /**
     * Registers itself with LogoutController on first creation, so a logout drops the instance and
     * the next call builds a fresh one that registers again.
     */
    public static BTBarSessionManager getInstance()
    {
        // The outer check skips locking once created; the inner check stops two racing threads
        // from each building an instance.
        if (__instance == null)
        {
            synchronized(BTBarSessionManager.class)
            {
                if (__instance == null)
                {
                    __instance = new BTBarSessionManager();
                    LogoutController.getInstance().addListener(__instance);
                }
            }
        }
        
        return __instance;
    }
    
    private BTBarSessionManager()
    {
        mIsMyForumListRequested = false;
    }
    
    public boolean isMyForumListRequested()
    {
        return this.mIsMyForumListRequested;
    }
    
    public void setMyForumListRequested()
    {
        
        this.mIsMyForumListRequested = true;
    }
    
    /**
     * Swaps in new maps without touching the recommended list or categoryRequested, so those carry
     * over from the previous login.
     */
    public void onLoginSuccess()
    {
        this.mIsMyForumListRequested = false;
        this.mThreadLastUpdateTime = new HashMap<Long, Integer>();
        this.mPostLastUpdateTime = new HashMap<Long, Integer>();
        this.mPostLikeToggle = new HashMap<Long, Boolean>();
        this.mThreadLikeToggle = new HashMap<Long, Boolean>();
    }
    
    public void putThreadLastUpdateTime(List<Long> threadIds, int lastUpdateTime)
    {
        for (Long threadId : threadIds)
        {
            // A later stamp overwrites an earlier one, and duplicate ids in the list just write
            // the same value twice.
            this.mThreadLastUpdateTime.put(threadId, lastUpdateTime);
        }
    }
    
    /** Stamps the threads with the current time. */
    public void putThreadLastUpdateTime(List<Long> threadIds)
    {
        putThreadLastUpdateTime(threadIds, TimeUtils.getCurrentSeconds());
    }

    public void putRecommendDisplayThreadList(List<Long> threadIds)
    {
        this.mRecommendDisplayThreadList = threadIds;
    }

    /**
     * The recommended threads that the last recommend list chose for display, empty before one
     * has arrived in this session.
     */
    public ArrayList<Long> getRecommendDisplayThreadList()
    {
        // Returns a fresh copy each time, so callers can modify it without changing the stored
        // list.
        return mRecommendDisplayThreadList == null ? new ArrayList<Long>() : new ArrayList<Long>(mRecommendDisplayThreadList);
    }

    public boolean isThreadNeedRequestAgain(long threadId)
    {
        Integer lastUpdate = this.mThreadLastUpdateTime.get(threadId);
        // An absent id has never been stamped, so it is requested; otherwise the gap must exceed
        // 30 seconds, so a stamp at 1000 gives false at 1030 and true at 1031.
        return lastUpdate != null? ((TimeUtils.getCurrentSeconds() - lastUpdate) > 30): true;
    }
    
    public void putPostLastUpdateTime(List<Long> postIds)
    {
        int currentTime = TimeUtils.getCurrentSeconds();
        for (Long postId : postIds)
        {
            this.mPostLastUpdateTime.put(postId, currentTime);
        }
    }
    
    public boolean isPostNeedRequestAgain(long postId)
    {
        Integer lastUpdate = this.mPostLastUpdateTime.get(postId);
        return lastUpdate != null? ((TimeUtils.getCurrentSeconds() - lastUpdate) > 30): true;
    }
    
    public void togglePostLike(long postId)
    {
        Boolean isLiked = this.mPostLikeToggle.get(postId);
        // Null or false becomes true, and true becomes false, so two toggles cancel out.
        Boolean toggled = (isLiked != null && isLiked == true)? false: true;
        this.mPostLikeToggle.put(postId, toggled);
    }
    
    public boolean getPostLikeToggled(long postId)
    {
        Boolean toggled = this.mPostLikeToggle.get(postId);
        return toggled != null? toggled: false;
    }
    
    public void clearPostToggled(long postId)
    {
    	this.mPostLikeToggle.remove(postId);
    }
    
    /**
     * Same flip as togglePostLike, but it returns the new state.
     */
    public boolean toggleThreadLike(long threadId)
    {
        Boolean isLiked = this.mThreadLikeToggle.get(threadId);
        Boolean toggled = (isLiked != null && isLiked == true)? false: true;
        this.mThreadLikeToggle.put(threadId, toggled);
        
        return toggled;
    }
    
    public boolean getThreadLikeToggled(long threadId)
    {
        Boolean toggled = this.mThreadLikeToggle.get(threadId);
        return toggled != null? toggled: false;
    }
    
    public void clearThreadLikeToggled(long threadId)
    {
        this.mThreadLikeToggle.remove(threadId);
    }
    
    public int getThreadLocalLikeCount(long threadId, boolean loginLiked, int likedCount)
    {
        int currentLikeCount = likedCount;
        // A toggle inverts the server state loginLiked: if the server said liked, the flip is an
        // unlike (-1), otherwise a like (+1). For example, likedCount 5 unliked and toggled gives
        // 6.
        int likeDelta = getThreadLikeToggled(threadId)? loginLiked? -1: 1: 0;
        
        int localCount = currentLikeCount + likeDelta;
        
        // Clamped at zero, so likedCount 0 with loginLiked true and toggled gives -1, reported as
        // 0.
        return localCount >= 0? localCount: 0;
    }

    @Override
    public void logout()
    {
        // Only clears the reference; the next getInstance builds an empty instance and registers
        // it again.
        __instance = null;
    }
    
}
