package com.zalsabex.bars.ui.threads;

import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.network.CheckInRequest;
import com.veltenex.util.ResourceHelper;

/**
 * Starts a check-in and puts the button into its pending state until the reply arrives.
 */
class BTBarThreadsView$30
  implements View.OnClickListener
{
  final BTBarThreadsView this$0;

  BTBarThreadsView$30(BTBarThreadsView threadsView) {
    this$0 = threadsView;
  }

  @Override
  public void onClick(View v)
  {
    CheckInRequest request = new CheckInRequest(this$0.mBarId);
    this$0.onCheckInReceived.addRequestId(request.getId());
    request.start();
    this$0.mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape_checked);
    this$0.mCheckInButton.setTextColor(ResourceHelper.getColor(R.color.opacity_20_white));
    this$0.mCheckInButton.setText(ResourceHelper.getString(R.string.bt_bar_checking));
    // Clicks are removed so a second check-in cannot be sent while one is pending.
    this$0.mCheckinLayout.setOnClickListener(null);
  }
}
