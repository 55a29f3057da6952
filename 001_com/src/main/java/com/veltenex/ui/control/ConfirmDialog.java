package com.veltenex.ui.control;

import android.content.Context;

/**
 * The name the club, bars and settings screens give ConfirmPopup.
 */
public class ConfirmDialog extends ConfirmPopup {

    public ConfirmDialog(Context context, String title) {
        super(context, title);
    }

    public ConfirmDialog(Context context, String title, int buttonLabelId) {
        super(context, title, buttonLabelId);
    }
}
