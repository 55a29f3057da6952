/*
 * Builds a tab header cell with a centred title of text size 16 over a background drawable, and a
 * small badge image at the container's right edge that starts hidden. Selection only changes the
 * title colour, switching between the selected and normal colour resources. showNewBadge and
 * hideNewBadge toggle the badge.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

public class BTBuzzTabHeader extends GBaseTabHeaderView {
    private TextView titleView;
    private ImageView newBadge;

    public BTBuzzTabHeader (Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.bt_buzz_tab_header_bg);

        RelativeLayout container = new RelativeLayout(context);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16.0F);
        titleView.setTextColor(ResourceHelper.getColor(R.color.time_font_style_color));
        container.addView(titleView, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        newBadge = new ImageView(context);
        newBadge.setImageResource(R.drawable.icon_new_small);
        newBadge.setVisibility(GONE);
        // Top and right padding of sizeTen each push the badge inward from the top-right corner it
        // is aligned to.
        newBadge.setPadding(0, DimensionConstants.sizeTen, DimensionConstants.sizeTen, 0);
        RelativeLayout.LayoutParams badgeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        badgeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(newBadge, badgeLayoutParams);

        // The header height is sizeTen*5 + sizeTwo*2; for example, with sizeTen 10 and sizeTwo 2
        // the container is 54 tall.
        addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionConstants.sizeTen * 5 + DimensionConstants.sizeTwo * 2));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onHeaderSelected() {
        titleView.setTextColor(ResourceHelper.getColor(R.color.zalsabex_buzz_header_selected));
    }

    @Override
    public void onHeaderDeselected() {
        // Restores the colour set in the constructor, so a deselected header looks the same as one
        // that was never selected.
        titleView.setTextColor(ResourceHelper.getColor(R.color.time_font_style_color));
    }

    public final void showNewBadge() {
        newBadge.setVisibility(VISIBLE);
    }

    public final void hideNewBadge() {
        newBadge.setVisibility(GONE);
    }

}
