/*
 * Permission scopes, each holding a short scope string in its scope field.
 */
package com.zalsabex.ui.view.proxyauth;

public enum PermissionScope
{

    BASIC_READ("basic"), FRIEND_READ("friends"), PAYMENT("pay");

    private String scope;

    private PermissionScope(String s)
    {
        scope = s;
    }
}
