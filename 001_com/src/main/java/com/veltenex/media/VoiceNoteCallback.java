/*
 * Empty callback type that downloadVoiceNote passes into VoiceNoteDownloadListener, which stores
 * it.
 */
package com.veltenex.media;

public interface VoiceNoteCallback {
    
}
