/*
 * Moves registration to its third step when the bus reports that the account still needs
 * finishing, with the user id carried as an Integer in the event data. It clears
 * forcePasswordReset so the completion listener will not route to the set-password screen. It also
 * stops the second step's SMS timeout and passes the id to showThirdStep.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

final class RegistrationFinishRegEventListener extends MainThreadSubscriber {
    final BTRegistrationActivity activity;

    RegistrationFinishRegEventListener(BTRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        // A null event is ignored; data that is not an Integer fails the cast.
        if (busEvent != null) {
            this.activity.forcePasswordReset = false;
            Integer num = (Integer) busEvent.data;
            this.activity._hideOp();
            // The new user's database is opened before the activity is told to finish registration.
            UserDatabase.getInstance().initForUser(num.intValue());
            AppLog.debug("onNeedFinishRegEvent %d", num);
            if (this.activity.secondStepView != null) {
                this.activity.secondStepView.cancelSmsTimeout();
            }
            this.activity.showThirdStep(num.intValue());
        }
    }
}
