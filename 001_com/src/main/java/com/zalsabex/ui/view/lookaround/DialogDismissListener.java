/*
 * Dismiss callback for LookAroundFilterDialog that clears its context and listener; after
 * dismissal, ConfirmClickListener finds a null listener and reports nothing.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.ui.base.DialogDismissCallback;

class DialogDismissListener implements DialogDismissCallback
{
    final LookAroundFilterDialog dialog;
    DialogDismissListener(LookAroundFilterDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onDialogDismissed()
    {
        dialog.context = null;
        dialog.listener = null;
    }
}
