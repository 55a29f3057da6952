/*
 * Marks the contact cell's whisper as visited when it is tapped, leaving the rest to the cell's
 * setWhisperVisited.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

final class WhisperVisitClickListener implements View.OnClickListener {
    final BBContactItemUIView view;

    WhisperVisitClickListener(BBContactItemUIView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        view.setWhisperVisited();
    }
}
