/*
 * Profile cell showing a club level as a label, a text value and an optional icon. getItemView
 * builds a new view on each call. When the cell is editable, tapping it dispatches a
 * PROFILE_TEXT_EDIT event carrying the club level label resource and a null string.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.profile.view.BBProfileLevelItemView;
import com.veltenex.event.bus.BannerAdapter;
import com.veltenex.ui.control.profile.cell.base.BaseValueCellItemHost;

public class BBProfileLeveltemHost extends BaseValueCellItemHost {
	
	static final int LABEL_RES = R.string.label_club_level;
	/**
	 * -1 means no icon, and setValueResid must be called before getItemView for the icon to show.
	 */
	protected int mValueResId = -1;
	private boolean mIsEditable;
	
	public BBProfileLeveltemHost(int labelResId, String value) {
		super(labelResId, value);
	}
	
	public void setEditable(boolean isEditable) {
		this.mIsEditable = isEditable;
	}
	
	public void setValueResid(int resId) {
		this.mValueResId = resId;
	}

	@Override
	@NonNull
	public View getItemView(Context context) {		
		BBProfileLevelItemView view = new BBProfileLevelItemView(context);
		if(mValueResId != -1) {
			view.setValueIcon(mValueResId);
		}
		view.setLabel(mLabelResId);
		view.setValue(super.mStringValue);
		view.setEditable(mIsEditable);
		
		if(mIsEditable) {
			view.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The pair always names the club level label, not the mLabelResId passed to
					// the constructor.
					BannerAdapter.dispatch("PROFILE_TEXT_EDIT", new Pair<Integer, String>(LABEL_RES, null));
				}
			});
		} else {
			view.setOnClickListener(null);
		}
		return view;
	}
}
