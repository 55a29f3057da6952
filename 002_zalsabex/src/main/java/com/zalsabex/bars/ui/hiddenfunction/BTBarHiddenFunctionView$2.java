package com.zalsabex.bars.ui.hiddenfunction;

import android.widget.CompoundButton;

import com.zalsabex.bars.beetalkapi.BarAPI;
import com.veltenex.ui.control.MessageBox;

/**
 * Stores the debug enable flag; the running app does not pick it up until restart.
 */
class BTBarHiddenFunctionView$2
  implements CompoundButton.OnCheckedChangeListener
{
  final BTBarHiddenFunctionView this$0;

  BTBarHiddenFunctionView$2(BTBarHiddenFunctionView view)
  {
    this.this$0 = view;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    BarAPI.setBarEnabledForDebug(isChecked);
    button.setChecked(isChecked);
    MessageBox.show(this.this$0.getContext(), "Please restart app to test");
  }
}
