/*
 * Wraps the view's avatar-upload cancellation in a Runnable so it can be passed wherever a
 * callback is expected.
 */
package com.zalsabex.club.ui.profile;

class CancelAvatarUploadRunnable
    implements Runnable
{
    final BTClubProfileView view;

    CancelAvatarUploadRunnable(BTClubProfileView view)
    {
        super();
        this.view = view;
    }

    public void run()
    {
        view.cancelAvatarUpload();
    }
}
