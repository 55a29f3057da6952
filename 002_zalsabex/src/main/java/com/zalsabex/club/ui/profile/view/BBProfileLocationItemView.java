/*
 * Single-line profile row for a location that shows its edit state as an indicator image rather
 * than through the base class.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;

public class BBProfileLocationItemView extends BBProfileSingleLineItemView {

    public BBProfileLocationItemView(Context context) {
        super(context);
    }

    public void setEditable(boolean editable) {
        // The base row is always made non-editable first; a true argument then adds an image with
        // id edit_btn at the right edge, inset by the normal margin.
        setEditable(false, 0, null);
        if ( editable ) {
            ImageView editButton = new ImageView(getContext());
            editButton.setId(R.id.edit_btn);
            editButton.setImageDrawable(ResourceHelper.getDrawable(R.drawable.editable_indicator));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, DimenValues.MARGIN_NORMAL, 0);
            addView(editButton, params);
        }
    }
}
