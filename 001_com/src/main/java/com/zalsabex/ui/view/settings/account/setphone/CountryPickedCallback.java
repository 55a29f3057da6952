package com.zalsabex.ui.view.settings.account.setphone;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.ui.view.boarding.country.BTRegistrationAreaCodeActivity;
import com.veltenex.ui.base.ActivityResultCallback;

/**
 * Takes the country picker's choice into the set-number step, as the registration's first step
 * takes it.
 */
final class CountryPickedCallback implements ActivityResultCallback {

    final BTSetPhoneNumberView view;

    CountryPickedCallback(BTSetPhoneNumberView view) {
        this.view = view;
    }

    @Override
    public final void run(int code, Object obj) {
        if (code == Activity.RESULT_OK) {
            Intent intent = (Intent) obj;
            int prefix = intent.getIntExtra(BTRegistrationAreaCodeActivity.EXTRA_DIAL_PREFIX, 0);
            // a missing dial prefix leaves the country as it is
            if (prefix != 0) {
                view.countryPicked = true;
                view.setCountry(intent.getStringExtra(BTRegistrationAreaCodeActivity.EXTRA_COUNTRY_NAME), prefix,
                        intent.getStringExtra(BTRegistrationAreaCodeActivity.EXTRA_COUNTRY_CODE));
            }
        }
    }
}
