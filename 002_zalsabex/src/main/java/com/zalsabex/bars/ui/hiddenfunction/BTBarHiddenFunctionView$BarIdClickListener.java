/*
 * Shared click handler for the console buttons that act on a bar id. It reads and parses the id
 * field, then branches on the clicked button's id to fetch bar info, fetch the admin list, or open
 * the bar's profile or threads screen. The admin-list reply is shown later by the view's
 * AdminListSubscriber.
 */
package com.zalsabex.bars.ui.hiddenfunction;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.network.GetAdminListRequest;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.ui.profile.BTBarProfileActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.util.Logger;
import com.veltenex.util.ViewHelper;

class BTBarHiddenFunctionView$BarIdClickListener
  implements View.OnClickListener
{
  final BTBarHiddenFunctionView hiddenFunctionView;

  BTBarHiddenFunctionView$BarIdClickListener(BTBarHiddenFunctionView view)
  {
    this.hiddenFunctionView = view;
  }
  
  @Override
  public void onClick(View view)
  {
    EditText barIdEditText = ViewHelper.findView(this.hiddenFunctionView.getView(), R.id.get_bar_bar_id);
    // Empty input is caught before parsing and shows the same toast as unparsable text.
    if (TextUtils.isEmpty(barIdEditText.getText()))
    {
      HudToast.show("Please input bar id");
      return;
    }
    // Text that is not an integer is reported and stops here.
    int barId;
    try
    {
      barId = Integer.valueOf(barIdEditText.getText().toString()).intValue();
    }
    catch (NumberFormatException e)
    {
      HudToast.show("Please input bar id");
      return;
    }
    // One listener instance is bound to all four buttons, so the clicked view's id is what selects
    // the action; any other id is only logged.
    int viewId = view.getId();
    if (viewId == R.id.bar_hidden_get_info_button)
    {
      new GetBarInfoRequest(barId).start();
    }
    else if (viewId == R.id.bar_hidden_get_admin_button)
    {
      new GetAdminListRequest(barId).start();
      // _displayOp is called here and pairs with the _hideOp that AdminListSubscriber calls when
      // the list arrives.
      this.hiddenFunctionView._displayOp("", false);
    }
    else if (viewId == R.id.bar_hidden_view_profile_button)
    {
      BTBarProfileActivity.navigate(this.hiddenFunctionView.getActivity(), barId);
    }
    else if (viewId == R.id.bar_hidden_view_threads_button)
    {
      BTBarThreadsActivity.navigateToThreadActivity(this.hiddenFunctionView.getActivity(), barId);
    }
    else
    {
      Logger.warn("Unknown viewId=" + viewId, new Object[0]);
    }
  }
}
