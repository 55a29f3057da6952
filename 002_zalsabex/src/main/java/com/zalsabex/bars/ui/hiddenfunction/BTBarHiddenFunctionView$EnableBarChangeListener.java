/*
 * Applies the console's bar-enable switch: it stores the new value through
 * BarAPI.setBarEnabledForDebug, sets the switch to match, and tells the user to restart.
 */
package com.zalsabex.bars.ui.hiddenfunction;

import android.widget.CompoundButton;

import com.zalsabex.bars.beetalkapi.BarAPI;
import com.veltenex.ui.control.MessageBox;

class BTBarHiddenFunctionView$EnableBarChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final BTBarHiddenFunctionView hiddenFunctionView;

  BTBarHiddenFunctionView$EnableBarChangeListener(BTBarHiddenFunctionView view)
  {
    this.hiddenFunctionView = view;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    BarAPI.setBarEnabledForDebug(isChecked);
    button.setChecked(isChecked);
    // The stored value is read back by the console constructor, and the message asks for a restart
    // before the change is tested.
    MessageBox.show(this.hiddenFunctionView.getContext(), "Please restart app to test");
  }
}
