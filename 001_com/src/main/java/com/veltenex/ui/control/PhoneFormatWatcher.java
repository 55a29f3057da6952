package com.veltenex.ui.control;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Formats a phone number as it is typed, the way the chosen country writes it (spaces, dashes);
 * the country can change while the field is in use.
 */
public class PhoneFormatWatcher implements TextWatcher {
    private AsYouTypeFormatter formatter;
    private boolean selfChange;

    public PhoneFormatWatcher(String countryIso) {
        setCountryIso(countryIso);
    }

    public void setCountryIso(String countryIso) {
        formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryIso);
    }

    /** True while the watcher itself rewrites the text. */
    public boolean isFormatting() {
        return selfChange;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (selfChange || s == null) {
            return;
        }
        formatter.clear();
        String formatted = "";
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c) || c == '+') {
                formatted = formatter.inputDigit(c);
            }
        }
        if (!formatted.contentEquals(s)) {
            selfChange = true;
            s.replace(0, s.length(), formatted);
            selfChange = false;
        }
    }
}
