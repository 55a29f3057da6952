package com.zalsabex.bars.ui.hiddenfunction;

import android.view.View;

import com.zalsabex.bars.network.bar.GetMyBarListRequest;

/**
 * Requests the user's bar list; the reply arrives through the my_bar_list_received listener.
 */
class BTBarHiddenFunctionView$3
  implements View.OnClickListener
{
  final BTBarHiddenFunctionView this$0;

  BTBarHiddenFunctionView$3(BTBarHiddenFunctionView view)
  {
    this.this$0 = view;
  }
  
  @Override
  public void onClick(View view)
  {
    new GetMyBarListRequest().start();
  }
}
