/*
 * Popup built on PopupBase that shows the check-box panel and the complete-profile reminder text;
 * on action it saves the inverse of the check box state to the home_view_profile_hint preference.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.veltenex.media.PopupPrefs;
import com.veltenex.util.ViewHelper;

/**
 * Complete profile reminder popup
 *
 */
public final class CompleteProfileReminder extends PopupBase{
    public CompleteProfileReminder(Context context) {
        super(context);

        ViewHelper.setVisibility(view, ResourceIds.bt_base_popup_check_panel, View.VISIBLE);
        
        ViewHelper.setTextRes(view, ResourceIds.bt_base_popup_text, StringResources.label_complete_profile_reminder);

    }

    /* 
     * Stores whether the hint should be shown again, based on the check box.
     */
    @Override
    public final void onAction() {
        boolean selected = ViewHelper.isChecked2(view, ResourceIds.like_check_box);
        // A ticked box stores false and an unticked one stores true.
        PopupPrefs.getInstance()._setBoolean("home_view_profile_hint", !selected);
    }
}
