package com.zalsabex.bars.ui.threads;

import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.network.CheckInRequest;
import com.veltenex.util.ResourceHelper;

/**
 * Starts a check-in and puts the button into its pending state until the reply arrives.
 */
class BTBarThreadsView$CheckInClickListener
  implements View.OnClickListener
{
  final BTBarThreadsView threadsView;

  BTBarThreadsView$CheckInClickListener(BTBarThreadsView threadsView) {
    this.threadsView = threadsView;
  }

  @Override
  public void onClick(View v)
  {
    CheckInRequest request = new CheckInRequest(threadsView.mBarId);
    threadsView.onCheckInReceived.addRequestId(request.getId());
    request.start();
    threadsView.mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape_checked);
    threadsView.mCheckInButton.setTextColor(ResourceHelper.getColor(R.color.opacity_20_white));
    threadsView.mCheckInButton.setText(ResourceHelper.getString(R.string.bt_bar_checking));
    // Clicks are removed so a second check-in cannot be sent while one is pending.
    threadsView.mCheckinLayout.setOnClickListener(null);
  }
}
