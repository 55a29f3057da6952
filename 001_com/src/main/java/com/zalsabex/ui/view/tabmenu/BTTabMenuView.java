/*
 * Draws the bottom tab strip with one equal-width, 50dp item per TabMenuManager key. Each item is
 * tagged with its key, so findViewWithTag maps tab positions back to views. The constructor
 * registers listeners for chat, contact, buzz, notification and account events, and onDestroy
 * removes each one again, so the two lists must be changed together. onTabSelected moves the
 * selected state and runs per-tab side effects; onShowView recomputes every badge.
 */
package com.zalsabex.ui.view.tabmenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.media.UnreadManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.core.event.ChatUiEvents;
import com.veltenex.ui.base.BBBaseView;

public class BTTabMenuView extends BBBaseView {
  private Listener userStatusListener = new TabMenuResetListener(this);
  private Listener connectionListener = new TabMenuRefreshListener(this);
  private Listener friendListener = new StarTabEnabledListener(this);
  private MainThreadSubscriber messageListener = new TabMenuChangeListener(this);
  private MainThreadSubscriber userAcceptListener = new ContactsTabChangeListener(this);
  private Subscriber buzzCommentsListener = new BuzzTabChangeListener(this);
  private EventSubscriber notificationCallback = new HiveTabChangeListener(this);
  private View.OnClickListener tabClickListener = new TabItemClickListener();
  TabMenuManager tabItems = new TabMenuManager();

  public BTTabMenuView(Context context) {
    super(context);
    // The iteration order of getItemKeys sets the left-to-right order of the items.
    for (Integer integer : tabItems.getItemKeys()) {
      int i = integer;
      TabMenuItemView tabMenuItemView = tabItems.getItem(i);
      View itemView = LayoutInflater.from(context).inflate(
              R.layout.bt_tabmenu_item, null);
      TextView textView = (TextView) itemView
              .findViewById(R.id.menuitem_title);
      DisplayUtil.getInstance();
      // Screens at 240 dpi or lower get 9sp titles; denser screens get 12sp.
      if (DisplayUtil.getDensityDpi() <= 240) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9F);
      } else {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
      }
      // The tag is the tab position, the same value onTabSelected and updateItemViews look up with
      // findViewWithTag.
      itemView.setTag(Integer.valueOf(i));
      itemView.setOnClickListener(tabClickListener);
      tabMenuItemView.bindView(itemView);
      DisplayUtil.getInstance();
      // Width 0 with weight 1 splits the strip evenly; with six items, for example, each gets a
      // sixth of the width.
      addView(itemView, new LinearLayout.LayoutParams(0,
              DisplayUtil.dpToPx(50), 1.0F));
    }

    // Some listeners serve several topics: messageListener alone is registered for six.
    // "buzz_comments_read" and "on_buzz_recent_item_arrival" each get two listeners, and
    // connectionListener is added to two event sources.
    EventBus2.getInstance().subscribe("chat_arrived", messageListener);
    ChatUiEvents.getInstance().getUnreadChanged().addListener(connectionListener);
    EventBus2.getInstance().subscribe("grp_msg_arrival", messageListener);
    EventBus2.getInstance().subscribe("remote_user_accept", userAcceptListener);
    EventBus2.getInstance().subscribe("remote_invitation_received",
            messageListener);
    EventBus2.getInstance()
            .subscribe("nonbody_chat_arrived", messageListener);
    EventBus2.getInstance().subscribe("buzz_comments_read",
            buzzCommentsListener);
    EventBus2.getInstance().subscribe("buzz_comments_read", messageListener);
    EventBus2.getInstance().subscribe("on_buzz_recent_item_arrival",
            buzzCommentsListener);
    EventBus2.getInstance().subscribe("on_buzz_recent_item_arrival",
            messageListener);
    BarAPI.addNotificationCallback(notificationCallback);
    BuzzEvents.getInstance().getClubNotification().addListener(connectionListener);
    AuthEvents.getInstance().getStarVersionUpdate().addListener(friendListener);
    AuthEvents.getInstance().getLocaleChanged().addListener(userStatusListener);
  }

  public void onDestroy() {
    super.onDestroy();
    EventBus2.getInstance().unsubscribe("chat_arrived", messageListener);
    ChatUiEvents.getInstance().getUnreadChanged().removeListener(connectionListener);
    EventBus2.getInstance().unsubscribe("grp_msg_arrival", messageListener);
    EventBus2.getInstance()
            .unsubscribe("remote_user_accept", userAcceptListener);
    EventBus2.getInstance().unsubscribe("remote_invitation_received",
            messageListener);
    EventBus2.getInstance().unsubscribe("nonbody_chat_arrived",
            messageListener);
    EventBus2.getInstance().unsubscribe("buzz_comments_read",
            buzzCommentsListener);
    EventBus2.getInstance().unsubscribe("buzz_comments_read", messageListener);
    EventBus2.getInstance().unsubscribe("on_buzz_recent_item_arrival",
            buzzCommentsListener);
    EventBus2.getInstance().unsubscribe("on_buzz_recent_item_arrival",
            messageListener);
    BarAPI.removeNotificationCallback(notificationCallback);
    BuzzEvents.getInstance().getClubNotification().removeListener(connectionListener);
    AuthEvents.getInstance().getStarVersionUpdate().removeListener(friendListener);
    AuthEvents.getInstance().getLocaleChanged().removeListener(userStatusListener);
  }

  /**
   * Badges are recomputed in TabMenuManager before the item views are refreshed from them.
   */
  public void onShowView() {
    super.onShowView();
    tabItems.updateAllBadges();
    updateItemViews();
  }

  /**
   * i is the new tab. j is the previous one, or -1 on the first selection or when the selected tab
   * is tapped again.
   */
  public final void onTabSelected(int i, int j) {
    if (j != -1) {
      // j must be a key with an item view, since the result is used without a null check.
      findViewWithTag(Integer.valueOf(j)).setSelected(false);
    }
    View view = findViewWithTag(Integer.valueOf(i));
    view.setSelected(true);
    // Tab 3 fires a fresh-buzz request at once and posts TabClickRunnable 400 ms later with the
    // previous position. Every other tab clears both BTBuzzView.loadedFlags entries.
    if (i == 3) {
      BuzzEvents.getInstance().getRequestFreshBuzz().fire(null);
      MainThread
              .getInstance()
              .postDelayed(
                      new TabClickRunnable(this, j),
                      400);
    } else {
      BTBuzzView.loadedFlags[0] = false;
      BTBuzzView.loadedFlags[1] = false;
    }
    // Requested only when j is -1, that is on a repeat tap on tab 2 or when tab 2 is the first tab
    // selected.
    if (j == -1 && i == 2) {
      BuzzEvents.getInstance().getTopContactList().fire(null);
    }
    if (i == 2) {
      // The contacts dot shows when either the buddy-recommend or the "CLUB_ACTIVITY" unread count
      // is above zero; counts of 0 and 3, for example, give true.
      boolean flag = UnreadManager.getInstance().getCountByPrefix(
              UnreadManager.buddyRecommendKey) > 0
              || UnreadManager.getInstance()
              .getCountByPrefix("CLUB_ACTIVITY") > 0;
      tabItems.setDotVisible(2, flag);
      tabItems.getItem(2).updateBadges(view);
    }
    // Clears once: on a selection of tab 5 after the profile is complete, the stored flag (default
    // true) becomes false and the dot is hidden, so later selections skip this block.
    if (i == 5
            && UserInfoManager.getInstance().isFullyProfiled(
            MyUserInfoManager.getInstance().getUserId())
            && NotificationPrefs.getInstance()._getBoolean("google",
            true)) {
      NotificationPrefs.getInstance()._setBoolean("google", false);
      tabItems.setDotVisible(5, false);
      tabItems.getItem(5).updateBadges(view);
    }
  }

  public final void updateItemViews() {
    for (Integer integer : tabItems.getItemKeys()) {
      int i = integer;
      tabItems.getItem(i).updateBadges(findViewWithTag(Integer.valueOf(i)));
    }
  }
}
