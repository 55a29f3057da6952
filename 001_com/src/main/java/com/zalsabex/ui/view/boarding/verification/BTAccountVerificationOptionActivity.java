package com.zalsabex.ui.view.boarding.verification;

import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTAccountVerificationOptionActivity extends BBBaseActionActivity {
    @Override
    protected boolean _isValidRequest() {
        return true;
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);

        // The gg_acct value is read but not kept.
        String fbAccount = getIntent().getStringExtra("fb_acct");
	getIntent().getStringExtra("gg_acct"); 
        this.setContentView(new BTAccountVerificationOptionView(this, fbAccount));
    }
    
    @Override
    protected void onActivityResult(int v, int resultCode, Intent data) 
    {
        super.onActivityResult(v, resultCode, data);

        // Only success on request 1075 finishes with OK. Other results finish with CANCELED unless
        // home_cancel was set; a null data intent counts as not set.
        if (v == 1075 && resultCode == RESULT_OK) {
             
             setResult(RESULT_OK, new Intent());
             finish();
        } else {
             if(data == null || !data.getBooleanExtra("home_cancel", false))
             {
                  // return CANCELLED
                  setResult(RESULT_CANCELED, data);
                  finish();
             }
        }
    }
}
