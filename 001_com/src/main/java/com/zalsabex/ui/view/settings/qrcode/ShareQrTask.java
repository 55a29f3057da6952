/*
 * A cancelable job that shares the QR code by passing the view's imageId and the activity to
 * FacebookContactHelper. It reads activity.qrView, which onDestroy sets to null.
 */
package com.zalsabex.ui.view.settings.qrcode;

import com.zalsabex.fbshare.FacebookContactHelper;
import com.veltenex.util.CancelableRunnable;

final class ShareQrTask extends CancelableRunnable
{

    final BTSettingQRActivity activity;

    ShareQrTask(BTSettingQRActivity settingQRActivity)
    {
        super();
        activity = settingQRActivity;
    }

    @Override
    protected final void start()
    {
        FacebookContactHelper.shareQrCode(activity.qrView.getImageId(), activity);
    }
}
