/*
 * Tab header that centres a network-loaded package icon on the tab background, with a minimum
 * height of twice DimensionConstants.sizeTen.
 */
package com.zalsabex.ui.view.sticker;

import android.content.Context;
import android.view.Gravity;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.media.ImageCache;
import com.veltenex.media.StickerCatalog;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

final class StickerTabHeaderView extends GBaseTabHeaderView {

  public StickerTabHeaderView(Context context, String url) {
    super(context);
    setMinimumHeight(DimensionConstants.sizeTen * 2);
    setGravity(Gravity.CENTER);
    setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bt_club_tab_header_bg));
    NetworkImageView networkImageView = new NetworkImageView(getContext());
    // The given value goes to StickerCatalog.getPackageIconUrl with an empty second argument, and
    // the resulting address is loaded through the shared thumbnail loader.
    networkImageView.setImageUrl(StickerCatalog.getPackageIconUrl(url, ""), ImageCache.getInstance().getThumbnailLoader());
    addView(networkImageView);
  }
}
