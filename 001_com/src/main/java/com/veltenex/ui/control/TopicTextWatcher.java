/*
 * Keeps the panel's read-only topic view mirrored to the edit field. Shows the clear button only
 * while the field is visible and holds text.
 */
package com.veltenex.ui.control;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class TopicTextWatcher implements TextWatcher {
    final BBTopicPanelView panel;

    TopicTextWatcher(BBTopicPanelView panel) {
        this.panel = panel;
    }

    @Override
    public final void beforeTextChanged (CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public final void onTextChanged (CharSequence s, int start, int before, int count) {
        // Copies on every change, so both views always show the same topic text.
        panel.readOnlyTopicView.setText(panel.topicEditText.getText());
    }

    @Override
    public final void afterTextChanged (Editable s) {
        // For example, text that is present while the field is gone still hides the button.
        if ((s.length() > 0) && (panel.topicEditText.getVisibility() == View.VISIBLE)) {
            panel.clearButton.setVisibility(View.VISIBLE);
        } else {
            panel.clearButton.setVisibility(View.GONE);
        }
    }
}
