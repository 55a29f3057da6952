/*
 * Option screen that shows the fb_login button. A click opens BTAccountVerificationActivity for
 * the stored account, and retry is turned off.
 */
package com.zalsabex.ui.view.boarding.verification;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ViewHelper;

public class BTAccountVerificationOptionView extends BTRegistrationVerifyBaseView
{

    /**
     * Read by FacebookLoginClickListener; it is null if the fb_acct extra was absent.
     */
    String facebookAccount;

    public BTAccountVerificationOptionView(Context context, String fbAccount)
    {
        super(context);
	facebookAccount = fbAccount;
    }

    @Override
    protected int _getContentViewId() 
    {
        return R.layout.bt_registration_verify_option;
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();

    	ViewHelper.setVisibility(this, R.id.fb_login, View.VISIBLE);
    	ViewHelper.setOnClick(this, R.id.fb_login, new FacebookLoginClickListener(this));
    }


    @Override
    protected final boolean shouldRetry()
    {
	// Returning false means a No answer on the clear-data popup does not restart the verify
	// request.
	return false;
    }
}
