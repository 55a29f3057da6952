/*
 * Lays adapter views out as a vertical stack of horizontal rows. Each row fills with weighted,
 * equal-width cells, and a short last row gets one filler view. populateGrid rebuilds everything
 * from the adapter and must be called after the adapter, margin and column count are set. Every
 * cell is tagged "row;column;position", and onClick parses that tag back to report the item to the
 * listener.
 */
package com.ixtefen.android.uikit.grid;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtefen.android.uikit.grid.columns.ColumnCounter;

public class GGridView extends LinearLayout implements View.OnClickListener {
	private GridAdapter adapter;
	private GridItemClickListener itemClickListener;

	private int itemMargin = 0;
	private int columnCount = 4;

	public GGridView(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
	}

	public GGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
	}

	@TargetApi(11)
	public GGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOrientation(LinearLayout.VERTICAL);
	}

	public void setAdapter(GridAdapter adapter) {
		this.adapter = adapter;
	}

	public void setItemMargin(int margin) {
		itemMargin = margin;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public void setColumnCount(ColumnCounter columnCounter) {
		this.columnCount = columnCounter.computeColumns();
	}

	public void setOnItemClickListener(GridItemClickListener listener) {
		this.itemClickListener = listener;
	}

	/**
	 * Does nothing without an adapter. Any column count of zero makes the row division throw.
	 */
	public final void populateGrid() {
		if (adapter != null) {
			removeAllViews();

			int remaining = adapter.getCount();
			int startIndex = 0;
			// lastIndex is exclusive, so startIndex to lastIndex covers the items of the current
			// row.
			int lastIndex = Math.min(columnCount, remaining) + startIndex;
			// Ceiling division. With 10 items and 4 columns, (9 / 4) + 1 = 3 rows. With 0 items,
			// -1 / 4 truncates to 0, so one row holding only a filler view is still added.
			int rowCount = ((remaining - 1) / columnCount) + 1;
			for (int row = 0; row < rowCount; row++) {
				// This local shadows the field and holds the number of items in this row;
				// this.columnCount is the configured width.
				int columnCount = lastIndex - startIndex;

				Context context = getContext();
				LinearLayout rowLayout = new LinearLayout(context);
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				for (int column = startIndex; column < lastIndex; column++) {
					View view = adapter.getView(context, row, column - startIndex, column);
					// onClick splits this tag on ";" to recover row, column and position, so the
					// format must stay in step with it.
					view.setTag(row + ";" + (column - startIndex) + ";" + column);
					view.setClickable(true);
					view.setOnClickListener(this);
					LayoutParams viewParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
					viewParams.weight = 1;
					// The outer edges of a row get no horizontal margin. A row with a single item
					// takes this branch, so it has no left margin but keeps its right one.
					if (column == startIndex) {
						viewParams.setMargins(0,
								itemMargin, itemMargin, itemMargin);
					} else if (column == lastIndex - 1) {
						viewParams.setMargins(itemMargin, itemMargin,
								0, itemMargin);
					} else {
						viewParams.setMargins(itemMargin, itemMargin,
								itemMargin, itemMargin);
					}
					rowLayout.addView(view, viewParams);
				}
				// A short last row gets a non-clickable filler whose weight and margin scale with
				// the missing cells, keeping its cells the same width as full rows. With 2 of 4
				// items the weight is 2 and the margin is 2 * itemMargin.
				if (columnCount < this.columnCount) {
					View emptyView = new View(context);
					emptyView.setClickable(false);
					int extraColumns = this.columnCount - columnCount;
					LayoutParams viewParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
					viewParams.weight = extraColumns;
					int margin = itemMargin * extraColumns;
					viewParams.setMargins(margin,
							margin, 0, margin);
					rowLayout.addView(emptyView, viewParams);
				}
				addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				startIndex = lastIndex;
				// Uses this row's item count. With 10 items and 4 columns, rows go 0..4, 4..8 and
				// 8..10, and remaining drops 10, 6, 2.
				lastIndex = startIndex + Math.min(columnCount, remaining - columnCount);
				remaining = remaining - columnCount;
			}
		}
	}

	@Override
	public void onClick(View v) {
		String tag = ((String) v.getTag());
		if (itemClickListener != null
				&& tag != null) {

			// Views without a String tag are skipped. This includes the filler, which has no
			// listener anyway.
			String[] tagParts = tag.split(";");

			itemClickListener.onItemClick(v, Integer.valueOf(tagParts[0]), Integer.valueOf(tagParts[1]), Integer.valueOf(tagParts[2]));
		}
	}
}
