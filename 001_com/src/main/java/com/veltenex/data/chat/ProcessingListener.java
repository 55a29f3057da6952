/*
 * Processing listener: start, raw and scaled paths, or error.
 */
package com.veltenex.data.chat;

public interface ProcessingListener {
    void onStart();
    
    void onComplete(String rawPath, String scaledPath);
  
    void onError(ProcessingError e);
}
