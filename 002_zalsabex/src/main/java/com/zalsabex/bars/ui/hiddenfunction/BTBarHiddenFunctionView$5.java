package com.zalsabex.bars.ui.hiddenfunction;

import android.view.View;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.ui.control.MessageBox;

import java.sql.SQLException;

/**
 * Runs the typed SQL against the local database and shows the result text.
 */
class BTBarHiddenFunctionView$5
  implements View.OnClickListener
{
  final BTBarHiddenFunctionView this$0;

  BTBarHiddenFunctionView$5(BTBarHiddenFunctionView view)
  {
    this.this$0 = view;
  }
  
  @Override
  public void onClick(View view)
  {
    String sql = ((EditText)this.this$0.findViewById(R.id.bar_sql)).getText().toString();
    // Empty input is ignored; SQL errors are shown as a toast rather than thrown.
    if (!sql.isEmpty()) {
      try
      {
        String result = DatabaseManager.getInstance().rawQuery(sql);
        MessageBox.show(this.this$0.getContext(), result);
      }
      catch (SQLException e)
      {
        HudToast.show(e.getMessage());
      }
    }
  }
}
