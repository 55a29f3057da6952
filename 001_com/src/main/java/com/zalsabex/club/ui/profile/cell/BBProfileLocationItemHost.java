/*
 * Profile cell showing a location name under a fixed location label. Each getItemView call builds
 * a new view and applies the editable flag. When tapped, an editable cell dispatches a
 * PROFILE_TEXT_EDIT event with the location label resource and a null string.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.profile.view.BBProfileLocationItemView;
import com.veltenex.event.bus.BannerAdapter;
import com.veltenex.ui.control.profile.cell.base.BaseValueCellItemHost;

public class BBProfileLocationItemHost extends BaseValueCellItemHost {
	
	static final int LABEL_RES = R.string.label_location;

	private final String mLocationName;
	private boolean mIsEditable;
	
	public BBProfileLocationItemHost(String locationName) {
		super(LABEL_RES);
		this.mLocationName = locationName;
	}
	
	/**
	 * The flag is read only when the view is built, so set it before getItemView.
	 */
	public void setEditable(boolean isEditable) {
		this.mIsEditable = isEditable;
	}

	@Override
	@NonNull
	public View getItemView(Context context) {
		BBProfileLocationItemView view = new BBProfileLocationItemView(context);
		
		view.setLabel(LABEL_RES);
		view.setValue(mLocationName);
		view.setEditable(mIsEditable);
		
		if(mIsEditable) {
			view.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The label resource tells the event's receiver which field was tapped.
					BannerAdapter.dispatch("PROFILE_TEXT_EDIT", new Pair<Integer, String>(LABEL_RES, null));
				}
			});
		} else {
			view.setOnClickListener(null);
		}
		
		return view;
	}		


}
