/*
 * On a cover tap, when the cover is clickable, hides the soft keyboard. It then opens the picker
 * if the cover is editable, or otherwise shows the full cover unless the default image is showing.
 */
package com.veltenex.ui.control;

import android.view.View;

final class CoverClickListener implements View.OnClickListener {
    final BBCoverControl control;

    CoverClickListener(BBCoverControl cover) {
        this.control = cover;
    }

    public final void onClick(View v) {
        if (this.control.coverClickable) {
            InputMethodUtil.hideSoftInput(v);
            if (this.control.editable)
                control.showCoverPicker();
            else if (!this.control.defaultShowing)
                this.control.showFullCover(this.control.coverId);
        }
    }
}
