/*
 * Reacts to the contract_upadte bus event when its data is the string LOCAL_IMPORTED. It cancels
 * the pending timeout first so the timeout does not also call finishRegistration, then hides the
 * please-wait display and finishes registration.
 */
package com.zalsabex.ui.view.boarding.contact;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;

final class ImportContactLocalImportedListener extends MainThreadSubscriber {
    final BTRegistrationImportContactView view;

    ImportContactLocalImportedListener(BTRegistrationImportContactView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && ((String) busEvent.data).equals("LOCAL_IMPORTED")) {
            MainThread.getInstance().cancel(this.view.timeoutTask);
            this.view._hideOp();
            this.view.finishRegistration();
        }
    }
}
