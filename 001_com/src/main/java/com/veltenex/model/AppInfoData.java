/*
 * Mutable public-field holder for one app entry, with no logic and only Java's default values.
 */
package com.veltenex.model;

public final class AppInfoData {
    public String appId;
    public String displayName;

    public String iconUrl;
    public String summary;

    public int sortOrder;
    public boolean active;
}
