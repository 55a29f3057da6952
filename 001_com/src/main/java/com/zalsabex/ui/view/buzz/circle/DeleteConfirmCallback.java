/*
 * Sends the circle removal request when the delete popup reports false, and sets up the owner's
 * DeleteCircleHandler the first time.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class DeleteConfirmCallback implements ConfirmBoxCallback {
        final BTBuzzCircleInfoView owner;

        DeleteConfirmCallback(BTBuzzCircleInfoView owner) {
            this.owner = owner;
        }

        @Override
        public final void onBBPopupConfirmBoxButtonClicked(boolean isOK) {
            if (!isOK) {
                RequestId request = new RequestId();
                DailyLifeRequests.getInstance().removeCircle(request, owner.circleId);
                // The handler is created and registered once; later attempts reuse it. The new
                // request id is set right after the request is sent, within this same call.
                if (owner.deleteHandler == null) {
                    owner.deleteHandler = new DeleteCircleHandler(owner);
                    owner.register("on_operation_error", owner.deleteHandler);
                    owner.register("on_operation_success", owner.deleteHandler);
                }

                owner.deleteHandler.request = request;
            }
        }
    }
