/*
 * Click handler that dismisses the popup of the InvitePopup it was given; the footer view passed
 * alongside is kept in a field.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

final class FooterClickListener implements View.OnClickListener
{
    final InvitePopup presenter;
    final BBProfileFooterItemView footer;
    
    FooterClickListener(final InvitePopup presenter, final BBProfileFooterItemView footer) {
        this.presenter = presenter;
        this.footer = footer;
    }
    
    @Override
    public final void onClick(final View view) {
        this.presenter.popup.dismiss();
    }
}
