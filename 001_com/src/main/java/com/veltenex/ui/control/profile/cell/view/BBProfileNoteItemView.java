/*
 * A profile row view that inflates the note layout directly into itself and sets its single
 * TextView from a string resource.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.content.Context;
import android.widget.TextView;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.util.ResourceHelper;

public class BBProfileNoteItemView extends BBProfileBaseItemView {
    
    private TextView noteTextView;
    
    public BBProfileNoteItemView(Context context) {
        super(context);
    }
    
    @Override
    protected void onCreate(Context context) {
        this.inflate(context, LayoutIds.bt_profile_note_layout, this);
        // The note's text view is looked up by the alert_text id, the same id the alert layout
        // uses.
        noteTextView = (TextView)findViewById(ResourceIds.alert_text);
    }
    
    public void setNoteLabel(int labelResId) {
    	this.noteTextView.setText(ResourceHelper.getString(labelResId));
    }
}
