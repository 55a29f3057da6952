/*
 * Toggles a BBCollapsibleTextView between ten visible lines with the read-more label and all lines
 * with the collapse label, then requests layout.
 */
package com.zalsabex.buzz.ui;

class InnerRunnable implements Runnable {
    final BBCollapsibleTextView owner;

    InnerRunnable(BBCollapsibleTextView owner) {
        this.owner = owner;
    }

    public void run() {
        // The values 2 and 1 match the owner's spread and shrunk constants; state 0 changes
        // nothing.
        if(owner.mState == 2) {
            owner.desc.setMaxLines(10);
            owner.descOp.setText(owner.spread);
            owner.mState = 1;
        } else if(owner.mState == 1) {
            owner.desc.setMaxLines(Integer.MAX_VALUE);
            owner.descOp.setText(owner.shrinkup);
            owner.mState = 2;
        }

        owner.requestLayout();
    }
}
