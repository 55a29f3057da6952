/*
 * Shows a confirm popup anchored to the clicked delete button and asks whether to delete the
 * circle.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;

final class DeleteCircleClickListener implements View.OnClickListener {
        final BTBuzzCircleInfoView owner;

        DeleteCircleClickListener(BTBuzzCircleInfoView owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View v) {
            ConfirmPopup popup = new ConfirmPopup(this.owner.getContext(),
                    ResourceHelper.getString(R.string.label_buzz_delete_circle_prompt));
            // The callback field is created once with the view, so every popup shown here reports
            // to the same DeleteConfirmCallback instance.
            popup.setCallback(owner.deleteConfirmCallback);
            popup.showAtCenter(v);
        }
    }
