/*
 * Opens the country picker for a result under BTRegistrationAreaCodeActivity.REQUEST_CODE.
 * BTSetPhoneNumberView registers CountryPickedCallback under that same code in onViewInit, so the
 * pick is routed back to that view.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;

final class CountryPickerClickListener
  implements View.OnClickListener
{
  final BTSetPhoneNumberView view;

  CountryPickerClickListener(BTSetPhoneNumberView setPhoneView)
  {
    this.view = setPhoneView;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(this.view.getActivity(), BTRegistrationAreaCodeActivity.class);
    this.view.getActivity().startActivityForResult(intent, BTRegistrationAreaCodeActivity.REQUEST_CODE);
  }
}
