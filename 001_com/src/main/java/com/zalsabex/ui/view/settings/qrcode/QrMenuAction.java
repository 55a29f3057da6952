/*
 * An action-bar badge with the menu icon. Tapping it builds a dropdown with two items, save to
 * phone tagged 1 and share tagged 2, and shows it at the tapped view. The chosen tag goes to the
 * QR view's menuListener.
 */
package com.zalsabex.ui.view.settings.qrcode;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.PopupMenu;

final class QrMenuAction extends Badge
{

    final BTSettingQRView view;

    QrMenuAction(BTSettingQRView settingQRView)
    {
        super();
        view = settingQRView;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.icon_menu;
    }

    @Override
    public final void doAction(View view1)
    {
        PopupMenu popupMenu = new PopupMenu(view.getContext());
        popupMenu.addItem(R.string.bt_photos_save_phone, -999, Integer.valueOf(1));
        popupMenu.addItem(R.string.bt_photos_share_facebook, -999, Integer.valueOf(2));
        popupMenu.setCallback(view.menuListener);
        popupMenu.buildDropdownMenu();
        popupMenu.showAtViewByMode(view1);
    }
}
