/*
 * Handles the validation result on the UI thread, hiding the overlay first. A valid number that
 * equals the current account raises a same-number alert. Any other valid number is stored as
 * e164Number and shown in its international form for confirmation. A faulted task or an invalid
 * result shows an invalid-number toast and opens the keyboard again.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import bolts.Task;
import bolts.Continuation;

import com.zalsabex.app.mm.R;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.ResourceHelper;

import org.json.JSONObject;

final class SendCodeResultCallback
  implements Continuation
{
  final SendCodeClickListener sendListener;

  SendCodeResultCallback(SendCodeClickListener clickListener)
  {
    this.sendListener = clickListener;
  }

  @Override
  public final Object then(Task task)
  {
    try
    {
      this.sendListener.view._hideOp();
      if (!task.isFaulted())
      {
        JSONObject result = (JSONObject) task.getResult();
        if (result.getBoolean("isValid"))
        {
          String e164 = result.getString("e164");
          String currentNumber = MyUserInfoManager.getInstance().getAccount();
          if (e164.equals(currentNumber))
          {
            new ConfirmPopup(this.sendListener.view.getActivity(), ResourceHelper.getString(R.string.hud_bind_same_number_alert), R.string.bt_ok).showAtCenter(this.sendListener.view);
            return null;
          }
          this.sendListener.view.e164Number = e164;
          String itn = result.getString("itn");
          this.sendListener.view.showConfirmNumberPopup(itn);
          return null;
        }
      }
      ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.hud_phone_number_invalid));
      InputMethodUtil.showSoftInput(this.sendListener.view.phoneNumberField);
      return null;
    }
    catch (Throwable thrown)
    {
      // A JSON error, such as a missing key, is rethrown out of then unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // rethrows checked JSON exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The unchecked cast is erased at run time, and T is inferred as RuntimeException at the call
    // site, so a checked exception passes through without a throws clause.
    throw (T) thrown;
  }
}
