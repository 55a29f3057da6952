/*
 * Long-press handler that builds a new full-screen popup each time, with forward, post and save
 * entries but no share entry, and routes picks through the view's popupMenuListener.
 */
package com.zalsabex.ui.view.image.browser;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.PopupMenu;

final class ImageLongClickListener implements View.OnLongClickListener
{
    final BBImageBrowserView browserView;

    ImageLongClickListener(BBImageBrowserView imageBrowserView)
    {
        browserView = imageBrowserView;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        PopupMenu popupMenu = new PopupMenu(browserView.getContext());
        popupMenu.setCallback(browserView.popupMenuListener);
        popupMenu.addItem(R.string.bt_forward, -999, Integer.valueOf(0));
        popupMenu.addItem(R.string.label_post_to_buzz, -999, Integer.valueOf(2));
        popupMenu.addItem(R.string.bt_photos_save_phone, -999, Integer.valueOf(1));
        popupMenu.buildFullscreenMenu();
        popupMenu.showAtView(browserView);
        // Returning true consumes the long press, so no tap also fires for it.
        return true;
    }
}
