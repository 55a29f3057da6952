/*
 * Receives operation success and error events for the circle removal sent by
 * DeleteConfirmCallback. It acts only on the response whose id matches request.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.zalsabex.app.mm.R;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.dailylife.PendingRequest;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

final class DeleteCircleHandler extends MainThreadSubscriber {
        /**
         * Replaced by DeleteConfirmCallback on each delete attempt, so only the latest attempt's
         * response is handled.
         */
        public RequestId request;
        final BTBuzzCircleInfoView owner;

        DeleteCircleHandler(BTBuzzCircleInfoView owner) {
            this.owner = owner;
        }

        @Override
        public final void onEvent(BusEvent data) {
            if (data == null) return;

            PendingRequest pendingRequest = (PendingRequest) data.data;
            if (pendingRequest.getRequest().equals(request)) {
                // On code 0 the circle is removed from CircleCache using the owner's circleId, a
                // circle sync is requested and the screen closes. Any other code keeps the circle
                // and the screen, shows a no-response toast and logs the code.
                if (pendingRequest.getCode() == 0) {
                    ToastManager.getInstance().showToastRes(R.string.label_circle_deleted);
                    CircleCache.getInstance().removeCircle(
                            owner.circleId);
                    DailyLifeRequests.getInstance().syncCircles(new RequestId());
                    owner.finishActivity();
                } else {
                    ToastManager.getInstance().showToastRes(R.string.server_no_response);
                    AppLog.error("remove circle with error code %d", pendingRequest.getCode());
                }
            }
        }
    }
