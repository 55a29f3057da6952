/*
 * Shows one centered title line as a tab header over a background drawable from the resource API.
 * The constructor builds the text view, and setTitle writes into it later. The selection callbacks
 * are empty, so the header looks the same whether or not its tab is selected.
 */
package com.zalsabex.game.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.game.R;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IResourceAPI;
import com.veltenex.util.DimenValues;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;
import com.ixtefen.android.widget.BTextView;

class BBGameTabHeader extends GBaseTabHeaderView
{
    private IResourceAPI mResource = ApiManager.getInstance().getResourceAPI();
    /**
     * Created in initView, which every constructor path runs, so setTitle can be called right
     * after construction.
     */
    private TextView view;

    public BBGameTabHeader(Context context)
    {
        super(context);
        initView(context);
    }

    private void initView(Context context)
    {
        setGravity(Gravity.CENTER);
        setBackgroundDrawable(mResource.getDrawable(R.drawable.bt_game_tab_header_bg));

        view = new BTextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16.0F);
        view.setTextColor(Color.parseColor("#333333"));

        // The label fills the header's width and is five grid units plus two border widths tall.
        // For example, with gridUnit 8 and borderWidth 1 the height is 42.
        LinearLayout.LayoutParams tabLayoutParam = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, DimenValues.gridUnit * 5 + DimenValues.borderWidth * 2);

        addView(view, tabLayoutParam);
    }

    @Override
    public void onHeaderSelected()
    {

    }

    @Override
    public void onHeaderDeselected()
    {

    }

    public void setTitle(String title)
    {
        view.setText(title);
    }
}
