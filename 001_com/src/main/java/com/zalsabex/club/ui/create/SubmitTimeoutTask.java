/*
 * Runs when the limit request times out: it hides the overlay and shows an error toast, but unlike
 * the search timeout it leaves the view open.
 */
package com.zalsabex.club.ui.create;

import com.zalsabex.club.R;
import com.veltenex.manager.ui.ToastHelper;

class SubmitTimeoutTask implements Runnable {
  final BTClubCreateStep1View view;

  SubmitTimeoutTask(BTClubCreateStep1View view) {
    this.view = view;
  }

  @Override
  public void run() {
    view._hideOp();
    ToastHelper.showMessageRes(R.string.hud_process_request_error);
  }
}
