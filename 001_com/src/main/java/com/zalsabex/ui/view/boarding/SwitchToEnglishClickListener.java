package com.zalsabex.ui.view.boarding;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.veltenex.app.AppInitializer;
import com.veltenex.media.LanguageSupport;
import com.veltenex.media.LanguageUtils;

/**
 * Switches the app to English: the choice is saved, the application resources take the new locale
 * and the quick login screen is built again.
 */
final class SwitchToEnglishClickListener implements View.OnClickListener {
    final BTQuickLoginActivity activity;

    SwitchToEnglishClickListener(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanguageUtils.saveLanguage(LanguageSupport.LANG_SUPPORT_ENGLISH);
        Resources resources = AppInitializer.getApplication().getResources();
        Configuration configs = resources.getConfiguration();
        configs.locale = LanguageUtils.getLocale();
        resources.updateConfiguration(configs, resources.getDisplayMetrics());
        activity._restart(null);
    }
}
