/*
 * Hosts the country picker screen: it accepts every launch request and, after the base UI build,
 * uses a new BTRegistrationAreaCodeView as its content.
 */
package com.zalsabex.ui.view.boarding.country;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTRegistrationAreaCodeActivity extends BBBaseActionActivity
{
    /**
     * Shared constants: a request code and three intent extra key names, none of them read by this
     * class.
     */
    public static int REQUEST_CODE = 529;

    public static String EXTRA_COUNTRY_NAME = "country_name";
    public static String EXTRA_DIAL_PREFIX = "dial_prefix";
    public static String EXTRA_COUNTRY_CODE = "country_code";

    @Override
    protected boolean _isValidRequest()
    {
        return true;
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);

        setContentView(new BTRegistrationAreaCodeView(this));
    }
}
