package com.zalsabex.ui.view.boarding;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import com.veltenex.app.AppInitializer;
import com.veltenex.media.LanguageSupport;
import com.veltenex.media.LanguageUtils;

/**
 * Switches the app to Myanmar: the choice is saved, the application resources take the new locale
 * and the quick login screen is built again.
 */
final class SwitchToMyanmarClickListener implements View.OnClickListener {
    final BTQuickLoginActivity activity;

    SwitchToMyanmarClickListener(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanguageUtils.saveLanguage(LanguageSupport.LANG_SUPPORT_BURMESE);
        Resources resources = AppInitializer.getApplication().getResources();
        Configuration configs = resources.getConfiguration();
        configs.locale = LanguageUtils.getLocale();
        resources.updateConfiguration(configs, resources.getDisplayMetrics());
        activity._restart(null);
    }
}
