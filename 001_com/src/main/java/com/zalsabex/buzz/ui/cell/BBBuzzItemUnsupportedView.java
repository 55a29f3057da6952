/*
 * Row view for unsupported items: after the base class binds the item, it replaces the description
 * with a fixed unsupported-media label, so the item's own content never appears in this text.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.h.ResourceUtil;

class BBBuzzItemUnsupportedView extends BBBuzzBaseItemView
{
    TextView desc;

    public BBBuzzItemUnsupportedView(Context context, int viewType)
    {
        super(context, viewType);
        init(context);
    }

    private void init(Context context)
    {
        desc = (TextView) findViewById(R.id.dl_item_desc);
    }

    @Override
    public void bindData()
    {
        super.bindData();
        desc.setText(ResourceUtil.getString(R.string.label_buzz_media_item_unsupported));
    }
}
