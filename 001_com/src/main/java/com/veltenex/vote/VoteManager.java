/*
 * Tracks votes for discussions: per-vote expiry timers, de-duplicated and throttled vote-info
 * requests, the offset between local and server clock, and a cached JSON draft kept through
 * BaseCacheManager. Callbacks for a request wait until removeCallbacks posts them to the main
 * thread. A timer's expiry calls onVoteTimeout, which drops that timer.
 */
package com.veltenex.vote;

import android.text.TextUtils;

import com.veltenex.bean.BBVoteInfo;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VoteManager extends BaseCacheManager implements VoteTimeoutListener {
    /**
     * Callbacks waiting per vote id. A non-empty list means a request was already sent and
     * removeCallbacks has not run since.
     */
    private Map<Integer, List<CancelableRunnable>> pendingCallbacks = new HashMap<Integer, List<CancelableRunnable>>();
    /**
     * Second of the last request sent per vote id, used to resend once more than 10 seconds have
     * passed.
     */
    private Map<Integer, Integer> lastRequestTimes = new HashMap<Integer, Integer>();
    private RequestId requestKey = new RequestId();
    /**
     * Written by VoteInfoRefresher around each pass and read by refreshActiveVotes to avoid
     * starting a second pass.
     */
    boolean requesting = false;
    
    /**
     * Singleton operations
     */
    private static VoteManager instance = null;
    
    private VoteManager() {
        check();
    }
    
    public static VoteManager getInstance() {
        if (instance == null) {
            instance = new VoteManager();
        }
        return instance;
    }
    
    private int timeOffset = 0;
    private Map<Integer, VoteTimer> timers = new HashMap<Integer, VoteTimer>();
    /**
     * Creates the timer on first use and registers this manager for its timeout, and a negative
     * duration becomes 0. A timer whose duration is still 0 is started. Otherwise it is restarted,
     * which cancels the pending expiry and schedules a new one the duration plus 10 seconds ahead.
     */
    public final void setVoteTimer(int voteId, int duration) {
        if (duration < 0) {
            duration = 0;
        }    
        VoteTimer timer;
        if (!timers.containsKey(voteId)) {
            timer = new VoteTimer(voteId);
            timer.addListener(this);
            timers.put(voteId, timer);
        } else {
            timer = timers.get(voteId);
        }
        
        if (duration <= 0) {
        	duration = 0;
        }
        
        if (timer.getDurationSeconds() == 0) {
            timer.setDurationSeconds(duration);
            timer.start();
        } else {
        	timer.setDurationSeconds(duration);
            timer.restart();
        }
    }
    
    public final void cancelVoteTimer(int voteId) {
        VoteTimer timer = timers.get(voteId);
        if (timer != null) {
            timer.stop();
            timers.remove(voteId);
        }
    }
    
    public final void requestVoteInfo(int voteId, CancelableRunnable callback) {
        List<CancelableRunnable> list = pendingCallbacks.get(voteId);
        if (list == null) {
            list = new ArrayList<CancelableRunnable>();
            pendingCallbacks.put(voteId, list);
        }
        
        // A request is sent when no callback was waiting before this call, or when the last
        // request is over 10 seconds old. For example, with a callback waiting and the last
        // request sent at second 100, a call at 105 only queues its callback and a call at 111
        // resends.
        boolean shouldRequest = list.isEmpty();
        if (callback != null) {
            list.add(callback);
        }
        
        // we store the last request time for >10 seconds request, if it's lower, we may set the throttle to not request it
        if (lastRequestTimes.containsKey(voteId)) {
            int last = lastRequestTimes.get(voteId);
            if (TimeUtils.getCurrentSeconds() - last > 10) {
            	shouldRequest = true; 
            }
        }
        
        if (shouldRequest) {
            lastRequestTimes.put(voteId, TimeUtils.getCurrentSeconds());
            DiscussionSender.getInstance().requestVoteInfo(voteId, requestKey);
        }
    }
    
    /**
     * Clearing both the last-request time and the list lets the next requestVoteInfo send at once.
     * Each waiting callback is posted to the main thread once.
     */
    public final void removeCallbacks(int voteId) {
        lastRequestTimes.remove(voteId);
        List<CancelableRunnable> list = pendingCallbacks.get(voteId);
        if (list != null) {
            for (CancelableRunnable callback : list) {
                if (callback != null) {
                    MainThread.getInstance().post(callback);
                }
            }
            list.clear();
            pendingCallbacks.remove(voteId);
        }
    }
    
    public final void refreshActiveVotes(HashSet<Long> discussionIds) {
        if (!requesting) {
            VoteInfoRefresher refresher = new VoteInfoRefresher(this, discussionIds);
            BackgroundTasks.getInstance().post(refresher);
        }
    }
    
    @Override
    public final void onVoteTimeout(int id) {
        timers.remove(id);
    }
    
    /**
     * Local seconds shifted by the offset from syncServerTime. For example, a server time of 1000
     * at local 990 gives an offset of 10, so local 995 reads as 1005.
     */
    public final int getServerTime() {
        return TimeUtils.getCurrentSeconds() + timeOffset;
    }
    
    public final void syncServerTime(int time) {
        timeOffset = time - TimeUtils.getCurrentSeconds();    
        AppLog.info("Vote Timer Server Time: %s ", time);
    }
    
    public static BBVoteInfo getVoteInfo(int voteId) {
    	return UserDatabase.getInstance().voteDao.getVote(voteId);
    }
    
    @Override
    protected final String _getPrefix() {
        return "vote_info";
    }
    
    // active vote info cached
    public final void saveVoteCache(JSONObject jsonObject) {
        if (jsonObject == null) {
            _unset("discussion_vote");
        } else {
           _setString("discussion_vote", jsonObject.toString());
        }
    }
    
    public final JSONObject getDraft() {
        JSONObject json = null;
        String cache = _getString("discussion_vote", "");
        // Returns null for a missing cache, one that does not parse, or an empty object.
        if (!TextUtils.isEmpty(cache)) {
            JSONObject tmp = null;
            try {
                tmp = new JSONObject(cache);
            } catch (JSONException ex) {
                AppLog.logException(ex);
            }
            if (tmp != null && tmp.length() > 0) {
                json = tmp;
            }
        }
        return json;
    }
    
    /**
     * Tells the discussion its vote ended when the vote is still marked active in the discussion
     * but is no longer active itself.
     */
    public static void closeInactiveVote(BBVoteInfo vote) {
    	if (vote.isActiveInDiscussion() && !vote.isActive()) {
    		DiscussionHolder discHolder = DiscussionInfoManager.getInstance().getItem(vote.getDiscussionID());
			discHolder.onVoteEnded(vote.getVoteId());
    	}
    }
}
