/*
 * Clicking later skips the contact import and calls finishRegistration directly, with no
 * please-wait display or timeout.
 */
package com.zalsabex.ui.view.boarding.contact;

import android.view.View;

final class ImportContactLaterClickListener implements View.OnClickListener {
    final BTRegistrationImportContactView view;

    ImportContactLaterClickListener(BTRegistrationImportContactView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.finishRegistration();
    }
}
