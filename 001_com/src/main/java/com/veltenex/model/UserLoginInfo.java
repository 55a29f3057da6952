/*
 * Mutable holder of login details: provider, account, password, secret, token, and verified and
 * remember-me flags. canLogin and getExtraData are other names for hasProvider and getSecret.
 * toString includes provider, account and password only.
 */
package com.veltenex.model;

public final class UserLoginInfo {

    private String provider;
    private String account;
    private String password;
    private String secret;
    /**
     * Only token has a non-null default, so getToken returns "" until setToken is called, and
     * setToken may still store null.
     */
    private String token = "";

    private boolean verified;

    private boolean rememberMe;

    public final void setRememberMe(final boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(final String token) {
        this.token = token;
    }

    public final String getProvider() {
        return provider;
    }

    public final void setProvider(final String provider) {
        this.provider = provider;
    }

    public final String getAccount() {
        return account;
    }

    public final void setAccount(final String account) {
        this.account = account;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(final String password) {
        this.password = password;
    }

    public final boolean hasProvider() {
        // e.g. a null or "" provider gives false, and any non-empty text, even a space, gives
        // true.
        return provider != null && !provider.isEmpty();
    }

    public final String getSecret() {
        return secret;
    }

    public final void setSecret(final String secret) {
        this.secret = secret;
    }

    public final boolean isVerified() {
        return verified;
    }

    public final void setVerified(final boolean verified) {
        this.verified = verified;
    }

    public final String toString() {
        return "BBUserLoginInfo{" +
                "provider='" + provider + '\'' +
                ", account='" + account + '\'' +
                ", password='" + password + '\'' +
                '}';
    }

    // The names under which the login manager reads the info.

    /** A login can be sent once a provider is known. */
    public final boolean canLogin() {
        return hasProvider();
    }

    /** The OAuth content sent beside the token: the secret. */
    public final String getExtraData() {
        return secret;
    }
}
