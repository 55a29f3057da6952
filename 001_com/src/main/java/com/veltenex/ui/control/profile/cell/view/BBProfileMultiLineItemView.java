/*
 * Shows a label, an optional icon and a value that can wrap; when the row is made editable, it
 * adds an edit indicator and opens an EditTextPopup on tap. The click listener fills the popup
 * from mLabelView and mValueView. MultiLineEditCallback receives the result, calls
 * mOnEditSuccessCallback and updates the value text. Both the open and close paths post footer
 * visibility events, so the footer is hidden while the popup is up.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.DrawableIds;
import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBProfileMultiLineItemView extends BBProfileBaseItemView {
    
    TextView mLabelView;
    TextView mValueView;
    /**
     * Set only in the editable branch of setEditable, the same branch that attaches the click
     * listener; this ensures it is present before MultiLineEditCallback calls it without a null
     * check.
     */
    ActivityResultCallback mOnEditSuccessCallback;
    /**
     * Its initializer runs after the base constructor has called onCreate; one instance is created
     * per view and is shared by every popup the view opens.
     */
    EditTextPopupCallback editCallback = new MultiLineEditCallback(this);
    
    public BBProfileMultiLineItemView(Context context) {
        super(context);
    }
    
    public BBProfileMultiLineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public BBProfileMultiLineItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreate(Context context) {
        // Inflated without a root and added with explicit params: full width, WRAP_CONTENT height
        // so the value can grow, and a sizeOne bottom margin.
        View childView = inflate(context, LayoutIds.bb_profile_multi_line_item, null);
        addView(childView, initLayoutParams());
        mLabelView = (TextView) findViewById(ResourceIds.label);
        mValueView = (TextView) findViewById(ResourceIds.value);
    }
    
    protected RelativeLayout.LayoutParams initLayoutParams() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, DimensionConstants.sizeOne);
        return params;
    }

    public void setLabel(int labelResId) {
        mLabelView.setText(ResourceHelper.getString(labelResId));
    }
    
    public void setValue(String value) {
        mValueView.setText(value);
    }
    
    public void setIcon(int iconResId) {
        mLabelView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(iconResId), null, null, null);
        mLabelView.setCompoundDrawablePadding(DimensionConstants.sizeFive);
    }
    
    final void toggleFooterVisibility(boolean isShow) {
        // Posts on a shared event bus, so this view needs no reference to the footer.
        GeneralEvents.getInstance().getProfileFooterChangeVisibility().post(isShow);
    }

    public void setEditable(boolean isEditable, int maxLength, ActivityResultCallback callback) {
        if(isEditable) {
            ImageView iv = new ImageView(this.getContext());
            iv.setId(ResourceIds.edit_btn);
            iv.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.editable_indicator));
            // The indicator is pinned to this layout's right edge with a sizeFive right margin,
            // and it carries the edit_btn id so the else branch can find and remove it.
            LayoutParams lspr = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lspr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lspr.setMargins(0, 0, DimensionConstants.sizeFive, 0);
            this.addView(iv, lspr);
            mOnEditSuccessCallback = callback;
            this.setOnClickListener(new MultiLineEditClickListener(this, maxLength));
        } else {
            View v = this.findViewById(ResourceIds.edit_btn);
            if(v != null) {
                this.removeView(v);
            }
            // Clearing the listener does not reset the clickable flag; MultiLineCellItem sets that
            // itself right after this call.
            this.setOnClickListener(null);
        }
    }
    
}
