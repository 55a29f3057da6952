/*
 * A profile row view that inflates the alert layout directly into itself and exposes its alert
 * TextView, whose text can be set from a string resource or a plain string.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.content.Context;
import android.widget.TextView;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.util.ResourceHelper;

public class BBProfileAlertItemView extends BBProfileBaseItemView {
	private TextView alertTextView;
    public BBProfileAlertItemView(Context context) {
        super(context);
    }
    
    @Override
    protected void onCreate(Context context) {
        // Runs from the base constructor, so alertTextView is bound before any setter can be
        // called.
        this.inflate(context, LayoutIds.bt_profile_alert_layout, this);
        alertTextView = (TextView)findViewById(ResourceIds.alert_text);
    }
    
    public void setAlertLabel(int labelResId) {
    	this.alertTextView.setText(ResourceHelper.getString(labelResId));
    }
    
    public void setAlertLabel(String labelText) {
    	this.alertTextView.setText(labelText);
    }
}
