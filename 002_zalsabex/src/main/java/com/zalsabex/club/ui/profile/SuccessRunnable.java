/*
 * Wraps the view's success handler in a Runnable so it can be posted or passed as a callback.
 */
package com.zalsabex.club.ui.profile;

class SuccessRunnable
    implements Runnable
{

    final BTClubProfileView view;

    SuccessRunnable(BTClubProfileView view)
    {
        super();
        this.view = view;
    }

    public void run()
    {
        view.onSuccess();
    }
}
