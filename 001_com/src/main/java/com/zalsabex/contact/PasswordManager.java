/*
 * Stores password settings through BaseCacheManager under the "pw" prefix: whether a password is
 * enabled, plus three "spot" integers. The spot values are -1 when unset and 0 when cleared, and
 * isSpotCleared reports the 0 state. isValidPassword is a standalone format check that needs no
 * stored state.
 */
package com.zalsabex.contact;

import com.veltenex.data.chat.BaseCacheManager;

public class PasswordManager extends BaseCacheManager {

    public static PasswordManager getInstance() {
        if (instance == null) {
            synchronized (PasswordManager.class) {
                if (instance == null) {
                    instance = new PasswordManager();
                }
            }
        }
        return instance;
    }

    private PasswordManager() {
        check();
    }

    private static volatile PasswordManager instance;

    /*
    * BaseCacheManager Implementation
    */
    @Override
    protected String _getPrefix() {
        return KEY_PASSWORD_PREFIX;
    }

    public final void setPasswordEnabled(boolean toSet) {
        _setBoolean(KEY_PASSWORD_OPTION, toSet);

        // On disabling, only spots still at -1 become 0. A spot holding any other value, say 1,
        // keeps it and isSpotCleared still returns false.
        if (!toSet) {
            int settingValue = _getInt(KEY_PASSWORD_SETTING_SPOT, -1);
            if (settingValue == -1) {
                _setInt(KEY_PASSWORD_SETTING_SPOT, 0);
            }

            int accountValue = _getInt(KEY_PASSWORD_ACCOUNT_SPOT, -1);
            if (accountValue == -1) {
                _setInt(KEY_PASSWORD_ACCOUNT_SPOT, 0);
            }

            int changeValue = _getInt(KEY_PASSWORD_CHANGE_SPOT, -1);
            if (changeValue == -1) {
                _setInt(KEY_PASSWORD_CHANGE_SPOT, 0);
            }
        }
        else {
            // Enabling resets all three spots to -1, so isSpotCleared returns false for each of
            // them until the password is disabled again.
            _setInt(KEY_PASSWORD_SETTING_SPOT, -1);
            _setInt(KEY_PASSWORD_ACCOUNT_SPOT, -1);
            _setInt(KEY_PASSWORD_CHANGE_SPOT, -1);
        }
    }

    public final boolean isSpotCleared(String feature) {
        // A missing key reads as -1, so an unknown feature is never reported as cleared.
        return _getInt(feature, -1) == 0;
    }

    public static boolean isValidPassword(String password) {
        // The length must be 6 to 50 characters and every character must be ASCII. The anchors
        // make the regex cover the whole string. For example, "abc12" fails on length and null
        // fails at once.
        if (password != null && password.length() >= 6 && password.length() <= 50 && password.matches("\\A\\p{ASCII}*\\z")) {
            return true;
        }
        return false;
    }

    private static final String KEY_PASSWORD_PREFIX = "pw";
    private static final String KEY_PASSWORD_OPTION = "pw_option";
    private static final String KEY_PASSWORD_SETTING_SPOT = "pw_setting_spot";
    private static final String KEY_PASSWORD_ACCOUNT_SPOT = "pw_account_spot";
    private static final String KEY_PASSWORD_CHANGE_SPOT = "pw_change_spot";
}
