/*
 * Opens the QR scanning screen and decides whether it may run. The static launch method sets the
 * referral extra to true, and _isValidRequest accepts any intent carrying that flag before falling
 * back to the base class check. _onUIBuild makes a BTBuddyQRCodeScanView the whole content.
 */
package com.zalsabex.ui.view.buddy.add.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyQRCodeScanActivity extends BBBaseActionActivity {
    protected static String referralExtra = "referral";

    public static void launch(Activity acc) {
        Intent intent = new Intent(acc, BTBuddyQRCodeScanActivity.class);
        intent.putExtra(referralExtra, true);

        acc.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBuddyQRCodeScanView(this));
    }

    @Override
    protected boolean _isValidRequest() {

        if (getIntent().getBooleanExtra(referralExtra, false)) {
            return true;
        } else {
            return super._isValidRequest();
        }
    }
}
