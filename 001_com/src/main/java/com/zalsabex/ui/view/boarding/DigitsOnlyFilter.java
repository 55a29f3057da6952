/*
 * Input filter for the registration phone field that strips every non-digit from inserted text,
 * except while the view's phoneTextWatcher is formatting.
 */
package com.zalsabex.ui.view.boarding;

import android.text.InputFilter;
import android.text.Spanned;

final class DigitsOnlyFilter implements InputFilter {

    final BTRegistrationFirstStepView registrationView;

    DigitsOnlyFilter(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.registrationView = bTRegistrationFirstStepView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Leave the input unchanged while the watcher rewrites the text itself
        if (this.registrationView.phoneTextWatcher.isFormatting()) {
            // Returning null tells Android to accept the source text as given.
            return null;
        }
        // The returned string replaces the inserted range: pasting "+1 (55)" inserts "155". A
        // deletion has an empty range and returns an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (Character.isDigit(source.charAt(i))) {
                sb.append(source.charAt(i));
            }
        }
        return sb.toString();
    }
}
