/*
 * Gesture handler on the boarding screen: a SINGLE_FINGER_TAPS gesture launches the buddy QR code
 * scan activity from the boarding activity, and any other gesture type is ignored.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.ui.view.buddy.add.qrcode.BTBuddyQRCodeScanActivity;
import com.zalsabex.ui.view.settings.about.GestureListener;
import com.zalsabex.ui.view.settings.about.GestureType;

final class SettingsFingerTapListener implements GestureListener {
    final BTBoardingActivity activity;

    SettingsFingerTapListener(BTBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGesture(GestureType gestureType)
    {
        if(gestureType == GestureType.SINGLE_FINGER_TAPS)
            BTBuddyQRCodeScanActivity.launch(activity);
    }
}
