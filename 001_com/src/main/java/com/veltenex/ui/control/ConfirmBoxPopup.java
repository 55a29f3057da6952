package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.ResourceIds;

/**
 * A ConfirmPopup that can show an icon above its title.
 */
public class ConfirmBoxPopup extends ConfirmPopup {

    public ConfirmBoxPopup(Context context, String title) {
        super(context, title);
    }

    /**
     * -1 hides the icon; any other value is shown as a drawable resource.
     */
    public void setIcon(int resId) {
        ImageView icon = (ImageView) m_rootView.findViewById(ResourceIds.bt_base_popup_icon);
        if (resId == -1) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageResource(resId);
            icon.setVisibility(View.VISIBLE);
        }
    }
}
