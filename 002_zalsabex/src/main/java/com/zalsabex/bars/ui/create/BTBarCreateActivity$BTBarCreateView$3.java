package com.zalsabex.bars.ui.create;

import com.zalsabex.bars.R;
import com.veltenex.ui.control.KeyboardHelper;

/**
 * Delayed task that opens the keyboard on the bar name field.
 */
class BTBarCreateActivity$BTBarCreateView$3
  implements Runnable
{
  final BTBarCreateActivity$BTBarCreateView this$0;

  BTBarCreateActivity$BTBarCreateView$3(BTBarCreateActivity$BTBarCreateView view)
  {
    this.this$0 = view;
  }
  
  @Override
  public void run()
  {
    KeyboardHelper.show(this.this$0.findViewById(R.id.bar_create_name));
  }
}
