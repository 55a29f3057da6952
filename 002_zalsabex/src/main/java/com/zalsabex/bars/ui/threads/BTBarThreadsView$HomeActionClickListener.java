package com.zalsabex.bars.ui.threads;

import android.content.Intent;
import android.view.View;

import com.zalsabex.bars.ui.home.BTBarHomeActivity;

class BTBarThreadsView$HomeActionClickListener
  implements View.OnClickListener
{
  final BTBarThreadsView threadsView;

  BTBarThreadsView$HomeActionClickListener(BTBarThreadsView threadsView)
  {
    this.threadsView = threadsView;
  }

  @Override
  public void onClick(View v)
  {
    // When this is the last activity in the task, home is started first so closing does not leave
    // the app.
    if (threadsView.getActivity().isTaskRoot()) {
      threadsView.getActivity().startActivity(new Intent(threadsView.getContext(), BTBarHomeActivity.class));
    }
    threadsView.finishActivity();
  }
}
