package com.zalsabex.buzz.ui.detail;

import com.veltenex.imageloader.buddy.BuddyCache;

import java.util.concurrent.Callable;

class BTBuzzDetailView$30$2
  implements Callable<Void>
{

  @Override
  public Void call()
    throws Exception
  {
    // Runs on the background executor, so the blacklist write stays off the UI thread.
    BuddyCache.getInstance().addToBlacklist(parent.detailView.mToBanUser);
    return null;
  }

  final BTBuzzDetailView$30 parent;

  BTBuzzDetailView$30$2(BTBuzzDetailView$30 listener)
  {
    super();
    parent = listener;
  }
}
