/*
 * Tab header cell for club screens: a centred text label of fixed size over a background drawable.
 * Its text colour switches between a grey and the tab indicator colour as the header is selected
 * or deselected.
 */
package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zalsabex.club.R;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IResourceAPI;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;
import com.ixtefen.android.widget.BTextView;

public class BTClubTabHeader extends GBaseTabHeaderView {
	
	private BTextView view;
    private IResourceAPI mResource = ApiManager.getInstance().getResourceAPI();

    public BTClubTabHeader(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.setGravity(Gravity.CENTER);
        this.setBackgroundDrawable(mResource.getDrawable(R.drawable.bt_club_tab_header_bg));

        view = new BTextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16.0F);
        view.setTextColor(Color.parseColor("#7e7e7e"));
        
        // Height is paddingLarge * 5 + paddingTiny * 2, which gives 88px with assumed values of 16
        // and 4. The width fills the header.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimenValues.paddingLarge*5+DimenValues.paddingTiny*2);
        addView(view, textParams);
    }

    public void setTitle(String title) {
        view.setText(title);
    }
    
    public void onHeaderSelected() {
    	view.setTextColor(ResourceHelper.getColor(R.color.bt_game_tab_indicator_color));
    }

    public void onHeaderDeselected() {
    	// Restores the grey set in initView, so deselecting returns the header to its initial
    	// look.
    	view.setTextColor(Color.parseColor("#7e7e7e"));
    }
}
