package com.zalsabex.ui.view.tabmenu;

import com.zalsabex.app.mm.R;
import com.veltenex.media.UnreadManager;

import java.util.Set;
import java.util.TreeMap;

/**
 * The items of the bottom tab menu, keyed by the tab index that BBTabMenu.selectTab builds:
 * 0 look around, 1 chats, 2 contacts, 3 buzz, 4 hive, 5 me.
 */
final class TabMenuManager {

    private final TreeMap<Integer, TabMenuItemView> items = new TreeMap<>();

    TabMenuManager() {
        items.put(0, new TabMenuItemView(R.drawable.home_tab_lookaround, R.string.title_look_around));
        items.put(1, new TabMenuItemView(R.drawable.home_tab_friend, R.string.title_chats,
                UnreadManager.buddyPrefix, UnreadManager.groupPrefix, UnreadManager.nonBuddyMsgPrefix));
        items.put(2, new TabMenuItemView(R.drawable.home_tab_contact, R.string.title_contacts,
                UnreadManager.buddyReqKey));
        items.put(3, new TabMenuItemView(R.drawable.home_tab_social, R.string.title_buzz,
                UnreadManager.newBuzzKey));
        items.put(4, new TabMenuItemView(R.drawable.home_tab_hive, R.string.title_hive,
                UnreadManager.barNotiKey));
        items.put(5, new TabMenuItemView(R.drawable.home_tab_setting, R.string.title_me));
    }

    final Set<Integer> getItemKeys() {
        return items.keySet();
    }

    final TabMenuItemView getItem(int index) {
        return items.get(index);
    }

    final void setDotVisible(int index, boolean visible) {
        items.get(index).setDotVisible(visible);
    }

    final void updateAllBadges() {
        for (TabMenuItemView item : items.values()) {
            item.updateCount();
        }
    }
}
