package com.ixtefen.android.uikit.list.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of items that scrolls sideways. The items that are visible, and as many more as the
 * cached counts say before and after them, are shown (the adapter's onShow); an item that leaves
 * that range is hidden (onHide).
 */
public class GHorizontalListView extends HorizontalScrollView implements View.OnClickListener {
    private final LinearLayout row;
    private HorizontalListAdapter adapter;
    private OnItemClickListener itemClickListener;
    private int cachedBefore = 0;
    private int cachedAfter = 0;
    private boolean[] shown = new boolean[0];

    public GHorizontalListView(Context context) {
        this(context, null);
    }

    public GHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * How many items before the first visible one and after the last visible one are kept shown.
     */
    public void setCachedViewCount(int before, int after) {
        cachedBefore = before;
        cachedAfter = after;
        updateShownItems();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setAdapter(HorizontalListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Builds the items again from the adapter.
     */
    public void reloadItems() {
        for (int i = 0; i < shown.length; i++) {
            if (shown[i]) {
                adapter.onHide(row.getChildAt(i), i);
            }
        }
        row.removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        shown = new boolean[count];
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i);
            item.setTag(Integer.valueOf(i));
            item.setOnClickListener(this);
            row.addView(item);
        }
        updateShownItems();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateShownItems();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateShownItems();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, ((Integer) v.getTag()).intValue());
        }
    }

    private void updateShownItems() {
        int count = shown.length;
        if (count == 0) {
            return;
        }
        // Before the first layout nothing has a width: the first item counts as the visible one.
        int first = 0;
        int last = 0;
        if (getWidth() > 0) {
            int left = getScrollX();
            int right = left + getWidth();
            first = -1;
            for (int i = 0; i < count; i++) {
                View item = row.getChildAt(i);
                if (item.getRight() > left && item.getLeft() < right) {
                    if (first < 0) {
                        first = i;
                    }
                    last = i;
                }
            }
            if (first < 0) {
                first = 0;
                last = 0;
            }
        }
        int from = Math.max(0, first - cachedBefore);
        int to = Math.min(count - 1, last + cachedAfter);
        for (int i = 0; i < count; i++) {
            boolean inRange = i >= from && i <= to;
            if (inRange != shown[i]) {
                shown[i] = inRange;
                if (inRange) {
                    adapter.onShow(row.getChildAt(i), i);
                } else {
                    adapter.onHide(row.getChildAt(i), i);
                }
            }
        }
    }
}
