package com.zalsabex.club.ui.profile;

import android.view.View;

class BTClubProfileView$5
  implements View.OnClickListener
{
  final BTClubProfileView view;

  BTClubProfileView$5(BTClubProfileView view)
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
