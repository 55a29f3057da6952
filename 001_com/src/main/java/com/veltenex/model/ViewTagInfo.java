/*
 * Public-field holder that ties a View to a selected flag, an arbitrary tag object and text.
 */
package com.veltenex.model;

import android.view.View;

public final class ViewTagInfo {
    public View view;
    public boolean selected;
    public Object tag;
    public String text;
}
