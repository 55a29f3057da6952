/*
 * Opens the look-around filter when no load is in progress. Regions that allow an age filter get a
 * LookAroundFilterDialog that reports to nearbyCallback, and all others get a gender dropdown that
 * reports to userListCallback.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.ui.view.lookaround.LookAroundFilterDialog;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.PopupMenu;

final class FilterMenuAction extends Badge {
	final BTBuddyLookAroundView view;
    FilterMenuAction(BTBuddyLookAroundView v){view=v;}
    
    /**
     * Kept so that a second tap while the dialog is showing does not open another one.
     */
    private LookAroundFilterDialog filterDialog = null;
    @Override
    public final int getDrawable(){return R.drawable.menu_filter;}

    @Override
    public final void doAction(View v)
    {
        if(!view.loading)
        {
        	String countryCode = MyUserInfoManager.getInstance().getCountryCode();
    		boolean ageFilterSupported = AppUpdateManager.getInstance()
    				.isAgeFilterAllowed(countryCode);
    		if (ageFilterSupported) {
    			if (filterDialog == null || !filterDialog.isDialogShowing()) {
    				// The dialog starts from the view's current gender and age range.
    				filterDialog = new LookAroundFilterDialog(view.getActivity(),
    						view.gender, view.minAge, view.maxAge);
    				filterDialog.setListener(view.nearbyCallback);
    				filterDialog.show();
    			}
    		} else {
	            PopupMenu popmenu = new PopupMenu(view.getActivity());
	    		// Each item carries 257, 258 or 259 as its data, which the menu callback receives
	    		// as the gender value.
	    		popmenu.addItem(R.string.bt_look_around_males,-999,257);
	    		popmenu.addItem(R.string.bt_look_around_females,-999,258);
	    		popmenu.addItem(R.string.bt_look_around_all,-999,259);
	    		popmenu.setCallback(view.userListCallback);
	    		popmenu.buildDropdownMenu();
	    		popmenu.showAtViewByMode(v);
    		}
        }
    }
}
