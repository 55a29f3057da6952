package com.zalsabex.club.ui.profile;

/**
 * Runs on the main thread to hide the progress overlay once a batched UI update has been applied.
 */
class BTClubProfileView$1$1
  implements Runnable
{
  final BTClubProfileView$1 parent;

  BTClubProfileView$1$1(BTClubProfileView$1 parent)
  {
    this.parent = parent;
  }

  public void run()
  {
    this.parent.view._hideOp();
  }
}
