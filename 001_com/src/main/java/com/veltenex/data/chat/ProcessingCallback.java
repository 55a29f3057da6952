/*
 * Completion callback: source and result strings, or a ProcessingError.
 */
package com.veltenex.data.chat;

public interface ProcessingCallback {
    void onProcessingComplete(String source, String result);

    void onProcessingFailed(ProcessingError error);
}
