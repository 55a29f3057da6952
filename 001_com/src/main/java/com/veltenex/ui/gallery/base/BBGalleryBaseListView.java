/*
 * Base screen for gallery lists. It supplies a ListView as the content view, can add a "now/total"
 * counter to the action bar, and releases its list presenter on destroy. Subclasses attach
 * listHelper and must call initIndicator before setCountText.
 */
package com.veltenex.ui.gallery.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.ColorResources;
import com.zalsabex.DrawableIds;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.ListViewPresenter;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public abstract class BBGalleryBaseListView extends BBBaseCloseActionView
{
    public ListViewPresenter listHelper;
    public ListView listView;
    protected TextView indicator;

    public BBGalleryBaseListView(Context context)
    {
        super(context);
    }

    @Override
    protected View _createContentView(Context context)
    {
        listView = new ListView(context);
        // A transparent cache hint and selector with no dividers let cells draw edge to edge with
        // no highlight on touch.
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDrawSelectorOnTop(false);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(0);

        listView.setBackgroundDrawable(ResourceHelper.getDrawable(ColorResources.zalsabex_common_grey_bg));

        return listView;
    }

    @Override
    protected int _getContentViewId()
    {
        return 0;
    }

    @Override
    public void onDestroy()
    {
        // Frees the presenter once and clears both references; a second call skips the free
        // because listHelper is then null.
        if (listHelper != null)
        {
            listHelper.onHostFree();
            listHelper = null;
        }

        listView = null;

        super.onDestroy();
    }

    protected final void initIndicator()
    {
        // The counter sits right-aligned and vertically centred in a wrapper that fills the bar
        // space. It is three times sizeTen high and at least six times sizeTen wide.
        RelativeLayout indicatorLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, DimensionConstants.sizeTen * 3);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        indicator = new TextView(getContext());
        indicator.setBackgroundDrawable(ResourceHelper
                .getDrawable(DrawableIds.gallery_indicator_bg));
        indicator.setMinimumWidth(DimensionConstants.sizeTen * 6);
        indicator.setTextSize(18);
        indicator.setGravity(Gravity.CENTER);
        indicator.setPadding(DimensionConstants.sizeFive, 0, DimensionConstants.sizeFive, 0);
        indicator.setTypeface(null, Typeface.BOLD);
        indicator.setTextColor(ResourceHelper.getColor(ColorResources.zalsabex_common_white_bg));
        indicatorLayout.addView(indicator, layoutParams);

        m_actionBar.addBarView(indicatorLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

    }

    public void setCountText(int now, int total)
    {
        // For now 3 and total 12 it shows "3/12". indicator stays null until initIndicator runs,
        // so an earlier call throws.
        indicator.setText(Integer.toString(now) + "/" + Integer.toString(total));
    }

}
