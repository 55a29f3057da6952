package com.zalsabex.bars.ui.hiddenfunction;

import android.view.View;

import com.zalsabex.bars.ui.welcome.BTBarWelcomeActivity;

/**
 * Opens the bars welcome screen directly for testing.
 */
class BTBarHiddenFunctionView$4
  implements View.OnClickListener
{
  final BTBarHiddenFunctionView this$0;

  BTBarHiddenFunctionView$4(BTBarHiddenFunctionView view)
  {
    this.this$0 = view;
  }
  
  @Override
  public void onClick(View view)
  {
    BTBarWelcomeActivity.navigate(this.this$0.getContext());
  }
}
