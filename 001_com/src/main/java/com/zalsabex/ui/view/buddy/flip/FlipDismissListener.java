/*
 * Callback run by FlipFlyOutListener once a fly-out animation ends or is cancelled.
 */
package com.zalsabex.ui.view.buddy.flip;

public interface FlipDismissListener
{
    public void onDismissed();
}
