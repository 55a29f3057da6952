package com.zalsabex.bars.ui.threads;

import android.content.Intent;
import android.view.View;

import com.zalsabex.bars.ui.home.BTBarHomeActivity;

class BTBarThreadsView$8
  implements View.OnClickListener
{
  final BTBarThreadsView this$0;

  BTBarThreadsView$8(BTBarThreadsView threadsView)
  {
    this$0 = threadsView;
  }

  @Override
  public void onClick(View v)
  {
    // When this is the last activity in the task, home is started first so closing does not leave
    // the app.
    if (this$0.getActivity().isTaskRoot()) {
      this$0.getActivity().startActivity(new Intent(this$0.getContext(), BTBarHomeActivity.class));
    }
    this$0.finishActivity();
  }
}
