/*
 * Activity base that stamps every non-null Intent passed to startActivity with this class's
 * getReferralType id, and reads back the id that the launching activity put on its own Intent.
 */
package com.veltenex.ui.base;

import android.content.Intent;

public abstract class BBBaseActionReferralActivity extends BBBaseActionActivity {

    public final int getReferralId() {
        Intent intent = getIntent();
        return IntentExtras.getReferralClassId(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        if (intent != null) {
            IntentExtras.setReferralClassId(intent, getReferralType());
        }

        super.startActivity(intent);
    }

    protected abstract int getReferralType();
}
