/*
 * Close-action view whose layout comes from _getContentViewId; onViewInit fills its info panel
 * with fixed sample game data and hides the panel's action button.
 */
package com.zalsabex.game.ui;

import android.content.Context;
import android.view.View;

import com.zalsabex.game.R;
import com.zalsabex.game.ui.widget.BTGameInfoPanel;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTGameSettingsView extends BBBaseCloseActionView {
    private BTGameInfoPanel mGameInfoPanel;

    public BTGameSettingsView(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        // The cast needs the view found under game_info_panel to be a BTGameInfoPanel.
        mGameInfoPanel = (BTGameInfoPanel) findViewById(R.id.game_info_panel);
        mGameInfoPanel.setGameTitle("Tiny Zoo");
        mGameInfoPanel.setGameUserCount(4232433);
        mGameInfoPanel.setActionButtonVisibility(View.GONE);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_game_settings_view;
    }
}
