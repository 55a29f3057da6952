package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.FontOverride;

/**
 * Toggles the default typeface between the two bundled Myanmar fonts that the application sets
 * up (Zawgyi and Padauk), then builds the quick login screen again so that it shows the new one.
 */
final class SwitchFontClickListener implements View.OnClickListener {
    static boolean padaukFont = false;
    final BTQuickLoginActivity activity;

    SwitchFontClickListener(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        padaukFont = !padaukFont;
        FontOverride.setFont(activity, "DEFAULT", padaukFont ? "fonts/padauk.ttf" : "fonts/ZawgyiOne2008.ttf");
        activity._restart(null);
    }
}
