package com.zalsabex.bars.ui.create;

import com.zalsabex.bars.R;
import com.veltenex.ui.control.KeyboardHelper;

/**
 * Delayed task that opens the keyboard on the bar name field.
 */
class BTBarCreateActivity$BTBarCreateView$ShowKeyboardTask
  implements Runnable
{
  final BTBarCreateActivity$BTBarCreateView view;

  BTBarCreateActivity$BTBarCreateView$ShowKeyboardTask(BTBarCreateActivity$BTBarCreateView view)
  {
    this.view = view;
  }
  
  @Override
  public void run()
  {
    KeyboardHelper.show(this.view.findViewById(R.id.bar_create_name));
  }
}
