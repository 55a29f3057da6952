/*
 * Click handler on the game tag that opens the game, passing the shared game item as launch data.
 */
package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.zalsabex.game.data.GameData;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;

class BTBuzzDetailView$GameInfoCallback$GameTagClickListener implements android.view.View.OnClickListener
{

  @Override
  public void onClick(View view)
  {
    // The bundle is built from the GameImageItem the parent callback was made with, and the id
    // comes from the fetched game data.
    parent.detailView.gameApi.navigateToGame(parent.detailView.getContext(), data.getGameId(), LaunchBundles.toBundle(parent.item));
  }

  final BTBuzzDetailView$GameInfoCallback parent;
  final GameData data;

  BTBuzzDetailView$GameInfoCallback$GameTagClickListener(BTBuzzDetailView$GameInfoCallback callback, GameData gameData)
  {
    super();
    parent = callback;
    data = gameData;
  }
}
