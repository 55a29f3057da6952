/*
 * Base for the profile row descriptors: each subclass tags itself with a section and builds its
 * own view, while getView adds the shared bottom padding that spaces rows apart.
 */
package com.veltenex.ui.control.profile.cell.item;

import android.content.Context;
import android.view.View;

import com.veltenex.util.DimensionConstants;

public abstract class ProfileCellItem {
    
    /**
     * Fixed at construction to one of the SECTION_ constants; no setter exists.
     */
    private final int mSection;
    protected static final int SECTION_HEADER = 0;
    protected static final int SECTION_CONTENT = 1;
    protected static final int SECTION_FOOTER = 2;
    
    /**
     * -1 means no section margin was requested, and getView then falls back to
     * DimensionConstants.sizeOne.
     */
    protected int mBottomMargin = -1;

    protected ProfileCellItem(int section) {
        mSection = section;
    }

    public boolean isHeaderItem() {
        return mSection == SECTION_HEADER;
    }
    
    public boolean isContentItem() {
        return mSection == SECTION_CONTENT;
    }
    
    public void addSectionMargin() {
        mBottomMargin = DimensionConstants.sizeTen;
    }
    
    public View getView(Context context){
        View theView = this.getItemView(context);
        // The bottom is sizeTen after addSectionMargin and sizeOne otherwise; left, top and right
        // are forced to 0, replacing any padding getItemView set.
        theView.setPadding(0, 0, 0, mBottomMargin != -1 ? mBottomMargin : DimensionConstants.sizeOne );
        return theView;
    }
    
    protected abstract View getItemView(Context context);

}
