/*
 * Looks up locally stored bars by the name typed in the console's search field and lists the id
 * and name of each match, one per line, in a message box.
 */
package com.zalsabex.bars.ui.hiddenfunction;

import android.view.View;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.veltenex.ui.control.MessageBox;

import java.util.List;

class BTBarHiddenFunctionView$SearchByNameClickListener
  implements View.OnClickListener
{
  final BTBarHiddenFunctionView hiddenFunctionView;

  BTBarHiddenFunctionView$SearchByNameClickListener(BTBarHiddenFunctionView view)
  {
    this.hiddenFunctionView = view;
  }
  
  @Override
  public void onClick(View view)
  {
    String name = ((EditText)this.hiddenFunctionView.findViewById(R.id.bar_search_name)).getText().toString();
    if (!name.isEmpty())
    {
      // Matching is left to the DAO's getByName, and when nothing matches the message box opens
      // with empty text.
      List<DBBarInfo> bars = DatabaseManager.getInstance().getBarInfoDao().getByName(name);
      StringBuilder builder = new StringBuilder();
      for (DBBarInfo info : bars)
      {
        // For example, a bar with id 12 and name Cats yields the line "id=12, name=Cats".
        builder.append("id=").append(info.getBarId()).append(", name=").append(info.getName()).append("\n");
      }
      MessageBox.show(this.hiddenFunctionView.getContext(), builder.toString());
    }
  }
}
