/*
 * Supplies the buzz tab strip with its tab count, divider, header views and content views. Header
 * and content both compare the index with AppConfig.platformType, so each index gets a matching
 * pair: the friends header over BTFriendBuzzTabView, or the nearby header over
 * BTNearbyBuzzTabView.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buzz.BuzzConfig;
import com.zalsabex.ui.view.buzz.newbuzz.friend.BTFriendBuzzTabView;
import com.zalsabex.ui.view.buzz.newbuzz.nearby.BTNearbyBuzzTabView;
import com.veltenex.app.AppConfig;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

public final class BuzzTabAdapter extends TabAdapter {
    @Override
    public final int getTabCount() {
        // The tab count is whatever BuzzConfig.getType() returns, so that value must match the
        // number of indexes the header and content methods are asked for.
        return BuzzConfig.getInstance().getType();
    }
    
    @Override
    public final View getDividerView(Context context) {
        LinearLayout divider = new LinearLayout(context);
        divider.setBackgroundResource(R.drawable.bt_buzz_tab_border);
        // Width is DimensionConstants.sizeTwo; the divider fills the height.
        divider.setLayoutParams(new LinearLayout.LayoutParams(DimensionConstants.sizeTwo, ViewGroup.LayoutParams.MATCH_PARENT));
        return divider;
    }
    
    @Override
    public final GBaseTabHeaderView getHeaderItem(Context context, int index) {
        BuzzConfig.getInstance();
        GBaseTabHeaderView header;
        // Only the index equal to AppConfig.platformType gets the friends header. Every other
        // index gets the nearby header.
        if (index == AppConfig.platformType) {
            header = new BTBuzzTabHeader(context);
            ((BTBuzzTabHeader)header).setTitle(ResourceHelper.getString(R.string.title_friends));
            
            // When BuzzConfig reports enabled, the friends header is hidden but still built, so
            // its index stays in the strip.
            if (BuzzConfig.getInstance().isEnabled()) {
                header.setVisibility(View.GONE);
            }
        } else {
            header = new BTBuzzTabHeader(context);
            ((BTBuzzTabHeader)header).setTitle(ResourceHelper.getString(R.string.label_nearby));
        }
        
        return header;
    }
    
    @Override
    public final GBaseTabContentView getContentItem(Context context, int index) {
        BuzzConfig.getInstance();
        GBaseTabContentView content;
        // This uses the same test as getHeaderItem, which keeps each content view under its own
        // header.
        if (index == AppConfig.platformType) {
            content = new BTFriendBuzzTabView(context);
            // Friends and nearby content get distinct fixed view ids, anim_right_img and
            // anim_left_img.
            content.setId(R.id.anim_right_img);
        } else {
            content = new BTNearbyBuzzTabView(context);
            content.setId(R.id.anim_left_img);
        }
        return content;
    }
}
