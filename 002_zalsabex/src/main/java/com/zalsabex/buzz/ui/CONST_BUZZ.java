/*
 * Empty class whose name prefixes the CONST_BUZZ$ event constant interfaces.
 */
package com.zalsabex.buzz.ui;

public class CONST_BUZZ {
}
