/*
 * Marker set on pages without a local image file; it holds only the browser view reference.
 */
package com.zalsabex.ui.view.image.browser;

import com.veltenex.ui.control.ControlMarker;

final class ImageDownloadListener implements ControlMarker
{
    final BBImageBrowserView browserView;

    ImageDownloadListener(BBImageBrowserView imageBrowserView)
    {
        browserView = imageBrowserView;
    }
}
