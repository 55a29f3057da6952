/*
 * Runnable that shows a one-time tip by opening the filter menu anchored at the action-bar view
 * tagged with radarListener. It records look_around_menu_shown in UiPrefs only when opening
 * succeeds.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;
import android.view.WindowManager;

import com.veltenex.media.UiPrefs;

class ShowMenuTipRunnable implements Runnable
{
    final BTLookAroundView lookAroundView;
    ShowMenuTipRunnable(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public void run()
    {
        if (!lookAroundView.getActivity().isFinishing())
        {
            View tipView = lookAroundView.actionBar.findViewWithTag(lookAroundView.radarListener);
            // A tag lookup can fail, or the view may have no window token; a popup needs a token
            // to attach, so it returns without setting the preference.
            if (tipView == null || tipView.getWindowToken() == null)
            {
                return;
            }

            boolean tipShown = false;
            try
            {
                // Passes no dialog. A BadTokenException can still occur if the window detaches
                // between the check and the show; it is caught, and the preference then stays
                // unset.
                lookAroundView.showFilterMenu(null, tipView);
                tipShown = true;
            }
            catch (WindowManager.BadTokenException ignore)
            {
                //the view is not attached to window even if we attempted to check
            }

            if (tipShown) {
                UiPrefs.getInstance()._setBoolean("look_around_menu_shown", true);
            }
        }
    }
}
