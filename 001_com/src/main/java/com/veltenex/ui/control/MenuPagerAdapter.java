/*
 * Pages the chat menu panel's items into grids of four cells per page. Each call to
 * instantiateItem builds a new grid menu from items position*4 up to the next multiple of four,
 * wires it to the panel's click proxy and adds it to the container. destroyItem removes that view
 * again.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltenex.chat3.DisplayUtil;

final class MenuPagerAdapter extends PagerAdapter {
    final BBChatMenuPanel panel;

    MenuPagerAdapter(BBChatMenuPanel chatMenuPanel) {
        this.panel = chatMenuPanel;
    }

    public final Object instantiateItem(ViewGroup container, int position) {
        Context context = this.panel.getContext();
        BBGridMenu menutable = new BBGridMenu(context);
        menutable.setRowCellCount(4);
        DisplayUtil.getInstance();
        int height = DisplayUtil.dpToPx(70);
        LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        menuParams.gravity = Gravity.CENTER;
        menutable.setLayoutParams(menuParams);
        menutable.setGravity(Gravity.CENTER_VERTICAL);
        // Example: with 10 items, page 2 gives start 8 and end 12, which is clamped to 10, so the
        // last page holds two items.
        int end = (position + 1) * 4;
        if (end > this.panel.menuItems.size())
            end = this.panel.menuItems.size();

        for (int i = position * 4; i < end; i++) {
            menutable.addItem(this.panel.menuItems.get(i));
        }
        menutable.setClickProxy(this.panel.clickProxy);
        menutable.populate();
        container.addView(menutable);
        return menutable;
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    public final int getCount() {
        // Computes the ceiling of size divided by four: 8 items give 2 pages, 9 give 3, and an
        // empty list gives 0 pages.
        int menuSize = this.panel.menuItems.size() / 4;
        int muliPageSize = this.panel.menuItems.size() % 4 == 0 ? 0 : 1;
        return menuSize + muliPageSize;
    }

    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
