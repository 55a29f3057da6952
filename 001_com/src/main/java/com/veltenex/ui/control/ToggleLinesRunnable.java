/*
 * Toggles the collapsible text between state 2, expanded with unlimited lines, and state 1,
 * collapsed to ten lines, swapping the toggle label each time. It then requests layout; any other
 * state only triggers a relayout.
 */
package com.veltenex.ui.control;

final class ToggleLinesRunnable implements Runnable {
    final BBCollapsibleTextView textView;

    ToggleLinesRunnable(BBCollapsibleTextView view) {
        this.textView = view;
    }

    public final void run() {
        if (this.textView.state == 2) {
            this.textView.contentText.setMaxLines(10);
            this.textView.toggleText.setText(this.textView.expandLabel);
            this.textView.state = 1;
        } else if (this.textView.state == 1) {
            this.textView.contentText.setMaxLines(Integer.MAX_VALUE);
            this.textView.toggleText.setText(this.textView.collapseLabel);
            this.textView.state = 2;
        }
        this.textView.requestLayout();
    }
}
