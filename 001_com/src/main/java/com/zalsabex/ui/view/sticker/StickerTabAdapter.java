/*
 * Supplies the sticker picker's tabs from the selection view's lists. The count comes from
 * groupNames, each header from groupIconUrls and each content grid from the per-group name lists,
 * all looked up by the same position.
 */
package com.zalsabex.ui.view.sticker;

import android.content.Context;
import android.view.View;

import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

final class StickerTabAdapter extends TabAdapter {
  final BTStickerSelectionView selectionView;

  public StickerTabAdapter(BTStickerSelectionView bTStickerSelectionView) {
      super();
      selectionView = bTStickerSelectionView;
  }

  public final View getDividerView(Context context) {
    return null;
  }

  public final GBaseTabContentView getContentItem(Context context, int position) {
    return new StickerGridContentView(selectionView, context, position);
  }

  public final GBaseTabHeaderView getHeaderItem(Context context, int position) {
    // Indexes groupIconUrls by tab position, so that list must be at least as long as groupNames.
    return new StickerTabHeaderView(context, selectionView.groupIconUrls.get(position));
  }

  public final int getTabCount() {
    // One tab per sticker group; an empty load shows no tabs.
    return selectionView.groupNames.size();
  }
}
