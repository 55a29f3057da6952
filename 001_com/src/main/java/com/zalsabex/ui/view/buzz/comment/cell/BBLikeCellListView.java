/*
 * Lays out like avatars in a table whose column count is fixed from the screen width when the
 * class loads. refresh chooses a layout from its cell provider's count. A count of up to two full
 * rows shows every item. A longer list shows two rows minus two slots, plus a button saying how
 * many more there are. Tapping that button shows every row with a collapse row beneath, and a tap
 * on that row goes to LikeCellClickListener.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.ui.comment.BBLikeImageView;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ViewCleaner;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;

import java.util.List;

public class BBLikeCellListView extends TableLayout implements View.OnClickListener {

	public static final String moreLabel = ResourceHelper.getString(R.string.label_more);

	/**
	 * Width left for cells after subtracting eight sizeTen units; every column value below is
	 * derived from it once.
	 */
	private static final int availableWidth = ResourceHelper.getScreenWidth()
			- DimensionConstants.sizeTen * 5
			- DimensionConstants.sizeTen * 3;

	private static final int itemSize = DisplayUtil.getInstance().dpToPx(36);

	private static final int itemMargin = DimensionConstants.sizeOne;

	private static final int cellSlot = itemSize + itemMargin * 2;
	/**
	 * Integer division. Example: with 600 px available and a 76 px slot, there are 7 columns and
	 * columnWidth is 85. columnPadding is then 9 px, added to each item's left margin to spread
	 * most of the spare width across the columns.
	 */
	private static final int columns = availableWidth / cellSlot;
	private static final int columnWidth = availableWidth / columns;
	private static final int columnPadding = columnWidth - cellSlot;
	private final int wrapSize = LayoutParams.WRAP_CONTENT;
	private final int matchSize = LayoutParams.MATCH_PARENT;

	private int rowCount = 0;
	List<BBDailyCommentInfo> comments;

	private CellViewProvider cellProvider = new LikeCellAdapter(this);

	// the like level is stored as the encoded comment text
	static int parseLikeLevel(BBDailyCommentInfo info) {
		// Throws NumberFormatException when the decoded text is not an integer.
		return Integer.parseInt(StringUtils.decodeBytes(info.getComment()));
	}

	static View createLikeView(BBLikeCellListView listView, int level, int count) {
		BBLikeImageView likeView = new BBLikeImageView(listView.getContext());
		likeView.setUserLikeLevel(level, count);
		return likeView;
	}

	public BBLikeCellListView(Context context) {
		super(context);
	}

	public BBLikeCellListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDataList(List<BBDailyCommentInfo> comments) {
		this.comments = comments;
	}

	public final void refresh() {
		int count = cellProvider.getCount();
		// Example with 7 columns: 10 likes give rowCount 2 and the full layout, while 20 likes
		// exceed 14 and take the shortened layout.
		boolean shortList = count <= columns * 2;
		rowCount = ( count + columns -1 ) / columns;
		if (shortList) {
			layoutCollapsed();
		} else {
			layoutExpanded();    
		}
		this.setVisibility(View.VISIBLE);
	}

	private void layoutCollapsed() {
		for( int i=0; i < rowCount; i++ ) {
			TableRow tableRow;
			tableRow = new TableRow(getContext());
			addView(tableRow, new TableLayout.LayoutParams(matchSize, wrapSize));
			// Fills row i from index columns*i up to the next row's start or the item count, so
			// the last row may be short.
			for (int j = columns * i;  j < (i + 1) * columns && j < cellProvider.getCount(); j++) {
				TableRow.LayoutParams params = new TableRow.LayoutParams(itemSize, itemSize);
				params.setMargins(itemMargin + columnPadding, itemMargin, itemMargin, itemMargin);
				tableRow.addView(cellProvider.getView(j), params);
			}
		}
	}

	final void layoutExpanded() {
		for( int i=0; i<2; i++ ) {
			TableRow tableRow;
			tableRow = new TableRow(getContext());
			addView(tableRow, new TableLayout.LayoutParams(matchSize, wrapSize));
			// Stops at columns*2 - 2, which leaves the last two slots of the second row for the
			// more button; with 7 columns, items 0 to 11 are shown.
			for (int j = columns * i;  j < (i + 1) * columns && j < columns * 2 - 2; j++) {
				View view = cellProvider.getView(j);
				TableRow.LayoutParams params = new TableRow.LayoutParams(itemSize, itemSize) ;
				params.setMargins(itemMargin + columnPadding, itemMargin, itemMargin, itemMargin);
				tableRow.addView(view, params);
			}
			if( i==1 ) {
				// add the see more button if in second row
				View moreView = getExpandButton();
				TableRow.LayoutParams moreParams = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				moreParams.setMargins(itemMargin + columnPadding, itemMargin, itemMargin + DimensionConstants.sizeFive, itemMargin);
				// Spans the two freed columns.
				moreParams.span = 2;
				tableRow.addView(moreView, moreParams);
			}
		}
	}

	private View getExpandButton() {
		TextView moreBtn = new TextView(getContext());
		moreBtn.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg));
		// The hidden count is the total minus the columns*2 - 2 items shown; 20 likes with 7
		// columns give 8.
		moreBtn.setText((cellProvider.getCount() - (columns * 2 - 2)) + " " + moreLabel);
		moreBtn.setTextColor(ResourceHelper.getColor(R.color.text_highlight));
		moreBtn.setGravity(Gravity.CENTER);
		moreBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, DiskCache.getRotatedDrawable(R.drawable.collapse_btn, 180), null);
		moreBtn.setCompoundDrawablePadding(DimensionConstants.sizeThree);
		moreBtn.setOnClickListener(this);
		return moreBtn;
	}

	@Override
	public void onClick(View view) {
		// Clears the shortened layout, then reuses layoutCollapsed with the rowCount from the last
		// refresh to place every item.
		removeAllViews();
		layoutCollapsed();     	
		TableRow row = new TableRow(getContext());
		ImageView collapseIcon = new ImageView(getContext());
		collapseIcon.setPadding(0, DimensionConstants.sizeFive, 0, DimensionConstants.sizeThree);
		collapseIcon.setImageDrawable(ResourceHelper.getDrawable(R.drawable.collapse_btn));
		TableRow.LayoutParams collapseIconParams = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, itemSize);
		// Spans every column so the centred icon sits in the middle of the table.
		collapseIconParams.span = columns;
		collapseIconParams.gravity = Gravity.CENTER;
		row.addView(collapseIcon, collapseIconParams);
		row.setClickable(true);
		row.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_common_buzz_transparent_bg));
		row.setOnClickListener(new LikeCellClickListener(this));
		addView(row);
	}

	@Override
	protected void onDetachedFromWindow() {
		ViewCleaner.clean(this);
		super.onDetachedFromWindow();
	}


}
