/*
 * Immutable menu entry holding a title, an icon resource id, the activity class to open, and the
 * menu view that owns it.
 */
package com.veltenex.ui.base;

public final class OptionMenuItem {
    private String title;
    final BBBaseOptionMenuView owner;
	
    public OptionMenuItem(final BBBaseOptionMenuView owner, final String title, final int iconResId, final Class targetClass) {
        this.owner = owner;
        this.title = title;
        imageResId = iconResId;
        this.targetClass = targetClass;
    }

    /**
     * May be null, in which case the click listener opens nothing.
     */
    private Class targetClass;

    private int imageResId;

    public final String getTitle() {
        return title;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final int getIconResId() {
        return imageResId;
    }
}
