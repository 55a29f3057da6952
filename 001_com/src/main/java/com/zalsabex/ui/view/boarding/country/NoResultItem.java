/*
 * Placeholder row for an empty result: it has no model and no label, gets a fixed minimum height,
 * and has nothing to bind.
 */
package com.zalsabex.ui.view.boarding.country;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.model.PhoneRegion;
import com.veltenex.util.DimensionConstants;

public final class NoResultItem extends CountryCellItem
{
    public NoResultItem()
    {
    }

    @Override
    public PhoneRegion getModel()
    {
        return null;
    }

    @Override
    public String getLabel()
    {
        return null;
    }

    @Override
    public View createView(LayoutInflater inflater)
    {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.bt_no_result_item_view, null);
        // The minimum height is five times DimensionConstants.sizeTen; for example, a sizeTen of
        // 10 gives 50.
        layout.setMinimumHeight(5 * DimensionConstants.sizeTen);

        return layout;
    }

    /**
     * Left empty because the layout carries no per-item data.
     */
    @Override
    public void bindView(View view)
    {
    }
}
