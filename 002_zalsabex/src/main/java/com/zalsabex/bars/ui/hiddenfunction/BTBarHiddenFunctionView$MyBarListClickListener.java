/*
 * Starts a bar-list request when its console button is tapped; MyBarListSubscriber shows the reply
 * when the "my_bar_list_received" event arrives.
 */
package com.zalsabex.bars.ui.hiddenfunction;

import android.view.View;

import com.zalsabex.bars.network.bar.GetMyBarListRequest;

class BTBarHiddenFunctionView$MyBarListClickListener
  implements View.OnClickListener
{
  final BTBarHiddenFunctionView hiddenFunctionView;

  BTBarHiddenFunctionView$MyBarListClickListener(BTBarHiddenFunctionView view)
  {
    this.hiddenFunctionView = view;
  }
  
  @Override
  public void onClick(View view)
  {
    new GetMyBarListRequest().start();
  }
}
