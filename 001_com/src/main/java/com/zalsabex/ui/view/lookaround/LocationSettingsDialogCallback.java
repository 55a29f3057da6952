package com.zalsabex.ui.view.lookaround;

import android.content.Intent;

import com.veltenex.ui.control.PopupBaseCallback;

final class LocationSettingsDialogCallback implements PopupBaseCallback {
	
	final BTLookAroundView view;

    LocationSettingsDialogCallback(BTLookAroundView view) {
    	this.view = view;
    	
    }
    
    @Override
    public final void onResult(boolean sure) {
        // PopupBase reports the confirm button as false and the cancel button as true, so the
        // location settings open on confirm.
        if (!sure)
            view.getActivity().startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
