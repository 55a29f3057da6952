package com.veltenex.ui.control.elementgrid;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zalsabex.DrawableIds;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A grid of cells (members, images) laid out getNumberPerRow() to a row, followed by a plus button
 * (add) and a minus button (enter deletion mode) when the subclass shows them. In deletion mode every
 * cell shows its delete control and the two buttons are hidden; a tap on the grid outside the cells
 * leaves it.
 */
public class BTElementGridView extends LinearLayout {
	protected final List<GridItemHost> itemHosts = new ArrayList<GridItemHost>();
	private View.OnClickListener plusListener;
	private View.OnClickListener minusListener;
	private boolean deletionMode;

	public BTElementGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setOnClickListener(new LeaveDeletionListener());
	}

	public BTElementGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setOnClickListener(new LeaveDeletionListener());
	}

	private final class LeaveDeletionListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			leaveDeletionMode();
		}
	}

	protected int getNumberPerRow() {
		return 4;
	}

	protected boolean isShowPlusBtnByDefault() {
		return plusListener != null;
	}

	protected boolean isShowMinusBtnByDefault() {
		return false;
	}

	public void setPlusBtnOnClick(View.OnClickListener listener) {
		plusListener = listener;
	}

	public void setMinusBtnOnClick(View.OnClickListener listener) {
		minusListener = listener;
	}

	public int getItemCount() {
		return itemHosts.size();
	}

	public boolean isInDeletionMode() {
		return deletionMode;
	}

	public void addItem(GridItemHost host) {
		itemHosts.add(host);
		initUI();
	}

	public void addItems(Collection<? extends GridItemHost> hosts) {
		itemHosts.addAll(hosts);
		initUI();
	}

	public void clear() {
		itemHosts.clear();
		initUI();
	}

	/** Rebuilds the rows from the hosts; the grid leaves deletion mode. */
	public void initUI() {
		deletionMode = false;
		removeAllViews();
		Context context = getContext();
		List<View> cells = new ArrayList<View>();
		for (GridItemHost host : itemHosts) {
			cells.add(host.getView(context));
		}
		if (isShowPlusBtnByDefault()) {
			cells.add(makeButton(context, DrawableIds.plus_btn, plusListener));
		}
		if (minusListener != null && isShowMinusBtnByDefault()) {
			cells.add(makeButton(context, DrawableIds.zalsabex_delete_btn_small, minusListener));
		}
		int perRow = Math.max(1, getNumberPerRow());
		LinearLayout row = null;
		for (int i = 0; i < cells.size(); i++) {
			if (i % perRow == 0) {
				row = new LinearLayout(context);
				row.setOrientation(HORIZONTAL);
				addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			row.addView(cells.get(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		// the last row keeps its cells at the width of a full row's cells
		if (row != null) {
			for (int i = cells.size() % perRow; i != 0 && i < perRow; i++) {
				row.addView(new View(context), new LayoutParams(0, 0, 1f));
			}
		}
	}

	private ImageButton makeButton(Context context, int drawableId, View.OnClickListener listener) {
		ImageButton button = new ImageButton(context);
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setImageDrawable(ResourceHelper.getDrawable(drawableId));
		button.setOnClickListener(listener);
		button.setEnabled(listener != null);
		return button;
	}

	/** Every cell shows its delete control; the plus and minus buttons go. */
	public void enterDeletionMode() {
		initUI();
		deletionMode = true;
		int cells = itemHosts.size();
		for (int r = 0; r < getChildCount(); r++) {
			LinearLayout row = (LinearLayout) getChildAt(r);
			for (int c = 0; c < row.getChildCount(); c++) {
				if (r * getNumberPerRow() + c >= cells) {
					row.getChildAt(c).setVisibility(INVISIBLE);
				}
			}
		}
		for (GridItemHost host : itemHosts) {
			host.enterDeleteMode();
		}
	}

	public void leaveDeletionMode() {
		if (!deletionMode) {
			return;
		}
		for (GridItemHost host : itemHosts) {
			host.leaveDeleteMode();
		}
		initUI();
	}

	public void onDestroy() {
		plusListener = null;
		minusListener = null;
		itemHosts.clear();
		removeAllViews();
	}
}
