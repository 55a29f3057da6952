/*
 * Keeps named CountdownTicker timers in a map and registers itself as finish listener on each
 * ticker it creates, so an expired timer deletes the message it names. Timer ids have the form
 * "<msgId>;<chatType>;<target>". chatType 0 removes the message from ChatMessageManager using
 * target as the component id, 1 deletes it from a discussion session, and 2 from a club session.
 * Each deletion is followed by a chat-changed event for the target.
 */
package com.veltenex.media;

import com.veltenex.CountdownTicker;
import com.veltenex.FinishListener;
import com.veltenex.TickListener;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.chat.SessionManager;
import com.veltenex.util.AppLog;

import java.util.HashMap;

public final class TimerManager implements FinishListener {
    private static TimerManager instance = null;

    public static TimerManager getInstance() {
        if (instance == null) {
            instance = new TimerManager();
        }
        return instance;
    }

    private HashMap<String, CountdownTicker> timers = new HashMap<String, CountdownTicker>();

    private TimerManager() {

    }

    /**
     * A new ticker gets this manager as finish listener before it is stored; an existing id
     * returns the stored ticker unchanged.
     */
    private CountdownTicker getOrCreateTimer(String id) {
        CountdownTicker timer = null;
        if (!timers.containsKey(id)) {
            timer = new CountdownTicker(id);
            timer.addFinishListener(this);
            timers.put(id, timer);
        } else {
            timer = timers.get(id);
        }
        return timer;
    }

    /**
     * Only a ticker at count 0 is given a new count, so starting a running timer keeps its
     * remaining time. A negative initialSeconds becomes 15, so startTimer(id, -1) on a timer at 0
     * counts from 15.
     */
    public final void startTimer(String id, int initialSeconds) {
        CountdownTicker timer = getOrCreateTimer(id);
        if (timer.getCount() == 0) {
            if (initialSeconds < 0) {
                initialSeconds = 15;
            }
            timer.setCount(initialSeconds);
        }
        timer.start();
    }

    /**
     * Removing a known id drops it from the map and runs onFinish at once, so the message is
     * deleted just as on expiry. An unknown id does nothing.
     */
    public final void removeTimer(String id) {
        if (timers.containsKey(id)) {
            timers.remove(id);
            onFinish(id);
        }
    }

    /**
     * -1 means the id is not in the map.
     */
    public final int getRemainingTime(String id) {
        return timers.containsKey(id) ? timers.get(id).getCount() : -1;
    }

    /**
     * Adding a listener to an unknown id creates its ticker, which is then also wired for message
     * removal.
     */
    public final void addTickListener(String id, TickListener listener) {
        getOrCreateTimer(id).addTickListener(listener);
    }

    /**
     * Removing listeners never creates a ticker.
     */
    public final void removeTickListener(String id, TickListener listener) {
        CountdownTicker timer = timers.get(id);
        if (timer != null) {
            timer.removeTickListener(listener);
        }
    }

    public final void addFinishListener(String id, FinishListener listener) {
        getOrCreateTimer(id).addFinishListener(listener);
    }

    public final void removeFinishListener(String id, FinishListener listener) {
        CountdownTicker timer = timers.get(id);
        if (timer != null) {
            timer.removeFinishListener(listener);
        }
    }

    @Override
    public final void onFinish(String id) {
        // Example: "123;1;77" deletes message 123 from discussion 77 and dispatches 77 as a Long.
        // parts[1] is parsed outside the try, so an id without ';' or with a non-numeric type
        // throws to the caller. Type values other than 0, 1 and 2 do nothing.
        String[] parts = id.split(";");
        long msgId = 0;
        int componentId = 0;
        int chatType = Integer.parseInt(parts[1]);

        try {
            if (chatType == 0) {
                msgId = Long.parseLong(parts[0]);
                componentId = Integer.parseInt(parts[2]);
                ChatMessageManager.getInstance().removeMessage(msgId, componentId);
                ChatEvents.getInstance().getChatChanged().dispatch(Integer.valueOf(componentId));
            } else if (chatType == 1) {
                msgId = Long.parseLong(parts[0]);
                long discussionId = Long.parseLong(parts[2]);
                SessionManager.getInstance().getDiscussionSession(discussionId).delete(msgId);
                ChatEvents.getInstance().getChatChanged().dispatch(Long.valueOf(discussionId));
            } else if (chatType == 2) {
                msgId = Long.parseLong(parts[0]);
                // The club id is parsed as an int and then widened to long.
                long clubId = Integer.parseInt(parts[2]);
                SessionManager.getInstance().getClubSession(clubId).delete(msgId);
                ChatEvents.getInstance().getChatChanged().dispatch(Long.valueOf(clubId));
            }
        } catch (Exception e) {
            // This item was removed before the timer stopped
            // Easy way to handle this situation
            AppLog.info("This item was removed before the timer stopped, easy way to handle this situation");
        }
    }
}
