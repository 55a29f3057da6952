/*
 * Opens the unbind popup built in onShowView, centred on the link view; this listener is only
 * attached there, after the popup exists.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.view.View;

final class ShowUnbindPopupListener
  implements View.OnClickListener
{
  final BTLinkPhoneNumberView view;

  ShowUnbindPopupListener(BTLinkPhoneNumberView linkView)
  {
    this.view = linkView;
  }

  @Override
  public final void onClick(View v)
  {
    this.view.unbindPopup.showAtCenter(this.view.m_contentView);
  }
}
