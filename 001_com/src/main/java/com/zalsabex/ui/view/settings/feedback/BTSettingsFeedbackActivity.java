/*
 * Shows the feedback form and keeps a reference to its view so back presses go through the view's
 * draft check.
 */
package com.zalsabex.ui.view.settings.feedback;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSettingsFeedbackActivity extends BBBaseActionActivity {
    BTSettingsFeedbackView feedbackView;
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        feedbackView = new BTSettingsFeedbackView(this);
        setContentView(feedbackView);
    }
    
    @Override
    public void onBackPressed() {
        // No call to super, so closing is left to confirmExit.
        feedbackView.confirmExit();
    }
}
