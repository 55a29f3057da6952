/*
 * Describes a header-section row that shows one note string from a resource id, building a new
 * BBProfileNoteItemView and setting its text on each getItemView call.
 */
package com.veltenex.ui.control.profile.cell.item;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.control.profile.cell.view.BBProfileNoteItemView;

public final class NoteCellItem extends ProfileCellItem {

	private int labelResId;
    
    public NoteCellItem(int labelResId) {
        super(SECTION_HEADER);
        this.labelResId = labelResId;
    }
    
    @Override
    protected final View getItemView(Context context) {
        BBProfileNoteItemView view = new BBProfileNoteItemView(context);
        view.setNoteLabel(this.labelResId);
        return view;
    }
    
}
