/*
 * Sticker image view whose measured height is forced to equal its measured width, so each grid
 * cell comes out square.
 */
package com.zalsabex.ui.view.sticker;

import android.content.Context;

import com.veltenex.ui.control.sticker.BTStickerImageView;

final class StickerItemView extends BTStickerImageView {
  public StickerItemView(Context context) {
    super(context);
  }

  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
  }
}
