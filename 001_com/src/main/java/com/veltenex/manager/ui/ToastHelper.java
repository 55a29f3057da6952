package com.veltenex.manager.ui;

import com.veltenex.manager.hud.HudToast;

/** The toasts as the callers of another version name {@link HudToast}. */
public final class ToastHelper extends HudToast {

	private ToastHelper() {
	}
}
