/*
 * Handles a long press on an image by building a confirmation popup from bt_confirm_dialog_popup.
 * It sets the popup's title and button labels, and wires confirm and cancel to listeners that
 * share one PopupController so either can dismiss it. The popup is shown anchored at the pressed
 * view.
 */
package com.zalsabex.ui.view.buzz.image;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

final class SaveDialogLongClickListener implements View.OnLongClickListener {
    private BBBuzzImageControlView controlView;

    SaveDialogLongClickListener(BBBuzzImageControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public final boolean onLongClick(View v) {
        ViewGroup menuView = (ViewGroup) LayoutInflater.from(
                this.controlView.getContext()).inflate(
                R.layout.bt_confirm_dialog_popup, null, true);
        ViewHelper.setText2(menuView, R.id.menu_title,
                ResourceHelper.getString(R.string.label_save_info_camera));

        // The controller is created before the button listeners so both receive the same instance
        // to dismiss.
        PopupController dialog = new PopupController(menuView);
        ((Button) menuView.findViewById(R.id.confirm_btn)).setText(ResourceHelper
                .getString(R.string.bt_ok));
        
        ViewHelper.setOnClick(menuView, R.id.confirm_btn, new SaveConfirmClickListener(
                this.controlView, dialog));
        
        ((Button) menuView.findViewById(R.id.cancel_btn)).setText(ResourceHelper
                .getString(R.string.bt_cancel));
        
        ViewHelper.setOnClick(menuView, R.id.cancel_btn, new SaveCancelClickListener(
                this.controlView, dialog));
        
        dialog.show(v);
        // Returning false tells Android the long click was not consumed.
        return false;
    }
}
