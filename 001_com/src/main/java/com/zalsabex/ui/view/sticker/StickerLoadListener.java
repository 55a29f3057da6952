/*
 * Runs on the main thread when the sticker-load event fires. It hides the loading indicator,
 * builds tabs from the view's group lists and reloads the tab view.
 */
package com.zalsabex.ui.view.sticker;

import com.zalsabex.ui.view.buzz.newbuzz.BuzzTabIndicator;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.ixtefen.android.uikit.tab.TabAdapter;

final class StickerLoadListener extends MainThreadSubscriber {
  final BTStickerSelectionView selectionView;

  StickerLoadListener(BTStickerSelectionView bTStickerSelectionView) {
    super();
    selectionView = bTStickerSelectionView;
  }

  @Override
  public final void onEvent(BusEvent busEvent) {
    selectionView._hideOp();
    TabAdapter tabAdapter = new StickerTabAdapter(selectionView);
    // With no sticker groups there are no tabs; BuzzTabIndicator divides by the tab count.
    if (tabAdapter.getTabCount() > 0) {
      selectionView.tabView.setTabIndicator(new BuzzTabIndicator(tabAdapter.getTabCount()));
    }
    // The adapter is set and the tab view reloaded even when the count is zero; only the indicator
    // is skipped then.
    selectionView.tabView.setAdapter(tabAdapter);
    selectionView.tabView.reload();
  }
}
