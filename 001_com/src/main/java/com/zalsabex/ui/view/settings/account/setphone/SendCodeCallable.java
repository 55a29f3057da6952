/*
 * Runs off the UI thread to validate the entered number, trying both the prefixed and the bare
 * form against the view's region. A local check with PhoneUtil.firstValidNumber comes first, and
 * validateRemote is tried only when that returns null. An IOException from the remote check faults
 * the task, which SendCodeResultCallback treats as an invalid number.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.veltenex.util.PhoneUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class SendCodeCallable
  implements Callable<JSONObject>
{
  final SendCodeClickListener sendListener;
  final String fullNumber;
  final String rawNumber;

  SendCodeCallable(SendCodeClickListener clickListener, String fullNumber, String rawNumber)
  {
    this.sendListener = clickListener;
    this.fullNumber = fullNumber;
    this.rawNumber = rawNumber;
  }

  @Override
  public final JSONObject call()
    throws IOException
  {
    ArrayList<String> numbers = new ArrayList<>(2);
    numbers.add(this.fullNumber);
    numbers.add(this.rawNumber);
    JSONObject result = PhoneUtil.firstValidNumber(numbers, this.sendListener.view.regionCode);
    if (result == null)
      result = PhoneUtil.validateRemote(numbers, this.sendListener.view.regionCode);
    return result;
  }
}
