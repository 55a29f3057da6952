/*
 * Completes a language change from the restart popup: unless the popup was cancelled, it saves the
 * chosen language and restarts the app; a cancel does nothing.
 */
package com.zalsabex.ui.view.settings.preference;

import com.veltenex.app.AppInitializer;
import com.veltenex.media.LanguageSupport;
import com.veltenex.media.LanguageUtils;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class RestartConfirmListener implements ConfirmBoxCallback {
    final LanguageSelectedListener parentListener;
    final LanguageSupport language;

    RestartConfirmListener(LanguageSelectedListener parent, LanguageSupport selectedLanguage)
    {
        parentListener = parent;
        language = selectedLanguage;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled)
    {
        if(!cancelled)
        {
            // The language is saved before restartApp so that the restarted app reads the new
            // language.
            LanguageUtils.saveLanguage(language);

            AppInitializer.restartApp(false);
        }
    }
}
