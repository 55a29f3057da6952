/*
 * Applies the gender and age range from the filter dialog. Only when updateFilter returns true are
 * the view's fields updated and the list refreshed.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import com.zalsabex.ui.view.lookaround.FilterListener;
import com.veltenex.media.NearbyCache;

final class FilterSelectListener implements FilterListener {
	final BTBuddyLookAroundView view;
    FilterSelectListener(BTBuddyLookAroundView v){view=v;}
    @Override
    public final void onFilterChanged(int gender, int minAge, int maxAge) {
    	if(NearbyCache.getInstance().updateFilter(gender, minAge, maxAge))
		{
    		view.minAge = minAge;
    		view.maxAge = maxAge;
    		view.gender = gender;
			view.refresh();
		}		
    }
}
