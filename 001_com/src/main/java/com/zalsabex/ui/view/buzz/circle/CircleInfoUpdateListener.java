/*
 * Main-thread subscriber that follows a batch of circle-update requests for BTBuzzCircleInfoView.
 * Each success removes its id from pendingRequests, and the last one cancels the view's timeout
 * task, hides progress, syncs circles and closes the screen. Any error code ends the whole batch.
 * Events for ids not in the list are ignored, so late replies are dropped once the timeout task
 * has cleared the list.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.zalsabex.app.mm.R;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.dailylife.PendingRequest;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

import java.util.ArrayList;
import java.util.List;

final class CircleInfoUpdateListener extends MainThreadSubscriber
{
    /**
     * Ids still awaited. The view's timeout task empties this list as well.
     */
    public List<RequestId> pendingRequests;
    final BTBuzzCircleInfoView view;
    
    private CircleInfoUpdateListener(final BTBuzzCircleInfoView view) {
        super();
        this.pendingRequests = new ArrayList<RequestId>();
        this.view = view;
    }
    
    CircleInfoUpdateListener(final BTBuzzCircleInfoView view, final byte unused) {
        this(view);
    }
    
    @Override
    public final void onEvent(final BusEvent busEvent) {
        if (busEvent != null) {
            final PendingRequest pendingRequest = (PendingRequest)busEvent.data;
            final RequestId request = pendingRequest.getRequest();
            // Replies to ids that are not pending are skipped, including replies that arrive after
            // a timeout or an earlier error emptied the list.
            if (this.pendingRequests.contains(request)) {
                // Code 0 means success, so only that request is removed.
                if (pendingRequest.getCode() == 0) {
                    this.pendingRequests.remove(request);
                    // With three pending requests, the first two successes only shrink the list,
                    // and the third finishes the batch.
                    if (this.pendingRequests.size() == 0) {
                        if (this.view.timeoutTask != null) {
                            MainThread.getInstance().cancel(this.view.timeoutTask);
                        }
                        this.view._hideOp();
                        ToastManager.getInstance().showToastRes(R.string.hud_buzz_circle_info_updated);
                        DailyLifeRequests.getInstance().syncCircles(new RequestId());
                        this.view.finishActivity();
                    }
                }
                else {
                    // A non-zero code fails the whole batch: the timeout is cancelled and cleared,
                    // and the list is emptied so the remaining replies are ignored.
                    if (this.view.timeoutTask != null) {
                        MainThread.getInstance().cancel(this.view.timeoutTask);
                        this.view.timeoutTask = null;
                    }
                    this.pendingRequests.clear();
                    this.view._hideOp();
                    ToastManager.getInstance().showToastRes(R.string.server_no_response);
                    AppLog.error("update circle with error code %d", pendingRequest.getCode());
                }
            }
        }
    }
}
