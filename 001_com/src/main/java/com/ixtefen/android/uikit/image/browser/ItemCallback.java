/*
 * Declares no methods; GImageBrowserView stores one as its page change listener.
 */
package com.ixtefen.android.uikit.image.browser;

public interface ItemCallback {

}
