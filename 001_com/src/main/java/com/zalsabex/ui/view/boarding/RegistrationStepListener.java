/*
 * Routes registration step events: the payload is unboxed as an Integer and only the value 1 is
 * handled, showing the first step with false; other values are ignored.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.event.Listener;

final class RegistrationStepListener implements Listener {

    final BTRegistrationActivity activity;

    RegistrationStepListener(BTRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fire(Object obj) {
        switch(((Integer)obj).intValue()) {
            case 1:
                activity.showFirstStep(false);
                break;
        }
    }
}
