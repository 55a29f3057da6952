/*
 * A plain holder with public fields for an account, a provider and a password.
 */
package com.zalsabex.account;

public final class LoginCredentials {
    public String account;
    public String provider;
    public String password;
}
