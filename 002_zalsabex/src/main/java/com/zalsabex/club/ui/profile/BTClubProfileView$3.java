package com.zalsabex.club.ui.profile;

import android.view.View;

class BTClubProfileView$3
  implements View.OnClickListener
{
  final BTClubProfileView view;

  BTClubProfileView$3(BTClubProfileView view)
  {
    this.view = view;
  }

  /**
   * Closes the hosting activity.
   */
  public void onClick(View v)
  {
    this.view.finishActivity();
  }
}
