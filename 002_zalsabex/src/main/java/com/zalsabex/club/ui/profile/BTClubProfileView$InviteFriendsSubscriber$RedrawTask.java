package com.zalsabex.club.ui.profile;

/**
 * Delayed redraw used after the invite-new flag has been cleared.
 */
class BTClubProfileView$InviteFriendsSubscriber$RedrawTask
  implements Runnable
{
  final BTClubProfileView$InviteFriendsSubscriber subscriber;

  BTClubProfileView$InviteFriendsSubscriber$RedrawTask(BTClubProfileView$InviteFriendsSubscriber subscriber)
  {
    this.subscriber = subscriber;
  }

  public void run()
  {
    this.subscriber.view.updateUI();
  }
}
