/*
 * Builds the sticker picker screen. On init it passes its three package-visible lists to
 * StickerCatalog.checkInStickers and shows a loading indicator. When "CLUB_LOAD_CHECK_IN_STICKER"
 * arrives on the UI bus, StickerLoadListener hides the indicator and installs a StickerTabAdapter,
 * which reads these lists by tab position. The subscription is made in onInstallBBNotification and
 * removed in onFreeBBNotification, so the event only reaches the view between those two calls.
 */
package com.zalsabex.ui.view.sticker;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.StickerCatalog;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.uikit.tab.GTabView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists check-in stickers as tabs, one per group, each with a three-column grid. The three lists
 * are filled by StickerCatalog and read by index, so they must stay aligned.
 */
public class BTStickerSelectionView extends BBBaseCloseActionView {

  GTabView tabView;
  /**
   * Made once per view, so subscribe and unsubscribe get the same instance.
   */
  private MainThreadSubscriber stickerLoadListener = new StickerLoadListener(this);
  List<String> groupIconUrls = new ArrayList();
  List<String> groupNames = new ArrayList();
  ArrayList<ArrayList<String>> stickerNamesByGroup = new ArrayList();

  public BTStickerSelectionView(Context context) {
      super(context);
  }

  public void onViewInit() {
    super.onViewInit();
    StickerCatalog.getInstance().checkInStickers(groupIconUrls, groupNames, stickerNamesByGroup);
    m_actionBar.setTitle(ResourceHelper.getString(R.string.label_title_stickers));
    tabView = (GTabView)findViewById(R.id.tab_view);
    _displayOp(ResourceHelper.getString(R.string.loading), false);
  }

  @Override
  protected int _getContentViewId() {
    return R.layout.bt_sticker_selection_view;
  }

  @Override
  public void onInstallBBNotification() {
    super.onInstallBBNotification();
    EventBus2.subscribe("CLUB_LOAD_CHECK_IN_STICKER", stickerLoadListener, BusType.UI_BUS);
  }

  @Override
  public void onFreeBBNotification() {
    EventBus2.unsubscribe("CLUB_LOAD_CHECK_IN_STICKER", stickerLoadListener, BusType.UI_BUS);
    super.onFreeBBNotification();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
