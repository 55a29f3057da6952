package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.zalsabex.game.data.GameData;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;

class BTBuzzDetailView$33$1 implements android.view.View.OnClickListener
{

  @Override
  public void onClick(View view)
  {
    // Opens the game with launch data built from the shared item.
    parent.detailView.gameApi.navigateToGame(parent.detailView.getContext(), data.getGameId(), LaunchBundles.toBundle(parent.item));
  }

  final BTBuzzDetailView$33 parent;
  final GameData data;

  BTBuzzDetailView$33$1(BTBuzzDetailView$33 callback, GameData gameData)
  {
    super();
    parent = callback;
    data = gameData;
  }
}
