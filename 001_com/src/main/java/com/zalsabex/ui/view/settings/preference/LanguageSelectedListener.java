/*
 * Handles a language choice by mapping the spinner index to a LanguageSupport value and comparing
 * it with the stored language. Picking the stored language does nothing. A switch between
 * auto-select and the language that detection would pick is saved right away. Any other change
 * opens a confirm popup and leaves the save and the app restart to RestartConfirmListener.
 */
package com.zalsabex.ui.view.settings.preference;

import com.zalsabex.app.mm.R;
import com.veltenex.media.LanguageDefault;
import com.veltenex.media.LanguageSupport;
import com.veltenex.media.LanguageUtils;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.ItemSelectListener;
import com.veltenex.util.ResourceHelper;

final class LanguageSelectedListener implements ItemSelectListener {
    final BTSettingPreferenceView settingsView;

    LanguageSelectedListener(BTSettingPreferenceView view)
    {
        settingsView = view;
    }

    @Override
    public final void onItemSelected(int position)
    {
        LanguageSupport language = LanguageSupport.LANG_SUPPORT_UNKNOWN;

        // The index order mirrors languageNames and the reverse switch in BTSettingPreferenceView;
        // for example, 5 gives LANG_SUPPORT_VN, and an out-of-range index falls back to
        // auto-select.
        switch(position)
        {
            case 0:language = LanguageSupport.LANG_SUPPORT_UNKNOWN; break;
            case 1:language = LanguageSupport.LANG_SUPPORT_ENGLISH; break;
            case 2:language = LanguageSupport.LANG_SUPPORT_TRADITIONAL_CHINESE; break;
            case 3:language = LanguageSupport.LANG_SUPPORT_SIMPLIFIED_CHINESE; break;
            case 4:language = LanguageSupport.LANG_SUPPORT_THAI; break;
            case 5:language = LanguageSupport.LANG_SUPPORT_VN; break;
            case 6:language = LanguageSupport.LANG_SUPPORT_BAHASA_INDONESIA; break;
            case 7:language = LanguageSupport.LANG_SUPPORT_RUSSIAN; break;
            case 8:language = LanguageSupport.LANG_SUPPORT_KOREAN; break;
            case 9:language = LanguageSupport.LANG_SUPPORT_JAPANESE; break;
            case 10:language = LanguageSupport.LANG_SUPPORT_PERSIAN; break;
            case 11:language = LanguageSupport.LANG_SUPPORT_MALAY; break;
            case 12:language = LanguageSupport.LANG_SUPPORT_FILIPINO; break;
            case 13:language = LanguageSupport.LANG_SUPPORT_BURMESE; break;
            default:language = LanguageSupport.LANG_SUPPORT_UNKNOWN; break;

        }

        LanguageSupport currentLanguage = LanguageUtils.getLanguage(LanguageDefault.DEFAULT_UNKNOWN);
        // When the values are equal, the method ends here with no save, no popup and no spinner
        // change.
        if(language != currentLanguage)
        {
            // switching between auto-detect and the language it detects needs no restart
            if (currentLanguage == LanguageSupport.LANG_SUPPORT_UNKNOWN && LanguageUtils.detectLanguage(LanguageSupport.LANG_SUPPORT_ENGLISH) == language) {
                // Example: the stored value is auto-select and detection gives Thai, and the user
                // picks Thai at index 4; Thai is saved here, the spinner stays on 4 and no popup
                // appears.
                LanguageUtils.saveLanguage(language);
                settingsView.languageSpinner.setSelection(position);
            } else if (language == LanguageSupport.LANG_SUPPORT_UNKNOWN && LanguageUtils.detectLanguage(LanguageSupport.LANG_SUPPORT_ENGLISH) == currentLanguage){
                LanguageUtils.saveLanguage(language);
                settingsView.languageSpinner.setSelection(position);
            } else {
                // Nothing is saved on this path. The callback is kept in the view's
                // restartCallback field, and only a confirm handled by RestartConfirmListener
                // saves the language and restarts the app.
                ConfirmPopup popup = new ConfirmPopup(settingsView.getContext(), ResourceHelper.getString(R.string.label_going_to_restart_app));
                settingsView.restartCallback = new RestartConfirmListener(this, language);
                popup.setCallback(settingsView.restartCallback);
                popup.showAtCenter(settingsView.m_contentView);
            }

        }
    }
}
