/*
 * Fills the game tags of the detail view once game data has loaded. On success it shows the game
 * tag with icon, name and a click that opens the game; the rank tag is shown, with a click to the
 * ranking, only when the game's package is not installed. Any other response code leaves both tags
 * as they were.
 */
package com.zalsabex.buzz.ui.detail;

import android.view.View;
import android.widget.ImageView;

import com.zalsabex.buzz.R;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.util.ViewHelper;
import com.squareup.picasso.Picasso;

class BTBuzzDetailView$GameInfoCallback implements DataCallback<GameData>
{

  @Override
  public void onFinish(final GameData data, ResponseCode responseCode)
  {
    if (responseCode != ResponseCode.SUCCESS)
      return;
    // Checked once, before the views change, and used below to pick the rank tag state.
    boolean appInstalled = PackageHelper.isAppInstalled(data.getPackageName());
    ViewHelper.setVisibility(detailView, R.id.game_info_tag, View.VISIBLE);
    ImageView imageView = (ImageView)detailView.findViewById(R.id.game_avatar);
    // The icon load is skipped when the layout has no game avatar view.
    if (imageView != null)
      Picasso.with(detailView.getContext()).load(data.getIconUri()).into(imageView);
    ViewHelper.setText2(detailView, R.id.game_txt, data.getName());
    ViewHelper.setOnClick(detailView, R.id.game_info_tag, new BTBuzzDetailView$GameInfoCallback$GameTagClickListener(this, data));
    // Installed: the rank tag is hidden. Not installed: the rank tag is shown and gets its
    // listener.
    if (appInstalled)
    {
      ViewHelper.setVisibility(detailView, R.id.game_rank_tag, View.GONE);
    } else
    {
      ViewHelper.setVisibility(detailView, R.id.game_rank_tag, View.VISIBLE);
      ViewHelper.setOnClick(detailView, R.id.game_rank_tag, new BTBuzzDetailView$GameInfoCallback$RankTagClickListener(this, data));
    }
  }

  final BTBuzzDetailView detailView;
  final GameImageItem item;

  BTBuzzDetailView$GameInfoCallback(BTBuzzDetailView detailview, GameImageItem shareInfo)
  {
    super();
    detailView = detailview;
    item = shareInfo;
  }
}
