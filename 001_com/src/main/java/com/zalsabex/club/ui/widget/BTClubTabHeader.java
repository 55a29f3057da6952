package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zalsabex.club.R;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IResourceAPI;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.ResourceUtil;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;
import com.ixtefen.android.widget.BTextView;
import com.ixtefen.android.widget.BackgroundCompat;

/**
 * Tab header with a centered label that turns the indicator color when selected and grey
 * otherwise.
 */
public class BTClubTabHeader extends GBaseTabHeaderView {
    private BTextView view;
    private IResourceAPI mResource;

    public BTClubTabHeader(Context context) {
        super(context);
        mResource = ApiManager.getInstance().getResourceAPI();
        initView(context);
    }
    
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        BackgroundCompat.setBackground(this, mResource
                .getDrawable(R.drawable.bt_club_tab_header_bg));
        view = new BTextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(14f);
        view.setTextColor(Color.parseColor("#7e7e7e"));
        // Full width; the height is two small spacings plus five large ones, e.g. 2*4 + 5*16 = 88
        // px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.SPACING_SMALL * 2 + DimenUtil.SPACING_LARGE * 5);
        addView(view, params);
    }

    public void setTitle(String title) {
        view.setText(title);
    }

    @Override
    public void onHeaderSelected() {
        // Uses the same color as the tab indicator so the selected header and stripe match.
        view.setTextColor(ResourceUtil.getColor(R.color.bt_game_tab_indicator_color));
    }

    @Override
    public void onHeaderDeselected() {
        // Must match the grey set in initView so deselecting restores the starting look.
        view.setTextColor(Color.parseColor("#7e7e7e"));
    }
}
