/*
 * Describes a content-section profile row with a label, an optional icon and a value that may wrap
 * over several lines. getItemView turns this state into a new BBProfileMultiLineItemView and wires
 * editing through a MultiLineCellCallback, which reads labelResId back when an edit completes.
 */
package com.veltenex.ui.control.profile.cell.item;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.control.profile.cell.view.BBProfileMultiLineItemView;

public final class MultiLineCellItem extends ProfileCellItem {
    
    /**
     * Package-private so MultiLineCellCallback can read it when posting the edit notification.
     */
    int labelResId;
    int iconResId;
    String value;
    private boolean editable = false;
    private int maxLength = 0;
    
    public MultiLineCellItem(int labelResId, int iconResId) {
        super(SECTION_CONTENT);
        this.labelResId = labelResId;
        this.iconResId = iconResId;
    }
    
    public MultiLineCellItem(int labelResId, String value) {
        super(SECTION_CONTENT);
        this.labelResId = labelResId;
        this.value = value;
        // -1 means no icon; getItemView skips setIcon for it.
        this.iconResId = -1;
    }
    
    public final void setValue(String value) {
        this.value = value;
    }
    
    public final void setEditable(boolean editable, int maxLength) {
        this.editable = editable;
        this.maxLength = maxLength;
    }
    
    @Override
    public final View getItemView(Context context) {
        BBProfileMultiLineItemView view = new BBProfileMultiLineItemView(context);
        if(this.iconResId != -1) {
            view.setIcon(this.iconResId);
        }
        
        view.setLabel(this.labelResId);
        view.setValue(this.value);
        view.setEditable(editable, this.maxLength, new MultiLineCellCallback(this) );
        // Applied after setEditable because attaching a click listener makes an Android view
        // clickable; this puts a read-only row back to non-clickable.
        view.setClickable(editable);
        return view;
        
    }
    
}
