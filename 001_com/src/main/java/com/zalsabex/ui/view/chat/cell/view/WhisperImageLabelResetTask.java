/*
 * Posted task that sets the whisper view's label back to the hold-to-view text once its image has
 * downloaded.
 */
package com.zalsabex.ui.view.chat.cell.view;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

final class WhisperImageLabelResetTask implements Runnable
{
    final WhisperImageDownloadCallback callback;

    WhisperImageLabelResetTask(WhisperImageDownloadCallback p_callback)
    {
        callback = p_callback;
    }

    @Override
    public final void run()
    {
        // holdLabel is null until createView has run, and this check skips such views.
        if (callback.whisperView.holdLabel != null)
        {
            callback.whisperView.holdLabel.setText(ResourceHelper.getString(R.string.label_hold_to_view));
        }
    }
}
