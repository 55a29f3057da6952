/*
 * Dispatches QR menu choices on the Integer tag set in QrMenuAction. Tag 1 saves the bitmap shown
 * in qrImage to the gallery through DiskCache. Tag 2 starts a SessionManager login from the
 * hosting activity, passing true and its cancelTask, a ShareQrTask. Any other tag does nothing.
 */
package com.zalsabex.ui.view.settings.qrcode;

import android.graphics.drawable.BitmapDrawable;

import com.zalsabex.facebook.SessionManager;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.ui.control.MenuItemListener;

final class QrMenuClickListener
    implements MenuItemListener
{

    final BTSettingQRView view;

    QrMenuClickListener(BTSettingQRView settingQRView)
    {
        super();
        view = settingQRView;
    }

    @Override
    public final void onMenuItemClick(Object obj)
    {
        int i = ((Integer)obj).intValue();
        switch(i)
        {
        case 2:
            // The view's activity must be a BTSettingQRActivity, or this cast throws.
            BTSettingQRActivity activity = (BTSettingQRActivity)view.getActivity();
            SessionManager.getInstance().login(activity, true, activity.cancelTask);
            return;

        case 1:
            DiskCache.getInstance();
            DiskCache.saveToGallery(((BitmapDrawable)view.qrImage.getDrawable()).getBitmap());
            break;

        default:
            break;
        }
    }
}
