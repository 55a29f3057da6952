/*
 * Dialog button listener whose onClick ignores both the dialog and the button index.
 */
package com.veltenex.ui.control;

import android.content.DialogInterface;

final class NoopDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
