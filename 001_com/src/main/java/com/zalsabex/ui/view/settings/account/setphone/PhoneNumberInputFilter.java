/*
 * Lets only digits into the number field, so pasting +1 (555) 0100 inserts 15550100. While the
 * PhoneFormatWatcher applies its own formatting, the filter returns null, which keeps the
 * separators it inserts as they are.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.text.InputFilter;
import android.text.Spanned;

final class PhoneNumberInputFilter
  implements InputFilter
{
  final BTSetPhoneNumberView view;

  PhoneNumberInputFilter(BTSetPhoneNumberView setPhoneView)
  {
    this.view = setPhoneView;
  }

  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    if (this.view.countryFilter.isFormatting())
      return null;
    StringBuilder builder = new StringBuilder();
    for (int i = start; i < end; i++)
    {
      if (Character.isDigit(source.charAt(i)))
      {
        builder.append(source.charAt(i));
      }
    }
    return builder.toString();
  }
}
