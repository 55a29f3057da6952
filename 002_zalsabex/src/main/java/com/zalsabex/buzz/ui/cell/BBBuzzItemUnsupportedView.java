/*
 * Shows a fixed "unsupported media" label in place of the item's content. Only the base binding
 * depends on the item.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.util.ResourceHelper;

class BBBuzzItemUnsupportedView extends BBBuzzBaseItemView {
    TextView desc;

    public BBBuzzItemUnsupportedView(Context context, int viewType) {
        super(context, viewType);

        init(context);
    }

    private void init(Context context) {
        desc = (TextView) findViewById(R.id.dl_item_desc);
    }

    @Override
    public void bindData() {
        super.bindData();
        desc.setText(ResourceHelper.getString(R.string.label_buzz_media_item_unsupported));
    }
}
