/*
 * Host for voice items. It creates and reuses only BBBuzzItemVoiceView instances and rebinds when
 * dirty or when the view shows a different item id. Each rebind runs setData, then bindData, then
 * passes fromSource.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;

public class BBBuzzItemVoiceHost extends BBBuzzBaseItemHost {
    /**
     * Keep this distinct from the other hosts' view type ids.
     */
    public static final int ITEM_VIEW_TYPE = 4;

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }

    @Override
    public long getItemId() {
        return ((BBBuzzItemInfo) m_data).getItemId();
    }

    @Override
    public View createUI(Context context) {
        return new BBBuzzItemVoiceView(context, this.getItemViewType());
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBBuzzItemVoiceView;
    }

    @Override
    public void onBindData(View convertView) {
        BBBuzzItemVoiceView view = (BBBuzzItemVoiceView) convertView;

        // only re-set the data is the view is dirty or data id changed
        if(isDirty || view.getViewId() != ((BBBuzzItemInfo) m_data).getItemId()) {
            view.setData((BBBuzzItemInfo) m_data);
            view.bindData();
            // fromSource is set after bindData, so bindData itself does not see the new value.
            view.setFromSource(fromSource);
            isDirty = false;
        }
    }
}
