/*
 * Plain holder for one settings row: title and icon resource ids, a checked flag, and the activity
 * to open, which is null for the check-update row.
 */
package com.zalsabex.ui.view.settings;

public final class SettingItem {
	private int titleResId;
	private int iconResId;
	private boolean checked;
	private Class activityClass;

	public SettingItem(int titleResId, int iconResId, boolean checked,
			Class activityClass) {
		this.titleResId = titleResId;
		this.iconResId = iconResId;
		this.checked = false;
		this.activityClass = activityClass;
	}

	public final int getTitleResId() {
		return titleResId;
	}

	public final int getIconResId() {
		return iconResId;
	}

	public final Class getActivityClass() {
		return activityClass;
	}

	public final void setChecked(boolean checked) {
		this.checked = checked;
	}
}
