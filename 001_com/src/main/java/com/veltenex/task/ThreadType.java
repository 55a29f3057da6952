/*
 * Where start2 runs a task: BG on the background loop, UI on the main thread, ANY inline.
 */
package com.veltenex.task;

public enum ThreadType {
    UI,
    BG,
    ANY
}
