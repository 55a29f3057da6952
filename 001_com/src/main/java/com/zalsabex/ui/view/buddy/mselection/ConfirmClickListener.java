/*
 * Sends a confirm-button tap to the view's confirmSelection, so each subclass decides which ids
 * are returned.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener
{
    final BTBuddyMSelectionBaseActionView view;

    ConfirmClickListener(BTBuddyMSelectionBaseActionView actionView)
    {
        view = actionView;
        
    }

    @Override
    public final void onClick(View v)
    {
        view.confirmSelection();
    }
}
