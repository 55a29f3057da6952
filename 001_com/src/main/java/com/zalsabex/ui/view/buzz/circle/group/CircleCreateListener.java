/*
 * Main-thread subscriber for the add-circle reply. It handles only events whose request id equals
 * request, which createCircle sets before each send. It hides progress, then runs onCircleCreated
 * on code 0 and shows a no-response toast on any other code.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import com.zalsabex.app.mm.R;
import com.veltenex.dailylife.PendingRequest;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;

final class CircleCreateListener extends MainThreadSubscriber
{
    final BTBuzzGroupImportView view;
    /**
     * Id of the latest add-circle request, used by the equality check below.
     */
    public RequestId request;
    
    private CircleCreateListener(final BTBuzzGroupImportView view) {
        super();
        this.view = view;
    }
    
    CircleCreateListener(final BTBuzzGroupImportView view, final byte unused) {
        this(view);
    }
    
    @Override
    public final void onEvent(final BusEvent busEvent) {
        if (busEvent != null) {
            final PendingRequest pendingRequest = (PendingRequest)busEvent.data;
            if (pendingRequest.getRequest().equals((Object)this.request)) {
                this.view._hideOp();
                if (pendingRequest.getCode() == 0) {
                    BTBuzzGroupImportView.onCircleCreated(this.view);
                }
                else {
                    ToastManager.getInstance().showToastRes(R.string.server_no_response);
                }
            }
        }
    }
}
