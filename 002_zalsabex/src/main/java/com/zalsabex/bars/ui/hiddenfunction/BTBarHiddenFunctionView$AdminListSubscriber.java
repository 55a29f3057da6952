/*
 * Turns the admin-list event for the console into a message box. It calls the view's _hideOp
 * first, even when the event is null, and then sorts the members by role into an owner string and
 * an admin string of user ids.
 */
package com.zalsabex.bars.ui.hiddenfunction;

import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.ui.control.MessageBox;

import java.util.Iterator;
import java.util.List;

class BTBarHiddenFunctionView$AdminListSubscriber
  extends EventSubscriber
{
  final BTBarHiddenFunctionView hiddenFunctionView;

  BTBarHiddenFunctionView$AdminListSubscriber(BTBarHiddenFunctionView view)
  {
    this.hiddenFunctionView = view;
  }
  
  public void onEvent(BusEvent event)
  {
    this.hiddenFunctionView._hideOp();
    if (event != null)
    {
      // event.data is cast to a List of MemberInfo, and members whose role is neither 1 nor 2 are
      // skipped.
      List members = (List)event.data;
      String admins = "";
      String owners = "";
      Iterator iterator = members.iterator();
      while (iterator.hasNext())
      {
        MemberInfo member = (MemberInfo)iterator.next();
        // role 1 marks the owner, role 2 an admin
        if (member.role.intValue() == 1)
        {
          owners = owners + member.userid + ", ";
        }
        else if (member.role.intValue() == 2)
        {
          // Admin ids get a separator only between entries, so ids 7 and 9 give "7, 9", whereas
          // each owner id is followed by ", ", so owner 5 gives "5, ".
          String prefix = admins;
          if (admins.length() > 0) {
            prefix = admins + ", ";
          }
          admins = prefix + member.userid;
        }
      }
      MessageBox.show(this.hiddenFunctionView.getActivity(), "Owner=" + owners + ", Admins=" + admins);
    }
  }
}
