/*
 * UI-thread step that runs after the blacklist write: it tells the user the blacklist changed and
 * clears the pending ban.
 */
package com.zalsabex.buzz.ui.detail;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.buzz.R;
import com.veltenex.manager.ui.ToastHelper;

class BTBuzzDetailView$BanAckListener$BlacklistUpdatedContinuation implements Continuation<Void, Void>
{

  /**
   * Bolts runs a continueWith step whether or not the earlier task succeeded, so this toast and
   * reset also follow a failed write.
   */
  @Override
  public Void then(Task<Void> task)
  {
    ToastHelper.showToast(R.string.hud_blacklist_updated);
    // -1 marks "no ban pending"; the ack listener then ignores later acks.
    parent.detailView.mToBanUser = -1;
    return null;
  }

  final BTBuzzDetailView$BanAckListener parent;

  BTBuzzDetailView$BanAckListener$BlacklistUpdatedContinuation(BTBuzzDetailView$BanAckListener listener)
  {
    super();
    parent = listener;
  }
}
