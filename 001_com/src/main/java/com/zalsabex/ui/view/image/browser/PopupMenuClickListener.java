/*
 * Adapter that unboxes the Integer given with each menu item and passes it as a command id to
 * onPopupMenuItemClicked.
 */
package com.zalsabex.ui.view.image.browser;

import com.veltenex.ui.control.MenuItemListener;

final class PopupMenuClickListener implements MenuItemListener
{
    final BBImageBrowserView browserView;

    PopupMenuClickListener(BBImageBrowserView imageBrowserView)
    {
        browserView = imageBrowserView;
    }

    @Override
    public final void onMenuItemClick(Object object)
    {
        int i = ((Integer) object).intValue();
        browserView.onPopupMenuItemClicked(i);
    }
}
