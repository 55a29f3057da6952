/*
 * A badge that supplies the send icon drawable for the owning map location selection view.
 */
package com.zalsabex.locationservice.location;

import android.view.View;

import com.zalsabex.locationservice.DrawableIds;
import com.veltenex.ui.control.Badge;

final class SendButtonAction extends Badge {
  final BBMapLocationSelectView view;

  SendButtonAction(BBMapLocationSelectView view) {
    this.view = view;
  }

  @Override
  public final int getDrawable() {
    return DrawableIds.icon_send;
  }

  @Override
  public final void doAction(View v) {
  }
}
