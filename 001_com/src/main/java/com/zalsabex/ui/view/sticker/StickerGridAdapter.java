/*
 * Feeds one group's sticker names to a grid. Each position maps to one name, and each cell is a
 * StickerItemView that loads that sticker, with a placeholder icon shown while loading and on
 * error.
 */
package com.zalsabex.ui.view.sticker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.DimensionConstants;

import java.util.List;

final class StickerGridAdapter extends BaseAdapter {
  private final List<String> items;

  /**
   * The byte argument is ignored. This constructor only forwards to the private one, which keeps a
   * reference to the given list.
   */
  StickerGridAdapter(List list, byte ignored)
  {
    this(list);
  }

  private StickerGridAdapter(List<String> list) {
    items = list;
  }

  private String itemAt(int i) {
    return items.get(i);
  }

  public final int getCount() {
    return items.size();
  }

  public final Object getItem(int i) {
    return itemAt(i);
  }

  public final long getItemId(int i) {
    // The position doubles as the id, so ids stay stable only while the list is unchanged.
    return i;
  }

  public final View getView(int i, View view, ViewGroup parent) {
    // A recycled cell is reused. Its tag, images and sticker are set again below for the new
    // position.
    StickerItemView stickerItemView = (StickerItemView) view;
    if (stickerItemView == null) {
      stickerItemView = new StickerItemView(parent.getContext());
    }
    String s = itemAt(i);
    stickerItemView.setTag(s);
    stickerItemView.setDefaultImageResId(R.drawable.sticker_preload_icon);
    stickerItemView.setErrorImageResId(R.drawable.sticker_preload_icon);
    stickerItemView.setStickerInfo(s, 2);
    stickerItemView.setAdjustViewBounds(true);
    stickerItemView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    stickerItemView.setPadding(DimensionConstants.sizeTen, DimensionConstants.sizeTen, DimensionConstants.sizeTen, DimensionConstants.sizeTen);
    return stickerItemView;
  }
}
