package com.zalsabex.ui.view.tabmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.media.UnreadManager;

/**
 * One item of the bottom tab menu: its icon, its title and the unread badge or dot shown on it.
 * The badge counts the unread entries under the item's unread prefixes.
 */
final class TabMenuItemView {

    final int iconRes;
    final int titleRes;
    private final String[] unreadPrefixes;
    private int badgeCount;
    private boolean dotVisible;

    TabMenuItemView(int iconRes, int titleRes, String... unreadPrefixes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.unreadPrefixes = unreadPrefixes;
    }

    final void bindView(View itemView) {
        ((ImageView) itemView.findViewById(R.id.menuitem_img)).setImageResource(iconRes);
        ((TextView) itemView.findViewById(R.id.menuitem_title)).setText(titleRes);
        updateBadges(itemView);
    }

    final void setDotVisible(boolean visible) {
        dotVisible = visible;
    }

    /**
     * Recounts the unread entries of this item.
     */
    final void updateCount() {
        int count = 0;
        for (String prefix : unreadPrefixes) {
            count += UnreadManager.getInstance().getCountByPrefix(prefix);
        }
        badgeCount = count;
    }

    /**
     * Shows the count on the badge, or the dot when there is no count but the dot is on.
     */
    final void updateBadges(View itemView) {
        if (itemView == null) {
            return;
        }
        TextView badge = (TextView) itemView.findViewById(R.id.menuitem_badge);
        View dot = itemView.findViewById(R.id.menuitem_dot);
        if (badgeCount > 0) {
            badge.setText(badgeCount > 99 ? "99+" : String.valueOf(badgeCount));
            badge.setVisibility(View.VISIBLE);
            dot.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.GONE);
            dot.setVisibility(dotVisible ? View.VISIBLE : View.GONE);
        }
    }
}
