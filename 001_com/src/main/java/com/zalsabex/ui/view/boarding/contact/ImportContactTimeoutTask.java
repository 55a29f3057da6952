/*
 * Runs when the 15-second import wait ends without a LOCAL_IMPORTED event. It hides the
 * please-wait display and finishes registration anyway, so the flow does not wait longer on the
 * import.
 */
package com.zalsabex.ui.view.boarding.contact;

import com.veltenex.util.CancelableRunnable;

final class ImportContactTimeoutTask extends CancelableRunnable {
    final BTRegistrationImportContactView view;

    ImportContactTimeoutTask(BTRegistrationImportContactView view) {
        this.view = view;
    }

    @Override
    protected final void start() {
        this.view._hideOp();
        this.view.finishRegistration();
    }
}
