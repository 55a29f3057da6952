/*
 * Download callback built by VoiceNoteManager.downloadVoiceNote: on finish it writes the bytes to
 * the note's local path through saveVoiceNoteData and then runs the finish runnable; on error it
 * only runs the error runnable. Either runnable may be null and is then skipped.
 */
package com.veltenex.media;

import com.veltenex.download.RetryableCallback;

final class VoiceNoteDownloadListener extends RetryableCallback {

    private String fileId;
    private Runnable errorNotifer;
    private Runnable downloadNotifier;
    private VoiceNoteCallback callback;

    public VoiceNoteDownloadListener(String _fileId, Runnable errorNotifer, Runnable _downloadNotifier, VoiceNoteCallback _inputListener) {
        super(_fileId);
        this.fileId = _fileId;
        this.errorNotifer = errorNotifer;
        this.downloadNotifier = _downloadNotifier;
        this.callback  = _inputListener;
    }

    @Override
    public final void onError(int errCode) {
        if (errorNotifer != null) {
            errorNotifer.run();
        }
    }

    @Override
    public final void onFinish(byte[] result, int total) {
        // Writing comes first so the file is in place before the finish runnable runs.
        VoiceNoteManager.saveVoiceNoteData(fileId, result, total);
        if (this.downloadNotifier != null) {
            this.downloadNotifier.run();
        }
    }
}
