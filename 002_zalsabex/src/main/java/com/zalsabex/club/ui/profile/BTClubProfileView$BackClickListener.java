package com.zalsabex.club.ui.profile;

import android.view.View;

class BTClubProfileView$BackClickListener
  implements View.OnClickListener
{
  final BTClubProfileView view;

  BTClubProfileView$BackClickListener(BTClubProfileView view)
  {
    this.view = view;
  }

  /**
   * Handled the same way as the system back key.
   */
  public void onClick(View v)
  {
    this.view.onBackPressed();
  }
}
