/*
 * Posted by BBVoiceNoteView.onClick so the view is enabled again one second after a play request.
 */
package com.zalsabex.ui.view.buzz.control;

final class VoiceNoteEnableTask implements Runnable {
    final BBVoiceNoteView view;

    VoiceNoteEnableTask(BBVoiceNoteView voiceNoteView) {
        view = voiceNoteView;
    }

    @Override
    public final void run() {
        view.setEnabled(true);
    }
}
