/*
 * Describes a content-section profile row with a label, an optional icon and a one-line value,
 * plus edit and click flags. Setters change only this descriptor, so their effect shows in views
 * built by later getItemView calls, each of which creates a new BBProfileSingleLineItemView.
 * Editing is wired to a SingleLineCellCallback that reports the result keyed by the label id.
 */
package com.veltenex.ui.control.profile.cell.item;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;

public class SingleLineCellItem extends ProfileCellItem {
    
    /**
     * Protected so subclasses such as ZalsabexIdCellItem can render the same fields in their own
     * getItemView.
     */
    protected int mLabelResId;
    protected int mIconResId;
    protected String mStringValue;
    private boolean mIsEditable = false;
    private int mMaxLength = 0;
    private boolean mClickable = true;
    
    public SingleLineCellItem(int labelResId) {
        super(SECTION_CONTENT);
        mLabelResId = labelResId;
        // -1 means no icon; getItemView calls setIcon only for other values.
        mIconResId = -1;
    }

    public SingleLineCellItem(int labelResId, int iconResId) {
        super(SECTION_CONTENT);
        mLabelResId = labelResId;
        mIconResId = iconResId;
    }

    public SingleLineCellItem(int labelResId, String value) {
        super(SECTION_CONTENT);
        this.mLabelResId = labelResId;
        this.mStringValue = value;
        this.mIconResId = -1;
    }

    public SingleLineCellItem(int labelResId, String value, int iconResId) {
        super(SECTION_CONTENT);
        this.mLabelResId = labelResId;
        this.mStringValue = value;
        this.mIconResId = iconResId;
    }

    public void setLabelResId(final int labelResId) {
        mLabelResId = labelResId;
    }
    
    public void setIconResId(final int iconResId) {
        mIconResId = iconResId;
    }
    
    public void setStringValue(final String stringValue) {
        mStringValue = stringValue;
    }
    
    /**
     * Both values are held here and passed to the view's setEditable when the next view is built.
     */
    public void setEditable(boolean isEditable, int maxLength) {
        mIsEditable = isEditable;
        mMaxLength = maxLength;
    }
    
    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    @Override
    public View getItemView(Context context) {
        BBProfileSingleLineItemView view = new BBProfileSingleLineItemView(context);
        if(this.mIconResId != -1) {
            view.setIcon(this.mIconResId);
        }
        
        view.setLabel(this.mLabelResId);
        view.setValue(this.mStringValue);
        view.setEditable(mIsEditable, this.mMaxLength, new SingleLineCellCallback(this) );
        // Applied after setEditable, so it overrides the clickable state that setting a click
        // listener produces; with mClickable true, a non-editable row stays clickable even though
        // its listener was cleared.
        view.setClickable(this.mClickable);
        return view;
    }
    
}
