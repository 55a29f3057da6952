/*
 * Background step of the ban flow that adds the pending user to the buddy cache's blacklist.
 */
package com.zalsabex.buzz.ui.detail;

import com.veltenex.imageloader.buddy.BuddyCache;

import java.util.concurrent.Callable;

class BTBuzzDetailView$BanAckListener$AddToBlacklistTask
  implements Callable<Void>
{

  @Override
  public Void call()
    throws Exception
  {
    // mToBanUser is read when the task runs, not when it is created, and it is reset only by the
    // continuation that follows.
    BuddyCache.getInstance().addToBlacklist(parent.detailView.mToBanUser);
    // Void results must return null.
    return null;
  }

  final BTBuzzDetailView$BanAckListener parent;

  BTBuzzDetailView$BanAckListener$AddToBlacklistTask(BTBuzzDetailView$BanAckListener listener)
  {
    super();
    parent = listener;
  }
}
