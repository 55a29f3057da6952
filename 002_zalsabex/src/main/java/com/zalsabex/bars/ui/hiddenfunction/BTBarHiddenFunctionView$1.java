package com.zalsabex.bars.ui.hiddenfunction;

import android.view.View;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.veltenex.manager.hud.HudToast;

/**
 * Wipes the local bar database and the bar local storage together.
 */
class BTBarHiddenFunctionView$1
  implements View.OnClickListener
{
  final BTBarHiddenFunctionView this$0;

  BTBarHiddenFunctionView$1(BTBarHiddenFunctionView view)
  {
    this.this$0 = view;
  }
  
  @Override
  public void onClick(View view)
  {
    DatabaseManager.getInstance().resetDatabase();
    LocalStorage.getInstance()._clear();
    HudToast.show("Clear DB and Shared preference successfully.");
  }
}
