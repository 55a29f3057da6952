/*
 * Checks the bar name typed on the create screen. When the name passes, it hides the keyboard and
 * sends a create-bar application request, then hands that request's id to the view's subscriber so
 * the reply can reach it.
 */
package com.zalsabex.bars.ui.create;

import android.view.View;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.network.ApplyCreateBarRequest;
import com.veltenex.hud.toast.HudToast;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.util.StringUtils;

class BTBarCreateActivity$BTBarCreateView$SubmitClickListener
  implements View.OnClickListener
{
  final BTBarCreateActivity$BTBarCreateView view;
  final EditText nameEditText;

  BTBarCreateActivity$BTBarCreateView$SubmitClickListener(BTBarCreateActivity$BTBarCreateView view, EditText nameEditText)
  {
    this.view = view;
    this.nameEditText = nameEditText;
  }
  
  @Override
  public void onClick(View clickedView)
  {
    String name = this.nameEditText.getText().toString();
    int length = StringUtils.getLength(name);
    // a bar name must be 2 to 20 characters long
    if ((length > 20) || (length < 2))
    {
      HudToast.show(R.string.bt_bar_invalid_bar_name);
      return;
    }
    // Both bounds are inclusive: lengths 2 and 20 pass, while lengths 1 or 21 stop at the toast
    // above.
    KeyboardHelper.hide(this.view.getRootView());
    ApplyCreateBarRequest request = new ApplyCreateBarRequest(name);
    request.start();
    // The subscriber was built with FIRE_FOR_ONE_REQUEST_ID, and this request's id is what links
    // the response to it.
    this.view.onApplyCreateBar.addRequestId(request.getId());
  }
}
