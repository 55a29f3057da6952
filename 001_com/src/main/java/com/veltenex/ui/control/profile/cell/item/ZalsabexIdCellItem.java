/*
 * Renders a single-line profile row much like its parent, but without wiring editing. getItemView
 * builds the view, fills the icon, label and value from the inherited fields and, after
 * setBlocked(true), places the blocked drawable at the right end of the value text.
 */
package com.veltenex.ui.control.profile.cell.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.DrawableIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

/**
 * Single-line row whose label is always the ZalsaBex id string; it can add a blocked marker beside
 * the value.
 */
public final class ZalsabexIdCellItem extends SingleLineCellItem {
    
    private boolean blocked = false;
    private boolean unusedFlag = false;
    
    public ZalsabexIdCellItem(int labelResId) {
        super(R.string.label_zalsabex_id);

    }
    
    /**
     * Takes effect only in views built after the call, since getItemView reads the flag when it
     * runs.
     */
    public final void setBlocked(boolean isBlocked) {
        this.blocked = isBlocked;
    }
    
    @Override
    public final View getItemView(Context context) {
        BBProfileSingleLineItemView view = new BBProfileSingleLineItemView(context);
        if(this.mIconResId != -1) {
            view.setIcon(this.mIconResId );
        }
        
        view.setLabel(this.mLabelResId);
        view.setValue(this.mStringValue);
        if(this.blocked) {
        	// Looks up the value TextView by its layout id, the same id that
        	// BBProfileSingleLineItemView binds to mValueView.
        	TextView blocked = ((TextView) view.findViewById(ResourceIds.value));
        	blocked.setCompoundDrawablePadding(DimensionConstants.sizeFive);
        	// The drawable goes on the right with its intrinsic size, sizeFive away from the text
        	// as set just above.
        	blocked.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceHelper.getDrawable(DrawableIds.blocked_icon), null);
        }
        
        return view;
    }
    
}
