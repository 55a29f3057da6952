/*
 * Feeds the timeline list a fixed set of ten placeholder rows, each a white text view showing its
 * own position. No item objects back the rows, so getItem gives null and each id equals its
 * position.
 */
package com.zalsabex.buzz.ui.timline;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltenex.util.DimensionConstants;

final class TimeLineAdapter extends BaseAdapter {
    final BTBuzzTimeLineView timeLineView;

    TimeLineAdapter(BTBuzzTimeLineView bTBuzzTimeLineView) {
        super();
        timeLineView = bTBuzzTimeLineView;
    }

    /**
     * The row count is fixed at 10, whatever data exists elsewhere.
     */
    public final int getCount() {
        return 10;
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * convertView is ignored, so every call builds a new TextView; position 4 yields a row reading
     * "4" at least 3 × sizeTen tall.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = new TextView(timeLineView.getContext());
        tv.setMinHeight(3*DimensionConstants.sizeTen);
        tv.setBackgroundColor(Color.WHITE);
        tv.setText(String.valueOf(position));
		return tv;
    }
}
