/*
 * Opens the welcome screen from the console by passing the console view's context to
 * BTBarWelcomeActivity.navigate when the button is tapped.
 */
package com.zalsabex.bars.ui.hiddenfunction;

import android.view.View;

import com.zalsabex.bars.ui.welcome.BTBarWelcomeActivity;

class BTBarHiddenFunctionView$WelcomeClickListener
  implements View.OnClickListener
{
  final BTBarHiddenFunctionView hiddenFunctionView;

  BTBarHiddenFunctionView$WelcomeClickListener(BTBarHiddenFunctionView view)
  {
    this.hiddenFunctionView = view;
  }
  
  @Override
  public void onClick(View view)
  {
    BTBarWelcomeActivity.navigate(this.hiddenFunctionView.getContext());
  }
}
