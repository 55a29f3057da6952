/*
 * Drives the recording level meter. Each run maps the recorder's frame size to one of five level
 * images and reposts itself 400 ms later while the content view is visible.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.call.VoiceNoteRecorder;
import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

final class VoiceMagnitudeMeterRunnable implements Runnable
{

    BTBuzzVoiceNoteRecordUIView view;

    /**
     * Outside code uses the two-argument constructor, whose byte argument is ignored and only
     * forwards to this one.
     */
    private VoiceMagnitudeMeterRunnable(BTBuzzVoiceNoteRecordUIView v)
    {
        view = v;
    }

    VoiceMagnitudeMeterRunnable(BTBuzzVoiceNoteRecordUIView v, byte unused)
    {
        this(v);
    }

    @Override
    public final void run()
    {
        // Integer division by 25 picks the level: a frame size of 60 gives 2, anything under 25
        // gives 0, and 100 or more gives 4 or higher, which the switch shows with the level 4
        // image.
        int amplitude = VoiceNoteRecorder.getInstance().frameSize / 25;
        AppLog.debug((new StringBuilder("Magnitude Detecting")).append(VoiceNoteRecorder.getInstance().frameSize).toString(), "");
        // A missing content view cancels any pending run. A content view that is not visible gets
        // no repost, so the loop ends in both cases.
        if (view.m_contentView == null)
        {
            MainThread.getInstance().cancel(this);
        }
        else if (view.m_contentView.getVisibility() == View.VISIBLE)
        {
            switch (amplitude)
            {
                case 0:
                    view.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.voice_talking_l_0));
                    break;
                case 1:
                    view.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.voice_talking_l_1));
                    break;
                case 2:
                    view.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.voice_talking_l_2));
                    break;
                case 3:
                    view.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.voice_talking_l_3));
                    break;
                case 4:
                    view.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.voice_talking_l_4));
                    break;
                default:
                    view.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.voice_talking_l_4));
                    break;
            }
            // This repost is what keeps the meter updating every 400 ms; it happens only while the
            // view stays visible.
            MainThread.getInstance().postDelayed(this, 400);
        }
    }
}
