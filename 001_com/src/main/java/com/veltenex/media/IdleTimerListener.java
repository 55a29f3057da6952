/*
 * Listener that adjusts AppStateManager.backgroundDuration. A flag of 1 adds 20000, any other flag
 * resets it to 120000, and null leaves it unchanged. It then calls onError() for each task listed
 * under a delay key inside the latest 20000 window.
 */
package com.veltenex.media;

import com.veltenex.event.Listener;
import com.veltenex.util.AppLog;

import java.util.List;

final class IdleTimerListener implements Listener {

    final AppStateManager source;

    IdleTimerListener(AppStateManager source) {
        this.source = source;
    }

    @Override
    public final void fire(Object data) {
        if (data != null) {
            int playingMediaFlag = (Integer) data;
            if (playingMediaFlag == 1) {
                source.backgroundDuration += 20000;
                AppLog.debug("%s nice timer to count down", source);
            } else {
                source.backgroundDuration = 120000;
                AppLog.debug("%s nice timer to sleep", source);
            }
        }

        for (Long delay : source.tasksByDelay.keySet()) {
            // For example, a duration of 120000 fires the delay keys above 100000 up to 120000.
            if (delay > source.backgroundDuration - 20000 && delay <= source.backgroundDuration) {
                for (LoadListener listener : (List<LoadListener>) (List) source.tasksByDelay.get(delay)) {
                    listener.onError();
                }
            }
        }
    }
}
