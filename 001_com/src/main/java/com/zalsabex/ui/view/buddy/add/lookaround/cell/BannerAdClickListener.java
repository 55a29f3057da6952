/*
 * Handles a tap on a banner ad cell by asking a new GameAPI to open the game whose id is read from
 * the host's bound data at the moment of the click.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.view.View;

import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.veltenex.bean.BBBannerAdInfo;

final class BannerAdClickListener implements View.OnClickListener {
    final BTBannerAdItemHost host;

    BannerAdClickListener(BTBannerAdItemHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        IGameAPI gameAPI = new GameAPI();
        gameAPI.navigateToGame(v.getContext(), host.m_data.getGameId());
    }
}
