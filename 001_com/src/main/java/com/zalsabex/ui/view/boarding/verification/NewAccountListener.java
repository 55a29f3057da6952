/*
 * Reacts to on_account_delete while a verify view is shown: it hides the op, cancels the pending
 * timeout, logs out, and finishes with RESULT_CANCELED and a _new_account flag.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class NewAccountListener extends MainThreadSubscriber
{
  final BTRegistrationVerifyBaseView view;

  NewAccountListener(BTRegistrationVerifyBaseView verifyView)
  {
    this.view = verifyView;
  }

  public final void onEvent(BusEvent busEvent)
  {
    // A null event is ignored; any non-null event finishes the screen, whatever it contains.
    if (busEvent != null) {

        this.view._hideOp();
	this.view.cancelVerifyRequest();
    	FacebookManager.getInstance().logout();
	Intent intent = new Intent();    
    	intent.putExtra("_new_account", true);
    	this.view.getActivity().setResult(Activity.RESULT_CANCELED, intent);
    	this.view.finishActivity();
    }
  }
}
