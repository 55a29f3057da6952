/*
 * Adapts the native upload event interface to two Runnables. onFinish runs the finish action and
 * onError runs the error action, ignoring the code; progress and destroy events are ignored.
 */
package com.veltenex.media;

import com.sellevel.jni.fileclient.BBUploadFileEvent;

public final class ThumbUploadListener implements BBUploadFileEvent {
    private final Runnable onFinishAction;
    private final Runnable onErrorAction;

    /**
     * The error action comes first in the parameter list. A null action simply skips its event.
     */
    public ThumbUploadListener(Runnable onErrorAction, Runnable onFinishAction) {
        this.onFinishAction = onFinishAction;
        this.onErrorAction = onErrorAction;
    }

    @Override
    public final void onError(int code) {
        if (onErrorAction != null) {
            onErrorAction.run();
        }
    }

    @Override
    public final void onUploading(int progress, int total) {
        // no-op
    }

    @Override
    public final void onFinish() {
        if (onFinishAction != null) {
            onFinishAction.run();
        }
    }

    @Override
    public final void onDestroy() {
        // no-op
    }
}
