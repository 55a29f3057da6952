/*
 * Handles the result of the area-code picker for the registration screen: on RESULT_OK it reads
 * the country name, dial prefix and region code from the returned Intent and passes them to the
 * first step view.
 */
package com.zalsabex.ui.view.boarding;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.veltenex.ui.base.ActivityResultCallback;

final class AreaCodeResultCallback implements ActivityResultCallback {
    final BTRegistrationActivity activity;

    AreaCodeResultCallback(BTRegistrationActivity v) {
        activity = v;
    }

    @Override
    public final void run(int code, Object obj)
    {
        if(code == Activity.RESULT_OK)
        {
            Intent intent = (Intent)obj;
            String s = intent.getStringExtra(BTRegistrationAreaCodeActivity.EXTRA_COUNTRY_NAME);
            int i = intent.getIntExtra(BTRegistrationAreaCodeActivity.EXTRA_DIAL_PREFIX, 0);
            String s1 = intent.getStringExtra(BTRegistrationAreaCodeActivity.EXTRA_COUNTRY_CODE);
            // A dial prefix of 0 is the default for a missing extra, so the view is left unchanged
            // in that case.
            if(i != 0)
                activity.firstStepView.setCountryInfo(s, i, s1);
        }
    }
}
