/*
 * On click it asks, in a popup centred over the voice view's content, whether to restart the
 * recording. The answer goes to a RecordRestartConfirmCallback, which holds this listener and so
 * reaches the same view.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ConfirmRestartRecordingPopup;
import com.veltenex.util.ResourceHelper;

final class RecordRestartClickListener implements View.OnClickListener
{
    BTBuzzPostVoiceView view;

    RecordRestartClickListener(BTBuzzPostVoiceView v)
    {
        view = v;
    }

    @Override
    public final void onClick(View v)
    {
        ConfirmRestartRecordingPopup cbox =  new ConfirmRestartRecordingPopup(view.getContext(), ResourceHelper.getString(R.string.hud_buzz_recording_restart));
        cbox.showAtCenter(view.m_contentView);
        cbox.setCallback(new RecordRestartConfirmCallback(this));
    }
}
