/*
 * Facebook variant of the verify view. A click on verify_button starts verification through the
 * hosting BTAccountVerificationActivity. A No answer on the clear-data popup calls shouldRetry,
 * which sends an account delete request and restarts the verify request only if that request is
 * accepted. On failure it logs out and shows a warning popup.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.account.AccountLoginManager;
import com.zalsabex.app.mm.R;
import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BTRegistrationVerifyFacebookView extends BTRegistrationVerifyBaseView
{
    private View.OnClickListener verifyClickListener = new VerifyButtonClickListener(this);

    private String accountName;
    private boolean verifyOnly;

    public BTRegistrationVerifyFacebookView(Context context, boolean verifyOnly, String accountName)
    {
        super(context);
  	this.accountName = accountName;
  	this.verifyOnly = verifyOnly;
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_register_fb_verification;
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();

    	ViewHelper.setOnClick(this, R.id.verify_button, verifyClickListener);
    }

    @Override
    protected final boolean shouldRetry()
    {
	String fbid = FacebookManager.getInstance().getUserId();
	// The boolean from deleteAccount decides the retry: true makes the base class restart the
	// verify request, and false only shows a network toast.
	boolean result = RequestSender.getInstance().deleteAccount(fbid, AccountLoginManager.getInstance().getCurrentAccount());
	if (!result) {
		ToastManager.getInstance().showToastRes(R.string.text_please_check_network_connection);
	}
	return result;
    }

    @Override
    protected final void showVerificationFailed()
    {
	// Callers hide the activity's wait op before calling this, and the session is logged out
	// before the warning appears.
	FacebookManager.getInstance().logout();
	String text = ResourceHelper.getString(R.string.alert_cannot_verify_facebook);

	// Inflated with the activity's inflater; the popup shows this view, and its confirm button
	// only dismisses it.
	ViewGroup view = (ViewGroup) this.getActivity().getLayoutInflater().inflate(R.layout.bt_warning_popup, null, true);
	final PopupController popup = new PopupController(view);
	ViewHelper.setText2(view, R.id.intro_text, text);
  	ViewHelper.setOnClick(view, R.id.confirm_btn, new ConfirmClickListener(this, popup));
	popup.show(this);
    }
}
