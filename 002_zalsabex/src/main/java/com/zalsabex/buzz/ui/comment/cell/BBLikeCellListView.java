/*
 * Lays out like avatars as a table of fixed-size cells, fitting as many per row as the screen
 * width allows. setDataList removes duplicate users, then bindData clears the table and fills it
 * through an inner adapter. When there are more than two rows of likes, the table is collapsed to
 * two rows ending in a "more" button. Clicking that button expands to all rows plus a collapse
 * row, and clicking the collapse row returns to the collapsed layout.
 */
package com.zalsabex.buzz.ui.comment.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.ui.comment.BBLikeImageView;
import com.veltenex.util.Logger;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ViewCleaner;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.device.CompatUtils;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.StringUtils;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BBLikeCellListView extends TableLayout implements View.OnClickListener {
	private final int WC = TableRow.LayoutParams.WRAP_CONTENT;
	private final int FP = TableRow.LayoutParams.FILL_PARENT;

	List<BBBuzzCommentInfo> mCommentList; // your data list

	private BBLikeCellListViewAdapter m_adapter;

	public static final String MORE = ResourceUtils.getString(R.string.label_more); // e.g. "12 more"
	private static final int ROW_WIDTH = ResourceUtils.getScreenWidth() - DimensionConstants.sizeTen * 5
			- DimensionConstants.sizeTen * 3; // screen width minus horizontal paddings

	static {
		DisplayUtil.init();
	}

	private static final int CELL_MIN_WIDTH = DisplayUtil.dpToPx(36);
	private static final int CELL_MIN_PADDING = DimensionConstants.sizeOne;
	private static final int CELL_WIDTH_WITH_PADDING = CELL_MIN_WIDTH + CELL_MIN_PADDING * 2;
	/**
	 * Integer division, so leftover width is spread out below. For example, ROW_WIDTH 1000 and a
	 * padded cell of 42 give 23 items, an available width of 1000/23 = 43 each, and 1 pixel of
	 * extra left margin per cell.
	 */
	private static final int ITEMS_PER_ROW = ROW_WIDTH / CELL_WIDTH_WITH_PADDING;
	private static final int CELL_AVAILABLE_WIDTH = ROW_WIDTH / ITEMS_PER_ROW; // available
																				// space
																				// for
																				// each
																				// cell
	private static final int CELL_EXTRA_PADDING = CELL_AVAILABLE_WIDTH
			- CELL_WIDTH_WITH_PADDING; // the extra left padding
										// required for each cell

	private int numberOfRows = 0;

	public BBLikeCellListView(Context context) {
		super(context);

		// The two constructors build the same adapter. It reads mCommentList at call time, so it
		// reflects the latest setDataList.
		m_adapter = new BBLikeCellListViewAdapter() {

			@Override
			public int getCount() {
				return mCommentList == null ? 0 : mCommentList.size();
			}

			@Override
			public View getView(int position) {
				BBBuzzCommentInfo comment = mCommentList.get(position);
				if (position < mCommentList.size()) {

				} else {
					Logger.log("Position invalid...");
				}

				// Each call creates a new cell view; cells are not reused.
				return __addCell(comment.getUserId(),
						__getCellLikeLevel(comment));
			}
		};
	}

	public BBLikeCellListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		m_adapter = new BBLikeCellListViewAdapter() {

			@Override
			public int getCount() {
				return mCommentList == null ? 0 : mCommentList.size();
			}

			@Override
			public View getView(int position) {
				BBBuzzCommentInfo comment = mCommentList.get(position);
				if (position < mCommentList.size()) {

				} else {
					Logger.log("Position invalid...");
				}

				return __addCell(comment.getUserId(),
						__getCellLikeLevel(comment));
			}
		};
	}

	/**
	 * Keeps only the first entry per user id and preserves the input order. When
	 * CollectionUtils.isEmpty reports the input empty, mCommentList keeps its previous value.
	 */
	public void setDataList(List<BBBuzzCommentInfo> listItems) {
		if (!CollectionUtils.isEmpty(listItems)) {
			mCommentList = new ArrayList<BBBuzzCommentInfo>();

			HashSet<Integer> set = new HashSet<Integer>();
			for (BBBuzzCommentInfo item : listItems) {
				int userId = item.getUserId();
				if (!set.contains(userId)) {
					set.add(userId);
					mCommentList.add(item);
				}
			}
		}
	}

	public void bindData() {
		// Rebuilding from scratch means repeated binds never stack rows.
		this.removeAllViews();

		final int adapterCount = m_adapter.getCount();
		// Collapsing starts above two full rows. For example, with 8 per row, 16 items show fully
		// and 17 collapse.
		boolean needCollapse = adapterCount > ITEMS_PER_ROW * 2 ? true : false;

		// Ceiling division: 17 items at 8 per row gives (17 + 7) / 8 = 3 rows.
		numberOfRows = (adapterCount + ITEMS_PER_ROW - 1)
				/ ITEMS_PER_ROW;

		if (needCollapse) {
			showCollapsed();
		} else {
			showAll();
		}

		setVisibility(View.VISIBLE);
	}

	private void showAll() {
		for (int i = 0; i < numberOfRows; i++) {
			TableRow row = new TableRow(getContext());
			// For right-to-left layouts the row content is pushed to the right edge.
			if (CompatUtils.isRtl()) {
				row.setGravity(Gravity.RIGHT);
			}
			TableLayout.LayoutParams params = new TableLayout.LayoutParams(FP,
					WC);
			this.addView(row, params);
			// Fills row i with positions i*ITEMS_PER_ROW up to the next row start, stopping early
			// at the last item.
			for (int P = i * ITEMS_PER_ROW; P < (i + 1) * ITEMS_PER_ROW
					&& P < m_adapter.getCount(); P++) {
				View view = m_adapter.getView(P);
				TableRow.LayoutParams cellParams;
				cellParams = new TableRow.LayoutParams(CELL_MIN_WIDTH,
						CELL_MIN_WIDTH);
				// The left margin absorbs CELL_EXTRA_PADDING, so each cell takes up the available
				// slice of the row.
				cellParams
						.setMargins(CELL_MIN_PADDING + CELL_EXTRA_PADDING,
								CELL_MIN_PADDING, CELL_MIN_PADDING,
								CELL_MIN_PADDING);
				row.addView(view, cellParams);
			}

		}
	}

	final void showCollapsed() {
		// Always two rows. The second row gives up its last two columns to the expand button, so
		// at most ITEMS_PER_ROW * 2 - 2 cells are shown (14 at 8 per row).
		for (int i = 0; i < 2; i++) {
			TableRow row = new TableRow(getContext());
			if (CompatUtils.isRtl()) {
				row.setGravity(Gravity.RIGHT);
			}

			TableLayout.LayoutParams params = new TableLayout.LayoutParams(FP,
					WC);
			this.addView(row, params);

			for (int P = i * ITEMS_PER_ROW; P < (i + 1) * ITEMS_PER_ROW
					&& P < ITEMS_PER_ROW * 2 - 2; P++) {
				View view = m_adapter.getView(P);
				TableRow.LayoutParams cellParams;
				cellParams = new TableRow.LayoutParams(CELL_MIN_WIDTH,
						CELL_MIN_WIDTH);
				cellParams
						.setMargins(CELL_MIN_PADDING + CELL_EXTRA_PADDING,
								CELL_MIN_PADDING, CELL_MIN_PADDING,
								CELL_MIN_PADDING);
				row.addView(view, cellParams);
			}

			// The button spans two columns in the space freed on the second row.
			if (i == 1) {
				View view = getExpandButton();
				TableRow.LayoutParams cellParams;
				cellParams = new TableRow.LayoutParams(FP, FP);
				cellParams
						.setMargins(CELL_MIN_PADDING + CELL_EXTRA_PADDING,
								CELL_MIN_PADDING, CELL_MIN_PADDING
										+ DimensionConstants.sizeFive,
								CELL_MIN_PADDING);
				cellParams.span = 2;
				row.addView(view, cellParams);
			}
		}
	}

	private View getExpandButton() {
		BTextView button = new BTextView(getContext());
		button.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg));

		// The label counts the hidden cells. For example, 17 items at 8 per row gives 17 - 14 = 3
		// followed by MORE.
		button.setText(m_adapter.getCount() - (ITEMS_PER_ROW * 2 - 2) + " "
				+ MORE);
		button.setTextColor(ResourceUtils.getColor(R.color.text_highlight));

		button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        // Uses the collapse image rotated by 180 degrees as the expand arrow.
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, DiskCache.getRotatedDrawable(R.drawable.collapse_btn, 180), null);
		button.setCompoundDrawablePadding(DimensionConstants.sizeThree);
		button.setOnClickListener(this);
		return button;
	}

	@Override
	public void onClick(View v) {
		this.removeAllViews();

		// numberOfRows still holds the value computed by the last bindData.
		showAll();

		// draw button below all cells
		TableRow row = new TableRow(getContext());
		ImageView image = new ImageView(getContext());
		image.setPadding(0, DimensionConstants.sizeFive, 0, DimensionConstants.sizeThree);
        image.setImageDrawable(ResourceUtils.getDrawable(R.drawable.collapse_btn));

		TableRow.LayoutParams cellParams = new TableRow.LayoutParams(WC,
				CELL_MIN_WIDTH);
		// Spanning all columns lets the collapse arrow centre across the full row.
		cellParams.span = ITEMS_PER_ROW;
		cellParams.gravity = Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL;
		row.addView(image, cellParams);
		row.setClickable(true);
		row.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg));
		// Clicking anywhere in the row collapses the table again. The inner click removes all
		// views first, so the expanded rows are not kept.
		row.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				removeAllViews();
				showCollapsed();
			}
		});

		this.addView(row);
	}

	static int __getCellLikeLevel(BBBuzzCommentInfo comment) {
		// Parses the result of StringUtils.decodeBytes on the comment text as an int. Non-numeric
		// text makes Integer.parseInt throw NumberFormatException.
		return Integer.parseInt(StringUtils.decodeBytes(comment.getComment()));
	}

	final View __addCell(int userId, int likeLevel) {
		BBLikeImageView img = new BBLikeImageView(getContext());
		img.setUserLikeLevel(userId, likeLevel);
		return img;
	}

	@Override
	protected void onDetachedFromWindow() {
		// ViewCleaner.release runs before the superclass detach handling.
		ViewCleaner.release(this);
		super.onDetachedFromWindow();
	}

	/**
	 * Gives showAll and showCollapsed a count and a position-to-view lookup over mCommentList.
	 */
	interface BBLikeCellListViewAdapter {
		View getView(int pos);

		int getCount();
	}

}
