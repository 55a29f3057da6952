/*
 * Click handler on the rank tag that opens the game's ranking page.
 */
package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.zalsabex.game.data.GameData;

class BTBuzzDetailView$GameInfoCallback$RankTagClickListener implements android.view.View.OnClickListener
{

  @Override
  public void onClick(View view)
  {
    // Only the game id is passed; this listener is attached only when the game's app is not
    // installed.
    parent.detailView.gameApi.navigateToRanking(parent.detailView.getContext(), data.getGameId());
  }

  final BTBuzzDetailView$GameInfoCallback parent;
  final GameData data;

  BTBuzzDetailView$GameInfoCallback$RankTagClickListener(BTBuzzDetailView$GameInfoCallback callback, GameData gameData)
  {
    super();
    parent = callback;
    data = gameData;
  }
}
