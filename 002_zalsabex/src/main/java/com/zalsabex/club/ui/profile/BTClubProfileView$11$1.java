package com.zalsabex.club.ui.profile;

/**
 * Delayed redraw used after the invite-new flag has been cleared.
 */
class BTClubProfileView$11$1
  implements Runnable
{
  final BTClubProfileView$11 parent;

  BTClubProfileView$11$1(BTClubProfileView$11 parent)
  {
    this.parent = parent;
  }

  public void run()
  {
    this.parent.view.updateUI();
  }
}
