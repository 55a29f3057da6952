/*
 * Cancelable task that fills the registration view from Facebook. A cached session user is applied
 * at once; otherwise Facebook login runs, and ProfileLoadRunnable applies the profile after it
 * finishes.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.facebook.SessionManager;
import com.zalsabex.facebook.FacebookUser;
import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.util.CancelableRunnable;

final class RegistrationStartTask extends CancelableRunnable {
    final BTRegistrationThirdStepView view;

    RegistrationStartTask(BTRegistrationThirdStepView v) {
        super();
        view = v;
    }

    @Override
    protected final void start()
    {
        FacebookUser user = SessionManager.getInstance().getUserInfo();
        if(user != null) {
            view.applyFacebookProfile(user);
        } else {
            FacebookManager.getInstance();
            FacebookManager.login(new ProfileLoadRunnable(this));
        }
    }
}
