package com.zalsabex.club.ui.profile;

import android.view.View;

class BTClubProfileView$FinishClickListener
  implements View.OnClickListener
{
  final BTClubProfileView view;

  BTClubProfileView$FinishClickListener(BTClubProfileView view)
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
