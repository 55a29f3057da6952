/*
 * Opens the map location picker from the item view's context, which must be an Activity, passing
 * the view's current address scope.
 */
package com.zalsabex.locationservice.ui;

import com.zalsabex.locationservice.location.BBMapLocationActivity;

final class ChangeButtonClickListener implements android.view.View.OnClickListener {
  final BTLocationItemView view;

  ChangeButtonClickListener(BTLocationItemView view) {
    this.view = view;
  }

  @Override
  public final void onClick(android.view.View v) {
    BBMapLocationActivity.start((android.app.Activity) view.getContext(),
        view.addressType);
  }
}
