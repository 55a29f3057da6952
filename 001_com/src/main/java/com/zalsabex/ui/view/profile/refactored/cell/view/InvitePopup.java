/*
 * Inflates the voice call invite popup and wires its invite button to InvitePopupClickListener and
 * its cancel button to FooterClickListener. The show method anchors the popup on a given view.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.ViewHelper;

final class InvitePopup {
   PopupController popup;
   final BBProfileFooterItemView view;

   public InvitePopup(BBProfileFooterItemView view) {
      this.view = view;
      ViewGroup group = (ViewGroup)View.inflate(view.getContext(), R.layout.bt_chat_voice_call_invite_popup, (ViewGroup)null);
      // The controller is kept in a field so the invite listener can dismiss it.
      this.popup = new PopupController(group);
      ViewHelper.setOnClick(group, R.id.invite_btn, new InvitePopupClickListener(this, view));
      ViewHelper.setOnClick(group, R.id.cancel_btn, new FooterClickListener(this, view));
   }

   public final void show(View anchor) {
      this.popup.show(anchor);
   }
}
