/*
 * Delayed retry step: hides the spinner, then restarts the lookup through setLocation, which shows
 * it again.
 */
package com.zalsabex.locationservice.ui;

final class ResetLocationRunnable implements Runnable {
  final BTLocationItemView view;

  ResetLocationRunnable(BTLocationItemView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    view.hideLoading();
    view.setLocation();
  }
}
