/*
 * Lets a registered transfer restart its sender after the socket drops.
 */
package com.renvemex.network.file.transfer;

public interface Transfer {
    void pump();
}
