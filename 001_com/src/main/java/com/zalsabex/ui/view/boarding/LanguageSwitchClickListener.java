/*
 * Switches the app to English from the boarding screen. It saves the language, writes the
 * LanguageUtils locale into the application's resource configuration, and then restarts the
 * boarding activity.
 */
package com.zalsabex.ui.view.boarding;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.veltenex.app.AppInitializer;
import com.veltenex.media.LanguageSupport;
import com.veltenex.media.LanguageUtils;

final class LanguageSwitchClickListener implements android.view.View.OnClickListener {
    final BTBoardingActivity activity;

    LanguageSwitchClickListener(BTBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanguageUtils.saveLanguage(LanguageSupport.LANG_SUPPORT_ENGLISH);
        Resources resources = AppInitializer.getApplication().getResources();
        DisplayMetrics displays = resources.getDisplayMetrics();
        Configuration configs = resources.getConfiguration();
        // The locale is read after saveLanguage, and the configuration is updated before _restart,
        // so the updated configuration is already in place when the restart happens.
        configs.locale = LanguageUtils.getLocale();
        resources.updateConfiguration(configs, displays);
        activity._restart(null);
    }
}
