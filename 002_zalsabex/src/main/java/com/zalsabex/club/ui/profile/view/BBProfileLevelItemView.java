/*
 * Single-line profile row for a level that can show an icon beside its value and whose setEditable
 * always passes false to the base class.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;

public class BBProfileLevelItemView extends BBProfileSingleLineItemView {

    public BBProfileLevelItemView(Context context) {
        super(context);
    }

     /**
      * The icon goes at the left of the value text at its intrinsic size, with the normal margin
      * as the gap between them.
      */
     public void setValueIcon(int resId) {
        Drawable drawable = ResourceHelper.getDrawable(resId);
        mValueView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mValueView.setCompoundDrawablePadding(DimenValues.MARGIN_NORMAL);
    }

    public void setEditable(boolean editable) {
        setEditable(false, 0, null);
    }
}
