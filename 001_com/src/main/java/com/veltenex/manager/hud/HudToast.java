package com.veltenex.manager.hud;

import com.veltenex.data.chat.ToastManager;

/**
 * Static short-hands of {@link ToastManager} under the names the callers of other versions use: a
 * text or a string resource, shown as a toast from any thread.
 */
public class HudToast {

	private static final HudToast INSTANCE = new HudToast();

	protected HudToast() {
	}

	public static HudToast getInstance() {
		return INSTANCE;
	}

	public static void show(String text) {
		ToastManager.getInstance().showToast(text);
	}

	public static void show(int resId) {
		ToastManager.getInstance().showToastRes(resId);
	}

	public static void showText(String text) {
		show(text);
	}

	public static void showTextRes(int resId) {
		show(resId);
	}

	public static void showMessage(String text) {
		show(text);
	}

	public static void showMessage(int resId) {
		show(resId);
	}

	public static void showMessageRes(int resId) {
		show(resId);
	}

	public static void showToast(String text) {
		show(text);
	}

	public static void showToast(int resId) {
		show(resId);
	}
}
