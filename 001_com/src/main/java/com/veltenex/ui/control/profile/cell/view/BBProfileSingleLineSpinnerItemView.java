/*
 * Shows a row whose value is either plain text or a BBSpinnerControl. setEditable shows one of the
 * two and hides the other, and it attaches a SpinnerItemSelectedListener to the spinner. addOption
 * and showOptions fill the spinner, and getText exposes its current text so SpinnerCellCallback
 * can map it back to an option key.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBProfileSingleLineSpinnerItemView extends BBProfileBaseItemView {
    
    private TextView labelView;
    private TextView valueView;
    BBSpinnerControl spinner;
    ActivityResultCallback editCallback;
    
    public BBProfileSingleLineSpinnerItemView(Context context) {
        super(context);
    }
    
    public BBProfileSingleLineSpinnerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public BBProfileSingleLineSpinnerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onCreate(Context context) {
        View childView = inflate(context, LayoutIds.bb_profile_single_line_spinner_item, null);
        // Uses the same fixed height as the single-line row: six times sizeTen, with a sizeOne
        // bottom margin.
        LayoutParams lspr = new LayoutParams(LayoutParams.MATCH_PARENT, DimensionConstants.sizeTen*6);
        lspr.setMargins(0, 0, 0, DimensionConstants.sizeOne);
        addView(childView, lspr);
        labelView = (TextView) findViewById(ResourceIds.label);
        valueView = (TextView) findViewById(ResourceIds.value);
        spinner = (BBSpinnerControl)findViewById(ResourceIds.spinner);
            
    }

    public void setLabel(int labelResId) {
        labelView.setText(ResourceHelper.getString(labelResId));
    }
    
    public void setValue(String value) {
        valueView.setText(value);
        // Both the text view and the spinner get the value, so whichever one setEditable shows
        // displays it.
        spinner.setSelection(value);
    }
    
    public String getText(){
        // Reads from the spinner rather than valueView, so the result reflects the user's
        // selection.
        return spinner.getText().toString();
    }
    
    public void setIcon(int iconResId) {
        labelView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(iconResId), null, null, null);
        labelView.setCompoundDrawablePadding(DimensionConstants.sizeFive);
    }
    
    public final void addOption(String s){
        // Added items appear only after showOptions refreshes the drop-down; SpinnerCellItem calls
        // it once, after adding every option.
        spinner.addItem(s);
    }
    
    public final void showOptions(){
        spinner.refreshDropDown();
    }
    
    
    public void setEditable(boolean isEditable,  ActivityResultCallback callback) {
            
        // The two visibilities are complementary: editable shows the spinner and hides the text,
        // and read-only does the reverse.
        spinner.setVisibility(isEditable?View.VISIBLE:View.GONE);
        valueView.setVisibility(isEditable?View.GONE:View.VISIBLE);
        
        if(isEditable){
            // When not editable, editCallback keeps its previous value, which is null on a freshly
            // built view.
            editCallback = callback;
        }
        // The listener is attached in both the editable and read-only cases.
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));
    }
    
    
}
