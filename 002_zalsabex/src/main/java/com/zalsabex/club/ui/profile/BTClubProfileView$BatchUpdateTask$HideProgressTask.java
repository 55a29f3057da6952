package com.zalsabex.club.ui.profile;

/**
 * Runs on the main thread to hide the progress overlay once a batched UI update has been applied.
 */
class BTClubProfileView$BatchUpdateTask$HideProgressTask
  implements Runnable
{
  final BTClubProfileView$BatchUpdateTask batchUpdate;

  BTClubProfileView$BatchUpdateTask$HideProgressTask(BTClubProfileView$BatchUpdateTask batchUpdate)
  {
    this.batchUpdate = batchUpdate;
  }

  public void run()
  {
    this.batchUpdate.view._hideOp();
  }
}
