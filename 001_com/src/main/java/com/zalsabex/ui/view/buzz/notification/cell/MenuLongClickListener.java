/*
 * Long-press handler that shows a fullscreen popup menu with a single delete entry, wired to the
 * cell's shared menu listener.
 */
package com.zalsabex.ui.view.buzz.notification.cell;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.PopupMenu;

final class MenuLongClickListener implements View.OnLongClickListener
{
    final DailyNotificationCell cell;
    
    MenuLongClickListener(DailyNotificationCell _cell)
    {
        cell = _cell;
    }

    @Override
    public final boolean onLongClick(View v)
    {
        PopupMenu menu = new PopupMenu(v.getContext());
        menu.setCallback(cell.menuListener);
        menu.addItem(R.string.label_delete, -999, Integer.valueOf(101));
        menu.buildFullscreenMenu();
        menu.showAtView(v);
        // Returning false reports the long press to the view as not consumed.
        return false;
    }
}
