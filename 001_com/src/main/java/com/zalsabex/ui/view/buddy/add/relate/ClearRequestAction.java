/*
 * Toolbar action of the relate view. It asks for confirmation before clearing every request of the
 * current type.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;

final class ClearRequestAction extends Badge {
    final BTBuddyRelateView owner;

    ClearRequestAction(final BTBuddyRelateView owner) {
        this.owner = owner;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.clear_btn_icon;
    }

    @Override
    public final void doAction(final View view) {
        // The popup reports back to the owner view, whose onBBPopupConfirmBoxButtonClicked clears
        // recommendations or invites on the right-hand button.
        ConfirmPopup confirmPopup
                = new ConfirmPopup(owner.getActivity(),
                ResourceHelper.getString(R.string.text_confirm_clear_buddy_request));
        confirmPopup.setCallback(owner);
        confirmPopup.showAtCenter(owner);

    }
}
