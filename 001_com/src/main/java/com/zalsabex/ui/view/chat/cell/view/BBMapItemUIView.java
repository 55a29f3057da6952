package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.geo.GeoPoint;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

/**
 * Location cell: a pin and the address; a tap opens the location's detail, directly when the row
 * has a source, else through the chat events.
 */
public class BBMapItemUIView extends BBBaseItemUIView
{
    private TextView addressView;
    GeoPoint location;
    String source;
    boolean hasSource;

    public BBMapItemUIView(Context context)
    {
        super(context);
    }

    public BBMapItemUIView(Context context, int alignment)
    {
        super(context, alignment);
    }

    @Override
    protected final View createView(Context context)
    {
        addressView = new TextView(context);
        addressView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.icon_location_media), null, null, null);
        addressView.setCompoundDrawablePadding(DimensionConstants.sizeFive);
        addressView.setText(R.string.label_location);
        addressView.setOnClickListener(new MapDetailClickListener(this));
        return addressView;
    }

    @Override
    protected final void applyMaxWidth(int maxWidth)
    {
        addressView.setMaxWidth(maxWidth);
    }

    @Override
    public View getClickableView()
    {
        return addressView;
    }

    public void setTitle(String address)
    {
        if (TextUtils.isEmpty(address))
        {
            addressView.setText(R.string.label_location);
        }
        else
        {
            addressView.setText(address);
        }
    }

    public void setLocationInfo(GeoPoint point)
    {
        this.location = point;
    }
}
