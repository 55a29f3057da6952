/*
 * Launches a game from a game cell, using the game API and context of the cell reached through the
 * holder, plus the holder's extras.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

final class GameClickListener implements View.OnClickListener {
    final GameDataCallback holder;
    final int gameId;

    GameClickListener(GameDataCallback holder, int gameId) {
        this.holder = holder;
        this.gameId = gameId;
    }

    public final void onClick(View v) {
       holder.gameItemView.gameApi.navigateToGame(holder.gameItemView.getContext(), this.gameId, holder.extras);
    }
}
