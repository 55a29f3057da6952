/*
 * Holds a cover control and a URI so that setCoverFromUri runs later, on whichever thread executes
 * this runnable.
 */
package com.veltenex.ui.control;

import android.net.Uri;

final class CoverUriRunnable
    implements Runnable
{
    final Uri uri;
    final BBCoverControl control;

    CoverUriRunnable(BBCoverControl coverControl, Uri uri1)
    {
        control = coverControl;
        uri = uri1;
    }

    @Override
    public final void run()
    {
        control.setCoverFromUri(uri);
    }
}
