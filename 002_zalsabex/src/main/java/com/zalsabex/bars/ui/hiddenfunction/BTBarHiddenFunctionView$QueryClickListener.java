/*
 * Runs the SQL text typed into the console's query field through DatabaseManager.rawQuery and
 * shows the string it returns in a message box.
 */
package com.zalsabex.bars.ui.hiddenfunction;

import android.view.View;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.ui.control.MessageBox;

import java.sql.SQLException;

class BTBarHiddenFunctionView$QueryClickListener
  implements View.OnClickListener
{
  final BTBarHiddenFunctionView hiddenFunctionView;

  BTBarHiddenFunctionView$QueryClickListener(BTBarHiddenFunctionView view)
  {
    this.hiddenFunctionView = view;
  }
  
  @Override
  public void onClick(View view)
  {
    String sql = ((EditText)this.hiddenFunctionView.findViewById(R.id.bar_sql)).getText().toString();
    // Empty text does nothing, and an SQLException shows its message as a toast in place of a
    // result.
    if (!sql.isEmpty()) {
      try
      {
        String result = DatabaseManager.getInstance().rawQuery(sql);
        MessageBox.show(this.hiddenFunctionView.getContext(), result);
      }
      catch (SQLException e)
      {
        HudToast.show(e.getMessage());
      }
    }
  }
}
