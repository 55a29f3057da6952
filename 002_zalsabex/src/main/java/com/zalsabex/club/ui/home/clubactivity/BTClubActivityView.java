package com.zalsabex.club.ui.home.clubactivity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.ui.home.clubactivity.cell.view.ActivityBaseItemView;
import com.zalsabex.club.ui.home.clubactivity.cell.view.ActivityItemView;
import com.zalsabex.club.ui.home.clubactivity.cell.view.ActivityWithButtonItemView;
import com.zalsabex.club.ui.home.clubactivity.cell.view.ActivityWithUserItemView;

/**
 * One row of the club activities list. The event type picks the cell: a join request (7) shows
 * the user with an accept button, an approved club (2) or a custom notice (-1) an invite button,
 * any other event the plain cell. Those buttons post CLUB_ACTIVITY_BTN_CLICK, which
 * BTClubActivitiesTabView handles for the same types.
 */
public class BTClubActivityView extends FrameLayout {
	private ActivityBaseItemView mCell;
	private int mCellType = -1;

	public BTClubActivityView(Context context) {
		super(context);
	}

	public void attachData(BTClubEvent event) {
		int cellType = cellTypeOf(event);
		// A recycled row keeps its cell when the new event needs the same kind.
		if (mCell == null || mCellType != cellType) {
			removeAllViews();
			mCell = createCell(cellType);
			mCellType = cellType;
			addView(mCell, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		mCell.setData(event);
	}

	private static int cellTypeOf(BTClubEvent event) {
		switch (event.getEventType()) {
			case 7:
				return ActivityWithUserItemView.TYPE;
			case -1:
			case 2:
				return ActivityWithButtonItemView.TYPE;
			default:
				return ActivityItemView.TYPE;
		}
	}

	private ActivityBaseItemView createCell(int cellType) {
		if (cellType == ActivityWithUserItemView.TYPE) {
			return new ActivityWithUserItemView(getContext());
		} else if (cellType == ActivityWithButtonItemView.TYPE) {
			return new ActivityWithButtonItemView(getContext());
		}
		return new ActivityItemView(getContext());
	}
}
