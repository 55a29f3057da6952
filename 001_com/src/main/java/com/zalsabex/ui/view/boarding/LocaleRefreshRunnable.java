/*
 * Runnable that resolves the current locale through LanguageUtils and asks PhoneNumberHelper for
 * that locale's country info; the returned value is not kept here.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.media.LanguageUtils;
import com.veltenex.media.PhoneNumberHelper;

import java.util.Locale;

final class LocaleRefreshRunnable implements Runnable {

    final BTBoardingActivity activity;

    LocaleRefreshRunnable(BTBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Locale locale = LanguageUtils.resolveLocale();
        PhoneNumberHelper.getInstance();
        PhoneNumberHelper.getCountryInfo(locale);
    }
}
