/*
 * Posted by BTBuzzActivity._displayOp to show progress over the activity's buzz wrapper.
 */
package com.zalsabex.ui.view.buzz;

final class ShowProgressTask implements Runnable
{
final BTBuzzActivity activity;

ShowProgressTask(BTBuzzActivity buzzActivity)
{
    activity = buzzActivity;
}

@Override
public final void run()
{
    activity.showProgress(activity.buzzWrapper);
}
}
