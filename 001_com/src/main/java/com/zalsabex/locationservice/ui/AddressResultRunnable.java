/*
 * Applies an address lookup outcome on the main thread. A "NULL" outcome clears the item; the
 * first time, it also shows loading and schedules one retry after 5000 ms. A real address is shown
 * and reported with RESULT_OK and the current location.
 */
package com.zalsabex.locationservice.ui;

import com.veltenex.loop.MainThread;

final class AddressResultRunnable implements Runnable {
  final AddressLookupTask lookup;
  final String address;

  AddressResultRunnable(AddressLookupTask lookup, String address) {
    this.lookup = lookup;
    this.address = address;
  }

  @Override
  public final void run() {
    if (address.equals("NULL")) {
      lookup.view.setAddress("");
      if (lookup.view.retryAllowed) {
        // retry with delay
        lookup.view.showLoading();
        // Clearing the flag before scheduling means a later failure hides the spinner instead of
        // retrying again.
        lookup.view.retryAllowed = false;
        MainThread.getInstance().postDelayed(
            new ResetLocationRunnable(lookup.view), 5000);
      } else {
        lookup.view.hideLoading();
      }
    } else {
      lookup.view.setAddress(address);
      lookup.view.updateListener.run(android.app.Activity.RESULT_OK,
          lookup.view.getLocation());
    }
  }
}
