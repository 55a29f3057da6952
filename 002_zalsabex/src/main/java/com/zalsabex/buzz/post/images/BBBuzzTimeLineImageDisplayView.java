/*
 * Lays out up to four post images in a two-column grid of image cells. initView builds two
 * vertical columns of two cells each and puts them side by side. setPhotoInfo fills cells
 * according to how many media items it gets, then hides the unused cells or the whole right column
 * so the remaining cells grow into the freed space.
 */
package com.zalsabex.buzz.post.images;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.post.BBBuzzTimeLineImageView;
import com.veltenex.util.DimenValues;

import java.util.ArrayList;
import java.util.Collection;

public class BBBuzzTimeLineImageDisplayView extends LinearLayout {

	/**
	 * Indexes 0 and 1 sit in column1 and 2 and 3 in mColumn2; setPhotoInfo and the show/hide
	 * helpers rely on this mapping.
	 */
	private BBBuzzTimeLineImageView[] mContainers = new BBBuzzTimeLineImageView[4];
	private LinearLayout column1;
	private LinearLayout mColumn2;

	public BBBuzzTimeLineImageDisplayView(Context context) {
		super(context);
		initView(context);
	}

	public BBBuzzTimeLineImageDisplayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public BBBuzzTimeLineImageDisplayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		column1 = new LinearLayout(context);
		column1.setOrientation(LinearLayout.VERTICAL);
		mContainers[0] = new BBBuzzTimeLineImageView(context);
		column1.addView(mContainers[0], initLayoutParams());
		mContainers[1] = new BBBuzzTimeLineImageView(context);
		column1.addView(mContainers[1], initLayoutParams());
		mColumn2 = new LinearLayout(context);
		mColumn2.setOrientation(LinearLayout.VERTICAL);
		mContainers[2] = new BBBuzzTimeLineImageView(context);
		mColumn2.addView(mContainers[2], initLayoutParams());
		mContainers[3] = new BBBuzzTimeLineImageView(context);
		mColumn2.addView(mContainers[3], initLayoutParams());
		setOrientation(LinearLayout.HORIZONTAL);
		// Width 0 with weight 1 splits the width evenly between the columns; when mColumn2 is
		// gone, column1 takes all of it.
		addView(column1, new LinearLayout.LayoutParams(
				0,
				LayoutParams.MATCH_PARENT,
				1));
		addView(mColumn2, new LinearLayout.LayoutParams(
				0,
				LayoutParams.MATCH_PARENT,
				1));
	}

	/**
	 * Height 0 with weight 1 makes the visible cells in a column share its height equally, so
	 * hiding one lets its sibling fill the column.
	 */
	private LinearLayout.LayoutParams initLayoutParams() {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				0,
				1);
		lp.setMargins(DimenValues.IMAGE_MARGIN, DimenValues.IMAGE_MARGIN, DimenValues.IMAGE_MARGIN, DimenValues.IMAGE_MARGIN);
		return lp;
	}

	public void setPhotoInfo(Collection<BBBuzzMediaInfo> bbBuzzMediaInfos) {
		// Null or empty input returns early and leaves the cells as they were.
		if (bbBuzzMediaInfos == null || bbBuzzMediaInfos.isEmpty()) {
			return;
		}

		ArrayList<BBBuzzMediaInfo> list = new ArrayList<BBBuzzMediaInfo>(bbBuzzMediaInfos);
		switch (list.size()) {

			// With one item only cell 0 is left, and with mColumn2 gone it spans the whole view.
			case 1:
				mContainers[0].setPhotoInfo(list.get(0).toDailyMediaInfo());
				mColumn2.setVisibility(GONE);
				showItems(0);
				hideItems(1, 2, 3);
				break;

			// Two items go to the top cell of each column, so they sit side by side at full column
			// height.
			case 2:
				mContainers[0].setPhotoInfo(list.get(0).toDailyMediaInfo());
				mContainers[2].setPhotoInfo(list.get(1).toDailyMediaInfo());

				showItems(0, 2);
				mColumn2.setVisibility(VISIBLE);
				hideItems(1, 3);
				break;

			// With three items, item 0 fills the left column and items 1 and 2 are stacked on the
			// right.
			case 3:
				mContainers[0].setPhotoInfo(list.get(0).toDailyMediaInfo());
				mContainers[2].setPhotoInfo(list.get(1).toDailyMediaInfo());
				mContainers[3].setPhotoInfo(list.get(2).toDailyMediaInfo());

				showItems(0, 2, 3);
				mColumn2.setVisibility(VISIBLE);
				hideItems(1);
				break;

			// With four or more items, the first four fill the cells in index order and any
			// further items are not shown.
			default:
				mContainers[0].setPhotoInfo(list.get(0).toDailyMediaInfo());
				mContainers[1].setPhotoInfo(list.get(1).toDailyMediaInfo());
				mContainers[2].setPhotoInfo(list.get(2).toDailyMediaInfo());
				mContainers[3].setPhotoInfo(list.get(3).toDailyMediaInfo());

				showItems(0, 1, 2, 3);
				mColumn2.setVisibility(VISIBLE);
				break;
		}
	}

	private void showItems(int... index) {
		for (int i : index) {
			mContainers[i].setVisibility(VISIBLE);
		}
	}

	private void hideItems(int... index) {
		for (int i : index) {
			mContainers[i].setVisibility(GONE);
		}
	}
}
