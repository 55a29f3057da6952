/*
 * Opens a game ranking screen from a game cell, using the same holder and game API that
 * GameClickListener uses to launch games.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

final class RankingClickListener implements View.OnClickListener {
    final GameDataCallback holder;
    final int rankingId;

    RankingClickListener(GameDataCallback holder, int rankingId) {
        this.holder = holder;
        this.rankingId = rankingId;
    }

    public final void onClick(View v) {
        holder.gameItemView.gameApi.navigateToRanking(holder.gameItemView.getContext(), this.rankingId);
    }
}
