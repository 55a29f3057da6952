/*
 * A badge that shows the post button image. Tapping it calls
 * BBMapLocationSelectView.confirmLocation on the owning view.
 */
package com.zalsabex.locationservice.location;

import android.view.View;

import com.zalsabex.locationservice.DrawableIds;
import com.veltenex.ui.control.Badge;

final class PostButtonAction extends Badge {
  final BBMapLocationSelectView view;

  PostButtonAction(BBMapLocationSelectView view) {
    this.view = view;
  }

  @Override
  public final int getDrawable() {
    return DrawableIds.post_btn;
  }

  @Override
  public final void doAction(View v) {
    BBMapLocationSelectView.confirmLocation(view);
  }
}
