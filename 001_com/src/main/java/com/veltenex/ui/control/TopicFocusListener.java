/*
 * Focus listener for the topic panel; its handler ignores every focus change.
 */
package com.veltenex.ui.control;

import android.view.View;

final class TopicFocusListener implements View.OnFocusChangeListener {
    final BBTopicPanelView panel;

    TopicFocusListener(BBTopicPanelView panel) {
        this.panel = panel;
    }

    @Override
    public final void onFocusChange (View arg0, boolean isFocus) {

    }
}
