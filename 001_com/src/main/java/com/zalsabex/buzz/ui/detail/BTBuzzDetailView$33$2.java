package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.zalsabex.game.data.GameData;

class BTBuzzDetailView$33$2 implements android.view.View.OnClickListener
{

  @Override
  public void onClick(View view)
  {
    // Opens the ranking page for the shared game.
    parent.detailView.gameApi.navigateToRanking(parent.detailView.getContext(), data.getGameId());
  }

  final BTBuzzDetailView$33 parent;
  final GameData data;

  BTBuzzDetailView$33$2(BTBuzzDetailView$33 callback, GameData gameData)
  {
    super();
    parent = callback;
    data = gameData;
  }
}
