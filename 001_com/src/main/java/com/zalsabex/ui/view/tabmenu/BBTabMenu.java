/*
 * Stacks an action bar, an inflated content area with a status line, and a 50dp tab strip.
 * selectTab builds each tab's view on first use and caches it by position. It then swaps
 * visibility between the old and new view, and the new one configures the shared action bar. The
 * status line reports a connecting state on tabs 0, 1, 3 and 4. Height changes above 100 pixels
 * hide or restore the strip, and repeat taps on tab 1 feed a scroll-to-top task.
 */
package com.zalsabex.ui.view.tabmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buzz.BTBuzzView;
import com.zalsabex.ui.view.contact.BTContactView;
import com.zalsabex.ui.view.hive.BTHiveView;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.zalsabex.ui.view.lookaround.BTLookAroundView;
import com.zalsabex.ui.view.recent.BTRecentChatView;
import com.zalsabex.ui.view.settings.BTSettingMeView;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.loop.MainThread;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.ui.control.BBActionBar;

import java.util.ArrayList;
import java.util.HashMap;

public class BBTabMenu extends LinearLayout {
  private static final int ACTION_BAR_ID = 0x255;
  public static int defaultTabIndex = 0;
  BTHomeTabView currentTabView;
  /**
   * Holds -1 until the first selectTab, which then skips onShowView; BTTabMenuView also treats -1
   * as having no tab to deselect.
   */
  private int currentPosition;
  /**
   * Counts taps on an already-selected tab 1 within the double-tap timeout; TapCountResetTask
   * reads it and clears it.
   */
  int tapCount = 0;
  private ViewGroup tabContainer;
  /**
   * While true, onShowTabMenu delays the action bar refresh by 1000 ms instead of 0.
   */
  private boolean isFirstShow;
  /**
   * Holds tab views by position. A cached view is hidden rather than removed when another tab is
   * chosen, and is reused on return.
   */
  private HashMap<Integer, BTHomeTabView> tabViewCache = new HashMap(4);
  TextView statusView;
  protected BBActionBar actionBar;
  BTTabMenuView tabMenuView;
  public BBTabMenu(Context context) {
    super(context);
    setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    setOrientation(VERTICAL);
    this.actionBar = new BBActionBar(context);
    LayoutParams layout = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layout.weight = 0.0F;
    actionBar.setId(ACTION_BAR_ID);
    addView(actionBar, layout);
    this.tabMenuView = new BTTabMenuView(context);
    DisplayUtil.getInstance();
    layout = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(50));
    layout.weight = 0.0F;
    // Inflating with this as root attaches the layout's views to the menu between the action bar
    // and the tab strip, which is added after them.
    View view = LayoutInflater.from(context).inflate(R.layout.bt_tabmenu_rootview, this);
    tabContainer = (ViewGroup)view.findViewById(R.id.tab_menu_root_content);
    statusView = (android.widget.TextView)view.findViewById(R.id.tab_menu_status_view);
    addView(tabMenuView, layout);
    currentPosition = -1;
    isFirstShow = true;
  }

  /**
   * Shows the connecting banner only on a status tab, and only while the network reports a
   * connection but TcpManager does not. Every other case hides the line and clears any running
   * animation.
   */
  public final void updateStatus() {
    if (canShowStatus() && NetworkUtils.isConnected() && !TcpManager.getInstance().isConnected()) {
      // Slides and fades in only when not already visible, so repeat calls don't
      // restart the animation.
      if (statusView.getVisibility() != View.VISIBLE) {
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(R.string.label_connecting);
        // Slides down from one view height above its place. If the view has no height yet, the
        // distance is 0 and only the fade shows.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -statusView.getHeight(), 0.0F);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(600L);
        statusView.startAnimation(animationSet);
      }
      return;
    } 
    statusView.setVisibility(View.GONE);
    statusView.clearAnimation();
  }

  /**
   * Tabs 0, 1, 3 and 4 allow the status line. Tabs 2 and 5, any other value and -1 before the
   * first selection do not.
   */
  private boolean canShowStatus() {
    return currentPosition == 0 || currentPosition == 4 || currentPosition == 1 || currentPosition == 3;
  }

  public final void hideStatus() {
    statusView.setVisibility(View.GONE);
  }

  /**
   * Shows "connected", waits 2000 ms, then slides the line up and fades it over 600 ms; the
   * listener hides the line when the animation ends.
   */
  public final void showConnectedStatus() {
    if (canShowStatus()) {
      statusView.setVisibility(View.VISIBLE);
      statusView.setText(R.string.label_connected);
      TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -statusView.getHeight());
      AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
      AnimationSet animationSet = new AnimationSet(true);
      animationSet.setInterpolator(new AccelerateInterpolator());
      animationSet.addAnimation(animation);
      animationSet.addAnimation(alphaAnimation);
      animationSet.setDuration(600L);
      animationSet.setStartOffset(2000L);
      animationSet.setAnimationListener(new TabMenuHideAnimationListener(this));
      statusView.startAnimation(animationSet);
    }
  }

  public final void onShowTabMenu() {
    if(tabMenuView != null) {
      tabMenuView.onShowView();
    }

    if (currentTabView != null) {
      currentTabView.onShowView();
    }

    // Posted even with a zero delay, so the subtitle change runs after this call returns.
    MainThread.getInstance().postDelayed(new ActionBarRefreshTask(this), isFirstShow ? 1000 : 0);
  }

  public final void onHideTabMenu() {
    if (currentTabView != null) {
      currentTabView.onHideView();
    }
  }

  public final void selectTab(int i) {
    if (i != currentPosition) {
      tabMenuView.onTabSelected(i, currentPosition);
      BTHomeTabView obj;
      BTHomeTabView btHomeTabView = currentTabView;
      if (tabViewCache.containsKey(Integer.valueOf(i))) {
        obj = currentTabView = tabViewCache.get(Integer.valueOf(i));
        obj.setVisibility(View.VISIBLE);
      } else {
        // Positions 0 to 5 map to fixed views. Any other value builds a settings view, which is
        // still cached under that value.
        switch (i) {
          case 0:
            obj = new BTLookAroundView(getContext(), true);
            break;
          case 1:
            obj = new BTRecentChatView(getContext(), true);
            break;
          case 2:
            obj = new BTContactView(getContext(), false);
            break;
          case 3:
            obj = new BTBuzzView(getContext(), true);
            break;
          case 4:
            obj = new BTHiveView(getContext(), true);
            break;
          case 5:
            obj = new BTSettingMeView(getContext(), false);
            break;
          default:
            obj = new BTSettingMeView(getContext(), false);
            break;
        }
        currentTabView = obj;
        tabContainer.addView(obj);
        tabViewCache.put(Integer.valueOf(i), currentTabView);
      }
      if (btHomeTabView != null) {
        btHomeTabView.setVisibility(View.GONE);
        btHomeTabView.onHideView();
      }
      obj = currentTabView;
      obj.configureActionBar(actionBar);
      // Skipped on the first selection, while the position is still -1; onShowTabMenu also calls
      // onShowView on the current view.
      if (currentPosition != -1) {
        obj.onShowView();
      }
      currentPosition = i;
    } else {
      // A repeat tap on tab 2 or 3 reruns its selection effects with -1 as the previous tab, so
      // nothing is deselected.
      if (i == 3 || i == 2) {
        tabMenuView.onTabSelected(i, -1);
      } else if (i == 1) {
        // Example: two taps on tab 1 within the timeout leave tapCount at 2, so the reset task
        // scrolls the recent chats to the top. The task is posted only on the first tap.
        tapCount = 1 + tapCount;
        if (tapCount == 1) {
          MainThread.getInstance().postDelayed(
          new TapCountResetTask(this), 
          ViewConfiguration.getDoubleTapTimeout());
        }
      }
    }
    updateStatus();
  }

  public int getCurrentPosition() {
    return currentPosition;
  }

  /**
   * Destroys and uncaches every tab view except the current one, so returning to one of those tabs
   * builds a new view.
   */
  public final void clearInactiveTabs() {
    // Keys are gathered first and removed in a second loop, because removing from the map while
    // iterating its key set would throw ConcurrentModificationException.
    ArrayList<Integer> list = new ArrayList<>(4);
    for (Integer integer : tabViewCache.keySet()) {
      if (integer.intValue() != currentPosition) {
        list.add(integer);
      }
    }

    for (Integer integer : list) {
      tabViewCache.get(integer).onDestroy();
      tabViewCache.remove(integer);
    }
  }

  /**
   * Destroys the tab views and the strip, then nulls the action bar and the container. selectTab
   * uses both the strip and the container, so it must not run after this.
   */
  public final void releaseTabs() {
    if (currentTabView != null) {
      currentTabView.onDestroy();
      currentTabView = null;
    }

    for (BTHomeTabView tabView : tabViewCache.values()) {
      tabView.onDestroy();
    }

    tabViewCache.clear();
    if (tabMenuView != null) {
      tabMenuView.onDestroy();
      tabMenuView = null;
    }
    actionBar = null;
    tabContainer = null;
  }

  /**
   * Arguments are new width, new height, old width and old height. Example: a height falling from
   * 1800 to 1000 pixels (a change of 800, above 100) hides the strip, and rising back shows it.
   * Changes of 100 pixels or less are ignored, and so is any change from an old height of 0.
   */
  protected void onSizeChanged(int i, int j, int k, int l) {
    super.onSizeChanged(i, j, k, l);
    if (Math.abs(j - l) > 100 && l > 0) {
      if (j < l) {
        // GONE follows in a post, to avoid relayout during this size pass.
        tabMenuView.setVisibility(View.INVISIBLE);
        post(new HideTabMenuViewTask(this));
        return;
      }
      if (j > l) {
        post(new ShowTabMenuViewTask(this));
      }
    }
  }

  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
  }
}
