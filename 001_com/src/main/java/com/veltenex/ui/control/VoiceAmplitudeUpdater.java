/*
 * A polling task that refreshes the recording popup's amplitude image and background. Each run
 * reads the popup's visible and moveUp flags. While visible and moved up, it maps the recorder's
 * frame size to one of five talking images. While visible but not moved up, it shows the u-turn
 * image on the alert background. In both of these cases it reposts itself 400 ms later. Once the
 * popup is not visible, it resets the level and the image and stops posting.
 */
package com.veltenex.ui.control;

import com.zalsabex.DrawableIds;
import com.veltenex.call.VoiceNoteRecorder;
import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

final class VoiceAmplitudeUpdater implements Runnable {
    final VoiceRecordView outer;

    private VoiceAmplitudeUpdater(VoiceRecordView outer) {
        this.outer = outer;
    }

    /**
     * The byte argument is ignored.
     */
    VoiceAmplitudeUpdater(VoiceRecordView outer, byte unused) {
        this(outer);
    }

    @Override
    public final void run () {
        if (outer.visible && outer.moveUp) {
            outer.container.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableIds.voice_note_normal_bg));
            // Integer division by 25 gives the level; for example, a frame size of 60 gives 2, and
            // 125 or more gives 5 or higher, which falls to the default branch.
            outer.amplitudeLevel = VoiceNoteRecorder.getInstance().frameSize / 25;
            AppLog.debug("Magnitude Detecting" + VoiceNoteRecorder.getInstance().frameSize, "");
            switch (outer.amplitudeLevel) {
                case 0:
                    outer.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.voice_talking_0));
                    break;
                case 1:
                    outer.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.voice_talking_1));
                    break;
                case 2:
                    outer.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.voice_talking_2));
                    break;
                case 3:
                    outer.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.voice_talking_3));
                    break;
                case 4:
                    outer.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.voice_talking_4));
                    break;
                // Levels above 4 reuse the top image.
                default:
                    outer.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.voice_talking_4));
                    break;
            }
            MainThread.getInstance().postDelayed(this, 400);
        } else if (!outer.moveUp && outer.visible) {
            outer.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.icon_uturn));
            outer.container.setBackgroundDrawable(ResourceHelper.getDrawable(DrawableIds.voice_note_alert_bg));
            MainThread.getInstance().postDelayed(this, 400);
        } else {
            outer.amplitudeLevel = 0;
            outer.amplitudeView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.voice_talking_0));
        }
    }
}
