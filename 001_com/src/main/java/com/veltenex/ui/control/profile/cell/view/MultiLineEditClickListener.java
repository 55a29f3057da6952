/*
 * Opens an EditTextPopup when an editable multi-line row is tapped. The popup is pre-filled with
 * the row's label as title and its current value as default, its input is capped at maxLength, and
 * its results go to the row's MultiLineEditCallback. The footer is hidden while the popup shows.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.view.View;

import com.veltenex.ui.control.EditTextPopup;

/*package*/ final class MultiLineEditClickListener implements View.OnClickListener {
    
    final BBProfileMultiLineItemView view;
    final int maxLength;
    
    MultiLineEditClickListener(BBProfileMultiLineItemView view, int maxLength) {
        super();
        this.view = view;
        this.maxLength = maxLength;
    }
    
    @Override
    public final void onClick(View v) {
        EditTextPopup popup = new EditTextPopup(this.view.getContext());
        popup.setTitle(view.mLabelView.getText().toString());
        popup.setDefault(view.mValueView.getText().toString());
        popup.setMaxTextLength(this.maxLength);
        popup.setInputMode(1);
        popup.setCallBack(view.editCallback);
        popup.showAtTop(view);
        // Hidden after showAtTop; MultiLineEditCallback shows it again on finish or cancel.
        view.toggleFooterVisibility(false);
    }
    
}
