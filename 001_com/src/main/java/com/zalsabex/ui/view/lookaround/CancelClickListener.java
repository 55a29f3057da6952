/*
 * Click handler for the filter dialog's cancel button: it dismisses the wrapped PopupDialog and
 * does not call the FilterListener, so no filter change is reported.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
    final LookAroundFilterDialog dialog;
    CancelClickListener(LookAroundFilterDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dialog.dismiss();
    }
}
