/*
 * Gives each transfer task a numeric kind: uploads 1, downloads 2.
 */
package com.renvemex.network.file.transfer;

public interface Task {
    int getType();
}
