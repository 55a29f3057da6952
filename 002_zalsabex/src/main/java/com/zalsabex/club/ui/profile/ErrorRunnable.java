package com.zalsabex.club.ui.profile;

/**
 * Wraps the view's error handler in a Runnable so it can be posted or passed as a callback.
 */
class ErrorRunnable
    implements Runnable
{
    final BTClubProfileView view;

    ErrorRunnable(BTClubProfileView view)
    {
        super();
        this.view = view;
    }

    public void run()
    {
        view.onError();
    }
}
