/*
 * Hosts the QR code screen. It sets a BTSettingQRView as its content and forwards activity results
 * to SessionManager. It also holds a ShareQrTask in cancelTask, which QrMenuClickListener hands to
 * the login call when sharing.
 */
package com.zalsabex.ui.view.settings.qrcode;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.facebook.SessionManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.CancelableRunnable;

public class BTSettingQRActivity extends BBBaseActionActivity
{

    BTSettingQRView qrView;
    CancelableRunnable cancelTask;

    public BTSettingQRActivity()
    {
        cancelTask = new ShareQrTask(this);
    }

    @Override
    protected void _onUIBuild(Bundle bundle)
    {
        super._onUIBuild(bundle);
        qrView = new BTSettingQRView(this);
        setContentView(qrView);
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        SessionManager.getInstance();
        SessionManager.onActivityResult2(this, i, j, intent);
    }

    @Override
    protected void onDestroy()
    {
        // qrView is dropped and cancelTask cancelled before the base teardown; ShareQrTask reads
        // qrView when it runs.
        qrView = null;
        cancelTask.cancelRunnable();
        super.onDestroy();
    }
}
