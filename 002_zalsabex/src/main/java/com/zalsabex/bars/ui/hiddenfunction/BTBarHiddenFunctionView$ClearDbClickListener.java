/*
 * Wipes local data from the console: it resets the database through DatabaseManager, clears
 * LocalStorage, then confirms with a toast.
 */
package com.zalsabex.bars.ui.hiddenfunction;

import android.view.View;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.veltenex.manager.hud.HudToast;

class BTBarHiddenFunctionView$ClearDbClickListener
  implements View.OnClickListener
{
  final BTBarHiddenFunctionView hiddenFunctionView;

  BTBarHiddenFunctionView$ClearDbClickListener(BTBarHiddenFunctionView view)
  {
    this.hiddenFunctionView = view;
  }
  
  @Override
  public void onClick(View view)
  {
    // The toast comes after both calls, so it appears only if neither call throws.
    DatabaseManager.getInstance().resetDatabase();
    LocalStorage.getInstance()._clear();
    HudToast.show("Clear DB and Shared preference successfully.");
  }
}
