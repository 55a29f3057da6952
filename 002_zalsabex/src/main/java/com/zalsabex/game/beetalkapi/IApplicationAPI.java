/*
 * Application-level queries for the context, current time in milliseconds, package manager, locale
 * and country; ApiManager returns its ZalsabexGameAPI under this view.
 */
package com.zalsabex.game.beetalkapi;

import android.content.Context;
import android.content.pm.PackageManager;

public interface IApplicationAPI {
    public Context getApplicationContext();
    public long getMilliNow();
    public PackageManager getPackageManager();
    public String getLocale();
    public String getCountry();
}
