/*
 * Clears the view's animatingCamera flag when a map camera animation ends, whether it finishes or
 * is cancelled, so both outcomes leave it false.
 */
package com.zalsabex.locationservice.location;

import com.google.android.gms.maps.GoogleMap;

final class CameraMoveCallback implements GoogleMap.CancelableCallback {
  final BBMapLocationSelectView view;

  CameraMoveCallback(BBMapLocationSelectView view) {
    this.view = view;
  }

  @Override
  public final void onFinish() {
    view.animatingCamera = false;
  }

  @Override
  public final void onCancel() {
    view.animatingCamera = false;
  }
}
