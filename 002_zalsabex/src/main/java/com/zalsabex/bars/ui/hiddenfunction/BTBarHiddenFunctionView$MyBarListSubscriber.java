/*
 * Shows the bar ids from the user's bar list in a message box when the list event arrives, after
 * first calling the console's _hideOp.
 */
package com.zalsabex.bars.ui.hiddenfunction;

import android.util.Pair;

import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.control.MessageBox;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class BTBarHiddenFunctionView$MyBarListSubscriber
  extends EventSubscriber
{
  final BTBarHiddenFunctionView hiddenFunctionView;

  BTBarHiddenFunctionView$MyBarListSubscriber(BTBarHiddenFunctionView view)
  {
    this.hiddenFunctionView = view;
  }
  
  public void onEvent(BusEvent event)
  {
    this.hiddenFunctionView._hideOp();
    if (event != null) {
      try
      {
        // event.data is cast to a Pair whose second element is a List of MemberInfo; a wrong type
        // or a null list throws, the error is only logged, and nothing is shown.
        Pair pair = (Pair)event.data;
        List barIds = new ArrayList();
        Iterator iterator = ((List)pair.second).iterator();
        while (iterator.hasNext()) {
          barIds.add(((MemberInfo)iterator.next()).barid);
        }
        // The ids are printed with List.toString, so bars 3 and 8 appear as "[3, 8]".
        MessageBox.show(this.hiddenFunctionView.getContext(), barIds.toString());
      }
      catch (Exception e)
      {
        Logger.error(e);
      }
    }
  }
}
