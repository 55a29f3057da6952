/*
 * Re-enables the record button after the delay set by VoiceRecordResultCallback; if the button is
 * null it logs an error instead of touching it.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.util.AppLog;

final class VoiceButtonEnableRunnable implements Runnable
{

    VoiceRecordResultCallback parent;

    VoiceButtonEnableRunnable(VoiceRecordResultCallback a)
    {
        parent = a;
    }

    @Override
    public final void run()
    {
        if (parent.view.recordButton != null)
        {
            parent.view.recordButton.setEnabled(true);
        }
        else
        {
            AppLog.error("[BTBuzzPostVoiceView] Voice view component being accessed null exception");
        }
    }
}
