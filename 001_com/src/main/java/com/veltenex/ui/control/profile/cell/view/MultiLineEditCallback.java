/*
 * Receives EditTextPopup results for a multi-line row: onFinish trims the input and, when it is
 * non-empty, reports it through the row's success callback and shows it. Both finish and cancel
 * show the footer again.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.text.TextUtils;

import com.veltenex.ui.control.EditTextPopupCallback;

/*package*/ final class MultiLineEditCallback implements EditTextPopupCallback {
    
    final BBProfileMultiLineItemView view;
    
    MultiLineEditCallback(BBProfileMultiLineItemView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void onFinish(String value) {
        // Input made only of whitespace leaves the value and the callback untouched, e.g. "  "
        // trims to empty.
        if(!TextUtils.isEmpty(value.trim())) {
            this.view.mOnEditSuccessCallback.run(1, value.trim());
            this.view.mValueView.setText(value.trim());
        }
        view.toggleFooterVisibility(true);
    }

    @Override
    public final void onCancel() {
        view.toggleFooterVisibility(true);
    }
    
}
