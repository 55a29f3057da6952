/*
 * Receives operation success and error events for the create request sent by
 * BTBuzzCircleInfoView.save. It acts only on the event whose request id matches request.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.zalsabex.app.mm.R;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.dailylife.PendingRequest;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

final class CreateCircleHandler extends MainThreadSubscriber {
        /**
         * Set by save() before each create request. Responses with any other id, such as those for
         * update or delete requests, are ignored.
         */
        public RequestId request;
        final BTBuzzCircleInfoView owner;

        CreateCircleHandler(BTBuzzCircleInfoView owner) {
            this.owner = owner;
        }

        @Override
        public final void onEvent(BusEvent data) {
            if (data == null) return;

            PendingRequest pendingRequest = (PendingRequest) data.data;
            if (pendingRequest.getRequest().equals(request)) {
                // Code 0 is success: the progress message is hidden, a circle sync is requested
                // and the screen closes. Any other code hides the progress, logs the code and
                // shows a no-response toast, leaving the screen open so the user can try again.
                if (pendingRequest.getCode() == 0) {
                    owner._hideOp();
                    ToastManager.getInstance()
                            .showToastRes(R.string.hud_buzz_create_circle_success);
                    DailyLifeRequests.getInstance().syncCircles(new RequestId());
                    owner.finishActivity();
                } else {
                    owner._hideOp();
                    AppLog.error("create circle err %d", pendingRequest.getCode());
                    ToastManager.getInstance()
                            .showToastRes(R.string.server_no_response);
                }
            }
        }

    }
