package com.zalsabex.locationservice.location;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.zalsabex.locationservice.DrawableIds;
import com.zalsabex.locationservice.StyleIds;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.ResourceHelper;

/**
 * Shows each address string in pendingItems as a checkable row.
 */
final class CompatAddressAdapter extends BaseAdapter {

    CompatAddressAdapter(BBMapLocationSelectCompatView mapLocationSelectCompatView) {
        view = mapLocationSelectCompatView;
    }

    CompatAddressAdapter(BBMapLocationSelectCompatView mapLocationSelectCompatView, byte byte0) {
        this(mapLocationSelectCompatView);
    }

    @Override
    public int getCount() {
        int i;
        // A null list counts as empty, so the adapter can be attached before any lookup has run.
        if (view.pendingItems == null)
            i = 0;
        else
            i = view.pendingItems.size();
        return i;
    }

    @Override
    public Object getItem(int i) {
        // The item is the row's position, not the address itself. Callers read pendingItems
        // directly.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int i, View view1, ViewGroup parent) {
        CheckedTextView checkedTextView;
        if (view1 == null) {
            // New rows are styled once here. A recycled view is only given new text.
            checkedTextView = new CheckedTextView(view.getContext());
            DisplayUtil.getInstance();
            checkedTextView.setMinHeight(DisplayUtil.dpToPx(50));
            // Gravity 16 means vertical centring.
            checkedTextView.setGravity(Gravity.CENTER_VERTICAL);
            checkedTextView.setCheckMarkDrawable(null);
            checkedTextView.setTextAppearance(view.getContext(), StyleIds.whisper_text_light);
            checkedTextView.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableIds.address_item_bg_style));
            // The padding is 10 raw pixels, not dp.
            checkedTextView.setPadding(10, 0, 10, 0);
        } else {
            checkedTextView = (CheckedTextView) view1;
        }
        checkedTextView.setText((CharSequence) view.pendingItems.get(i));
        return checkedTextView;
    }

    final BBMapLocationSelectCompatView view;
}
