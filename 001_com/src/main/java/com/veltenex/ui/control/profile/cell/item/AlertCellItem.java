/*
 * Builds a header-section profile row that shows an alert message; getItemView creates a fresh
 * alert view on each call and fills its text from whichever label source is set.
 */
package com.veltenex.ui.control.profile.cell.item;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.control.profile.cell.view.BBProfileAlertItemView;

public final class AlertCellItem extends ProfileCellItem {

	private int labelResId = -1;
	private String labelText = "";
    
    public AlertCellItem(String labelText) {
        super(SECTION_HEADER);
        this.labelText = labelText;
    }
    
    @Override
    protected final View getItemView(Context context) {
        BBProfileAlertItemView view = new BBProfileAlertItemView(context);
        // -1 means no resource id; if both sources are set, the string below is applied second and
        // wins.
        if(labelResId != -1) {
        	view.setAlertLabel(this.labelResId);
        }
        // An empty string counts as no text, so the view keeps its existing label.
        if(!labelText.equals("")) {
        	view.setAlertLabel(this.labelText);
        }
        return view;
    }
    
}
