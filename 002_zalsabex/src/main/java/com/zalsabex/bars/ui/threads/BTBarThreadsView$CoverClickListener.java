package com.zalsabex.bars.ui.threads;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.ui.profile.BTBarProfileActivity;

/**
 * Opens the profile of the bar id captured when the listener was built.
 */
class BTBarThreadsView$CoverClickListener
  implements View.OnClickListener
{
  final BTBarThreadsView threadsView;
  final Context context;
  final int barId;

  BTBarThreadsView$CoverClickListener(BTBarThreadsView threadsView, Context context, int barId)
  {
    this.threadsView = threadsView;
    this.context = context;
    this.barId = barId;
  }

  @Override
  public void onClick(View v)
  {
    BTBarProfileActivity.navigate(context, barId);
  }
}
