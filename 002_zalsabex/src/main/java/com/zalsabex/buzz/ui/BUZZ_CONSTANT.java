/*
 * Empty interface whose name is the prefix of the BUZZ_CONSTANT$ constant interfaces.
 */
package com.zalsabex.buzz.ui;

public interface BUZZ_CONSTANT {
}
