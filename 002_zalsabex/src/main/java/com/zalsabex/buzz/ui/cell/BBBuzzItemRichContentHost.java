package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;

/**
 * Only used to render text rich content
 */
public class BBBuzzItemRichContentHost extends BBBuzzBaseItemHost {
    /**
     * View type id for the list adapter; it must differ from the other hosts' ids (word 1, single
     * pic 2, voice 4, unsupported 5, game url sharing 9) so recycled views are not handed to the
     * wrong host.
     */
    public static final int ITEM_VIEW_TYPE = 6;

    @Override
    public long getItemId() {
        return m_data.getItemId();
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public void onBindData(View convertView) {
        BBBuzzItemRichContentView view = (BBBuzzItemRichContentView) convertView;

        // only re-set the data is the view is dirty or data id changed
        if(isDirty || view.getViewId() != m_data.getItemId()) {
            view.setData(m_data);
            view.bindData();
            view.setFromSource(fromSource);

            // Cleared only after a full rebind, so a later bind of the same view and item is
            // skipped.
            isDirty = false;
        }
    }

    @Override
    public View createUI(Context context) {
        return new BBBuzzItemRichContentView(context, this.getItemViewType());
    }

    /**
     * This is to check if the view type is same.
     */
    @Override
    public boolean isRightView(View view) {
        return view instanceof BBBuzzItemRichContentView;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }
}
