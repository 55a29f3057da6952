/*
 * Handles request acks for FlipManager; loadQueueFromDb registers it. The ack for the location
 * submit records the submit time and re-reads the queue head. The ack for the batched likes and
 * the ack for each single like both record reason-1 users in likedUserIds and delete their flip
 * rows. A single like is also stored as a user like, and its request mapping is dropped.
 */
package com.zalsabex.flip;

import com.veltenex.bean.BBUserFlipInfo;
import com.veltenex.event.Listener;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

final class FlipResponseListener implements Listener {
    final FlipManager owner;

    FlipResponseListener(final FlipManager owner) {
        this.owner = owner;
    }

    @Override
    public final void fire(final Object arg) {
        // The argument is cast to RequestId, so an argument of any other type throws
        // ClassCastException.
        final RequestId requestId = (RequestId) arg;
        if (requestId.equals(this.owner.submitTask)) {
            AppLog.d("flip- submit success");
            this.owner._setInt("submit", TimeUtils.getCurrentSeconds());
            // Calling getUserInfoAt(0) loads the queue if needed and removes blacklisted users
            // from its head; the result is discarded.
            this.owner.getUserInfoAt(0);
        } else if (requestId.equals(this.owner.removeTask) && this.owner.pendingLikes != null) {
            AppLog.d("flip-remove batch likes %s", this.owner.pendingLikes);
            if (this.owner.pendingLikes != null) {
                for (final Integer userId : this.owner.pendingLikes) {
                    final BBUserFlipInfo flipInfo = FlipManager.getFlipInfo(userId);
                    if (flipInfo != null && flipInfo.getReason() == 1) {
                        this.owner.likedUserIds.add(userId);
                    }
                }
            }
            UserDatabase.getInstance().dailyOps.deleteFlipInfos(this.owner.pendingLikes);
        } else if (this.owner.requestUsers.containsKey(requestId.getValue())) {
            final int userId2 = this.owner.requestUsers.get(requestId.getValue());
            AppLog.d("flip-remove batch likes %d", userId2);
            UserDatabase.getInstance().setUserLike(userId2, true);
            List<Integer> likedUserIds = new ArrayList<>();
            likedUserIds.add(userId2);
            if (likedUserIds != null) {
                for (final Integer userId3 : likedUserIds) {
                    final BBUserFlipInfo flipInfo2 = FlipManager.getFlipInfo(userId3);
                    if (flipInfo2 != null && flipInfo2.getReason() == 1) {
                        this.owner.likedUserIds.add(userId3);
                    }
                }
            }
            UserDatabase.getInstance().dailyOps.deleteFlipInfos(likedUserIds);
            // The mapping is removed after use, so a repeated ack for the same id finds no entry
            // and does nothing.
            this.owner.requestUsers.remove(requestId.getValue());
        }
    }
}
