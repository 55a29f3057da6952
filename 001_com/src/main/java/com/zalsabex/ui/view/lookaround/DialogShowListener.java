/*
 * Show listener for the filter dialog that slides its content view in from the top over 200 ms as
 * the dialog appears.
 */
package com.zalsabex.ui.view.lookaround;

import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalsabex.app.mm.R;

class DialogShowListener implements DialogInterface.OnShowListener
{
    final LookAroundFilterDialog dialog;
    final View view;
    DialogShowListener(LookAroundFilterDialog dialog, View view)
    {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onShow(DialogInterface dialogInterface)
    {
        // Reads dialog.context, which the constructor sets and DialogDismissListener clears on
        // dismiss.
        Animation animation = AnimationUtils.loadAnimation(dialog.context, R.anim.slide_in_from_top);
        animation.setDuration(200);
        view.startAnimation(animation);
    }
}
